/*
 * Loads the user's story tray in the background and shows it as a horizontal list. doInBackground
 * takes the c_user id from the stored cookie string, fetches a fresh fb_dtsg token onto the
 * activity, and builds browser-like headers and form fields. It POSTs them to
 * AdManager.storiesEndpoint when that endpoint passes isSameOrigin, then maps each returned edge
 * to a model of id, owner name and picture URI. onPostExecute runs on the UI thread and installs
 * the list; any failure yields null instead.
 */
package app.facebook;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.handlers.ScreenChangeAction;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Model.model;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook;

import app.ads.AdManager;
import app.handlers.DownloadListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public final class StoriesLoader extends AsyncTask {

    public final Facebook facebook;

    public StoriesLoader(Facebook facebook) {
        this.facebook = facebook;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Facebook facebook = this.facebook;
        try {
            // Adding 7 skips "c_user=" (six letters plus the equals sign), e.g. in "a=1;
            // c_user=123; xs=9" the start index lands on the 1 of 123.
            int indexOf = CookieStore.getInstance(facebook).getCookies().indexOf("c_user") + 7;
            // Appending ";" lets the end search succeed when c_user is the last cookie, so
            // "c_user=123" alone still yields "123".
            String substring = CookieStore.getInstance(facebook).getCookies().substring(indexOf, (CookieStore.getInstance(facebook).getCookies() + ";").indexOf(";", indexOf));
            HashMap hashMap = new HashMap();
            hashMap.put("accept", "*/*");
            hashMap.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
            hashMap.put("cache-control", "max-age=0");
            hashMap.put("content-type", "application/x-www-form-urlencoded");
            String origin = "https://www.facebook.com";
            hashMap.put("origin", origin);
            hashMap.put("referer", " https://www.facebook.com");
            hashMap.put("sec-fetch-dest", "document");
            hashMap.put("sec-fetch-mode", "navigate");
            hashMap.put("sec-fetch-site", "same-origin");
            hashMap.put("sec-fetch-user", "?1");
            hashMap.put("upgrade-insecure-requests", "1");
            hashMap.put("cookie", CookieStore.getInstance(facebook).getCookies());
            // The token is stored on the activity, where StoryClickAction later reads it to pass
            // to the story viewer.
            facebook.fbDtsg = Facebook.fetchDtsgToken(facebook);
            HashMap hashMap2 = new HashMap();
            hashMap2.put("fb_dtsg", facebook.fbDtsg);
            // The user id is sent twice: as id inside the variables JSON and as the av field.
            hashMap2.put("variables", "{\"bucketsCount\":50,\"cursor\":\"\",\"hideSelfBucket\":false,\"pinnedIDs\":[\"\"],\"scale\":2,\"showExtendedViewerOverlay\":false,\"showNavPane\":true,\"storiesTrayType\":\"TOP_OF_FEED_TRAY\",\"id\":\"" + substring + "\"}");
            hashMap2.put("doc_id", "4031162807007190");
            hashMap2.put("av", substring);
            String str = "";
            if (AdManager.endpointMode == 1) {
                try {
                    int i = ADS_SplashActivity.D;
                    Downloader.computeMd5(Base64.decode(String.valueOf(AdManager.storiesEndpoint).getBytes("UTF-16LE"), 0));
                    throw null;
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
            } else {
                str = AdManager.storiesEndpoint;
            }
            // An empty str skips the network call, and parsing the empty string below then throws,
            // so the catch returns null. A non-empty endpoint must pass isSameOrigin, or the task
            // returns null without sending anything.
            if (!str.equals("")) {
                if (!isSameOrigin(str, origin)) {
                    return null;
                }
                // The form fields go out as the POST body with the cookie and browser headers;
                // response bodies up to 10485760 bytes (10 MiB) are read.
                str = Jsoup.connect(str).userAgent(facebook.userAgent).data(hashMap2).headers(hashMap).maxBodySize(10485760).method(Connection.Method.POST).execute().body();
            }
            // Expects data.node.unified_stories_buckets.edges; a missing key here or in any single
            // edge throws, and the whole call returns null rather than a partial list.
            JSONArray jSONArray = new JSONObject(str).getJSONObject("data").getJSONObject("node").getJSONObject("unified_stories_buckets").getJSONArray("edges");
            ArrayList arrayList2 = new ArrayList();
            for (int i10 = 0; i10 < jSONArray.length(); i10++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i10).getJSONObject("node");
                String string = jSONObject.getString("id");
                JSONObject jSONObject2 = jSONObject.getJSONObject("story_bucket_owner");
                arrayList2.add(new model(string, jSONObject2.getString("name"), jSONObject2.getJSONObject("placeholder_picture").getString("uri")));
            }
            return arrayList2;
        } catch (Exception e11) {
            e11.printStackTrace();
            return null;
        }
    }

    private static boolean isSameOrigin(String url, String origin) {
        Uri target = Uri.parse(url);
        Uri expected = Uri.parse(origin);
        return "https".equalsIgnoreCase(target.getScheme()) && target.getHost() != null && target.getHost().equalsIgnoreCase(expected.getHost());
    }

    @Override
    public final void onPostExecute(Object obj) {
        // A null result from any failure only hides the animation and leaves facebook.stories and
        // the list as they were.
        List list = (List) obj;
        Facebook facebook = this.facebook;
        facebook.animationView.setVisibility(View.GONE);
        if (list != null) {
            // The list is stored on the activity before the adapter is built, because
            // StoryClickAction looks stories up there by position.
            facebook.stories = list;
            facebook.bannerCard.setVisibility(View.GONE);
            facebook.recyclerView.setLayoutManager(new LinearLayoutManager(facebook, LinearLayoutManager.HORIZONTAL, false));
            DownloadListAdapter downloadListAdapter = new DownloadListAdapter(facebook, facebook.stories, new ScreenChangeAction(facebook, 17));
            facebook.recyclerView.setAdapter(downloadListAdapter);
        }
    }
}
