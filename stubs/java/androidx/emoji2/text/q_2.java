package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

// Stand-in for Google Play services' PackageManagerWrapper, shrunk into this name (not the emoji2
// library's): the package manager of the context it was made with.
public final class q_2 {
    public final Context context;

    public q_2(Context context, int kind) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
