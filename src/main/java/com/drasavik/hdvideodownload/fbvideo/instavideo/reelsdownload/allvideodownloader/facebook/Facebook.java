/*
 * Screen for fetching Facebook media: it builds the UI, restores the saved switch and login state,
 * starts a background story load, and wires the download, icon, back and paste controls to
 * FacebookClickListener modes 0 to 3. The two static download helpers give a URL to the system
 * DownloadManager. They save under Downloader.downloadDirectory in Facebook/Video or
 * Facebook/Images with a timestamp name, and register a completion receiver that is given the
 * screen's progress bar. fetchDtsgToken loads the Facebook home page through DtsgTokenFetcher on a
 * one-off thread, waits for it, and cuts the initDtsg value out of the page text. Leaving the
 * screen goes through an interstitial ad first.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.facebook.CookieStore;
import app.facebook.DownloadCompleteReceiver;
import app.facebook.FacebookClickListener;
import app.facebook.StoriesLoader;
import app.handlers.LocalizedApplication;
import app.handlers.NavigationHandler;
import app.handlers.SwitchCheckListener;
import app.facebook.DtsgTokenFetcher;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import app.settings.AppSettings;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jsoup.nodes.Document;

public class Facebook extends AppCompatActivity {
    public static final int MODE_DEFAULT = 0;
    public ClipboardManager clipboardManager;
    public Boolean isLoggedIn;
    public String cookies;
    public String fbDtsg;
    public String link;
    public EditText urlInput;
    public LottieAnimationView animationView;
    public CardView bannerCard;
    public ImageView bannerImage;

    public LinearLayout downloadButton;
    public final HashMap headers = new HashMap();
    public String videoUrl = "";
    public String imageUrl = "";
    public SwitchCompat fbSwitch;
    public ImageView backButton;
    public LinearLayout pasteButton;
    public ImageView fbIcon;
    public RecyclerView recyclerView;
    public String userAgent = "";
    public List stories = new ArrayList();

    /**
     * Static, so listener objects that hold the activity can call it. The progress bar is shown
     * before the enqueue and passed to DownloadCompleteReceiver, which gets flag 1 for video. It
     * is hidden at once if any step throws.
     */
    public static void downloadVideo(Facebook facebook, String str) {
        ProgressBar progressBar = (ProgressBar) facebook.findViewById(R.id.progressBar);
        try {
            DownloadManager downloadManager = (DownloadManager) facebook.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri parse = Uri.parse(str);
            progressBar.setVisibility(View.VISIBLE);
            File file = new File(Downloader.downloadDirectory + "/Facebook/");
            // Facebook/ and then Facebook/Video are created on first use.
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, "Video");
            if (!file2.exists()) {
                file2.mkdirs();
            }
            // The file name is the local time to the second, in the form yyyyMMdd_HHmmss.mp4, so
            // two downloads started in the same second map to the same path.
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File file3 = new File(file2, format + ".mp4");
            DownloadManager.Request request = new DownloadManager.Request(parse);
            // Allowed over Wi-Fi or mobile data but not while roaming. The notification stays
            // after completion, and the destination is a file URI in the folder above.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false).setTitle(format).setMimeType("video/mp4").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationUri(Uri.fromFile(file3));
            downloadManager.enqueue(request);
            Toast.makeText(facebook, R.string.video_downloading, Toast.LENGTH_SHORT).show();
            // The filter matches only the DOWNLOAD_COMPLETE action, so the receiver sees
            // completion broadcasts for any download. A new receiver is registered on every call.
            facebook.registerReceiver(new DownloadCompleteReceiver(facebook, progressBar, 1), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        } catch (Exception unused) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(facebook, R.string.video_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as downloadVideo, but it saves a .jpg under Facebook/Images and passes flag 0 to
     * DownloadCompleteReceiver.
     */
    public static void downloadImage(Facebook facebook, String str) {
        ProgressBar progressBar = (ProgressBar) facebook.findViewById(R.id.progressBar);
        try {
            DownloadManager downloadManager = (DownloadManager) facebook.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri parse = Uri.parse(str);
            progressBar.setVisibility(View.VISIBLE);
            File file = new File(Downloader.downloadDirectory + "/Facebook/");
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, "Images");
            if (!file2.exists()) {
                file2.mkdirs();
            }
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File file3 = new File(file2, format + ".jpg");
            DownloadManager.Request request = new DownloadManager.Request(parse);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false).setTitle(format).setMimeType("image/jpeg").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationUri(Uri.fromFile(file3));
            downloadManager.enqueue(request);
            Toast.makeText(facebook, R.string.image_download_started, Toast.LENGTH_SHORT).show();
            facebook.registerReceiver(new DownloadCompleteReceiver(facebook, progressBar, 0), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        } catch (Exception unused) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(facebook, R.string.image_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the fetch on a fresh single-thread executor and blocks the calling thread on get()
     * until the page comes back. Any exception makes it return the string "error" instead of a
     * token.
     */
    public static String fetchDtsgToken(Facebook facebook) {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        String str = "error";
        try {
            String obj = ((Document) newSingleThreadExecutor.submit(new DtsgTokenFetcher(facebook, 2, "https://facebook.com")).get()).toString();
            // Cut the token value out of the page source
            int indexOf = obj.indexOf("\"initDtsg\":") + 12;
            // The 11-character key plus 1 skips the opening quote, and minus 2 steps back over the
            // closing quote and comma. So page text "initDtsg":"AB12","initSprinkleParamName"
            // yields AB12.
            int indexOf2 = obj.indexOf("\"initSprinkleParamName\":") - 2;
            // The executor is shut down on both the success and the failure path, so its thread
            // does not linger.
            newSingleThreadExecutor.shutdown();
            return obj.substring(indexOf, indexOf2);
        } catch (Exception e) {
            e.printStackTrace();
            newSingleThreadExecutor.shutdown();
            return str;
        }
    }

    @Override
    public final void onBackPressed() {
        // The back action is passed to the ad manager as NavigationHandler mode 12, along with the
        // three interstitial ids.
        AdManager.getInstance(this).showInterstitial(new NavigationHandler(this, 12), AdManager.interstitialPrimaryId, AdManager.interstitialSecondaryId, AdManager.interstitialTertiaryId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The locale is applied before setContentView, so the layout inflates with the saved
        // language's strings.
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_facebook);
        this.urlInput = (EditText) findViewById(R.id.edittext);
        this.downloadButton = (LinearLayout) findViewById(R.id.downloadfb);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        this.fbSwitch = (SwitchCompat) findViewById(R.id.Switch_fb);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        this.bannerCard = (CardView) findViewById(R.id.banner);
        this.pasteButton = (LinearLayout) findViewById(R.id.Insta_paste);
        this.fbIcon = (ImageView) findViewById(R.id.fbicon);
        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.bannerImage = (ImageView) findViewById(R.id.ivBanner);
        try {
            // If the banner image fails to load, the error is only logged and the screen still
            // opens.
            Glide.with(this).load(Integer.valueOf(R.drawable.facebookbanner)).into(this.bannerImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.fbSwitch.setChecked(AppSettings.getBoolean(this, "switch_value"));
        // Login state comes from the facebook_login flag in CookieStore's preferences. It is false
        // when the flag was never set.
        Boolean valueOf = Boolean.valueOf(CookieStore.getInstance(this).prefs.getBoolean("facebook_login", false));
        this.isLoggedIn = valueOf;
        // A throwaway WebView supplies the device's default user agent string.
        this.userAgent = new WebView(this).getSettings().getUserAgentString();
        // StoriesLoader is started as an async task after the views, login flag and user agent are
        // set.
        new StoriesLoader(this).execute(new Void[0]);
        // Logged-in users see the animation instead of the banner card.
        if (this.isLoggedIn.booleanValue()) {
            this.animationView.setVisibility(View.VISIBLE);
            this.bannerCard.setVisibility(View.GONE);
        }
        // One listener class serves all four controls, and the int selects the action: 0 download,
        // 1 icon, 2 back, 3 paste.
        this.downloadButton.setOnClickListener(new FacebookClickListener(this, 0));
        this.fbIcon.setOnClickListener(new FacebookClickListener(this, 1));
        this.fbSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));
        this.backButton.setOnClickListener(new FacebookClickListener(this, 2));
        this.pasteButton.setOnClickListener(new FacebookClickListener(this, 3));
        // The banner ad is requested only while the shared AdManager.adShowCount is below 2.
        if (AdManager.adShowCount < 2) {
            AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.rlBannerAdLayout), (TextView) findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerPrimaryId, AdManager.bannerSecondaryId);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
