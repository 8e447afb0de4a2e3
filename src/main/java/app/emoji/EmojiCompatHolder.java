/*
 * Lazily creates one PackageManagerWrapper that every caller then shares, built from the
 * application context when that is non-null and otherwise from the passed context.
 */
package app.emoji;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class EmojiCompatHolder {
    public static final EmojiCompatHolder INSTANCE = new EmojiCompatHolder();
    public PackageManagerWrapper instance;

    public EmojiCompatHolder() {
        instance = null;
    }

    public static PackageManagerWrapper getInstance(Context context) {
        // Locking on INSTANCE makes the null check and the creation one step, so concurrent first
        // calls build only one wrapper.
        synchronized (INSTANCE) {
            if (INSTANCE.instance == null) {
                Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext()
                    : context;
                INSTANCE.instance = new PackageManagerWrapper(appContext);
            }
            return INSTANCE.instance;
        }
    }
}
