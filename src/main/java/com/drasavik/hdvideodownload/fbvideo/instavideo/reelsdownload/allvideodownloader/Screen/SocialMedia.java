/*
 * An onboarding activity that binds six app options to public fields and passes continue to
 * ClickHandler. Back is sent through AdManager.show, so leaving happens only in the
 * NavigationHandler after the ad step.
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
 * Onboarding screen: pick the apps you download from. Continue (ClickHandler 18) needs one option
 * checked and goes on after an ad; back opens ExitScreen after an ad (NavigationHandler 8).
 */
public class SocialMedia extends AppCompatActivity {

    /**
     * One field per option, each bound to its layout id in onCreate; other is the catch-all
     * choice.
     */
    public CompoundButton facebook, instagram, whatsapp, whatsappBusiness, linkedin, other;

    @Override
    public void onBackPressed() {
        // Replaces the default back entirely, since super.onBackPressed is never called; the ad
        // ids are passed in the order primary, secondary, fallback.
        AdManager.get(this).show(new NavigationHandler(this, 8), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_media);
        facebook = findViewById(R.id.sm_facebook);
        instagram = findViewById(R.id.sm_instagram);
        whatsapp = findViewById(R.id.sm_whatsapp);
        whatsappBusiness = findViewById(R.id.sm_whatsapp_business);
        linkedin = findViewById(R.id.sm_linkedin);
        other = findViewById(R.id.sm_other);
        // Attached after all six options are bound.
        findViewById(R.id.btn_continue).setOnClickListener(new ClickHandler(this, 18));
    }
}
