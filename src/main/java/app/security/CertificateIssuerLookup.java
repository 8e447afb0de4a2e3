/*
 * Callers must treat a null return as no issuer found, not as an error.
 */
package app.security;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that signed the given one, or null.
 */
public interface CertificateIssuerLookup {
    X509Certificate findIssuer(X509Certificate certificate);
}
