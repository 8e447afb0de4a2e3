/*
 * Runs one AsyncTask job picked by taskType. Jobs 0, 1, 5 and any other value list a status media
 * folder into a fragment's list. Job 2 scrapes a post page for LinkedinActivity and downloads its
 * video or images. Job 3 posts app and device details from Splacescreen and sets up ads and a
 * connectivity retry from the reply. Job 4 loads a story bucket into Stroy_VIewpager's items.
 * onPreExecute and onPostExecute run on the main thread around doInBackground on a worker; result
 * and the hosts' own lists carry data between them, and AsyncTask lets each instance execute only
 * once.
 */
package app.status;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;
import app.ads.RetryClickListener;
import app.ads.RetryRunnable;
import app.config.ConfigCallback;
import app.facebook.CookieStore;
import app.instagram.net.StoryPagerAdapter;
import app.network.QueryParams;
import app.network.QueryRequest;
import app.network.QueryResponse;
import app.network.ApiClient;
import fragments.VideosFragment;
import app.util.StatusFolders;

import compat.DownloadCompleteReceiver;
import compat.StatusFile;

import app.handlers.ScreenChangeAction;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Linkedin.LinkedinActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.Businessmodel;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Secrets;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Instagram;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Stroy_VIewpager;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Multi-purpose background task; {@link #taskType} selects the work done.
 */

public final class BackgroundTask extends AsyncTask {
    /**
     * The type of host depends on taskType: 0 ImagesFragment, 1 BusinessVideoFragment, 2
     * LinkedinActivity, 3 Splacescreen, 4 Stroy_VIewpager, 5 VideosFragment, and any other value
     * fragments.ImagesFragment. A host that does not match its task fails with ClassCastException in
     * the casts below.
     */
    public final Object host;
    /**
     * The same value drives every switch in the class; any value outside 0 to 5 follows the
     * default branches, which all expect a fragments.ImagesFragment host.
     */
    public final int taskType;

    /**
     * Holds the starting text for tasks 3 and 4 (the request JSON or the bucket id). It holds the
     * fetched Document for task 2 and the listed StatusFile array for the media tasks.
     */
    public Object result;

    /**
     * result starts null here, which suits the media tasks and task 2 because they fill it
     * themselves; tasks 3 and 4 need the other constructor.
     */
    public BackgroundTask(Object host, int taskType) {
        this.taskType = taskType;
        this.host = host;
    }

    /**
     * Use this constructor when the task needs starting text. The text is kept in result until
     * doInBackground reads it.
     */
    public BackgroundTask(androidx.appcompat.app.AppCompatActivity owner, String content, int taskType) {
        // owner becomes host, so for task 3 it has to be a Splacescreen and for task 4 a
        // Stroy_VIewpager, or the casts fail later.
        this.taskType = taskType;
        this.host = owner;
        this.result = content;
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground; only tasks 2, 3 and 4 add work to the
        // default call.
        switch (taskType) {
            case 0:
            case 1:
            case 5:
            default:
                super.onPreExecute();
                break;
            case 2:
                super.onPreExecute();
                ((LinkedinActivity) host).progressBar.setVisibility(View.VISIBLE);
                break;
            // Task 3 computes its signature hash here on the main thread, so the value is in place
            // before doInBackground reads pendingUrl.
            case 3:
                super.onPreExecute();
                try {
                    // Task 3 hashes each signing certificate with SHA and keeps the Base64 form in
                    // Splacescreen.pendingUrl. When there are several signatures, only the last
                    // one remains. Any failure is swallowed and leaves pendingUrl as it was.
                    PackageInfo info = ((Splacescreen) host).getPackageManager().getPackageInfo(
                            ((Splacescreen) host).getPackageName(),
                            PackageManager.GET_SIGNATURES);
                    for (Signature signature : info.signatures) {
                        MessageDigest md = MessageDigest.getInstance("SHA");
                        md.update(signature.toByteArray());
                        // Base64.DEFAULT appends a newline, which is removed here. A 20-byte
                        // digest gives 28 characters plus that newline.
                        Splacescreen.pendingUrl = new String(Base64.encode(md.digest(), Base64.DEFAULT)).replace("\n", "").toString().trim();
                    }
                } catch (Exception ignored) {
                }
                break;
            case 4:
                ((Stroy_VIewpager) host).frameProgress.setVisibility(View.VISIBLE);
                // The progress frame is shown before the request starts; onPostExecute for task 4
                // hides it again whether or not any story arrived.
                super.onPreExecute();
                break;
        }


    }

    @Override
    public final Object doInBackground(Object... args) {
        // Runs on AsyncTask's worker thread. Whatever is returned reaches onPostExecute as status,
        // so tasks 0, 1, 5 and the default always pass null.
        switch (taskType) {
            case 0:
            case 1:
            case 5:
            default:
                // The media tasks return null. Their output is the host's list, which loadMedia
                // fills.
                loadMedia();
                break;
            case 2:
                try {
                    // The cast needs execute to be called with String arguments, and the first one
                    // is the page URL. On IOException, result keeps its earlier value and is
                    // returned as is.
                    result = Jsoup.connect((String) args[0]).get();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d("ContentValues", "doInBackground: Error");
                }
                // With the first constructor result starts as null, so a failed connect returns
                // null and onPostExecute stops at its null check.
                return (Document) result;
            // Task 3 builds the request body from result, the JSON text given to the second
            // constructor, plus five fields taken from the splash screen and the stored
            // preferences.
            case 3:
                JSONObject jsonRequest;
                try {
                    // If result is not valid JSON, the request is rebuilt from an empty object
                    // with the same fields. putOpt leaves a key out when its value is null.
                    jsonRequest = new JSONObject((String) result);
                    // pendingUrl was set in onPreExecute. If no hash was computed it keeps its
                    // earlier value, possibly null, and put with a null value removes the key
                    // instead of storing it.
                    jsonRequest.put("app_secret", Splacescreen.pendingUrl);
                    jsonRequest.put("device_status", ((Splacescreen) host).rooted);
                    jsonRequest.put("device_type", ((Splacescreen) host).adbEnabled);
                    jsonRequest.put("app_version", ((Splacescreen) host).getAppVersion());
                    // Downloader.prefs yields the literal notset when no referrer was ever stored.
                    jsonRequest.put("installReferrer", Downloader.prefs.getString("installReferrer", "notset"));
                } catch (Exception e) {
                    jsonRequest = new JSONObject();
                    try {
                        jsonRequest.putOpt("app_secret", Splacescreen.pendingUrl);
                        jsonRequest.putOpt("device_status", ((Splacescreen) host).rooted);
                        jsonRequest.putOpt("device_type", ((Splacescreen) host).adbEnabled);
                        jsonRequest.put("app_version", ((Splacescreen) host).getAppVersion());
                        jsonRequest.putOpt("installReferrer", Downloader.prefs.getString("installReferrer", "notset"));
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                // The response of ApiClient.send is what onPostExecute receives for task 3.
                // onPostExecute treats null or an empty string as a reason to skip setup.
                return ApiClient.send(jsonRequest, new Secrets().gethostUrl(((Splacescreen) host).getPackageName()), "POST");
            // Task 4 posts a form carrying the stored cookies and the bucket id from result, then
            // collects media addresses from the JSON reply into host.items.
            case 4:
                try {
                    // The headers and form fields below are built before the URL is known, and
                    // they are dropped when no URL is found.
                    HashMap<String, String> header = new HashMap<>();
                    header.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
                    header.put("cookie", CookieStore.getInstance(((Stroy_VIewpager) host)).getCookies());
                    header.put("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML," +
                            " like Gecko) Chrome/77.0.3865.90 Safari/537.36");
                    header.put("content-type", "application/json");
                    HashMap<String, String> params = new HashMap<>();
                    // Each form value goes through String.valueOf, so a null fbDtsgToken is sent
                    // as the text null.
                    params.put("fb_dtsg", ((Stroy_VIewpager) host).fbDtsgToken);
                    // The bucket id is put in by concatenation. For example, result 123 gives
                    // {"bucketID":"123","initialBucketID":"123","initialLoad":false,"scale":5}.
                    params.put("variables", "{\"bucketID\":\"" + result + "\",\"initialBucketID\":\"" + result + "\",\"initialLoad\":false,\"scale\":5}");
                    params.put("doc_id", "2558148157622405");

                    String url;
                    // adsKey is used directly as the URL only when adsMode is not 1. In mode 1 the
                    // branch always ends in the catch with an empty URL, so no request is sent and
                    // null is returned.
                    if (AdManager.adsMode != 1) {
                        url = AdManager.adsKey;
                    } else {
                        try {
                            int splashState = ADS_SplashActivity.D;
                            Downloader.computeMd5(Base64.decode(String.valueOf(AdManager.adsKey).getBytes("UTF-16LE"), 0));
                            throw null;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            url = "";
                        }
                    }

                    // An empty URL skips the request; control drops to break and the task returns
                    // null without touching items.
                    if (!url.equals("")) {
                        QueryParams queryParams = new QueryParams(url);
                        queryParams.addHeaders(header);
                        // Every field becomes a one-element list, so the form carries exactly one
                        // pair per key, url-encoded by QueryRequest.
                        params.forEach((key, value) -> queryParams.formFields.put(key, java.util.Collections.singletonList(value)));
                        queryParams.priority = 2;
                        QueryRequest request = new QueryRequest(queryParams);
                        // execute blocks this worker thread and never throws. On any failure
                        // response is null, so the optJSONObject call on json below throws
                        // NullPointerException into the outer catch.
                        QueryResponse response = request.execute();
                        JSONObject json = (JSONObject) response.response;
                        // If data, bucket or unified_stories is missing, the next call throws. The
                        // outer catch then ends the task with null.
                        JSONObject data = json.optJSONObject("data");
                        JSONObject bucket = data.optJSONObject("bucket");
                        JSONObject unifiedStories = bucket.optJSONObject("unified_stories");

                        // Without "edges", nothing is added, but the host list is still returned.
                        if (unifiedStories.has("edges")) {
                            JSONArray edges = unifiedStories.optJSONArray("edges");

                            // Items are appended straight into host.items as each edge is read. If
                            // a later edge lacks node, attachments or media, the exception
                            // abandons the rest and null is returned, yet the earlier items stay
                            // in the list that onPostExecute shows.
                            for (int i = 0; i < edges.length(); i++) {
                                JSONObject each = edges.optJSONObject(i);
                                JSONObject node = each.optJSONObject("node");
                                JSONArray attachment = node.optJSONArray("attachments");
                                // Only the first attachment of an edge is read; any further
                                // attachments are ignored.
                                JSONObject attachments = attachment.optJSONObject(0);
                                JSONObject media = attachments.optJSONObject("media");
                                // Videos add their HD playable URL and everything else adds the
                                // preview image uri. optString returns an empty string for an
                                // absent key, so empty entries can be added.
                                if (media.optString("__typename")
                                        .equalsIgnoreCase("Video")) {
                                    String videoUrl =
                                            media.optString("playable_url_quality_hd");
                                    ((Stroy_VIewpager) host).items.add(videoUrl);
                                } else {
                                    JSONObject previewImage =
                                            media.optJSONObject("previewImage");
                                    String imageUrl = previewImage.optString("uri");
                                    ((Stroy_VIewpager) host).items.add(imageUrl);

                                }

                            }
                        }

                        // The host's own list is returned, so items added here are also reachable
                        // through host.items.
                        return ((Stroy_VIewpager) host).items;
                    }
                } catch (Exception e) {
                    // Every failure in task 4 ends here, so the task returns null rather than a
                    // partial list.
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object status) {
        // Runs on the main thread with doInBackground's return value. Its type depends on the
        // task: null for the media tasks, a Document or null for 2, the response text or null for
        // 3, and a list or null for 4.
        switch (taskType) {
            default:
            case 0:
                // Values outside 0 to 5 fall through to this call too, and showResults then picks
                // its default branch, so the (Void) cast only ever sees null.
                showResults((Void) status);
                break;
            case 1:
                showResults((Void) status);
                break;
            case 2:
                // The page could not be loaded
                if (status == null) {
                    break;
                }
                try {
                    JSONArray jsonArrayy = null;
                    // Pages with an og:video meta tag count as video. The order tried is the
                    // data-sources JSON of the first video element (none when it has no such
                    // attribute), then the last og:video content, then section links containing
                    // "?v=". Pages without that tag are handled as images.
                    if (!(((Document) status).select("meta[property=\"og:video\"]").size() == 0)) {
                        if (((Document) status).select("video").size() > 0) {


                            String sources = ((Document) status).select("video").get(0).attr("data-sources");
                            // An empty data-sources attribute is replaced by [] so the JSONArray
                            // parse succeeds; text that is not a JSON array still throws
                            // JSONException, which the catch below turns into a RuntimeException
                            // on the main thread.
                            jsonArrayy = new JSONArray(sources.isEmpty() ? "[]" : sources);

                            // Only the first entry's src is used; an entry without src gives an
                            // empty link, and the download then takes its failure path.
                            if (jsonArrayy.length() != 0) {
                                ((LinkedinActivity) host).link = jsonArrayy.getJSONObject(0).optString("src");
                                downloadVideo(((LinkedinActivity) host).link);
                            } else {
                                ((LinkedinActivity) host).link = ((Document) status).select("meta[property=\"og:video\"]").last().attr("content");
                                downloadVideo(((LinkedinActivity) host).link);
                            }

                        } else {
                            // When the page has og:video but no video element and no ?v= text,
                            // nothing is downloaded and no message is shown.
                            if (((Document) status).toString().contains("?v=")) {
                                // The section list is selected again for every check and link
                                // below, so each index refers to the same document-wide order.
                                int count = ((Document) status).select("section").size();

                                //loop karavu chhe darek section na
                                for (int i = 0; i < count; i++) {

                                    // Every section containing "?v=" starts its own download, so
                                    // several matches queue several downloads.
                                    if (((Document) status).select("section").get(i).toString().contains("?v=")) {
                                        ((LinkedinActivity) host).link = ((Document) status).select("section").get(i).child(0).select("h3").select("a").get(0).attr("href");
                                        // The link is the href of the first anchor inside an h3 of
                                        // the section's first child; a section without such an
                                        // anchor makes get(0) throw.
                                        downloadVideo(((LinkedinActivity) host).link);
                                    }
                                }
                            }

                        }


                    } else {

                        // These selectors compare whole class attributes, embedded newlines and
                        // spaces included. When nothing matches, the last og:image content is
                        // downloaded instead; with no og:image either, the empty link fails
                        // the download and its failure toast shows.
                        Elements imgBlock = ((Document) status).select("ul[class=grid grid-cols-6 grid-rows-[60%_40%] w-main-feed-card-media feed-images-content list-none pl-0\n" +
                                "          \n" +
                                "          gap-0.125 h-[425px] babybear:h-[360px]]").select("img[class=lazy-load w-full object-cover object-center\n" +
                                "                    h-full babybear:max-h-[400px]]");
                        // Each matched image goes to LinkedinActivity.downloadImage separately, in
                        // document order.
                        if (imgBlock.size() > 0) {
                            for (int i = 0; i < imgBlock.size(); i++) {
                                String dataurl = "";
                                // The i-th image is taken from a document-wide select, not from
                                // imgBlock. The index only lines up while every matching image
                                // sits inside that list.
                                dataurl = ((Document) status).select("img[class=lazy-load w-full object-cover object-center\n" +
                                        "                    h-full babybear:max-h-[400px]]").get(i).attr("data-delayed-url");
                                // attr returns an empty string when data-delayed-url is absent,
                                // and that empty address is passed on as it is.
                                LinkedinActivity.downloadImage((LinkedinActivity) host, dataurl);
                            }

                        } else {
                            // Elements.last gives null on an empty selection, so the null check
                            // below keeps a page without og:image from throwing here.
                            Element ogImage = ((Document) status).select("meta[property=\"og:image\"]").last();
                            ((LinkedinActivity) host).link = ogImage == null ? "" : ogImage.attr("content");


                            LinkedinActivity.downloadImage((LinkedinActivity) host, ((LinkedinActivity) host).link);
                        }
                    }


                    break;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Task 3 runs the splash screen's ad and connectivity setup from the response text.
            case 3:
                // A null or empty response skips all setup and goes straight to openNextScreen.
                if (status != null) {
                    if (!((String) status).equalsIgnoreCase("")) {
                        Splacescreen spl = (Splacescreen) host;
                        ScreenChangeAction skipAdEven;
                        // Read once here and handed to loadConfig together with the raw response.
                        int myVersionCode = spl.getAppVersion();
                        // skipAdEven wraps this task as action 15; the retry button and the
                        // failure branch below are both given it.
                        skipAdEven = new ScreenChangeAction(this, 15);
                        // In this method ad_pref holds only need_internet, which the next run
                        // reads back.
                        SharedPreferences sps = spl.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
                        final SharedPreferences.Editor editor = sps.edit();
                        // The dialog is built even when it is never shown, because the retry
                        // runnable and the button listener are both given it.
                        final Dialog dialogInternet = new Dialog(spl);
                        try {
                            // Not cancelable, so the back key or a touch outside the dialog does
                            // not close it.
                            dialogInternet.setCancelable(false);
                            View internetView = spl.getLayoutInflater().inflate(R.layout.retry_layout, null);
                            dialogInternet.setContentView(internetView);
                            // ColorDrawable(0) is fully transparent, so only the inflated layout's
                            // own background shows.
                            dialogInternet.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialogInternet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            TextView retryBut = (TextView) internetView.findViewById(R.id.retry_buttton);

                            // The stored need_internet value wins over the current flag. The
                            // current flag is used only when nothing was stored.
                            spl.needInternet = sps.getBoolean("need_internet", spl.needInternet);
                            if ((!spl.hasInternetConnection() && spl.needInternet)) {
                                spl.isLoading = false;
                                dialogInternet.show();
                            }
                            dialogInternet.dismiss();
                            // A new Handler replaces any earlier one, and its runnable is posted
                            // 1000 ms later on the main looper whether or not the dialog was
                            // shown.
                            spl.retryHandler = new Handler();
                            spl.retryRunnable = new RetryRunnable(spl, dialogInternet, 0);
                            spl.retryHandler.postDelayed(spl.retryRunnable, 1000);
                            // The button listener gets the same dialog and skipAdEven as the
                            // posted runnable.
                            retryBut.setOnClickListener(new RetryClickListener(spl, dialogInternet, skipAdEven, 0));
                        } catch (Exception e) {
                        }

                        // adPrefs is static, so from here on every AdManager use reads the
                        // preferences file named after the package.
                        AdManager.adPrefs = spl.getSharedPreferences(spl.getPackageName(), Context.MODE_PRIVATE);
                        try {
                            // An unparsable response throws at once and goes to the catch below,
                            // with needInternet still as read from ad_pref.
                            JSONObject jsonResponse = new JSONObject((String) status);
                            // A missing app_needInternet key throws here and skips loadConfig. The
                            // outer catch then either posts a retry runnable or calls f on
                            // skipAdEven.
                            String needInternet = jsonResponse.getString("app_needInternet");

                            try {
                                // Only the last character decides. For example, "1" and "01" give
                                // true, while "0" and "10" give false.
                                if (needInternet.endsWith("1")) {
                                    spl.needInternet = true;

                                } else {
                                    spl.needInternet = false;

                                }
                                // The flag is stored so that the next run reads it back as
                                // need_internet before checking the connection.
                                editor.putBoolean("need_internet", spl.needInternet).apply();
                            } catch (Exception e) {
                                Log.e("Error:-->>", e.getMessage());
                            }
                            AdManager adManager = AdManager.getInstance(spl);
                            // loadConfig gets the raw response text rather than the parsed object;
                            // anything it throws before returning is handled by the same catch.
                            adManager.loadConfig((String) status, new ConfigCallback(spl, skipAdEven, 20), myVersionCode);
                        } catch (Exception exception) {
                            // needInternet here is either the value from the response or, when
                            // parsing failed early, the one restored from ad_pref.
                            if (spl.needInternet) {
                                dialogInternet.dismiss();
                                spl.retryHandler = new Handler();
                                // This second retry runnable, of kind 1, replaces the handler and
                                // runnable fields set during the dialog setup.
                                spl.retryRunnable = new RetryRunnable(spl, dialogInternet, 1);
                                spl.retryHandler.postDelayed(spl.retryRunnable, 1000);
                            } else {
                                // Without the internet requirement the splash screen moves on at
                                // once through skipAdEven.
                                skipAdEven.openNextScreen();
                            }
                        }


                    } else {
                        ((Splacescreen) host).openNextScreen();
                    }
                } else {
                    ((Splacescreen) host).openNextScreen();
                }
                break;
            case 4:
                List<String> listItems = (List<String>) status;
                // The adapter is built from the host's items list, which task 4's doInBackground
                // filled directly.
                Stroy_VIewpager stroyVIewpager = (Stroy_VIewpager)host;
                // The adapter is set only when at least one story item exists. The progress frame
                // is hidden either way.
                if (!stroyVIewpager.items.isEmpty()) {
                    StoryPagerAdapter mAdapters = new StoryPagerAdapter(stroyVIewpager, stroyVIewpager.items, 1);
                    // setAdapter replaces any adapter left by an earlier run of the task.
                    stroyVIewpager.V_stories.setAdapter(mAdapters);
                }
                stroyVIewpager.frameProgress.setVisibility(View.GONE);
                break;
            case 5:
                showResults((Void) status);
                break;
        }


    }


    /**
     * For tasks 0, 1 and 5, the empty-state animation shows when the list is null or empty and
     * hides otherwise. The default task sets its adapter here and does not call
     * super.onPostExecute.
     */
    public final void showResults(Void status) {
        // Called only from onPostExecute, on the main thread, with a null status.
        switch (taskType) {
            case 0:
                // AsyncTask's default onPostExecute is empty.
                super.onPostExecute(status);
                // Each media task posts its own StatusListRunnable kind, 12, 13 or 14, 300 ms
                // later on the main looper, so it runs after the empty-state check below.
                new Handler().postDelayed(new StatusListRunnable(this, 12), 300);
                // items is null only when loadMedia failed before it could assign the new list; an
                // empty list shows the animation just the same.
                if (((ImagesFragment) host).items == null || ((ImagesFragment) host).items.size() == 0) {
                    ((ImagesFragment) host).animationView.setVisibility(View.VISIBLE);
                } else {
                    ((ImagesFragment) host).animationView.setVisibility(View.GONE);
                }
                break;
            case 1:
                super.onPostExecute(status);
                new Handler().postDelayed(new StatusListRunnable(this, 13), 300);
                if (((BusinessVideoFragment) host).files == null || ((BusinessVideoFragment) host).files.size() == 0) {
                    ((BusinessVideoFragment) host).animationView.setVisibility(View.VISIBLE);
                } else {
                    ((BusinessVideoFragment) host).animationView.setVisibility(View.GONE);
                }
                break;
            case 5:
                super.onPostExecute(status);
                new Handler().postDelayed(new StatusListRunnable(this, 14), 300);
                if (((VideosFragment) host).videoList == null || ((VideosFragment) host).videoList.size() == 0) {
                    ((VideosFragment) host).animationView.setVisibility(View.VISIBLE);
                } else {
                    ((VideosFragment) host).animationView.setVisibility(View.GONE);
                }
                break;
            // No runnable is posted here. The adapter is made at once from imageList, with false
            // as its last argument, before the same empty-state check.
            default:
                ((fragments.ImagesFragment) host).recyclerView.setAdapter(new StatusAdapter(((fragments.ImagesFragment) host).getActivity(), ((fragments.ImagesFragment) host).imageList, false));
                if (((fragments.ImagesFragment) host).imageList == null || ((fragments.ImagesFragment) host).imageList.size() == 0) {
                    ((fragments.ImagesFragment) host).animationView.setVisibility(View.VISIBLE);
                } else {
                    ((fragments.ImagesFragment) host).animationView.setVisibility(View.GONE);
                }
                break;
        }


    }

    /**
     * Each branch replaces the host list with a new empty one before scanning. If the scan fails,
     * the list stays empty rather than keeping old entries. A null result makes the loop throw,
     * and the catch swallows it.
     */
    public final void loadMedia() {
        // Called from doInBackground on the worker thread; it writes each fragment's list field
        // directly.
        switch (taskType) {
            case 0:
                try {
                    // Clearing result first means a failure in the lookup below leaves null there
                    // rather than a previous listing.
                    result = null;
                    ((ImagesFragment) host).items = new ArrayList<>();
                    StatusFile imageList = StatusFile.fromUri(((ImagesFragment) host).requireContext().getApplicationContext(), Uri.parse(StatusFolders.getBusinessPath(((ImagesFragment) host).getActivity())));
                    // A folder that is missing, unreadable or not a directory yields null instead
                    // of an array.
                    result = imageList.exists() && imageList.canRead() && imageList.isDirectory() ? imageList.listFiles() : null;

                    // For example, a folder holding a.jpg, b.mp4 and .nomedia adds only a.jpg,
                    // with its name taken from getName.
                    for (int i = 0; i < ((StatusFile[]) result).length; i++) {
                        // Matching uses the whole URI string, so ".mp4" or ".nomedia" anywhere in
                        // the path excludes the entry. Tasks 0 and 1 read the business path, and 5
                        // and the default read the status path.
                        if (!((StatusFile[]) result)[i].uri.toString().contains(".mp4") && !((StatusFile[]) result)[i].uri.toString().contains(".nomedia")) {

                            ((ImagesFragment) host).items.add(new Businessmodel(((StatusFile[]) result)[i].uri.toString(), ((StatusFile[]) result)[i].getName()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    result = null;
                    ((BusinessVideoFragment) host).files = new ArrayList<>();
                    StatusFile videoList = StatusFile.fromUri(((BusinessVideoFragment) host).requireContext().getApplicationContext(), Uri.parse(StatusFolders.getBusinessPath(((BusinessVideoFragment) host).getActivity())));
                    result = videoList.exists() && videoList.canRead() && videoList.isDirectory() ? videoList.listFiles() : null;

                    for (int i = 0; i < ((StatusFile[]) result).length; i++) {
                        // Any URI that contains .mp4 counts as a video, so clip.mp4.tmp would
                        // match as well.
                        if (((StatusFile[]) result)[i].uri.toString().contains(".mp4")) {

                            ((BusinessVideoFragment) host).files.add(new Businessmodel(((StatusFile[]) result)[i].uri.toString(), ((StatusFile[]) result)[i].getName()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    result = null;
                    ((VideosFragment) host).videoList = new ArrayList<>();
                    // Same filter as task 1, but on the status path and into videoList.
                    StatusFile videoList = StatusFile.fromUri(((VideosFragment) host).requireContext().getApplicationContext(), Uri.parse(StatusFolders.getStatusPath(((VideosFragment) host).getActivity())));
                    result = videoList.exists() && videoList.canRead() && videoList.isDirectory() ? videoList.listFiles() : null;

                    for (int i = 0; i < ((StatusFile[]) result).length; i++) {
                        if (((StatusFile[]) result)[i].uri.toString().contains(".mp4")) {

                            ((VideosFragment) host).videoList.add(new Businessmodel(((StatusFile[]) result)[i].uri.toString(), ((StatusFile[]) result)[i].getName()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    result = null;
                    ((fragments.ImagesFragment) host).imageList = new ArrayList<>();
                    // Same filter as task 0, on the status path and into imageList.
                    StatusFile imageList = StatusFile.fromUri(((fragments.ImagesFragment) host).requireContext().getApplicationContext(), Uri.parse(StatusFolders.getStatusPath(((fragments.ImagesFragment) host).getActivity())));
                    result = imageList.exists() && imageList.canRead() && imageList.isDirectory() ? imageList.listFiles() : null;

                    for (int i = 0; i < ((StatusFile[]) result).length; i++) {
                        if (!((StatusFile[]) result)[i].uri.toString().contains(".mp4") && !((StatusFile[]) result)[i].uri.toString().contains(".nomedia")) {

                            ((fragments.ImagesFragment) host).imageList.add(new Businessmodel(((StatusFile[]) result)[i].uri.toString(), ((StatusFile[]) result)[i].getName()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }


    /**
     * Called on the main thread from onPostExecute for task 2. The file is fetched by the system
     * DownloadManager, so this method only creates folders, queues the request and shows a toast.
     */
    public final void downloadVideo(String url) {
        try {


            // The system service is obtained through the activity; the cast assumes host is a
            // LinkedinActivity, which only task 2 provides.
            DownloadManager manager = (DownloadManager) ((LinkedinActivity) host).getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri;
            downloadUri = Uri.parse(url);

            // Files go to downloadDir/Linked-in/Video. Both folders are created when missing.
            File path = new File(Downloader.downloadDir + "/Linked-in/");

            // mkdirs also creates any missing parents of downloadDir.
            if (!path.exists()) {
                path.mkdirs();
            }
            File dire;
            File imgFile;

            imgFile = path;
            // The Video subfolder is created inside Linked-in in a separate step, since the first
            // mkdirs stops at Linked-in.
            dire = new File(imgFile, "Video");
            if (!dire.exists()) {
                dire.mkdirs();
            }

            // Names come from the time to the second, so a download at 14:05:09 ends in
            // _140509.mp4. Several downloads in the same second each take the next free second.
            DateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String dateTaken = df.format(new Date(Instagram.nextStamp()));
            File file = new File(dire, "" + dateTaken + ".mp4");

            // The notification title is the same yyyyMMdd_HHmmss stamp used in the file name.
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // Wi-Fi and mobile are allowed, but roaming is not. The notification stays visible
            // after completion.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false).setTitle(dateTaken).setMimeType("video/mp4")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationUri(Uri.fromFile(file));


            // enqueue only queues the download, so the toast that follows reports that it started,
            // not that it finished.
            manager.enqueue(request);
            Toast.makeText(((LinkedinActivity) host), R.string.video_downloading, Toast.LENGTH_SHORT).show();


            // Every call registers another receiver for ACTION_DOWNLOAD_COMPLETE on the activity.
            BroadcastReceiver onComplete = new DownloadCompleteReceiver(this, 8);
            ((LinkedinActivity) host).registerReceiver(onComplete, new IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        } catch (Exception e) {
            // Any failure, including a URL that Uri.parse or the request rejects, only shows this
            // toast. Nothing is rethrown.
            Toast.makeText(((LinkedinActivity) host), R.string.video_download_failed, Toast.LENGTH_SHORT).show();
        }


    }
}
