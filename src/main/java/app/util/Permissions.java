/*
 * Checks runtime permissions and sends the outcome to a PermissionCallback: performAction once all
 * are held, or handleList with the ones still refused. Missing permissions are requested through
 * the activity's result registry under a new key on each call, and that registration is removed as
 * soon as the answer arrives.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.PermissionCallback;

/**
 * The runtime-permission check in front of a download.
 */
public final class Permissions {

    private Permissions() {
    }

    // Each request's own key in the activity's result registry.
    private static final AtomicInteger requests = new AtomicInteger();

    /**
     * All permissions granted: the handler's action runs at once. Otherwise the missing ones are
     * requested from the activity, and the user's answer reaches the handler (performAction, or
     * handleList with the refused ones). A context that is no activity cannot ask, and the handler
     * gets the refused list instead. rationale is unused (every caller passes null).
     */
    public static void request(Context context, String[] permissions, String rationale, PermissionCallback handler) {
        // Only permissions not yet granted are collected and asked for; an empty input array goes
        // straight to performAction.
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.performAction();
        } else if (context instanceof ComponentActivity) {
            // As the inlined permission library did: the activity asks, and the user's answer goes
            // to this handler itself (the registry hands it over once, then the entry is dropped).
            String[] asked = denied.toArray(new String[0]);
            // The one-element array lets the result lambda reach the launcher it is being
            // registered with, since the launcher does not exist yet when the lambda is built.
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            // The counter makes every key unique, e.g. "Permissions#1" and then "Permissions#2",
            // so overlapping requests do not replace each other's callbacks.
            launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register("Permissions#" + requests.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        // This registration has no lifecycle owner, so it has to be unregistered
                        // by hand, and it is done first, before the answer is handled.
                        launcher[0].unregister();
                        ArrayList<String> refused = new ArrayList<>();
                        for (String permission : asked) {
                            // A missing or false entry counts as refused; an empty result map, for
                            // example, refuses every permission asked.
                            if (!Boolean.TRUE.equals(result.get(permission))) {
                                refused.add(permission);
                            }
                        }
                        if (refused.isEmpty()) {
                            handler.performAction();
                        } else {
                            handler.handleList(context, refused);
                        }
                    });
            launcher[0].launch(asked);
        } else {
            handler.handleList(context, denied);
        }
    }
}
