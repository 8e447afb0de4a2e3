/*
 * Hub screen with two tool entries and a back icon. After the locale is applied and the layout is
 * set, each view gets its own PrimiumToolsClickListener, told apart by an index from 0 to 2. A
 * native ad is then requested if the shared ad state allows it. The system back press is routed
 * through an interstitial ad with a NavigationHandler rather than closing the screen directly.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import app.handlers.LocalizedApplication;
import app.handlers.NavigationHandler;
import app.handlers.PrimiumToolsClickListener;

public class Primiumtools_Activity extends AppCompatActivity {

    public RelativeLayout instagramButton;
    public ImageView backButton;
    public RelativeLayout whatsappButton;

    @Override
    public final void onBackPressed() {
        // Default back handling is skipped, so leaving the screen depends on the NavigationHandler
        // given to AdManager.
        AdManager.getInstance(this).showInterstitialAd(new NavigationHandler(this, 1), AdManager.backInterstitialId, AdManager.interstitialAdNetwork, AdManager.interstitialBackupId);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_primiumtools);
        whatsappButton = (RelativeLayout) findViewById(R.id.whatsappdp);
        instagramButton = (RelativeLayout) findViewById(R.id.instagramdp);
        backButton = (ImageView) findViewById(R.id.back);
        // Indices 0, 1 and 2 select the whatsapp entry, the instagram entry and the back icon
        // inside the shared listener class.
        whatsappButton.setOnClickListener(new PrimiumToolsClickListener(this,0));
        instagramButton.setOnClickListener(new PrimiumToolsClickListener(this,1));
        backButton.setOnClickListener(new PrimiumToolsClickListener(this,2));
        // The native ad is requested only while nativeAdState is below 3, for example at 2 but not
        // at 3.
        if (AdManager.nativeAdState < 3) {
            AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.llNativeAdLayout), (TextView) findViewById(R.id.tvNativeSpaceForAds), AdManager.nativeAdId, AdManager.nativeBackupId);
        }
    }
}
