/*
 * Sums, off the main thread, one server-priced amount per apport of a bon, fetched one after
 * another, and gives the listener the total as text on the main thread.
 */
package com.brirelin.mobile.ecodechetterie.controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.brirelin.mobile.ecodechetterie.dao.Apport;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

/**
 * Amount of the apports of a bon at the client's prices: the server prices each article and
 * quantity ({url}{clefArticle}/{quantite}/{clefClient}/{clefChantier}/{clefSite}); the sum as text,
 * "" on failure.
 */
public class GetMontantApport extends AsyncTask<Void, Void, String> {

    public interface GetMontantApportFinishedListener {
        void onGetMontantApportFinished(String result);
    }

    private final GetMontantApportFinishedListener listener;
    private final long clefBon;
    private final int clefClient;
    private final int clefChantier;
    private final int clefSite;
    private final String url;

    public GetMontantApport(Context context, GetMontantApportFinishedListener listener, long clefBon, int clefClient,
                            int clefChantier, int clefSite, String url) {
        this.listener = listener;
        this.clefBon = clefBon;
        this.clefClient = clefClient;
        this.clefChantier = clefChantier;
        this.clefSite = clefSite;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Example: two apports priced 12.5 and 3 (with surrounding spaces) give 15.5, delivered as
        // "15.5"; a bon with no apports gives "0.0".
        double montant = 0;
        try {
            for (Apport apport : Utils.getListApportByClefBon(clefBon)) {
                String prix = Utils.httpGet(url + apport.getClefArticle() + "/" + apport.getQuantiteApport() + "/"
                        + clefClient + "/" + clefChantier + "/" + clefSite);
                if (prix == null) {
                    // Any failed request abandons the whole total, even if earlier prices were
                    // already added, so the listener never sees a partial sum.
                    return "";
                }
                montant += Double.parseDouble(prix.trim());
            }
        } catch (NumberFormatException e) {
            // A price that is not a number also yields the empty string, the same signal as a
            // failed request.
            return "";
        }
        return String.valueOf(montant);
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onGetMontantApportFinished(result);
    }
}
