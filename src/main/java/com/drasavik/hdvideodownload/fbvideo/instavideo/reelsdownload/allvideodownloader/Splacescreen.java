/*
 * Runs the app's launch screen. onCreate applies the saved theme and stops at a dialog when
 * developer options are on or there is no network. Otherwise it scores the device as rooted
 * through a chain of checks, then hands off to an install-referrer task, a feed download task or
 * straight to openNextScreen. The static initAdsAndProceed copies ad unit ids from AdManager's
 * static configuration into its instances, starts the enabled ad SDKs and preloads ads for each
 * network named in the id list. It then picks a delayed or consent-based route onward according to
 * splashMode. openNextScreen and openScreenOnce choose the next activity from
 * AdManager.screenIndex and AdManager.screenOpenMode, using per-screen counters in
 * AdManager.prefs, which onCreate must assign first.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import util.PathUtils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import components.FormLoadContainer;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import detection.RootDetector;
import app.referrer.InstallReferrerClient;
import consent.ConsentFormBuilder;
import app.settings.AppSettings;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.scottyab.rootbeer.RootBeerNative;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SearchEngine;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.Searchbrowsers;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SelectAge;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.Select_Region;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SocialMedia;

import compat.AppState;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import consent.ConsentComponent;
import consent.ConsentError;
import consent.ConsentFormData;
import consent.ConsentFormLoader;
import consent.ConsentState;
import consent.FormLoadTask;
import consent.LazyProvider;

import app.ads.AdManager;
import app.ads.AdMobListener;
import app.ads.AdInitListener;
import app.ads.FacebookAdListener;
import ads.NativeAdFactory;
import ads.NativeAdsListener;
import ads.RewardedLoadCallback;

import app.handlers.FeedLoadTask;
import app.handlers.AppManagerRunnable;
import app.handlers.ConsentRequestHandler;
import app.handlers.InstallReferrerStarter;

import callback.AdCallback;
import app.status.BackgroundTask;
import detection.RootCheckLists;
import logging.TypeUtils;

public class Splacescreen extends ADS_SplashActivity {

    public ConsentState consentInformation;

    public final String statusLabel = "Status :";

    /**
     * Set by onCreate to 1 when any root check fires, including a device with no Play Store
     * package, and to 0 otherwise; stays 0 if onCreate returns early on the developer-options or
     * no-network path.
     */
    public int rooted = 0;
    /**
     * 1 when the secure setting adb_enabled equals 1, otherwise 0; written in onCreate after the
     * root checks finish.
     */
    public int adbEnabled = 0;
    public String pendingState = "notset";
    public static String pendingUrl = "";


    /**
     * Works in three stages: configure and initialize the ad SDKs, copy ids into AdManager and
     * start preloads for each listed network, then choose how and when to leave the splash by
     * splashMode. The passed screen is used to fetch the AdManager instance and is handed to the
     * onward handlers.
     */
    public static void initAdsAndProceed(Splacescreen screen) {
        String[] adNetworks;
        // Facebook SDK settings are applied only when an app id is configured; the client token is
        // then set as is, even if empty.
        if (!AdManager.facebookAppId.isEmpty()) {
            FacebookSdk.setApplicationId(AdManager.facebookAppId);
            FacebookSdk.setClientToken(AdManager.facebookClientToken);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
        AdManager adManager = AdManager.getInstance(screen);
        // Each SDK is initialized only when its enable flag is exactly 1; any other value, such as
        // 0 or 2, skips it.
        if (AdManager.admobEnabled == 1) {
            MobileAds.initialize(AdManager.context, new AdInitListener());
        }
        if (AdManager.facebookEnabled == 1) {
            AudienceNetworkAds.initialize(AdManager.context);
        }
        // adIdMode 0 selects the AdMob list, any other value the Facebook list; the comma split
        // gives the network names the loop below walks in order, so
        // "Admob,Facebookaudiencenetwork" loads AdMob first.
        if (AdManager.adIdMode == 0) {
            adNetworks = AdManager.admobIdList.split(",");
        } else {
            adNetworks = AdManager.facebookIdList.split(",");
        }
        adManager.smallBannerId = AdManager.bannerIdMain;
        adManager.bannerId = AdManager.bannerIdAlt;
        adManager.smartBannerId = AdManager.bannerIdSmart;
        adManager.rewardedId = AdManager.rewardedAdId;
        adManager.interstitialId = AdManager.interstitialAdId;
        adManager.rewardedInterstitialId = AdManager.rewardedInterstitialAdId;
        adManager.nativeId = AdManager.nativeAdUnitId;
        adManager.fbNativeId = AdManager.fbNativeAdUnitId;
        // A second AdManager lookup keyed on the shared AdManager.context carries the rewarded and
        // app-open ids, and the preloads below read them from this instance.
        AdManager svcAdManager = AdManager.getInstance(AdManager.context);
        String rewardedId = AdManager.rewardedAdId;
        String appOpenId = AdManager.appOpenAdUnitId;
        svcAdManager.rewardedId = rewardedId;
        svcAdManager.appOpenId = appOpenId;
        // Preloading is skipped only when app_adShowStatus is stored as 0; a missing key counts as
        // 1. Rewarded loading is gated by the AdMob flag and app-open loading by the Facebook
        // flag.
        if (AdManager.prefs.getInt("app_adShowStatus", 1) != 0) {
            if (AdManager.admobEnabled == 1 && !svcAdManager.rewardedId.isEmpty()) {
                svcAdManager.loadRewardedAd(svcAdManager.rewardedId);
            }
            if (AdManager.facebookEnabled == 1 && !svcAdManager.appOpenId.isEmpty()) {
                svcAdManager.loadAppOpenAd(svcAdManager.appOpenId);
            }
        }
        // Names are matched case-insensitively but not trimmed, so an entry with surrounding
        // spaces or an unknown name loads nothing, and a name repeated in the list runs its block
        // again.
        for (int i = 0; i < adNetworks.length; i++) {
            if (adNetworks[i].equalsIgnoreCase("Admob")) {
                // The medium-rectangle banner is built only while bannerLoaded is false and a
                // banner unit id is set.
                if (AdManager.admobBannerEnabled == 1 && !adManager.bannerLoaded && AdManager.admobBannerEnabled == 1 && !AdManager.admobBannerUnitId.isEmpty()) {
                    adManager.admobBannerView = new AdView(AdManager.context);
                    adManager.admobBannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adManager.admobBannerView.setAdUnitId(AdManager.admobBannerUnitId);
                    AdRequest request = new AdRequest.Builder().build();
                    adManager.admobBannerView.loadAd(request);
                    adManager.admobBannerView.setAdListener(new AdMobListener(adManager, 0));
                }
                // The smart banner view is created whenever it is not yet loaded, but it is only
                // configured and requested when smartBannerId is non-empty.
                if (!adManager.smartBannerLoaded && AdManager.admobEnabled == 1) {
                    adManager.smartBannerView = new AdView(AdManager.context);
                    if (!adManager.smartBannerId.isEmpty()) {
                        adManager.smartBannerView.setAdSize(AdSize.SMART_BANNER);
                        adManager.smartBannerView.setAdUnitId(adManager.smartBannerId);
                        AdRequest request = new AdRequest.Builder().build();
                        adManager.smartBannerView.loadAd(request);
                        adManager.smartBannerView.setAdListener(new AdMobListener(adManager, 1));
                    }
                }
                adManager.loadAdMobBanner();
                adManager.setupAdContext(AdManager.context);
                adManager.loadInterstitialAd(AdManager.interstitialAdId);
                // Re-copied from the static id before the check, so the rewarded interstitial is
                // requested only when an id exists and none is held yet.
                adManager.rewardedInterstitialId = AdManager.rewardedInterstitialAdId;
                if (AdManager.admobEnabled == 1 && !adManager.rewardedInterstitialId.isEmpty() && adManager.rewardedInterstitial == null) {
                    RewardedInterstitialAd.load(AdManager.context, adManager.rewardedInterstitialId, new AdManagerAdRequest.Builder().build(), new RewardedLoadCallback(adManager));
                }
                // Native ads are requested five at a time, and only while the cached list holds
                // fewer than 15: 12 cached triggers a request, 15 does not.
                if (AdManager.admobNativeAds.size() < 15 && AdManager.admobEnabled == 1 && !AdManager.admobNativeUnitId.isEmpty()) {
                    new AdLoader.Builder(AdManager.context, AdManager.admobNativeUnitId).forNativeAd(new NativeAdFactory()).withAdListener(new AdMobListener(adManager, 4)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAds(new AdRequest.Builder().build(), 5);
                }
            } else if (adNetworks[i].equalsIgnoreCase("Facebookaudiencenetwork")) {
                // Requested only when not yet loaded, Facebook is enabled and a banner id is set;
                // the view is not stored here, only the manager is given to FacebookAdListener.
                if (!adManager.fbBannerLoaded && AdManager.facebookEnabled == 1 && !AdManager.fbBannerId.isEmpty()) {
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(AdManager.context, AdManager.fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(new FacebookAdListener(adManager)).build());
                }
                adManager.loadFacebookBanner();
                adManager.loadFacebookInterstitial();
                // Same cap as the AdMob branch: the NativeAdsManager asks for five ads only while
                // fewer than 15 Facebook native ads are cached.
                if (AdManager.fbNativeAds.size() < 15 && AdManager.facebookEnabled == 1 && !AdManager.fbNativeManagerId.isEmpty()) {
                    NativeAdsManager manager = new NativeAdsManager(AdManager.context, AdManager.fbNativeManagerId, 5);
                    manager.setListener(new NativeAdsListener(manager));
                    manager.loadAds();
                }
            }
        }
        // Reorders both cached native ad lists in place, so their order no longer follows load
        // order.
        Collections.shuffle(AdManager.fbNativeAds);
        Collections.shuffle(AdManager.admobNativeAds);
        // splashMode 1 waits 4 s before the referrer starter only when both AdMob and its banner
        // are enabled. splashMode 1 with either flag off falls to the final branch with a 2 s
        // delay, as does any splashMode other than 0 or 1.
        if (AdManager.admobEnabled == 1 && AdManager.admobBannerEnabled == 1 && AdManager.splashMode == 1) {
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new InstallReferrerStarter(screen, 0), 4000L);
        } else if (AdManager.splashMode == 0) {
            vf_open_app_manager svcVfOpenAppManager = Downloader.appOpenManager;
            // ConsentRequestHandler is the continuation each branch below leads to: it is passed
            // to the ad manager or runnable, or invoked directly through scheduleConsentCheck.
            ConsentRequestHandler consentRequestHandlerRef = new ConsentRequestHandler(screen);
            if (AdManager.splashSequence.isEmpty()) {
                // With no sequence configured, an AdMob splash unit takes priority, then a splash
                // image after a 2 s delay, and otherwise consent is checked at once.
                if (AdManager.splashAdsEnabled == 1 && AdManager.admobEnabled == 1 && !AdManager.splashUnitId.equalsIgnoreCase("")) {
                    svcVfOpenAppManager.loadAndShowAd(screen, consentRequestHandlerRef);
                } else if (AdManager.splashAdsEnabled == 1 && AdManager.splashImageEnabled == 1 && !AdManager.splashConfig.optString("image").equalsIgnoreCase("")) {
                    new Handler().postDelayed(new AppManagerRunnable(svcVfOpenAppManager, consentRequestHandlerRef, 0), 2000L);
                } else {
                    consentRequestHandlerRef.scheduleConsentCheck();
                }
            } else if (AdManager.splashAdsEnabled == 1) {
                // The fifth comma-separated entry picks the route: "a,b,c,d,C" gives the delayed
                // runnable. The string must split into at least five entries, or indexing throws
                // ArrayIndexOutOfBoundsException.
                String[] sequence = AdManager.splashSequence.split(",");
                if (sequence[4].equalsIgnoreCase("A")) {
                    svcVfOpenAppManager.loadAndShowAd(screen, consentRequestHandlerRef);
                } else if (sequence[4].equalsIgnoreCase("C")) {
                    new Handler().postDelayed(new AppManagerRunnable(svcVfOpenAppManager, consentRequestHandlerRef, 1), 2000L);
                } else {
                    consentRequestHandlerRef.scheduleConsentCheck();
                }
            } else {
                consentRequestHandlerRef.scheduleConsentCheck();
            }
        } else {
            new Handler().postDelayed(new InstallReferrerStarter(screen, 1), 2000L);
        }
    }

    /**
     * Asks this screen's AdManager to show an interstitial with the configured request type,
     * rewarded id and app-open id, passing an AdCallback built from the screen as the callback.
     */
    public static void fetchConfig(Splacescreen screen) {
        AdManager.getInstance(screen).showInterstitial(new AdCallback(screen, 20), AdManager.adRequestType, AdManager.rewardedAdId, AdManager.appOpenAdUnitId);
    }

    /**
     * Builds and loads the consent form. A missing form is reported through onFormLoadFailure as error
     * code 3 instead of throwing.
     */
    public final void requestConsentForm() {
        // Two separate handler instances bound to this screen act as the success and failure
        // listeners passed to load.
        ConsentRequestHandler onSuccess = new ConsentRequestHandler(this);
        ConsentRequestHandler onFailure = new ConsentRequestHandler(this);
        // The loader is resolved before the thread check, so a call off the main thread still
        // resolves it before throwing IllegalStateException.
        ConsentFormLoader formLoader = (ConsentFormLoader) ((LazyProvider) ConsentComponent.get(this).formLoaderProvider).get();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // A null formRef leads straight to the failure callback, without touching the builder.
        ConsentFormData formData = (ConsentFormData) formLoader.formRef.get();
        if (formData == null) {
            onFailure.onFormLoadFailure(new ConsentError(3, "No available form can be built.").build());
        } else {
            // The builder receives the form data before the load task is taken from a container
            // built on its component, and that task is started with the two handlers.
            ConsentFormBuilder formBuilder = formLoader.builderProvider.get();
            formBuilder.formData = formData;
            ((FormLoadTask) ((LazyProvider) new FormLoadContainer((ConsentComponent) formBuilder.component, formData).loadTask).get()).load(onSuccess, onFailure);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splacescreen);
        // A true "swi" flag passes 2 to setNightMode and any other result passes 1, before the
        // layout is shown to the user.
        if (AppSettings.getBoolean(this, "swi")) {
            AppState.setNightMode(2);
        } else {
            AppState.setNightMode(1);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        String androidIdHash = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(androidId.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                String hexString = Integer.toHexString(digest[i] & 255);
                while (hexString.length() < 2) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            androidIdHash = sb.toString();
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
        }
        androidIdHash.toUpperCase();
        // With developer options on, a dialog is shown and onCreate stops, so prefs, root checks
        // and the onward flow never run.
        if ((Settings.Secure.getInt(getContentResolver(), "development_settings_enabled", 0) == 1)) {
            Downloader.showDeveloperDialog(this);
            return;
        }
        // Must be set before openScreenOnce runs, since it reads and writes the per-screen
        // counters through AdManager.prefs.
        AdManager.prefs = getSharedPreferences(getPackageName(), 0);
        if (!Downloader.isNetworkAvailable(this)) {
            Downloader.showNoInternetDialog(this);
            return;
        }
        // --- Root detection ---
        boolean hasPlayStore = false;
        // Root scoring starts by looking for a Play Store package; a device lacking both package
        // names is marked rooted with no further checks.
        for (PackageInfo pkg : getApplicationContext().getPackageManager().getInstalledPackages(8192)) {
            if (pkg.packageName.equals("com.google.market") || pkg.packageName.equals("com.android.vending")) {
                hasPlayStore = true;
                break;
            }
        }
        if (!hasPlayStore) {
            rooted = 1;
        } else {
            RootDetector rootDetector = new RootDetector(getApplicationContext());
            boolean isRooted = true;
            // The deeper checks run only when no listed root or root-hiding package is installed
            // and no su binary is found; any hit leaves isRooted at its initial true.
            if (!rootDetector.anyPackageInstalled(new ArrayList<>(Arrays.asList(RootCheckLists.rootPackages)))
                    && !rootDetector.anyPackageInstalled(new ArrayList<>(Arrays.asList(RootCheckLists.rootHidingPackages)))
                    && !RootDetector.binaryExists("su")) {
                HashMap<String, String> buildProps = new HashMap<>();
                buildProps.put("ro.debuggable", "1");
                buildProps.put("ro.secure", "0");
                // From here isRooted starts false, and each later stage runs only while no earlier
                // one has set it.
                isRooted = false;
                Process p = null;
                try {
                    p = Runtime.getRuntime().exec("getprop");
                    InputStream is = p.getInputStream();
                    // The "\A" delimiter makes Scanner return the whole output as one token. Empty
                    // output makes next() throw NoSuchElementException, which the catch handles
                    // like an I/O failure, leaving isRooted unchanged.
                    String[] lines = is != null ? new Scanner(is).useDelimiter("\\A").next().split("\n") : null;
                    if (lines != null) {
                        for (String line : lines) {
                            for (String key : buildProps.keySet()) {
                                // A line counts when it contains the key and the text
                                // PathUtils.concat builds from "[", the value and "]". contains is
                                // a substring test, so a longer property name holding the key also
                                // matches, and each match is logged.
                                if (line.contains(key)) {
                                    String val = PathUtils.concat("[", buildProps.get(key), "]");
                                    if (line.contains(val)) {
                                        TypeUtils.log(key + " = " + val + " detected!");
                                        isRooted = true;
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException | NoSuchElementException ex) {
                    ex.printStackTrace();
                } finally {
                    // The process is destroyed whether reading succeeded or threw.
                    if (p != null) p.destroy();
                }
                if (!isRooted) {
                    try {
                        p = Runtime.getRuntime().exec("mount");
                        InputStream is = p.getInputStream();
                        String[] lines = is != null ? new Scanner(is).useDelimiter("\\A").next().split("\n") : null;
                        if (lines != null) {
                            for (String line : lines) {
                                // Lines are split on single spaces: "dev on /system type ext4
                                // (rw,seclabel)" gives mount point "/system" at index 2 and
                                // "(rw,seclabel)" at index 5. Lines with fewer than six fields are
                                // logged and skipped.
                                String[] parts = line.split(" ");
                                if (parts.length < 6) {
                                    TypeUtils.logError("Error formatting mount line: " + line);
                                } else {
                                    String mountPoint = parts[2];
                                    String permissions = parts[5];
                                    // Only mount points listed in RootCheckLists.mountPoints are
                                    // inspected, compared case-insensitively; the brackets are
                                    // stripped before the permissions are split on commas.
                                    for (String path : RootCheckLists.mountPoints) {
                                        if (mountPoint.equalsIgnoreCase(path)) {
                                            permissions = permissions.replace("(", "").replace(")", "");
                                            for (String perm : permissions.split(",")) {
                                                if (perm.equalsIgnoreCase("rw")) {
                                                    TypeUtils.log(path + " path is mounted with rw permissions! " + line);
                                                    isRooted = true;
                                                    // break leaves only the permission loop, so the
                                                    // remaining mount points and lines are still scanned
                                                    // and logged.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (IOException | NoSuchElementException ex) {
                        ex.printStackTrace();
                    } finally {
                        if (p != null) p.destroy();
                    }
                    if (!isRooted) {
                        // A build whose tags contain test-keys counts as rooted.
                        String buildTags = Build.TAGS;
                        if (buildTags != null && buildTags.contains("test-keys")) {
                            isRooted = true;
                        }
                        if (!isRooted) {
                            p = null;
                            try {
                                // If "which su" prints any line, su is on the path; any failure is
                                // swallowed and leaves isRooted false.
                                p = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                isRooted = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine() != null;
                            } catch (Throwable t) {
                            } finally {
                                if (p != null) p.destroy();
                            }
                            if (!isRooted) {
                                // The native check runs only if RootBeer's library loaded. Each
                                // candidate path is a RootCheckLists prefix followed by "su", and
                                // a result above 0 from checkForRoot marks the device.
                                if (new RootBeerNative().wasNativeLibraryLoaded()) {
                                    String[] prefixes = RootCheckLists.getSuPathPrefixes();
                                    String[] paths = new String[prefixes.length];
                                    for (int i = 0; i < paths.length; i++) {
                                        paths[i] = PathUtils.buildString(new StringBuilder(), prefixes[i], "su");
                                    }
                                    RootBeerNative native_ = new RootBeerNative();
                                    try {
                                        native_.setLogDebugMessages(rootDetector.loggingEnabled);
                                        if (native_.checkForRoot(paths) > 0) {
                                            isRooted = true;
                                        }
                                    } catch (UnsatisfiedLinkError ignored) {
                                    }
                                } else {
                                    TypeUtils.logError("We could not load the native library to test for root");
                                }
                                // A magisk binary is the last check in the chain.
                                if (!isRooted && RootDetector.binaryExists("magisk")) {
                                    isRooted = true;
                                }
                            }
                        }
                    }
                }
            }
            if (isRooted) {
                rooted = 1;
            } else {
                // Fallback when every check above passed: if any of these eight directories holds
                // a file named su, rooted is still set to 1.
                String[] suPaths = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
                boolean suFound = false;
                for (String base : suPaths) {
                    if (new File(base + "su").exists()) {
                        suFound = true;
                        break;
                    }
                }
                rooted = suFound ? 1 : 0;
            }
        }
        // --- ADB enabled check ---
        adbEnabled = Settings.Secure.getInt(getApplicationContext().getContentResolver(), "adb_enabled", 0) == 1 ? 1 : 0;
        // --- Flow ---
        if (Downloader.prefs.getString("installReferrer", "").equalsIgnoreCase("")) {
            // An empty or missing installReferrer value sends launch through the referrer starter
            // on one background thread. shutdown lets the submitted task finish but accepts no new
            // work.
            ExecutorService referrerExecutor = Executors.newSingleThreadExecutor();
            referrerExecutor.execute(new InstallReferrerStarter(this, new InstallReferrerClient(this, 2)));
            referrerExecutor.shutdown();
        } else if (Downloader.prefs.getString("app_feedData", "").equalsIgnoreCase("")) {
            // With a referrer stored but no cached feed data, an online device starts the feed
            // download and returns; offline goes straight to openNextScreen.
            if (Downloader.isNetworkAvailable(this)) {
                new FeedLoadTask(this).execute(new String[0]);
                return;
            }
            openNextScreen();
        } else {
            if (Downloader.isNetworkAvailable(this)) {
                // With cached feed data, an online device hands that cached string to
                // BackgroundTask; offline skips it and opens the next screen.
                new BackgroundTask(this, Downloader.prefs.getString("app_feedData", ""), 3).execute(new String[0]);
                return;
            }
            openNextScreen();
        }
    }

    /**
     * Maps screenIndex to a destination. 0 and any value outside 1 to 5 open MainActivity with
     * transitions disabled and finish this activity; 1 to 5 each go through openScreenOnce with
     * their own counter key.
     */
    public final void openNextScreen() {
        if (AdManager.screenIndex == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            overridePendingTransition(0, 0);
            startActivity(intent);
            finish();
        } else if (AdManager.screenIndex == 1) {
            // Each index uses a distinct counter key, so every screen's show count is tracked
            // separately.
            openScreenOnce(Searchbrowsers.class, "screen_fifth_count");
        } else if (AdManager.screenIndex == 2) {
            openScreenOnce(SelectAge.class, "screen_four_count");
        } else if (AdManager.screenIndex == 3) {
            openScreenOnce(SocialMedia.class, "screen_third_count");
        } else if (AdManager.screenIndex == 4) {
            openScreenOnce(SearchEngine.class, "screen_two_count");
        } else if (AdManager.screenIndex == 5) {
            openScreenOnce(Select_Region.class, "screen_one_count");
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            overridePendingTransition(0, 0);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Chooses between the given screen and MainActivity from screenOpenMode and the counter stored
     * under key. Mode 0 always opens the screen and leaves the counter alone. Mode 1 opens it only
     * while the counter is 0, then MainActivity on every later launch. For a mode outside 0 to 3
     * no activity is started, yet finishAffinity still runs.
     */
    public final void openScreenOnce(Class<?> screen, String key) {
        int count = AdManager.prefs.getInt(key, 0);
        if (AdManager.screenOpenMode == 0) {
            startActivity(new Intent(this, screen));
        } else if (AdManager.screenOpenMode == 1) {
            if (count == 0) {
                AdManager.prefs.edit().putInt(key, count + 1).apply();
                startActivity(new Intent(this, screen));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } else if (AdManager.screenOpenMode == 2) {
            // Mode 2 counts 0 to screen (1), 1 to MainActivity (2), and 2 or more to screen with a
            // reset to 1, so launches run screen, main, screen, main.
            if (count == 0) {
                AdManager.prefs.edit().putInt(key, count + 1).apply();
                startActivity(new Intent(this, screen));
            } else if (count == 1) {
                AdManager.prefs.edit().putInt(key, count + 1).apply();
                startActivity(new Intent(this, MainActivity.class));
            } else {
                AdManager.prefs.edit().putInt(key, 1).apply();
                startActivity(new Intent(this, screen));
            }
        } else if (AdManager.screenOpenMode == 3) {
            // Mode 3 counts 0 to screen (1), 1 to main (2), 2 to main (3), and 3 or more to screen
            // with a reset to 0. Because 0 shows the screen again, launches run screen, main,
            // main, screen, screen, main, main.
            if (count == 0) {
                AdManager.prefs.edit().putInt(key, count + 1).apply();
                startActivity(new Intent(this, screen));
            } else if (count == 1 || count == 2) {
                AdManager.prefs.edit().putInt(key, count + 1).apply();
                startActivity(new Intent(this, MainActivity.class));
            } else {
                AdManager.prefs.edit().putInt(key, 0).apply();
                startActivity(new Intent(this, screen));
            }
        }
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so Back from the started activity does not return to the splash.
        finishAffinity();
    }
}
