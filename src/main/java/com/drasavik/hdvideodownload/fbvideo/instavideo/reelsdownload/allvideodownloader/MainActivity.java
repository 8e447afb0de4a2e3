/*
 * Home screen with a navigation drawer. onCreate applies the saved locale, inflates the layout and
 * loads GIF and image assets through Glide. It then shows or hides the browser card, story card,
 * web shortcut, game button and consent entry according to flags in AdManager and AppSettings.
 * Each view gets a MainMenuClickListener whose integer code selects its action. Feature navigation
 * and back presses go through AdManager.showInterstitial, and a callback object makes the actual
 * move after the ad step. The cache-size label is filled by updateCacheSize during creation.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import app.settings.AppSettings;

import java.io.File;
import java.util.List;

import app.ads.AdManager;
import app.handlers.LocalizedApplication;
import app.handlers.MainMenuClickListener;
import app.handlers.MainNavigationCallback;
import app.handlers.SecureBrowserCallback;
import app.handlers.SwitchCheckListener;

public class MainActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    public DrawerLayout drawerLayout;
    public LinearLayout shareappInDrawer, privacyPolicyLayout, rateUsInDrawer, languageset,
            clearCacheLayout, webLayout, consentLayout;
    public TextView appCacheText, version_Name;
    public Switch swi;
    public ImageView menu_btn, main_Text_btn, rateUsButton, drawerImage, bannerImage, home, videoDownloader,
            premiumToolsImage, gameButton, webIcon, webDrawerIcon;
    public CardView shareappclick, mydownloads, hastagGen, dpgen, primiumTools, instaStoryCard, browserCardView;
    public TextView webTitle;

    // Opens the configured store link, falling back to the web store page of this app
    public static void openAppStore(MainActivity activity) {
        // The flag is raised before either launch attempt, so it is set no matter which intent
        // opens the store.
        AdManager.skipNextAppOpen = true;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.storeUrl)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Shows the click interstitial, and MainNavigationCallback with code 0 performs the navigation
     * afterwards. The View parameter is not used.
     */
    public void videodownload(View view) {
        AdManager.getInstance(MainActivity.this).showInterstitial(new MainNavigationCallback(MainActivity.this,0), AdManager.clickAdUnit, AdManager.adUnitId, AdManager.adPlacement);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalizedApplication.setAppLocale(this, LocalizedApplication.getSavedLanguage(this));
        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawerlayout);
        menu_btn = findViewById(R.id.back);
        home = findViewById(R.id.home);
        main_Text_btn = findViewById(R.id.Maindown);
        hastagGen = findViewById(R.id.Card_hastag);
        dpgen = findViewById(R.id.Dp_gen);
        primiumTools = findViewById(R.id.L_primium_tools);
        // Marks the home tab as the current one in the bottom bar.
        home.setBackground(getResources().getDrawable(R.drawable.buttonhover));
        shareappclick = findViewById(R.id.shareapp);
        mydownloads = findViewById(R.id.mydownloades);
        languageset = findViewById(R.id.languageset);
        LinearLayout version = findViewById(R.id.version);
        clearCacheLayout = findViewById(R.id.clear_cache);
        shareappInDrawer = findViewById(R.id.shareapp_drawer);
        rateUsInDrawer = findViewById(R.id.drateus);
        privacyPolicyLayout = findViewById(R.id.privacy_policy);
        consentLayout = findViewById(R.id.consent);
        appCacheText = findViewById(R.id.txtcache);
        swi = findViewById(R.id.darkmode);
        rateUsButton = findViewById(R.id.rateUs);
        instaStoryCard = findViewById(R.id.insta_stroy);
        version_Name = findViewById(R.id.textVersion);
        version_Name.setText("1.4");
        gameButton = findViewById(R.id.imgGame);
        webIcon = findViewById(R.id.ivWeb);
        webLayout = findViewById(R.id.llWeb);
        webDrawerIcon = findViewById(R.id.ivWebDrawer);
        webTitle = findViewById(R.id.tvWebTitle);
        browserCardView = findViewById(R.id.cvBrowser);
        videoDownloader = findViewById(R.id.ivVideoDownloader);
        premiumToolsImage = findViewById(R.id.ivPremiumTools);
        bannerImage = findViewById(R.id.view_pager_banner);
        drawerImage = findViewById(R.id.ivDrawer);
        // The Glide calls are wrapped so that an exception while starting a load is only logged,
        // and the rest of onCreate still runs.
        try {
            Glide.with(this).asGif().load(R.drawable.lottie).into(videoDownloader);
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.primiunlottie)
                    .into(premiumToolsImage);
            Glide.with(this).load(R.drawable.banner).into(bannerImage);
            Glide.with(this).load(R.drawable.drawer_image).into(drawerImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppSettings.getBoolean(this, "swi");

        //Browser Functionality Hide
        if (AdManager.browserEnabled == 1) {
            browserCardView.setVisibility(View.VISIBLE);
        } else {
            browserCardView.setVisibility(View.GONE);
        }

        //Insta Story Enable
        if (AdManager.instaStoryEnabled == 1) {
            instaStoryCard.setVisibility(View.VISIBLE);
        } else {
            instaStoryCard.setVisibility(View.GONE);
        }

        // The switch state is restored from "status" before SwitchCheckListener is attached at the
        // end of onCreate, so restoring it does not fire the listener.
        boolean isChecked = AppSettings.getBoolean(this, "status");
        swi.setChecked(isChecked);

        // When enabled, the same remote icon URL is loaded into both the home icon and the drawer
        // icon. When disabled, only webIcon and webLayout are hidden, and webDrawerIcon and
        // webTitle are left untouched.
        if (AdManager.webEnabled == 1) {
            webIcon.setVisibility(View.VISIBLE);
            webLayout.setVisibility(View.VISIBLE);
            Glide.with(webIcon.getContext()).load(AdManager.webIconUrl).into(webIcon);
            Glide.with(webDrawerIcon.getContext()).load(AdManager.webIconUrl).into(webDrawerIcon);
            webTitle.setText(AdManager.webTitle);
        } else {
            webIcon.setVisibility(View.GONE);
            webLayout.setVisibility(View.GONE);
        }

        if (AdManager.gameEnabled == 1) {
            gameButton.setVisibility(View.VISIBLE);
        } else {
            gameButton.setVisibility(View.GONE);
        }

        // The consent entry appears only when the stored IABTCF_gdprApplies flag reads true
        // through AppSettings.
        if (AppSettings.getBoolean(this, "IABTCF_gdprApplies")) {
            consentLayout.setVisibility(View.VISIBLE);
        } else {
            consentLayout.setVisibility(View.GONE);
        }

        // Each integer routes to one branch inside MainMenuClickListener, and codes 0 to 17 are
        // each assigned exactly once across these views. Changing a number here changes what that
        // view does.
        webLayout.setOnClickListener(new MainMenuClickListener(this,10));
        webIcon.setOnClickListener(new MainMenuClickListener(this,11));
        gameButton.setOnClickListener(new MainMenuClickListener(this,12));
        consentLayout.setOnClickListener(new MainMenuClickListener(this,13));
        rateUsButton.setOnClickListener(new MainMenuClickListener(this,14));
        rateUsInDrawer.setOnClickListener(new MainMenuClickListener(this,15));
        swi.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));
        privacyPolicyLayout.setOnClickListener(new MainMenuClickListener(this,16));
        shareappInDrawer.setOnClickListener(new MainMenuClickListener(this,17));
        shareappclick.setOnClickListener(new MainMenuClickListener(this,0));
        instaStoryCard.setOnClickListener(new MainMenuClickListener(this,1));
        mydownloads.setOnClickListener(new MainMenuClickListener(this,2));
        menu_btn.setOnClickListener(new MainMenuClickListener(this,3));
        primiumTools.setOnClickListener(new MainMenuClickListener(this,4));
        main_Text_btn.setOnClickListener(new MainMenuClickListener(this,5));
        hastagGen.setOnClickListener(new MainMenuClickListener(this,6));
        dpgen.setOnClickListener(new MainMenuClickListener(this,7));
        languageset.setOnClickListener(new MainMenuClickListener(this,8));

        // The label is filled before the clear-cache listener (code 9) is attached, so it shows a
        // value from the start.
        updateCacheSize();
        clearCacheLayout.setOnClickListener(new MainMenuClickListener(this,9));
    }

    public void browser(View view) {
        AdManager.getInstance(MainActivity.this).showInterstitial(new SecureBrowserCallback(MainActivity.this,0), AdManager.clickAdUnit, AdManager.adUnitId, AdManager.adPlacement);
    }

    /**
     * Sums the lengths of the direct entries of the cache directory and scales the total with
     * integer division. For example, 3,500,000 bytes becomes 3417 KB and then 3 MB, shown as "3
     * MB", while 1023 bytes stays "1023 B".
     */
    public final void updateCacheSize() {
        File cacheDir = getCacheDir();
        long sizeInBytes = 0;

        if (cacheDir.exists()) {
            File[] files = cacheDir.listFiles();

            // Only the entries directly inside the cache directory are measured, and files inside
            // subdirectories are not visited.
            for (File file : files) {
                sizeInBytes += file.length();
            }
        }

        String sizeUnit = "B";

        // Each step truncates, so 1536 bytes shows as "1 KB", not 1.5.
        if (sizeInBytes >= 1024) {
            sizeInBytes /= 1024; // Convert to kilobytes
            sizeUnit = "KB";
        }

        // Runs on the already divided value, so this triggers at 1024 KB (1,048,576 bytes).
        // Nothing goes past MB, so large caches show as a big MB number.
        if (sizeInBytes >= 1024) {
            sizeInBytes /= 1024; // Convert to megabytes
            sizeUnit = "MB";
        }

        appCacheText.setText(sizeInBytes + " " + sizeUnit);
    }

    @Override
    public final void onBackPressed() {
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // getRunningTasks returns up to 10 tasks, most recent first, so index 0 is the task
        // holding this activity.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
        // When this activity is the only one in its task and sits on top, back uses
        // MainNavigationCallback code 1. In every other case it uses SecureBrowserCallback code 1.
        // Both paths show the back interstitial first.
        if (taskInfo.get(0).numActivities == 1 && taskInfo.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
            AdManager.getInstance(MainActivity.this).showInterstitial(new MainNavigationCallback(MainActivity.this,1), AdManager.backAdUnit, AdManager.adUnitId, AdManager.adPlacement);
        } else {
            AdManager.getInstance(MainActivity.this).showInterstitial(new SecureBrowserCallback(MainActivity.this,1), AdManager.backAdUnit, AdManager.adUnitId, AdManager.adPlacement);
        }
    }
}
