/*
 * Drives TLS sockets through Android's SSLSockets API, usable only on Android at API 29 or higher.
 * It accepts sockets that SSLSockets supports, reports the negotiated ALPN protocol, and
 * configures a socket with session tickets and the ALPN protocol names.
 */
package tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import ns.a0_2
import okhttp3.internal.platform.Platform
import tls.k_2
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Socket adapter that uses the Android [SSLSockets] API.
 */
@SuppressLint("NewApi")
class AndroidSocketAdapter : k_2 {

    override fun a() = isAvailable()

    override fun b(sslSocket: SSLSocket) = SSLSockets.isSupportedSocket(sslSocket)

    @SuppressLint("NewApi")
    override fun c(sslSocket: SSLSocket): String? {
        val applicationProtocol = sslSocket.applicationProtocol

        return when (applicationProtocol) {
            // An empty string means no protocol was negotiated, so callers get null in both cases.
            null, "" -> null
            else -> applicationProtocol
        }
    }

    @SuppressLint("NewApi")
    @Throws(IOException::class)
    override fun d(
        sslSocket: SSLSocket,
        uri: String?,
        protocols: List<a0_2>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // SSLParameters is read as a copy, so the changed copy must be assigned back to reach
            // the socket.
            sslSocket.sslParameters = sslSocket.sslParameters.apply {
                applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            }
        } catch (iae: IllegalArgumentException) {
            // SSLSockets throws IllegalArgumentException for sockets it does not support.
            throw IOException("Android internal error", iae)
        }
    }

    companion object {

        fun isAvailable(): Boolean {
            return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
        }
    }
}
