package app.handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import app.referrer.InstallReferrerClient;
import app.referrer.ReferrerLog;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.Splacescreen;

import java.util.List;

import app.referrer.InstallReferrerServiceConnection;

/**
 * Runnable whose run() dispatches on mode. The referrer-client constructor sets mode 2, so its
 * run() does nothing.
 */
public final class InstallReferrerStarter implements Runnable {

    public final int mode;
    public final Splacescreen splashScreen;

    public InstallReferrerStarter(final Splacescreen splashScreen, final int mode) {
        this.mode = mode;
        this.splashScreen = splashScreen;
    }

    /**
     * Constructor.
     *
     * @param splashScreen   The splash screen that will be notified with results.
     * @param referrerClient The Referrer client
     */
    public InstallReferrerStarter(final Splacescreen splashScreen, final InstallReferrerClient referrerClient) {
        this.mode = 2;
        this.splashScreen = splashScreen;

        final InstallReferrerHandler handler = new InstallReferrerHandler(this, referrerClient);
        // When isReady() is true, the result is handled at once as response 0 and no bind is attempted.
        if (referrerClient.isReady()) {
            ReferrerLog.verbose("Service connection is valid. No need to re-initialize.");
            handler.handleResponse(0);
            return;
        }
        // States 1 and 3 both end with response 3 and leave state unchanged.
        final int clientState = referrerClient.state;
        if (clientState == 1) {
            // Client is already in the process of connecting to the service.
            ReferrerLog.warn("Client is already in the process of connecting to the service.");
            handler.handleResponse(3);
            return;
        }
        if (clientState == 3) {
            // Client was already closed and can't be reused. Needs to be recreated.
            ReferrerLog.warn("Client was already closed and can't be reused. Please create another instance.");
            handler.handleResponse(3);
            return;
        }
        ReferrerLog.verbose("Starting install referrer service setup.");
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        // The explicit component means only this Play Store service can resolve, not another app's
        // handler for the same action.
        intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        Context applicationContext = (Context) referrerClient.context;
        List<ResolveInfo> queryIntentServices = applicationContext.getPackageManager().queryIntentServices(intent, 0);
        ServiceInfo serviceInfo;
        // Only the first resolved entry is used. A null or empty result falls through to response
        // 2.
        if (queryIntentServices != null && !queryIntentServices.isEmpty() && (serviceInfo = queryIntentServices.get(0).serviceInfo) != null) {
            String packageName = serviceInfo.packageName;
            String serviceName = serviceInfo.name;
            if ("com.android.vending".equals(packageName) && serviceName != null) {
                boolean supported = false;
                PackageManager packageManager = applicationContext.getPackageManager();
                try {
                    // Versions below 80837300 count as
                    // unsupported.
                    PackageInfo packageInfo = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA);
                    if (packageInfo.versionCode < 80837300) {
                        supported = false;
                    } else {
                        supported = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Play Store is not installed; stays unsupported.
                }

                if (supported) {
                    Intent intent2 = new Intent(intent);
                    InstallReferrerServiceConnection mConnection = new InstallReferrerServiceConnection(referrerClient, handler, 0);
                    // The connection is stored on the client before binding so the handler can
                    // unbind it later through serviceConnection.
                    referrerClient.serviceConnection = mConnection;
                    try {
                        // On success the result arrives later
                        // through the connection, so nothing is handled here.
                        if (applicationContext.bindService(intent2, mConnection, Context.BIND_AUTO_CREATE)) {
                            ReferrerLog.verbose("Service was bonded successfully.");
                            return;
                        }
                    } catch (SecurityException e) {
                        ReferrerLog.warn("No permission to connect to service.");
                        // Every failure path resets state to 0 before reporting: 4 for a
                        // SecurityException, 1 for a refused bind, 2 for unsupported.
                        referrerClient.state = 0;
                        handler.handleResponse(4);
                        return;
                    }
                    ReferrerLog.warn("Connection to service is blocked.");
                    referrerClient.state = 0;
                    handler.handleResponse(1);
                    return;
                }
            }
            // Also reached when the service belongs to another package, its name is null, or the
            // version check fails.
            ReferrerLog.warn("Play Store missing or incompatible. Version 8.3.73 or later required.");
            referrerClient.state = 0;
            handler.handleResponse(2);
            return;
        }
        referrerClient.state = 0;
        ReferrerLog.verbose("Install Referrer service unavailable on device.");
        handler.handleResponse(2);
    }

    @Override
    public final void run() {
        // Modes 0 and 1 both fetch the config. Any other mode does nothing.
        switch (mode) {
            case 0:
                Splacescreen.fetchConfig(this.splashScreen);
                break;
            case 1:
                Splacescreen.fetchConfig(this.splashScreen);
                break;
            default:
                break;
        }
    }

}
