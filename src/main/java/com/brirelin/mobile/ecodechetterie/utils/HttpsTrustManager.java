package com.brirelin.mobile.ecodechetterie.utils;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Trust for the HTTPS calls: the device's trusted authorities check the server's certificate, and
 * the default host name check stays. A site server with its own certificate is reached once that
 * certificate is installed on the device.
 */
public class HttpsTrustManager {

    public static void allowAllSSL() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // no trust manager given: the platform's own ones
            context.init(null, null, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
