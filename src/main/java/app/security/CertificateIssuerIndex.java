/*
 * Indexes CA certificates by subject name so findIssuer can locate the CA that signed a
 * certificate. It looks up candidates whose subject equals the certificate's issuer and returns
 * the first whose public key verifies the certificate's signature.
 */
package app.security;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements CertificateIssuerLookup {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuerMap;

    public CertificateIssuerIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap<X500Principal, Set<X509Certificate>> issuerMap = new LinkedHashMap<>();
        // Certificates with the same subject are grouped in the order given, and repeats collapse
        // in the set, so two same-named CAs are tried in argument order.
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set<X509Certificate> sameSubject = issuerMap.get(subjectX500Principal);
            if (sameSubject == null) {
                sameSubject = new LinkedHashSet<>();
                issuerMap.put(subjectX500Principal, sameSubject);
            }
            sameSubject.add(caCert);
        }
        this.issuerMap = issuerMap;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash code depend only on the subject-to-certificates map, so indexes built
        // from the same certificates in any order compare equal.
        if (other == this) return true;
        else
            return other instanceof CertificateIssuerIndex
                    && Intrinsics.areEqual(((CertificateIssuerIndex) other).issuerMap, this.issuerMap);
    }

    @Override
    public final int hashCode() {
        return this.issuerMap.hashCode();
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate certificate) {
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        Set<X509Certificate> set = this.issuerMap.get(issuerX500Principal);
        if (set != null) {
            for (X509Certificate x509Certificate : set) {
                boolean verified;
                // Any exception from verify, such as a bad signature or an unsupported key, counts
                // as a mismatch and the next candidate is tried. The method returns null when no
                // subject matches or no candidate verifies.
                try {
                    certificate.verify(x509Certificate.getPublicKey());
                    verified = true;
                } catch (Exception ignored) {
                    verified = false;
                }

                if (verified) {
                    return x509Certificate;
                }
            }
        }
        return null;
    }
}
