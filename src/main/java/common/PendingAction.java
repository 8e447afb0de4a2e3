/*
 * Runs when the ad step before saving has finished. It writes the held bitmap as a full-quality
 * JPEG into Frames/Images under Downloader.downloadDir, then opens dp_saveimage with the file's
 * absolute path in the "img_path" extra. If the write fails it shows a toast and stops, so the
 * save screen only opens for a file that was actually written. The activity is the context for the
 * toast, the folder and the launch.
 */
package common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Select_photo_Activity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.dp_saveimage;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.ads.ActionCallback;

/**
 * After the ad step of the photo editor's save button (kind 21): the framed picture is written to
 * the Frames folder of the downloads (where the downloads screen lists it, under Images) and the
 * save screen opens with its path ("img_path"); that screen shows the same bitmap.
 */
public final class PendingAction implements ActionCallback {
    public final Select_photo_Activity activity;
    public final Bitmap bitmap;
    public final int kind;

    public PendingAction(Select_photo_Activity activity, Bitmap bitmap, int kind) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        File folder = new File(Downloader.downloadDir + "/Frames/Images");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The name has one-second resolution. Two saves within the same second get the same name,
        // and because FileOutputStream truncates an existing file, the second save overwrites the
        // first.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File file = new File(folder, name);
        // Try-with-resources closes the stream before the save screen starts, so the file is
        // complete when that screen reads it.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.glue_frame_not_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, dp_saveimage.class).putExtra("img_path", file.getAbsolutePath()));
    }
}
