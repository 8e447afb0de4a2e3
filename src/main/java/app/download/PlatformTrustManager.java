/*
 * Builds an X509 trust manager that hands client checks, server checks and the accepted issuer
 * list to the first X509 manager of the default TrustManagerFactory, initialised from the system
 * trust store. A rejection comes back as the platform's own CertificateException, rethrown
 * unchecked so the overriding methods can drop their throws clause.
 */
package app.download;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every check is delegated to the platform's default X509 trust manager. The class accepts nothing
 * on its own.
 */
public final class PlatformTrustManager implements X509TrustManager {
    /**
     * Resolved once per instance. Construction throws IllegalStateException if no X509 manager
     * exists.
     */
    private final X509TrustManager platform = platformTrustManager();
    public PlatformTrustManager() {}
    /**
     * Takes the first X509TrustManager the factory returns and skips managers of any other type; a
     * failing factory lookup or init becomes an IllegalStateException.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null keystore loads the system's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached when the factory's list holds no X509 manager, including when the list is empty.
        throw new IllegalStateException("No X509TrustManager available");
    }
    /**
     * Generic erasure makes this cast unchecked, so a checked exception can leave a method that
     * declares none.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable t) throws E {
        // Callers fix E as RuntimeException, so the compiler accepts this throw while the original
        // CertificateException object still reaches the code that called the check.
        throw (E) t;
    }
    @Override
    public final void checkClientTrusted(X509Certificate[] certificate, String authType) {
        try {
            platform.checkClientTrusted(certificate, authType);
        } catch (CertificateException e) {
            // The platform's CertificateException propagates unchanged, so a rejected client chain
            // still fails.
            PlatformTrustManager.<RuntimeException>rethrow(e);
        }
    }
    @Override
    public final void checkServerTrusted(X509Certificate[] certificate, String authType) {
        try {
            platform.checkServerTrusted(certificate, authType);
        } catch (CertificateException e) {
            // A rejected server chain still fails the handshake.
            PlatformTrustManager.<RuntimeException>rethrow(e);
        }
    }
    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // The list comes from the platform manager as it is, with nothing added or removed.
        return platform.getAcceptedIssuers();
    }
}
