package app.facebook;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Raw AsyncTask. The arguments are URL strings, and the result is a Jsoup Document or null. A task
 * instance runs once, so each retry builds a new FetchPageTask.
 */
public final class FetchPageTask extends AsyncTask {
    /**
     * The page fetched by this task. The IOException handlers return this field as it stands, and
     * on a task's only run it is still null there.
     */
    public Document document;
    /**
     * Looked up in onPreExecute. onPostExecute hides it on some of its branches.
     */
    public ProgressBar progressBar;
    public int mode;
    public final Facebook facebook;

    /**
     * Defaults to mode 1, so a plain construction uses the m.facebook.com cookie and the stored
     * "agent" user agent.
     */
    public FetchPageTask(Facebook activity) {
        this(activity, 1);
    }

    public FetchPageTask(Facebook facebook,int mode){
        this.mode = mode;
        this.facebook = facebook;
    }

    @Override
    public final void onPreExecute() {
        // Both branches do the same work. The activity layout must contain a view with id
        // progressBar, or setVisibility throws on the null that findViewById returns.
        switch (mode) {
            case 0: {
                super.onPreExecute();
                progressBar = facebook.findViewById(R.id.progressBar);
                progressBar.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                super.onPreExecute();
                progressBar = facebook.findViewById(R.id.progressBar);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objs) {
        switch (mode) {
            case 0: {
                // Only element 0 is used as the URL. An empty argument list fails at strArr[0],
                // and the IOException handler below does not catch that.
                String[] strArr = java.util.Arrays.copyOf(objs, objs.length, String[].class);
                // The header map belongs to the activity. The cookie is read from the WebView
                // CookieManager at call time, so a login made in a WebView is sent with this
                // request.
                try {
                    ((Facebook)facebook).headers.put("accept", "*/*");
                    ((Facebook)facebook).headers.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
                    ((Facebook)facebook).headers.put("cache-control", "max-age=0");
                    ((Facebook)facebook).headers.put("content-type", "application/x-www-form-urlencoded");
                    ((Facebook)facebook).headers.put("origin", "https://www.facebook.com");
                    ((Facebook)facebook).headers.put("referer", " https://www.facebook.com");
                    ((Facebook)facebook).headers.put("sec-fetch-dest", "document");
                    ((Facebook)facebook).headers.put("sec-fetch-mode", "navigate");
                    ((Facebook)facebook).headers.put("sec-fetch-site", "same-origin");
                    ((Facebook)facebook).headers.put("sec-fetch-user", "?1");
                    ((Facebook)facebook).headers.put("upgrade-insecure-requests", "1");
                    ((Facebook)facebook).headers.put("cookie", CookieManager.getInstance().getCookie("https://www.facebook.com"));
                    // Mode 0 sends the activity's userAgent field and the WebView cookie stored for
                    // www.facebook.com. The header map belongs to the activity, so these puts overwrite
                    // whatever the other mode left there.
                    document = Jsoup.connect(strArr[0]).userAgent(((Facebook)facebook).userAgent).headers(((Facebook)facebook).headers).get();
                    return document;
                } catch (IOException e) {
                    // On any IOException, such as a timeout or an HTTP error status, the field is
                    // returned unchanged. On a first run that value is null.
                    e.printStackTrace();
                    Log.d("ContentValues", "doInBackground: Error");
                    return document;
                }
            }
            default: {
                // Same header set as mode 0. Only the cookie differs: it is read for
                // m.facebook.com.
                String[] strArr = java.util.Arrays.copyOf(objs, objs.length, String[].class);
                ((Facebook) facebook).headers.put("accept", "*/*");
                ((Facebook) facebook).headers.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
                ((Facebook) facebook).headers.put("cache-control", "max-age=0");
                ((Facebook) facebook).headers.put("content-type", "application/x-www-form-urlencoded");
                ((Facebook) facebook).headers.put("origin", "https://www.facebook.com");
                ((Facebook) facebook).headers.put("referer", " https://www.facebook.com");
                ((Facebook) facebook).headers.put("sec-fetch-dest", "document");
                ((Facebook) facebook).headers.put("sec-fetch-mode", "navigate");
                ((Facebook) facebook).headers.put("sec-fetch-site", "same-origin");
                ((Facebook) facebook).headers.put("sec-fetch-user", "?1");
                ((Facebook) facebook).headers.put("upgrade-insecure-requests", "1");
                ((Facebook) facebook).headers.put("cookie", CookieManager.getInstance().getCookie("https://m.facebook.com"));

                try {
                    // The user agent is the "agent" string in the MY_PREFS preferences, with an
                    // empty string when the key is unset.
                    document = Jsoup.connect(strArr[0]).userAgent(((Facebook) facebook).getSharedPreferences("MY_PREFS", 0).getString("agent", "")).headers(((Facebook) facebook).headers).get();
                    return document;
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d("ContentValues", "doInBackground: Error");
                    return document;
                }
            }

        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (mode) {
            case 0: {
                // obj may be null after a failed fetch. Then every select throws
                // NullPointerException, the catches cascade, and the outer handler ends at the
                // "something went wrong" toast and returns.
                Document document = (Document) obj;
                Log.e("TAG PD", "onpost execute call get fb data");

                try {
                    try {

                        // Probe for og:url. Its value is discarded, but Elements.last() returns
                        // null when no tag matches, so attr throws. og:video is read only when
                        // og:url exists; otherwise control goes to the image attempt.
                        document.select("meta[property=\"og:url\"]").last().attr("content");
                        ((Facebook)facebook).videoUrl = document.select("meta[property=\"og:video\"]").last().attr("content");

                    } catch (Exception e) {
                        // Image fallback. When og:url is missing, the inner catch reads og:image
                        // without the probe. A missing og:image there escapes to the outer handler
                        // below.
                        try {
                            document.select("meta[property=\"og:url\"]").last().attr("content");
                            ((Facebook)facebook).imageUrl = document.select("meta[property=\"og:image\"]").last().attr("content");
                        } catch (Exception e1) {
                            ((Facebook)facebook).imageUrl = document.select("meta[property=\"og:image\"]").last().attr("content");
                        }

                    }


                    if (!((Facebook)facebook).videoUrl.equals("")) {

                        try {
                            Log.e("videourl::->", ((Facebook)facebook).videoUrl);
                            ((Facebook)facebook).videoUrl = ((Facebook)facebook).videoUrl.replaceAll("%3A", ":");
                            ((Facebook)facebook).videoUrl = ((Facebook)facebook).videoUrl.replaceAll("%2F", "/");
                            ((Facebook)facebook).videoUrl = ((Facebook)facebook).videoUrl.replaceAll("%3F", "?");
                            ((Facebook)facebook).videoUrl = ((Facebook)facebook).videoUrl.replaceAll("%3D", "=");
                            ((Facebook)facebook).videoUrl = ((Facebook)facebook).videoUrl.replaceAll("%26", "&");

                            // After the download starts, the shared videoUrl and the input box are
                            // cleared, so the next run does not see this URL again.
                            Facebook.downloadVideo((Facebook)facebook, ((Facebook)facebook).videoUrl);
                            ((Facebook)facebook).videoUrl = "";
                            ((Facebook)facebook).urlInput.setText("");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }


                    } else if (!((Facebook)facebook).imageUrl.equals("")) {
                        // An image is downloaded only when neither the image URL nor the typed
                        // input contains "fb.watch" and the input does not contain "reel".
                        // Otherwise this pass does nothing more.
                        if (!((Facebook)facebook).imageUrl.contains("fb.watch") && !((Facebook)facebook).urlInput.getText().toString().contains("fb.watch")) {
                            if (!((Facebook)facebook).urlInput.getText().toString().contains("reel")) {
                                ((Facebook)facebook).imageUrl = ((Facebook)facebook).imageUrl.replace("&amp;", "&");

                                try {
                                    Facebook.downloadImage((Facebook)facebook, ((Facebook)facebook).imageUrl);
                                    ((Facebook)facebook).imageUrl = "";

                                    // The bar is hidden after either outcome. A failure also
                                    // suggests logging in, because a private post's page may lack
                                    // a usable og:image.
                                    progressBar.setVisibility(View.GONE);
                                    ((Facebook)facebook).urlInput.setText("");
                                } catch (Exception e1) {
                                    progressBar.setVisibility(View.GONE);
                                    Toast.makeText((Facebook)facebook, "Please login for Download private", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Retry with the image meta tag read first
                    try {
                        ((Facebook)facebook).imageUrl = document.select("meta[property=\"og:image\"]").last().attr("content");
                        // Here og:image is read before the og:url probe. If og:image exists but
                        // og:url does not, imageUrl is already set. The chain then still needs
                        // og:video, and without it the method shows the error toast and returns.
                        document.select("meta[property=\"og:url\"]").last().attr("content");
                    } catch (Exception e1) {
                        try {
                            // Second try: og:video behind the og:url probe, then og:video alone.
                            document.select("meta[property=\"og:url\"]").last().attr("content");
                            ((Facebook)facebook).videoUrl = document.select("meta[property=\"og:video\"]").last().attr("content");
                        } catch (Exception e2) {
                            try {
                                ((Facebook)facebook).videoUrl = document.select("meta[property=\"og:video\"]").last().attr("content");
                            } catch (Exception e3) {
                                // None of the tags could be read, so the method stops without a
                                // download, hides the progress bar and says so.
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText((Facebook)facebook, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }

                    try {
                        // In this retry an image wins over a video, which is the reverse of the
                        // first pass. URLs containing "fb_icon" are also rejected here.
                        if (!((Facebook)facebook).imageUrl.equals("") && !((Facebook)facebook).imageUrl.contains("fb.watch")
                                && !((Facebook)facebook).urlInput.getText().toString().contains("fb.watch")
                                && !((Facebook)facebook).urlInput.getText().toString().contains("reel")
                                && !((Facebook)facebook).imageUrl.contains("fb_icon")) {
                            ((Facebook)facebook).imageUrl = ((Facebook)facebook).imageUrl.replace("&amp;", "&");

                            try {
                                Facebook.downloadImage((Facebook)facebook, ((Facebook)facebook).imageUrl);
                                ((Facebook)facebook).imageUrl = "";
                                ((Facebook)facebook).urlInput.setText("");
                                progressBar.setVisibility(View.GONE);
                            } catch (Exception e2) {
                                // A failed image download only hides the bar; no message is shown
                                // on this path.
                                e2.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                            }
                        } else if (!((Facebook)facebook).videoUrl.equals("")) {
                            try {
                                // Same percent decoding and clearing as the first pass.
                                Log.e("videourl::->", ((Facebook)facebook).videoUrl);
                                ((Facebook)facebook).videoUrl = ((Facebook)facebook).videoUrl.replaceAll("%3A", ":");
                                ((Facebook)facebook).videoUrl = ((Facebook)facebook).videoUrl.replaceAll("%2F", "/");
                                ((Facebook)facebook).videoUrl = ((Facebook)facebook).videoUrl.replaceAll("%3F", "?");
                                ((Facebook)facebook).videoUrl = ((Facebook)facebook).videoUrl.replaceAll("%3D", "=");
                                ((Facebook)facebook).videoUrl = ((Facebook)facebook).videoUrl.replaceAll("%26", "&");

                                Facebook.downloadVideo((Facebook)facebook, ((Facebook)facebook).videoUrl);
                                ((Facebook)facebook).videoUrl = "";
                                ((Facebook)facebook).urlInput.setText("");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e1) {

                    }
                }
                break;
            }
            default: {
                // Default mode tries the page's own markup before its meta tags. Each branch that
                // starts a download returns early, so only the non-.mp4 video case reaches the
                // meta-tag code below.
                Document document = (Document) obj;
                Log.e("TAG PD", "onpost execute call get fb data");
                try {
                    try{
                        // Photo links take og:image directly. Removing "amp;" turns "&amp;" into
                        // "&".
                        if (((Facebook) facebook).urlInput.getText().toString().contains("/photo")) {
                            // A missing og:image throws, and control moves to the img-scraping
                            // fallback in the catch below.
                            Facebook.downloadImage((Facebook) facebook, document.select("meta[property=\"og:image\"]").last().attr("content").replace("amp;", ""));
                            return;
                        } else {
                            String videourl = document.select("div[data-video-url]").toString().split("data-video-url=\"")[1].split("data-is-reels")[0].replace("amp;", "").replace("\"", "").trim();
                            // An empty attribute, data-video-url="", trims to "" and leads to the
                            // img branch below.
                            if (!videourl.equals("")) {

                                // Only URLs containing ".mp4" are downloaded here.
                                if (videourl.contains(".mp4")) {
                                    Facebook.downloadVideo((Facebook) facebook, videourl);
                                    ((Facebook) facebook).urlInput.setText("");
                                    return;
                                }

                            } else {
                                String urlimg = document.select("img").get(1).toString().split("\"")[1].replace("amp;", "");

                                // A URL containing "static" is passed over, and og:image is
                                // downloaded instead.
                                if (urlimg.contains("static")) {

                                    Facebook.downloadImage((Facebook) facebook, document.select("meta[property=\"og:image\"]").last().attr("content").replace("amp;", ""));

                                } else {
                                    Facebook.downloadImage((Facebook) facebook, urlimg);
                                }

                                ((Facebook) facebook).urlInput.setText("");
                                return;
                            }
                        }
                    }catch (Exception e){
                        Elements videoElements;
                        try {
                            // Fallback for any failure above: the first img whose class attribute
                            // equals "img contain", using its first attribute value.
                            videoElements = document.select("img[class=img contain]");
                            Facebook.downloadImage((Facebook) facebook, videoElements.get(0).toString().split("\"")[1].replace("amp;", ""));
                            ((Facebook) facebook).urlInput.setText("");
                        }catch (Exception e2) {
                            // Last resort with the same second-img rule. A "static" result falls
                            // back to the first img's first attribute value instead of og:image.
                            // An exception thrown here leaves this catch and reaches the outer
                            // handler.
                            String urlimg = document.select("img").get(1).toString().split("\"")[1].replace("amp;", "");
                            if (urlimg.contains("static")) {
                                Facebook.downloadImage((Facebook) facebook, document.select("img").get(0).toString().split("\"")[1].replace("amp;", ""));
                            } else {
                                Facebook.downloadImage((Facebook) facebook, urlimg);
                            }
                            ((Facebook) facebook).urlInput.setText("");
                        }
                        return;
                    }

                    // Reached when data-video-url was non-empty without ".mp4".
                    String vl, imgl;
                    // Same probe order as mode 0: og:video only when og:url exists, otherwise
                    // og:image. A missing og:image in the last step throws to the outer handler.
                    try {
                        document.select("meta[property=\"og:url\"]").last().attr("content");
                        vl = document.select("meta[property=\"og:video\"]").last().attr("content");
                        ((Facebook) facebook).videoUrl = vl;
                    } catch (Exception e5) {
                        try {
                            document.select("meta[property=\"og:url\"]").last().attr("content");
                            imgl = document.select("meta[property=\"og:image\"]").last().attr("content");
                            ((Facebook) facebook).imageUrl = imgl;
                        } catch (Exception e6) {
                            imgl = document.select("meta[property=\"og:image\"]").last().attr("content");
                            ((Facebook) facebook).imageUrl = imgl;
                        }

                    }

                    if (!((Facebook) facebook).videoUrl.equals("")) {
                        try {
                            Log.e("videourl::->", ((Facebook) facebook).videoUrl);
                            ((Facebook) facebook).videoUrl = ((Facebook) facebook).videoUrl.replaceAll("%3A", ":");
                            ((Facebook) facebook).videoUrl = ((Facebook) facebook).videoUrl.replaceAll("%2F", "/");
                            ((Facebook) facebook).videoUrl = ((Facebook) facebook).videoUrl.replaceAll("%3F", "?");
                            ((Facebook) facebook).videoUrl = ((Facebook) facebook).videoUrl.replaceAll("%3D", "=");
                            ((Facebook) facebook).videoUrl = ((Facebook) facebook).videoUrl.replaceAll("%26", "&");

                            // Unlike mode 0, a decoded og:video value without ".mp4" is passed to
                            // downloadImage.
                            if (((Facebook) facebook).videoUrl.contains(".mp4")) {
                                Facebook.downloadVideo((Facebook) facebook, ((Facebook) facebook).videoUrl);
                            } else {
                                Facebook.downloadImage((Facebook) facebook, ((Facebook) facebook).videoUrl);
                            }
                            ((Facebook) facebook).videoUrl = "";
                            ((Facebook) facebook).urlInput.setText("");
                        } catch (Exception e7) {
                            e7.printStackTrace();
                        }
                    } else if (!((Facebook) facebook).imageUrl.equals("")
                            && !((Facebook) facebook).imageUrl.contains("fb.watch")
                            && !((Facebook) facebook).urlInput.getText().toString().contains("fb.watch")
                            && !((Facebook) facebook).urlInput.getText().toString().contains("reel")
                            && !((Facebook) facebook).imageUrl.contains("fb_icon")) {
                        ((Facebook) facebook).imageUrl = ((Facebook) facebook).imageUrl.replace("&amp;", "&");

                        try {
                            // The image conditions match the mode 0 retry: not empty, no
                            // "fb.watch" or "fb_icon", and no "fb.watch" or "reel" in the input.
                            Log.e("img_urls::->", ((Facebook) facebook).imageUrl);

                            Facebook.downloadImage((Facebook) facebook, ((Facebook) facebook).imageUrl);
                            ((Facebook) facebook).imageUrl = "";
                            ((Facebook) facebook).urlInput.setText("");
                        } catch (Exception e8) {
                            // Only a failed image download reaches here.
                            Toast.makeText((Facebook) facebook, "Please login for Download private", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Nothing usable was found, so the typed input is fetched again as a new
                        // mode 0 task. That task reuses this activity's progress bar and header
                        // map.
                        new FetchPageTask((Facebook) facebook, 0).execute(new String[]{((Facebook) facebook).urlInput.getText().toString()});
                    }
                } catch (Exception e1) {
                    // Retry with the image meta tag read first
                    try {
                        ((Facebook) facebook).imageUrl = document.select("meta[property=\"og:image\"]").last().attr("content");
                        // Probe after the og:image read, as in mode 0. Each failure falls to the
                        // next attempt in the chain.
                        document.select("meta[property=\"og:url\"]").last().attr("content");
                    } catch (Exception e2) {
                        try {
                            document.select("meta[property=\"og:url\"]").last().attr("content");
                            ((Facebook) facebook).videoUrl = document.select("meta[property=\"og:video\"]").last().attr("content");
                        } catch (Exception e3) {
                            try {
                                ((Facebook) facebook).videoUrl = document.select("meta[property=\"og:video\"]").last().attr("content");
                            } catch (Exception e4) {
                                // No tag combination could be read, so the input is fetched again
                                // in mode 0. A null document from a failed fetch ends here too.
                                new FetchPageTask((Facebook) facebook, 0).execute(new String[]{((Facebook) facebook).urlInput.getText().toString()});
                                return;
                            }
                        }
                    }

                    try {
                        // The generic fb_icon image is rejected, as in the other image checks.
                        // Inputs containing "watch" are re-fetched in mode 0 instead of
                        // downloading the image.
                        if (!((Facebook) facebook).imageUrl.equals("")
                                && !((Facebook) facebook).imageUrl.contains("fb.watch")
                                && !((Facebook) facebook).urlInput.getText().toString().contains("fb.watch")
                                && !((Facebook) facebook).urlInput.getText().toString().contains("reel")
                                && !((Facebook) facebook).imageUrl.contains("fb_icon")) {
                            ((Facebook) facebook).imageUrl = ((Facebook) facebook).imageUrl.replace("&amp;", "&");
                            try {
                                if (((Facebook) facebook).urlInput.getText().toString().contains("watch")) {
                                    new FetchPageTask((Facebook) facebook, 0).execute(new String[]{((Facebook) facebook).urlInput.getText().toString()});
                                } else {
                                    Facebook.downloadImage((Facebook) facebook, ((Facebook) facebook).imageUrl);
                                }
                                // imageUrl is logged and cleared even when a mode 0 task was
                                // started instead of a download.
                                Log.e("img_urls::->", ((Facebook) facebook).imageUrl);
                                ((Facebook) facebook).imageUrl = "";
                                ((Facebook) facebook).urlInput.setText("");
                            } catch (Exception e2) {
                                // A failure here hides the bar and shows the generic error.
                                e2.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText((Facebook) facebook, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!((Facebook) facebook).videoUrl.equals("")) {
                            try {
                                Log.e("videourl::->", ((Facebook) facebook).videoUrl);
                                ((Facebook) facebook).videoUrl = ((Facebook) facebook).videoUrl.replaceAll("%3A", ":");
                                ((Facebook) facebook).videoUrl = ((Facebook) facebook).videoUrl.replaceAll("%2F", "/");
                                ((Facebook) facebook).videoUrl = ((Facebook) facebook).videoUrl.replaceAll("%3F", "?");
                                ((Facebook) facebook).videoUrl = ((Facebook) facebook).videoUrl.replaceAll("%3D", "=");
                                ((Facebook) facebook).videoUrl = ((Facebook) facebook).videoUrl.replaceAll("%26", "&");

                                // Same percent decoding as the other video branches, with the
                                // generic error shown on failure.
                                Facebook.downloadVideo((Facebook) facebook, ((Facebook) facebook).videoUrl);
                                ((Facebook) facebook).videoUrl = "";
                                ((Facebook) facebook).urlInput.setText("");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText((Facebook) facebook, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Neither URL qualified, so the input is handed to mode 0.
                            new FetchPageTask((Facebook) facebook, 0).execute(new String[]{((Facebook) facebook).urlInput.getText().toString()});
                        }
                    } catch (Exception e9) {
                        // Any exception in the selection above also leads to a mode 0 fetch.
                        new FetchPageTask((Facebook) facebook, 0).execute(new String[]{((Facebook) facebook).urlInput.getText().toString()});
                    }
                }
                break;
            }
        }
    }

}
