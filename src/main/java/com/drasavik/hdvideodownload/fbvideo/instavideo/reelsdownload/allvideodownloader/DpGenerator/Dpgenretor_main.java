/*
 * Fetches the DP categories with a Volley POST StringRequest to AdManager.dpCategoriesUrl. The
 * response goes to DpResponseListener and failures to DpErrorListener, both built with this
 * activity, so they can reach dpList, dpRecyclerView and animationView. When
 * AdManager.urlEncryptionMode is 1, the url stays empty and nothing is requested. The back view
 * uses ClickHandler code 9, and the system back key passes a DeferredAction with code 23 to the
 * interstitial.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.handlers.LocalizedApplication;
import compat.ClickHandler;
import app.common.DeferredAction;
import frames.DpErrorListener;
import frames.DpResponseListener;

import java.util.ArrayList;

public class Dpgenretor_main extends AppCompatActivity {
    /**
     * Created with the object, so it exists before any response arrives.
     */
    public final ArrayList dpList = new ArrayList<>();
    /**
     * Stays null until onCreate finds the view.
     */
    public RecyclerView dpRecyclerView = null;
    public LottieAnimationView animationView;
    public ImageView backButton;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizedApplication.setAppLocale(Dpgenretor_main.this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_dpgenretor_main);
        dpRecyclerView = (RecyclerView) findViewById(R.id.rcvdp);
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        backButton = (ImageView) findViewById(R.id.back);
        RequestQueue requestQueue = Volley.newRequestQueue(Dpgenretor_main.this);


        String url;
        // Every mode other than 1 uses the configured url unchanged.
        if (AdManager.urlEncryptionMode != 1) {
            url = AdManager.dpCategoriesUrl;
        } else {
            url = "";
            try {
                byte[] decode = Base64.decode(String.valueOf(AdManager.dpCategoriesUrl).getBytes("UTF-16LE"), 0);
                Downloader.computeMd5(decode);
                // no usable url comes out of this mode, so the request is skipped
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!url.equals("")) {
            // The POST goes out with no body or parameters, since the StringRequest is built here
            // without overrides.
            requestQueue.add(new StringRequest(Request.Method.POST, url,
                    new DpResponseListener(Dpgenretor_main.this), new DpErrorListener(Dpgenretor_main.this)));
        }

        backButton.setOnClickListener(new ClickHandler(Dpgenretor_main.this, 9));
        // The banner shows only while bannerAdLevel is below 2.
        if (AdManager.bannerAdLevel < 2)
            AdManager.getInstance(Dpgenretor_main.this).showBanner((ViewGroup) this.findViewById(R.id.rlBannerAdLayout), (TextView) this.findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerAdId, AdManager.bannerAdType);
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so leaving depends on the DeferredAction with code 23.
        AdManager.getInstance(Dpgenretor_main.this).showInterstitial(new DeferredAction(Dpgenretor_main.this, 23), AdManager.interstitialAdId, AdManager.interstitialBackupAdId, AdManager.interstitialAdType);
    }
}
