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

/**
 * Shows items in a two-column grid. A loader task starts on each resume, cancelling the one an
 * earlier resume started, and the latest is cancelled in onDestroy.
 */
public class VideosFragment extends Fragment {

    public RecyclerView recyclerView;
    public LottieAnimationView animationView;
    public ArrayList videoList = new ArrayList();
    public BackgroundTask loadTask;


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_videos, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when no resume has started a task. cancel(true) may interrupt a running background
        // step.
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading starts only when the stored value is non-empty. Each resume cancels the task an
        // earlier resume left running before replacing loadTask; onDestroy cancels the latest one.
        if (!Preconditions.getStoredValue(getActivity()).equals("")) {
            // ImagesFragment uses the same loader class with 6 instead of 5.
            if (this.loadTask != null) {
                this.loadTask.cancel(true);
            }
            this.loadTask = new BackgroundTask(this, 5);
            this.loadTask.execute(new Void[0]);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Views are bound here, so recyclerView and animationView stay null until onViewCreated
        // runs.
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewVideo);
        this.animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
