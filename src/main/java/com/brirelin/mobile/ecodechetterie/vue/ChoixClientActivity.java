/*
 * Lets the warden pick a badge holder by typing in an autocomplete field whose adapter depends on
 * the GESTIONBADGECHANTIER parameter. With that parameter it lists worksites, searched by commune
 * when typeCommune is set and by number otherwise; without it, it lists clients. Picking a
 * suggestion takes that worksite's or client's badge number and hands it to initializeBadge with
 * the session's current page type. Cancelling or going back finishes this screen and opens
 * ClientActivity.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.AutocompleteChantierAdapter;
import com.brirelin.mobile.ecodechetterie.customView.AutocompleteClientAdapter;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.customView.DelayAutoCompleteTextView;
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

/**
 * Forgotten badge: the warden finds the holder by name (a client) or, with worksite badges,
 * by worksite number (or commune with typeCommune); the choice is identified by its badge.
 */
public class ChoixClientActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_choix_client, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Badge oublié");
        final boolean typeCommune = getIntent().getBooleanExtra("typeCommune", false);
        // The same parameter drives both the label and the adapter below, so the two always agree.
        final boolean parChantier = Utils.getParam("GESTIONBADGECHANTIER");
        ((CustomFontTextView) findViewById(R.id.lblChoixClient)).setText(parChantier
                ? (typeCommune ? "Commune du chantier" : "Numéro de chantier") : "Nom du client");

        // The session's autocomplete-search flag is cleared before the field is wired up.
        SessionUserUtils.setIsOnSearchAutoComplete(false);
        final DelayAutoCompleteTextView autocomplete = findViewById(R.id.delayAutocompleteClient);
        autocomplete.setActivity(this);
        // Suggestions are requested only once at least three characters are typed; the progress
        // bar serves as the field's loading indicator.
        autocomplete.setThreshold(3);
        autocomplete.setLoadingIndicator((ProgressBar) findViewById(R.id.progressBarClient));
        if (parChantier) {
            // The worksite adapter also receives the COMPTAGEPARCHANTIER parameter and
            // typeCommune.
            autocomplete.setAdapter(new AutocompleteChantierAdapter(getApplicationContext(), this,
                    Utils.getParam("COMPTAGEPARCHANTIER"), typeCommune));
        } else {
            autocomplete.setAdapter(new AutocompleteClientAdapter(getApplicationContext(), this));
        }
        autocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are read back from the adapter by position. Anything that is not a
                // Chantier is cast to Client, which matches the two adapters set above.
                Object item = autocomplete.getAdapter().getItem(position);
                String badge = item instanceof Chantier ? ((Chantier) item).getNumBadgeChantier()
                        : ((Client) item).getNumBadgeClient();
                initializeBadge(badge, false, SessionUserUtils.getTypePage(), false);
            }
        });
        findViewById(R.id.btnAnnulerChoixClient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen in the stack: this screen is finished and
        // ClientActivity is started fresh.
        finish();
        startActivity(new Intent(this, ClientActivity.class));
    }
}
