/*
 * call blocks on network I/O and returns the parsed page. Any connection or parse error leaves
 * call as an exception for the caller to handle.
 */
package app.facebook;

import android.content.Context;

import java.util.concurrent.Callable;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Fetches a Facebook page as the signed-in user, for Facebook.fetchDtsgToken to cut the fb_dtsg token out of:
 * a GET that sends the session cookies CookieStore holds, with the user agent saved at login ("MY_PREFS"/"agent").
 * kind is the tag the caller passes (2); the fetch is the same for every kind.
 */
public final class DtsgTokenFetcher implements Callable<Document> {
    public final Context context;
    public final String url;

    public DtsgTokenFetcher(Context context, int kind, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final Document call() throws Exception {
        // The body limit is 10485760 bytes (10 MiB); Jsoup cuts a larger response off at that size
        // instead of reading it whole.
        Connection connection = Jsoup.connect(url).header("cookie", CookieStore.getInstance(context).getCookies()).maxBodySize(10485760);
        String agent = context.getSharedPreferences("MY_PREFS", 0).getString("agent", "");
        // When no agent was saved, the default empty string is read and Jsoup's own user agent
        // stays in place.
        if (!agent.equals("")) {
            connection.userAgent(agent);
        }
        return connection.get();
    }
}
