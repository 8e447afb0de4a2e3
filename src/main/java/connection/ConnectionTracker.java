/*
 * Process-wide helper that binds and unbinds services while remembering which ServiceConnections
 * it bound. getInstance lazily creates the singleton, bind forwards to bindInternal with the
 * caller's class name as a label for logs, and unbind consults the same map. A package flagged as
 * stopped is refused before binding. UntrackedServiceConnection instances bypass the map in both
 * directions.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.UntrackedServiceConnection;

import app.emoji.EmojiCompatHolder;

import common.BaseAdapter;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance;
    /**
     * Keys each tracked ServiceConnection to itself. An entry is added before the tracked
     * bindService call and removed when that call returns false or throws, or on unbind.
     */
    public final ConcurrentHashMap boundConnections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        // Double-checked locking: the volatile field lets the unlocked path see a fully built
        // instance, and the second check inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        BaseAdapter.checkNotNull(tracker);
        return tracker;
    }

    public final boolean bind(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // Passes no executor, so bindInternal always uses the plain bindService overload for calls
        // made through here.
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // UntrackedServiceConnections and unknown connections are unbound directly. Tracked ones are unbound
        // through the stored instance, and finally drops the entry even if unbinding throws.
        if (!(serviceConnection instanceof UntrackedServiceConnection) && this.boundConnections.containsKey(serviceConnection)) {
            try {
                context.unbindService((ServiceConnection) this.boundConnections.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                // Already unbound
            } finally {
                this.boundConnections.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e2) {
                // Already unbound
            }
        }
    }

    public final boolean bindInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        boolean z2;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // A package with FLAG_STOPPED set gets a warning and a false result without any
                // bind attempt.
                if ((EmojiCompatHolder.getInstance(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Unknown package: try to bind anyway
            }
        }
        // UntrackedServiceConnections are never put in boundConnections, which matches unbind skipping the
        // map for them.
        if (serviceConnection instanceof UntrackedServiceConnection) {
            if (executor != null) {
                z2 = true;
            } else {
                z2 = false;
            }
            // The Executor overload of bindService exists only from API 29, so it is used only
            // when an executor is given and the device runs 29 or newer.
            if (Build.VERSION.SDK_INT < 29 || !z2) {
                return context.bindService(intent, serviceConnection, i);
            }
            return context.bindService(intent, i, executor, serviceConnection);
        }
        // putIfAbsent returns the value already stored for an equal key. Since each value is its
        // own key, the warning fires only when an equal but distinct connection object is already
        // stored; the bind still proceeds and the stored object is kept.
        ServiceConnection serviceConnection2 = (ServiceConnection) this.boundConnections.putIfAbsent(serviceConnection, serviceConnection);
        if (!(serviceConnection2 == null || serviceConnection == serviceConnection2)) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, str, intent.getAction()}));
        }
        if (executor == null) {
            executor = null;
        }
        boolean bound;
        try {
            boolean z4 = false;
            if (Build.VERSION.SDK_INT >= 29) {
                z4 = true;
            }
            if (!z4 || executor == null) {
                bound = context.bindService(intent, serviceConnection, i);
            } else {
                bound = context.bindService(intent, i, executor, serviceConnection);
            }
        } catch (Throwable th) {
            // The two-argument remove deletes the entry only while it still maps to an equal
            // connection; the exception is then rethrown to the caller.
            this.boundConnections.remove(serviceConnection, serviceConnection);
            throw th;
        }
        if (!bound) {
            this.boundConnections.remove(serviceConnection, serviceConnection);
            return false;
        }
        return true;
    }
}
