/*
 * Lists the quantity labels for one container and marks the one equal to the record's stored rate.
 * Labels and values come from two parallel lists. A click stores that value and its position in
 * the shared record, saves it and redraws every row. For example, with labels "1", "2" and values
 * 1.0, 2.0, a stored rate of 2.0 marks the second row.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.dao.Contenant;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissage;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissageDao;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;

import java.util.List;

public class TauxRemplissageQuantiteAdapter extends RecyclerView.Adapter<ViewHolderTauxRemplissageQuantite> implements Parameters{

    Context mContext;
    final Activity mActivity;
    /**
     * The values list must be at least as long as this one, because getItemCount counts only the
     * labels while each bind reads both lists at the same index.
     */
    final List<String> listQuantite;
    final List<Double> listQuantiteDouble;
    private TauxRemplissageDao mTauxRemplissageDao;
    private Contenant mContenant;
    private TauxRemplissage mTauxRemplissage;


    public TauxRemplissageQuantiteAdapter(Context context, Activity activity,
                                          TauxRemplissageDao tauxRemplissageDao, Contenant contenant,
                                          TauxRemplissage tauxRemplissage, List<String> mlistQuantite,
                                          List<Double> mListQuantiteDouble){
        mContext = context;
        mActivity = activity;
        mTauxRemplissageDao = tauxRemplissageDao;
        mContenant = contenant;
        mTauxRemplissage = tauxRemplissage;
        listQuantite = mlistQuantite;
        listQuantiteDouble = mListQuantiteDouble;
    }

    @NonNull
    @Override
    public ViewHolderTauxRemplissageQuantite onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_contenant_quantite_details, null);
        ViewHolderTauxRemplissageQuantite viewHolder = new ViewHolderTauxRemplissageQuantite(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTauxRemplissageQuantite viewHolder, final int position) {
        final String quantiteLabel = listQuantite.get(position);
        final double quantite = listQuantiteDouble.get(position);
        // Rows with a null or empty label, or with no container, get no text and no click
        // listener, also when the row was bound before to another quantity.
        if(quantiteLabel != null && !quantiteLabel.equals("") && mContenant != null) {
            viewHolder.mCustomFontTextViewQuantite.setText(quantiteLabel);
            // The match is exact, which works because the stored rate comes from this same values
            // list. A stored rate of 0 marks no row.
            if (mTauxRemplissage != null && quantite == mTauxRemplissage.getTauxRemplissage() && mTauxRemplissage.getTauxRemplissage() != 0) {
                viewHolder.mCustomFontTextViewQuantite.setBackground(mActivity.getResources().getDrawable(R.drawable.rounded_corner_vert));
                viewHolder.mCustomFontTextViewQuantite.setTextColor(mActivity.getResources().getColor(R.color.fond_ligne));
            } else {
                viewHolder.mCustomFontTextViewQuantite.setBackground(mActivity.getResources().getDrawable(R.drawable.rounded_corner_white));
                viewHolder.mCustomFontTextViewQuantite.setTextColor(mActivity.getResources().getColor(R.color.txt_color));
            }
            // The listener captures this row's position and value, and rebinding replaces it when
            // the holder is reused.
            viewHolder.mLinearLayoutQuantite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTauxRemplissage.setTauxRemplissage(quantite);
                    mTauxRemplissage.setPositionTauxRemplissage(position);
                    mTauxRemplissageDao.insertOrReplace(mTauxRemplissage);
                    // Every row is rebound so that the previously marked quantity returns to the
                    // white style.
                    notifyDataSetChanged();
                }
            });
        } else {
            viewHolder.mCustomFontTextViewQuantite.setText("");
            viewHolder.mLinearLayoutQuantite.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the labels list, including rows whose labels are empty.
        return listQuantite.size();
    }

}
