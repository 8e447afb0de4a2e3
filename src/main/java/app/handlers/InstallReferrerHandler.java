package app.handlers;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;

import app.referrer.InstallReferrerClient;
import app.referrer.ReferrerLog;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Downloader;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;

import app.status.BackgroundTask;

/**
 * Handles the result of the install referrer setup: stores the referrer
 * and continues the splash screen flow.
 */
public final class InstallReferrerHandler {
    public final InstallReferrerStarter connection;
    public final InstallReferrerClient client;

    /**
     * Constructor.
     *
     * @param connection The {@link InstallReferrerStarter} whose splash screen is continued.
     * @param client     The Referrer client.
     */
    public InstallReferrerHandler(final InstallReferrerStarter connection, final InstallReferrerClient client) {
        this.connection = connection;
        this.client = client;
    }

    /**
     * Response 0 reads the referrer, 1 stores a marker value, and 2 or any other code (3 or 4 from
     * the starter) stores the not-supported marker. Each then continues the splash flow.
     */
    public final void handleResponse(int response) {
        if (response != 0) {
            if (response == 1) {
                // The marker is kept on the splash screen and also persisted under
                // "installReferrer".
                connection.splashScreen.pendingState = "unavailable_notset";
                SharedPreferences.Editor edit3 = Downloader.prefs.edit();
                edit3.putString("installReferrer", connection.splashScreen.pendingState);
                // commit() writes synchronously here, while the success and exception paths use
                // apply().
                edit3.commit();
                // With no cached feed data, FeedLoadTask runs when online. Otherwise
                // BackgroundTask uses the cached feed. Offline, both cases go straight to the
                // next screen.
                if (Downloader.prefs.getString("app_feedData", "").equalsIgnoreCase("")) {
                    if (Downloader.isNetworkAvailable(connection.splashScreen)) {
                        new FeedLoadTask(connection.splashScreen).execute(new String[0]);
                        return;
                    } else {
                        connection.splashScreen.openNextScreen();
                        return;
                    }
                } else if (Downloader.isNetworkAvailable(connection.splashScreen)) {
                    new BackgroundTask(connection.splashScreen, Downloader.prefs.getString("app_feedData", ""), 3).execute(new String[0]);
                } else {
                    connection.splashScreen.openNextScreen();
                }
            } else {
                connection.splashScreen.pendingState = "not_supported_notset";
                SharedPreferences.Editor edit4 = Downloader.prefs.edit();
                edit4.putString("installReferrer", connection.splashScreen.pendingState);
                edit4.commit();
                if (Downloader.prefs.getString("app_feedData", "").equalsIgnoreCase("")) {
                    if (Downloader.isNetworkAvailable(connection.splashScreen)) {
                        new FeedLoadTask(connection.splashScreen).execute(new String[0]);
                        return;
                    } else {
                        connection.splashScreen.openNextScreen();
                        return;
                    }
                } else if (Downloader.isNetworkAvailable(connection.splashScreen)) {
                    new BackgroundTask(connection.splashScreen, Downloader.prefs.getString("app_feedData", ""), 3).execute(new String[0]);
                } else {
                    connection.splashScreen.openNextScreen();
                }
            }
        } else {
            try {
                // getInstallReferrer() can throw RemoteException, which lands in the catch below and stores
                // "exception_notset" instead. A null referrer is stored as null.
                String string = ((Bundle) client.getInstallReferrer().bundle).getString("install_referrer");
                SharedPreferences.Editor edit = Downloader.prefs.edit();
                edit.putString("installReferrer", string);
                edit.apply();
                if (Downloader.prefs.getString("app_feedData", "").equalsIgnoreCase("")) {
                    if (Downloader.isNetworkAvailable(connection.splashScreen)) {
                        new FeedLoadTask(connection.splashScreen).execute(new String[0]);
                    } else {
                        connection.splashScreen.openNextScreen();
                    }
                } else if (Downloader.isNetworkAvailable(connection.splashScreen)) {
                    new BackgroundTask(connection.splashScreen, Downloader.prefs.getString("app_feedData", ""), 3).execute(new String[0]);
                } else {
                    connection.splashScreen.openNextScreen();
                }
            } catch (RemoteException e) {
                connection.splashScreen.pendingState = "exception_notset";
                SharedPreferences.Editor edit2 = Downloader.prefs.edit();
                edit2.putString("installReferrer", connection.splashScreen.pendingState);
                edit2.apply();
                if (Downloader.prefs.getString("app_feedData", "").equalsIgnoreCase("")) {
                    if (Downloader.isNetworkAvailable(connection.splashScreen)) {
                        new FeedLoadTask(connection.splashScreen).execute(new String[0]);
                    } else {
                        connection.splashScreen.openNextScreen();
                    }
                } else if (Downloader.isNetworkAvailable(connection.splashScreen)) {
                    new BackgroundTask(connection.splashScreen, Downloader.prefs.getString("app_feedData", ""), 3).execute(new String[0]);
                } else {
                    connection.splashScreen.openNextScreen();
                }
                e.printStackTrace();
            } finally {
                // This teardown runs on both paths, only after the next step has started. Setting
                // state to 3 marks the client as closed, and the starter then rejects it with response 3.
                client.state = 3;
                if (client.serviceConnection != null) {
                    ReferrerLog.verbose("Unbinding from service.");
                    ((Context) client.context).unbindService((ServiceConnection) client.serviceConnection);
                    // Clearing serviceConnection stops a second unbindService call for the same connection.
                    client.serviceConnection = null;
                }
                client.service = null;
            }
        }
    }
}
