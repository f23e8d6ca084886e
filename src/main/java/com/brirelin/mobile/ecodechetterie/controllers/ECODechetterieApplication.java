/*
 * Sets up process-wide state when the app starts. onCreate opens the local database through its
 * open helper and wraps it in a greenDAO session that screens and tasks reach through getInstance.
 * The Volley queue is created on the first request.
 */
package com.brirelin.mobile.ecodechetterie.controllers;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brirelin.mobile.ecodechetterie.dao.DaoMaster;
import com.brirelin.mobile.ecodechetterie.dao.DaoSession;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;

/**
 * Application of the app: opens the local database once and holds the one Volley queue.
 */
public class ECODechetterieApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null if called before the application object is
     * created.
     */
    private static ECODechetterieApplication instance;

    private SQLiteDatabase db;
    private DaoSession daoSession;
    private RequestQueue requestQueue;

    public static ECODechetterieApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ECODechetterieOpenHelper helper = new ECODechetterieOpenHelper(this, Parameters.DB_NAME);
        db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /** Queues a request with its own timeout. No retry: the sends are not idempotent. */
    public <T> void addToRequestQueue(Request<T> request, int timeoutMs) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Zero retries and a backoff multiplier of 1 make timeoutMs the single wait, so a
        // timed-out request fails instead of being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1f));
        requestQueue.add(request);
    }
}
