/*
 * Chooses the storage permissions by API level, testing from newest to oldest so the first
 * matching branch wins.
 */
package app.util;

import android.Manifest;
import android.os.Build;

/**
 * The storage permissions the app asks for before a download or a save (the array handed to
 * Permissions.request): the media permissions from Android 13, reading external storage on Android 11 and 12
 * (writing is not grantable there), the read and write pair below.
 */
public final class StoragePermissions {

    private StoragePermissions() {
    }

    public static String[] requiredPermissions() {
        // API 33 and above, e.g. API 34, gets only the two media-read permissions.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        if (Build.VERSION.SDK_INT >= 30) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        // Below API 30, e.g. API 29, asks for both write and read.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
