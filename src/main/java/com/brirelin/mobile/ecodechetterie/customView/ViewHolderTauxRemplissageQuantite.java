/*
 * Holds the quantity text and the clickable layout of one row in TauxRemplissageQuantiteAdapter.
 * The views are looked up once per inflated row.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;

public class ViewHolderTauxRemplissageQuantite extends RecyclerView.ViewHolder{
    public CustomFontTextView mCustomFontTextViewQuantite;
    public LinearLayout mLinearLayoutQuantite;

    public ViewHolderTauxRemplissageQuantite(@NonNull View itemView) {
        super(itemView);
        mCustomFontTextViewQuantite = itemView.findViewById(R.id.mCustomFontTextViewQuantite);
        mLinearLayoutQuantite = itemView.findViewById(R.id.mLinearLayoutQuantite);
    }
}
