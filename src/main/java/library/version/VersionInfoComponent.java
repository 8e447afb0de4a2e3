/*
 * Creates a component from the container in one of two ways, set by type. Type 0 builds a
 * LibraryVersion named name, with version text taken from the application Context that the
 * container provides. The ActionSwitch id of obj then selects the target SDK (14), the minimum SDK
 * (15), the device form factor (16) or, for any other id, the installer package. Each of these
 * falls back to an empty string when that data is missing. Any other type delegates to the
 * ComponentEntry factory held in obj, wrapped in a trace section named name.
 */
package library.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import actions.ActionSwitch;
import components.ComponentEntry;
import components.FormLoadContainer;
import components.InstanceFactory;

public final class VersionInfoComponent implements InstanceFactory {

    /**
     * The only type with its own branch; every other type value takes the delegating branch.
     */
    static final int TYPE_APP_BUNDLE = 0;

    public final int type;
    public final String name;
    public final Object obj;

    public VersionInfoComponent(
            int type,
            Object obj,
            String name) {
        this.type = type;
        this.name = name;
        this.obj = obj;
    }

    @Override
    public final Object create(FormLoadContainer container) {
        switch (type) {
            case TYPE_APP_BUNDLE:
                {
                    // obj is cast to both VersionSource and ActionSwitch, so it must be both.
                    VersionSource extractor =
                            (VersionSource) obj;
                    // The container must supply a non-null Context, because every branch below
                    // dereferences it.
                    Context applicationContext = (Context) container.get(Context.class);
                    String value;
                    switch (((ActionSwitch) extractor).id) {
                        case 14:
                            {
                                ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
                                if (applicationInfo != null) {
                                    // String.valueOf turns the SDK level into decimal text; a null
                                    // ApplicationInfo gives an empty string.
                                    value = String.valueOf(applicationInfo.targetSdkVersion);
                                    break;
                                }
                                value = "";
                                break;
                            }
                        case 15:
                            {
                                ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
                                if (applicationInfo != null) {
                                    value = String.valueOf(applicationInfo.minSdkVersion);
                                    break;
                                }
                                value = "";
                                break;
                            }
                        case 16:
                            {
                                int sdk = Build.VERSION.SDK_INT;
                                // The checks run in the order TV, watch, automotive, embedded, and
                                // the first match wins, so a device that reports two types gets
                                // the earlier one. When none matches, the value is an empty
                                // string.
                                if (applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                    value = "tv";
                                    break;
                                }
                                if (applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                    value = "watch";
                                    break;
                                }
                                if (applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    value = "auto";
                                    break;
                                }
                                // The embedded feature is only queried from API 26, the level that
                                // defines it.
                                if (sdk >= 26 && applicationContext.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.embedded")) {
                                    value = "embedded";
                                    break;
                                }
                                value = "";
                                break;
                            }
                        default:
                            {
                                // Null when no installer is recorded, which yields an empty
                                // string; a non-null name is passed through
                                // FirebaseCommonRegistrar.a.
                                String installerPackageName = applicationContext.getPackageManager()
                                        .getInstallerPackageName(applicationContext.getPackageName());
                                if (installerPackageName != null) {
                                    value = FirebaseCommonRegistrar.a(installerPackageName);
                                    break;
                                }
                                value = "";
                                break;
                            }
                    }
                    // LibraryVersion throws NullPointerException if name or value is null.
                    return new LibraryVersion(name, value);
                }

            default:
                {
                    ComponentEntry bomMember = (ComponentEntry) obj;
                    try {
                        // The finally block ends the trace section even when the factory throws,
                        // so begin and end stay paired on this thread.
                        Trace.beginSection(name);
                        return bomMember.factory.create(container);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }
}
