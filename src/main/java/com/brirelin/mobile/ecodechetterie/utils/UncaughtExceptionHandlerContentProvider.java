/*
 * Serves only as a startup hook: when the platform creates this provider, onCreate puts a
 * MyCustomCrashHandler in place as the default uncaught-exception handler, and every data
 * operation is a no-op returning null or zero.
 */
package com.brirelin.mobile.ecodechetterie.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Installe le gestionnaire d'exceptions non interceptées au démarrage de l'application.
 */
public class UncaughtExceptionHandlerContentProvider extends ContentProvider {
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
	// The current default handler is read before it is replaced and passed to MyCustomCrashHandler
	// with the context; reading it after the set call would return the new handler instead.
	Thread.setDefaultUncaughtExceptionHandler(new MyCustomCrashHandler(Thread.getDefaultUncaughtExceptionHandler(), getContext()));
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }
}
