/*
 * Checks that the LinkedIn screen turns a pasted post link into DownloadManager requests: the
 * first source of a video, each image or clip of a post, or nothing at all for refused, unknown or
 * media-less links. setUp grants the media read permissions. open() starts the screen directly,
 * the way the downloader's entry does. download() pastes the link through the clipboard, presses
 * download, checks that the progress bar appears and waits for at least one recorded request.
 * Expected URLs are MEDIA plus the file name, with any query string kept as served.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Linkedin.LinkedinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * LinkedIn: a pasted post link's video or images, against the stand-in LinkedIn (backend.LinkedinRoutes,
 * stubs/data/linkedin/posts).
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedinTest {
    /**
     * Every media URL the backend's posts point at begins with this fixed host, unlike the
     * Instagram tests, which build theirs from run.backend.url().
     */
    static final String MEDIA = "https://www.linkedin.com/linkedin/media/";
    AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // The user allows storage when the app asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void homeLinkedinEntryDownloadsAPastedVideoPost() throws Exception {
        run.startApp();
        // The home screen's video downloader card, then the downloader's LinkedIn entry.
        run.clickAndOpen(R.id.cvVideoDownloader, Video_downloader.class);
        // The downloader's LinkedIn entry opens LinkedinActivity, and clickAndOpen returns it.
        LinkedinActivity linkedin = run.clickAndOpen(R.id.linkedin, LinkedinActivity.class);
        download(linkedin, "https://www.linkedin.com/posts/priya-mehta_launch-day-activity-7101");
        List<ShadowRequest> saved = AppRun.downloads();
        // The first of the video's sources.
        assertEquals(1, saved.size());
        // With several sources, the first (the 720p one) is the only file enqueued.
        assertEquals(MEDIA + "video-7101-720p.mp4?e=1700&v=beta", saved.get(0).getUri().toString());
        assertTrue(saved.get(0).getDestination().getPath().startsWith(Downloader.downloadDir + "/Linked-in/Video/"));
        assertEquals("video/mp4", saved.get(0).getMimeType());
        assertEquals(linkedin.getString(R.string.video_downloading), ShadowToast.getTextOfLatestToast());
        // The completion is reported and hides the progress bar.
        linkedin.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        run.idle();
        assertEquals(linkedin.getString(R.string.video_download_complete), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, linkedin.progressBar.getVisibility());
    }

    @Test
    public void anImagePostEnqueuesEachOfItsImages() throws Exception {
        LinkedinActivity linkedin = open();
        download(linkedin, "https://www.linkedin.com/posts/dev-rao_team-offsite-activity-7202/");
        List<ShadowRequest> saved = AppRun.downloads();
        assertEquals(2, saved.size());
        for (int i = 0; i < 2; i++) {
            // i = 0 expects image-7202-1.jpg and i = 1 expects image-7202-2.jpg, both with the
            // same query.
            assertEquals(MEDIA + "image-7202-" + (i + 1) + ".jpg?e=1700&v=beta", saved.get(i).getUri().toString());
            assertTrue(saved.get(i).getDestination().getPath().startsWith(Downloader.downloadDir + "/Linked-in/Images/"));
            assertEquals("image/jpeg", saved.get(i).getMimeType());
        }
        // Each image to its own file.
        assertNotEquals(saved.get(0).getDestination(), saved.get(1).getDestination());
        assertEquals(linkedin.getString(R.string.image_download_started), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksFromOtherSitesAreRefusedAndAnUnknownPostSavesNothing() throws Exception {
        LinkedinActivity linkedin = open();
        // A link to another site and a LinkedIn link without a scheme are both refused on screen.
        for (String link : new String[]{"https://www.facebook.com/watch/1001", "linkedin.com/posts/dev-rao"}) {
            ShadowToast.reset();
            linkedin.urlInput.setText(link);
            run.click(R.id.downloadli);
            assertEquals(link, "Enter valid url", ShadowToast.getTextOfLatestToast());
        }
        // Neither refused link reached the backend.
        assertEquals(0, run.backend.requests.size());
        linkedin.urlInput.setText("https://www.linkedin.com/posts/nobody_gone-activity-9999");
        run.click(R.id.downloadli);
        // The unknown post does send one request; the wait ends as soon as it is logged.
        run.waitFor(() -> run.backend.requests.size() == 1);
        // The pause gives the app time to handle the response, so a late enqueue would still show
        // up in the count.
        Thread.sleep(200);
        run.idle();
        assertEquals(0, AppRun.downloads().size());
    }

    @Test
    public void aVideoWithoutSourcesSavesTheOgVideo() throws Exception {
        download(open(), "https://www.linkedin.com/posts/ana-silva_demo-reel-activity-7303");
        // Without a source list, the og video URL is saved, and it has no query string.
        assertEquals(MEDIA + "video-7303.mp4", AppRun.downloads().get(0).getUri().toString());
    }

    @Test
    public void eachClipOfAPostGoesToItsOwnFile() throws Exception {
        download(open(), "https://www.linkedin.com/posts/lee-park_weekly-clips-activity-7404");
        List<ShadowRequest> saved = AppRun.downloads();
        assertEquals(2, saved.size());
        // The two clips must differ in destination, or the second would overwrite the first.
        assertNotEquals(saved.get(0).getDestination(), saved.get(1).getDestination());
    }

    @Test
    public void aPostWithoutMediaReportsTheFailure() throws Exception {
        LinkedinActivity linkedin = open();
        linkedin.urlInput.setText("https://www.linkedin.com/posts/sam-ortiz_thoughts-activity-7505");
        run.click(R.id.downloadli);
        run.waitFor(() -> ShadowToast.getLatestToast() != null);
        // A post with no media ends in the image_download_failed toast and enqueues nothing.
        assertEquals(linkedin.getString(R.string.image_download_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppRun.downloads().size());
    }

    private LinkedinActivity open() {
        // The downloader's LinkedIn entry opens it so.
        run.open(new Intent(RuntimeEnvironment.getApplication(), LinkedinActivity.class));
        return (LinkedinActivity) run.current;
    }

    /**
     * Copies the link, pastes it with the screen's paste button and downloads it; waits for its files.
     */
    private void download(LinkedinActivity linkedin, String link) throws Exception {
        ClipboardManager clipboard = (ClipboardManager) linkedin.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        // The LinkedIn screen's paste button uses the same id, Insta_paste, as the Instagram
        // screen's.
        run.click(R.id.Insta_paste);
        assertEquals(link, linkedin.urlInput.getText().toString());
        run.click(R.id.downloadli);
        // The progress bar is already visible straight after the click, before any download is
        // recorded.
        assertEquals(View.VISIBLE, linkedin.progressBar.getVisibility());
        run.waitFor(() -> AppRun.downloads().size() > 0);
        run.idle();
    }
}
