/*
 * Matches sockets whose class name starts with the package name plus a dot, so a longer package
 * with the same prefix does not match. For a matched socket it finds the nearest superclass named
 * OpenSSLSocketImpl and passes it to f_2.
 */
package tls

import tls.f_2
import tls.j_2
import tls.k_2
import javax.net.ssl.SSLSocket

class AndroidSocketAdapterMatcher(val packageName: String) : j_2.a_2 {

    override fun b(sslSocket: SSLSocket): Boolean {
        return sslSocket.javaClass.name.startsWith("$packageName.")
    }

    override fun c(sslSocket: SSLSocket): k_2 {
        val socketClass = sslSocket.javaClass
        var possibleClass: Class<in SSLSocket>? = socketClass
        // Walk up the class hierarchy until the OpenSSLSocketImpl base class is found
        while (possibleClass?.simpleName != "OpenSSLSocketImpl") {
            possibleClass = possibleClass?.superclass
            if (possibleClass == null) {
                // Reaching the top of the hierarchy without that class ends in an AssertionError.
                throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
            }
        }
        return f_2(possibleClass!!)
    }
}
