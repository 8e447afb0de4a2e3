/*
 * Inspects the cookies after every page load in a login WebView. The first time a session cookie
 * shows up, it saves the session data and hands control to a NavigationHandler. The type given to
 * the constructor decides how target is cast, which cookie marks a session and where the values
 * are stored. done is the only state that changes after construction, and it keeps the hand-off to
 * a single time.
 */
package app.login;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.ActionCallback;
import app.facebook.CookieStore;
import app.handlers.NavigationHandler;
import app.instagram.net.PrefsStore;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.facebook.Facebook_login;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram.Insta_login;
import app.settings.AppSettings;

/**
 * The WebViewClient of the login screens. After each page it looks at the cookies the site set: once they hold
 * a session it stores them where the app reads them and leaves the login screen the way its back button does.
 * Type 2 (Facebook_login): the c_user cookie marks a session; the whole cookie string goes to CookieStore
 * "Cookies" with "facebook_login" = true, and the login page's user agent to "MY_PREFS"/"agent", then
 * NavigationHandler 13 opens Facebook. Type 0 (Insta_login): the sessionid cookie marks a session; PrefsStore gets
 * "Cookies", "csrf" (csrftoken), "session_id" (sessionid), "user_id" (ds_user_id) and "Instagram_login" = true,
 * then NavigationHandler 15 opens the screen named by the "flag" extra.
 */
public final class LoginWebViewClient extends WebViewClient {
    /**
     * Cast to Facebook_login when type is 2 and to Insta_login for every other type, so a target
     * that doesn't match its type throws ClassCastException on the first finished page.
     */
    public final Object target;
    public final int type;
    // onPageFinished also fires for the pages after the session appears; only the first one leaves.
    public boolean done;

    /**
     * Fixes type 0, so an object built this way always takes the Insta_login branch.
     */
    public LoginWebViewClient(Insta_login activity) {
        this(activity, 0);
    }

    public LoginWebViewClient(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Returning here also skips the cookie reads for every page after the hand-off.
        if (done) {
            return;
        }
        ActionCallback next;
        switch (type) {
            case 2: {
                Facebook_login activity = (Facebook_login) target;
                // getCookie returns all cookies for the page URL as one header string, or null
                // when there are none; the c_user test is a plain substring match on that text.
                String cookies = CookieManager.getInstance().getCookie(url);
                if (cookies == null || !cookies.contains("c_user=")) {
                    return;
                }
                done = true;
                activity.pageUrl = url;
                // The full cookie string is kept, not just c_user; apply queues the disk write and
                // returns at once.
                CookieStore.getInstance(activity).prefs.edit().putString("Cookies", cookies).putBoolean("facebook_login", true).apply();
                activity.getSharedPreferences("MY_PREFS", 0).edit().putString("agent", view.getSettings().getUserAgentString()).apply();
                AppSettings.putBoolean(activity, "switch_value", true);
                next = new NavigationHandler(activity, 13);
                break;
            }
            default: {
                Insta_login activity = (Insta_login) target;
                // A null return means there is no session yet, so the method waits for the next
                // page without setting done.
                String session = Insta_login.getCookieValue(url, "sessionid");
                if (session == null) {
                    return;
                }
                done = true;
                activity.sessionCookie = session;
                PrefsStore store = PrefsStore.getInstance(activity);
                // Besides the three single values below, the whole cookie header for the URL is
                // stored under Cookies.
                store.putString("Cookies", CookieManager.getInstance().getCookie(url));
                store.putString("csrf", Insta_login.getCookieValue(url, "csrftoken"));
                store.putString("session_id", session);
                store.putString("user_id", Insta_login.getCookieValue(url, "ds_user_id"));
                store.prefs.edit().putBoolean("Instagram_login", true).apply();
                AppSettings.putBoolean(activity, "il_value", true);
                next = new NavigationHandler(activity, 15);
                break;
            }
        }
        // Runs synchronously on the thread that delivered onPageFinished, after every preference
        // write above has been queued.
        next.onComplete();
    }
}
