/*
 * Supplies Android-specific TLS behavior to the HTTP client's Platform. It builds an ordered list
 * of socket adapters once and keeps only those that report support. ALPN setup and reading the
 * selected protocol go to the first adapter that matches a given socket. Certificate chains are
 * cleaned through X509TrustManagerExtensions when that wrapper can be built. Cleartext permission
 * comes from NetworkSecurityPolicy.
 */
package app.platform

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import http.Protocol
import okhttp3.internal.platform.Platform
import tls.AndroidCertificateChainCleaner
import tls.AndroidSocketAdapter
import adapters.ConscryptSocketAdapter
import adapters.OpenSslSocketAdapter
import adapters.SocketAdapterFactories
import adapters.StandardSocketAdapter
import certificates.CertificateChainCleaner

/** Attempt Android 10 APIs if available.  */
class AndroidPlatform : Platform() {

  /**
   * Order matters because find takes the first match, so the Android 10 adapter, when present, is
   * chosen ahead of the standard ones.
   */
  private val socketAdapters = listOfNotNull(
      takeIf {
        // takeIf yields the platform only on Dalvik at API 29 or above; otherwise run is skipped
        // and listOfNotNull drops the null.
        System.getProperty("java.vm.name") == "Dalvik" && Build.VERSION.SDK_INT >= 29
      }?.run {
        AndroidSocketAdapter()
      },
      StandardSocketAdapter(SocketAdapterFactories.factory),
      StandardSocketAdapter(ConscryptSocketAdapter.factory),
      StandardSocketAdapter(OpenSslSocketAdapter.factory)
  ).filter { it.isSupported() }

  override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
    return try {
      // Prefer Android's built-in cert chain cleaner.
      val extensions = X509TrustManagerExtensions(trustManager)
      // If the wrapper rejects this trust manager with IllegalArgumentException, the catch below
      // falls back to the base cleaner.
      AndroidCertificateChainCleaner(trustManager, extensions)
    }
    catch (iae: IllegalArgumentException) {
      // Fall back to the default cleaner.
      super.buildCertificateChainCleaner(trustManager)
    }
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // No TLS extensions if the socket class is custom.
    socketAdapters.find { it.matchesSocket(sslSocket) }?.configureTls(
        sslSocket, hostname, protocols)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // No TLS extensions if the socket class is custom.
    return socketAdapters.find { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
  }

  @SuppressLint("NewApi")
  override fun isCleartextTrafficPermitted(
    hostname: String
  ): Boolean = NetworkSecurityPolicy.getInstance()
        .isCleartextTrafficPermitted(hostname)

  companion object {
    // Ties ALPN support to API 29 or above, the same level that enables the Android 10 adapter.
    val supportsAlpn: Boolean = isAndroid && Build.VERSION.SDK_INT >= 29
  }
}
