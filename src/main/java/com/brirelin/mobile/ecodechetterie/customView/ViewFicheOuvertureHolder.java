package com.brirelin.mobile.ecodechetterie.customView;

import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;

/**
 * Looks up the row's label, yes/no radio group, photo button and comment field once, when
 * RecyclerView creates the holder.
 */
public class ViewFicheOuvertureHolder extends RecyclerView.ViewHolder {
    public CustomFontTextView txtElementFiche;
    public RadioGroup rgFiche;
    public RadioButton rdOui;
    public RadioButton rdNon;
    public CustomFontButton btnPhotosFiche;
    public CustomFontEditText txt_libelleComm;
    /** The comment watcher of the element bound last, removed when the holder is bound again. */
    public TextWatcher watcherCommentaire;

    public ViewFicheOuvertureHolder(View view) {
        super(view);
        // Each lookup throws ClassCastException if the layout uses a different widget type for
        // that id.
        txtElementFiche = view.findViewById(R.id.txtElementFiche);
        rgFiche = view.findViewById(R.id.rgFiche);
        rdOui = view.findViewById(R.id.rdOui);
        rdNon = view.findViewById(R.id.rdNon);
        btnPhotosFiche = view.findViewById(R.id.btnPhotosFiche);
        txt_libelleComm = view.findViewById(R.id.txt_libelleComm);
    }
}
