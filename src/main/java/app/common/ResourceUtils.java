/*
 * A static helper that resolves a drawable id through ContextCompat. ContextCompat loads it
 * against the activity's current theme on every API level.
 */
package app.common;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource look-ups with the activity's theme.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static Drawable getDrawable(Activity activity, int drawableRes) {
        return ContextCompat.getDrawable(activity, drawableRes);
    }
}
