/*
 * Verifies TLS host names through the platform default verifier, optionally pinning or replacing
 * the name checked.
 */
package app.core;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class ProtocolV2PrintTask implements HostnameVerifier {
    public String expectedHost;
    public String fallbackHost;

    public ProtocolV2PrintTask() {
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        String host = this.expectedHost;
        if (!TextUtils.isEmpty(host)) {
            // With expectedHost set, the requested host must equal it exactly, case included, and
            // the certificate must match it; "A.b" against "a.b" fails.
            return host.equals(hostname) && defaultVerifier.verify(host, session);
        } else {
            host = this.fallbackHost;
            if (!TextUtils.isEmpty(host)) {
                // With only fallbackHost set, the certificate is checked against it whatever
                // hostname was requested.
                return defaultVerifier.verify(host, session);
            } else {
                return defaultVerifier.verify(hostname, session);
            }
        }
    }
}
