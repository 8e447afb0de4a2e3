/*
 * Robolectric tests of app start-up through the splash screen, run against run.backend, which
 * records every request as text. One test checks the order of the requests (feed, then config),
 * the JSON body sent with the config request, and the AdManager statics filled from the config
 * reply. Another forces an unreadable config reply while a stored need_internet flag is set, and
 * expects the retry dialog. A third makes binding to the store's referrer service throw, and
 * expects start-up to go on and store a fallback referrer.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void splashLoadsTheConfigAndOpensTheHomeScreen() throws Exception {
        run.startApp();
        // The feed was fetched, then sent back with the device fields in the config request.
        assertTrue(run.backend.requests.get(0).startsWith(run.request("GET", "/feed")));
        String configRequest = run.backend.requests.get(1);
        assertTrue(configRequest.startsWith(run.request("POST", "/config")));
        // The body is taken from the first '{' in the recorded text, which skips the request line
        // and headers before it.
        JSONObject body = new JSONObject(configRequest.substring(configRequest.indexOf('{')));
        assertEquals("Video Downloader", body.getString("app_name"));
        assertTrue(body.has("app_secret") && body.has("device_status") && body.has("installReferrer"));
        // The config filled the ad manager, each group of names from its one key.
        assertEquals(run.backend.url() + "/privacy", AdManager.privacyUrl);
        assertEquals("interstitial-unit", AdManager.adUnitId);
        assertEquals("interstitial-unit", AdManager.interstitialPrimary);
        assertEquals(2, AdManager.webSites.size());
    }

    @Test
    public void aConfigItCannotReadWhileTheInternetIsNeededOffersTheRetry() throws Exception {
        // An earlier start stored that the app needs the internet; this time the config is not JSON.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_pref", 0).edit().putBoolean("need_internet", true).commit();
        System.setProperty("config.reply", "unavailable");
        try {
            run.launch(Splacescreen.class);
            // Polls until a dialog is both created and showing, since the config is handled
            // asynchronously.
            run.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.retry_buttton));
        } finally {
            // Cleared in finally, so a failed assertion does not carry the unreadable reply into
            // later tests.
            System.clearProperty("config.reply");
        }
    }

    @Test
    public void splashGoesOnWhenTheReferrerServiceMayNotBeBound() throws Exception {
        // The store's referrer service is on the device, but binding to it is refused.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packages).installPackage(store);
        ComponentName service = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(packages).addServiceIfNotPresent(service);
        shadowOf(packages).addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Any bindService call now throws SecurityException, even though the service and its
        // intent filter are registered.
        shadowOf(RuntimeEnvironment.getApplication()).setThrowInBindService(new SecurityException());
        run.startApp();
        // This fallback value shows the exception was caught and start-up reached the home screen.
        assertEquals("not_supported_notset", Downloader.prefs.getString("installReferrer", ""));
    }
}
