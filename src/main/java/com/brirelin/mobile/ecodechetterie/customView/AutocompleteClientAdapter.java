/*
 * Feeds an autocomplete list with Client entries, each drawn as a single line of text.
 * performFiltering picks its source by the listeBadgeDynamique parameter. One source is getClient,
 * which URL-encodes the text, queries the server by name and reads the listClients array. The
 * other is the local Utils.getListClient search. publishResults swaps resultList on the UI thread
 * and notifies the view, and getCount, getItem and getView read that list.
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
import com.brirelin.mobile.ecodechetterie.controllers.ThreadObject;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutocompleteClientAdapter extends BaseAdapter implements Filterable, Parameters {

    /**
     * Only ever replaced by publishResults with a non-empty result. It starts empty, so nothing is
     * shown before the first search.
     */
    private List<Client> resultList = new ArrayList<Client>();
    private Context mContext;
    private Activity mActivity;
    private int textColor = 0;

    public AutocompleteClientAdapter(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    public int getCount() {
        return resultList.size();
    }

    /**
     * Any position on an empty list, or at or past the end, gives a fresh empty Client. A negative
     * position still reaches List.get.
     */
    public Client getItem(int position) {
        if(resultList.size() == 0) {
            return new Client();
        }
        else if(resultList.size() <= position){
            return new Client();
        }
        else {
            return resultList.get(position);
        }
    }

    public void setTextColor(int p_textColor) {
        textColor = p_textColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Built fresh on each call without convertView. It indexes resultList directly, so
        // position must be below getCount().
        CustomFontTextView txtViewClient = new CustomFontTextView(mActivity);
        txtViewClient.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        txtViewClient.setPadding(5, 5, 5, 5);
        txtViewClient.setText(resultList.get(position).toString());
        txtViewClient.setCompoundDrawablePadding(12);

        TypedValue outValue = new TypedValue();
        mContext.getResources().getValue(R.dimen.testdim_text_size_global_spinner, outValue, true);
        // getFloat reads the dimen as a plain float, and setTextSize takes sp, so 16 gives 16sp.
        txtViewClient.setTextSize(outValue.getFloat());

        TypedValue outValueMinWidth = new TypedValue();
        mContext.getResources().getValue(R.dimen.dim_width_spinner_layout_hour, outValueMinWidth, true);
        txtViewClient.setMinWidth((int) outValueMinWidth.getFloat());

        TypedValue outValueHeigh = new TypedValue();
        mContext.getResources().getValue(R.dimen.height_spinner, outValueHeigh, true);
        // setHeight fixes the height in pixels. The float is truncated, so 48.9 becomes 48.
        txtViewClient.setHeight((int) outValueHeigh.getFloat());

        return txtViewClient;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Synchronized on the adapter, like getClient. The Filter it returns does the blocking work on
     * Android's filtering thread, not the UI thread.
     */
    public synchronized Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                if (constraint != null) {
                    try {
                        List<Client> list = null;

                        // Only the server path URL-encodes the text, a space as %20, since it goes
                        // into the URL. The local search gets the trimmed text. A null list or any
                        // exception leaves count at 0.
                        if (Utils.getParam("listeBadgeDynamique")) {
                            String value = Uri.encode(constraint.toString().trim());
                            list = getClient(mContext, value);
                        }
                        else {
                            list = Utils.getListClient(constraint.toString().trim());
                        }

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
                // Without an activity, the results are discarded and the list never changes.
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (results != null && results.count > 0) {
                                // The cast holds because values is only set, together with count,
                                // from a list returned by one of the two searches.
                                resultList = (List<Client>) results.values;
                                notifyDataSetChanged();
                            } else {
                                // Zero results keep the previous entries, and the view is only
                                // invalidated.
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
    private synchronized List<Client> getClient(Context context, String client) throws Exception {
        // A list of its own: the shown one is replaced by publishResults on the UI thread.
        List<Client> liste = new ArrayList<Client>();
        // The check runs on the encoded text. "ab" is skipped, while "a b", sent as "a%20b",
        // passes.
        if(!client.equals("") && client.length() >= 3) {
            HashMap<String,String> prefs = SessionUserUtils.getMpPreferences(context);
            boolean isHttps = Boolean.valueOf(prefs.get("isHttps"));
            String ip = prefs.get("prefIpEcodechetterie");
            String port = prefs.get("prefPortIpEcodechetterie");
            // Integer.valueOf on a missing idSite, or port.equals on a missing port, throws
            // outside the inner try. performFiltering catches it and count stays 0.
            int siteId = Integer.valueOf(prefs.get("idSite"));

            String ipAndPort = ip + (port.equals("") ? "" : ":" + port);
            String server = SessionUserUtils.createURLWithPortAndIP(isHttps, ipAndPort);
            // Searches by name. Site 3 and "dup" end the URL with .../get/client/3/dup/nom.
            server += "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/client/" + siteId +"/" + client + "/nom";

            Log.e("Ecodecheterie", "url Autocomplete = " + server);
            try {
                ThreadObject thread = new ThreadObject(server);
                // Blocks up to 200 seconds. Any exception from the wait is caught below, and what
                // was parsed so far is returned.
                JSONObject jsonObject = thread.execute().get(200L , TimeUnit.SECONDS);

                if (jsonObject != null) {
                    if (jsonObject.toString() != null && !jsonObject.toString().equals("") && jsonObject.length() > 0) {
                        // A missing listClients key throws and yields an empty list. A failure at
                        // element i keeps the i clients already added.
                        JSONArray jsonArray = jsonObject.getJSONArray("listClients");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Client clientObject = Utils.lireClient(jsonArray.getJSONObject(i));
                            liste.add(clientObject);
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
