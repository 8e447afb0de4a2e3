package app.referrer;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The install-referrer client's state: y is the connection state (0 disconnected, 1 connecting, 2 connected,
 * 3 closed), z the application context, A the bound service and B the service connection.
 */
public final class InstallReferrerClient {
    static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    public int y;
    public final Object z;
    public Object A;
    public Object B;

    public InstallReferrerClient(Context context, int kind) {
        this.z = context.getApplicationContext();
        this.y = 0;
    }

    public boolean isReady() {
        return y == 2 && A != null && B != null;
    }

    /**
     * Asks the bound service for this package's referrer details.
     */
    public Details getInstallReferrer() throws RemoteException {
        if (!isReady()) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle request = new Bundle();
        request.putString("package_name", ((Context) z).getPackageName());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(1);
            request.writeToParcel(data, 0);
            ((IBinder) A).transact(1, data, reply, 0);
            reply.readException();
            Bundle result = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            return new Details(result);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * The referrer details; z is the Bundle with "install_referrer".
     */
    public static final class Details {
        public final Object z;

        Details(Bundle bundle) {
            this.z = bundle;
        }
    }
}
