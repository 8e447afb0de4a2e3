package app.download;

import android.content.DialogInterface;

import app.util.Permissions;

import app.util.StoragePermissions;

/**
 * Only kind 0 acts: it passes DownloadActionTask id 0, which opens RenameDialog, to Permissions.request with the
 * IO dispatcher, whichever button was pressed.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final VideoInfoDialog owner;

    public DialogClickListener(VideoInfoDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (kind) {
            case 0:
                Permissions.request(owner.host, StoragePermissions.requiredPermissions(), null, new DownloadActionTask(this, 0));
                break;
            default:
                break;
        }
    }
}
