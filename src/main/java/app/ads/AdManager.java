/*
 * Keeps every ad and config setting in static fields shared across the app, plus one lazily
 * created instance that holds the loaded ads. loadConfig reads the server JSON key by key:
 * setGroup fans a group key out to each of its fields, and setField writes one public static field
 * by reflection after converting the value to the field's type. Remaining app_ keys go to prefs.
 * Show calls park their callback in pendingCallback, and continueAfterAd runs it once the ad
 * closes. The contexts are set through getInstance, get or setupAdContext, and loads and openUrl
 * use them.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;

import app.config.ConfigCallback;

/**
 * The app's ad and remote-config manager. loadConfig fills the static config fields from the server's JSON, whose keys
 * are the field names below (a key of GROUPS sets every field of its group: the screens read one setting under
 * several names). The show calls run the given callback once the ad closes, or at once when no ad is loaded.
 */
public class AdManager {

    /**
     * Created on the first getInstance call and kept in this static field; every later call
     * returns the same object.
     */
    private static AdManager instance;

    // The current context, under the three names the screens read it by.
    public static Context context;
    /**
     * Replaced only when an Activity arrives, so after a non-Activity context is set it may still
     * point at an earlier activity.
     */
    public static Activity activity;
    public static Context activityContext;
    /**
     * loadConfig stores app_ keys only while this is set.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences adPrefs;

    // Set before the app sends the user out (share, rate, custom tab); the next app-open ad is skipped.
    public static boolean skipNextAppOpen;

    // Master switches, 1 = on.
    public static int adsEnabled, admobEnabled, facebookEnabled, admobBannerEnabled, appOpenEnabled, customAdEnabled,
            customAdMode, rewardedEnabled, splashAdsEnabled, splashImageEnabled, splashMode, adIdMode;
    public static String splashSequence = "", appOpenOrder = "", admobIdList = "", facebookIdList = "";

    // Ad unit ids.
    public static String admobBannerUnitId = "", admobNativeUnitId = "", fbBannerId = "", fbNativeManagerId = "",
            bannerIdMain = "", bannerIdAlt = "", bannerIdSmart = "", rewardedAdId = "", rewardedPlacementId = "",
            interstitialAdId = "", interstitialId = "", rewardedInterstitialAdId = "", nativeAdUnitId = "",
            fbNativeAdUnitId = "", appOpenAdUnitId = "", splashUnitId = "", facebookAppId = "",
            facebookClientToken = "", adRequestType = "";

    /**
     * Filled by NativeAdFactory and NativeAdsListener. showNative reads the first entry without
     * removing it, so the same cached ad serves every slot until the list changes.
     */
    public static ArrayList<NativeAd> admobNativeAds = new ArrayList<>();
    public static ArrayList<com.facebook.ads.NativeAd> fbNativeAds = new ArrayList<>();

    // The custom ad (a JSON object of comma lists) and its button colour.
    public static JSONObject customAdData = new JSONObject();
    /**
     * Set together with customAdData by the customAdData group. A JSONObject value leaves both
     * fields holding that same instance, while a string is parsed separately for each.
     */
    public static JSONObject splashConfig = new JSONObject();
    /**
     * The customAdButtonColor group writes the same text into buttonColor.
     */
    public static String customAdButtonColor = "", buttonColor = "";

    // Screens and features.
    public static int screenIndex, screenOpenMode, browserEnabled, instaStoryEnabled, webEnabled, gameEnabled,
            showInstagram, showFacebook, showWhatsapp, showBusinessWhatsapp, showLinkedin, showSearch, browserListStatus;
    public static String webIconUrl = "", webTitle = "", storeUrl = "", customTabUrl = "", privacyUrl = "",
            privacyPolicyUrl = "";
    /**
     * Filled only from a JSON array whose items give name, icon and url; through optString, a
     * missing key becomes an empty string.
     */
    public static ArrayList<SiteItem> webSites = new ArrayList<>();
    public static ArrayList<SiteItem> browserSites = new ArrayList<>();

