/*
 * Feeds an autocomplete list with Chantier entries and draws each one as a multi-line styled text.
 * performFiltering picks one of two sources by the listeBadgeDynamique parameter. The first is
 * getChantier, which queries the server with the URL-encoded text and reads the
 * listChantierMobiles array. The second is Utils.getListChantier, a local search. publishResults
 * swaps resultList on the UI thread. The isComptageParChantier and isTypeCommune flags, fixed at
 * construction, change the label getView draws, and isTypeCommune is also sent with both searches.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutocompleteChantierAdapter extends BaseAdapter implements Filterable, Parameters {

    /**
     * Replaced, not edited, by publishResults when a search returns entries. An empty result
     * leaves it unchanged.
     */
    private List<Chantier> resultList = new ArrayList<Chantier>();
    private Context mContext;
    private Activity mActivity;
    private int textColor = 0;
    private boolean isComptageParChantier = false;
    private boolean isTypeCommune = false;

    /**
     * Both flags stay false here. getView therefore draws the full title, address and city form,
     * and false is sent to both searches.
     */
    public AutocompleteChantierAdapter(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    public AutocompleteChantierAdapter(Context context, Activity activity, boolean isComptageParChantier, boolean isTypeCommune) {
        mContext = context;
        this.isComptageParChantier = isComptageParChantier;
        this.isTypeCommune = isTypeCommune;
        mActivity = activity;
    }


    public int getCount() {
        return resultList.size();
    }

    /**
     * Only the empty case is guarded. On a non-empty list, a position past the end goes straight
     * to List.get.
     */
    public Chantier getItem(int position) {
        if(resultList.size() == 0) {
            return new Chantier();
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
        // A new view is made on every call and convertView is not used. With an empty list, it is
        // returned blank and unsized.
        CustomFontTextView txtViewChantier = new CustomFontTextView(mActivity);

        if(resultList.size() > 0) {
            Chantier chantier = resultList.get(position);
            txtViewChantier.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            txtViewChantier.setPadding(5, 5, 5, 5);
            txtViewChantier.setCompoundDrawablePadding(12);

            TypedValue outValueTitle = new TypedValue();
            // Both sizes are read as plain floats and later truncated to int for AbsoluteSizeSpan
            // in dip, so 14.5 gives 14dip.
            mContext.getResources().getValue(R.dimen.testdim_text_size_global_spinner, outValueTitle, true);

            TypedValue outValueSubTitle = new TypedValue();
            mContext.getResources().getValue(R.dimen.testdim_text_size_subtitle_spinner, outValueSubTitle, true);
            String s = "";
            String label = chantier.toString();

            // When both flags are on, the label becomes the postcode, a space, then the city, for
            // example "12345 Town", and it is the only text drawn.
            if (isComptageParChantier && isTypeCommune) {
                label = chantier.getCpChantier() + " " + chantier.getVilleChantier();
            }

            SpannableString strTitle = new SpannableString(label.trim());
            // The span covers the trimmed label, the same string the SpannableString holds, so
            // start and end always match.
            strTitle.setSpan(new AbsoluteSizeSpan((int) outValueTitle.getFloat(), true), 0, label.trim().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A positive BAK key shows two address lines, otherwise three. They appear only when
            // every required line is non-empty, so clefBAK 0 with an empty third line shows no
            // address at all.
            if (chantier.getClefBAK() > 0) {
                if (!chantier.getAdresse1Chantier().equals("") && !chantier.getAdresse2Chantier().equals("")) {
                    s = chantier.getAdresse1Chantier() + "\n" + chantier.getAdresse2Chantier();
                }
            }
            else {
                if (!chantier.getAdresse1Chantier().equals("") && !chantier.getAdresse2Chantier().equals("") && !chantier.getAdresse3Chantier().equals("")) {
                    s = chantier.getAdresse1Chantier() + "\n" + chantier.getAdresse2Chantier() + "\n" + chantier.getAdresse3Chantier();
                }
            }

            // The city is drawn again below the address in the smaller subtitle size.
            SpannableString strSubTitle = new SpannableString(chantier.getVilleChantier());
            strSubTitle.setSpan(new AbsoluteSizeSpan((int) outValueSubTitle.getFloat(), true), 0, chantier.getVilleChantier().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (isComptageParChantier && isTypeCommune) {
                txtViewChantier.setText(TextUtils.concat(strTitle));
            }
            else {
                // Gives the title, a newline, the optional address lines ending in a newline, then
                // the city. With no address, it is title, newline, city.
                txtViewChantier.setText(TextUtils.concat(strTitle, "\n", (!s.equals("") ? (s + "\n") : s), strSubTitle));
            }

            TypedValue outValueMinWidth = new TypedValue();
            mContext.getResources().getValue(R.dimen.dim_width_spinner_layout_hour, outValueMinWidth, true);
            // Width and height are truncated floats in pixels. Height is only a minimum here, so
            // entries with address lines can grow taller.
            txtViewChantier.setMinWidth((int) outValueMinWidth.getFloat());

            TypedValue outValueHeigh = new TypedValue();
            mContext.getResources().getValue(R.dimen.height_spinner, outValueHeigh, true);
            txtViewChantier.setMinHeight((int) outValueHeigh.getFloat());
        }
        return txtViewChantier;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Each call returns a new Filter. Android runs its performFiltering on a worker thread, so the
     * blocking server wait in getChantier does not stall the UI.
     */
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                if (constraint != null) {
                    try {
                        List<Chantier> list = null;
                        // When the parameter is off, the local search gets the trimmed text
                        // without URL encoding. A null list or any exception leaves count at 0.
                        if (Utils.getParam("listeBadgeDynamique")) {
                            list = getChantier(mContext, Uri.encode(constraint.toString().trim()));
                        }
                        else {
                            list = Utils.getListChantier(constraint.toString().trim(), isTypeCommune);
                        }

                        filterResults.values = list;
                        filterResults.count = list.size();
                        Log.e("Ecodecheterie", "filterResults.count = " + filterResults.count);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, final FilterResults results) {
                Log.e("Ecodecheterie", "publishResults");

                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (results != null && results.count > 0) {
                                // The unchecked cast holds because values is only set, together
                                // with count, from a list returned by one of the two searches.
                                resultList = (List<Chantier>) results.values;
                                notifyDataSetChanged();
                            } else {
                                // Zero results keep the old entries and only invalidate the view.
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
    private List<Chantier> getChantier(Context context, String chantier) throws Exception {
        // A list of its own: the shown one is replaced by publishResults on the UI thread.
        List<Chantier> liste = new ArrayList<Chantier>();
        // Length is counted after URL encoding. One accented letter encodes to several %XX groups
        // and is already enough to query, while "ab" is not.
        if(!chantier.equals("") && chantier.length() >= 3) {
            HashMap<String,String> prefs = SessionUserUtils.getMpPreferences(context);
            String ip = prefs.get("prefIpEcodechetterie");
            String port = prefs.get("prefPortIpEcodechetterie");

            boolean isHttps = Boolean.valueOf(prefs.get("isHttps"));
            // A missing idSite, or port.equals on a missing port, throws before the inner try. The
            // exception reaches performFiltering's catch and count stays 0. A missing isHttps
            // reads as false.
            int siteId = Integer.valueOf(prefs.get("idSite"));

            String ipAndPort = ip + (port.equals("") ? "" : ":" + port);
            String server = SessionUserUtils.createURLWithPortAndIP(isHttps, ipAndPort);

            // isTypeCommune is appended as the text true or false. Site 3 and "dup" end the URL
            // with .../get/chantier/3/dup/numchantier/false.
            server += "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/chantier/" + siteId + "/" + chantier + "/numchantier/" + isTypeCommune;

            Log.e("Ecodecheterie", "url Autocomplete = " + server);
            try {
                ThreadObject thread = new ThreadObject(server);

                // Waits up to 200 seconds on the filtering thread. Any exception from the wait or
                // the parsing is caught below.
                JSONObject jsonObject = thread.execute().get(200L , TimeUnit.SECONDS);

                if (jsonObject != null) {
                    if (jsonObject.toString() != null && !jsonObject.toString().equals("") && jsonObject.length() > 0) {
                        // getJSONArray throws if the key is absent, which the catch turns into an
                        // empty list. A failure at element i keeps the i entries already added.
                        JSONArray jsonArray = jsonObject.getJSONArray("listChantierMobiles");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Chantier chantierObject = Utils.lireChantier(jsonArray.getJSONObject(i));
                            liste.add(chantierObject);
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
