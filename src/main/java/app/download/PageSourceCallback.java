/*
 * Takes a facebook.com page's HTML from evaluateJavascript and finds its og:video meta tag. That
 * tag's address becomes the only video entry in the shared resource holder, and then
 * UiThreadRunnable code 21 is posted on the UI thread.
 */
package app.download;

import android.util.JsonReader;
import android.util.JsonToken;
import android.webkit.ValueCallback;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Browser.SearchBrowserActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.ModelDownloadResource;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public final class PageSourceCallback implements ValueCallback<String> {
    public final SearchBrowserActivity activity;
    public PageSourceCallback(SearchBrowserActivity act) {
        this.activity = act;
    }
    @Override
    public final void onReceiveValue(String value) {
        if (value != null) {
            try {
                // The page HTML arrives as a JSON-encoded string
                JsonReader reader = new JsonReader(new StringReader(value));
                // Lenient mode lets the single top-level string be read. A JSON null result peeks
                // as NULL, not STRING, and is skipped.
                reader.setLenient(true);
                try {
                    if (reader.peek() == JsonToken.STRING) {
                        String html = reader.nextString();
                        if (html != null) {
                            Document doc = Jsoup.parse(html);
                            Elements videoSelector = doc.select("meta[property=\"og:video\"]");
                            // When there are several og:video tags, the last one is used. When
                            // there are none, last() gives null, the exception that follows is
                            // caught below, and the holder stays as it was.
                            String videoSource = videoSelector.last().attr("content");
                            ArrayList<ModelDownloadResource> resourceList = new ArrayList<>();
                            // The list is swapped for an empty one first, so this entry replaces
                            // whatever the sniffers found.
                            AppData.resourceHolder.setVideoFiles(resourceList);
                            AppData.resourceHolder.addVideo(null, "video", videoSource, "Video", "page");
                            activity.runOnUiThread(new UiThreadRunnable(this, 21));
                        }
                    }
                } catch (IOException ioExcpt) {
                    ioExcpt.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
