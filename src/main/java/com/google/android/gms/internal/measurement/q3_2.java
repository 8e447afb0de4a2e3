package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

/**
 * Two roles: a built custom-tab intent (z is the Intent, g launches it), and the consent form's builder
 * (z is the consent component, A the form's data).
 */
public final class q3_2 {
    public Object z;
    public Object A;

    public q3_2(Object z) {
        this.z = z;
    }

    /**
     * Opens the uri with the built intent.
     */
    public void g(Context context, Uri uri) {
        Intent intent = (Intent) z;
        intent.setData(uri);
        ContextCompat.startActivity(context, intent, null);
    }

    /**
     * Google Play services was updated (app.facebook.DownloadCompleteReceiver mode 2): nothing held here depends on it.
     */
    public void n() {
    }
}
