/*
 * Shows a radio list of languages, checks the one matching the saved language code, and hands the
 * back arrow, the set button and the radio group to handler objects that receive this activity.
 * The saved locale is applied before the layout is inflated. Pressing back shows an interstitial
 * through AdManager, and a DeferredAction built with code 28 runs afterwards. A banner is
 * requested only while AdManager.bannerAdLimit is below 3.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.common.DeferredAction;
import app.handlers.LanguageClickListener;
import app.handlers.LanguageRadioListener;
import app.handlers.LocalizedApplication;

public class LanguageActivity extends AppCompatActivity {
    public ImageView backArrowButton;
    public Button setLanguage;
    public RadioGroup languageGroup;
    public RadioButton languageEnglish, languageArabic, languageSpanish, languageFrench, languageRussian,
            languagePortuguese, languageGerman, languageHindi, languageJapanese, languageBengali,
            languageItalian, languageUrdu, languageTurkish, languageTamil, languageTelugu,
            languageIndonesian, languageThai, languageKorean;

    @Override
    public final void onBackPressed() {
        AdManager.getInstance(LanguageActivity.this).showInterstitial(new DeferredAction(LanguageActivity.this,28), AdManager.backAdUnit, AdManager.adUnitId, AdManager.adPlacement);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the locale it sets is already in place when the layout's
        // views are inflated.
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_language);
        backArrowButton = findViewById(R.id.back);
        setLanguage = findViewById(R.id.setlanguagebutton);
        languageGroup = findViewById(R.id.alllanguages);

        languageEnglish = findViewById(R.id.English_language);
        languageArabic = findViewById(R.id.Arabic_language);
        languageSpanish = findViewById(R.id.Spanish_language);
        languageFrench = findViewById(R.id.French_language);
        languageRussian = findViewById(R.id.Russian_language);
        languagePortuguese = findViewById(R.id.Portuguese_language);
        languageGerman = findViewById(R.id.German_language);
        languageHindi = findViewById(R.id.Hindi_language);
        languageJapanese = findViewById(R.id.Japanese_language);
        languageBengali = findViewById(R.id.Bengali_language);
        languageItalian = findViewById(R.id.Italian_language);
        languageUrdu = findViewById(R.id.Urdu_language);
        languageTurkish = findViewById(R.id.Turkish_language);
        languageTamil = findViewById(R.id.Tamil_language);
        languageTelugu = findViewById(R.id.Telugu_language);
        languageIndonesian = findViewById(R.id.Indonesian_language);
        languageThai = findViewById(R.id.Thai_language);
        languageKorean = findViewById(R.id.Korean_language);

        // The same saved code is read again here, this time to pick which radio button starts
        // checked.
        String currentLanguage = LocalizedApplication.getSavedLanguage(this);

        // Maps the two-letter code to its button. For example, "ja" selects languageJapanese,
        // while any code outside these 18 cases yields null.
        RadioButton radioButton = switch (currentLanguage) {
            case "en" -> languageEnglish;
            case "ar" -> languageArabic;
            case "es" -> languageSpanish;
            case "fr" -> languageFrench;
            case "ru" -> languageRussian;
            case "pt" -> languagePortuguese;
            case "de" -> languageGerman;
            case "hi" -> languageHindi;
            case "ja" -> languageJapanese;
            case "bn" -> languageBengali;
            case "it" -> languageItalian;
            case "ur" -> languageUrdu;
            case "tr" -> languageTurkish;
            case "ta" -> languageTamil;
            case "te" -> languageTelugu;
            case "in" -> languageIndonesian;
            case "th" -> languageThai;
            case "ko" -> languageKorean;
            default -> null;
        };

        // A null from the default branch leaves every button unchecked rather than guessing one.
        if (radioButton != null) {
            // Checked before the group listener is attached below, so this pre-selection is not
            // reported to LanguageRadioListener as a user choice.
            radioButton.setChecked(true);
        }

        // The integer picks which action the shared listener class performs: 0 for the back arrow
        // and 1 for the set-language button.
        backArrowButton.setOnClickListener(new LanguageClickListener(this, 0));
        setLanguage.setOnClickListener(new LanguageClickListener(this, 1));
        languageGroup.setOnCheckedChangeListener(new LanguageRadioListener(this));

        //Banner ad while under the banner limit
        if (AdManager.bannerAdLimit < 3)
            AdManager.getInstance(LanguageActivity.this).loadBanner((ViewGroup) findViewById(R.id.rlBannerAdLayout), (TextView) findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerAdUnit, AdManager.bannerPlacement);
    }
}
