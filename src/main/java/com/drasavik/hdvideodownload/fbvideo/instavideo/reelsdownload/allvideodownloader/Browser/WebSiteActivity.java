/*
 * Lists the sites in AdManager.webSites in a four-column grid under the heading
 * AdManager.webTitle, with a banner ad when the banner level allows it. The back view uses
 * ClickHandler code 7. The system back key passes a CallbackDispatcher with code 13 to the
 * interstitial.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.handlers.DownloadListAdapter;
import app.measurement.CallbackDispatcher;
import compat.ClickHandler;

import java.util.ArrayList;

public class WebSiteActivity extends AppCompatActivity {
    public RecyclerView websiteList;
    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_site);
        // The banner shows only while bannerAdLevel is below 4; at 4 or above the ad slot is left
        // alone.
        if (AdManager.bannerAdLevel < 4)
            AdManager.getInstance(WebSiteActivity.this).showBanner((ViewGroup) findViewById(R.id.rlBannerAdLayout), (TextView) findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerAdId, AdManager.bannerAdType);

        websiteList = (RecyclerView)findViewById(R.id.rcvWebSite);
        TextView website_title = (TextView)findViewById(R.id.tvWebTitle);
        website_title.setText(AdManager.webTitle);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(WebSiteActivity.this, 4);
        websiteList.setLayoutManager(layoutManager);
        // The adapter gets AdManager's own list object. If that list is empty, no adapter is set
        // and the grid stays blank.
        ArrayList downlodList = AdManager.webSites;
        if (downlodList.size() > 0){
            DownloadListAdapter downloadListAdapter = new DownloadListAdapter(WebSiteActivity.this,downlodList);
            websiteList.setAdapter(downloadListAdapter);
        }
        View backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new ClickHandler(WebSiteActivity.this, 7));
    }

    @Override
    public final void onBackPressed() {

        // super is not called, so leaving the screen depends on what the dispatcher with code 13
        // does.
        AdManager.getInstance(WebSiteActivity.this).showInterstitial(new CallbackDispatcher(WebSiteActivity.this, 13), AdManager.interstitialAdId, AdManager.interstitialBackupAdId, AdManager.interstitialAdType);

    }
}
