package app.instagram.net;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Profile_downloder;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request (method 0) for a profile, sent with the stored session cookies.
 * Made for {@link Profile_downloder}; the story trays (Instagram, Instagram_storyes) and the user search (Profilelist)
 * are sent the same way.
 */
public final class ProfileRequest extends StringRequest {
    public final Context context;

    public ProfileRequest(Context context, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.context = context;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // A fixed mobile-app User-Agent string is sent with every request.
        hashMap.put("User-Agent", "Instagram 177.0.0.20.117 (iPhone7,2; iOS 12_5_1; tr_TR; tr-TR; scale=2.00; 750x1334; 275424340) AppleWebKit/420+");
        // When no cookies are stored the header is still sent, with an empty value.
        String string = PrefsStore.getInstance(context).getString("Cookies");
        hashMap.put("Cookie", string);

        return hashMap;
    }
}
