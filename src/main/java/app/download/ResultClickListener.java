/*
 * Handles the two buttons of a result row. Mode 0 requests the storage permissions and passes a
 * DownloadActionTask with code 1 as the follow-up. Any other mode opens a VideoInfoDialog for the
 * entry when its file type is VIDEO.
 */
package app.download;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.util.Permissions;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.ModelDownloadResource;

import app.util.StoragePermissions;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final ResultAdapter adapter;
    public final ModelDownloadResource resource;
    public ResultClickListener(ResultAdapter parentAdapter, ModelDownloadResource modelResource, int viewMode) {
        this.mode = viewMode;
        this.adapter = parentAdapter;
        this.resource = modelResource;
    }
    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0 -> Permissions.request(adapter.context, StoragePermissions.requiredPermissions(), null, new DownloadActionTask(this, 1));
            default -> {
                if (resource.getFileType() == MediaType.VIDEO) {
                    // The adapter's context is cast, so it must be a FragmentActivity for the
                    // preview to open.
                    FragmentManager fragmentManager = ((FragmentActivity) adapter.context).getSupportFragmentManager();
                    VideoInfoDialog dialogFragment = new VideoInfoDialog(resource);
                    dialogFragment.show(fragmentManager, "TAG");
                }
            }
        }
    }
}
