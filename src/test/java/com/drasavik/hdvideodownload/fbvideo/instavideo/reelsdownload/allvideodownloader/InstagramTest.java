/*
 * Drives the app's Instagram screens under Robolectric against the backend reached through
 * run.backend, and checks which media files reach the DownloadManager shadow, in what order and
 * into which folder. Every test gets a fresh AppRun and granted storage permissions in setUp, and
 * stops it in tearDown. No real login page is loaded: signIn replays page callbacks on the login
 * activity's own WebViewClient and sets the session cookies in CookieManager between the two
 * loads. It then follows the login intent's "flag" extra to the screen the login should return to.
 * The other helpers share the run field and act on the latest dialog or pager the test just
 * opened.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Hdprofile_downloder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Insta_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram_storyes;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profile_downloder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profilelist;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Stroy_VIewpager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.instagram.net.PrefsStore;
import app.util.StoragePermissions;

/**
 * Instagram: sign-in through the login page's own client, post and reel download, followed users' stories, profile
 * search with the HD picture, logout; against the stand-in Instagram (backend.InstagramRoutes).
 */
@RunWith(RobolectricTestRunner.class)
public class InstagramTest {
    /**
     * Recreated before each test and stopped after it; every helper reaches the backend, the
     * current activity and the waiting calls through it.
     */
    AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // The user allows storage when the app asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.requiredPermissions());
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void homeStoriesCardSignsInListsTheTrayAndSavesAReelItem() throws Exception {
        run.startApp();
        run.clickAndOpen(R.id.insta_stroy, Instagram_storyes.class);
        // Logged out: the login sheet, whose button opens the login page (back to the stories screen after it).
        sheetButton(R.id.imageView2);
        // signIn returns whatever screen the login page hands back to; it expects
        // Instagram_storyes only when the login intent's flag is 1.
        Instagram_storyes stories = signIn(run.runUntil(Insta_login.class, 10000), session());
        RecyclerView tray = stories.stories_list;
        // The tray fills only after the backend answers, so the adapter is waited for, and idle
        // lays out the view holders that findViewHolderForAdapterPosition reads.
        run.waitFor(() -> tray.getAdapter() != null);
        run.idle();
        // The followed users that have stories, in the stand-in's order.
        assertEquals(2, tray.getAdapter().getItemCount());
        List<String> texts = AppRun.texts(stories);
        assertTrue(texts.toString(), texts.contains("travel.diaries") && texts.contains("food.lens"));

        // Position 0 is the first followed user in the tray, whose reel has two items.
        tray.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayoutContent).performClick();
        Stroy_VIewpager pager = (Stroy_VIewpager) run.runUntil(Stroy_VIewpager.class, 10000);
        assertNotNull("the reel's pager opened", pager);
        assertEquals(2, pager.V_stories.getAdapter().getCount());
        // Idling lets the pager attach both pages as child views, which pageOf reads by index.
        run.idle();
        pageOf(pager, 0).findViewById(R.id.insta_down).performClick();
        pageOf(pager, 1).findViewById(R.id.insta_down).performClick();
        run.idle();

