/*
 * Wraps the Intent taken from a built CustomTabsIntent, so callers can point it at a page and
 * start it.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

/**
 * A built custom-tab intent: z is the Intent, g launches it.
 */
public final class CustomTab {
    public Object z;

    public CustomTab(Object z) {
        this.z = z;
    }

    /**
     * Opens the uri with the built intent.
     */
    public void g(Context context, Uri uri) {
        // z must hold an Intent, or the cast throws. setData changes that one shared intent, so
        // each call points it at a new address.
        Intent intent = (Intent) z;
        intent.setData(uri);
        ContextCompat.startActivity(context, intent, null);
    }
}
