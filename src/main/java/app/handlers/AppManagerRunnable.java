/*
 * Wraps a deferred call so it can be posted as a Runnable: when run, it asks vf_open_app_manager
 * to show its ad dialog for the stored manager and ConsentRequestHandler.
 */
package app.handlers;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.vf_open_app_manager;

public final class AppManagerRunnable implements Runnable {
    private final vf_open_app_manager manager;
    private final ConsentRequestHandler helper;
    private final int mode;

    public AppManagerRunnable(vf_open_app_manager manager, ConsentRequestHandler helper, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Every mode value, including unknown ones, reaches the same call, so the mode stored at
        // construction does not change what runs.
        switch (mode) {
            case 0:
                vf_open_app_manager.showAdDialogWithCallback(manager, helper);
                break;
            case 1:
                vf_open_app_manager.showAdDialogWithCallback(manager, helper);
                break;
            default:
                vf_open_app_manager.showAdDialogWithCallback(manager, helper);
        }
    }
}