        // The picture and the video of the reel, each in its folder.
        List<ShadowDownloadManager.ShadowRequest> saved = AppRun.downloads();
        // Downloads are recorded in click order, so index 0 is page 0's picture and index 1 is
        // page 1's video.
        assertEquals(2, saved.size());
        assertEquals(run.backend.url() + "/instagram/media/travel-story-1.jpg", saved.get(0).getUri().toString());
        assertTrue(saved.get(0).getDestination().getPath().startsWith(Downloader.downloadDir + "/Instagram/Images/"));
        assertEquals(run.backend.url() + "/instagram/media/travel-story-2.mp4", saved.get(1).getUri().toString());
        assertTrue(saved.get(1).getDestination().getPath().startsWith(Downloader.downloadDir + "/Instagram/Video/"));
    }

    @Test
    public void pastedPostsAndReelsEnqueueEachOfTheirFiles() throws Exception {
        Instagram instagram = signInFromDownloaderEntry();
        String base = run.backend.url() + "/instagram/media/";
        // A photo (graphql shape), a reel and a carousel (items shape), a sidecar (graphql children).
        download(instagram, "https://www.instagram.com/p/CzPhoto0001/?igsh=x1");
        download(instagram, "https://www.instagram.com/reel/CzReel00002/");
        download(instagram, "https://www.instagram.com/p/CzCarous003/");
        download(instagram, "https://www.instagram.com/p/CzSidecar04/");
        // Seven files in total: one each for the photo and the reel, three for the carousel and
        // two for the sidecar.
        List<ShadowDownloadManager.ShadowRequest> saved = AppRun.downloads();
        String[] expected = {"photo-0001.jpg", "reel-0002.mp4", "carousel-0003-1.jpg", "carousel-0003-2.mp4",
                "carousel-0003-3.jpg", "sidecar-0004-1.jpg", "sidecar-0004-2.mp4"};
        assertEquals(expected.length, saved.size());
        for (int i = 0; i < expected.length; i++) {
            ShadowDownloadManager.ShadowRequest request = saved.get(i);
            assertEquals(base + expected[i], request.getUri().toString());
            // The media type depends only on the suffix: for example carousel-0003-2.mp4 must go
            // to the Video folder as video/mp4, and carousel-0003-3.jpg to Images as image/jpeg.
            boolean video = expected[i].endsWith(".mp4");
            String folder = Downloader.downloadDir + (video ? "/Instagram/Video/" : "/Instagram/Images/");
            assertTrue(request.getDestination().getPath(), request.getDestination().getPath().startsWith(folder));
            assertEquals(video ? "video/mp4" : "image/jpeg", request.getMimeType());
        }
        // No two files of a post share a name (a device would refuse the second).
        assertEquals(saved.size(), saved.stream().map(r -> r.getDestination().getPath()).distinct().count());
        // Each post was asked for as the signed-in user.
        assertTrue(run.backend.requests.toString(), run.backend.requests.contains("GET www.instagram.com/p/CzReel00002/?__a=1&__d=dis "));
    }

    @Test
    public void storyShortAndUnknownLinksAreRefusedAndLoggedOutOpensTheLoginSheet() throws Exception {
        run.open(new Intent(RuntimeEnvironment.getApplication(), Instagram.class));
        Instagram loggedOut = (Instagram) run.current;
        // Pressing download while logged out shows the login sheet and fetches nothing; finding
        // imageView2 in the latest dialog proves that sheet is on screen.
        loggedOut.editText.setText("https://www.instagram.com/p/CzPhoto0001/");
        run.click(R.id.Insta_dwn);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.imageView2));
        sheetButton(R.id.imageView2);
        // The entry was Instagram itself, so the login's flag leads back to the Instagram screen.
        Instagram instagram = signIn(run.runUntil(Insta_login.class, 10000), session());

        String refused = instagram.getString(R.string.enter_valid_url);
        for (String link : new String[]{"https://www.instagram.com/stories/travel.diaries/3141592653/",
                "instagram.com/p/CzPhoto0001", "https://www.instagram.com/p/CzNoSuch099/"}) {
            // The post count is taken before each link, so the difference counts only that link's
            // fetch.
            long asked = postRequests();
            // Without the reset, waitFor would be satisfied at once by the previous link's toast.
            ShadowToast.reset();
            instagram.editText.setText(link);
            run.click(R.id.Insta_dwn);
            run.waitFor(() -> ShadowToast.getLatestToast() != null);
            // All three links end in the same enter_valid_url toast; the link is the assertion
            // message, so a failure names the link that broke.
            assertEquals(link, refused, ShadowToast.getTextOfLatestToast());
            // Only the unknown post was asked for (and not found); the story and the short link never left.
            assertEquals(link, link.contains("CzNoSuch") ? 1 : 0, postRequests() - asked);
        }
        assertEquals(0, AppRun.downloads().size());
    }

    @Test
    public void instagramTrayOpensAUsersReelInThePager() throws Exception {
        Instagram instagram = signInFromDownloaderEntry();
        // The Instagram screen loads its own tray after sign-in, so the adapter is waited for
        // before the count.
        run.waitFor(() -> instagram.stories_list.getAdapter() != null);
        run.idle();
        assertEquals(2, instagram.stories_list.getAdapter().getItemCount());
        instagram.stories_list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.relativeLayoutContent).performClick();
        // The pager asks for that user's reel itself, and shows its items page by page.
        Stroy_VIewpager pager = (Stroy_VIewpager) run.runUntil(Stroy_VIewpager.class, 10000);
        // frameProgress going GONE marks the end of the pager's own reel request.
        run.waitFor(() -> pager.frameProgress.getVisibility() == View.GONE);
        run.idle();
        assertEquals(2, pager.V_stories.getAdapter().getCount());
        pageOf(pager, 0).findViewById(R.id.insta_down).performClick();
        // Unlike the home test, this one scrolls to page 1 before pressing its download button.
        pager.V_stories.setCurrentItem(1);
        run.idle();
        assertEquals(1, pager.V_stories.getCurrentItem());
        pageOf(pager, 1).findViewById(R.id.insta_down).performClick();
        run.idle();
        List<ShadowDownloadManager.ShadowRequest> saved = AppRun.downloads();
        assertEquals(2, saved.size());
        assertTrue(saved.get(0).getDestination().getPath().startsWith(Downloader.downloadDir + "/Instagram/Images/"));
        assertTrue(saved.get(1).getDestination().getPath().startsWith(Downloader.downloadDir + "/Instagram/Video/"));
    }

    @Test
    public void searchedProfileSavesItsHdPicture() throws Exception {
        // The search term matches two profiles but not the third, which the assertions below
        // check.
        Profilelist list = search("Travel");
        run.waitFor(() -> list.userList.getAdapter() != null);
        run.idle();
        List<String> texts = AppRun.texts(list);
        assertTrue(texts.toString(), texts.contains("travel.diaries") && texts.contains("travel.tips"));
        assertFalse(texts.contains("food.lens"));

        // Position 0 is the first profile in the search result.
        list.userList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayoutContent).performClick();
        Profile_downloder profile = (Profile_downloder) run.runUntil(Profile_downloder.class, 10000);
        // The HD button works once the profile's picture has loaded.
        run.waitFor(() -> profile.iv_hdimg.isEnabled());
        // clickAndOpen presses the HD button and returns the Hdprofile_downloder screen it opened.
        Hdprofile_downloder hd = run.clickAndOpen(R.id.Iv_hdimg, Hdprofile_downloder.class);
        run.click(R.id.downloadhdprofile);

        List<ShadowDownloadManager.ShadowRequest> saved = AppRun.downloads();
        assertEquals(1, saved.size());
        assertEquals(run.backend.url() + "/instagram/media/travel.diaries-hd.jpg", saved.get(0).getUri().toString());
        assertTrue(saved.get(0).getDestination().getPath().startsWith(Downloader.downloadDir + "/Instagram/Images/"));
        // The HD picture URL comes from a user-info request for the chosen profile's id, which
        // must appear in the backend log.
        assertTrue(run.backend.requests.toString(), run.backend.requests.contains("GET i.instagram.com/standin/user-info/2001/info "));
        // After the (unfilled) ad the HD screen closes.
        assertTrue(hd.isFinishing());
    }

    @Test
    public void aSearchThatFindsNoOneEndsTheLoading() throws Exception {
        Profilelist list = search("nobody");
        // frameLayout going GONE shows the loading ends even though nobody matched.
        run.waitFor(() -> list.frameLayout.getVisibility() == View.GONE);
        assertTrue(run.backend.requests.toString(), run.backend.requests.contains("GET www.instagram.com/standin/user-lookup/?name=nobody "));
        assertTrue(list.users.isEmpty());
    }

    @Test
    public void aReelTheSiteRefusesEndsTheLoadingWithItsStatus() throws Exception {
        run.startApp();
        // Signed out, the site answers the reel's request with 401.
        run.open(new Intent(RuntimeEnvironment.getApplication(), Stroy_VIewpager.class).putExtra("id", "2001"));
        Stroy_VIewpager pager = (Stroy_VIewpager) run.current;
        run.waitFor(() -> pager.frameProgress.getVisibility() == View.GONE);
        // The toast is the error string with the HTTP status appended, for example the error text
        // followed by "401".
        assertEquals(pager.getString(R.string.error) + 401, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchOffAsksThenLogoutClearsTheSession() throws Exception {
        Instagram instagram = signInFromDownloaderEntry();
        // A stored session shows as the switch being on.
        assertTrue(instagram.switchCompat.isChecked());
        instagram.switchCompat.performClick();
        run.idle();
        // "No" keeps the session and puts the switch back.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        run.idle();
        assertTrue(instagram.switchCompat.isChecked());
        // The stored session_id must still equal the sessionid value from session.json.
        assertEquals(session().getString("sessionid"), PrefsStore.getInstance(instagram).getString("session_id"));

        instagram.switchCompat.performClick();
        run.idle();
        // Confirming with Yes clears the login flag and the four stored keys.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        run.idle();
        PrefsStore store = PrefsStore.getInstance(instagram);
        assertFalse(store.prefs.getBoolean("Instagram_login", false));
        for (String key : new String[]{"Cookies", "csrf", "session_id", "user_id"}) {
            // Each cleared key reads back as an empty string, not as an absent value.
            assertEquals(key, "", store.getString(key));
        }
        assertFalse(instagram.switchCompat.isChecked());
    }

    @Test
    public void anExpiredSessionIsClearedWhenTheTrayIsRefused() throws Exception {
        run.open(new Intent(RuntimeEnvironment.getApplication(), Instagram_storyes.class));
        sheetButton(R.id.imageView2);
        // Only sessionid is replaced, with a value the backend refuses; csrftoken and ds_user_id
        // stay as in session.json.
        JSONObject expired = session().put("sessionid", "1001%3Aexpired0session%3A12");
        Instagram_storyes stories = signIn(run.runUntil(Insta_login.class, 10000), expired);
        // The tray request is refused, and the screen answers with the logout toast and clears the
        // stored session.
        run.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(stories.getString(R.string.you_had_been_logout), ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefsStore.getInstance(stories).getString("session_id"));
        assertFalse(PrefsStore.getInstance(stories).prefs.getBoolean("Instagram_login", false));
    }

    /**
     * The downloader's Instagram entry, logged out: the login page, then the Instagram screen.
     */
    /**
     * From the start, searches the name on the downloader screen; logged out, the search asks to sign in first, and
     * the login page leads back to the downloader.
     */
    private Profilelist search(String name) throws Exception {
        // The first Search_down click, made while logged out, only raises the login sheet; after
        // sign-in the second click, with the name typed in, opens Profilelist.
        run.startApp();
        run.open(new Intent(RuntimeEnvironment.getApplication(), Video_downloader.class));
        run.click(R.id.Search_down);
        sheetButton(R.id.imageView2);
        Video_downloader downloader = signIn(run.runUntil(Insta_login.class, 10000), session());
        downloader.linkEditText.setText(name);
        run.click(R.id.Search_down);
        return (Profilelist) run.runUntil(Profilelist.class, 10000);
    }

    /**
     * Pressing Insta_paste on the downloader while logged out opens the login page with no sheet
     * in between, and signing in lands on the Instagram screen.
     */
    private Instagram signInFromDownloaderEntry() throws Exception {
        run.startApp();
        run.open(new Intent(RuntimeEnvironment.getApplication(), Video_downloader.class));
        run.click(R.id.Insta_paste);
        return signIn(run.runUntil(Insta_login.class, 10000), session());
    }

    /**
     * Signs in on the login page as a WebView would: the page loads without a session, the site sets its cookies
     * on sign-in, and the next page finishes; the page's own client stores the session and leaves.
     */
    private <T extends Activity> T signIn(Activity page, JSONObject session) throws Exception {
        Insta_login login = (Insta_login) page;
        assertNotNull("the login page opened", login);
        WebViewClient client = shadowOf(login.wv).getWebViewClient();
        String url = "https://www.instagram.com/accounts/login/";
        // The first load happens before any cookie is set, so the client must not finish the login
        // activity yet.
        client.onPageStarted(login.wv, url, null);
        client.onPageFinished(login.wv, url);
        assertFalse(login.isFinishing());
        CookieManager cookies = CookieManager.getInstance();
        // The cookies are set as the site would set them on sign-in; sessionid is HttpOnly like
        // the real one.
        cookies.setCookie("https://www.instagram.com/", "csrftoken=" + session.getString("csrftoken") + "; Domain=.instagram.com; Path=/; Secure");
        cookies.setCookie("https://www.instagram.com/", "ds_user_id=" + session.getString("ds_user_id") + "; Domain=.instagram.com; Path=/; Secure");
        cookies.setCookie("https://www.instagram.com/", "sessionid=" + session.getString("sessionid") + "; Domain=.instagram.com; Path=/; Secure; HttpOnly");
        String next = "https://www.instagram.com/";
        // The next page load is when the client finds the cookies, stores the session and
        // finishes.
        client.onPageStarted(login.wv, next, null);
        client.onPageFinished(login.wv, next);
        int flag = login.getIntent().getIntExtra("flag", 0);
        // A missing flag reads as 0: 0 maps to Instagram, 1 to Instagram_storyes, and any other
        // value to Video_downloader.
        Class<? extends Activity> back = flag == 0 ? Instagram.class : flag == 1 ? Instagram_storyes.class : Video_downloader.class;
        @SuppressWarnings("unchecked")
        T opened = (T) run.runUntil(back, 10000);
        assertNotNull("the login page led to " + back.getSimpleName(), opened);
        assertTrue(login.isFinishing());
        return opened;
    }

    private long postRequests() {
        // Counts every logged post fetch by its prefix; reels are logged under /p/ as well, as the
        // reel request asserted earlier shows.
        return run.backend.requests.stream().filter(r -> r.startsWith("GET www.instagram.com/p/")).count();
    }

    private JSONObject session() throws Exception {
        // Each call parses a new JSONObject, so a put in one test leaves session.json untouched
        // for the next call.
        return new JSONObject(run.backend.data("instagram/session.json"));
    }

    /**
     * Copies the link, pastes it with the screen's paste button and downloads it; waits for its files.
     */
    private void download(Instagram instagram, String link) throws Exception {
        // The link goes through the clipboard so the screen's own paste button fills the field.
        ClipboardManager clipboard = (ClipboardManager) instagram.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        run.click(R.id.Insta_paste);
        assertEquals(link, instagram.editText.getText().toString());
        // The count taken before the click makes the wait end only when this link adds a request.
        int before = AppRun.downloads().size();
        run.click(R.id.Insta_dwn);
        run.waitFor(() -> AppRun.downloads().size() > before);
        // Idling afterwards runs whatever the main looper still has queued before the caller
        // counts the downloads.
        run.idle();
    }

    private void sheetButton(int id) {
        // The latest dialog must be showing; otherwise the click would land on a sheet already
        // closed.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(id).performClick();
        run.idle();
    }

    private static View pageOf(Stroy_VIewpager pager, int position) {
        ViewGroup pages = pager.V_stories;
        // Fails plainly instead of throwing from getChildAt when the pager has attached fewer
        // pages than asked.
        assertTrue(pages.getChildCount() > position);
        return pages.getChildAt(position);
    }
}
