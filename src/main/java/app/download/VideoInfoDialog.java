/*
 * Builds an AlertDialog around an inflated preview layout. onCreateDialog restores the resource
 * from the fragment arguments, wires prepared, completion and error listeners to the VideoView,
 * starts loading the URL and adds the two buttons. onPause stores the playback position in
 * seekPosition and then pauses the player.
 */
package app.download;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.ModelDownloadResource;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import compat.BaseDialogFragment;

/**
 * Preview of one found video: plays its URL in a VideoView, with a loading view until the player
 * is prepared. "Download" asks for the file name (DialogClickListener 0); "Close" only closes.
 */
public final class VideoInfoDialog extends BaseDialogFragment {
    /**
     * Set by the one-argument constructor, then read again from the arguments in onCreateDialog,
     * so a dialog rebuilt through the empty constructor still has it.
     */
    public ModelDownloadResource resource;
    public FragmentActivity host;
    public VideoView videoView;
    public View loadingView;
    /**
     * Playback position in milliseconds, captured by onPause; it stays zero until the first pause.
     */
    public int seekPosition;

    /**
     * The system rebuilds the dialog with this one after a rotation or a process restore; the
     * resource comes back from the arguments.
     */
    public VideoInfoDialog() {
    }

    public VideoInfoDialog(ModelDownloadResource resource) {
        this.resource = resource;
        Bundle arguments = new Bundle();
        arguments.putSerializable("resource", resource);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity is only set while the fragment is attached, which holds during
        // onCreateDialog, so the host for the inflater and builder is read here.
        host = getActivity();
        resource = (ModelDownloadResource) requireArguments().getSerializable("resource");
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        View view = host.getLayoutInflater().inflate(R.layout.dialog_video_info, null);
        videoView = view.findViewById(R.id.videoView);
        loadingView = view.findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new NoOpErrorListener());
        // Setting the URI starts loading, and the listeners are attached before it so no prepared
        // or error callback is missed.
        videoView.setVideoURI(Uri.parse(resource.getURL()));
        builder.setView(view)
                .setTitle(resource.getTitle())
                .setPositiveButton("Download", new DialogClickListener(this, 0))
                .setNegativeButton("Close", new DialogClickListener(this, 1));
        return builder.create();
    }

    @Override
    public void onPause() {
        // Keeps the place so the prepared listener resumes there.
        if (videoView != null) {
            seekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        super.onPause();
    }
}
