/*
 * An onboarding activity that binds four age options to public fields and passes continue to
 * ClickHandler. Back goes through AdManager.show with a NavigationHandler, so the screen stays
 * until the ad step completes.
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
 * Onboarding screen: pick an age group. Continue (ClickHandler 16) needs one option checked and
 * opens Searchbrowsers after an ad; back finishes this screen after an ad (NavigationHandler 6).
 */
public class SelectAge extends AppCompatActivity {

    public CompoundButton ageUnder18, age18To24, age25To34, age35Plus;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; without the handler's action, back would leave the
        // screen in place.
        AdManager.get(this).show(new NavigationHandler(this, 6), AdManager.primaryId, AdManager.secondaryId, AdManager.fallbackId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_age);
        ageUnder18 = findViewById(R.id.age_under_18);
        age18To24 = findViewById(R.id.age_18_24);
        age25To34 = findViewById(R.id.age_25_34);
        age35Plus = findViewById(R.id.age_35_plus);
        // Attached after all four options are bound, so none is null when a press arrives.
        findViewById(R.id.btn_continue).setOnClickListener(new ClickHandler(this, 16));
    }
}
