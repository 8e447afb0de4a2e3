package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.ads.PermissionCallback;

/**
 * R8-merged static helpers: the runtime-permission check in front of a download (c) and the
 * install-referrer client's log lines (p verbose, q warning).
 */
public final class pi1 {

    public static final int PERMISSION_REQUEST_CODE = 1;

    private pi1() {
    }

    // The handler of the last request made, until its activity passes the answer on.
    private static PermissionCallback pending;

    /**
     * All permissions granted: the handler's action runs at once. Otherwise the missing ones are
     * requested from the activity (its answer comes back to that activity, which may hand it to
     * onRequestPermissionsResult); a context that is no activity cannot ask, and the handler gets
     * the refused list instead. rationale is unused (every caller passes null).
     */
    public static void c(Context context, String[] permissions, String rationale, PermissionCallback handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.performAction();
        } else if (context instanceof Activity) {
            pending = handler;
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        } else {
            handler.handleList(context, denied);
        }
    }

    /**
     * The answer to a request made by c, passed on by the activity that received it: the pending
     * handler acts when all were granted, and gets the refused ones otherwise.
     */
    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback handler = pending;
        if (requestCode != PERMISSION_REQUEST_CODE || handler == null) {
            return;
        }
        pending = null;
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            handler.performAction();
        } else {
            handler.handleList(context, denied);
        }
    }

    public static void p(String message) {
        Log.v("InstallReferrerClient", message);
    }

    public static void q(String message) {
        Log.w("InstallReferrerClient", message);
    }
}
