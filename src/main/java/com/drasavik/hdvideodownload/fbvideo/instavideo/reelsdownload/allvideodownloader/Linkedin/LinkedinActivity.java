/*
 * Runs a download screen with a URL field and paste and download buttons. Each button is wired to
 * a LinkedinClickListener told apart by an int. A static helper hands one image URL to the system
 * DownloadManager, saving it in a Linked-in/Images folder under Downloader.downloadDir and naming
 * it by a time stamp. It also registers a DownloadCompleteReceiver for completion broadcasts.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Linkedin;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

import app.ads.AdManager;
import compat.DownloadCompleteReceiver;
import app.measurement.CallbackDispatcher;
import app.linkedin.LinkedinClickListener;
import app.handlers.LocalizedApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LinkedinActivity extends AppCompatActivity {
    public LinearLayout downloadButton;
    public LinearLayout pasteButton;
    public String link;
    public ImageView linkedinButton;
    public ClipboardManager clipboardManager;
    public ProgressBar progressBar;
    public EditText urlInput;

    /**
     * Static, taking the activity as a parameter. Any exception inside the try ends in the failure
     * toast, and nothing is returned.
     */
    public static void downloadImage(LinkedinActivity linkedinActivity, String str) {
        // Throws NullPointerException outside the try when linkedinActivity is null.
        linkedinActivity.getClass();
        try {
            DownloadManager downloadManager = (DownloadManager) linkedinActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri parse = Uri.parse(str);
            // Both folder levels are created with mkdirs when missing, and the boolean mkdirs
            // returns is not checked.
            File file = new File(Downloader.downloadDir + "/Linked-in/");
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, "Images");
            if (!file2.exists()) {
                file2.mkdirs();
            }
            // Each image of one post takes the next free second, so that no two share a file name.
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(Instagram.nextStamp()));
            // The name is the stamp in yyyyMMdd_HHmmss form (eight date digits, an underscore and
            // six time digits) followed by ".jpg". The same stamp also serves as the notification
            // title.
            File file3 = new File(file2, format + ".jpg");
            // The DownloadManager.Request constructor throws IllegalArgumentException for a URI
            // whose scheme is not http or https, and the catch turns that into the failure toast.
            DownloadManager.Request request = new DownloadManager.Request(parse);
            // The download may use Wi-Fi or mobile data but not while roaming, and the
            // notification stays after it completes.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false).setTitle(format).setMimeType("image/jpeg").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationUri(Uri.fromFile(file3));
            // The id returned by enqueue is not kept.
            downloadManager.enqueue(request);
            // The toast reports only that the download was queued; completion is signalled by the
            // system notification.
            Toast.makeText(linkedinActivity, R.string.image_download_started, Toast.LENGTH_SHORT).show();
            // A new receiver is registered on every call, so downloading several images leaves
            // several receivers registered on this activity.
            linkedinActivity.registerReceiver(new DownloadCompleteReceiver(linkedinActivity, 7), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        } catch (Exception e) {
            Toast.makeText(linkedinActivity, R.string.image_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so closing the screen depends on the
        // CallbackDispatcher passed to the interstitial.
        AdManager.getInstance(this).showInterstitial(new CallbackDispatcher(this, 23), AdManager.backInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView((int) R.layout.activity_linkedin);
        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        this.urlInput = (EditText) findViewById(R.id.edittext);
        this.downloadButton = (LinearLayout) findViewById(R.id.downloadli);
        this.pasteButton = (LinearLayout) findViewById(R.id.Insta_paste);
        this.linkedinButton = (ImageView) findViewById(R.id.linkedin_btn);
        this.progressBar = (ProgressBar) findViewById(R.id.progresslibked);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new LinkedinClickListener(this, 0));
        this.linkedinButton.setOnClickListener(new LinkedinClickListener(this, 1));
        this.downloadButton.setOnClickListener(new LinkedinClickListener(this, 2));
        this.pasteButton.setOnClickListener(new LinkedinClickListener(this, 3));
        // The banner is requested only while AdManager.bannerAdLevel is below 2.
        if (AdManager.bannerAdLevel < 2) {
            AdManager.getInstance(this).showBanner(findViewById(R.id.rlBannerAdLayout), findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerPrimary, AdManager.bannerSecondary);
        }
    }

    @Override
    public final void onResume() {
        // Only calls super; no state is refreshed on resume.
        super.onResume();
    }
}
