/*
 * Extends the top-of-dock counting screen by showing its badge field and button. Pressing the
 * button passes the typed badge to identifierDetenteur, and the callback copies the session's
 * current client, worksite and badge number into the inherited fields, then shows the holder.
 * Those fields are what the parent's save step writes into the bon, and the overridden
 * peutEnregistrer blocks saving until they are set.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontEditText;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;

/**
 * Top of dock, counting with a badge: the holder is identified first (as by the badge button),
 * then the deposits are counted and stored with him.
 */
public class ComptageEtBadgeActivity extends HautQuaiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CustomFontEditText txtBadge = findViewById(R.id.txtBadgeHautQuai);
        final CustomFontTextView txtDetenteur = findViewById(R.id.txtDetenteurHautQuai);
        txtBadge.setVisibility(View.VISIBLE);
        View btnBadge = findViewById(R.id.btnBadgeHautQuai);
        btnBadge.setVisibility(View.VISIBLE);
        btnBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs after identification; the holder is read back from
                // SessionUserUtils rather than passed in.
                identifierDetenteur(txtBadge.getText().toString(), 1, new Runnable() {
                    @Override
                    public void run() {
                        client = SessionUserUtils.getCurrentClient();
                        chantier = SessionUserUtils.getCurrentChantier();
                        numBadge = SessionUserUtils.getCurrentNumBadgeDecheterieBon();
                        // A worksite key above 0 shows the worksite number and its client name;
                        // otherwise the client's last and first names are shown.
                        txtDetenteur.setText(chantier.getClefChantier() > 0 ? chantier.getNumChantier() + " " + chantier.getNomClientChantier()
                                : client.getNomClient() + " " + client.getPrenomClient());
                        txtDetenteur.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @Override
    protected boolean peutEnregistrer() {
        // Both fields stay null until a badge has been identified, because the parent class never
        // sets them.
        if (client == null && chantier == null) {
            Toast.makeText(this, "Veuillez lire le badge du détenteur", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
