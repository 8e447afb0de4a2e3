package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import app.ads.AdManager;
import app.handlers.NavigationHandler;
import compat.ClickHandler;

/**
 * Onboarding screen: pick the apps you download from. Continue (ClickHandler 18) needs one option
 * checked and goes on after an ad; back opens ExitScreen after an ad (NavigationHandler 8).
 */
public class SocialMedia extends AppCompatActivity {

    public CompoundButton A, B, C, D, E, F;

    @Override
    public void onBackPressed() {
        AdManager.get(this).show(new NavigationHandler(this, 8), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_media);
        A = findViewById(R.id.sm_facebook);
        B = findViewById(R.id.sm_instagram);
        C = findViewById(R.id.sm_whatsapp);
        D = findViewById(R.id.sm_whatsapp_business);
        E = findViewById(R.id.sm_linkedin);
        F = findViewById(R.id.sm_other);
        findViewById(R.id.btn_continue).setOnClickListener(new ClickHandler(this, 18));
    }
}
