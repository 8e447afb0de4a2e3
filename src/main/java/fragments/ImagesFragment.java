/*
 * Fragment that shows items in a two-column grid alongside an animation view. On each resume it
 * starts a BackgroundTask in mode 6, but only if a stored value is non-empty. The view fields and
 * imageList are public, and loadTask holds the running loader so that it can be cancelled.
 */
package fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.status.BackgroundTask;

import util.Preconditions;

import java.util.ArrayList;

public class ImagesFragment extends Fragment {

    public RecyclerView recyclerView;
    public LottieAnimationView animationView;
    public ArrayList imageList = new ArrayList();
    public BackgroundTask loadTask;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_images, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerViewImage);
        this.animationView = (LottieAnimationView) inflate.findViewById(R.id.animation_view);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the most recent task is referenced; onResume cancels one started on an earlier
        // resume.
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the stored value is empty no new task starts, and a task from an earlier resume
        // keeps running.
        if (!Preconditions.getStoredValue(getActivity()).equals("")) {
            if (this.loadTask != null) {
                // cancel(true) also interrupts a task that is running; on a task that has already
                // finished it has no effect.
                this.loadTask.cancel(true);
            }
            this.loadTask = new BackgroundTask(this, 6);
            this.loadTask.execute(new Void[0]);
        }
    }
}
