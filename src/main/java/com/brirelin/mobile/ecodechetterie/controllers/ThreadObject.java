package com.brirelin.mobile.ecodechetterie.controllers;

import android.os.AsyncTask;

import com.brirelin.mobile.ecodechetterie.utils.Utils;

import org.json.JSONObject;

/**
 * Fetches a JSON object from the server (the autocomplete searches wait on it); null on failure.
 */
public class ThreadObject extends AsyncTask<Void, Void, JSONObject> {

    private final String url;

    public ThreadObject(String url) {
        this.url = url;
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        try {
            return new JSONObject(Utils.httpGet(url));
        } catch (Exception e) {
            return null;
        }
    }
}
