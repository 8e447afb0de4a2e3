/*
 * Runs one of several UI actions after a permission request, chosen by actionId. performAction
 * casts target to the listener type that id expects and then reads that listener's activity,
 * dialog owner or adapter, so every caller must pair the id with the matching target or the cast
 * throws ClassCastException. Ids 0 and 1 open RenameDialog, while ids 2, 4 and 5 show an ad that
 * carries a follow-up action. Ids 3, 6 and 8 check a pasted link and start a fetch, ids 7 and 9
 * queue DownloadManager downloads, and any other id copies a status file into the download folder.
 * handleList adds a second ad only for id 5.
 */
package app.download;

import app.ads.PermissionCallback;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.AdManager;
import app.facebook.FacebookClickListener;
import app.facebook.FetchPageTask;
import app.handlers.DataClickListener;
import app.handlers.RowClickListener;
import app.handlers.MainMenuClickListener;
import app.handlers.NavigationHandler;
import app.instagram.net.DownloadToastReceiver;
import app.instagram.net.InstagramButtonListener;
import app.instagram.net.PostErrorListener;
import app.instagram.net.PostMediaListener;
import instagram.PostRequest;
import app.instagram.net.StoryPagerAdapter;
import app.linkedin.LinkedinClickListener;
import app.measurement.CallbackDispatcher;
import app.status.BackgroundTask;
import app.ui.PreviewClickListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import app.handlers.ScreenChangeAction;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.DpGenerator.Select_photo_Activity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Hdprofile_downloder;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;

import compat.DownloadCompleteReceiver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import common.PendingAction;

import photo.PhotoClickListener;

public final class DownloadActionTask extends PermissionCallback {
    /**
     * Picks the branch in performAction and handleList. It also fixes the runtime type target must
     * have, for example DialogClickListener for 0 and PreviewClickListener for any id outside 0 to
     * 9.
     */
    public final int actionId;
    /**
     * The listener that created this task, held as Object and cast in each branch, so the compiler
     * never checks that it matches actionId.
     */
    public final Object target;

