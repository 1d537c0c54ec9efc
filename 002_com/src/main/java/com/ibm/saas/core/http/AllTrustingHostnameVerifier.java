/*
 * Checks hostnames by delegating to the JVM's default HttpsURLConnection hostname verifier.
 */
package com.ibm.saas.core.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AllTrustingHostnameVerifier implements HostnameVerifier {
    /**
     * Captured once at class initialization, so later calls to setDefaultHostnameVerifier do not
     * change what this delegates to.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String urlHostName, SSLSession session) {
        return PLATFORM_VERIFIER.verify(urlHostName, session);
    }
}
