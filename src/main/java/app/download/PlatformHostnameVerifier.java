/*
 * Hostname checks go straight to the default HttpsURLConnection verifier captured at class load,
 * so this class adds no rule of its own.
 */
package app.download;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
    /**
     * Captured when the class loads. Later changes to the default verifier have no effect here.
     */
    private static final HostnameVerifier PLATFORM = HttpsURLConnection.getDefaultHostnameVerifier();
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The answer is whatever the captured verifier decides for this host and session.
        return PLATFORM.verify(hostname, session);
    }
    public PlatformHostnameVerifier() {}
}
