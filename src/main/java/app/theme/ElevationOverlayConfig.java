/*
 * Reads elevation-overlay theme settings once from a Context into final fields: an enabled flag,
 * three colors and the display density. Each theme lookup falls back to false or 0 when the
 * attribute does not resolve.
 */
package app.theme;

import android.content.Context;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import helpers.ThemeColors;

import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayConfig {
    /**
     * Math.round returns 5 for this value, and the cast narrows that long to int.
     */
    public static final int DEFAULT_ROUNDED_VALUE = (int) Math.round(5.1000000000000005);

    public final int accentColor;
    public final boolean elevationOverlayEnabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context,
                R.attr.elevationOverlayEnabled,
                false);

        this.overlayColor = ThemeColors.resolveColor(context,
                R.attr.elevationOverlayColor,
                0);

        this.accentColor = ThemeColors.resolveColor(context,
                R.attr.elevationOverlayAccentColor,
                0);

        this.surfaceColor = ThemeColors.resolveColor(context,
                R.attr.colorSurface,
                0);

        // density is pixels per dp from the display metrics, for example 3.0 on a 480 dpi screen.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
