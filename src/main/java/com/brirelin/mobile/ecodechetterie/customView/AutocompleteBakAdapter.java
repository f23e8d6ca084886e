/*
 * Feeds an autocomplete list with Bak entries fetched from the server as the user types. The
 * Filter's performFiltering trims and URL-encodes the typed text and hands it to getBAK. getBAK
 * builds a REST URL from the stored preferences, waits for the JSON array and turns each element
 * into a Bak. publishResults then swaps resultList on the UI thread and notifies the view, and
 * getCount, getItem and getView all read that list. When a search yields nothing, the previous
 * list is kept and the view is only invalidated.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.net.Uri;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.controllers.ThreadArray;
import com.brirelin.mobile.ecodechetterie.dao.Bak;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class AutocompleteBakAdapter extends BaseAdapter implements Filterable, Parameters {

    /**
     * Replaced as a whole, never edited in place, each time a filter pass returns at least one
     * entry. It starts empty, so getCount is 0 before the first search.
     */
    private List<Bak> resultList = new ArrayList<Bak>();
    private Context mContext;
    private Activity mActivity;

    public AutocompleteBakAdapter (Context context, Activity activity) {
        mActivity = activity;
        mContext = context;
    }

    public int getCount() {
        return resultList.size();
    }

    /**
     * Any position on an empty list, or at or past the end, gives a fresh empty Bak instead of an
     * exception. A negative position still reaches List.get.
     */
    public Bak getItem(int position) {
        if(resultList.size() == 0) {
            return new Bak();
        }
        else if(resultList.size() <= position){
            return new Bak();
        }
        else {
            return resultList.get(position);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call and convertView is not used. Unlike getItem, this
        // reads resultList directly, so position must be below getCount().
        CustomFontTextView txtViewBak = new CustomFontTextView(mActivity);
        txtViewBak.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        txtViewBak.setPadding(5, 5, 5, 5);
        txtViewBak.setText(resultList.get(position).toString());
        txtViewBak.setCompoundDrawablePadding(12);

        TypedValue outValue = new TypedValue();
        // getFloat reads the resource as a plain float, and setTextSize takes it in sp, so a value
        // of 16 gives 16sp text.
        mContext.getResources().getValue(R.dimen.testdim_text_size_global_spinner, outValue, true);
        txtViewBak.setTextSize(outValue.getFloat());

        TypedValue outValueMinWidth = new TypedValue();
        mContext.getResources().getValue(R.dimen.dim_width_spinner_layout_hour, outValueMinWidth, true);
        // The float is truncated to whole pixels, so 150.7 becomes 150.
        txtViewBak.setMinWidth((int) outValueMinWidth.getFloat());

        TypedValue outValueHeigh = new TypedValue();
        mContext.getResources().getValue(R.dimen.height_spinner, outValueHeigh, true);
        txtViewBak.setHeight((int) outValueHeigh.getFloat());

        return txtViewBak;
    }

    /**
     * Synchronized on the adapter, the same lock getBAK takes. Each call returns a new Filter.
     */
    public synchronized Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                if (constraint != null) {
                    try {
                        // The text is URL-encoded, a space as %20, because it is placed in the URL
                        // path. A null constraint or any exception leaves count at 0.
                        List<Bak> list = getBAK(mContext, Uri.encode(constraint.toString().trim()));

                        filterResults.values = list;
                        filterResults.count = list.size();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, final FilterResults results) {
                Log.e("Ecodecheterie", "publishResults - results.count = " + results.count);

                // With no activity, the results are dropped and the list is never updated.
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Zero results leave resultList as it was and only invalidate the
                            // view.
                            if (results != null && results.count > 0) {
                                resultList = (List<Bak>) results.values;
                                notifyDataSetChanged();
                            } else {
                                notifyDataSetInvalidated();
                            }
                        }
                    });
                }
            }
        };
        return filter;
    }

    // The server is only queried once at least 3 characters have been typed
    private synchronized List<Bak> getBAK(Context context, String bak) throws Exception {
        // A list of its own: the shown one is replaced by publishResults on the UI thread.
        List<Bak> liste = new ArrayList<Bak>();
        // The length counted is that of the encoded text. Trimmed "ab" is 2 and skips the server,
        // but "a b" becomes "a%20b", 5 characters, and is sent.
        if(!bak.equals("") && bak.length() >= 3) {
            HashMap<String,String> prefs = SessionUserUtils.getMpPreferences(context);
            // A missing isHttps reads as false. A missing idSite or port makes Integer.valueOf or
            // port.equals throw outside the inner try, so the exception goes back to
            // performFiltering and count stays 0.
            boolean isHttps = Boolean.valueOf(prefs.get("isHttps"));
            String ip = prefs.get("prefIpEcodechetterie");
            String port = prefs.get("prefPortIpEcodechetterie");
            int siteId = Integer.valueOf(prefs.get("idSite"));

            // With host "host" and port "8080" this gives "host:8080". An empty port leaves the
            // host alone.
            String ipAndPort = ip + (port.equals("") ? "" : ":" + port);
            String server = SessionUserUtils.createURLWithPortAndIP(isHttps, ipAndPort);
            server += "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/bak/" + siteId +"/" + bak;

            Log.e("Ecodecheterie", "url Autocomplete = " + server);
            try {
                ThreadArray thread = new ThreadArray(server);
                // Blocks the filtering thread for up to 200 seconds. Any exception from the wait
                // is caught below and the list is returned as filled so far.
                JSONArray jsonArray = thread.execute().get(200L , TimeUnit.SECONDS);

                if (jsonArray != null) {
                    if (jsonArray.toString() != null && !jsonArray.toString().equals("") && jsonArray.length() > 0) {
                        // If parsing fails at element i, the i entries already added are kept and
                        // returned.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Bak bakObject = Utils.lireBak(jsonArray.getJSONObject(i));
                            liste.add(bakObject);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return liste;
    }
}