    public DownloadActionTask(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * All the work runs synchronously on the calling thread. The download branches only enqueue
     * and return, while the default branch copies the whole file before it returns.
     */
    @Override
    public final void performAction() {
        switch (actionId) {
            case 0:
                DialogClickListener listener0 = (DialogClickListener) target;
                // The dialog owner's host must be a FragmentActivity, because RenameDialog is a
                // fragment shown through its support FragmentManager.
                FragmentManager fm0 = ((FragmentActivity) listener0.owner.host).getSupportFragmentManager();
                // RenameDialog keeps the resource in its fragment arguments, so the dialog
                // survives recreation; "Example" is only the fragment tag.
                new RenameDialog(listener0.owner.resource).show(fm0, "Example");
                break;

            case 1:
                ResultClickListener listener1 = (ResultClickListener) target;
                // Works like id 0, but the activity comes from the result adapter's context and
                // the tag is "TAG".
                FragmentManager fm1 = ((FragmentActivity) listener1.adapter.context).getSupportFragmentManager();
                new RenameDialog(listener1.resource).show(fm1, "TAG");
                break;

            case 2:
                PhotoClickListener listener2 = (PhotoClickListener) target;
                // The bitmap matches snapLayout's current size. If the layout has not been
                // measured yet, a zero width or height makes createBitmap throw
                // IllegalArgumentException. The result goes into a static field shared with
                // Select_photo_Activity and replaces any earlier bitmap.
                Select_photo_Activity.selectedBitmap = Bitmap.createBitmap(
                        listener2.activity.snapLayout.getWidth(),
                        listener2.activity.snapLayout.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(Select_photo_Activity.selectedBitmap);
                // Drawing the layout into this canvas copies what it currently shows, children
                // included, into the bitmap, which is then displayed in frameImage2.
                listener2.activity.snapLayout.draw(canvas);
                listener2.activity.frameImage2.setImageBitmap(Select_photo_Activity.selectedBitmap);
                Select_photo_Activity activity = listener2.activity;
                // The ad manager receives a PendingAction carrying the bitmap and code 21, plus
                // three ad unit ids; what runs after the ad is left to PendingAction.
                AdManager.getInstance(activity)
                        .show(new PendingAction(activity, Select_photo_Activity.selectedBitmap, 21),
                                AdManager.primaryUnit, AdManager.secondaryUnit, AdManager.tertiaryUnit);
                break;

            case 3:
                // url stays null when the text is not a well-formed URL, which sends the flow to
                // the toast below instead of throwing.
                URL url = null;
                try {
                    url = new URL(((LinkedinClickListener) target).activity.urlInput.getText().toString());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (url == null) {
                    Toast.makeText(((LinkedinClickListener) target).activity, "Enter valid url", Toast.LENGTH_SHORT).show();
                    break;
                }
                String host = url.getHost();
                Log.e("initViews: ", host);
                if (host.contains("linkedin.com")) {
                    // The task receives the raw input text, not the parsed URL; mode 2 selects its
                    // behavior.
                    new BackgroundTask(((LinkedinClickListener) target).activity, 2)
                            .execute(((LinkedinClickListener) target).activity.urlInput.getText().toString());
                } else {
                    Toast.makeText(((LinkedinClickListener) target).activity, "Enter valid url", Toast.LENGTH_SHORT).show();
                }
                break;

            case 4:
                // Ids 4 and 5 differ only in the second argument passed to ScreenChangeAction.
                AdManager.getInstance(((MainMenuClickListener) target).activity)
                        .show(new ScreenChangeAction(this, 0),
                                AdManager.primaryUnit, AdManager.secondaryUnit, AdManager.tertiaryUnit);
                break;

            case 5:
                // Besides this ad, id 5 also shows a second ad from handleList.
                AdManager.getInstance(((MainMenuClickListener) target).activity)
                        .show(new ScreenChangeAction(this, 1),
                                AdManager.primaryUnit, AdManager.secondaryUnit, AdManager.tertiaryUnit);
                break;

            case 6:
                Facebook facebook = ((FacebookClickListener) target).facebook;
                try {
                    // A malformed URL throws inside this try and is only logged, so unlike id 3
                    // the user sees no toast in that case.
                    String fbHost = new URL(facebook.urlInput.getText().toString()).getHost();
                    Log.e("initViews: ", fbHost);
                    // Accepts any host that contains "facebook.com" or "fb.watch".
                    if (fbHost.contains("facebook.com") || fbHost.contains("fb.watch")) {
                        new FetchPageTask(facebook).execute(facebook.urlInput.getText().toString());
                    } else {
                        Toast.makeText(facebook, R.string.enter_the_valid_url, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Log.e("TEMP", "ROBIN" + e2.getMessage());
                }
                break;

            case 7:
                // The DataClickListener carries the Hdprofile_downloder screen as target and the
                // image URL string as payload; both casts must hold.
                DataClickListener pair = (DataClickListener) target;
                Hdprofile_downloder context = (Hdprofile_downloder) pair.target;
                String urlToDownload = (String) pair.payload;
                try {
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(urlToDownload);

                    // Creates downloadDir/Instagram/Images when it is missing; the results of
                    // mkdirs are not checked.
                    File dir = new File(Downloader.downloadDir + "/Instagram/");
                    if (!dir.exists()) dir.mkdirs();

                    File fbDir = new File(dir, "Images");
                    if (!fbDir.exists()) fbDir.mkdirs();

                    // The file name is the local time to the second, so two downloads started
                    // within the same second get the same destination file.
                    String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String imageName = timestamp + ".jpg";
                    File outputFile = new File(fbDir, imageName);

                    DownloadManager.Request req = new DownloadManager.Request(uri);
                    // Allows Wi-Fi and mobile data but not roaming, titles the notification with
                    // the timestamp and keeps the notification visible after completion.
                    req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                            .setAllowedOverRoaming(false)
                            .setTitle(timestamp)
                            .setMimeType("image/jpeg")
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationUri(Uri.fromFile(outputFile));
                    downloadManager.enqueue(req);

                    Toast.makeText(context, R.string.image_download_started, Toast.LENGTH_SHORT).show();
                    // A new DownloadCompleteReceiver with code 9 is registered on every download.
                    // Its filter matches every download-complete broadcast, not only this
                    // download's id.
                    context.registerReceiver(new DownloadCompleteReceiver(context, 9),
                            new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                } catch (Exception e3) {
                    // Any exception in the block lands here, including a bad URI or a missing
                    // download service; the ad below still runs.
                    Toast.makeText(context, R.string.image_download_failed, Toast.LENGTH_SHORT).show();
                }
                // The ad is shown whether the download started or failed, with NavigationHandler
                // code 14 as its follow-up.
                AdManager.getInstance(((Hdprofile_downloder) pair.target))
                        .show(new NavigationHandler(this, 14),
                                AdManager.primaryUnit, AdManager.secondaryUnit, AdManager.tertiaryUnit);
                break;

            case 8:
                InstagramButtonListener listener8 = (InstagramButtonListener) target;
                // Empty input does nothing at all, not even a toast.
                if (!TextUtils.isEmpty(listener8.instagram.editText.getText().toString())) {
                    Instagram instagram = listener8.instagram;
                    String[] parts = instagram.editText.getText().toString().split("/");
                    if (parts.length < 5) {
                        Toast.makeText(instagram, R.string.enter_valid_url, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The URL is rebuilt under /p/ whatever the fourth segment was, so a /reel/XYZ
                    // link also becomes /p/XYZ.
                    String postUrl = "https://www.instagram.com/p/" + parts[4] + "/?__a=1&__d=dis";

                    // Input containing "stories" is rejected here with the invalid URL toast.
                    if (!instagram.editText.getText().toString().contains("stories")) {
                        // A new Volley queue is created for each request. PostMediaListener
                        // receives the response and PostErrorListener receives any error.
                        RequestQueue queue = Volley.newRequestQueue(instagram);
                        Request<String> stringRequest = new PostRequest(instagram, postUrl,
                                new PostMediaListener(instagram),
                                new PostErrorListener(instagram));
                        // Sets a 20-second timeout, one retry and a backoff multiplier of 1.0, so
                        // the retry uses the same 20-second timeout.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                        queue.add(stringRequest);
                    } else {
                        Toast.makeText(instagram, R.string.enter_valid_url, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 9:
                RowClickListener listener = (RowClickListener) target;
                // The story URL at this row decides the type. ".mp4" is checked first, and a URL
                // containing neither ".mp4" nor ".jpg" does nothing.
                if (((String) ((StoryPagerAdapter) listener.adapter).stories.get(listener.position)).contains(".mp4")) {
                    StoryPagerAdapter storyAdapter = (StoryPagerAdapter) listener.adapter;
                    String mp4Url = (String) storyAdapter.stories.get(listener.position);
                    // The adapter's position field selects the folder: 1 saves under Facebook and
                    // any other value under Instagram.
                    int mode = storyAdapter.position;
                    Context storyContext = storyAdapter.context;
                    try {
                        DownloadManager dm = (DownloadManager) storyContext.getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri videoUri = Uri.parse(mp4Url);
                        File videoDir = mode == 1 ?
                                new File(Downloader.downloadDir + "/Facebook/") :
                                new File(Downloader.downloadDir + "/Instagram/");
                        if (!videoDir.exists()) videoDir.mkdirs();
                        File videoFolder = new File(videoDir, "Video");
                        if (!videoFolder.exists()) videoFolder.mkdirs();

                        // As in id 7, a timestamp to the second names the file, so two saves
                        // within the same second share one name.
                        String ts = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        String fileName = ts + ".mp4";
                        File destFile = new File(videoFolder, fileName);

                        DownloadManager.Request request = new DownloadManager.Request(videoUri);
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                .setAllowedOverRoaming(false)
                                .setTitle(ts)
                                .setMimeType("video/mp4")
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                .setDestinationUri(Uri.fromFile(destFile));
                        dm.enqueue(request);

                        Toast.makeText(storyContext, R.string.video_downloading, Toast.LENGTH_SHORT).show();
                        // The receiver gets 0 here for video and 1 in the image branch below.
                        storyContext.registerReceiver(new DownloadToastReceiver(0),
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    } catch (Exception e5) {
                        Toast.makeText(storyContext, R.string.video_download_failed, Toast.LENGTH_SHORT).show();
                    }
                } else if (((String) ((StoryPagerAdapter) listener.adapter).stories.get(listener.position)).contains(".jpg")) {
                    StoryPagerAdapter adapter2 = (StoryPagerAdapter) listener.adapter;
                    String jpgUrl = (String) adapter2.stories.get(listener.position);
                    int mode2 = adapter2.position;
                    Context ctx = adapter2.context;
                    try {
                        DownloadManager dm2 = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri jpgUri = Uri.parse(jpgUrl);
                        File baseDir = mode2 == 1 ?
                                new File(Downloader.downloadDir + "/Facebook/") :
                                new File(Downloader.downloadDir + "/Instagram/");
                        if (!baseDir.exists()) baseDir.mkdirs();
                        File imgFolder = new File(baseDir, "Images");
                        if (!imgFolder.exists()) imgFolder.mkdirs();

                        String imgTs = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        File imgDest = new File(imgFolder, imgTs + ".jpg");

                        DownloadManager.Request request2 = new DownloadManager.Request(jpgUri);
                        request2.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                .setAllowedOverRoaming(false)
                                .setTitle(imgTs)
                                .setMimeType("image/jpeg")
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                .setDestinationUri(Uri.fromFile(imgDest));
                        dm2.enqueue(request2);

                        Toast.makeText(ctx, R.string.image_download_started, Toast.LENGTH_SHORT).show();
                        ctx.registerReceiver(new DownloadToastReceiver(1),
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    } catch (Exception e6) {
                        Toast.makeText(ctx, R.string.image_download_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                // Reached for any actionId other than 0 to 9, including negative values.
                PreviewClickListener listener9 = (PreviewClickListener) target;
                String sourcePath = listener9.activity.getIntent().getStringExtra("fileLoad");
                boolean isBusiness = listener9.activity.getIntent().getBooleanExtra("isWApp", false);

                String category = "Other";
                // The extension test is case-sensitive. For example, "a.png" goes to Images,
                // "a.mp4" to Video, and "a.JPG" or "a.gif" to Other.
                if (sourcePath.endsWith(".jpg") || sourcePath.endsWith(".jpeg") || sourcePath.endsWith(".png")) {
                    category = "Images";
                } else if (sourcePath.endsWith(".mp4")) {
                    category = "Video";
                }

                File targetFolder;
                if (!isBusiness) {
                    // The destination is downloadDir/Whatsapp/category, or
                    // downloadDir/BusinessWhatsapp/category when isWApp is true.
                    targetFolder = new File(Downloader.downloadDir + "/Whatsapp/" + category);
                } else {
                    targetFolder = new File(Downloader.downloadDir + "/BusinessWhatsapp/" + category);
                }
                if (!targetFolder.exists()) targetFolder.mkdirs();

                // The source file name is kept, so saving the same file again overwrites the copy
                // (mode "w"). The source is a document URI: its name is the last part of its
                // decoded document id (".../document/primary%3A...%2FAB12.jpg" gives "AB12.jpg").
                String destPath = targetFolder + File.separator + new File(Uri.parse(sourcePath).getLastPathSegment()).getName();
                File destFile = new File(destPath);
                // The destination is wrapped as a file URI so the content resolver can open it for
                // writing.
                Uri destUri = Uri.fromFile(destFile);

                Uri srcUri = Uri.parse(sourcePath);
                // Both streams are closed whether or not the copy throws.
                try (InputStream is = listener9.activity.getContentResolver().openInputStream(srcUri);
                     OutputStream os = listener9.activity.getContentResolver().openOutputStream(destUri, "w")) {
                    // Copies in 1 KB chunks. read returns -1 at the end of the stream, which ends
                    // the loop.
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) > 0) {
                        os.write(buffer, 0, bytesRead);
                    }
                    os.flush();

                    // Asks the media scanner to index the new file so that it shows up in media
                    // apps.
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(destUri);
                    listener9.activity.sendBroadcast(scanIntent);
                    // This toast shows only when the copy went through.
                    Toast.makeText(listener9.activity, "Download started!", Toast.LENGTH_LONG).show();
                } catch (IOException ex) {
                    // Only IOException is caught here; other exceptions from the resolver
                    // propagate out of performAction.
                    ex.printStackTrace();
                    Toast.makeText(listener9.activity, "Download failed!", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * For id 5 the base handling runs first, then another ad is shown with CallbackDispatcher code
     * 26. Every other id gets only the base handling.
     */
    @Override
    public final void handleList(Context context, ArrayList uris) {
        switch (actionId) {
            case 5:
                super.handleList(context, uris);
                AdManager.getInstance(((MainMenuClickListener) target).activity)
                        .show(new CallbackDispatcher(this, 26),
                                AdManager.primaryUnit, AdManager.secondaryUnit, AdManager.tertiaryUnit);
                break;
            default:
                super.handleList(context, uris);
                break;
        }
    }
}
