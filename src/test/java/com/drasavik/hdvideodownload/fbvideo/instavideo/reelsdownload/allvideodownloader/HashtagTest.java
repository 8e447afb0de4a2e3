/*
 * Robolectric tests that walk the hashtag screens from the home card through categories, one
 * category's sub-categories and one sub-category's tags, then copy and share those tags. Each test
 * gets a fresh AppRun in setUp, which is stopped in tearDown, and must start the app before
 * opening a hashtag screen. Lists fill only after their server request answers, so every check
 * first waits on the RecyclerView or on the tag count. Rows are read and clicked by matching their
 * visible texts.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_final;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Hastag.Hastag_subcetegory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HashtagTest {
    /**
     * A new AppRun per test. Tests reassign its current screen so that later clicks reach an
     * earlier screen that is still open.
     */
    AppRun run;
    Application app;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so no test sees another's screens or requests.
        run.stop();
    }

    @Test
    public void homeCardListsCategoriesAndACategoryListsOnlyItsSubcategoriesAndBacksOut() throws Exception {
        Hastag hastag = openCategories();
        RecyclerView categories = rows(hastag);
        // Recorded requests may carry more after the method and path, so the check matches only
        // the prefix that run.request builds.
        assertTrue(run.backend.requests.stream().anyMatch(r -> r.startsWith(run.request("POST", "/hashtag/categories"))));
        // The rows keep the server's order, Travel before Food.
        assertEquals(List.of("#Travel", "#Food"), rowTexts(categories));

        clickRow(categories, "#Travel");
        // Waits up to 10000 ms for a sub-category screen to open, then takes it.
        Hastag_subcetegory sub = (Hastag_subcetegory) run.runUntil(Hastag_subcetegory.class, 10000);
        // The row read "#Travel", but the header shows the category name without the '#'.
        assertEquals("Travel", ((TextView) sub.findViewById(R.id.txtheader)).getText().toString());
        assertEquals(List.of("Beach", "Trending"), rowTexts(rows(sub)));

        // Back closes the sub-categories; the categories' back goes home.
        run.click(R.id.back);
        assertTrue(sub.isFinishing());
        // The sub-category screen is finishing, so the run is pointed back at the categories
        // screen for the next back click.
        run.current = hastag;
        run.click(R.id.back);
        assertTrue(hastag.isFinishing());
        assertTrue(run.runUntil(MainActivity.class, 10000) instanceof MainActivity);
    }

    @Test
    public void subcategoryShowsOnlyItsTagsWithCountAndCopiesThem() throws Exception {
        clickRow(rows(openCategories()), "#Travel");
        clickRow(rows(run.runUntil(Hastag_subcetegory.class, 10000)), "Trending");
        Hastag_final last = (Hastag_final) run.runUntil(Hastag_final.class, 10000);
        // The tags arrive asynchronously, and a non-empty count shows that the answer has been
        // applied.
        run.waitFor(() -> last.tagCountText.getText().length() > 0);
        // Food's "Trending" tags share the sub-category name and stay out.
        assertEquals("#travelgram #wanderlust #roadtrip", last.tagsText.getText().toString().trim());
        // The count is the number of tags, a tab, then "TAGS": three tags here.
        assertEquals("3\tTAGS", last.tagCountText.getText().toString());
        assertEquals("Trending", last.headerText.getText().toString());
        assertEquals(View.GONE, last.progressView.getVisibility());

        run.click(R.id.btn_copy);
        assertEquals(last.tagsText.getText().toString(), clipboard());
        assertEquals("Copied Tags..", ShadowToast.getTextOfLatestToast());
        run.click(R.id.back);
        assertTrue(last.isFinishing());
    }

    @Test
    public void shareButtonsCopyTheTagsAndOpenTheAppOrSayItIsMissing() throws Exception {
        Hastag_final last = openTags("Food", "Dessert");
        // With activity checking on, starting an intent that nothing resolves fails, so the screen
        // sees the missing apps as not installed.
        shadowOf(app).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/"));
        // Only a browser package answers the Instagram web address, so the Instagram button falls
        // back to it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, app("com.example.browser"));
        // Drops earlier started intents so that only this test's starts are read below.
        shadowOf(app).clearNextStartedActivities();

        run.click(R.id.btn_facebook);
        // The Facebook button copies the tags even when the app is missing; the Food/Dessert tags
        // are just "#cake".
        assertEquals("#cake", clipboard().trim());
        assertEquals("Facebook not Installed", ShadowToast.getTextOfLatestToast());
        run.click(R.id.btn_twitter);
        assertEquals("Linkedin-not installed", ShadowToast.getTextOfLatestToast());
        // Neither missing app left a started intent behind.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Without Instagram the same address opens in the browser.
        run.click(R.id.btn_instagram);
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("http://instagram.com/", opened.getDataString());
        // No package is set on the intent, so the browser that resolves it opens the page.
        assertNull(opened.getPackage());

        // With Facebook installed its page opens.
        Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/page_id_or_username"));
        // Once a package resolves the Facebook page address, the same button starts it instead of
        // showing the missing-app toast.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(facebook, app("com.facebook.katana"));
        run.click(R.id.btn_facebook);
        assertEquals("Copied Tags..", ShadowToast.getTextOfLatestToast());
        assertEquals("fb://page/page_id_or_username", shadowOf(app).getNextStartedActivity().getDataString());
        // Handing off to another app leaves the tags screen open.
        assertFalse(last.isFinishing());
    }

    @Test
    public void eachListSaysCheckTheConnectionWhenTheServerIsDown() throws Exception {
        // The app starts while the server is up, so it has its configuration; stopping the run
        // afterwards leaves every list request below without an answer.
        run.startApp();
        run.stop();
        // Each screen gets the extras it reads: "name" for sub-categories, "main_name" and
        // "sub_main" for the tags.
        Intent[] screens = {
                new Intent(app, Hastag.class),
                new Intent(app, Hastag_subcetegory.class).putExtra("name", "#Travel"),
                new Intent(app, Hastag_final.class).putExtra("main_name", "Travel").putExtra("sub_main", "Beach")};
        for (Intent screen : screens) {
            // Clears the previous screen's toast so that the wait below only passes on this
            // screen's own toast.
            ShadowToast.reset();
            run.open(screen);
            run.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Please check Internet connection..", ShadowToast.getTextOfLatestToast());
        }
    }

    /** The app's start, then the home screen's hashtag card; the config gives the lists' addresses. */
    Hastag openCategories() throws InterruptedException {
        run.startApp();
        return run.clickAndOpen(R.id.Card_hastag, Hastag.class);
    }

    /** The tags screen as a picked sub-category opens it, once the app has started. */
    Hastag_final openTags(String main, String sub) throws InterruptedException {
        run.startApp();
        run.open(new Intent(app, Hastag_final.class).putExtra("main_name", main).putExtra("sub_main", sub));
        Hastag_final last = (Hastag_final) run.current;
        run.waitFor(() -> last.tagCountText.getText().length() > 0);
        return last;
    }

    /**
     * A minimal ResolveInfo naming the package and an activity "<package>.Main", enough for the
     * shadow package manager to resolve an intent to that package.
     */
    static ResolveInfo app(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    String clipboard() {
        // Reads the first item of the primary clip and throws if nothing has been copied.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The screen's list once its request has answered and its rows are laid out. */
    RecyclerView rows(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rcvhastag);
        // Done once an adapter is set and every item has a laid-out child, which holds only while
        // all rows fit on screen.
        run.waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    /**
     * Gathers the texts of the laid-out rows only, in row order, through AppRun.collect.
     */
    static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            AppRun.collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    /**
     * Clicks the first row whose texts include the exact string. If none does, the error lists the
     * rows that were seen.
     */
    void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppRun.collect(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                list.getChildAt(i).performClick();
                // Lets the work posted by the click run, such as opening the next screen, before
                // the caller goes on.
                run.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(list));
    }
}
