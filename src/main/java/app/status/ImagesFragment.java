/*
 * Sets up a two-column grid RecyclerView and a Lottie animation view from the inflated layout. On
 * each resume it asks StatusFolders for a folder path and, if the path is non-empty, starts a
 * BackgroundTask that is given this fragment. The latest task is kept in loadTask so that it can
 * be cancelled when the fragment is destroyed.
 */
package app.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StatusFolders;

import com.airbnb.lottie.LottieAnimationView;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.util.ArrayList;

/**
 * ImagesFragment - shows the images of the business status folder.
 */

public class ImagesFragment extends Fragment {
    public ArrayList items;
    public LottieAnimationView animationView;
    public BackgroundTask loadTask;
    public RecyclerView recyclerView;

    public ImagesFragment() {
        // items starts empty, so it is never null once the fragment is constructed.
        this.items = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_business_image, viewgroup, false);
        recyclerView = view.findViewById(R.id.BrecyclerViewImage);
        animationView = view.findViewById(R.id.animation_view);
        recyclerView.setHasFixedSize(true);
        // A span count of 2 lays out two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // Passing true lets a task that is already running have its thread interrupted, not
            // just skip work that has not started.
            loadTask.cancel(true);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        String str = StatusFolders.getBusinessPath(getActivity());
        // With an empty path no task is started, and any earlier task and items are left as they
        // are.
        if (!str.equals(""))
        {
            // Every resume starts a new task and overwrites loadTask, so the one still running from
            // an earlier resume is cancelled first; onDestroy cancels the latest one.
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            loadTask = new BackgroundTask(this, 0);
            loadTask.execute(new Void[0]);
            return;
        }
    }


}
