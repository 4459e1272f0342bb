/*
 * Hostname verifier that rejects a null hostname or session and otherwise returns the platform
 * default verifier's answer.
 */
package app.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    // Delegates to the platform's default hostname check.
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The null checks short-circuit, so the default verifier never receives a null argument.
        return hostname != null && session != null
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
