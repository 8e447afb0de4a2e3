package com.pesonal.adsdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.pm.PackageInfoCompat;

// Stand-in for the ad SDK's splash base activity com.pesonal.adsdk.ADS_SplashActivity (not on
// Maven Central): a plain AppCompatActivity with the state and helpers the splash flow uses.
public class ADS_SplashActivity extends AppCompatActivity {

    /** A static state value of the SDK; the app only reads it. */
    public static int D;

    /** Whether the app may only go on with a connection (the config's app_needInternet). */
    public boolean needInternet;

    /** Whether the splash is still loading; cleared when the no-internet dialog shows. */
    public boolean isLoading;

    /** Runs retryRunnable while the splash waits for a connection. */
    public Handler retryHandler;
    public Runnable retryRunnable;

    /** The app's versionCode from the PackageManager. */
    public int getAppVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return (int) PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }

    /** Whether the active network is connected. */
    public boolean hasInternetConnection() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
