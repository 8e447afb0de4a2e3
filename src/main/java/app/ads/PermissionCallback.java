/*
 * Callers subclass it with the work to run once their permissions are in place. The refusal path
 * has a default that they may override.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * The result of a runtime-permission check made by {@code Permissions.request}: performAction when every permission is granted,
 * handleList with the refused ones otherwise.
 */
public abstract class PermissionCallback {

    public abstract void performAction();

    /**
     * The default ignores which permissions were refused and shows the same short toast every
     * time, even for an empty list.
     */
    public void handleList(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}
