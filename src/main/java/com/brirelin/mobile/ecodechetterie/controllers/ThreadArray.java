package com.brirelin.mobile.ecodechetterie.controllers;

import android.os.AsyncTask;

import com.brirelin.mobile.ecodechetterie.utils.Utils;

import org.json.JSONArray;

/**
 * Fetches a JSON array from the server (the address search waits on it); null on failure.
 */
public class ThreadArray extends AsyncTask<Void, Void, JSONArray> {

    private final String url;

    public ThreadArray(String url) {
        this.url = url;
    }

    @Override
    protected JSONArray doInBackground(Void... params) {
        try {
            return new JSONArray(Utils.httpGet(url));
        } catch (Exception e) {
            return null;
        }
    }
}
