/*
 * Looks for signs of root in two ways. anyPackageInstalled asks the PackageManager about each
 * given package name, and binaryExists checks for a named file under every su folder from
 * RootCheckLists. Both stop at the first hit.
 */
package detection;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

/**
 * Root detector: installed root apps, and su-like binaries in the usual paths. loggingEnabled turns on the native check's log.
 */
public final class RootDetector {
    private final Context context;
    public boolean loggingEnabled;

    public RootDetector(Context context) {
        this.context = context;
    }

    /**
     * True when any package of the list is installed.
     */
    public boolean anyPackageInstalled(List<String> packages) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : packages) {
            try {
                // getPackageInfo throws NameNotFoundException for a missing package, so reaching
                // the return means the package is installed. An empty list returns false.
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
    public static boolean binaryExists(String binary) {
        for (String prefix : RootCheckLists.getSuPathPrefixes()) {
            if (new File(prefix, binary).exists()) {
                return true;
            }
        }
        return false;
    }
}
