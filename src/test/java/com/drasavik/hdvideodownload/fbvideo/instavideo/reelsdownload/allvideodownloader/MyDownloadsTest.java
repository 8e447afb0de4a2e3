/*
 * Robolectric tests of the downloads screen. setUp writes sample files into per-app folders under
 * Downloader.downloadDir, and each test reaches Mydownloads either from the home screen or by an
 * Intent carrying "folderName". The tests switch tabs by clicking, read the file names held by the
 * DownloadListAdapter inside the current page's fragment, and click a row's thumbnail, share and
 * delete buttons. The helpers page, row and findList all find that RecyclerView by walking the
 * fragment's view tree. A new AppRun drives each test and is stopped in tearDown.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.handlers.DownloadListAdapter;

@RunWith(RobolectricTestRunner.class)
public class MyDownloadsTest {
    /**
     * Holds the running app and its current activity; the helpers' clicks and waits go through it.
     */
    AppRun run;
    Application application;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        application = RuntimeEnvironment.getApplication();
        // As on a device, the public Download folder lies in the shared storage (which the FileProvider serves).
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Files saved earlier in three of the folders.
        save("Facebook/Video/fb-reel.mp4", 40);
        save("Facebook/Images/fb-photo.jpg", 30);
        save("Whatsapp/Images/AB12CD34EF56.jpg", 20);
        // The dot-prefixed .Browser folder is what the seventh tab (page 6) lists, as the first
        // test checks.
        save(".Browser/clip.mp4", 50);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Writes size bytes to a path under the download folder and returns the file. Each byte is the
     * path's hash plus its index, cast to a byte, so files on different paths differ in content.
     * The cast keeps only the low 8 bits, so the values wrap: a hash whose low byte is 0xFE gives
     * FE, FF, 00, 01 and so on.
     */
    static File save(String path, int size) throws Exception {
        File file = new File(Downloader.downloadDir, path);
        // Files.write does not create missing folders, so the parents are made first; the result
        // is ignored because the folder may already exist from an earlier save.
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (path.hashCode() + i);
        }
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** The page of the tab, once shown: its list's file names, or null when it shows the empty state. */
    List<String> page(Mydownloads screen, int tabId, int page) {
        // The click must move the pager to exactly the page given, or the test fails here before
        // any list is read.
        run.click(tabId);
        assertEquals(page, screen.viewPager.getCurrentItem());
        View view = screen.pagerAdapter.getItem(page).getView();
        // When the empty-state animation is visible, the page has no list worth reading, so null
        // stands for "empty folder".
        if (view.findViewById(R.id.animation_view).getVisibility() == View.VISIBLE) {
            return null;
        }
        RecyclerView list = findList(view);
        // The adapter's items are copied before sorting, so the screen's own order is left alone
        // and the comparison does not depend on the order the folder was listed in.
        List<String> names = new ArrayList<>(((DownloadListAdapter) list.getAdapter()).items);
        Collections.sort(names);
        return names;
    }

    /**
     * Depth-first search that returns the view itself or the first RecyclerView among its
     * descendants, and null when there is none.
     */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the file on the current page. */
    View row(Mydownloads screen, String name) {
        RecyclerView list = findList(screen.pagerAdapter.getItem(screen.viewPager.getCurrentItem()).getView());
        // Lets pending layout run so the rows are bound before a view holder is looked up.
        run.idle();
        // A name not in the list gives position -1, and a row not laid out has no holder; either
        // way no view holder is found and the next line fails.
        int position = ((DownloadListAdapter) list.getAdapter()).items.indexOf(name);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    Mydownloads open(String folderName) {
        // The extra names the folder whose tab the screen opens at; current is the activity in
        // front once it has started.
        return (Mydownloads) run.open(new Intent(application, Mydownloads.class).putExtra("folderName", folderName)).current;
    }

    @Test
    public void eachTabListsItsFolderFromTheHomeScreen() throws Exception {
        run.startApp();
        // Granted before the click, so the permissions already hold when the downloads screen
        // opens.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Mydownloads screen = run.clickAndOpen(R.id.mydownloades, Mydownloads.class);
        // Tab ids map to pages in order, tab_1 to page 0 up to tab_7 to page 6. Pages 1 and 5 got
        // no files in setUp, so they show the empty state (null).
        assertEquals(List.of("fb-photo.jpg", "fb-reel.mp4"), page(screen, R.id.tab_1, 0));
        assertNull(page(screen, R.id.tab_2, 1));
        assertEquals(List.of("AB12CD34EF56.jpg"), page(screen, R.id.tab_3, 2));
        assertNull(page(screen, R.id.tab_6, 5));
        assertEquals(List.of("clip.mp4"), page(screen, R.id.tab_7, 6));
        // The tab bar follows the pager: only the current page's tab is highlighted.
        assertEquals(R.drawable.buttonshapes, shadowOf(screen.seventhTab.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.tab_shape, shadowOf(screen.firstTab.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theFolderNameOpensItsPageAndAnEmptyFolderShowsTheEmptyState() throws Exception {
        // The folder exists but holds no file, so its page must show the empty state rather than a
        // list.
        new File(Downloader.downloadDir, "Linked-in/Video").mkdirs();
        Mydownloads screen = open("Linked-in");
        // "Linked-in" selects page 3, and the fourth tab is highlighted to match.
        assertEquals(3, screen.viewPager.getCurrentItem());
        assertEquals(R.drawable.buttonshapes, shadowOf(screen.fourthTab.getBackground()).getCreatedFromResId());
        assertNull(page(screen, R.id.tab_4, 3));
        // After starting on a given folder, the other tabs can still be reached by clicking.
        assertEquals(List.of("clip.mp4"), page(screen, R.id.tab_7, 6));
    }

    // Under Robolectric the storage path holds the test's name, and a path holding "Video" previews as a
    // video: the name holds no "Video".
    @Test
    public void aRowPreviewsItsClipOrPhoto() throws Exception {
        Mydownloads screen = open("Facebook");
        row(screen, "fb-reel.mp4").findViewById(R.id.ivThumbnail).performClick();
        PreviewActivity video = (PreviewActivity) run.runUntil(PreviewActivity.class, 5000);
        assertEquals(new File(Downloader.downloadDir, "Facebook/Video/fb-reel.mp4"), new File(video.mediaUrl));
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_full).getVisibility());
        assertEquals(video.mediaUrl, shadowOf((android.widget.VideoView) video.findViewById(R.id.video_full)).getVideoURIString());
        // The preview became the current activity; this points the run back at the list screen
        // before its next row is clicked.
        run.current = screen;
        row(screen, "fb-photo.jpg").findViewById(R.id.ivThumbnail).performClick();
        PreviewActivity photo = (PreviewActivity) run.runUntil(PreviewActivity.class, 5000);
        assertEquals(new File(Downloader.downloadDir, "Facebook/Images/fb-photo.jpg"), new File(photo.mediaUrl));
        assertEquals(View.VISIBLE, photo.findViewById(R.id.img).getVisibility());
        // For a photo, the image view shows and the video view stays hidden.
        assertEquals(View.GONE, photo.findViewById(R.id.video_full).getVisibility());
    }

    @Test
    public void aRowSharesItsFile() throws Exception {
        Mydownloads screen = open("Whatsapp");
        row(screen, "AB12CD34EF56.jpg").findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The file goes out through the app's FileProvider, readable by the app it is shared with.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(application.getPackageName() + ".provider", stream.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the content URI back through the resolver proves that the provider serves the
        // same bytes as the file on disk.
        try (InputStream in = application.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(new File(Downloader.downloadDir, "Whatsapp/Images/AB12CD34EF56.jpg").toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deleteAsksThenRemovesTheFileFromDiskAndList() throws Exception {
        File reel = new File(Downloader.downloadDir, "Facebook/Video/fb-reel.mp4");
        Mydownloads screen = open("Facebook");
        row(screen, "fb-reel.mp4").findViewById(R.id.delete).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        // Answering No must leave the file in place.
        question.findViewById(R.id.btnNo).performClick();
        assertTrue(reel.exists());
        row(screen, "fb-reel.mp4").findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // Lets the deletion and its toast finish before they are checked.
        run.idle();
        assertFalse(reel.exists());
        assertEquals(application.getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());
        // Page 0 is the Facebook page the screen opened at.
        RecyclerView list = findList(screen.pagerAdapter.getItem(0).getView());
        assertEquals(List.of("fb-photo.jpg"), ((DownloadListAdapter) list.getAdapter()).items);
        // The row is gone from the laid-out list as well as from the adapter's items.
        assertEquals(1, list.getChildCount());
    }
}
