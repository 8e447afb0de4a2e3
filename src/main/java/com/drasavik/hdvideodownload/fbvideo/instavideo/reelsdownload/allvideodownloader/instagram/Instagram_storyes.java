/*
 * Shows the stories screen. For a logged-in user, per the "Instagram_login" preference, it swaps
 * the banner card for a loading animation and requests the story tray through Volley, with
 * StoryTrayListener handling the response and LogoutErrorListener the error; otherwise it opens a
 * bottom-sheet dialog whose two controls are both handled by DialogClickListener. The switch only
 * shows the stored "il_value" setting, the same key the main Instagram screen reads, and gets no
 * listener here. Stories and storyUrls are public lists not filled in this class.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.instagram.net.DialogClickListener;
import app.instagram.net.StoryTrayListener;
import app.instagram.net.LogoutErrorListener;
import app.instagram.net.ProfileRequest;
import app.instagram.net.PrefsStore;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import app.handlers.ScreenChangeAction;
import app.settings.AppSettings;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import compat.ClickHandler;

import java.util.ArrayList;

import app.ads.AdManager;

import app.handlers.LocalizedApplication;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class Instagram_storyes extends AppCompatActivity {
    public RecyclerView stories_list;
    public final ArrayList Stories = new ArrayList<>();
    public final ArrayList storyUrls = new ArrayList<>();

    public ImageView btnBack, ivBanner;
    public SwitchCompat switchCompat;
    public CardView banner;
    public LottieAnimationView lottieAnimationView;

    public static final int NONE = 0;

    @Override
    public final void onBackPressed() {
        // Attempt to show an interstitial ad before proceeding with the default back action.
        AdManager.getInstance(this).showInterstitialAd(new ScreenChangeAction(this, 21),
                AdManager.interstitialAdUnit,
                AdManager.interstitialFallbackUnit,
                AdManager.interstitialAdConfig
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the inflated layout uses the saved language.
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_instagram_storyes);
        switchCompat = findViewById(R.id.switch_insta);
        stories_list = findViewById(R.id.R_stroies);
        banner = findViewById(R.id.banner);
        btnBack = findViewById(R.id.back);
        lottieAnimationView = findViewById(R.id.animation_view);
        ivBanner = findViewById(R.id.ivBanner);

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
        switchCompat.setChecked(switchChecked);

        // Check login state
        boolean loggedIn = PrefsStore.getInstance(this).prefs.getBoolean("Instagram_login", false);

        // The preference defaults to false when missing, so a first run takes the dialog branch.
        if (loggedIn == true) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            // A local queue made per onCreate; this class does not keep or stop it.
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

            // Only the plain urlEncoding setting yields a URL; without one no request is sent, and
            // nothing here hides the animation shown above.
            if (!storiesUrl.equals("")) {
                // Create the Volley request construct
                ProfileRequest receiveStoryRequest = new ProfileRequest(this, storiesUrl,
                        new StoryTrayListener(this),
                        new LogoutErrorListener(this));
                // Same timing as the main screen: 20 s for the first try, then 40 s for Volley's
                // single default retry with multiplier 1.0.
                receiveStoryRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
                requestQueue.add(receiveStoryRequest);
            }

        }
        else {
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            // Inflated with a null parent because the dialog has no container yet; the lint
            // warning for that is suppressed.
            @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialoge_layout, null);
            TextView btn_whyloginbtn = dialogView.findViewById(R.id.whyloginbtn);
            TextView closepopup=dialogView.findViewById(R.id.imageView2);
            // The close control passes NONE (0) and the other button 1, so the shared listener
            // class tells them apart by that number alone.
            closepopup.setOnClickListener(new DialogClickListener(this,dialog,NONE));
            dialog.setContentView(dialogView);
            dialog.show();
            // Attaching after show works because both run on the main thread before any tap can be
            // handled.
            btn_whyloginbtn.setOnClickListener(new DialogClickListener(this,dialog,1));
          }
        btnBack.setOnClickListener(new ClickHandler(this,23));

        // A native ad is requested only for configured types below 3.
        if (AdManager.nativeAdType < 3) {
            AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.llNativeAdLayout), (TextView) findViewById(R.id.tvNativeSpaceForAds), AdManager.nativeAdUnit, AdManager.nativeAdConfig);
        }
    }

}
