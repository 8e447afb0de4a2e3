/*
 * Decides when to show full-screen app-open ads and shows them, either as a Google Mobile Ads
 * AppOpenAd or as a custom dialog built from AdManager.customAdData. The instance registers for
 * activity callbacks to keep currentActivity, which hosts every dialog, ad and URL. It also
 * observes the process lifecycle, so onStart runs whenever the app comes to the foreground. A
 * loaded ad is cached in appOpenAd together with loadTime, and the load callbacks receive this
 * manager. AdManager.skipNextAppOpen suppresses one foreground ad and is reset when it is used up.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.handlers.DataClickListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.ads.AdManager;

import app.handlers.AdClickListener;
import app.handlers.AppManagerRunnable;
import app.handlers.FullScreenAdCallback;
import app.handlers.AppOpenLoadCallback;
import app.handlers.AppOpenCacheCallback;
import app.handlers.ChromeTabClickListener;
import app.handlers.ConsentRequestHandler;
import app.handlers.DialogDismissListener;

public class vf_open_app_manager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Stays null until an ad is stored here; isAdAvailable treats null as no ad, which makes
     * showAd start a load instead.
     */
    public AppOpenAd appOpenAd = null;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final Downloader app;

    /**
     * Static, so the flag is shared by every instance; while it is true, showAd does not show the
     * cached ad.
     */
    public static boolean isAdShowing = false;

    /**
     * Updated on every start and resume, and set to null whenever any activity is destroyed.
     * Dialogs, Glide, the ad and openUrl all use it as their host.
     */
    public Activity currentActivity;

    /**
     * Milliseconds since the epoch, compared against the current time in isAdAvailable.
     */
    public long loadTime = 0;

    /**
     * Pass the application instance: the constructor registers for its activity callbacks and for
     * process lifecycle events, so onStart fires with no further setup.
     */
    public vf_open_app_manager(Downloader vfMyApplication) {
        this.app = vfMyApplication;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Static variant used with a ConsentRequestHandler. It builds the same dialog as showAdDialog,
     * but when there is no image data it calls the callback, and its click and skip listeners also
     * receive the callback so the caller can continue.
     */
    public static void showAdDialogWithCallback(vf_open_app_manager manager, ConsentRequestHandler callback) {
        List<String> image, discription, short_disc, button, link, title;
        Random random = new Random();
        // Each field is a comma-separated list, and the entries at the same index form one ad.
        // With image "a,b" and title "T1,T2", rand 1 shows image b with title T2.
        image = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("image"), ","));
        // Copied into a java.util.ArrayList because the link list is later cast to ArrayList for
        // the click listeners, and the list returned by Arrays.asList is not one.
        image = new ArrayList<>(image);
        short_disc = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("short_disc"), ","));
        short_disc = new ArrayList<>(short_disc);
        discription = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("disc"), ","));
        discription = new ArrayList<>(discription);
        button = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("button_titel"), ","));
        button = new ArrayList<>(button);
        title = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("title"), ","));
        title = new ArrayList<>(title);
        link = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("redirectLink"), ","));
        link = new ArrayList<>(link);
        int max = image.size();
        // TextUtils.split returns an empty array for an empty string. With no "image" value there
        // is no ad to show, and the splash goes on as it does without a custom ad.
        if (max == 0) {
            callback.scheduleConsentCheck();
            return;
        }
        // Picks an index from 0 to max-1. Since max is the image count, every other list needs at
        // least as many entries.
        int rand = random.nextInt(max);
        Dialog dialog = new Dialog(manager.currentActivity, R.style.FullWidth_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_open_ad);
        // Stretches the window to full screen over a transparent background. setCancelable(false)
        // stops back presses and outside touches from closing it, which leaves closing to the
        // click listeners set below.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

        TextView des = dialog.findViewById(R.id.description);
        TextView shortdes = dialog.findViewById(R.id.shortdes);
        TextView btn = dialog.findViewById(R.id.action_btn);
        des.setText("" + discription.get(rand));
        shortdes.setText("" + short_disc.get(rand));
        btn.setText("" + button.get(rand));
        ImageView imageView = dialog.findViewById(R.id.imageview);
        Glide.with(manager.currentActivity)
                .load(image.get(rand))
                .into(imageView);

        TextView title_text = dialog.findViewById(R.id.titel);
        title_text.setText("" + title.get(rand));

        // Color.parseColor throws IllegalArgumentException on a string it cannot read; the catch
        // keeps the button's default tint instead of letting the exception escape.
        try {
            if (!AdManager.customAdButtonColor.equals("")) {
                btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.customAdButtonColor)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole ad area and the action button share one listener type, told apart by the last
        // argument: 0 for the area, 1 for the button.
        dialog.findViewById(R.id.ll_adsview).setOnClickListener(new ChromeTabClickListener(manager, dialog, callback, (ArrayList<String>) link, rand, 0));
        btn.setOnClickListener(new ChromeTabClickListener(manager, dialog, callback, (ArrayList<String>) link, rand, 1));
        RelativeLayout cancel = dialog.findViewById(R.id.btnSkip);
        cancel.setOnClickListener(new DialogDismissListener(dialog, callback));
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW, started from currentActivity, which must
     * not be null here.
     */
    public static void openUrl(vf_open_app_manager manager, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        manager.currentActivity.startActivity(intent);
    }

    // Shows an app open ad or the custom ad dialog, as configured, when the app comes to the foreground
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // No foreground ad is shown while the splash screen is the current activity.
        if (!(currentActivity instanceof Splacescreen)) {


            // An empty appOpenOrder falls back to the individual flags: the AppOpenAd when it is
            // enabled, otherwise the custom dialog when it is enabled and a skip is not pending
            // and there is image data.
            if (AdManager.appOpenOrder.isEmpty()) {
                if (AdManager.adsEnabled == 1 && AdManager.appOpenEnabled == 1) {
                    showAd();
                } else if (!AdManager.skipNextAppOpen && AdManager.adsEnabled == 1 && AdManager.customAdEnabled == 1
                        && !AdManager.customAdData.optString("image").equalsIgnoreCase("")) {
                    showAdDialog();
                } else {
                    // Neither ad applies, so the skip request is used up here.
                    AdManager.skipNextAppOpen = false;
                }
            } else {
                if (!AdManager.skipNextAppOpen) {
                    if (AdManager.adsEnabled == 1) {
                        // Only the fifth entry (index 4) is read: "A" shows the AppOpenAd and "C"
                        // the custom dialog. For example, "A,A,A,A,C" shows the dialog, and any
                        // other value shows nothing.
                        String[] item = AdManager.appOpenOrder.split(",");
                        if (item[4].equalsIgnoreCase("A")) {
                            showAd();
                        } else if (item[4].equalsIgnoreCase("C")) {
                            showAdDialog();
                        }
                    }
                } else {
                    AdManager.skipNextAppOpen = false;
                }
            }
        }

    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Runs on every resume. The developer-settings dialog takes precedence, and the no-internet
     * dialog appears only when developer settings are off.
     */
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        if (Settings.Secure.getInt(activity.getContentResolver(), "development_settings_enabled", 0) == 1) {
            Downloader.showDeveloperDialog(activity);
        } else if (!Downloader.isNetworkAvailable(activity)) {
            Downloader.showNoInternetDialog(activity);
        }
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * Does nothing while a fresh ad is cached, or when ads or app-open ads are off or the ad unit
     * id is empty. The load result goes to an AppOpenCacheCallback bound to this manager.
     */
    public void loadAd() {
        if (!isAdAvailable()) {
            if (AdManager.adsEnabled == 1 && AdManager.appOpenEnabled == 1 && !AdManager.appOpenAdUnitId.equalsIgnoreCase("")) {
                loadCallback = new AppOpenCacheCallback(this);
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(
                        app,
                        AdManager.appOpenAdUnitId,
                        request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        loadCallback);
            }
        }
    }

    // A loaded ad counts as available for four hours
    public boolean isAdAvailable() {
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    /**
     * Used with a consent handler. Premium users in custom mode 1 get AppManagerRunnable after a
     * 2000 ms delay. Everyone else triggers a new load whose callback receives the handler,
     * without checking the cache or appOpenEnabled.
     */
    public void loadAndShowAd(Activity activity, ConsentRequestHandler consentRequestHandler) {
        if (AdManager.getInstance(activity).isPremiumUser() && AdManager.customAdMode == 1) {
            new Handler().postDelayed(new AppManagerRunnable(this, consentRequestHandler, 2), 2000);
        } else {
            loadCallback = new AppOpenLoadCallback(this, consentRequestHandler);
            AdRequest request =
                    new AdRequest.Builder().build();
            AppOpenAd.load(app,
                    AdManager.appOpenAdUnitId,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);

        }
    }

    /**
     * Uses up a pending skip first. After that, premium users in custom mode 1 get the dialog.
     * Others see the cached ad; when none is ready or one is already showing, it clears the skip
     * flag and starts a load for the next foreground.
     */
    public void showAd() {
        if (!AdManager.skipNextAppOpen) {
            if (AdManager.getInstance(currentActivity).isPremiumUser() && AdManager.customAdMode == 1) {
                showAdDialog();
            } else {
                if (!isAdShowing && isAdAvailable()) {
                    FullScreenAdCallback fullScreenContentCallback = new FullScreenAdCallback(this, 1);
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);
                } else {
                    AdManager.skipNextAppOpen = false;
                    loadAd();
                }
            }

        } else {
            AdManager.skipNextAppOpen = false;
        }
    }


    /**
     * Instance variant for foreground starts. It reads the same comma-separated fields and picks
     * an ad the same way, but returns silently when there are no images, and its listeners take
     * this manager instead of a consent callback.
     */
    public void showAdDialog() {
        List<String> image, discription, short_disc, button, link, title;
        Random random = new Random();
        image = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("image"), ","));
        image = new ArrayList<>(image);
        short_disc = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("short_disc"), ","));
        short_disc = new ArrayList<>(short_disc);
        discription = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("disc"), ","));
        discription = new ArrayList<>(discription);
        button = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("button_titel"), ","));
        button = new ArrayList<>(button);
        title = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("title"), ","));
        title = new ArrayList<>(title);
        link = Arrays.asList(TextUtils.split(AdManager.customAdData.optString("redirectLink"), ","));
        link = new ArrayList<>(link);
        int max = image.size();
        // With no "image" value there is no ad to show.
        if (max == 0) {
            return;
        }
        int rand = random.nextInt(max);
        Dialog dialog = new Dialog(currentActivity, R.style.FullWidth_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_open_ad);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

        TextView des = dialog.findViewById(R.id.description);
        TextView shortdes = dialog.findViewById(R.id.shortdes);
        TextView btn = dialog.findViewById(R.id.action_btn);
        des.setText("" + discription.get(rand));
        shortdes.setText("" + short_disc.get(rand));
        btn.setText("" + button.get(rand));
        ImageView imageView = dialog.findViewById(R.id.imageview);
        Glide.with(currentActivity)
                .load(image.get(rand))
                .into(imageView);

        TextView title_text = dialog.findViewById(R.id.titel);
        title_text.setText("" + title.get(rand));

        try {
            if (!AdManager.customAdButtonColor.equals("")) {
                btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.customAdButtonColor)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.findViewById(R.id.ll_adsview).setOnClickListener(new AdClickListener(this, dialog, (ArrayList<String>) link, rand, 0));
        btn.setOnClickListener(new AdClickListener(this, dialog, (ArrayList<String>) link, rand, 1));
        RelativeLayout cancel = dialog.findViewById(R.id.btnSkip);
        cancel.setOnClickListener(new DataClickListener(this, 13, dialog));

    }


}
