/*
 * Holds fixed lists of package names and paths for a root check, and builds the list of folders to
 * search for an su binary. getSuPathPrefixes merges the fixed folders with the folders of the PATH
 * environment variable, keeping first-seen order and dropping repeats, so each folder is searched
 * once.
 */
package detection;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The lists the splash's root check reads: root-manager apps, apps that hide root or hook the system, the mount
 * points that must stay read-only, and the folders where an su binary is looked for.
 */
public final class RootCheckLists {

    public static final String[] rootPackages = {
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.noshufou.android.su", "com.thirdparty.superuser", "com.yellowes.su", "com.kingroot.kinguser"};

    public static final String[] rootHidingPackages = {
            "de.robv.android.xposed.installer", "com.saurik.substrate", "com.devadvance.rootcloak",
            "com.amphoras.hidemyroot", "com.formyhm.hideroot", "com.zachspong.temprootremovejb"};

    public static final String[] mountPoints = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    private static final String[] SU_PATHS = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
            "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/xbin/", "/cache/", "/data/"};

    private RootCheckLists() {
    }

    /**
     * The fixed su folders, then each folder of PATH, each ending with "/".
     */
    public static String[] getSuPathPrefixes() {
        // A LinkedHashSet keeps the fixed folders first, in their listed order, and ignores any
        // PATH entry equal to one already added.
        Set<String> paths = new LinkedHashSet<>();
        for (String path : SU_PATHS) {
            paths.add(path);
        }
        String env = System.getenv("PATH");
        if (env != null) {
            // For example, PATH "/sbin:/system/bin::/vendor/bin" gives "/sbin/" and
            // "/system/bin/", which are dropped because they are already present, skips the empty
            // entry, and adds "/vendor/bin/" at the end. An unset PATH leaves only the fixed
            // folders.
            for (String dir : env.split(":")) {
                if (!dir.isEmpty()) {
                    paths.add(dir.endsWith("/") ? dir : dir + "/");
                }
            }
        }
        return paths.toArray(new String[0]);
    }
}
