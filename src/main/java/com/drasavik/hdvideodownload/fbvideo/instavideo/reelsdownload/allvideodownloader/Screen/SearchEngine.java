/*
 * An onboarding activity that binds five engine options to public fields and passes the continue
 * press to ClickHandler. Back goes through AdManager.show with a NavigationHandler as its
 * callback, so leaving waits for the ad step to finish.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.handlers.NavigationHandler;
import compat.ClickHandler;

/**
 * Onboarding screen: pick a search engine. Continue (ClickHandler 14) needs one option checked and
 * opens SocialMedia after an ad; back finishes this screen after an ad (NavigationHandler 3).
 */
public class SearchEngine extends AppCompatActivity {

    public CompoundButton google, bing, yahoo, duckDuckGo, yandex;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back does nothing here; leaving
        // depends on the handler. The ad ids are passed in the order primary, secondary, fallback.
        AdManager.get(this).show(new NavigationHandler(this, 3), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_engine);
        google = findViewById(R.id.se_google);
        bing = findViewById(R.id.se_bing);
        yahoo = findViewById(R.id.se_yahoo);
        duckDuckGo = findViewById(R.id.se_duckduckgo);
        yandex = findViewById(R.id.se_yandex);
        // Set after every option is bound, so the fields are filled before any press can reach the
        // handler.
        findViewById(R.id.btn_continue).setOnClickListener(new ClickHandler(this, 14));
    }
}
