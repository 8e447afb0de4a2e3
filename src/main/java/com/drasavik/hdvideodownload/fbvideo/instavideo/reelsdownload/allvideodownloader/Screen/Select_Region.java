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

    public CompoundButton A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;

    @Override
    public void onBackPressed() {
        AdManager.get(this).show(new NavigationHandler(this, 7), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
        A = findViewById(R.id.region_india);
        B = findViewById(R.id.region_usa);
        C = findViewById(R.id.region_uk);
        D = findViewById(R.id.region_canada);
        E = findViewById(R.id.region_australia);
        F = findViewById(R.id.region_germany);
        G = findViewById(R.id.region_france);
        H = findViewById(R.id.region_brazil);
        I = findViewById(R.id.region_indonesia);
        J = findViewById(R.id.region_pakistan);
        K = findViewById(R.id.region_bangladesh);
        L = findViewById(R.id.region_turkey);
        M = findViewById(R.id.region_mexico);
        N = findViewById(R.id.region_philippines);
        O = findViewById(R.id.region_egypt);
        P = findViewById(R.id.region_other);
        findViewById(R.id.btn_continue).setOnClickListener(new ClickHandler(this, 17));
    }
}
