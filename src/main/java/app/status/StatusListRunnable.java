/*
 * Runs one UI action picked by an integer code, either on an activity or on a fragment held by a
 * BackgroundTask. Code 0 rebuilds an activity's options menu and code 4 recreates the activity.
 * Codes 12 and 13, and every other code, give a fragment's RecyclerView a new StatusAdapter built
 * from that fragment's list as it stands when run() executes. Both fields are set once in the
 * constructor and never change.
 */
package app.status;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

import fragments.VideosFragment;

/**
 * Runs one of several actions chosen by y, using z as that action's target. The constructor's kind
 * must match z's runtime type, or the cast in run() throws.
 */
public final class StatusListRunnable implements Runnable {
    /**
     * Only 0, 4, 12 and 13 have their own cases; any other value takes the VideosFragment path.
     */
    public final int y;
    /**
     * For 12, 13 and the default path, z must be a BackgroundTask whose host field holds the
     * matching fragment type.
     */
    public final Object z;

    /**
     * The target comes first and the code second, e.g. new StatusListRunnable(activity, 4)
     * recreates that activity.
     */
    public StatusListRunnable(Object obj, int kind) {
        this.y = kind;
        this.z = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.y) {
            case 0:
                ((ComponentActivity) this.z).invalidateOptionsMenu();
                return;
            // Kinds 3 and 7 and any unlisted kind all land here, so z must be a
            // BackgroundTask holding a VideosFragment (its task 5 posts kind 14).
            case 3:
            case 7:
            default:
                VideosFragment videosFragment = (VideosFragment) ((BackgroundTask) this.z).host;
                // A fragment with no activity gets no adapter, so its list stays as it was.
                if (videosFragment.getActivity() != null) {
                    videosFragment.recyclerView.setAdapter(new StatusAdapter(videosFragment.getActivity(), videosFragment.videoList, false));
                    return;
                }
                return;
            case 4:
                final Activity activity = (Activity) this.z;
                // A finishing activity is left alone rather than recreated.
                if (!activity.isFinishing()) {
                    // androidx's recreate: recreate() from API 28, its relaunch workaround on older versions.
                    ActivityCompat.recreate(activity);
                }
                return;
            // Code 12 builds its adapter from the host's items list.
            case 12:
                ImagesFragment imagesFragment = (ImagesFragment) ((BackgroundTask) this.z).host;
                if (imagesFragment.getActivity() != null) {
                    // The WhatsApp Business lists pass true, and the WhatsApp video list passes false.
                    imagesFragment.recyclerView.setAdapter(new StatusAdapter(imagesFragment.getActivity(), imagesFragment.items, true));
                    return;
                }
                return;
            case 13:
                // Code 13 builds its adapter from the host's files list and skips a detached
                // fragment, the same way the other fragment cases do.
                BusinessVideoFragment businessVideoFragment = (BusinessVideoFragment) ((BackgroundTask) this.z).host;
                if (businessVideoFragment.getActivity() != null) {
                    businessVideoFragment.recyclerView.setAdapter(new StatusAdapter(businessVideoFragment.getActivity(), businessVideoFragment.files, true));
                    return;
                }
                return;
        }
    }
}
