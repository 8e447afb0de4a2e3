package helpers;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Theme helpers of the decompiled Material internals (app.theme).
 */
public final class IoDispatchers {
    private IoDispatchers() {
    }

    /**
     * The colour a theme attribute resolves to, or the default (app.theme.ElevationOverlayConfig).
     */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }
}
