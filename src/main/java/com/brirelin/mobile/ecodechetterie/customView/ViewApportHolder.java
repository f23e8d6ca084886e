/*
 * Holds the label, value, layout and button views of one apport row. initialiseHolder fills every
 * field by looking up its id in the row view, so all fields stay null until it has been called.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.view.View;
import android.widget.LinearLayout;

import com.brirelin.mobile.ecodechetterie.R;

public class ViewApportHolder {
    public CustomFontTextView lblClientApport;
    public CustomFontTextView txtClientApport;
    public LinearLayout llArticleQuantite;
    public CustomFontTextView lblCommentaire;
    public CustomFontTextView txtCommentaire;
    public CustomFontTextView lblTypeVehicule;
    public CustomFontTextView txtTypeVehicule;
    public CustomFontTextView lblImmatriculation;
    public CustomFontTextView txtImmatriculation;
    public CustomFontButton btnModifier;

    /**
     * Must be called once per inflated row before any field is read. A field whose id is missing
     * from the row stays null.
     */
    public void initialiseHolder(View rowView) {
        lblClientApport = rowView.findViewById(R.id.lblClientApport);
        txtClientApport = rowView.findViewById(R.id.txtClientApport);
        llArticleQuantite = rowView.findViewById(R.id.llArticleQuantite);
        lblCommentaire = rowView.findViewById(R.id.lblCommentaire);
        txtCommentaire = rowView.findViewById(R.id.txtCommentaire);
        lblTypeVehicule = rowView.findViewById(R.id.lblTypeVehicule);
        txtTypeVehicule = rowView.findViewById(R.id.txtTypeVehicule);
        lblImmatriculation = rowView.findViewById(R.id.lblImmatriculation);
        txtImmatriculation = rowView.findViewById(R.id.txtImmatriculation);
        btnModifier = rowView.findViewById(R.id.btnModifier);
    }
}
