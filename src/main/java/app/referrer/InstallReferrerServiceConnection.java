/*
 * Turns the bind callbacks into InstallReferrerClient state and tells the handler when the service
 * is ready.
 */
package app.referrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;


import app.handlers.InstallReferrerHandler;

/**
 * The connection to Play's install-referrer service: once bound the client is connected and the handler reads the
 * referrer (response 0); a lost connection puts the client back to disconnected.
 */
public final class InstallReferrerServiceConnection implements ServiceConnection {
    private final InstallReferrerClient client;
    private final InstallReferrerHandler handler;

    /**
     * kind is not used.
     */
    public InstallReferrerServiceConnection(InstallReferrerClient client, InstallReferrerHandler handler, int kind) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // service is set before state becomes 2, so the handler, called right after, finds the
        // binder already stored.
        client.service = service;
        client.state = 2;
        handler.handleResponse(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The handler is not told about the loss; the next successful connection reports 0 again.
        client.service = null;
        client.state = 0;
    }
}
