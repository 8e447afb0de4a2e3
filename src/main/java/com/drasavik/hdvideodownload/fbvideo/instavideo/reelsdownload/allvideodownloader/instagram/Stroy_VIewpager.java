/*
 * Shows a story's items in a ViewPager, with a progress frame visible from the start. onCreate
 * chooses the source from the launching Intent. A ready list under "status" goes straight into
 * StoryPagerAdapter. A "flag" of 1 starts a BackgroundTask. Otherwise an Instagram request is made
 * and its response goes to ReelsCallback. The back key first goes through an interstitial ad.
 * callSuperBackPressed lets outside code reach the private default back step.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.handlers.LocalizedApplication;
import app.instagram.net.PrefsStore;
import app.instagram.net.ReelsCallback;
import app.instagram.net.StoryPagerAdapter;
import app.status.BackgroundTask;

import app.handlers.ScreenChangeAction;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Stroy_VIewpager extends AppCompatActivity {

    public ViewPager V_stories;
    /**
     * Story entries for StoryPagerAdapter. The same list object is passed to the adapter, and it
     * is filled here only from the "status" extra.
     */
    public final ArrayList items;
    public FrameLayout frameProgress;
    /**
     * Read from the "fbDtsg" extra in onCreate. No other line of this class reads it.
     */
    public String fbDtsgToken;

    public Stroy_VIewpager() {
        items = new ArrayList<>();
    }

    // Runs the default back navigation, bypassing the ad-wrapped override.
    public static void callSuperBackPressed(Stroy_VIewpager activity) {
        activity.superOnBackPressed();
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(
                new ScreenChangeAction(this, 24),
                AdManager.interstitialId,
                AdManager.interstitialIdAlt,
                AdManager.interstitialIdFallback
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_stroy_viewpager);

        // The native banner is shown only while adFrequency is below 4.
        if (AdManager.adFrequency < 4) {
            ViewGroup nativeAdContainer = findViewById(R.id.rl_native_bannner_ad);
            TextView adPlaceholder = findViewById(R.id.tv_native_banner_ad);
            AdManager.getInstance(this).showNativeBanner(
                    nativeAdContainer, adPlaceholder,
                    AdManager.bannerAdId,
                    AdManager.bannerAdIdFallback
            );
        }

        V_stories = findViewById(R.id.V_stories);
        frameProgress = findViewById(R.id.frameProgress);
        // Only the "status" branch hides this frame within onCreate. The other two branches leave
        // it visible here.
        frameProgress.setVisibility(View.VISIBLE);
        fbDtsgToken = getIntent().getStringExtra("fbDtsg");

        // Opened from the stories screen (ReelsCallback), the reel's item URLs arrive ready under "status".
        ArrayList status = (ArrayList) getIntent().getSerializableExtra("status");
        if (status != null) {
            items.addAll(status);
            V_stories.setAdapter(new StoryPagerAdapter(this, items, 0));
            frameProgress.setVisibility(View.GONE);
        } else if (getIntent().getIntExtra("flag", 0) == 1) {
            String id = getIntent().getStringExtra("id");
            new BackgroundTask(this, id, 4).execute();

        } else {
            String id = getIntent().getStringExtra("id");
            // Starts empty, so if no key is obtained the check below skips the request.
            String base64Key = "";
            try {
                // In encoded key mode the decoding path always ends in an exception, leaving the key empty.
                if (AdManager.keyMode == 1) {
                    String key = String.valueOf(AdManager.encodedKey);
                    byte[] bytes = Base64.decode(key.getBytes("UTF-16LE"), 0);
                    Downloader.computeMd5(bytes);
                    throw null;
                } else {base64Key = AdManager.encodedKey;}
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
            // Without a non-empty key, no request is sent and the pager gets no adapter in this
            // method.
            if (!base64Key.equals("")) {
                // The scalars converter returns the response body as a raw String. The main-thread
                // executor delivers the callback on the UI thread.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://i.instagram.com/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .callbackExecutor(ContextCompat.getMainExecutor(this))
                        .build();
                InterfaceApi apiService = retrofit.create(InterfaceApi.class);


                String strUserAgent = "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+)";
                String strCookie = PrefsStore.getInstance(Stroy_VIewpager.this).getString("Cookies");
                // The request path is the key followed directly by the story id, with no separator
                // added.
                String link=base64Key+id;

                Call<String> call = apiService.callApi(strUserAgent, strCookie, link);

                // Asynchronous. ReelsCallback receives this activity, the id and mode 1, and
                // onCreate returns before the response arrives.
                call.enqueue(new ReelsCallback(this, id, 1));

            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    }
