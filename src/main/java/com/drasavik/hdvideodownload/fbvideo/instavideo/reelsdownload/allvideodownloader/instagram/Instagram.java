/*
 * Runs the main Instagram download screen. onCreate restores the switch from the "il_value"
 * setting, reads the "Instagram_login" flag and, for a logged-in user, replaces the banner card
 * with a loading animation and requests the story tray through Volley, with
 * StoryTrayResponseListener and StoryErrorListener as callbacks; setupStoriesList binds the public
 * Stories list to a horizontal RecyclerView and hides that animation. downloadVideo and
 * downloadImage are static entry points that enqueue a file with the system DownloadManager and
 * register a completion receiver on the activity; both name files through nextStamp, whose static
 * lastStamp is shared by every call. buildCookieHeader forms a Cookie header from the stored user
 * and session ids.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.instagram.net.DownloadCompleteReceiver;
import app.instagram.net.ProfileListAdapter;
import app.instagram.net.ProfileRequest;
import app.instagram.net.InstagramButtonListener;
import app.instagram.net.StoryTrayResponseListener;
import app.instagram.net.StoryErrorListener;
import app.instagram.net.PrefsStore;

import app.handlers.SwitchCheckListener;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import app.handlers.ScreenChangeAction;
import app.settings.AppSettings;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.ads.AdManager;

import app.handlers.LocalizedApplication;
import app.handlers.NavigationHandler;

public class Instagram extends AppCompatActivity {
    public RecyclerView stories_list;
    /**
     * Raw list handed as the same object to the adapter in setupStoriesList; nothing in this class
     * adds to it.
     */
    public final ArrayList Stories = new ArrayList<>();
    public EditText editText;
    public ProfileListAdapter storiesAdapter;
    public ProgressBar instaDownloadProgress;
    public ImageView instaiconImg;
    public static final int NONE = 0;
    /**
     * Set in onCreate from the "Instagram_login" preference, false when the key is absent.
     */
    public boolean loggedIn;
    public TextView btnInstagramDownload;
    public ImageView btnBack, ivBanner;
    public SwitchCompat switchCompat;
    public CardView banner;
    public TextView btnPaste;
    public LottieAnimationView lottieAnimationView;

    /**
     * Hands the URL to the system DownloadManager and saves the file as
     * Instagram/Video/<yyyyMMdd_HHmmss>.mp4 under the download folder. That name is 8 digits, an
     * underscore and 6 digits; a call within a second of the last one takes the next second (nextStamp).
     */
    public static void downloadVideo(Instagram mainActivity, String url) {
        // An exception thrown at any step, including one after enqueue, lands in the catch and
        // shows the failure toast.
        try {
            // Create and configure download request
            DownloadManager downloadManager = (DownloadManager) mainActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(url);

            // Set up download directory
            File downloadDir = new File(Downloader.downloadDir + "/Instagram/");
            // Each folder level is created if missing so the destination exists before
            // DownloadManager writes to it.
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }

            File videoDir = new File(downloadDir, "Video");
            if (!videoDir.exists()) {
                videoDir.mkdirs();
            }

            // Create filename with timestamp
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timestamp = dateFormat.format(new Date(nextStamp()));
            File outputFile = new File(videoDir, timestamp + ".mp4");

            // Configure download request
            DownloadManager.Request request = new DownloadManager.Request(downloadUri)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle(timestamp)
                    .setMimeType("video/mp4")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationUri(Uri.fromFile(outputFile));

            // The id returned by enqueue is not kept; the receiver below is built only from the
            // activity and the number 0.
            downloadManager.enqueue(request);
            Toast.makeText(mainActivity, R.string.video_downloading, Toast.LENGTH_SHORT).show();

            // Register completion receiver
            DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(mainActivity, 0);
            mainActivity.registerReceiver(receiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));

        } catch (Exception e) {
            Toast.makeText(mainActivity, R.string.video_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same steps as downloadVideo, but saves to the Images subfolder as
     * "<timestamp>.jpg" with type image/jpeg, uses the image toasts and builds the receiver with 1
     * instead of 0. Because it draws from the same nextStamp, a video and an image queued in the
     * same second still get different times.
     */
    public static void downloadImage(Instagram activity, String url) {
        try {
            // Create and configure download request
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(url);

            // Set up download directory
            File downloadDir = new File(Downloader.downloadDir + "/Instagram/");
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }

            File imageDir = new File(downloadDir, "Images");
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }

            // Create filename with timestamp
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timestamp = dateFormat.format(new Date(nextStamp()));
            File outputFile = new File(imageDir, timestamp + ".jpg");

            // Configure download request
            DownloadManager.Request request = new DownloadManager.Request(downloadUri)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle(timestamp)
                    .setMimeType("image/jpeg")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationUri(Uri.fromFile(outputFile));

            downloadManager.enqueue(request);
            Toast.makeText(activity, R.string.image_download_started, Toast.LENGTH_SHORT).show();

            // Register completion receiver
            DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(activity, 1);
            activity.registerReceiver(receiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));

        } catch (Exception e) {
            Toast.makeText(activity, R.string.image_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    // The time the last file was named for: the files of one post (a carousel) are enqueued within a second, and
    // each takes the next free second so that no two share a destination.
    public static long lastStamp;

    /**
     * Returns the later of the current time and one second past the previous result, and stores
     * it. Trace: a first call at 10,400 ms returns 10,400 (lastStamp starts at 0); a call at
     * 10,900 returns 11,400; one at 15,000 returns 15,000. Each step is at least a full second, so
     * with the seconds-resolution "yyyyMMdd_HHmmss" format consecutive results never format to the
     * same name.
     */
    public static long nextStamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1000);
        return lastStamp;
    }

    /**
     * Produces "ds_user_id=<user_id>; sessionid=<session_id>;" from the values stored in
     * PrefsStore under "user_id" and "session_id"; only the activity argument is read.
     */
    public static String buildCookieHeader(Instagram mainActivity, Instagram activity) {
        return "ds_user_id=" + PrefsStore.getInstance(activity).getString("user_id") + "; sessionid=" + PrefsStore.getInstance(activity).getString("session_id") + ";";
    }

    /**
     * Needs the views found in onCreate, as it uses stories_list and lottieAnimationView. Each
     * call installs a fresh adapter over the Stories list and hides the loading animation that
     * onCreate shows for logged-in users.
     */
    public static void setupStoriesList(Instagram mainActivity) {
        mainActivity.stories_list.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        mainActivity.storiesAdapter = new ProfileListAdapter(mainActivity, mainActivity.Stories, new ScreenChangeAction(mainActivity, 20));
        mainActivity.lottieAnimationView.setVisibility(View.GONE);
        mainActivity.stories_list.setAdapter(mainActivity.storiesAdapter);
    }

    @Override
    public final void onBackPressed() {
        // Attempt to show an interstitial ad before proceeding with the default back action.
        AdManager.getInstance(this).showInterstitialAd(new NavigationHandler(this,16),
                AdManager.interstitialAdUnit,
                AdManager.interstitialFallbackUnit,
                AdManager.interstitialAdConfig
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_instagram);

        // Initialize views
        switchCompat = findViewById(R.id.Switch_insta);
        btnInstagramDownload = findViewById(R.id.Insta_dwn);
        editText = findViewById(R.id.E_geturl);
        stories_list = findViewById(R.id.R_stroies);
        btnBack = findViewById(R.id.back);
        banner = findViewById(R.id.banner);
        btnPaste = findViewById(R.id.Insta_paste);
        lottieAnimationView = findViewById(R.id.animation_view);
        instaiconImg = findViewById(R.id.instaicon);
        instaDownloadProgress = findViewById(R.id.progressBar);
        ivBanner = findViewById(R.id.ivBanner);
        // Hidden until the logged-in check below shows it.
        lottieAnimationView.setVisibility(View.GONE);
        // Load banner image
        try {
            Glide.with(this)
                    .load(R.drawable.instagram_banner)
                    .into(ivBanner);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Load switch state
        boolean switchChecked = AppSettings.getBoolean(this, "il_value");
        // Restored before the listener is attached at the end of onCreate, so this setChecked does
        // not reach SwitchCheckListener.
        switchCompat.setChecked(switchChecked);

        // Check login state
        loggedIn = PrefsStore.getInstance(this).prefs.getBoolean("Instagram_login", false);

        if (loggedIn) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            // The queue is a local variable created on each onCreate of a logged-in user; nothing
            // in this class keeps or stops it.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            String storiesUrl = "";

            if (AdManager.urlEncoding == 1) {
                // The decoded value is not used; this path always ends in the catch and leaves the URL empty
                try {
                    Downloader.computeMd5(Base64.decode(String.valueOf(AdManager.storiesUrl).getBytes("UTF-16LE"), 0));
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                storiesUrl = AdManager.storiesUrl;
            }

            // Only the plain urlEncoding setting can reach here with a URL; when no request is
            // sent, nothing in onCreate hides the loading animation shown above.
            if (!storiesUrl.equals("")) {
                // Create the Volley request construct
                ProfileRequest receiveStoryRequest = new ProfileRequest(this, storiesUrl,
                        new StoryTrayResponseListener(this),
                        new StoryErrorListener(this));
                // The first attempt waits 20 s; with Volley's default of one retry and a backoff
                // multiplier of 1.0 the timeout doubles, so the retry waits 40 s.
                receiveStoryRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
                requestQueue.add(receiveStoryRequest);
            }
        }
        switchCompat.setOnCheckedChangeListener(new SwitchCheckListener(this, 2));

        // The four controls share one listener class and differ only in the index passed: 0 for
        // the icon, 1 for paste, 2 for back and 3 for download.
        instaiconImg.setOnClickListener(new InstagramButtonListener(this, 0));
        btnPaste.setOnClickListener(new InstagramButtonListener(this, 1));
        btnBack.setOnClickListener(new InstagramButtonListener(this, 2));
        btnInstagramDownload.setOnClickListener(new InstagramButtonListener(this, 3));
        // Banner shown only for configured types below 2; the profile screens use below 4 for the
        // same setting.
        if (AdManager.bannerAdType < 2) {
            AdManager.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.rlBannerAdLayout), (TextView) findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerAdUnit, AdManager.bannerAdConfig);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
