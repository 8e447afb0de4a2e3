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
 * Shows the business status videos in a two-column grid. The list is filled by a
 * BackgroundTask that is started on every resume.
 */
public class BusinessVideoFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList files = new ArrayList<>();
    public LottieAnimationView animationView;
    public BackgroundTask videoLoader;

    @Override
    public final void onDestroy() {
        // Cancels the loader from the latest onResume so its work stops once the fragment is
        // destroyed. The field is null when no load was ever started.
        super.onDestroy();
        if (this.videoLoader != null) {
            this.videoLoader.cancel(true);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // An empty saved path skips loading, so the grid keeps whatever it already shows.
        if (!StatusFolders.getSavedPath(getActivity()).equals("")) {
            // The load still running from an earlier resume is cancelled before the next one starts.
            if (this.videoLoader != null) {
                this.videoLoader.cancel(true);
            }
            this.videoLoader = new BackgroundTask(this, 1);
            this.videoLoader.execute(new Void[0]);
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_business_video, container, false);
        this.recyclerView = v.findViewById(R.id.BrecyclerViewImage);
        this.animationView = v.findViewById(R.id.animation_view);
        this.recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(BusinessVideoFragment.this.getActivity(), 2));
        return v;
    }
}
