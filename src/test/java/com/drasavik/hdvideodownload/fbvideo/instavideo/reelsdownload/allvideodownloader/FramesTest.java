/*
 * Exercises the photo-frames feature under Robolectric with native graphics: categories from the
 * backend, an album's frame grid with locked entries, unlocking by a rewarded ad, putting a picked
 * photo under a frame and saving it, then sharing and deleting the saved file. Tests move through
 * the screens in the app's order, from categories to album to photo screen to saved image, or open
 * a screen directly with the extras it reads. Native graphics let the saved PNG be decoded and its
 * pixels checked, and the RealMediaStore shadow applies the platform's real decoding so the picked
 * photo's colour reaches the output. Helpers build solid-colour PNGs, read a row's lock view and
 * open an album and wait for its rows.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dp_sub_genertor;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Dpgenretor_main;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Select_photo_Activity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.dp_saveimage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.ads.AdManager;
import app.frames.FrameViewHolder;
import app.handlers.AdClickListener;
import app.measurement.CallbackDispatcher;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FramesTest.RealMediaStore.class)
public class FramesTest {
    /**
     * One app session per test; setUp builds it and tearDown stops it, and the backend and its
     * request log are reached through it.
     */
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
    public void homeFramesCardListsTheCategories() throws Exception {
        run.startApp();
        // The card opens the category screen, which POSTs to /frames/categories and lays out one
        // row per category; the backend's data has two.
        Dpgenretor_main screen = run.clickAndOpen(R.id.Dp_gen, Dpgenretor_main.class);
        RecyclerView list = screen.findViewById(R.id.rcvdp);
        run.waitFor(() -> list.getChildCount() == 2);
        assertTrue(AppRun.texts(screen).containsAll(List.of("Birthday", "Festival")));
        // run.request builds the "POST host/path" prefix the log uses, so startsWith matches
        // whatever body follows.
        assertTrue(run.backend.requests.stream().anyMatch(r -> r.startsWith(run.request("POST", "/frames/categories"))));
    }

    @Test
    public void categoriesThatFailToLoadShowTheConnectionMessage() throws Exception {
        run.startApp();
        // The backend is stopped after startApp, so the category request is the one that fails,
        // which shows the connection toast and leaves the list empty.
        run.backend.stop();
        Dpgenretor_main screen = run.clickAndOpen(R.id.Dp_gen, Dpgenretor_main.class);
        run.waitFor(() -> "Please check Internet connection..".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rcvdp)).getChildCount());
    }

    @Test
    public void categoryListsItsFramesWithTheLockedOneMarked() throws Exception {
        run.startApp();
        Dpgenretor_main categories = run.clickAndOpen(R.id.Dp_gen, Dpgenretor_main.class);
        RecyclerView list = categories.findViewById(R.id.rcvdp);
        run.waitFor(() -> list.getChildCount() == 2);
        // Row 0 is the first category, album id 1; the frame list posts frames_album_id=1, and the
        // pattern allows a trailing ampersand in the form body.
        list.getChildAt(0).performClick();
        Dp_sub_genertor frames = (Dp_sub_genertor) run.runUntil(Dp_sub_genertor.class, 10000);
        assertEquals("1", frames.albumId);
        RecyclerView grid = frames.findViewById(R.id.rcvsub_dp);
        run.waitFor(() -> grid.getChildCount() == 2);
        assertTrue(run.backend.requests.stream().anyMatch(r -> r.matches("POST .*/frames/list frames_album_id=1&?")));
        // Frame 0 is free and hides its lock; frame 1 is locked and shows it.
        assertEquals(View.GONE, lock(grid, 0).getVisibility());
        assertEquals(View.VISIBLE, lock(grid, 1).getVisibility());
        // The unlocked frame opens the photo screen with its picture.
        grid.getChildAt(0).performClick();
        Select_photo_Activity photo = (Select_photo_Activity) run.runUntil(Select_photo_Activity.class, 10000);
        assertEquals("frame-101.png", photo.getIntent().getStringExtra("image_thumb"));
    }

    @Test
    public void lockedFrameStaysLockedWhenTheRewardedAdGivesNoReward() throws Exception {
        run.startApp();
        Dp_sub_genertor frames = openAlbum("1");
        RecyclerView grid = frames.findViewById(R.id.rcvsub_dp);
        // Clicking the locked frame shows the unlock dialog instead of opening the photo screen.
        grid.getChildAt(1).performClick();
        run.idle();
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.btn_unlock).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Pressing unlock opens a separate loading dialog while the rewarded ad loads;
        // assertNotSame proves it is a new dialog, not the unlock one.
        assertNotSame(unlock, loading);
        run.idle();
        // No ad loads: the loading dialog closes, nothing is written, the frame stays locked and opens nothing.
        assertFalse(loading.isShowing());
        assertTrue(unlock.isShowing());
        assertFalse(frames.dbHelper.isUnlocked("102"));
        assertEquals(View.VISIBLE, lock(grid, 1).getVisibility());
        // No activity was started, so the locked frame never reached the photo screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // No rewarded unit was loaded at the start (as with AdMob off): the loading dialog closes at once.
        AdManager.getInstance(frames).rewardedAdUnitId = "";
        unlock.findViewById(R.id.btn_unlock).performClick();
        // No idle runs first, so this proves the loading dialog is dismissed within the click
        // itself.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void earnedRewardUnlocksTheFrameForGood() throws Exception {
        run.startApp();
        Dp_sub_genertor frames = openAlbum("1");
        RecyclerView grid = frames.findViewById(R.id.rcvsub_dp);
        grid.getChildAt(1).performClick();
        run.idle();
        Dialog unlock = ShadowDialog.getLatestDialog();
        // The unlock button's listener is an AdClickListener; the dispatcher is driven directly
        // with it because no rewarded ad can load in the test.
        AdClickListener button = (AdClickListener) shadowOf((View) unlock.findViewById(R.id.btn_unlock)).getOnClickListener();
        // What the rewarded ad's reward handler calls once the user has earned the reward.
        new CallbackDispatcher(button, 15).onRewardResult(true);
        assertEquals("Frame unlocked", ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isShowing());
        // The lock hides at once on the grid already showing, without reloading the list.
        assertEquals(View.GONE, lock(grid, 1).getVisibility());
        // The list opened again reads the unlock back and the frame opens the photo screen.
        RecyclerView again = openAlbum("1").findViewById(R.id.rcvsub_dp);
        assertEquals(View.GONE, lock(again, 1).getVisibility());
        again.getChildAt(1).performClick();
        Select_photo_Activity photo = (Select_photo_Activity) run.runUntil(Select_photo_Activity.class, 10000);
        assertEquals("frame-102.png", photo.getIntent().getStringExtra("image_thumb"));
    }

    @Test
    public void pickedPhotoUnderTheFrameIsSavedUnderFrames() throws Exception {
        run.startApp();
        // The frame's file name is passed as image_thumb, the extra the album grid sends when a
        // frame is opened.
        run.open(new Intent(RuntimeEnvironment.getApplication(), Select_photo_Activity.class).putExtra("image_thumb", "frame-101.png"));
        Select_photo_Activity screen = (Select_photo_Activity) run.current;
        ImageView frame = screen.findViewById(R.id.img_frame);
        run.waitFor(() -> frame.getDrawable() != null);
        run.click(R.id.button);
        // The pick button starts ACTION_PICK for a result; that same intent is reused below to
        // deliver the gallery's answer.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery answers with the content URI of a blue photo, which the media provider serves.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The resolver now returns a 120-pixel solid blue PNG for that URI, which RealMediaStore
        // decodes as the picked photo.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(Color.BLUE, 120)));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Permissions are granted only now, after the pick, so the save button's permission check
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        run.click(R.id.button2);
        dp_saveimage saved = (dp_saveimage) run.runUntil(dp_saveimage.class, 10000);
        File file = new File(saved.imagePath);
        assertTrue(file.getPath(), file.getPath().startsWith(Downloader.downloadDir + "/Frames/"));
        // assertSame shows the saved screen displays the very bitmap kept in selectedBitmap, not a
        // copy decoded from the file.
        assertSame(Select_photo_Activity.selectedBitmap, ((BitmapDrawable) saved.profileImage.getDrawable()).getBitmap());
        byte[] bytes = Files.readAllBytes(file.toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The frame's red ring at the edge, the photo in its transparent middle.
        int edge = picture.getPixel(2, picture.getHeight() / 2);
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // The thresholds of 200 and 60 leave room for filtering when the frame and the photo are
        // scaled to the output size.
        assertTrue(Integer.toHexString(edge), Color.red(edge) > 200 && Color.blue(edge) < 60);
        assertTrue(Integer.toHexString(middle), Color.blue(middle) > 200 && Color.red(middle) < 60);
    }

    @Test
    public void savedPictureIsSharedThenDeleted() throws Exception {
        // On a device the public Download folder lies in the external storage the FileProvider's external-path names.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        run.startApp();
        // The test writes the picture itself with a fixed name in the Frames/Images folder, so the
        // saved screen has a file to share and delete.
        File file = new File(Downloader.downloadDir + "/Frames/Images/20240101_120000.png");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), png(Color.RED, 10));
        run.open(new Intent(RuntimeEnvironment.getApplication(), dp_saveimage.class).putExtra("img_path", file.getAbsolutePath()));
        Activity screen = run.current;
        run.click(R.id.btn_share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent; its stream URI must come from the app's
        // FileProvider, whose authority is the package name plus .provider.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(screen.getPackageName() + ".provider", shared.getAuthority());
        assertTrue(shared.getPath(), shared.getPath().endsWith("/Frames/Images/20240101_120000.png"));
        run.click(R.id.btn_delete);
        // Delete removes the file, reports it with a toast and finishes the screen.
        assertFalse(file.exists());
        assertEquals("Picture deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // A picture already gone is reported, not shared.
        run.click(R.id.btn_share);
        assertEquals("Picture not found", ShadowToast.getTextOfLatestToast());
        // No chooser is started for a file that is missing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Robolectric's MediaStore.Images.Media.getBitmap hands back a blank bitmap: this runs the platform's own decoding
     * of what the media provider serves.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // The reflector reaches the platform's MediaStore.Images.Media.getBitmap instead of
            // Robolectric's blank version.
            return reflector(Media.class).getBitmap(resolver, uri);
        }

        @ForType(MediaStore.Images.Media.class)
        interface Media {
            @Static
            @Direct
            Bitmap getBitmap(ContentResolver resolver, Uri uri);
        }
    }

    /**
     * Encodes a size by size square of one colour as PNG bytes; the quality of 100 has no effect
     * because PNG is lossless.
     */
    static byte[] png(int colour, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static View lock(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // throws unless the row at position is bound.
        return ((FrameViewHolder) grid.findViewHolderForAdapterPosition(position)).lockView;
    }

    Dp_sub_genertor openAlbum(String album) throws InterruptedException {
        run.open(new Intent(RuntimeEnvironment.getApplication(), Dp_sub_genertor.class).putExtra("frames_album_id", album));
        Dp_sub_genertor frames = (Dp_sub_genertor) run.current;
        RecyclerView grid = frames.findViewById(R.id.rcvsub_dp);
        // Waits until the grid has at least one row laid out, so callers can click or read its
        // rows right away.
        run.waitFor(() -> grid.getChildCount() > 0);
        return frames;
    }
}
