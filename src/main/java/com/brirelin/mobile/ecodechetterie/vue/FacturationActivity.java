/*
 * Reads the motif, the date and the new badge number from the intent, shows them, and asks for an
 * amount and a payment mode. On validation with a positive amount, it records the replacement
 * badge against the session's worksite, creates a bon for the new badge, and inserts a Paiement
 * row tied to that bon's key. Both validation and cancel go back to UserConnecteActivity with the
 * session's page type; only validation writes anything.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontEditText;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.dao.MotifVolePerdu;
import com.brirelin.mobile.ecodechetterie.dao.Paiement;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Billing of a replacement badge for a motif that is billed: the replacement is recorded, and
 * its payment goes with a bon of the worksite; then back to the holder screen.
 */
public class FacturationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_facturation, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Facturation du badge");
        final MotifVolePerdu motif = (MotifVolePerdu) getIntent().getSerializableExtra("motifVolePerdu");
        final String dateVolePerdu = getIntent().getStringExtra("dateVolePerdu");
        final String newBadge = getIntent().getStringExtra("newBadgeVolePerdu");
        ((CustomFontTextView) findViewById(R.id.txtFacturation)).setText(motif.getLibelle() + " le " + dateVolePerdu
                + "\nNouveau badge : " + newBadge);
        final CustomFontEditText txtMontant = findViewById(R.id.txtMontant);
        final Spinner spinnerMode = findViewById(R.id.spinnerModePaiement);
        // The chosen label is stored as-is in the Paiement, so these three strings are the stored
        // payment mode values.
        spinnerMode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Espèces", "Chèque", "Carte bancaire"}));

        findViewById(R.id.btnValiderFacturation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount must be above 0; 0 or a negative value shows a message and nothing is
                // saved.
                double montant = Utils.convertNumber(txtMontant.getText().toString());
                if (montant <= 0) {
                    Toast.makeText(FacturationActivity.this, "Veuillez saisir le montant", Toast.LENGTH_LONG).show();
                    return;
                }
                Chantier chantier = SessionUserUtils.getCurrentChantier();
                // Today's date, formatted dd/MM/yyyy, is passed alongside the loss date received
                // in the intent.
                Utils.saveBadgeSuppOnBadgeVolePerdu(chantier, dateVolePerdu, motif, newBadge,
                        new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                // The bon must be saved first, because its returned key becomes the foreign key of
                // the payment inserted next.
                long clefBon = Utils.saveBon(0, newBadge, "", 0, null, chantier, SessionUserUtils.getCurrentClient(),
                        clefGardien, clefSite, true, 0);
                daoSession.getPaiementDao().insert(new Paiement(null, clefBon, montant, (String) spinnerMode.getSelectedItem()));
                // The worksite read at the start of the click is put back into the session before
                // leaving.
                SessionUserUtils.setCurrentChantier(chantier);
                retour();
            }
        });
        findViewById(R.id.btnAnnulerFacturation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retour();
            }
        });
    }

    /**
     * Finishes this screen and starts UserConnecteActivity with the session's typePage extra; both
     * validate and cancel use this path.
     */
    private void retour() {
        finish();
        Intent intent = new Intent(this, UserConnecteActivity.class);
        intent.putExtra("typePage", SessionUserUtils.getTypePage());
        startActivity(intent);
    }
}
