/*
 * Supplies TLS pieces for building HTTPS clients: a socket factory, a trust manager and a
 * host-name verifier. None of them keeps fields, and wiring them into a client is left to the
 * caller.
 */
package com.landetia.home.core.http;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS helpers: the socket factory and the host-name verifier use the platform's default checks, while
 * TrustAllManager accepts every certificate.
 */
public class HttpVerify {

    /**
     * TLS socket factory whose connections use the platform's default certificate checks.
     */
    public static SSLSocketFactory createSSLSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
        // Throws NoSuchAlgorithmException if no installed provider offers "TLS"; the provider
        // picks the protocol versions it supports.
        SSLContext sc = SSLContext.getInstance("TLS");
        // Can throw KeyManagementException; a new context is built on every call, so callers may
        // keep the returned factory and reuse it.
        sc.init(null, null, new SecureRandom());
        return sc.getSocketFactory();
    }

    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class PlatformHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default verifier is looked up on each call, so a later change through
            // HttpsURLConnection.setDefaultHostnameVerifier applies to verifications after it.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
