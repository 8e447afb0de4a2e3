/*
 * An onboarding activity that binds five browser options to public fields and passes continue to
 * ClickHandler. Back is sent through AdManager.show, so the screen changes only when the
 * NavigationHandler runs after the ad step.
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
 * Onboarding screen: pick the browser you use. Continue (ClickHandler 15) needs one option checked
 * and goes on after an ad; back opens ExitScreen after an ad (NavigationHandler 4).
 */
public class Searchbrowsers extends AppCompatActivity {

    public CompoundButton chrome, firefox, opera, edge, brave;

    @Override
    public void onBackPressed() {
        // The default back is replaced entirely, since super.onBackPressed is never called. The
        // same three ad ids, in the same order, are used by every onboarding screen.
        AdManager.get(this).show(new NavigationHandler(this, 4), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchbrowsers);
        chrome = findViewById(R.id.br_chrome);
        firefox = findViewById(R.id.br_firefox);
        opera = findViewById(R.id.br_opera);
        edge = findViewById(R.id.br_edge);
        brave = findViewById(R.id.br_brave);
        // The listener is attached last, once all five options exist.
        findViewById(R.id.btn_continue).setOnClickListener(new ClickHandler(this, 15));
    }
}
