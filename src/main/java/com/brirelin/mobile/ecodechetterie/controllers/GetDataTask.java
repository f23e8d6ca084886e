/*
 * Runs one GET off the main thread and hands the trimmed response body to the listener on the main
 * thread.
 */
package com.brirelin.mobile.ecodechetterie.controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.brirelin.mobile.ecodechetterie.utils.Utils;

/**
 * Reads a text value from the server (the balance of a client); "" on failure.
 */
public class GetDataTask extends AsyncTask<Void, Void, String> {

    public interface GetDataTaskFinishedListener {
        void onGetDataTaskFinished(String result);
    }

    private final GetDataTaskFinishedListener listener;
    private final String url;

    public GetDataTask(Context context, GetDataTaskFinishedListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... params) {
        String body = Utils.httpGet(url);
        // A null body, meaning the request failed, becomes the empty string, so the listener never
        // receives null; for example, a body of spaces, then 12.50, then a newline arrives as
        // 12.50.
        return body == null ? "" : body.trim();
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onGetDataTaskFinished(result);
    }
}