    // Remote endpoints, and whether they come encoded (1).
    public static String storyApiPath = "", storiesUrl = "", userInfoUrl = "", userSearchUrl = "", storiesEndpoint = "",
            storyBaseUrl = "", adsKey = "", encodedKey = "", framesUrl = "", dpCategoriesUrl = "",
            frameImageBaseUrl = "", n1 = "", m1 = "", o1 = "";
    /**
     * Set by the urlEncoded group: each field is parsed from the same value, so all of them end up
     * equal when set that way.
     */
    public static int storyApiEncoding, urlEncoding, endpointMode, storyUrlEncoding, adsMode, keyMode,
            urlEncryptionMode, T0;

    // The interstitial setting: its type (click or back), its unit and its backup, under each screen's names.
    public static String clickAdUnit = "", backAdUnit = "", clickInterstitialType = "", backInterstitialType = "",
            primaryAdSetting = "", interstitialMode = "", interstitialPrimaryId = "", browserInterstitialId = "",
            backInterstitialId = "", interstitialAdUnit = "", primaryUnit = "", primaryId = "", adPrimaryId = "",
            primaryAdId = "", showDelay = "", p0 = "";
    public static String adUnitId = "", interstitialPrimary = "", secondaryAdSetting = "", interstitialUnitId = "",
            interstitialBackupAdId = "", interstitialSecondaryId = "", interstitialIdAlt = "", interstitialAdNetwork = "",
            interstitialFallbackUnit = "", secondaryUnit = "", secondaryId = "", adSecondaryId = "",
            secondaryAdId = "", retryInterval = "", adEnabled = "", v0 = "";
    public static String adPlacement = "", interstitialSecondary = "", fallbackAdSetting = "", interstitialBackupId = "",
            interstitialAdType = "", interstitialTertiaryId = "", interstitialIdFallback = "", interstitialAdConfig = "",
            tertiaryUnit = "", fallbackId = "", adMode = "", tertiaryAdId = "", timeout = "", adInterval = "", E0 = "";

    // Banners and natives: their unit and backup, and the gate under which a screen asks for one.
    public static String bannerAdId = "", bannerAdUnit = "", bannerPrimary = "", bannerPrimaryId = "", nativeAdId = "",
            nativeAdUnit = "", z0 = "";
    public static String bannerBackupId = "", bannerAdConfig = "", bannerPlacement = "", bannerSecondary = "",
            bannerSecondaryId = "", bannerAdIdFallback = "", nativeAdConfig = "", nativeBackupId = "", G0 = "";
    /**
     * The bannerGate group writes one integer into all of these at once.
     */
    public static int adShowCount, adFrequency, adsLevel, bannerAdLevel, bannerAdLimit, bannerAdState, bannerAdType,
            nativeAdLevel, nativeAdState, nativeAdType, t0;

