package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

// Stand-in for Google Play services' API 29 bind helper, shrunk into this name: binds the service
// with its callbacks run on the executor.
public final class h1_2 {
    private h1_2() {
    }

    public static boolean r(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
