/*
 * Static theme lookups. resolveColor asks MaterialColors for the colour an attribute resolves to
 * in the context's theme, and falls back to the given default when the attribute is not set.
 */
package helpers;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Theme helpers of app.theme: values read from the context's theme.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    /**
     * The colour a theme attribute resolves to, or the default (app.theme.ElevationOverlayConfig).
     */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }
}
