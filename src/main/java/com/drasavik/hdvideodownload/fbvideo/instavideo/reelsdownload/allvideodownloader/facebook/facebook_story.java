/*
 * Story screen. It loads a page built from AdManager.storyBaseUrl plus the id passed in the
 * intent, in a WebView with JavaScript on and a desktop Chrome user agent, and gives that id to
 * StoryConsoleClient. handlePageHtml takes page HTML, picks out an image URL and hands it to
 * downloadImage. downloadImage and downloadVideo queue system downloads into the same Facebook
 * folders the main screen uses and register StoryDownloadReceiver. The download and close buttons
 * share StoryClickListener in modes 0 and 1. Back shows an interstitial before ScreenChangeAction
 * mode 18 runs.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.facebook.CookieStore;
import app.facebook.StoryDownloadReceiver;
import app.facebook.StoryClickListener;
import app.facebook.StoryConsoleClient;
import app.handlers.LocalizedApplication;

import app.handlers.ScreenChangeAction;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class facebook_story extends AppCompatActivity {
    public ImageView downloadButton;
    public ImageView closeButton;

    public WebView webView;

    public Random random;

    public final void handlePageHtml(String str) {
        String str2 = "\"";
        try {
            int indexOf = str.indexOf("https://", str.indexOf("_2b-a img"));
            String replaceAll = str.substring(indexOf, str.indexOf(str2, indexOf)).replaceAll("&amp;","&");
            if (!replaceAll.contains(str2)) {
                this.random.nextLong();
                downloadImage(replaceAll);
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    /**
     * Same folder and naming scheme as Facebook.downloadImage, but there is no progress bar, and
     * StoryDownloadReceiver gets flag 1.
     */
    public final void downloadImage(String str) {
        try {
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            Uri parse = Uri.parse(str);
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
            Toast.makeText(this, R.string.image_download_started, Toast.LENGTH_SHORT).show();
            // Each call registers another receiver that matches every DOWNLOAD_COMPLETE broadcast.
            registerReceiver(new StoryDownloadReceiver(this, 1), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        } catch (Exception e) {
            // On failure it only shows a toast and logs, and the screen stays open, unlike the
            // failure path in handlePageHtml.
            Toast.makeText(this, R.string.image_download_failed, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Saves to Facebook/Video as .mp4. StoryDownloadReceiver gets flag 0 here.
     */
    public final void downloadVideo(String str) {
        try {
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            Uri parse = Uri.parse(str);
            File file = new File(Downloader.downloadDirectory + "/Facebook/");
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, "Video");
            if (!file2.exists()) {
                file2.mkdirs();
            }
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File file3 = new File(file2, format + ".mp4");
            DownloadManager.Request request = new DownloadManager.Request(parse);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false).setTitle(format).setMimeType("video/mp4").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationUri(Uri.fromFile(file3));
            downloadManager.enqueue(request);
            Toast.makeText(this, R.string.video_downloading, Toast.LENGTH_SHORT).show();
            registerReceiver(new StoryDownloadReceiver(this, 0), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        } catch (Exception e) {
            Toast.makeText(this, R.string.video_download_failed, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(new ScreenChangeAction(this, 18), AdManager.interstitialPrimaryId, AdManager.interstitialSecondaryId, AdManager.interstitialTertiaryId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_facebook_story);
        this.webView = (WebView) findViewById(R.id.webview);
        // The story id from the launching intent. It is appended to the base URL and also passed
        // to StoryConsoleClient.
        String stringExtra = getIntent().getStringExtra("id");
        this.downloadButton = (ImageView) findViewById(R.id.download);
        this.closeButton = (ImageView) findViewById(R.id.close_fb);
        Boolean.valueOf(CookieStore.getInstance(this).prefs.getBoolean("facebook_login", false)).booleanValue();
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient());
        // A fixed desktop Chrome user agent replaces the WebView default for the story page.
        this.webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.103 Safari/537.36");
        String str;
        // The base URL is used as it is unless storyUrlEncoding is 1. In that branch the catch
        // sets str to an empty string.
        if (AdManager.storyUrlEncoding != 1) {
            str = AdManager.storyBaseUrl;
        } else {
            try {
                Downloader.decode(Base64.decode(String.valueOf(AdManager.storyBaseUrl).getBytes("UTF-16LE"), 0));
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                str = "";
            }
        }
        // An empty base means no page is loaded, and the WebView stays blank.
        if (!str.equals("")) {
            this.webView.loadUrl(str + stringExtra);
        }
        // The chrome client is set after loadUrl is called and receives the same story id.
        this.webView.setWebChromeClient(new StoryConsoleClient(this, stringExtra));
        this.downloadButton.setOnClickListener(new StoryClickListener(this, 0));
        // handlePageHtml calls random, so random must be set before any page HTML reaches that
        // method.
        this.random = new Random();
        this.closeButton.setOnClickListener(new StoryClickListener(this, 1));
    }
}
