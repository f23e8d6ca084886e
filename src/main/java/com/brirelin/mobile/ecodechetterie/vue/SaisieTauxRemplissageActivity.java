/*
 * Shows one row per stored container for entering its fill rate and returns to ClientActivity on
 * back. The recycler is rebuilt in onResume rather than onCreate, so coming back from another
 * screen reloads the containers and shows the stored rates again.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.TauxRemplissageAdapter;
import com.brirelin.mobile.ecodechetterie.dao.Contenant;

/**
 * Fill rate of each container of the site, one row per container; a chosen rate is stored at
 * once and sent by the Functions screen.
 */
public class SaisieTauxRemplissageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_saisie_taux_remplissage, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Relevé de remplissage");
        findViewById(R.id.btnRetourMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecyclerView recycler = findViewById(R.id.recyclerContenants);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every resume from a fresh loadAll, so changes made on a screen
        // opened from a row appear on return.
        recycler.setAdapter(new TauxRemplissageAdapter<Contenant>(this, this, daoSession.getTauxRemplissageDao(),
                daoSession.getContenantDao().loadAll()));
    }

    @Override
    public void onBackPressed() {
        // Closes this screen and starts ClientActivity anew instead of returning to the previous
        // screen on the stack.
        finish();
        startActivity(new Intent(this, ClientActivity.class));
    }
}
