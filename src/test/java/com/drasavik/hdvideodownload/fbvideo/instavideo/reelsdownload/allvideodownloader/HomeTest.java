/*
 * Robolectric tests of the home screen and the screens its menu reaches, each starting the app
 * through AppRun and reading outcomes from Robolectric shadows: started intents, taken one at a
 * time from the application's queue, plus the latest toast and dialog. Permission requests are
 * answered by feeding a result intent back to the activity by hand. AdManager fields are static
 * and shared by the app and the tests, so setUp clears skipNextAppOpen and any test that changes
 * another AdManager field restores it in a finally block. tearDown stops the run and resets the
 * consent property and the default locale, which some tests change.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ads.AdManager;
import app.facebook.CookieStore;
import app.handlers.AppOpenCacheCallback;
import app.handlers.PrivacyWebViewClient;
import app.instagram.net.PrefsStore;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.WebSiteActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dpgenretor_main;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SearchEngine;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.Searchbrowsers;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SelectAge;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.Select_Region;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Screen.SocialMedia;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram_storyes;
import app.settings.AppSettings;
import consent.ConsentComponent;

/**
 * The home screen (MainActivity) and what its menu reaches, from the app's start with the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Every share text must contain this store link for the app's own package.
     */
    static final String PLAY_LINK = "https://play.google.com/store/apps/details?id=com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader";
    /**
     * Extra keys of the platform's permission request intent; answerPermissions uses them to read
     * the names and to build the reply.
     */
    static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    AppRun run;
    Application app;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        app = RuntimeEnvironment.getApplication();
        // A new process starts with no skip pending.
        AdManager.skipNextAppOpen = false;
    }

    @After
    public void tearDown() {
        run.stop();
        // Only the consent test sets this, but it is cleared after every test so the next start
        // does not ask for consent.
        System.clearProperty("consent.required");
        // The language test switches the default locale to German; this puts US back.
        Locale.setDefault(Locale.US);
    }

    // The next activity the app started (taken off the list), or null.
    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Returns null both when nothing was started and when the intent names no component, so
     * implicit intents such as a view or a chooser count as no screen.
     */
    Class<?> nextScreen() {
        Intent intent = next();
        return intent == null || intent.getComponent() == null ? null : AppRun.activityClass(intent);
    }

    // The home screen again, as the screens that lead back to it open it.
    MainActivity home() {
        // Opens a fresh home screen as the current one; the menu tests need this because each
        // click finishes the screen that made it.
        run.open(new Intent(app, MainActivity.class));
        return (MainActivity) run.current;
    }

    void grantStorage() {
        // Grants both media permissions the storage checks ask for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    // The system permission dialog the screen raised returns the user's answer to it.
    void answerPermissions(Activity activity, int answer) {
        // The next started intent must be the permission request, otherwise the test fails here.
        Intent request = next();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] names = request.getStringArrayExtra(PERMISSION_NAMES);
        // Every requested permission gets the same answer.
        int[] answers = new int[names.length];
        Arrays.fill(answers, answer);
        // Delivers the answer the way the platform returns the permission dialog's result. The
        // idle then lets the screen's permission callback run.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, answers));
        run.idle();
    }

    // Clicks the row of a list that shows the text.
    static void clickText(View root, String text) {
        // Climbs from the matching view to the nearest ancestor that has a click listener, because
        // list rows are usually clickable on the row and not on the text.
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly;
     * contentEquals also compares styled text by its characters.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void shareEntriesOpenTheShareSheetWithTheStoreLink() throws Exception {
        run.startApp();
        // Covers both share entries, the one on the home screen and the one in the drawer.
        for (int id : new int[]{R.id.shareapp, R.id.shareapp_drawer}) {
            // Reset before each click, so the assertion below shows that this click set the flag.
            AdManager.skipNextAppOpen = false;
            run.click(id);
            // The chooser wraps the plain-text send intent as its EXTRA_INTENT.
            Intent chooser = next();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(PLAY_LINK));
            // Leaving for the share sheet skips the next app-open ad.
            assertTrue(AdManager.skipNextAppOpen);
        }
    }

    @Test
    public void menuEntriesOpenTheirScreensAndCloseTheHomeScreen() throws Exception {
        run.startApp();
        Object[][] entries = {
                {R.id.insta_stroy, Instagram_storyes.class}, {R.id.L_primium_tools, Primiumtools_Activity.class},
                {R.id.Card_hastag, Hastag.class}, {R.id.Dp_gen, Dpgenretor_main.class},
                {R.id.languageset, LanguageActivity.class}, {R.id.llWeb, WebSiteActivity.class},
                {R.id.ivWeb, WebSiteActivity.class}, {R.id.privacy_policy, PrivacypolicyActivity.class},
                {R.id.cvVideoDownloader, Video_downloader.class}, {R.id.cvBrowser, Secure_browser.class}};
        for (Object[] entry : entries) {
            // Each entry needs a new home screen, because the click finishes the previous one.
            MainActivity main = home();
            run.click((Integer) entry[0]);
            // The message names the resource entry, so a failure shows which menu entry opened the
            // wrong screen.
            assertEquals(main.getResources().getResourceEntryName((Integer) entry[0]), entry[1], nextScreen());
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void menuButtonOpensTheDrawer() throws Exception {
        MainActivity main = run.startApp();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        run.click(R.id.back);
        // No frames are drawn here: the drawer slides as the frames of its animation would move it.
        for (int frame = 0; frame < 60 && !main.drawerLayout.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.drawerLayout.computeScroll();
        }
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void myDownloadsOpensOnceStorageAccessIsGranted() throws Exception {
        MainActivity main = run.startApp();
        // Refused: a toast, and the home screen stays.
        run.click(R.id.mydownloades);
        answerPermissions(main, PackageManager.PERMISSION_DENIED);
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        // A refusal opens no screen.
        assertNull(nextScreen());
        assertFalse(main.isFinishing());
        // Asked again, the user grants it in the dialog.
        run.click(R.id.mydownloades);
        // Grants in the shadow before answering, so any check the screen makes after the dialog
        // sees the permission as held.
        grantStorage();
        answerPermissions(main, PackageManager.PERMISSION_GRANTED);
        assertEquals(Mydownloads.class, nextScreen());
        assertTrue(main.isFinishing());
        // Already granted: no question.
        main = home();
        run.click(R.id.mydownloades);
        assertEquals(Mydownloads.class, nextScreen());
    }

    @Test
    public void mainDownloadIconOpensTheDownloadsEvenWhenRefused() throws Exception {
        MainActivity main = run.startApp();
        run.click(R.id.Maindown);
        answerPermissions(main, PackageManager.PERMISSION_DENIED);
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        // Unlike My downloads, this icon opens the downloads screen after a refusal as well.
        assertEquals(Mydownloads.class, nextScreen());
        grantStorage();
        main = home();
        run.click(R.id.Maindown);
        assertEquals(Mydownloads.class, nextScreen());
        assertTrue(main.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndEndsTheSessions() throws Exception {
        MainActivity main = run.startApp();
        // A 3 KB file in the cache directory gives the size label a KB figure.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "thumb.jpg"))) {
            out.write(new byte[3 * 1024]);
        }
        // A session id and Facebook cookies are stored so the test can show that clearing the
        // cache ends both sessions.
        PrefsStore.getInstance(main).putString("session_id", "4412");
        CookieStore.getInstance(main).prefs.edit().putString("Cookies", "c_user=100").putBoolean("facebook_login", true).apply();
        // Reopening the home screen makes the label count the new file.
        main = home();
        assertTrue(main.appCacheText.getText().toString().endsWith("KB"));
        run.click(R.id.clear_cache);
        assertFalse(new File(main.getCacheDir(), "thumb.jpg").exists());
        // After clearing, the label reads "0 bytes" and the stored session values below are
        // emptied or switched off.
        assertEquals("0 bytes", main.appCacheText.getText().toString());
        assertEquals("", String.valueOf(PrefsStore.getInstance(main).prefs.getString("session_id", "")));
        assertEquals("", CookieStore.getInstance(main).prefs.getString("Cookies", null));
        assertFalse(CookieStore.getInstance(main).prefs.getBoolean("facebook_login", true));
    }

    @Test
    public void gameAndRateEntriesLeaveForTheirLinks() throws Exception {
        run.startApp();
        run.click(R.id.imgGame);
        Intent tab = next();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The game entry opens the custom tab address in the Chrome package.
        assertEquals(AdManager.customTabUrl, tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        for (int id : new int[]{R.id.rateUs, R.id.drateus}) {
            AdManager.skipNextAppOpen = false;
            run.click(id);
            Intent store = next();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // Both rate entries open the server's store address and, like sharing, skip the next
            // app-open ad.
            assertEquals(run.backend.url() + "/store", store.getDataString());
            assertTrue(AdManager.skipNextAppOpen);
        }
    }

    @Test
    public void consentFormAsksAtStartAndItsResetAsksAgain() throws Exception {
        // This device needs consent.
        System.setProperty("consent.required", "true");
        // Starts from the splash screen with consent required, so the form appears before the home
        // screen.
        run.launch(Splacescreen.class);
        Dialog form = consentForm();
        // Only the splash exists while the form shows: the home screen waits for an answer.
        assertEquals(1, run.screens.size());
        form.findViewById(R.id.btn_consent).performClick();
        MainActivity main = (MainActivity) run.runUntil(MainActivity.class, 60000);
        // After the consent button the stored consent status must read 3.
        assertEquals(3, ConsentComponent.get(main).consentInfo.storage.preferences.getInt("consent_status", 0));
        assertEquals(View.VISIBLE, main.consentLayout.getVisibility());
        // The home screen's consent entry resets the answer: the entry hides, gdprApplies becomes
        // false and a toast confirms it.
        run.click(R.id.consent);
        assertEquals(View.GONE, main.consentLayout.getVisibility());
        assertFalse(AppSettings.getBoolean(app, "IABTCF_gdprApplies"));
        assertEquals(main.getString(R.string.consent_reset), ShadowToast.getTextOfLatestToast());
        // The next start asks again.
        run.launch(Splacescreen.class);
        // A new form dialog, not the old one still held.
        assertNotSame(form, consentForm());
    }

    // The consent form, once the start shows it.
    Dialog consentForm() throws InterruptedException {
        // Waits for the latest dialog to be showing and to have the consent button, so other
        // dialogs do not count.
        run.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_consent) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void darkModeSwitchSetsAndKeepsTheNightMode() throws Exception {
        MainActivity main = run.startApp();
        // A device has destroyed the finished splash by now.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(run.screens.get(0));
        assertFalse(main.swi.isChecked());
        run.click(R.id.darkmode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(AppSettings.getBoolean(app, "swi") && AppSettings.getBoolean(app, "status"));
        // The screen comes back in the night theme with the switch on; switching off returns to the day theme.
        MainActivity again = (MainActivity) Downloader.appOpenManager.currentActivity;
        assertTrue(again != main && again.swi.isChecked());
        // Points the run at the recreated screen so the second click reaches it.
        run.current = again;
        run.click(R.id.darkmode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(AppSettings.getBoolean(app, "swi") || AppSettings.getBoolean(app, "status"));
    }

    @Test
    public void backOnTheLastScreenAsksBeforeLeaving() throws Exception {
        MainActivity main = run.startApp();
        // Back on the only home screen in the task does not finish it; it starts the exit screen
        // instead.
        main.onBackPressed();
        run.idle();
        assertFalse(main.isFinishing());
        // Opens the started exit screen so it becomes the current screen.
        run.open(next());
        ExitScreen exit = (ExitScreen) run.current;
        // Cancel goes back to the home screen.
        run.click(R.id.btn_cancel);
        assertTrue(exit.isFinishing());
        assertFalse(main.isFinishing());
        // Not the last screen of the task: back only closes that home screen.
        MainActivity second = home();
        second.onBackPressed();
        run.idle();
        assertTrue(second.isFinishing());
        assertNull(next());
        // The last one asks again; exit closes the app.
        main.onBackPressed();
        run.idle();
        run.open(next());
        run.click(R.id.btn_exit);
        assertTrue(run.current.isFinishing());
    }

    @Test
    public void chosenLanguageIsSavedAndApplied() throws Exception {
        run.startApp();
        LanguageActivity language = run.clickAndOpen(R.id.languageset, LanguageActivity.class);
        // Nothing saved yet, so English is checked.
        assertTrue(language.languageEnglish.isChecked());
        language.languageGerman.performClick();
        run.click(R.id.setlanguagebutton);
        // The choice is saved under "lang" in the "Lang" preferences and applied to both the
        // default locale and the screen's resources before the home screen opens.
        assertEquals("de", app.getSharedPreferences("Lang", 0).getString("lang", null));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", language.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(MainActivity.class, nextScreen());
        // The saved choice is checked when the screen opens again; back leads home.
        run.open(new Intent(app, LanguageActivity.class));
        language = (LanguageActivity) run.current;
        assertTrue(language.languageGerman.isChecked());
        run.click(R.id.back);
        assertEquals(MainActivity.class, nextScreen());
        assertTrue(language.isFinishing());
    }

    @Test
    public void languageWithoutAChoiceAsksForOne() throws Exception {
        run.startApp();
        // A saved code the list does not have ("id" is listed under the old "in") checks nothing.
        app.getSharedPreferences("Lang", 0).edit().putString("lang", "id").apply();
        run.open(new Intent(app, LanguageActivity.class));
        LanguageActivity language = (LanguageActivity) run.current;
        // -1 means no radio button is checked.
        assertEquals(-1, language.languageGroup.getCheckedRadioButtonId());
        run.click(R.id.setlanguagebutton);
        assertEquals("Select Language", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
        assertFalse(language.isFinishing());
    }

    @Test
    public void privacyPolicyShowsThePageAndSendsOutsideLinksToACustomTab() throws Exception {
        run.startApp();
        PrivacypolicyActivity privacy = run.clickAndOpen(R.id.privacy_policy, PrivacypolicyActivity.class);
        WebView webView = privacy.webView;
        String url = shadowOf(webView).getLastLoadedUrl();
        // The policy page is the first URL loaded, with the app's user-agent string.
        assertEquals(AdManager.privacyPolicyUrl, url);
        assertEquals(privacy.getString(R.string.user_agent_string), webView.getSettings().getUserAgentString());
        PrivacyWebViewClient client = (PrivacyWebViewClient) shadowOf(webView).getWebViewClient();
        // As the WebView does: the page starts, loads, and the user follows its links.
        client.onPageStarted(webView, url, null);
        String page;
        // Reads the same page from the server to collect its links.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        client.onPageFinished(webView, url);
        List<String> links = new ArrayList<>();
        Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        while (href.find()) {
            links.add(href.group(1));
        }
        // The page has exactly two links: the first on the policy's host, the second elsewhere.
        assertEquals(2, links.size());
        // A link on the policy's own host stays in the page.
        assertFalse(client.shouldOverrideUrlLoading(webView, links.get(0)));
        assertNull(next());
        // Any other link opens in Chrome instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, links.get(1)));
        Intent tab = next();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(links.get(1), tab.getDataString());
        run.click(R.id.back);
        assertEquals(MainActivity.class, nextScreen());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void premiumToolsOpenTheirToolsAndGoBack() throws Exception {
        run.startApp();
        Primiumtools_Activity tools = run.clickAndOpen(R.id.L_primium_tools, Primiumtools_Activity.class);
        run.click(R.id.whatsappdp);
        // Each tool finishes the tools screen, so it is reopened before the next click.
        assertEquals(Dpgenretor_main.class, nextScreen());
        assertTrue(tools.isFinishing());
        Intent again = new Intent(app, Primiumtools_Activity.class);
        run.open(again);
        run.click(R.id.instagramdp);
        assertEquals(Video_downloader.class, nextScreen());
        run.open(again);
        run.click(R.id.back);
        assertEquals(MainActivity.class, nextScreen());
        assertTrue(run.current.isFinishing());
        // No native ad has loaded: the slot hides.
        assertEquals(View.GONE, tools.findViewById(R.id.llNativeAdLayout).getVisibility());
    }

    @Test
    public void aLoadedNativeAdFillsTheSlot() throws Exception {
        run.startApp();
        // The SDK hands the listener the splash gave it a loaded ad.
        new ads.NativeAdFactory().onNativeAdLoaded(new com.google.android.gms.ads.nativead.NativeAd() {
            public String getHeadline() { return "Cloud Notes"; }
            public com.google.android.gms.ads.MediaContent getMediaContent() { return null; }
            public String getBody() { return null; }
            public String getCallToAction() { return "Install"; }
            public Image getIcon() { return null; }
            public Double getStarRating() { return 4.5; }
            public String getAdvertiser() { return null; }
        });
        // The ad is kept in a shared list, so finally empties it and later screens find no ad.
        try {
            Primiumtools_Activity tools = run.clickAndOpen(R.id.L_primium_tools, Primiumtools_Activity.class);
            View slot = tools.findViewById(R.id.llNativeAdLayout);
            assertEquals(View.VISIBLE, slot.getVisibility());
            assertNotNull(slot.findViewById(R.id.uadview));
            assertEquals("Cloud Notes", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
            assertEquals(View.VISIBLE, slot.findViewById(R.id.ad_call_to_action).getVisibility());
            // A missing body leaves its view invisible, while the call to action shows.
            assertEquals(View.INVISIBLE, slot.findViewById(R.id.ad_body).getVisibility());
        } finally {
            AdManager.admobNativeAds.clear();
        }
    }

    @Test
    public void webSitesListOpensASiteInTheAppBrowser() throws Exception {
        run.startApp();
        WebSiteActivity sites = run.clickAndOpen(R.id.ivWeb, WebSiteActivity.class);
        List<String> texts = AppRun.texts(sites);
        // The list shows the configured title and the entries.
        assertTrue(texts.containsAll(Arrays.asList(AdManager.webTitle, "News", "Videos")));
        clickText(sites.websiteList, "Videos");
        Intent site = next();
        assertEquals(SearchBrowserActivity.class, AppRun.activityClass(site));
        // A row opens the in-app browser with the site's server address and its title as extras.
        assertEquals(run.backend.url() + "/sites/videos", site.getStringExtra("url"));
        assertEquals("Videos", site.getStringExtra("title"));
        run.click(R.id.back);
        assertEquals(MainActivity.class, nextScreen());
        assertTrue(sites.isFinishing());
    }

    @Test
    public void onboardingRunsFromTheRegionToTheHomeScreen() throws Exception {
        run.startApp();
        Splacescreen splash = (Splacescreen) run.screens.get(0);
        // Index 5 with mode 0 makes openNextScreen start the region screen, as the table in the
        // next test shows.
        AdManager.screenIndex = 5;
        AdManager.screenOpenMode = 0;
        splash.openNextScreen();
        Select_Region region = (Select_Region) run.runUntil(Select_Region.class, 5000);
        // Continue needs a choice.
        run.click(R.id.btn_continue);
        assertEquals(region.getString(R.string.please_select_country), ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
        // Each onboarding screen needs a choice before continue leads to the next; after the
        // browsers screen the home screen opens.
        region.usa.performClick();
        run.click(R.id.btn_continue);
        SearchEngine engine = (SearchEngine) run.runUntil(SearchEngine.class, 5000);
        engine.google.performClick();
        run.click(R.id.btn_continue);
        SocialMedia social = (SocialMedia) run.runUntil(SocialMedia.class, 5000);
        social.whatsapp.performClick();
        run.click(R.id.btn_continue);
        SelectAge age = (SelectAge) run.runUntil(SelectAge.class, 5000);
        age.age18To24.performClick();
        run.click(R.id.btn_continue);
        Searchbrowsers browsers = (Searchbrowsers) run.runUntil(Searchbrowsers.class, 5000);
        browsers.chrome.performClick();
        run.click(R.id.btn_continue);
        assertEquals(MainActivity.class, nextScreen());
        assertTrue(browsers.isFinishing());
    }

    @Test
    public void onboardingBackLeadsToTheExitScreenOrCloses() throws Exception {
        run.startApp();
        // For each onboarding screen: whether back starts the exit screen (true) or just closes it
        // (false).
        Object[][] screens = {{Select_Region.class, true}, {SocialMedia.class, true}, {Searchbrowsers.class, true},
                {SearchEngine.class, false}, {SelectAge.class, false}};
        for (Object[] screen : screens) {
            run.open(new Intent(app, (Class<?>) screen[0]));
            Activity activity = run.current;
            activity.onBackPressed();
            run.idle();
            boolean asks = (Boolean) screen[1];
            assertEquals(activity.toString(), asks ? ExitScreen.class : null, nextScreen());
            // A screen that asks stays open behind the exit screen; one that does not finishes.
            assertEquals(!asks, activity.isFinishing());
        }
    }

    @Test
    public void onboardingScreenOpensAsOftenAsTheModeSays() throws Exception {
        run.startApp();
        Splacescreen splash = (Splacescreen) run.screens.get(0);
        Class<?>[] byIndex = {MainActivity.class, Searchbrowsers.class, SelectAge.class, SocialMedia.class,
                SearchEngine.class, Select_Region.class};
        // Mode 0 opens the screen for the index on every start; index 0 goes straight home.
        AdManager.screenOpenMode = 0;
        for (int index = 0; index <= 5; index++) {
            AdManager.screenIndex = index;
            splash.openNextScreen();
            assertEquals(byIndex[index], nextScreen());
        }
        // Mode 1: once; mode 2: every other start; mode 3: first, fourth and fifth (the count starts over at 0).
        Object[][] modes = {{1, "screen_one_count", new boolean[]{true, false, false, false}},
                {2, "screen_two_count", new boolean[]{true, false, true, false, true}},
                {3, "screen_third_count", new boolean[]{true, false, false, true, true}}};
        for (Object[] mode : modes) {
            AdManager.screenOpenMode = (Integer) mode[0];
            for (boolean shows : (boolean[]) mode[2]) {
                // Each mode keeps its own count under its own key, so the three sequences do not
                // affect each other; when the screen is skipped, home opens.
                splash.openScreenOnce(SelectAge.class, (String) mode[1]);
                assertEquals("mode " + mode[0], shows ? SelectAge.class : MainActivity.class, nextScreen());
            }
        }
    }

    @Test
    public void appOpenAdIsRequestedOnEachReturnUnlessTheAppSentTheUserOut() throws Exception {
        run.startApp();
        // The app-open manager lives in a static field of Downloader, so it survives screen
        // changes.
        vf_open_app_manager manager = Downloader.appOpenManager;
        // The user leaves and comes back: no ad is ready, so one is requested from the SDK, which fills none.
        run.leaveAndReturn();
        // Returning with no ad ready leaves a load request pending through an
        // AppOpenCacheCallback; none arrives, so no ad and no dialog appear.
        Object request = manager.loadCallback;
        assertTrue(request instanceof AppOpenCacheCallback);
        assertNull(manager.appOpenAd);
        assertNull(ShadowDialog.getLatestDialog());
        // After the share sheet the next return shows nothing and asks for nothing; the one after does.
        run.click(R.id.shareapp);
        run.leaveAndReturn();
        assertFalse(AdManager.skipNextAppOpen);
        assertSame(request, manager.loadCallback);
        run.leaveAndReturn();
        assertTrue(manager.loadCallback != request && manager.loadCallback instanceof AppOpenCacheCallback);
    }

    @Test
    public void customAdDialogShowsTheConfiguredAdOnReturn() throws Exception {
        run.startApp();
        // Turns the app-open ad off and the custom ad on; finally restores both.
        AdManager.appOpenEnabled = 0;
        AdManager.customAdEnabled = 1;
        try {
            run.leaveAndReturn();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog shows the configured custom ad's title, description, short text and
            // button label.
            assertEquals("Clips Pro", ((TextView) dialog.findViewById(R.id.titel)).getText().toString());
            assertEquals("Save videos from any site to your phone", ((TextView) dialog.findViewById(R.id.description)).getText().toString());
            assertEquals("Every clip in one tap", ((TextView) dialog.findViewById(R.id.shortdes)).getText().toString());
            assertEquals("Install", ((TextView) dialog.findViewById(R.id.action_btn)).getText().toString());
            // The ad's button opens its link in Chrome, and coming back from it shows no ad.
            dialog.findViewById(R.id.action_btn).performClick();
            assertFalse(dialog.isShowing());
            Intent tab = next();
            assertEquals(run.backend.url() + "/store/clips-pro", tab.getDataString());
            assertEquals("com.android.chrome", tab.getPackage());
            run.leaveAndReturn();
            assertSame(dialog, ShadowDialog.getLatestDialog());
            // Next time: skip closes it.
            run.leaveAndReturn();
            Dialog second = ShadowDialog.getLatestDialog();
            assertTrue(second != dialog && second.isShowing());
            second.findViewById(R.id.btnSkip).performClick();
            assertFalse(second.isShowing());
        } finally {
            AdManager.appOpenEnabled = 1;
            AdManager.customAdEnabled = 0;
        }
    }

    @Test
    public void customAdOrderWithoutAnImageShowsNothingOnReturn() throws Exception {
        run.startApp();
        // The order picks the custom ad, but the config gives it no image.
        AdManager.appOpenOrder = "x,x,x,x,C";
        // With an empty JSON object as the custom ad data there is no image, so returning shows no
        // dialog.
        AdManager.customAdData = new org.json.JSONObject();
        try {
            run.leaveAndReturn();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            AdManager.appOpenOrder = "";
        }
    }

    @Test
    public void resumeStopsAtDeveloperOptionsOrWithoutInternet() throws Exception {
        run.startApp();
        // With developer options on, the home screen's resume shows a dialog that blocks it.
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        MainActivity main = home();
        Dialog developer = ShadowDialog.getLatestDialog();
        assertTrue(developer.isShowing());
        developer.findViewById(R.id.btn_open_settings).performClick();
        assertEquals("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", next().getAction());
        // Checking again while the option is still on only shows a toast and leaves the dialog
        // open.
        developer.findViewById(R.id.btn_check_again).performClick();
        assertEquals(main.getString(R.string.please_turn_off_developer_option), ShadowToast.getTextOfLatestToast());
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 0);
        // Once the option is off, checking again recreates the screen, which destroys this
        // instance.
        developer.findViewById(R.id.btn_check_again).performClick();
        run.idle();
        assertTrue(main.isDestroyed());
        // Offline: the no-internet dialog; retry checks again by recreating the screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main = home();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline != developer && offline.isShowing());
        offline.findViewById(R.id.btn_retry).performClick();
        run.idle();
        assertFalse(offline.isShowing());
        assertTrue(main.isDestroyed());
    }
}
