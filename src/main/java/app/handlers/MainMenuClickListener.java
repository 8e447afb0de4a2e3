/*
 * Routes taps in MainActivity's menu and drawer through one listener, with the mode chosen at
 * construction picking the action. Several modes only show an interstitial and pass AdManager a
 * CallbackDispatcher, ScreenChangeAction or DeferredAction that carries this listener and a
 * numeric code. Other modes request storage permissions, share the store link, clear cached data
 * and logins, reset stored consent or open the store page. The share modes set
 * AdManager.skipNextAppOpen before starting the chooser.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import app.util.Permissions;
import app.browser.CustomTab;
import app.settings.AppSettings;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.MainActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.io.File;
import java.util.HashSet;

import app.browser.TabIntentBuilder;
import consent.ConsentComponent;
import consent.ConsentState;
import consent.ConsentStorage;
import consent.LazyProvider;
import app.common.DeferredAction;
import app.measurement.CallbackDispatcher;
import app.ads.AdManager;
import app.download.DownloadActionTask;
import app.instagram.net.PrefsStore;
import app.facebook.CookieStore;
import app.util.StoragePermissions;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    private final int mode;

    public MainMenuClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Raised before leaving for the share chooser; FullScreenAdCallback clears it
                // again when an app-open ad it manages is dismissed.
                AdManager.skipNextAppOpen = true;
                Intent intent0 = new Intent(android.content.Intent.ACTION_SEND);
                intent0.setType("text/plain");
                intent0.putExtra(Intent.EXTRA_SUBJECT, "Video Downloader");
                String url0 = "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader\n\n";
                intent0.putExtra(Intent.EXTRA_TEXT, url0);
                // The chooser makes the system show its app picker every time instead of a
                // remembered default.
                Intent chooser0 = Intent.createChooser(intent0, "choose one");
                activity.startActivity(chooser0);
                break;
            case 1:
                // The dispatcher, built with code 24, is passed to showInterstitial as its
                // callback; the modes using codes 25, 27 and 28 follow the same pattern.
                CallbackDispatcher dispatcher0 = new CallbackDispatcher(this, 24);
                AdManager.getInstance(activity).showInterstitial(dispatcher0, AdManager.primaryAdSetting, AdManager.secondaryAdSetting, AdManager.fallbackAdSetting);
                break;
            case 2:
                // Requests the storage permissions returned for this device and passes a
                // DownloadActionTask with code 4 as the request's task; mode 5 does the same with
                // code 5.
                String[] arr0 = StoragePermissions.requiredPermissions();
                DownloadActionTask task0 = new DownloadActionTask(this, 4);
                Permissions.request(activity, arr0, null, task0);
                break;
            case 3:
                // Opens the drawer view found by id rather than by gravity.
                DrawerLayout layout = activity.drawerLayout;
                View drawer = activity.findViewById(R.id.drawerview);
                // Throws rather than doing nothing when the layout has no drawer view,
                // so a layout change shows up at once.
                if (drawer == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity LEFT");
                }
                layout.openDrawer(drawer);
                break;
            case 4:
                CallbackDispatcher dispatcher1 = new CallbackDispatcher(this, 25);
                AdManager.getInstance(activity).showInterstitial(dispatcher1, AdManager.primaryAdSetting, AdManager.secondaryAdSetting, AdManager.fallbackAdSetting);
                break;
            case 5:
                String[] arr1 = StoragePermissions.requiredPermissions();
                DownloadActionTask task1 = new DownloadActionTask(this, 5);
                Permissions.request(activity, arr1, null, task1);
                break;
            case 6:
                // ScreenChangeAction codes 2, 3 and 4 are used by modes 6, 8 and 16 in the same
                // way.
                ScreenChangeAction decorator6 = new ScreenChangeAction(this, 2);
                AdManager.getInstance(activity).showInterstitial(decorator6, AdManager.primaryAdSetting, AdManager.secondaryAdSetting, AdManager.fallbackAdSetting);
                break;
            case 7:
                CallbackDispatcher dispatcher7 = new CallbackDispatcher(this, 27);
                AdManager.getInstance(activity).showInterstitial(dispatcher7, AdManager.primaryAdSetting, AdManager.secondaryAdSetting, AdManager.fallbackAdSetting);
                break;
            case 8:
                ScreenChangeAction decorator8 = new ScreenChangeAction(this, 3);
                AdManager.getInstance(activity).showInterstitial(decorator8, AdManager.primaryAdSetting, AdManager.secondaryAdSetting, AdManager.fallbackAdSetting);
                break;
            case 9:
                MainActivity mainActivity7 = activity;
                // Deletes the direct children of the cache directory and refreshes the size
                // display only when the directory exists; File.delete removes a subdirectory only
                // if it is already empty.
                File file7 = mainActivity7.getCacheDir();
                if (file7.exists()) {
                    File[] children7 = file7.listFiles();
                    for (File child : children7) {
                        child.delete();
                    }
                    mainActivity7.updateCacheSize();
                }
                // The label is set to "0 bytes" whether or not the directory existed.
                mainActivity7.appCacheText.setText("0 bytes");
                AppSettings.putBoolean(mainActivity7, "switcache", true);
                // Blanks the cookie, csrf, session and user entries before calling clear on the
                // same store.
                PrefsStore.getInstance(mainActivity7).putString("Cookies", "");
                PrefsStore.getInstance(mainActivity7).putString("csrf", "");
                PrefsStore.getInstance(mainActivity7).putString("session_id", "");
                PrefsStore.getInstance(mainActivity7).putString("user_id", "");
                PrefsStore.getInstance(mainActivity7).clear();
                // Each edit is applied on its own, emptying the saved cookies and setting the
                // login flag to false.
                CookieStore.getInstance(mainActivity7).prefs.edit().putString("Cookies", "").apply();
                CookieStore.getInstance(mainActivity7).prefs.edit().putBoolean("facebook_login", false).apply();
                break;
            case 10:
                DeferredAction callback5 = new DeferredAction(this, 29);
                AdManager.getInstance(activity).showInterstitial(callback5, AdManager.primaryAdSetting, AdManager.secondaryAdSetting, AdManager.fallbackAdSetting);
                break;
            case 11:
                CallbackDispatcher dispatcher9 = new CallbackDispatcher(this, 28);
                AdManager.getInstance(activity).showInterstitial(dispatcher9, AdManager.primaryAdSetting, AdManager.secondaryAdSetting, AdManager.fallbackAdSetting);
                break;
            case 12:
                Context ctx10 = activity;
                String url10 = AdManager.customTabUrl;
                // An empty custom tab URL makes this mode do nothing; any failure building or
                // launching the tab is only printed, with no fallback.
                if (url10.equals("")) {
                } else {
                    try {
                        TabIntentBuilder builder10 = new TabIntentBuilder();
                        builder10.setToolbarColor(Color.parseColor(ctx10.getString(R.color.white)));
                        builder10.applyDefaults();
                        CustomTab intent10 = builder10.build();
                        ((Intent) intent10.z).setPackage("com.android.chrome");
                        ((Intent) intent10.z).setFlags(1879048192);
                        intent10.g(ctx10, Uri.parse(url10));
                    } catch (Exception ex10) {
                        ex10.printStackTrace();
                    }
                }
                break;
            case 13:
                MainActivity act11 = activity;
                // Resets stored consent. It hides the consent layout, stores IABTCF_gdprApplies as
                // false and drops the loaded form. It deletes every key the storage recorded,
                // along with its stored info, status and type, allows a new request, and then
                // confirms with a toast.
                act11.consentLayout.setVisibility(View.GONE);
                Context appCtx11 = act11.getApplicationContext();
                AppSettings.putBoolean(appCtx11, "IABTCF_gdprApplies", false);
                // consentInfoProvider is resolved lazily; get returns the ConsentState whose
                // loader, storage and lock are used below.
                LazyProvider ctx11 = (LazyProvider) ConsentComponent.get(act11).consentInfoProvider;
                ConsentState form11 = (ConsentState) ctx11.get();
                form11.formLoader.formRef.set(null);
                ConsentStorage info11 = form11.storage;
                HashSet set11 = info11.storedKeys;
                // Keys are removed from storage before the tracking set is emptied, since the set
                // is what names them.
                ConsentStorage.removeKeys(info11.context, set11);
                set11.clear();
                info11.preferences.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
                Object lock11 = form11.lock;
                // requested is changed only while holding the state's lock object.
                synchronized (lock11) {
                    form11.requested = false;
                }
                MainActivity ctx211 = act11;
                String msg11 = ctx211.getString(R.string.consent_reset);
                Toast.makeText(ctx211, msg11, Toast.LENGTH_SHORT).show();
                break;
            case 14:
                MainActivity act12 = activity;
                // Modes 14 and 15 both open the store page through the same static helper.
                MainActivity.openAppStore(act12);
                break;
            case 15:
                MainActivity act14 = activity;
                MainActivity.openAppStore(act14);
                break;
            case 16:
                ScreenChangeAction decorator16 = new ScreenChangeAction(this, 4);
                AdManager.getInstance(activity).showInterstitial(decorator16, AdManager.primaryAdSetting, AdManager.secondaryAdSetting, AdManager.fallbackAdSetting);
                break;
            default:
                // Default repeats mode 0 with the same share text and chooser, so any unlisted
                // mode shares the app.
                AdManager.skipNextAppOpen = true;
                Intent intent17 = new Intent(android.content.Intent.ACTION_SEND);
                intent17.setType("text/plain");
                intent17.putExtra(Intent.EXTRA_SUBJECT, "Video Downloader");
                String url17 = "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader\n\n";
                intent17.putExtra(Intent.EXTRA_TEXT, url17);
                Intent chooser17 = Intent.createChooser(intent17, "choose one");
                activity.startActivity(chooser17);
        }
    }
}