    // Config keys that set several fields at once.
    static final String[][] GROUPS = {
            {"interstitialType", "clickAdUnit", "backAdUnit", "clickInterstitialType", "backInterstitialType",
                    "primaryAdSetting", "interstitialMode", "interstitialPrimaryId", "browserInterstitialId",
                    "backInterstitialId", "interstitialAdUnit", "primaryUnit", "primaryId", "adPrimaryId",
                    "primaryAdId", "showDelay", "p0"},
            {"interstitialUnit", "adUnitId", "interstitialPrimary", "secondaryAdSetting", "interstitialUnitId",
                    "interstitialBackupAdId", "interstitialSecondaryId", "interstitialIdAlt", "interstitialAdNetwork",
                    "interstitialFallbackUnit", "secondaryUnit", "secondaryId", "adSecondaryId", "secondaryAdId",
                    "retryInterval", "adEnabled", "v0"},
            {"interstitialBackup", "adPlacement", "interstitialSecondary", "fallbackAdSetting", "interstitialBackupId",
                    "interstitialAdType", "interstitialTertiaryId", "interstitialIdFallback", "interstitialAdConfig",
                    "tertiaryUnit", "fallbackId", "adMode", "tertiaryAdId", "timeout", "adInterval", "E0"},
            {"bannerUnit", "bannerAdId", "bannerAdUnit", "bannerPrimary", "bannerPrimaryId", "nativeAdId",
                    "nativeAdUnit", "z0"},
            {"bannerBackup", "bannerBackupId", "bannerAdConfig", "bannerPlacement", "bannerSecondary",
                    "bannerSecondaryId", "bannerAdIdFallback", "nativeAdConfig", "nativeBackupId", "G0"},
            {"bannerGate", "adShowCount", "adFrequency", "adsLevel", "bannerAdLevel", "bannerAdLimit", "bannerAdState",
                    "bannerAdType", "nativeAdLevel", "nativeAdState", "nativeAdType", "t0"},
            {"urlEncoded", "storyApiEncoding", "urlEncoding", "endpointMode", "storyUrlEncoding", "adsMode", "keyMode",
                    "urlEncryptionMode", "T0"},
            {"interstitialAdId", "interstitialAdId", "interstitialId"},
            {"rewardedAdId", "rewardedAdId", "rewardedPlacementId"},
            {"nativeAdUnitId", "nativeAdUnitId", "admobNativeUnitId"},
            {"fbNativeAdUnitId", "fbNativeAdUnitId", "fbNativeManagerId"},
            {"privacyPolicyUrl", "privacyPolicyUrl", "privacyUrl"},
            {"customAdData", "customAdData", "splashConfig"},
            {"customAdButtonColor", "customAdButtonColor", "buttonColor"},
    };

    // Instance state: the ads loaded so far and the ids they load with.
    public String smallBannerId = "", bannerId = "", smartBannerId = "", rewardedId = "", appOpenId = "",
            rewardedInterstitialId = "", nativeId = "", fbNativeId = "", rewardedAdUnitId = "";
    /**
     * loadAdMobBanner creates admobBannerView at most once, and showBanner then moves that same
     * view between containers.
     */
    public AdView admobBannerView, smartBannerView;
    /**
     * showBanner picks a banner from these flags: bannerLoaded or firstAdLoaded selects
     * admobBannerView, and otherwise smartBannerLoaded or secondAdLoaded selects smartBannerView.
     */
    public boolean firstAdLoaded, secondAdLoaded, bannerLoaded, smartBannerLoaded, fbBannerLoaded, facebookAdLoaded,
            facebookNativeAdBaseLoaded, facebookNativeAdLoaded, nativeAdLoaded, cachedNativeAdLoaded, adShowing;
    /**
     * Held until it is shown. showInterstitial clears it before showing, and loadInterstitialAd
     * refuses to load while it is non-null.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Written by RewardedLoadCallback: the loaded ad, or null after a failed load.
     */
    public RewardedInterstitialAd rewardedInterstitial;
    /**
     * showNative prefers nativeAd over the static cache; cachedNativeAd is not read by the code
     * here.
     */
    public NativeAd nativeAd, cachedNativeAd;
    public com.facebook.ads.NativeAdBase facebookNativeAdBase;
    public com.facebook.ads.NativeAd facebookNativeAd;
    /**
     * Replaced by each loadFacebookInterstitial call; showInterstitial tries it before the AdMob
     * interstitial.
     */
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;

    // The callback waiting for a shown ad to close.
    static ActionCallback pendingCallback;

