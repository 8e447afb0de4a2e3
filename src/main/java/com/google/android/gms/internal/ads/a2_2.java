package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

import detection.IoDispatchers;

/**
 * Root detector: installed root apps, and su-like binaries in the usual paths. y turns on the native check's log.
 */
public final class a2_2 {
    private final Context context;
    public boolean y;

    public a2_2(Context context) {
        this.context = context;
    }

    /**
     * True when any package of the list is installed.
     */
    public boolean b(List<String> packages) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : packages) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    /**
     * True when the binary exists in one of the su paths.
     */
    public static boolean a(String binary) {
        for (String prefix : IoDispatchers.getSuPathPrefixes()) {
            if (new File(prefix, binary).exists()) {
                return true;
            }
        }
        return false;
    }
}
