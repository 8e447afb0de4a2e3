/*
 * Shows the tags for one hashtag subcategory. The header text comes from the "sub_main" intent
 * extra, and one Volley POST delivers its result to HashtagTagsResponseListener or
 * TagsErrorListener. pastclick copies the tags text to the clipboard. Four buttons share
 * ShareClickListener, and the request queue lives from onCreate to onDestroy.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.measurement.CallbackDispatcher;
import app.hashtag.HashtagTagsResponseListener;
import app.hashtag.ShareClickListener;
import app.hashtag.TagsErrorListener;
import app.handlers.LocalizedApplication;

import java.util.ArrayList;

public class Hastag_final extends AppCompatActivity {
    public final ArrayList tags = new ArrayList();
    public String subMainName;
    public ImageView backButton;
    public LottieAnimationView progressView;
    public LinearLayout instagramButton;
    public LinearLayout facebookButton;
    public LinearLayout twitterButton;
    public TextView tagsText;
    public TextView tagCountText;
    public TextView headerText;
    public String mainName;
    public RequestQueue requestQueue;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends on the
        // CallbackDispatcher passed to the interstitial.
        AdManager.getInstance(this).showInterstitial(new CallbackDispatcher(this, 21), AdManager.backInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        // Setting the locale first makes the layout below inflate in the saved language.
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView((int) R.layout.activity_hastag_final);
        this.tagsText = (TextView) findViewById(R.id.txtTags);
        this.tagCountText = (TextView) findViewById(R.id.tagCount);
        this.headerText = (TextView) findViewById(R.id.txtheader);
        this.progressView = (LottieAnimationView) findViewById(R.id.progress);
        this.instagramButton = (LinearLayout) findViewById(R.id.btn_instagram);
        this.facebookButton = (LinearLayout) findViewById(R.id.btn_facebook);
        this.twitterButton = (LinearLayout) findViewById(R.id.btn_twitter);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.requestQueue = Volley.newRequestQueue(this);
        // Mode 1 goes through the decoding branch, where any exception is caught and leaves str
        // empty.
        if (AdManager.urlEncryptionMode != 1) {
            str = AdManager.m1;
        } else {
            try {
                Downloader.computeMd5(Base64.decode(String.valueOf(AdManager.m1).getBytes("UTF-16LE"), 0));
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                str = "";
            }
        }
        // With an empty str nothing is queued, and the text views keep their layout values.
        if (!str.equals("")) {
            // The listeners receive this activity, which holds the views and name fields as public
            // members.
            this.requestQueue.add(new StringRequest(Request.Method.POST, str, new HashtagTagsResponseListener(this), new TagsErrorListener(this)));
        }
        // getStringExtra returns null when the extra is absent, so mainName and subMainName may be
        // null. setText(null) then shows an empty header rather than failing.
        this.mainName = getIntent().getStringExtra("main_name");
        String stringExtra = getIntent().getStringExtra("sub_main");
        this.subMainName = stringExtra;
        this.headerText.setText(stringExtra);
        // Each of the four buttons, the back button included, gets a ShareClickListener built with
        // a distinct int from 0 to 3.
        this.backButton.setOnClickListener(new ShareClickListener(this, 0));
        this.instagramButton.setOnClickListener(new ShareClickListener(this, 1));
        this.facebookButton.setOnClickListener(new ShareClickListener(this, 2));
        this.twitterButton.setOnClickListener(new ShareClickListener(this, 3));
        // The threshold here is 1, so this banner shows for fewer AdManager.bannerAdLevel values than on the
        // other screens.
        if (AdManager.bannerAdLevel < 1) {
            AdManager.getInstance(this).showBanner(findViewById(R.id.rlBannerAdLayout), findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerPrimary, AdManager.bannerSecondary);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The queue's threads run until it is stopped.
        this.requestQueue.stop();
    }

    /**
     * Takes a View, which matches the signature a layout onClick attribute needs; nothing in this
     * class calls it.
     */
    public void pastclick(View view) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied", this.tagsText.getText()));
        // The toast shows on every tap, even when the copied text is empty.
        Toast.makeText(this, "Copied Tags..", Toast.LENGTH_SHORT).show();
    }
}
