/*
 * Sets up a hashtag list screen. It inflates the layout in the saved language, fetches data with
 * one Volley POST, and passes the result to HastagListResponseListener or HastagErrorListener. It
 * may also request a banner ad. The request queue is created in onCreate and stopped in onDestroy,
 * so it lives as long as the activity.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag;

import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.common.DeferredAction;
import compat.ClickHandler;
import app.hashtag.HastagErrorListener;
import app.hashtag.HastagListResponseListener;
import app.handlers.LocalizedApplication;

import java.util.ArrayList;

public class Hastag extends AppCompatActivity {
    public ImageView backButton;
    public final ArrayList tags = new ArrayList();
    public LottieAnimationView animationView;
    public RecyclerView recyclerView;
    public RequestQueue requestQueue;

    @Override
    public final void onBackPressed() {
        // The back press goes to AdManager with a DeferredAction, and super.onBackPressed is not
        // called, so whether and when the screen closes depends on that action running.
        AdManager.getInstance(this).showInterstitial(new DeferredAction(this, 26), AdManager.backInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        // The locale is applied before setContentView so the layout's strings are inflated in the
        // saved language; swapping the two would show the device language.
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_hastag);
        this.recyclerView = findViewById(R.id.rcvhastag);
        this.animationView = findViewById(R.id.animation_view);
        this.backButton = findViewById(R.id.back);
        this.requestQueue = Volley.newRequestQueue(this);
        // Only mode 1 takes the decoding branch, and any exception thrown in it is caught and
        // leaves str empty.
        if (AdManager.urlEncryptionMode != 1) {
            str = AdManager.n1;
        } else {
            try {
                Downloader.computeMd5(Base64.decode(String.valueOf(AdManager.n1).getBytes("UTF-16LE"), 0));
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                str = "";
            }
        }
        // An empty str means no request is queued, so the screen keeps whatever the layout shows.
        if (!str.equals("")) {
            // Both listeners receive this activity. StringRequest sends the POST with no body
            // because getParams is not overridden.
            this.requestQueue.add(new StringRequest(Request.Method.POST, str, new HastagListResponseListener(this), new HastagErrorListener(this)));
        }
        this.backButton.setOnClickListener(new ClickHandler(this, 10));
        // The banner is requested only while AdManager.bannerAdLevel is below 3. The other screens use 1 or
        // 2.
        if (AdManager.bannerAdLevel < 3) {
            AdManager.getInstance(this).showBanner(findViewById(R.id.rlBannerAdLayout), findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerPrimary, AdManager.bannerSecondary);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The queue's threads run until it is stopped.
        this.requestQueue.stop();
    }
}
