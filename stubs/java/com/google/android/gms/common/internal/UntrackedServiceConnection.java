package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

// Stand-in for Google Play services' internal service connection kind (shrunk in the library):
// connection.ConnectionTracker does not track connections of this kind.
public abstract class UntrackedServiceConnection implements ServiceConnection {
}
