/*
 * Sets up process-wide state in onCreate and offers static helpers for screens. The instance,
 * preferences, download folder and ad manager are static fields filled once in onCreate, so they
 * stay null until the application has been created. The connectivity check looks only at the
 * active network, and the two blocking dialogs can be closed only through their buttons.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

import app.handlers.DeveloperSettingsClickListener;
import app.handlers.LocalizedApplication;

/**
 * The Application: holds the app-wide preferences, the download folder and the app-open ad manager, and shows the
 * dialogs that stop a screen while developer options are on or the device is offline.
 */
public class Downloader extends LocalizedApplication {

    /**
     * Stored statically so code without a Context can reach the application.
     */
    public static Downloader instance;
    public static SharedPreferences prefs;
    public static vf_open_app_manager appOpenManager;
    // Every saved file goes below this folder, one sub-folder per source (Facebook, Instagram, .Browser, ...).
    public static String downloadDir;
    public static String downloadDirectory;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The preferences file is named after the package and is private to the app.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // The folder name comes from a string resource and is placed under the public Downloads
        // directory.
        downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                getString(R.string.download_folder)).getPath();
        // Both fields hold the same path.
        downloadDirectory = downloadDir;
        // Built last, after the other static fields are set.
        appOpenManager = new vf_open_app_manager(this);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline rather than throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Offline: a dialog that keeps the screen until the user retries; retrying recreates the screen, which checks again.
     */
    public static void showNoInternetDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_no_internet);
        // Not cancelable, so back presses and outside taps cannot close it; only the retry button
        // can.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_retry).setOnClickListener(v -> {
            dialog.dismiss();
            // The dialog is dismissed before recreate so it is not left attached to the window
            // that recreate tears down.
            activity.recreate();
        });
        dialog.show();
    }

    /**
     * Developer options on: a dialog that opens the developer settings, or checks again once they are off.
     */
    public static void showDeveloperDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_developer);
        dialog.setCancelable(false);
        // One listener type serves both buttons; the second argument chooses the action, 0 for
        // opening settings and 1 for checking again.
        dialog.findViewById(R.id.btn_open_settings).setOnClickListener(new DeveloperSettingsClickListener(activity, 0));
        dialog.findViewById(R.id.btn_check_again).setOnClickListener(new DeveloperSettingsClickListener(activity, 1));
        dialog.show();
    }

    // The server may send its URLs encoded; these decode nothing and answer "".
    public static String decode(byte[] data) {
        return "";
    }

    public static String decodeKey(byte[] data) {
        return "";
    }

    public static String computeMd5(byte[] data) {
        return "";
    }
}
