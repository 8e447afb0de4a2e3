/*
 * Looks up profiles for the username in the "username" intent extra. onCreate shows the loading
 * frame, appends the username to the configured search URL and sends the request through a Volley
 * queue kept in requestQueue, with ProfileListResponseListener and ProfileListErrorListener as
 * callbacks; onDestroy stops that queue. The users list and userList RecyclerView are public and
 * not filled here. As on the other screens, the back key goes through an interstitial ad request.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.instagram.net.ProfileRequest;
import app.instagram.net.ProfileListResponseListener;
import app.instagram.net.ProfileListErrorListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import compat.ClickHandler;

import java.util.ArrayList;

import app.ads.AdManager;

import app.handlers.LocalizedApplication;
import app.handlers.NavigationHandler;

public class Profilelist extends AppCompatActivity {

    public RecyclerView userList;
    public final ArrayList users = new ArrayList<>();
    public ImageView out_buton;
    public FrameLayout frameLayout;
    /**
     * Assigned only when a request is sent, so it stays null for an empty username or an empty
     * URL, which is why onDestroy checks it.
     */
    public RequestQueue requestQueue;

    @Override
    public final void onBackPressed() {
        // Attempt to show an interstitial ad before proceeding with the default back action.
        AdManager.getInstance(this).showInterstitialAd(new NavigationHandler(this,19),
                AdManager.interstitialAdUnit,
                AdManager.interstitialFallbackUnit,
                AdManager.interstitialAdConfig
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_profilelist);
        if (AdManager.bannerAdType < 4) {
            AdManager.getInstance(this).showBannerAd((ViewGroup) findViewById(R.id.rl_native_bannner_ad), (TextView) findViewById(R.id.tv_native_banner_ad), AdManager.bannerAdUnit, AdManager.bannerAdConfig);

        }


        userList = findViewById(R.id.Rcv_userlist);
        out_buton = findViewById(R.id.back);
        frameLayout = findViewById(R.id.framLoading);
        // Made visible before any request; nothing in this class hides it again.
        frameLayout.setVisibility(View.VISIBLE);

        // Get the username from the intent
        String username = getIntent().getStringExtra("username");

        // TextUtils.isEmpty treats a missing extra (null) and "" alike, so either one skips the
        // lookup.
        if (!TextUtils.isEmpty(username)) {
            String profileListUrl = "";

            // 1. Determine the profile list URL
            if (AdManager.urlEncoding == 1) {
                // The decoded value is not used; this path always ends in the catch and leaves the URL empty
                try {
                    String data = String.valueOf(AdManager.userSearchUrl);
                    byte[] bytes = data.getBytes("UTF-16LE");
                    byte[] decodedBytes = Base64.decode(bytes, 0);

                    Downloader.computeMd5(decodedBytes);
                    throw null;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                profileListUrl = AdManager.userSearchUrl;
            }

            // The URL is plain concatenation: prefix P and username u give P immediately followed
            // by u, with no separator or URL encoding added, so a username with spaces or "?" goes
            // into the URL as is.
            if (!profileListUrl.equals("")) {
                // 2. Build the request URL by appending the username
                String finalRequestUrl = profileListUrl + username;

                // Created only here, after both checks pass, and stopped in onDestroy.
                this.requestQueue = Volley.newRequestQueue(this);

                // 3. Send the request to fetch the list of related profiles
                ProfileRequest profileListRequest = new ProfileRequest(this, finalRequestUrl,
                        new ProfileListResponseListener(this),
                        new ProfileListErrorListener(this)
                );
                this.requestQueue.add(profileListRequest);
            }
        }

        out_buton.setOnClickListener(new ClickHandler(this,24));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The queue's threads run until it is stopped.
        if (this.requestQueue != null) {
            this.requestQueue.stop();
        }
    }
}
