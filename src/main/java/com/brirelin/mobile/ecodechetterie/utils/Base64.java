package com.brirelin.mobile.ecodechetterie.utils;

/**
 * Base64 text of the files sent to the server, on one line.
 */
public class Base64 {

    public static String encodeBytes(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
