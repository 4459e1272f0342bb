/*
 * Uses the Java 9 ALPN API on SSLSocket: it writes the offered protocols into the socket
 * parameters and reads back the negotiated one. isAvailable tells whether that API exists.
 */
package app.platform

import javax.net.ssl.SSLSocket
import http.Protocol
import okhttp3.internal.platform.Platform

/**
 * Uses the Java 9 ALPN API of [SSLSocket].
 */
open class Jdk9Platform : Platform() {
  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // sslParameters returns a copy, so the changes only apply once the copy is assigned back
    // below.
    val sslParameters = sslSocket.sslParameters

    sslParameters.applicationProtocols = protocols
        .filter { it != Protocol.HTTP_1_0 }
        .map { it.toString() }
        .toTypedArray()
    sslSocket.sslParameters = sslParameters
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    try {
      // An empty string means nothing was negotiated and maps to null, as an unsupported
      // implementation also does.
      return sslSocket.applicationProtocol?.takeIf { it != "" }
    } catch (_: UnsupportedOperationException) {
      return null
    }
  }

  companion object {
    val isAvailable: Boolean = run {
      val jdkVersion = System.getProperty("java.specification.version")?.toIntOrNull()
      when {
        // If the property is missing or not an integer ("1.8" fails toIntOrNull), the presence of
        // getApplicationProtocol decides instead.
        jdkVersion != null -> jdkVersion >= 9
        else -> try {
          SSLSocket::class.java.getMethod("getApplicationProtocol")
          true
        }
        catch (_: NoSuchMethodException) {
          false
        }
      }
    }
  }
}
