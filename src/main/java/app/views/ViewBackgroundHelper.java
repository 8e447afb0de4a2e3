/*
 * Looks up a drawable resource through ContextCompat, which works across API levels, and sets it
 * as the given view's background.
 */
package app.views;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Sets a drawable resource as a view's background (the My downloads tab highlight).
 */
public final class ViewBackgroundHelper {
    private ViewBackgroundHelper() {
    }

    public static void setBackground(Activity activity, int drawableRes, View view) {
        view.setBackground(ContextCompat.getDrawable(activity, drawableRes));
    }
}
