/*
 * Runs the exit-barrier command on a background thread with the session's badge parameters and
 * reports the outcome to the listener on the main thread.
 */
package com.brirelin.mobile.ecodechetterie.controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.brirelin.mobile.ecodechetterie.utils.BarriereUtils;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;

/**
 * Opens the local exit barrier through its devices, away from the screen's thread.
 */
public class SocketTask extends AsyncTask<Void, Void, Boolean> {

    public interface SocketTaskFinishedListener {
        void onSocketTaskTaskFinished(boolean result);
    }

    private final SocketTaskFinishedListener listener;

    public SocketTask(Context context, SocketTaskFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            BarriereUtils.gestionBarriereSortie(SessionUserUtils.getParamEcobadge());
            // True only means gestionBarriereSortie returned without throwing; any exception is
            // printed to the log and reported as false instead of reaching the caller.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        listener.onSocketTaskTaskFinished(result);
    }
}
