/*
 * Holds the views of one container row in TauxRemplissageAdapter: pictogram, label, fill-rate
 * spinner, edit button and compaction checkbox. The lookups are done once per inflated row, and
 * the adapter rebinds them for each container.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;

public class ViewHolderTauxRemplissage extends RecyclerView.ViewHolder{
    public AppCompatImageView mAppCompatImageViewPictoDechet;
    public CustomFontTextView mCustomFontTextViewContenant;
    public Spinner mSpinnerTauxRemplissage;
    public AppCompatImageButton mCustomFontButtonModif;
    public CustomFontCheckBox checkBoxIsCompactage;

    public ViewHolderTauxRemplissage(@NonNull View itemView) {
        super(itemView);
        mAppCompatImageViewPictoDechet = itemView.findViewById(R.id.mAppCompatImageViewPictoDechet);
        mCustomFontTextViewContenant = itemView.findViewById(R.id.mCustomFontTextViewContenant);
        // The layout id is spinnerTauxRemplissage, which differs from the field name.
        mSpinnerTauxRemplissage = itemView.findViewById(R.id.spinnerTauxRemplissage);
        // The view is an AppCompatImageButton despite the field name, and it must match the
        // widget type in the layout.
        mCustomFontButtonModif = itemView.findViewById(R.id.mCustomFontButtonModif);
        // The adapter sets this checkbox's visibility on every bind, so whether it shows depends
        // on the bind and not on the layout.
        checkBoxIsCompactage = itemView.findViewById(R.id.checkBoxIsCompactage);
    }
}
