/*
 * A static-only helper with a private constructor; setTint applies the colour through
 * DrawableCompat, which also covers older Android versions.
 */
package app.graphics;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable with one colour. The drawable is mutated first, so rows that share the same
 * resource keep their own colours.
 */
public final class DrawableTint {
    private DrawableTint() {
    }

    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable.mutate(), color);
    }
}