    /**
     * Also refreshes the shared contexts on every call, so passing an activity here makes it the
     * current one for loads and shows.
     */
    public static AdManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new AdManager();
        }
        setContext(ctx);
        return instance;
    }

    public static AdManager get(Activity activity) {
        return getInstance(activity);
    }

    static void setContext(Context ctx) {
        // A null context leaves the previous contexts in place instead of clearing them.
        if (ctx == null) {
            return;
        }
        // After a non-null call, context and activityContext always hold the same value.
        context = ctx;
        activityContext = ctx;
        if (ctx instanceof Activity) {
            activity = (Activity) ctx;
        }
    }

    /**
     * Fills the config from the server's JSON. A key matching a field (or a group of GROUPS) sets it; the other keys
     * ("app_*") are kept in prefs. The callback then goes on with the start-up.
     */
    public void loadConfig(String response, ConfigCallback callback, int versionCode) {
        try {
            JSONObject json = new JSONObject(response);
            // Without prefs no editor is made, so app_ keys are dropped instead of stored.
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                // A group key is tried first, then a single field, and only a key matching neither
                // and starting with app_ is stored. Example: "app_a": 5 is put as an int, "app_b":
                // "x" as a string, and a key such as "foo" is ignored.
                if (!setGroup(key, value) && !setField(key, value) && editor != null && key.startsWith("app_")) {
                    // Only an Integer is stored as an int; any other value, such as a Long or
                    // Double, is stored as its string form.
                    if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                    } else {
                        editor.putString(key, String.valueOf(value));
                    }
                }
            }
            // apply runs only after the loop, so an exception part-way leaves the fields set so
            // far changed but writes none of the prefs.
            if (editor != null) {
                editor.apply();
            }
        } catch (Exception e) {
            // Any failure, such as malformed JSON, a non-numeric int or an unparsable nested
            // object, sends start-up to onReload and skips onSuccess.
            callback.onReload();
            return;
        }
        // Reached only when every key was applied; versionCode is passed on unchanged.
        callback.onSuccess(versionCode);
    }

    /**
     * A group's first entry is the JSON key and the rest are field names, each set to the same
     * value. setField's false results are ignored, so a matched group always counts as handled.
     * Example: "urlEncoded": 1 sets storyApiEncoding, urlEncoding, endpointMode, storyUrlEncoding,
     * adsMode, keyMode, urlEncryptionMode and T0 to 1. Some groups list their key again as a
     * field, so "interstitialAdId": "x" sets both interstitialAdId and interstitialId.
     */
    static boolean setGroup(String key, Object value) throws Exception {
        for (String[] group : GROUPS) {
            if (group[0].equals(key)) {
                for (int i = 1; i < group.length; i++) {
                    setField(group[i], value);
                }
                return true;
            }
        }
        return false;
    }

    static boolean setField(String name, Object value) throws Exception {
        Field field;
        try {
            // getField finds public fields only; an unknown name returns false so loadConfig can
            // try the app_ rule.
            field = AdManager.class.getField(name);
        } catch (NoSuchFieldException e) {
            return false;
        }
        // Instance fields such as bannerId are left alone, because the writes below pass a null
        // target, which only works for static fields.
        if (!Modifier.isStatic(field.getModifiers())) {
            return false;
        }
        Class<?> type = field.getType();
        if (type == int.class) {
            // Accepts numbers or numeric strings: 1 and " 1 " both give 1. A value such as 1.5 or
            // "abc" throws NumberFormatException up to loadConfig, which then calls onReload.
            field.setInt(null, Integer.parseInt(String.valueOf(value).trim()));
        } else if (type == String.class) {
            // Any value becomes text: 5 becomes "5" and a JSON null becomes "null".
            field.set(null, String.valueOf(value));
        } else if (type == JSONObject.class) {
            // A nested object is kept as it is; a string is parsed as JSON, and an unparsable one
            // throws up to loadConfig.
            field.set(null, value instanceof JSONObject ? value : new JSONObject(String.valueOf(value)));
        } else if (type == ArrayList.class && value instanceof JSONArray) {
            ArrayList<SiteItem> sites = new ArrayList<>();
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws if an array item is not an object, which aborts the whole
                // config load.
                JSONObject site = array.getJSONObject(i);
                sites.add(new SiteItem(site.optString("name"), site.optString("icon"), site.optString("url")));
            }
            field.set(null, sites);
        } else {
            // Any other field type reports the key as unset; this is why the static boolean
            // skipNextAppOpen is never set from config.
            return false;
        }
        return true;
    }

    public boolean isPremiumUser() {
        // No billing in this app: every user is a free user.
        return false;
    }

    // --- Interstitials: every name the screens call runs the same step. ---

    public void showInterstitial(ActionCallback callback, Object type, Object unitId, Object backupId) {
        // Facebook's interstitial is tried first, and only when the SDK reports it loaded; its
        // callback then waits in pendingCallback. Only one callback waits at a time, so a second
        // show before the first ad closes replaces the earlier one.
        if (adsEnabled == 1 && facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
            pendingCallback = callback;
            facebookInterstitialAd.show();
        } else if (adsEnabled == 1 && interstitialAd != null && activity != null) {
            pendingCallback = callback;
            InterstitialAd ad = interstitialAd;
            // The field is cleared before showing, so the same ad is never shown twice and
            // loadInterstitialAd, which loads only while the field is null, can fetch the next
            // one.
            interstitialAd = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    continueAfterAd();
                    // On dismissal the waiting callback runs first, then a fresh ad is requested
                    // under interstitialId, the id the interstitialAdId group sets.
                    loadInterstitialAd(interstitialId);
                }
            });
            // Showing needs an Activity, which is why this branch checks activity and the Facebook
            // branch does not.
            ad.show(activity);
        } else {
            // With ads disabled or no ad ready, the callback runs at once instead of waiting.
            callback.onComplete();
        }
    }

    public void showInterstitialAd(ActionCallback callback, Object type, Object unitId, Object backupId) {
        showInterstitial(callback, type, unitId, backupId);
    }

    public void show(ActionCallback callback, Object type, Object unitId, Object backupId) {
        showInterstitial(callback, type, unitId, backupId);
    }

    public void showAd(ActionCallback callback, Object type, Object unitId, Object backupId) {
        showInterstitial(callback, type, unitId, backupId);
    }

    /**
     * Runs the callback that waited for the ad that just closed.
     */
    public static void continueAfterAd() {
        ActionCallback callback = pendingCallback;
        // The field is cleared before the callback runs, so a callback that starts another ad can
        // park a new one without this call wiping it. A call with nothing waiting does nothing.
        pendingCallback = null;
        if (callback != null) {
            callback.onComplete();
        }
    }

    // --- Banners and natives: a loaded banner goes into the container, else the space is hidden. ---

    public void showBanner(ViewGroup container, TextView placeholder, Object unitId, Object backupId) {
        // The AdMob banner wins when bannerLoaded or firstAdLoaded is set; otherwise the smart
        // banner is used if its flags are set, or no banner at all.
        AdView banner = bannerLoaded || firstAdLoaded ? admobBannerView : smartBannerLoaded || secondAdLoaded ? smartBannerView : null;
        if (adsEnabled == 1 && banner != null && container != null) {
            // A view can have only one parent, so the banner is detached from the container that
            // last showed it before being added here; addView would otherwise throw.
            if (banner.getParent() instanceof ViewGroup) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            // Earlier content is removed so the slot holds only the banner.
            container.removeAllViews();
            container.addView(banner);
            container.setVisibility(View.VISIBLE);
        } else if (container != null) {
            // With no banner or ads turned off, the slot collapses with GONE and takes no space.
            container.setVisibility(View.GONE);
        }
        if (placeholder != null) {
            // The placeholder is hidden on both paths, whether or not a banner was shown.
            placeholder.setVisibility(View.GONE);
        }
    }

    public void showBannerAd(ViewGroup container, TextView placeholder, Object unitId, Object backupId) {
        showBanner(container, placeholder, unitId, backupId);
    }

    public void loadBanner(ViewGroup container, TextView placeholder, Object unitId, Object backupId) {
        showBanner(container, placeholder, unitId, backupId);
    }

    public void showNativeBanner(ViewGroup container, TextView placeholder, Object unitId, Object backupId) {
        showNative(container, placeholder, unitId, backupId);
    }

    public void showNativeAd(ViewGroup container, TextView placeholder, Object unitId, Object backupId) {
        showNative(container, placeholder, unitId, backupId);
    }

    /**
     * Renders the held native ad into the slot: the last one loaded, else the first of the cache (AdMob before
     * Facebook). With none held, the slot and its placeholder hide.
     */
    public void showNative(ViewGroup container, TextView placeholder, Object unitId, Object backupId) {
        // Example: with nativeAd null and two cached AdMob ads, the first cached ad is rendered
        // and stays in the list; the Facebook ad is picked the same way.
        NativeAd admobAd = nativeAd != null ? nativeAd : admobNativeAds.isEmpty() ? null : admobNativeAds.get(0);
        com.facebook.ads.NativeAd fbAd = facebookNativeAd != null ? facebookNativeAd : fbNativeAds.isEmpty() ? null : fbNativeAds.get(0);
        if (container != null && (admobAd != null || fbAd != null)) {
            // When both networks have an ad, AdMob's is rendered and the Facebook ad is left
            // unused.
            if (admobAd != null) {
                new NativeAdRenderer(activity).renderAdMobNativeAd(admobAd, container);
            } else {
                new NativeAdRenderer(activity).renderFacebookNativeAd(fbAd, container);
            }
            if (placeholder != null) {
                placeholder.setVisibility(View.GONE);
            }
            return;
        }
        // With no ad the slot collapses, and the placeholder is hidden on this path too.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out and redraws a card whose ad content changed (posted by CardUpdater).
     */
    public static void refreshCard(CardView card) {
        // requestLayout remeasures for the new content and invalidate redraws it.
        card.requestLayout();
        card.invalidate();
    }

    // --- Loads made at start-up. ---

    public void setupAdContext(Context ctx) {
        // The same context refresh as getInstance, without returning the instance.
        setContext(ctx);
    }

    public void loadAdMobBanner() {
        // The null check keeps repeated calls from making a second banner view; bannerId is the
        // instance field, and while it is empty no load starts.
        if (admobEnabled == 1 && !bannerId.isEmpty() && admobBannerView == null) {
            admobBannerView = new AdView(context);
            admobBannerView.setAdUnitId(bannerId);
            admobBannerView.setAdListener(new AdMobListener(this, 0));
            admobBannerView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void loadInterstitialAd(String unitId) {
        // Nothing loads while an earlier interstitial is still held; showInterstitial clears it,
        // so the reload after dismissal goes through.
        if (admobEnabled == 1 && unitId != null && !unitId.isEmpty() && interstitialAd == null) {
            InterstitialAd.load(context, unitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        }
    }

    public void loadRewardedAd(String unitId) {
        // The unit id is recorded even if the load then fails. There is no guard, so each call
        // starts a new load and the result that arrives last decides rewardedAd.
        rewardedAdUnitId = unitId;
        RewardedAd.load(context, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load clears rewardedAd, so an ad from an earlier load is not kept.
                rewardedAd = null;
            }
        });
    }

    public void loadAppOpenAd(String unitId) {
        // The id is stored first, and the load is then left to Downloader.appOpenManager; while
        // that manager is null, only the id is recorded.
        appOpenId = unitId;
        if (Downloader.appOpenManager != null) {
            Downloader.appOpenManager.loadAd();
        }
    }

    public void loadFacebookBanner() {
        // Loads only with Facebook enabled, a non-empty fbBannerId and fbBannerLoaded still false.
        if (facebookEnabled == 1 && !fbBannerId.isEmpty() && !fbBannerLoaded) {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new FacebookAdListener(this)).build());
        }
    }

    public void loadFacebookInterstitial() {
        // Each call creates a new Facebook interstitial under interstitialId, replacing the one
        // held before.
        if (facebookEnabled == 1 && !interstitialId.isEmpty()) {
            facebookInterstitialAd = new com.facebook.ads.InterstitialAd(context, interstitialId);
            facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig()
                    .withAdListener(new InterstitialDismissListener(this)).build());
        }
    }

    /**
     * Opens a link outside the app when a custom tab can't.
     */
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity,
        // which activityContext can be.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        skipNextAppOpen = true;
        // activityContext must have been set through getInstance, get or setupAdContext first,
        // because it is used here without a null check.
        activityContext.startActivity(intent);
    }
}
