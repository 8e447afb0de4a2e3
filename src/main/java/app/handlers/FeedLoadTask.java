/*
 * Runs from the splash screen: the background step requests the feed text, and the UI-thread step
 * stores it and hands it on.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.network.ApiClient;
import app.status.BackgroundTask;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Secrets;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;

/**
 * Fetches the feed text in the background, caches it, then always starts BackgroundTask.
 */
public final class FeedLoadTask extends AsyncTask {
    public final Splacescreen activity;

    public FeedLoadTask(Splacescreen activity) {
        this.activity = activity;
    }

    @Override
    // from android.os.AsyncTask
    public Object doInBackground(Object[] params) {
        try {
            Secrets secrets = new Secrets();

            // The URL comes from Secrets for this app's package name. Any exception, from the
            // lookup or from the GET, yields null instead of failing the task.
            return ApiClient.send(null, secrets.getipUrl(activity.getPackageName()), "GET");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(Object _data) {
        String feed = (String) _data;
        // Only a non-null result is saved under "app_feedData", and commit writes synchronously,
        // here on the UI thread.
        if (feed != null) {
            SharedPreferences.Editor mPrefsEdit = Downloader.prefs.edit();
            mPrefsEdit.putString("app_feedData", feed);
            mPrefsEdit.commit();
        }
        (new BackgroundTask(activity, feed, 3)).execute(new String[0]);
    }
}
