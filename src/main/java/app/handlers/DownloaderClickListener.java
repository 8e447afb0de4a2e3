/*
 * Routes the downloader screen's buttons by action. Action 0 goes back, action 2 pastes plain-text
 * clipboard content into the link field, and actions 1, 3 and 4 request an interstitial whose
 * follow-up is a handler holding this listener. Any other action opens the profile list for the
 * typed username when isInstagramLoggedIn is set. Otherwise it shows a bottom sheet whose buttons
 * are DialogClickListeners sharing this listener as parent.
 */
package app.handlers;

import android.content.ClipData;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ads.AdManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Video_downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profilelist;

public final class DownloaderClickListener implements View.OnClickListener {
    public final int action;
    public final Video_downloader videoDownloader;

    public DownloaderClickListener(Video_downloader videoDownloader, int action) {
        this.action = action;
        this.videoDownloader = videoDownloader;
    }

    @Override
    // from android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (action) {
            case 0:
                videoDownloader.onBackPressed();
                return;
            case 1:
                // Actions 1, 3 and 4 differ only in the follow-up object passed to
                // showInterstitial; all use the static mode and the primary and backup unit ids.
                AdManager.getInstance(videoDownloader).showInterstitial(new NavigationHandler(this, 9), AdManager.interstitialMode, AdManager.interstitialUnitId, AdManager.interstitialBackupId);
                return;
            case 2:
                // Only a primary clip described as text/plain is pasted, and only its first item;
                // otherwise the field stays as it was.
                if (videoDownloader.clipboardManager.hasPrimaryClip() && videoDownloader.clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item item = videoDownloader.clipboardManager.getPrimaryClip().getItemAt(0);
                    videoDownloader.linkEditText.setText(item.getText().toString());
                    return;
                }
                return;
            case 3:
                AdManager.getInstance(videoDownloader).showInterstitial(new ScreenChangeAction(this, 16), AdManager.interstitialMode, AdManager.interstitialUnitId, AdManager.interstitialBackupId);
                return;
            case 4:
                AdManager.getInstance(videoDownloader).showInterstitial(new NavigationHandler(this, 10), AdManager.interstitialMode, AdManager.interstitialUnitId, AdManager.interstitialBackupId);
                return;
            default:
                if (videoDownloader.isInstagramLoggedIn) {
                    // An empty field does nothing, so the profile list never opens without a
                    // username.
                    if (!videoDownloader.linkEditText.getText().toString().equals("")) {
                        Intent intent = new Intent(videoDownloader, Profilelist.class);
                        intent.putExtra("username", videoDownloader.linkEditText.getText().toString());
                        videoDownloader.startActivity(intent);
                        // The downloader finishes after launching the list, which takes it off the
                        // back stack.
                        videoDownloader.finish();
                        return;
                    }
                    return;
                }
                BottomSheetDialog dialog = new BottomSheetDialog(videoDownloader);
                View v2 = videoDownloader.getLayoutInflater().inflate(R.layout.dialoge_layout, null);
                // In the sheet, action 0 on the imageView2 view leads to login, and action 1 on
                // the why-login text shows the explanation alert.
                TextView textView = (TextView) v2.findViewById(R.id.whyloginbtn);
                ((TextView) v2.findViewById(R.id.imageView2)).setOnClickListener(new DialogClickListener(this, dialog, 0));
                textView.setOnClickListener(new DialogClickListener(this, dialog, 1));
                dialog.setContentView(v2);
                dialog.show();
                return;
        }
    }
}
