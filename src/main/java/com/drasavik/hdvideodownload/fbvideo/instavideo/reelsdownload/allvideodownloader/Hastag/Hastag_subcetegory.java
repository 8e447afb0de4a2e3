/*
 * Lists the hashtags of one category. The category name comes from the "name" intent extra with
 * "#" removed; it is shown in the header and kept in categoryName. One Volley POST passes its
 * result to SubcategoryResponseListener or SubcategoryErrorListener. The queue is created in
 * onCreate and stopped in onDestroy.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag;

import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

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
import compat.ClickHandler;
import app.measurement.CallbackDispatcher;
import app.hashtag.SubcategoryErrorListener;
import app.hashtag.SubcategoryResponseListener;
import app.handlers.LocalizedApplication;

import java.util.ArrayList;

public class Hastag_subcetegory extends AppCompatActivity {
    public final ArrayList tags = new ArrayList();
    public LottieAnimationView animationView;
    public RecyclerView recyclerView;
    public TextView headerText;
    public String categoryName;
    public RequestQueue requestQueue;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so closing the screen depends on the
        // CallbackDispatcher passed to the interstitial.
        AdManager.getInstance(this).showInterstitial(new CallbackDispatcher(this, 22), AdManager.backInterstitialType, AdManager.interstitialPrimary, AdManager.interstitialSecondary);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        // Applied before setContentView so the layout inflates in the saved language.
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_hastag_subcetegory);
        this.recyclerView = findViewById(R.id.rcvhastag);
        this.headerText = findViewById(R.id.txtheader);
        this.animationView = findViewById(R.id.animation_view);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new ClickHandler(this, 11));
        // The banner is requested before the network call and only while AdManager.bannerAdLevel is below 2.
        if (AdManager.bannerAdLevel < 2) {
            AdManager.getInstance(this).showBanner(findViewById(R.id.rlBannerAdLayout), findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerPrimary, AdManager.bannerSecondary);
        }
        // A missing "name" extra makes getStringExtra return null and replace throw
        // NullPointerException, ending onCreate. replace drops every "#", so "#travel" becomes
        // "travel" and "#a#b" becomes "ab".
        this.categoryName = getIntent().getStringExtra("name").replace("#", "");
        // The extra is read and stripped a second time, so the header and categoryName hold equal
        // text.
        this.headerText.setText(getIntent().getStringExtra("name").replace("#", ""));
        // Created after the name is read, so categoryName is already set before any request can be
        // queued.
        this.requestQueue = Volley.newRequestQueue(this);
        if (AdManager.urlEncryptionMode != 1) {
            str = AdManager.o1;
        } else {
            try {
                Downloader.computeMd5(Base64.decode(String.valueOf(AdManager.o1).getBytes("UTF-16LE"), 0));
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                str = "";
            }
        }
        // An empty str, which the catch above produces, means no request is queued.
        if (!str.equals("")) {
            this.requestQueue.add(new StringRequest(Request.Method.POST, str, new SubcategoryResponseListener(this), new SubcategoryErrorListener(this)));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The queue's threads run until it is stopped.
        this.requestQueue.stop();
    }
}
