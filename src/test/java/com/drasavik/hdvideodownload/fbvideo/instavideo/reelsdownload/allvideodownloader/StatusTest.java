/*
 * Robolectric tests of the WhatsApp and WhatsApp Business status screens. setUp registers a
 * primary emulated storage volume and the ExternalStorageProvider, so tree URIs from the folder
 * picker resolve and can be persisted. A test first copies sample statuses into a status folder,
 * then opens a screen. answerPicker plays the system picker by returning a tree built from the
 * picker's initial URI. names waits for the StatusAdapter to fill, and preview and saveAndCheck
 * click tiles and the save button. run.current must point back at the status screen after each
 * preview so later clicks reach it.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.BusinessWhatsapp.BusinessWhatsapp;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Businessmodel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp.Previewactivity_whatsapp;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.whatsapp.Whatsapp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.status.StatusAdapter;
import storage.ExternalStorageProvider;
import util.Preconditions;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * Paths under external storage for the two apps' status folders; the last test also uses the
     * older WhatsApp/Media/.Statuses path at the storage root.
     */
    static final String WA_STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    static final String WB_STATUSES = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    AppRun run;
    Application application;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        application = RuntimeEnvironment.getApplication();
        // The device's shared storage and its documents provider, which the folder picker grants from.
        shadowOf(application.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated;0",
                Environment.getExternalStorageDirectory(), "Internal shared storage", Process.myUserHandle(),
                Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // The provider is exported and grants URI permissions, so the app can receive and persist
        // a grant on a tree it serves; the persisted grant is checked in the first test.
        ProviderInfo info = new ProviderInfo();
        info.authority = ExternalStorageProvider.AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        // create registers the provider under its authority, so content URIs with that authority
        // resolve to it.
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** WhatsApp's status folder on the device: the sample statuses (two photos, a video, .nomedia). */
    static File statuses(String folder) throws Exception {
        // Relative to the external storage directory, the same root the storage volume in setUp
        // uses.
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        // The samples come from a path relative to the working directory, and listFiles gives null
        // if it is missing. Files.copy throws if a target already exists, so each folder is filled
        // only once per test.
        for (File sample : new File("stubs/data/status").listFiles()) {
            Files.copy(sample.toPath(), new File(dir, sample.getName()).toPath());
        }
        return dir;
    }

    /** From the home screen's video downloader card to the entry's screen. */
    <T extends Activity> T openFromHome(int entryId, Class<T> screen) throws Exception {
        MainActivity main = run.startApp();
        ((View) main.findViewById(R.id.ivVideoDownloader).getParent().getParent()).performClick();
        // The video downloader screen must open within the wait given, before the entry is
        // clicked.
        assertNotNull(run.runUntil(Video_downloader.class, 5000));
        return run.clickAndOpen(entryId, screen);
    }

    /** The user picks the folder the picker opened at, and the system answers with its tree. */
    Uri answerPicker(Activity activity, int resultCode) {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Only a request to open a document tree counts as the picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        Uri initial = pick.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        // The tree gets the same document id as the picker's initial URI, so the user picks
        // exactly where the picker opened. For example, an initial id
        // "primary:WhatsApp/Media/.Statuses" gives a tree with that id.
        Uri tree = DocumentsContract.buildTreeDocumentUri(initial.getAuthority(), DocumentsContract.getDocumentId(initial));
        // The persistable flag lets the screen take a persistable permission on the tree, which
        // the first test finds afterwards.
        Intent result = new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // The tree is sent even with RESULT_CANCELED, so a test can check where the picker opened
        // while the screen should ignore the result.
        shadowOf(activity).receiveResult(pick.intent, resultCode, result);
        // Lets the screen's handling of the result, including any listing it starts, run before
        // the caller checks.
        run.idle();
        return tree;
    }

    /** The grid once its loader has filled it, as the names of its tiles. */
    List<String> names(RecyclerView list, int count) throws Exception {
        // Waits for at least count items and count laid-out rows, so view holders exist when a
        // tile is clicked later. Extra items do not stop the wait; the caller's list comparison
        // catches them.
        run.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count && list.getChildCount() >= count);
        List<String> names = new ArrayList<>();
        for (Object item : ((StatusAdapter) list.getAdapter()).items) {
            names.add(((Businessmodel) item).getName());
        }
        Collections.sort(names);
        return names;
    }

    /** A tile's preview, from its thumbnail. */
    Previewactivity_whatsapp preview(RecyclerView list, String name) throws Exception {
        List items = ((StatusAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (((Businessmodel) items.get(i)).getName().equals(name)) {
                // Safe to look up the holder only because names has already waited for the rows to
                // be laid out.
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivThumbnail).performClick();
                return (Previewactivity_whatsapp) run.runUntil(Previewactivity_whatsapp.class, 5000);
            }
        }
        // A name with no tile fails the test with its name.
        throw new AssertionError("no tile " + name);
    }

    /** Saves the previewed status and checks the copy is the status byte for byte, announced to the scanner. */
    void saveAndCheck(Activity screen, RecyclerView list, String name, File statuses, String savedFolder) throws Exception {
        Previewactivity_whatsapp preview = preview(list, name);
        // The click on deletbtn performs the save that the lines below check.
        run.click(R.id.deletbtn);
        File saved = new File(Downloader.downloadDir + "/" + savedFolder + "/" + name);
        assertArrayEquals(Files.readAllBytes(new File(statuses, name).toPath()), Files.readAllBytes(saved.toPath()));
        // The latest broadcast is the last one in the list; it must ask the media scanner to scan
        // the saved file.
        Intent scan = shadowOf(application).getBroadcastIntents().get(shadowOf(application).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        preview.finish();
        // Closes the preview and points the run back at the status screen, so the next run.click
        // and preview act on it.
        run.current = screen;
    }

    @Test
    public void whatsappStatusesAreGrantedListedAndSaved() throws Exception {
        File statuses = statuses(WA_STATUSES);
        Whatsapp wa = openFromHome(R.id.img_whatsapp, Whatsapp.class);
        assertEquals(View.VISIBLE, wa.permissionLayout.getVisibility());
        run.click(R.id.whatsapp_permisson);
        Uri tree = answerPicker(wa, Activity.RESULT_OK);
        // The picked tree is stored as a string, and that stored value is what a later launch
        // reads back.
        assertEquals(tree.toString(), Preconditions.getStoredValue(wa));
        // The grant is the only persisted permission, so index 0 is the tree just picked.
        assertEquals(tree, application.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(View.GONE, wa.permissionLayout.getVisibility());
        // The photos tab and the videos tab, without the folder's .nomedia.
        RecyclerView photos = wa.findViewById(R.id.recyclerViewImage);
        RecyclerView videos = wa.findViewById(R.id.recyclerViewVideo);
        // Only three names across both grids, so the folder's .nomedia file is left out.
        assertEquals(List.of("AB12CD34EF56.jpg", "AB12CD34EF57.jpg"), names(photos, 2));
        assertEquals(List.of("AB12CD34EF58.mp4"), names(videos, 1));
        // Granted only now, after listing has worked through the tree grant alone, and before
        // saving.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        saveAndCheck(wa, photos, "AB12CD34EF57.jpg", statuses, "Whatsapp/Images");
        // Switches to the videos tab, so the video grid's tiles can be clicked.
        run.click(R.id.Simple_videos);
        saveAndCheck(wa, videos, "AB12CD34EF58.mp4", statuses, "Whatsapp/Video");
    }

    @Test
    public void businessStatusesAreGrantedListedAndSaved() throws Exception {
        File statuses = statuses(WB_STATUSES);
        BusinessWhatsapp wb = openFromHome(R.id.businesswhatsapp, BusinessWhatsapp.class);
        assertEquals(View.VISIBLE, wb.permissionLayout.getVisibility());
        run.click(R.id.Bwhatsapp_permisson);
        Uri tree = answerPicker(wb, Activity.RESULT_OK);
        // The Business screen stores its tree through StatusFolders instead of Preconditions.
        assertEquals(tree.toString(), app.util.StatusFolders.getBusinessPath(wb));
        // Here the grids live in the pager's fragments and are reached through them.
        RecyclerView photos = ((app.status.ImagesFragment) wb.pagerAdapter.getItem(0)).recyclerView;
        RecyclerView videos = ((app.status.BusinessVideoFragment) wb.pagerAdapter.getItem(1)).recyclerView;
        assertEquals(List.of("AB12CD34EF56.jpg", "AB12CD34EF57.jpg"), names(photos, 2));
        assertEquals(List.of("AB12CD34EF58.mp4"), names(videos, 1));
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        saveAndCheck(wb, photos, "AB12CD34EF56.jpg", statuses, "BusinessWhatsapp/Images");
        run.click(R.id.Simple_videos);
        saveAndCheck(wb, videos, "AB12CD34EF58.mp4", statuses, "BusinessWhatsapp/Video");
    }

    @Test
    public void aKeptGrantListsAgainAndAPreviewPlaysAndSharesTheStatus() throws Exception {
        statuses(WA_STATUSES);
        Whatsapp first = (Whatsapp) run.launch(Whatsapp.class).current;
        run.click(R.id.whatsapp_permisson);
        Uri tree = answerPicker(first, Activity.RESULT_OK);
        // The grant is kept: the screen opened again lists the folder without asking.
        Whatsapp wa = (Whatsapp) run.launch(Whatsapp.class).current;
        assertEquals(View.GONE, wa.permissionLayout.getVisibility());
        RecyclerView videos = wa.findViewById(R.id.recyclerViewVideo);
        assertEquals(List.of("AB12CD34EF58.mp4"), names(videos, 1));
        Previewactivity_whatsapp preview = preview(videos, "AB12CD34EF58.mp4");
        // The expected URI is the tree plus the document id "<tree id>/AB12CD34EF58.mp4". The
        // preview receives it as the "fileLoad" string, plays it, and shares it as the stream.
        String document = DocumentsContract.buildDocumentUriUsingTree(tree,
                DocumentsContract.getTreeDocumentId(tree) + "/AB12CD34EF58.mp4").toString();
        assertEquals(document, preview.getIntent().getStringExtra("fileLoad"));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.videoView).getVisibility());
        assertEquals(document, shadowOf((android.widget.VideoView) preview.findViewById(R.id.videoView)).getVideoURIString());
        run.click(R.id.sharebtn);
        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.parse(document), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void thePickerOpensAtTheOlderFolderAndACancelStoresNothing() throws Exception {
        // The older layout, directly under the storage root, which the picker must open at when
        // only this folder exists.
        statuses("WhatsApp/Media/.Statuses");
        Whatsapp wa = (Whatsapp) run.launch(Whatsapp.class).current;
        run.click(R.id.whatsapp_permisson);
        Uri tree = answerPicker(wa, Activity.RESULT_CANCELED);
        assertEquals("primary:WhatsApp/Media/.Statuses", DocumentsContract.getTreeDocumentId(tree));
        assertEquals(View.VISIBLE, wa.permissionLayout.getVisibility());
        // After a cancel, the stored value stays empty and the permission layout stays visible.
        assertEquals("", Preconditions.getStoredValue(wa));
        // Picked this time: the older folder lists as the newer one does.
        run.click(R.id.whatsapp_permisson);
        answerPicker(wa, Activity.RESULT_OK);
        // The second, accepted pick lists the older folder's photos just as the newer folder's are
        // listed.
        assertEquals(List.of("AB12CD34EF56.jpg", "AB12CD34EF57.jpg"), names(wa.findViewById(R.id.recyclerViewImage), 2));
    }
}
