/*
 * Drives the Facebook downloader screens end to end under Robolectric. Each test gets a fresh
 * AppRun, signs in through the login screen's WebViewClient, and then pastes links, opens the
 * story tray or logs out. The checks then read what reached the DownloadManager, the cookie store
 * and the backend's request log. signIn is the shared entry: it plays the WebView page callbacks
 * around setting the session cookies, and only after the second page finishes does the login
 * screen hand off to the Facebook screen the tests go on to drive. download and
 * downloadFromStoryPage wrap the two download paths: one pastes from the clipboard, the other
 * feeds a story page's HTML back through the console client.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.facebook_story;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Stroy_VIewpager;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.facebook.CookieStore;

/**
 * Facebook: sign-in through the login page's own client, a pasted video or photo link, friends' stories, logout;
 * against the stand-in Facebook (backend.FacebookRoutes, stubs/data/facebook).
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    /**
     * Common prefix of every media URL the backend serves; the asserted download URIs are this
     * prefix plus the file name and query the page carried, e.g. MEDIA +
     * "video-1001.mp4?q=hd&k=00AB".
     */
    static final String MEDIA = "https://www.facebook.com/facebook/media/";
    /**
     * One app session per test, built in setUp and stopped in tearDown; the backend, its request
     * log and the current activity are all read through it.
     */
    AppRun run;

    @Before
    public void setUp() throws Exception {
        // Media permissions are granted before any screen starts, so every download path below
        // gets past its permission check without a prompt.
        run = new AppRun();
        // The user allows storage when the app asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so the next test's setUp always starts from a new
        // AppRun.
        run.stop();
    }

    @Test
    public void homeFacebookEntryLoggedOutAsksToSignInThenLoginStoresTheSessionAndShowsTheTray() throws Exception {
        run.startApp();
        // The home screen's video downloader card, then the downloader's Facebook entry.
        run.clickAndOpen(R.id.cvVideoDownloader, Video_downloader.class);
        Facebook facebook = run.clickAndOpen(R.id.llfb, Facebook.class);
        // The screen opened from the card starts logged out because no session has been stored yet
        // in this run.
        assertFalse(facebook.isLoggedIn);
        facebook.urlInput.setText("https://www.facebook.com/watch/1001");
        run.click(R.id.downloadfb);
        // Logged out: nothing is fetched, the login sheet opens; its button opens the login page.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.imageView2).performClick();
        run.idle();
        assertFalse(sheet.isShowing());
        // The request log holds one string per request; no entry containing /watch proves the
        // pasted link was never fetched while logged out.
        assertFalse(run.backend.requests.toString().contains("/watch"));
        // runUntil waits up to 10000 ms for the sheet's button to bring up Facebook_login; signIn
        // returns the new Facebook screen that the login page starts, which replaces the one
        // opened from the card.
        facebook = signIn(run.runUntil(Facebook_login.class, 10000), "100077");

        CookieStore store = CookieStore.getInstance(facebook);
        // The login client stores both a flag in the store's preferences and the cookie string;
        // c_user=100077 must appear because signIn set that cookie with this user id.
        assertTrue(store.prefs.getBoolean("facebook_login", false));
        assertTrue(store.getCookies(), store.getCookies().contains("c_user=100077"));
        assertTrue(facebook.isLoggedIn);
        // The tray of the signed-in user, asked for with the token of the user's home page.
        RecyclerView tray = facebook.recyclerView;
        // The tray loads asynchronously after sign-in, so the adapter is awaited first and idle
        // then lets it bind its rows before fbDtsg and the visible texts are read.
        run.waitFor(() -> tray.getAdapter() != null);
        run.idle();
        // fbDtsg must equal the token served in the signed-in home page, showing it was taken from
        // that page before the tray was requested.
        assertEquals("NAcN4x7Qk2mZ:31:1700000000", facebook.fbDtsg);
        List<String> texts = AppRun.texts(facebook);
        // Both names of the served tray must be on screen, so each bucket became a row.
        assertTrue(texts.toString(), texts.contains("Asha Patel") && texts.contains("Ravi Shah"));
    }

    @Test
    public void pastedVideoAndPhotoLinksEnqueueTheirFiles() throws Exception {
        Facebook facebook = signIn(openLogin(), "100077");
        // Two pastes in a row each add one DownloadManager request in order, so saved.get(0) is
        // the video and saved.get(1) the photo.
        download(facebook, "https://www.facebook.com/watch/1001");
        download(facebook, "https://www.facebook.com/photo/2002/?set=a.77");
        List<ShadowRequest> saved = AppRun.downloads();
        assertEquals(2, saved.size());
        assertEquals(MEDIA + "video-1001.mp4?q=hd&k=00AB", saved.get(0).getUri().toString());
        // Videos go under Facebook/Video and photos under Facebook/Images in the app's download
        // directory; only the prefix is checked because the app picks the file name.
        assertTrue(saved.get(0).getDestination().getPath().startsWith(Downloader.downloadDirectory + "/Facebook/Video/"));
        assertEquals("video/mp4", saved.get(0).getMimeType());
        assertEquals(MEDIA + "photo-2002.jpg?size=large&n=102", saved.get(1).getUri().toString());
        assertTrue(saved.get(1).getDestination().getPath().startsWith(Downloader.downloadDirectory + "/Facebook/Images/"));
        // The pages were asked for with the session's cookies (the stand-in shows others its login page).
        assertTrue(run.backend.requests.toString(), run.backend.requests.contains("GET www.facebook.com/watch/1001 "));
        // Each file's completion is reported once and hides the progress bar.
        facebook.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // idle lets the screen's receiver handle the completion broadcast before the progress
        // bar's visibility is read.
        run.idle();
        assertEquals(View.GONE, facebook.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void linkFromAnotherSiteIsRefusedAndAnUnknownVideoSavesNothing() throws Exception {
        Facebook facebook = signIn(openLogin(), "100077");
        // Waiting until the animation hides lets the sign-in's own requests settle, so asked is a
        // stable baseline for the count check below.
        run.waitFor(() -> facebook.animationView.getVisibility() == View.GONE);
        int asked = run.backend.requests.size();
        facebook.urlInput.setText("https://www.instagram.com/p/CzPhoto0001/");
        run.click(R.id.downloadfb);
        // The host check rejects a link from another site before any fetch: only the toast appears
        // and the request count stays equal to asked.
        assertEquals(facebook.getString(R.string.enter_the_valid_url), ShadowToast.getTextOfLatestToast());
        run.idle();
        assertEquals(asked, run.backend.requests.size());
        // A link to no video: the page is asked for, then once more the other way, and nothing is saved.
        facebook.urlInput.setText("https://www.facebook.com/watch/?v=4040");
        run.click(R.id.downloadfb);
        // A count of matching requests is awaited, not just one, so the check runs after the
        // second attempt too; idle then drains whatever that attempt queued before downloads are
        // counted.
        run.waitFor(() -> run.backend.requests.stream().filter(r -> r.contains("v=4040")).count() == 2);
        run.idle();
        assertEquals(0, AppRun.downloads().size());
    }

    @Test
    public void aStoryOfTheTrayOpensItsItemsAndTheShownItemIsSaved() throws Exception {
        // The tray's and the story's endpoints come with the app's config.
        run.startApp();
        Facebook facebook = signIn(openLogin(), "100077");
        RecyclerView tray = facebook.recyclerView;
        run.waitFor(() -> tray.getAdapter() != null);
        run.idle();
        // Position 0 is the tray's first bucket; the click must land on its content layout, which
        // opens the story pager with that bucket's id, here bucket-501.
        tray.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayoutContent).performClick();
        Stroy_VIewpager pager = (Stroy_VIewpager) run.runUntil(Stroy_VIewpager.class, 10000);
        assertNotNull("the story's pager opened", pager);
        assertEquals("bucket-501", pager.getIntent().getStringExtra("id"));
        run.waitFor(() -> pager.V_stories.getAdapter() != null);
        run.idle();
        // The bucket holds two items, so the adapter count is 2; only the first page's download
        // button is pressed, giving exactly one saved request.
        assertEquals(2, pager.V_stories.getAdapter().getCount());
        View page = pager.V_stories.getChildAt(0);
        page.findViewById(R.id.insta_down).performClick();
        run.idle();
        List<ShadowRequest> saved = AppRun.downloads();
        assertEquals(1, saved.size());
        assertEquals(MEDIA + "story-501-1.mp4?q=hd&k=00", saved.get(0).getUri().toString());
        assertTrue(saved.get(0).getDestination().getPath().startsWith(Downloader.downloadDir + "/Facebook/Video/"));
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        Facebook facebook = signIn(openLogin(), "100077");
        // A signed-in screen shows its switch on; turning it off first asks for confirmation.
        assertTrue(facebook.fbSwitch.isChecked());
        facebook.fbSwitch.setChecked(false);
        run.idle();
        // Only btnYes on that dialog clears the login flag and empties the stored cookie string.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        run.idle();
        CookieStore store = CookieStore.getInstance(facebook);
        assertFalse(store.prefs.getBoolean("facebook_login", false));
        assertEquals("", store.getCookies());
        // The screen opens logged out again.
        run.open(new Intent(RuntimeEnvironment.getApplication(), Facebook.class));
        // A new Facebook screen reads the cleared store, so isLoggedIn starts false.
        assertFalse(((Facebook) run.current).isLoggedIn);
    }

    @Test
    public void theStoryPageSavesTheVideoItsHtmlShows() throws Exception {
        // The helper returns the story screen so that its finishing after the save can be checked.
        facebook_story story = downloadFromStoryPage("bucket-501");
        List<ShadowRequest> saved = AppRun.downloads();
        assertEquals(1, saved.size());
        assertEquals(MEDIA + "story-501-1.mp4?q=hd&k=00", saved.get(0).getUri().toString());
        assertTrue(saved.get(0).getDestination().getPath().startsWith(Downloader.downloadDirectory + "/Facebook/Video/"));
        // The story screen closes after the (unfilled) ad.
        assertTrue(story.isFinishing());
    }

    @Test
    public void theStoryPageSavesThePhotoItsHtmlShows() throws Exception {
        downloadFromStoryPage("bucket-502");
        List<ShadowRequest> saved = AppRun.downloads();
        assertEquals(1, saved.size());
        // The image's link, cut where its next attribute starts (the blank left goes when the URL is parsed).
        assertEquals(MEDIA + "story-502-1.jpg?n=108", saved.get(0).getUri().toString().trim());
        assertTrue(saved.get(0).getDestination().getPath().startsWith(Downloader.downloadDirectory + "/Facebook/Images/"));
    }

    /**
     * Signed in, opens the story page of the bucket and presses download.
     */
    private facebook_story downloadFromStoryPage(String bucket) throws Exception {
        // startApp comes first so the app's config is loaded before signing in and opening the
        // story page.
        run.startApp();
        signIn(openLogin(), "100077");
        run.open(new Intent(RuntimeEnvironment.getApplication(), facebook_story.class).putExtra("id", bucket));
        facebook_story story = (facebook_story) run.current;
        // The story screen builds its WebView URL from the bucket id; getLastLoadedUrl confirms
        // which page the HTML must come from.
        String url = shadowOf(story.webView).getLastLoadedUrl();
        assertEquals("https://www.facebook.com/standin/story-view/" + bucket, url);
        // The page loads with the session's cookies; the download button has the page log its HTML, which reaches
        // the page's console client.
        Document page = Jsoup.connect(url).header("cookie", CookieManager.getInstance().getCookie(url)).get();
        run.click(R.id.download);
        // The message is the text "html" followed by the root element's inner HTML; it is
        // delivered by hand after the download click, standing in for the page's console output.
        shadowOf(story.webView).getWebChromeClient().onConsoleMessage(new ConsoleMessage("html" + page.child(0).html(),
                url, 1, ConsoleMessage.MessageLevel.LOG));
        run.idle();
        return story;
    }

    private Facebook_login openLogin() {
        // The login sheet's button and the screen's switch open it so.
        run.open(new Intent(RuntimeEnvironment.getApplication(), Facebook_login.class));
        // run.current is the activity just opened; the cast fails if opening did not land on the
        // login screen.
        return (Facebook_login) run.current;
    }

    /**
     * Signs in on the login page as a WebView would: the page loads without a session, the site sets its cookies
     * on sign-in and the next page finishes; the page's own client stores the session and leaves for Facebook.
     */
    private Facebook signIn(Object screen, String user) throws Exception {
        // screen is an Object so runUntil's result can be passed straight in; a null from a
        // timed-out wait is caught by the assert below.
        Facebook_login login = (Facebook_login) screen;
        assertNotNull("the login page opened", login);
        WebViewClient client = shadowOf(login.webView).getWebViewClient();
        String url = "https://m.facebook.com/";
        client.onPageStarted(login.webView, url, null);
        client.onPageFinished(login.webView, url);
        // After a page finishes with no session cookies the login screen must stay open.
        assertFalse(login.isFinishing());
        // The site's cookies are for .facebook.com; Robolectric's cookie store keeps them by host, so both get them.
        for (String host : new String[]{url, "https://www.facebook.com/"}) {
            CookieManager cookies = CookieManager.getInstance();
            cookies.setCookie(host, "datr=Xy3kZd9Qm1aB; Domain=.facebook.com; Path=/; Secure");
            cookies.setCookie(host, "c_user=" + user + "; Domain=.facebook.com; Path=/; Secure");
            cookies.setCookie(host, "xs=31%3AaBcD%3A2%3A1700000000; Domain=.facebook.com; Path=/; Secure; HttpOnly");
        }
        // A second page finishing after the cookies exist is what makes the client store the
        // session and start Facebook; without it the screen would wait.
        String next = "https://m.facebook.com/home.php";
        client.onPageStarted(login.webView, next, null);
        client.onPageFinished(login.webView, next);
        Facebook facebook = (Facebook) run.runUntil(Facebook.class, 10000);
        assertNotNull("the login page led to Facebook", facebook);
        // The login screen finishes itself once it has handed off.
        assertTrue(login.isFinishing());
        return facebook;
    }

    /**
     * Copies the link, pastes it with the screen's paste button and downloads it; waits for its file.
     */
    private void download(Facebook facebook, String link) throws Exception {
        // The link goes on the clipboard first so the paste button has something to read; the
        // assert confirms the input holds it exactly.
        ClipboardManager clipboard = (ClipboardManager) facebook.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        run.click(R.id.Insta_paste);
        assertEquals(link, facebook.urlInput.getText().toString());
        // before counts requests already queued by earlier calls, so a second call waits for its
        // own file instead of returning on the first.
        int before = AppRun.downloads().size();
        run.click(R.id.downloadfb);
        run.waitFor(() -> AppRun.downloads().size() > before);
        run.idle();
    }
}
