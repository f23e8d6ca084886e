package com.brirelin.mobile.ecodechetterie.utils;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells whether the back-office server answers before the data is loaded from it.
 */
public class AppStatus {

    private static final int TIMEOUT_MS = 5000;

    /**
     * True when a GET of url answers with a success code. With no server address set yet there
     * is nothing to probe: true, so that the loading goes on to the settings screen.
     */
    public boolean isOnline(Context context, String url, String extra, boolean isHttps) {
        HttpURLConnection connection = null;
        try {
            URL address = new URL(url);
            if (address.getHost().isEmpty()) {
                return true;
            }
            connection = (HttpURLConnection) address.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
