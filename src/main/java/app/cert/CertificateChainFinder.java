/*
 * One-method interface that maps an X509 certificate to another X509 certificate.
 */
package app.cert;

import java.security.cert.X509Certificate;

public interface CertificateChainFinder {
	X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate);
}
