package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

// Stand-in for Google Play services' internal service connection under its shrunk name:
// connection.ConnectionTracker does not track connections of this kind.
public abstract class p0_2 implements ServiceConnection {
}
