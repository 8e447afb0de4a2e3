package helpers;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.google.android.material.color.MaterialColors;

/**
 * The storage permissions the status preview's save button asks for before copying a status into
 * the app's download folder (handed to pi1.c by app.ui.PreviewClickListener).
 */
public final class IoDispatchers {
    private IoDispatchers() {
    }

    public static String[] ioDispatcher() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        if (Build.VERSION.SDK_INT >= 30) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * The colour a theme attribute resolves to, or the default (app.theme.ElevationOverlayConfig).
     */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }
}
