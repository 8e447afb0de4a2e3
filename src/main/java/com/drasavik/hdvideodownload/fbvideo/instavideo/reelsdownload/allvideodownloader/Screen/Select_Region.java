/*
 * An onboarding activity listing sixteen country options, each bound in onCreate to its own public
 * field, with continue passed to ClickHandler. Back does not use the default behaviour: it asks
 * AdManager to show an ad and lets a NavigationHandler act once that step completes. The screen
 * keeps no choice itself; any checked state lives in the option views.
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
 * Onboarding screen: pick a country. Continue (ClickHandler 17) needs one option checked and goes
 * on after an ad; back opens ExitScreen after an ad (NavigationHandler 7).
 */
public class Select_Region extends AppCompatActivity {

    /**
     * One field per option, named to match its layout id; other is the catch-all choice. Adding a
     * country means adding a field, a layout view and a binding line below.
     */
    public CompoundButton india, usa, uk, canada, australia, germany, france, brazil, indonesia, pakistan, bangladesh, turkey, mexico, philippines, egypt, other;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does nothing until the handler runs; the
        // three ad ids come in the order primary, secondary, fallback.
        AdManager.get(this).show(new NavigationHandler(this, 7), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
        india = findViewById(R.id.region_india);
        usa = findViewById(R.id.region_usa);
        uk = findViewById(R.id.region_uk);
        canada = findViewById(R.id.region_canada);
        australia = findViewById(R.id.region_australia);
        germany = findViewById(R.id.region_germany);
        france = findViewById(R.id.region_france);
        brazil = findViewById(R.id.region_brazil);
        indonesia = findViewById(R.id.region_indonesia);
        pakistan = findViewById(R.id.region_pakistan);
        bangladesh = findViewById(R.id.region_bangladesh);
        turkey = findViewById(R.id.region_turkey);
        mexico = findViewById(R.id.region_mexico);
        philippines = findViewById(R.id.region_philippines);
        egypt = findViewById(R.id.region_egypt);
        other = findViewById(R.id.region_other);
        // Set after all sixteen options are bound, so the fields are filled before any continue
        // press.
        findViewById(R.id.btn_continue).setOnClickListener(new ClickHandler(this, 17));
    }
}
