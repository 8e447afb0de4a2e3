/*
 * Requests a frame list for the album id from the "frames_album_id" extra by queueing a Volley
 * TemplateRequest to AdManager.framesUrl. Responses go to FrameResponseListener and errors to
 * FrameErrorListener, both built with this activity, so they can reach frameList, dpRecyclerView
 * and animationView. When AdManager.urlEncryptionMode is 1, the url stays empty and no request is
 * sent. The system back key passes a DeferredAction with code 22 to the interstitial.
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
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import app.dpgenerator.UnlockedFramesDbHelper;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.handlers.LocalizedApplication;
import compat.ClickHandler;
import app.common.DeferredAction;
import frames.FrameErrorListener;
import frames.FrameResponseListener;
import frames.TemplateRequest;

import java.util.ArrayList;

public class Dp_sub_genertor extends AppCompatActivity {
    public RecyclerView dpRecyclerView;
    public ImageView backButton;
    public String albumId;
    public LottieAnimationView animationView;
    public UnlockedFramesDbHelper dbHelper;
    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizedApplication.setAppLocale(Dp_sub_genertor.this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_dp_sub_genertor);
        this.dbHelper = new UnlockedFramesDbHelper(this, 1);

        dpRecyclerView = (RecyclerView) findViewById(R.id.rcvsub_dp);
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        backButton = (ImageView) findViewById(R.id.back);
         // A missing extra leaves albumId null.
         albumId = getIntent().getStringExtra("frames_album_id");
         // Each activity instance creates its own Volley request queue.
         RequestQueue requestQueue = Volley.newRequestQueue(Dp_sub_genertor.this);

        String url;

        if (AdManager.urlEncryptionMode != 1) {
            url = AdManager.framesUrl;
        } else {
            url = "";
            try {
                byte[] decode = Base64.decode(String.valueOf(AdManager.framesUrl).getBytes("UTF-16LE"), 0);
                Downloader.computeMd5(decode);
                // no usable url comes out of this mode, so the request is skipped
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty url, the only outcome of encryption mode 1, skips the network call, so nothing
        // fills frameList.
        if (!url.equals("")) {
            requestQueue.add(new TemplateRequest(Dp_sub_genertor.this, url, new FrameResponseListener(this), new FrameErrorListener(this)));

        }

        // The back view goes through ClickHandler code 8, separate from the system back key below.
        backButton.setOnClickListener(new ClickHandler(Dp_sub_genertor.this, 8));
        // The native ad shows only while nativeAdLevel is below 1.
        if (AdManager.nativeAdLevel < 1)
            AdManager.getInstance(Dp_sub_genertor.this).showNative((ViewGroup) this.findViewById(R.id.llNativeAdLayout), (TextView) this.findViewById(R.id.tvNativeSpaceForAds), AdManager.nativeAdId, AdManager.nativeAdType);
    }

    /**
     * Initialised with the object, before onCreate runs, even though it is declared after it.
     */
    public final ArrayList frameList = new ArrayList<>();
    @Override
    public final void onBackPressed() {
        // super is not called, so leaving depends on the DeferredAction with code 22.
        AdManager.getInstance(Dp_sub_genertor.this).showInterstitial(new DeferredAction(Dp_sub_genertor.this, 22), AdManager.interstitialAdId, AdManager.interstitialBackupAdId, AdManager.interstitialAdType);

    }
}
