/*
 * Handles the two buttons of the login bottom sheet that DownloaderClickListener builds, reaching
 * its Video_downloader through the parent field. Action 0 opens Insta_login and closes the
 * downloader screen. Any other action closes the sheet and shows an alert whose OK button gets a
 * DataClickListener.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.AlertBuilder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Video_downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Insta_login;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;
    public final DownloaderClickListener parent;

    public DialogClickListener(DownloaderClickListener parent, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    // from android.view.View.OnClickListener
    public void onClick(View v) {
        switch (action) {
            case 0:
                Video_downloader videoDownloader = parent.videoDownloader;
                Intent intent = new Intent(videoDownloader, Insta_login.class).putExtra("flag", 2);
                videoDownloader.startActivity(intent);
                // Finishing the downloader after starting the login screen takes it off the back
                // stack; the sheet is dismissed last.
                videoDownloader.finish();
                dialog.dismiss();
                return;
            default:
                // The sheet closes first, so only the alert is left on screen.
                dialog.dismiss();
                AlertBuilder alertBuilder = new AlertBuilder(parent.videoDownloader);
                View alertView = parent.videoDownloader.getLayoutInflater().inflate(R.layout.alert_dialoge, null);

                ImageView imageView = (ImageView) alertView.findViewById(R.id.okbtn);
                alertBuilder.setView(alertView);

                // The OK button gets a DataClickListener holding this listener and the builder.
                imageView.setOnClickListener(new DataClickListener(this, 8, alertBuilder));
                alertBuilder.create().show();
                return;
        }
    }
}
