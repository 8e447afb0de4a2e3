/*
 * Tracks the connection to the install-referrer service and makes the single binder call that
 * fetches this package's referrer Bundle. InstallReferrerServiceConnection sets service and state
 * when the bind completes. getInstallReferrer requires isReady, so it may only be called after
 * that.
 */
package app.referrer;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The install-referrer client: state is the connection state (0 disconnected, 1 connecting, 2 connected,
 * 3 closed), context the application context, service the bound service and serviceConnection the service connection.
 */
public final class InstallReferrerClient {
    static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    public int state;
    public final Object context;
    public Object service;
    public Object serviceConnection;

    /**
     * kind is not used; keeping the application context means the client holds no activity.
     */
    public InstallReferrerClient(Context context, int kind) {
        this.context = context.getApplicationContext();
        this.state = 0;
    }

    public boolean isReady() {
        // All three conditions must hold: state 2 alone is not enough while either reference is
        // still null.
        return state == 2 && service != null && serviceConnection != null;
    }

    /**
     * Asks the bound service for this package's referrer details.
     */
    public Details getInstallReferrer() throws RemoteException {
        if (!isReady()) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle request = new Bundle();
        request.putString("package_name", ((Context) context).getPackageName());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Writes the interface token, then 1 to mark a non-null Bundle, then the Bundle. The
            // reply mirrors this with a presence int before its Bundle.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            ((IBinder) service).transact(1, data, reply, 0);
            reply.readException();
            Bundle result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            return new Details(result);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * The referrer details; bundle is the Bundle with "install_referrer".
     */
    public static final class Details {
        public final Object bundle;

        Details(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}
