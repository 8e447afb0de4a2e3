/*
 * Tests the hub of site entries, the site picker and the in-app browser's video finder end to end,
 * each test through its own AppRun. setUp builds the run and tearDown stops it, so backend,
 * screens and process lifecycle don't carry over between tests. load() replays a page for the
 * browser's client: page started, each src resource intercepted and reported, VideoSniffer threads
 * joined, page finished. Results are read from the shared AppData.resourceHolder, the browser's
 * fields and the backend's request log.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.AdManager;
import app.download.VideoSniffer;
import app.download.AppData;
import app.instagram.net.PrefsStore;
import app.util.StoragePermissions;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.BusinessWhatsapp.BusinessWhatsapp;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Linkedin.LinkedinActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.ModelDownloadResource;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Insta_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profilelist;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp.Whatsapp;

/**
 * The video-downloader hub, the site picker and the in-app browser's video finder, driven from the app's start. The
 * browser's WebView loads nothing here: each page is fetched from the stand-in server and its resources are handed to
 * the app's WebViewClient as a WebView would (page started, each resource, page finished).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    AppRun run;
    /**
     * The application context, used for intents, system services and preferences.
     */
    Context app;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void eachHubEntryOpensItsScreen() throws Exception {
        // The hub is reached from the real start, so the home screen's own entry is covered too.
        run.startApp();
        clickText(run.current.getString(R.string.home_video_downloader));
        assertNotNull(run.runUntil(Video_downloader.class, 10000));
        assertNotNull(run.clickAndOpen(R.id.llfb, Facebook.class));
        // HashMap order is unspecified, so each entry opens a fresh hub rather than relying on the
        // one before it.
        Map<Integer, Class<? extends Activity>> entries = new HashMap<>();
        entries.put(R.id.img_whatsapp, Whatsapp.class);
        entries.put(R.id.businesswhatsapp, BusinessWhatsapp.class);
        entries.put(R.id.linkedin, LinkedinActivity.class);
        for (Map.Entry<Integer, Class<? extends Activity>> entry : entries.entrySet()) {
            openHub();
            assertNotNull(run.clickAndOpen(entry.getKey(), entry.getValue()));
        }
        openHub();
        clickText(run.current.getString(R.string.hub_instagram));
        assertNotNull(run.runUntil(Instagram.class, 10000));
        // Back, as written, also leads to the Instagram screen.
        openHub();
        assertNotNull(run.clickAndOpen(R.id.back, Instagram.class));
        // Logged out, the paste-link entry asks for the login first.
        openHub();
        // Logged out, the paste entry lands on the login, whose name extra records which screen
        // asked for it.
        Insta_login login = run.clickAndOpen(R.id.Insta_paste, Insta_login.class);
        assertEquals("InstaPasteDownload", login.getIntent().getStringExtra("name"));
        // An entry whose flag is not 1 is not shown.
        AdManager.showLinkedin = 0;
        openHub();
        assertEquals(View.GONE, run.current.findViewById(R.id.linkedin).getVisibility());
        AdManager.showLinkedin = 1;
    }

    @Test
    public void usernameSearchOpensTheProfileListOnceLoggedIn() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the username that the paste button copies into the search field.
        clipboard.setPrimaryClip(ClipData.newPlainText("user", "natgeo"));
        openHub();
        run.click(R.id.btn_paste);
        assertEquals("natgeo", ((EditText) run.current.findViewById(R.id.E_text)).getText().toString());
        // Logged out: a sheet offers the login, which opens with flag 2 (back to this hub).
        run.click(R.id.Search_down);
        // The latest dialog is the sheet the search just showed, and its image view is what opens
        // the login.
        View sheet = android.app.Dialog.class.cast(org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .findViewById(R.id.imageView2);
        sheet.performClick();
        Insta_login login = (Insta_login) run.runUntil(Insta_login.class, 10000);
        assertEquals(2, login.getIntent().getIntExtra("flag", 0));

        // commit() writes synchronously, so the hub built next already reads the login as done.
        PrefsStore.getInstance(app).prefs.edit().putBoolean("Instagram_login", true).commit();
        openHub();
        ((EditText) run.current.findViewById(R.id.E_text)).setText("natgeo");
        run.click(R.id.Search_down);
        // (The list screen itself is the Instagram area's: only the intent that opens it is checked here.)
        Intent profiles = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Read straight from the started-activity queue rather than through runUntil, so the list
        // screen is never created.
        assertEquals(Profilelist.class.getName(), profiles.getComponent().getClassName());
        assertEquals("natgeo", profiles.getStringExtra("username"));
        // The hub finishes itself once it has started the search.
        assertTrue(run.current.isFinishing());
    }

    @Test
    public void aPickedSiteOpensInTheBrowserScreen() throws Exception {
        run.startApp();
        assertNotNull(run.clickAndOpen(R.id.cvBrowser, Secure_browser.class));
        // The config's site grid.
        clickText("Clips");
        SearchBrowserActivity browser = (SearchBrowserActivity) run.runUntil(SearchBrowserActivity.class, 10000);
        // The grid's entry, the title view and the WebView's last load must all agree on the
        // picked site.
        assertEquals(run.backend.url() + "/sites/clips", browser.currentUrl);
        assertEquals("Clips", browser.titleView.getText().toString());
        assertEquals(browser.currentUrl, shadowOf(browser.webView).getLastLoadedUrl());
        // Cancel goes back to the picker, whose fixed site buttons open their site the same way.
        run.click(R.id.btn_search_cancel);
        // Cancel blanks the WebView before leaving the browser.
        assertEquals("about:blank", shadowOf(browser.webView).getLastLoadedUrl());
        assertNotNull(run.runUntil(Secure_browser.class, 10000));
        clickText(run.current.getString(R.string.reddit));
        browser = (SearchBrowserActivity) run.runUntil(SearchBrowserActivity.class, 10000);
        // A fixed button carries its own fixed URL, unlike the grid's entries, which point at the
        // backend.
        assertEquals("https://www.reddit.com/", browser.currentUrl);
        assertEquals(run.current.getString(R.string.reddit), browser.titleView.getText().toString());
        // Back with no page history left closes the browser.
        browser.onBackPressed();
        run.idle();
        // Finishing is enough to show the browser closed. Destroy isn't awaited.
        assertTrue(browser.isFinishing());
        // The config's grid shows only while its status is 1.
        AdManager.browserListStatus = 0;
        // The picker is opened directly, so the changed status is in place when this screen is
        // created.
        run.open(new Intent(app, Secure_browser.class));
        // Put back before the assert, so a failure still leaves the default for later tests.
        AdManager.browserListStatus = 1;
        assertEquals(View.GONE, run.current.findViewById(R.id.rcvBrowser).getVisibility());
    }

    @Test
    public void theFoundVideosAreListedWithTheirSizesAndTheChosenOneIsDownloaded() throws Exception {
        SearchBrowserActivity browser = openBrowser(run.backend.url() + "/sites/clips", "Clips");
        // No video is known before the page loads, so the download button starts disabled.
        assertFalse(browser.downloadButton.isEnabled());
        load(browser, browser.currentUrl);
        assertTrue(browser.downloadButton.isEnabled());

        run.click(R.id.download_fab);
        // The list dialog is found by its fragment tag and laid out so its RecyclerView creates
        // rows.
        RecyclerView list = dialogView(browser, "Videos").findViewById(R.id.rcvResult);
        List<String> rows = new ArrayList<>();
        View beach = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Row i is paired with the i-th found video, which relies on the adapter keeping the
            // holder's order and on every row fitting on screen.
            String url = AppData.resourceHolder.getVideoFiles().get(i).getURL();
            rows.add(url.substring(url.lastIndexOf('/') + 1) + " "
                    + ((TextView) row.findViewById(R.id.txtVidSize)).getText());
            if (url.endsWith("beach-clip.mp4")) {
                beach = row;
            }
        }
        // Sniffers finish in any order, so rows are sorted before the comparison.
        rows.sort(null);
        // Each row reads as the file name plus the size the row shows, for example beach-clip.mp4
        // 24 KB.
        assertEquals("[beach-clip.mp4 24 KB, city-clip.webm 40 KB]", rows.toString());

        // Granted before the click, so the download path goes straight to the name dialog without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.requiredPermissions());
        beach.findViewById(R.id.tvDownload).performClick();
        run.idle();
        // Turning the device rebuilds the screen and its dialogs; the name dialog keeps its video.
        browser.recreate();
        run.idle();
        // recreate builds a new instance, and the only resumed activity is that new browser.
        browser = (SearchBrowserActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        // The name dialog's fragment is tagged TAG.
        View rename = dialogView(browser, "TAG");
        ((EditText) rename.findViewById(R.id.txtFileNameNew)).setText("Beach day!");
        rename.findViewById(R.id.tvDownloadNow).performClick();
        run.idle();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(run.backend.url() + "/browser/media/beach-clip.mp4", shadowOf(request).getUri().toString());
        String path = shadowOf(request).getDestination().getPath();
        // Spaces and the exclamation mark both turn into underscores, and digits follow before the
        // extension, so Beach day! becomes Beach_day__, then digits, then .mp4 under the browser
        // folder.
        assertTrue(path, path.matches(java.util.regex.Pattern.quote(Downloader.downloadDir + "/.Browser/Beach_day__")
                + "\\d+\\.mp4"));
    }

    @Test
    public void previewPlaysTheVideoAndItsDownloadAsksForTheName() throws Exception {
        SearchBrowserActivity browser = openBrowser(run.backend.url() + "/sites/clips", "Clips");
        load(browser, browser.currentUrl);
        run.click(R.id.download_fab);
        RecyclerView list = dialogView(browser, "Videos").findViewById(R.id.rcvResult);
        ModelDownloadResource first = AppData.resourceHolder.getVideoFiles().get(0);
        // The first row's preview button opens the preview fragment tagged TAG.
        list.getChildAt(0).findViewById(R.id.tvPreview).performClick();
        run.idle();
        DialogFragment preview = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("TAG");
        VideoView video = preview.getDialog().findViewById(R.id.videoView);
        assertEquals(first.getURL(), shadowOf(video).getVideoURIString());
        // Robolectric doesn't prepare media, so the prepared callback is fired by hand, after
        // which the loading view hides and playback starts.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals(View.INVISIBLE, preview.getDialog().findViewById(R.id.loadingView).getVisibility());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        // With storage granted, the preview's positive button leads to the name dialog, tagged
        // Example and prefilled with the video's title.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.requiredPermissions());
        ((android.app.AlertDialog) preview.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                .performClick();
        run.idle();
        EditText name = dialogView(browser, "Example").findViewById(R.id.txtFileNameNew);
        assertEquals(first.getTitle(), name.getText().toString());
    }

    @Test
    public void adResourcesAndRestrictedSitesAreNotProbed() throws Exception {
        SearchBrowserActivity browser = openBrowser(run.backend.url() + "/browser/pages/promo", "Promo");
        load(browser, browser.currentUrl);
        // Of the page's videos, only beach-clip.mp4 is found, and no sniffer fetched promo.mp4.
        assertEquals(1, AppData.resourceHolder.getVideoFiles().size());
        assertTrue(AppData.resourceHolder.getVideoFiles().get(0).getURL().endsWith("/beach-clip.mp4"));
        assertFalse(requested("promo.mp4"));
        // The first video element's src is taken as the page's ad resource.
        String ad = Jsoup.parse(get(browser.currentUrl)).select("video").first().attr("src");
        WebResourceResponse answer = shadowOf(browser.webView).getWebViewClient()
                .shouldInterceptRequest(browser.webView, request(ad));
        // Intercepting the ad answers with an empty body, so the page never receives its bytes.
        assertEquals(0, answer.getData().available());

        browser = openBrowser("https://www.youtube.com/watch?v=clips", "YouTube");
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // This host isn't served by the backend, so the page events are replayed by hand instead
        // of through load().
        client.onPageStarted(browser.webView, browser.currentUrl, null);
        client.onLoadResource(browser.webView, run.backend.url() + "/browser/media/city-clip.webm");
        joinSniffers();
        client.onPageFinished(browser.webView, browser.currentUrl);
        run.idle();
        assertFalse(requested("city-clip.webm"));
        // On this host the reported webm is neither fetched nor offered, so the button stays off.
        assertFalse(browser.downloadButton.isEnabled());
    }

    @Test
    public void playlistsAreReadOnlyOnTheHostsTheCodeNames() throws Exception {
        String playlist = run.backend.url() + "/browser/media/talk.m3u8";
        SearchBrowserActivity browser = openBrowser("https://www.metacafe.com/watch/talk/", "Talk");
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        client.onPageStarted(browser.webView, browser.currentUrl, null);
        client.onLoadResource(browser.webView, playlist);
        joinSniffers();
        // The playlist yields two entries, and the second is the talk-720 variant read from inside
        // it.
        assertEquals(2, AppData.resourceHolder.getVideoFiles().size());
        assertEquals(run.backend.url() + "/browser/media/talk-720.m3u8",
                AppData.resourceHolder.getVideoFiles().get(1).getURL());

        browser = openBrowser(run.backend.url() + "/sites/clips", "Clips");
        client = shadowOf(browser.webView).getWebViewClient();
        client.onPageStarted(browser.webView, browser.currentUrl, null);
        client.onLoadResource(browser.webView, playlist);
        joinSniffers();
        // The backend's own host isn't one the playlist rule names, so the same playlist yields
        // nothing.
        assertEquals(0, AppData.resourceHolder.getVideoFiles().size());
    }

    @Test
    public void aFacebookPageOffersItsOgVideo() throws Exception {
        SearchBrowserActivity browser = openBrowser("https://www.facebook.com/browser/pages/watch", "Facebook");
        load(browser, browser.currentUrl);
        List<ModelDownloadResource> found = AppData.resourceHolder.getVideoFiles();
        assertEquals(1, found.size());
        // The only video found is the og video's URL, on the page's own host.
        assertEquals("https://www.facebook.com/browser/media/surf-lesson.mp4", found.get(0).getURL());
        // The button turns on from this single found video.
        assertTrue(browser.downloadButton.isEnabled());
    }

    void openHub() {
        run.open(new Intent(app, Video_downloader.class));
    }

    SearchBrowserActivity openBrowser(String url, String title) {
        // The intent the site picker's SiteLoader builds.
        run.open(new Intent(app, SearchBrowserActivity.class).putExtra("url", url).putExtra("title", title));
        return (SearchBrowserActivity) run.current;
    }

    /**
     * Loads the page as the WebView would: page started, its HTML from the server, each resource it names (offered to
     * the client, then reported as loaded), the sniffers' answers, page finished (on facebook.com with the
     * page's HTML handed to the client's script callback).
     */
    void load(SearchBrowserActivity browser, String url) throws Exception {
        WebView view = browser.webView;
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        // The HTML is fetched with plain URL I/O, outside the WebView, and decoded as UTF-8.
        String html = get(url);
        // Only attributes named src are replayed, in document order, and each is intercepted
        // before it is reported as loaded.
        for (Element element : Jsoup.parse(html).select("[src]")) {
            String resource = element.attr("src");
            client.shouldInterceptRequest(view, request(resource));
            client.onLoadResource(view, resource);
        }
        // Sniffers must finish before onPageFinished, so the button's state at page end reflects
        // every probe.
        joinSniffers();
        client.onPageFinished(view, url);
        // Runs only when the client asked the WebView to evaluate a script. Its callback gets the
        // HTML JSON-quoted, as evaluateJavascript hands back a string.
        if (shadowOf(view).getLastEvaluatedJavascriptCallback() != null) {
            shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue(org.json.JSONObject.quote(html));
        }
        run.idle();
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    void joinSniffers() throws InterruptedException {
        // Sniffers are picked out of all live threads by type. Each join waits up to 10 s, and a
        // finished one returns at once.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof VideoSniffer) {
                thread.join(10000);
            }
        }
        run.idle();
    }

    boolean requested(String file) {
        for (String request : run.backend.requests) {
            // Matches a substring of each logged line, so any method or query on that media path
            // counts as a request.
            if (request.contains("/browser/media/" + file)) {
                return true;
            }
        }
        return false;
    }

    static WebResourceRequest request(String url) {
        // A subresource GET with no headers, gesture or redirect, the same shape load uses to
        // offer each src.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    View dialogView(SearchBrowserActivity browser, String tag) {
        DialogFragment dialog = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        View content = dialog.getDialog().getWindow().getDecorView();
        // Measured 1080 wide and at most 1920 tall, then laid out, so lists inside the dialog
        // create their child rows before they are read.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return content;
    }

    /**
     * Clicks the view showing the text (or the nearest view around it that takes clicks) on the current screen.
     */
    void clickText(String text) {
        List<View> found = new ArrayList<>();
        find(run.current.getWindow().getDecorView(), text, found);
        // The first match that has a clickable ancestor wins, and a match without one falls
        // through to the next.
        for (View view : found) {
            // Walks up through the parents until one has a click listener. The loop ends at the
            // root, whose parent isn't a View.
            for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
                if (((View) v).hasOnClickListeners()) {
                    ((View) v).performClick();
                    run.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no text " + text + " to click on " + run.current);
    }

    static void find(View view, String text, List<View> found) {
        // The match is exact and untrimmed, and hidden views are included, unlike AppRun.texts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
