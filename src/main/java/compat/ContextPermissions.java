/*
 * A static wrapper over ContextCompat.checkSelfPermission that returns the granted or denied code
 * for the given permission name.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Whether this app holds a permission (PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED).
 */
public final class ContextPermissions {
    private ContextPermissions() {
    }

    public static int checkSelf(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
