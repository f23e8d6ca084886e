/*
 * Edits the reading of one container passed in the Intent: one horizontal list sets its article,
 * the other its quantity. Both adapters share the TauxRemplissage DAO, the Contenant and the
 * TauxRemplissage received as extras, so each choice is written on that same reading. The quantity
 * scale depends on the container's reading type. Finishing just closes the screen.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.customView.TauxRemplissageAdapter;
import com.brirelin.mobile.ecodechetterie.customView.TauxRemplissageArticleAdapter;
import com.brirelin.mobile.ecodechetterie.customView.TauxRemplissageQuantiteAdapter;
import com.brirelin.mobile.ecodechetterie.dao.Contenant;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissage;

/**
 * Changes the article a container holds and its quantity on the container's reading; each
 * choice is stored on the reading.
 */
public class SaisieTauxRemplissageModifArticleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_saisie_taux_remplissage_modif_article, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Article du contenant");
        // Both extras are read with getSerializableExtra, so the caller must put a Contenant under
        // "contenant" and a TauxRemplissage under "tauxRemplissage".
        Contenant contenant = (Contenant) getIntent().getSerializableExtra("contenant");
        TauxRemplissage taux = (TauxRemplissage) getIntent().getSerializableExtra("tauxRemplissage");
        ((CustomFontTextView) findViewById(R.id.txtContenantModif)).setText(contenant.getNumBenne());

        RecyclerView articles = findViewById(R.id.recyclerArticles);
        articles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Every stored ArticleContenant is listed, not only those of this container.
        articles.setAdapter(new TauxRemplissageArticleAdapter(this, this, daoSession.getTauxRemplissageDao(), contenant, taux,
                daoSession.getArticleContenantDao().loadAll()));

        // the scale of the list of containers, for the container's reading type
        boolean enUnites = contenant.getClefTypeReleve() == 2 || contenant.getClefTypeReleve() == 3;
        // Reading types 2 and 3 get the "Releve" lists; any other type, for example 1, gets the
        // plain percentage lists.
        RecyclerView quantites = findViewById(R.id.recyclerQuantites);
        quantites.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The two lists are passed as a pair from the same family, so the labels and their double
        // values always match.
        quantites.setAdapter(new TauxRemplissageQuantiteAdapter(this, this, daoSession.getTauxRemplissageDao(), contenant, taux,
                enUnites ? TauxRemplissageAdapter.listPourcentageReleve : TauxRemplissageAdapter.listPourcentage,
                enUnites ? TauxRemplissageAdapter.listPourcentageReleveDouble : TauxRemplissageAdapter.listPourcentageDouble));

        findViewById(R.id.btnTerminerModif).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finish is called, so the screen that opened this one comes back;
                // SaisieTauxRemplissageActivity rebuilds its list in onResume.
                finish();
            }
        });
    }
}
