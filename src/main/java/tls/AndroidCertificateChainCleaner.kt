/*
 * Hands the server's certificate chain to the platform's X509TrustManagerExtensions, which checks
 * trust for the hostname and returns the chain it built. A trust failure comes back as
 * SSLPeerUnverifiedException, with the original CertificateException kept as its cause.
 */
package tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import ys.c_2

/**
 * Certificate chain cleaner that delegates to [X509TrustManagerExtensions.checkServerTrusted].
 */
class AndroidCertificateChainCleaner(
    val trustManager: X509TrustManager,
    val x509TrustManagerExtensions: X509TrustManagerExtensions
) : c_2() {

    @Suppress("UNCHECKED_CAST")
    @Throws(SSLPeerUnverifiedException::class)
    override fun a(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate> {
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        try {
            // The auth type is always passed as RSA, whatever key type the chain uses.
            val bestChain = x509TrustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
            return bestChain
        } catch (ce: CertificateException) {
            val ssle = SSLPeerUnverifiedException(ce.message)
            ssle.initCause(ce)
            throw ssle
        }
    }

    /**
     * Equality and hash both rest on the identity of the trust manager alone, so the extensions
     * object plays no part.
     */
    override fun equals(other: Any?): Boolean {
        return (other is AndroidCertificateChainCleaner) &&
            other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
