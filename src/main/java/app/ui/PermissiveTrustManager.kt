/*
 * Supplies an X509TrustManager whose server check hands each non-empty certificate chain to the
 * platform's default trust manager, which is built lazily on the first server check.
 */
package app.ui

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class PermissiveTrustManager :
    X509TrustManager {
    // Server certificates are validated against the platform's default trust store.
    private val defaultTrustManager: X509TrustManager by lazy {
        // A null KeyStore makes the factory load the platform's default trusted certificates.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory yields no X509TrustManager.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?
    ) {
    }

    override fun checkServerTrusted(
        chain: Array<out X509Certificate>?, authType: String?
    ) {
        if (chain.isNullOrEmpty()) return
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<out X509Certificate> {
        return arrayOf()
    }
}
