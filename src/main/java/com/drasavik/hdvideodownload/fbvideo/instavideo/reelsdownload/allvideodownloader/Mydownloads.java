/*
 * Downloads screen hosting seven fragments in a ViewPager, one per source, with seven text tabs
 * above it. Fragments are added in a fixed order, and the "folderName" extra from the launching
 * intent picks the starting page by that same index. Tab clicks go to MydownloadsClickListener and
 * page swipes go to TabPageChangeListener, and both receive this activity. Back shows an
 * interstitial, and a CallbackDispatcher with code 29 runs afterwards. A banner is requested only
 * while AdManager.bannerAdLimit is below 3.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.fragments.BrowserFragment;
import app.fragments.BusinessWhatsappFragment;
import app.fragments.FacebookFragment;
import app.fragments.FramesFragment;
import app.fragments.InstagramFragment;
import app.fragments.LinkedInFragment;
import app.fragments.WhatsappFragment;
import app.handlers.LocalizedApplication;
import app.handlers.MydownloadsClickListener;
import app.measurement.CallbackDispatcher;
import app.status.TabPagerAdapter;
import app.status.TabPageChangeListener;
import app.views.ViewBackgroundHelper;

public class Mydownloads extends AppCompatActivity{
    public ViewPager viewPager;
    public static final int defaultPosition = 0;
    public TextView firstTab,secondTab,thirdTab,fourthTab, fifthTab, sixthTab, seventhTab;
    public TabPagerAdapter pagerAdapter;
    public HorizontalScrollView tabScroll;
    public ImageView back;

    @Override
    public final void onBackPressed() {
        AdManager.getInstance(Mydownloads.this).showInterstitial(new CallbackDispatcher(Mydownloads.this,29), AdManager.backAdUnit, AdManager.adUnitId, AdManager.adPlacement);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_mydownloads);
        viewPager = findViewById(R.id.viewPagerfrg);
        tabScroll = findViewById(R.id.hori_scroll);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 1);

        back = findViewById(R.id.back);

        //Banner ad while under the banner limit
        if (AdManager.bannerAdLimit < 3)
            AdManager.getInstance(Mydownloads.this).loadBanner((ViewGroup) findViewById(R.id.rlBannerAdLayout), (TextView) findViewById(R.id.tvBannerSpaceForAds), AdManager.bannerAdUnit, AdManager.bannerPlacement);

        // Code 0 is the back arrow. The tabs below use codes 1 to 7.
        back.setOnClickListener(new MydownloadsClickListener(this,0));

        // The add order sets the page indices, from Facebook at 0 to Browser at 6. The folderName
        // switch below relies on these indices, so reordering the calls changes which page each
        // name opens.
        pagerAdapter.addFragment(new FacebookFragment());
        pagerAdapter.addFragment(new InstagramFragment());
        pagerAdapter.addFragment(new WhatsappFragment());
        pagerAdapter.addFragment(new LinkedInFragment());
        pagerAdapter.addFragment(new FramesFragment());
        pagerAdapter.addFragment(new BusinessWhatsappFragment());
        pagerAdapter.addFragment(new BrowserFragment());
        viewPager.setAdapter(pagerAdapter);

        firstTab = findViewById(R.id.tab_1);
        secondTab = findViewById(R.id.tab_2);
        thirdTab = findViewById(R.id.tab_3);
        fourthTab = findViewById(R.id.tab_4);
        fifthTab = findViewById(R.id.tab_5);
        sixthTab = findViewById(R.id.tab_6);
        seventhTab = findViewById(R.id.tab_7);

        // The first tab starts highlighted to match page 0, the page the pager shows before any
        // jump.
        ViewBackgroundHelper.setBackground(this, R.drawable.buttonshapes, firstTab);

        // Registered before the setCurrentItem calls below, so a jump chosen from the intent extra
        // is reported to this listener too.
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this,1));

        // A missing extra leaves the pager on page 0. Names are matched exactly, e.g. "Whatsapp"
        // opens index 2 and ".Browser" (with the leading dot) opens index 6, and any other name
        // falls back to 0.
        String folderName = getIntent().getStringExtra("folderName");
        if(folderName != null){
            switch (folderName) {
                case "Instagram":
                    viewPager.setCurrentItem(1);
                    break;

                case "Whatsapp":
                    viewPager.setCurrentItem(2);
                    break;

                case "Linked-in":
                    viewPager.setCurrentItem(3);
                    break;

                case "Frames":
                    viewPager.setCurrentItem(4);
                    break;

                case "BusinessWhatsapp":
                    viewPager.setCurrentItem(5);
                    break;

                case ".Browser":
                    viewPager.setCurrentItem(6);
                    break;

                default:
                    viewPager.setCurrentItem(0);
                    break;

            }
        }

        // Tab codes 1 to 7 follow the tab order on screen, and the listener receives this activity
        // for each click.
        firstTab.setOnClickListener(new MydownloadsClickListener(this,1));
        secondTab.setOnClickListener(new MydownloadsClickListener(this,2));
        thirdTab.setOnClickListener(new MydownloadsClickListener(this,3));
        fourthTab.setOnClickListener(new MydownloadsClickListener(this,4));
        fifthTab.setOnClickListener(new MydownloadsClickListener(this,5));
        sixthTab.setOnClickListener(new MydownloadsClickListener(this,6));
        seventhTab.setOnClickListener(new MydownloadsClickListener(this,7));
    }
}
