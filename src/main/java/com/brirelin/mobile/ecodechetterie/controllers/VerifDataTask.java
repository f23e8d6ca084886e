package com.brirelin.mobile.ecodechetterie.controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.brirelin.mobile.ecodechetterie.utils.Utils;

/**
 * Asks the server a yes/no question (tax number already known, commune served) and hands the
 * answer back with the id of the question. An unanswered question counts as false.
 */
public class VerifDataTask extends AsyncTask<Void, Void, Boolean> {

    public interface VerifDataTaskFinishedListener {
        void onVerifDataTaskFinished(boolean result, int idTask);
    }

    private final VerifDataTaskFinishedListener listener;
    private final String url;
    private final int idTask;

    public VerifDataTask(Context context, VerifDataTaskFinishedListener listener, String url, int idTask) {
        this.listener = listener;
        this.url = url;
        this.idTask = idTask;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        String body = Utils.httpGet(url);
        return body != null && Boolean.parseBoolean(body.trim());
    }

    @Override
    protected void onPostExecute(Boolean result) {
        listener.onVerifDataTaskFinished(result, idTask);
    }
}
