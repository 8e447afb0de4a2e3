package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram;

import android.os.Bundle;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.instagram.net.NoOpErrorListener;
import app.instagram.net.ProfileClickListener;
import app.instagram.net.ProfileResponseListener;
import app.instagram.net.ProfileRequest;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;

import app.handlers.LocalizedApplication;
import app.handlers.NavigationHandler;

/**
 * Profile screen for the user id in the "id" extra. The HD button starts disabled and the profile
 * info is requested on creation.
 */
public class Profile_downloder extends AppCompatActivity {




     public RelativeLayout iv_hdimg;
     public ImageView img_profile,out_buto;
    public String spliturlid;
    public RequestQueue requestQueue;


    /**
     * Static bridge so a callback outside this class can run the default back action after the ad
     * step, because superOnBackPressed is private.
     */
    public static void callSuperBackPressed(Profile_downloder activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Attempt to show an interstitial ad before proceeding with the default back action.
        AdManager.getInstance(this).showInterstitialAd(new NavigationHandler(this,18),
                AdManager.interstitialAdUnit,
                AdManager.interstitialFallbackUnit,
                AdManager.interstitialAdConfig
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_profile_downloder);
        // The banner is shown only when the configured banner ad type is below 4.
        if (AdManager.bannerAdType < 4) {
            AdManager.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.rl_native_bannner_ad), (TextView) findViewById(R.id.tv_native_banner_ad), AdManager.bannerAdUnit, AdManager.bannerAdConfig);

        }
        // Initialize views
        img_profile = findViewById(R.id.img_profile);
        iv_hdimg = findViewById(R.id.Iv_hdimg);
        out_buto = findViewById(R.id.back);

        // Temporarily disable the HD button until we get the data
        iv_hdimg.setEnabled(false);

        // Prepare the URL request
        String fetchHiresUrl;

        if (AdManager.urlEncoding == 1) {
            // The decoded value is not used; this path always ends in the catch and leaves the URL empty
            try {
                String data = String.valueOf(AdManager.userInfoUrl);
                byte[] bytes = data.getBytes("UTF-16LE");
                byte[] decodedBytes = Base64.decode(bytes, 0);
                Downloader.computeMd5(decodedBytes);
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                fetchHiresUrl = "";
            }
        } else {
            fetchHiresUrl = AdManager.userInfoUrl;
        }

        // With an empty base URL no request is sent, and nothing in this method enables the HD
        // button again.
        if (!fetchHiresUrl.equals("")) {
            // Append the user ID from the intent and the "/info" suffix to the final URL
            String finalRequestUrl = new StringBuilder(fetchHiresUrl).append(getIntent().getStringExtra("id")).append("/info").toString();

            this.requestQueue = Volley.newRequestQueue(this);

            // Send the request
            ProfileRequest profileRequest = new ProfileRequest(this, finalRequestUrl,
                    new ProfileResponseListener(this),
                    new NoOpErrorListener()
            );

            // A new request queue is created each time the screen is created, and stopped when it is destroyed.
            this.requestQueue.add(profileRequest);
        }

        iv_hdimg.setOnClickListener(new ProfileClickListener(this,0));
        out_buto.setOnClickListener(new ProfileClickListener(this,1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The queue's threads run until it is stopped.
        if (this.requestQueue != null) {
            this.requestQueue.stop();
        }
    }

    /**
     * Keeps super.onBackPressed reachable. Calling onBackPressed here would start the ad step
     * again.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
