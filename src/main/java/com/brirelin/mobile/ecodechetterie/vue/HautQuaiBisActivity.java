/*
 * Lets the warden pick the site's containers under a type filter and records the choices as one
 * movement with one line per choice. onCreate resets the choice list and the filter kept in
 * SessionUserUtils, and loads every container into the recycler. The spinner and row taps update
 * that shared session state, and the adapter is told to redraw. enregistrer then reads the list
 * back, inserts the Mouvement before its LigneMouvement rows, clears the list and returns to
 * ClientActivity.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.BasDeQuaiAdapter;
import com.brirelin.mobile.ecodechetterie.customView.RecyclerViewItemClickListenner;
import com.brirelin.mobile.ecodechetterie.dao.Contenant;
import com.brirelin.mobile.ecodechetterie.dao.HautDeQuaiData;
import com.brirelin.mobile.ecodechetterie.dao.LigneMouvement;
import com.brirelin.mobile.ecodechetterie.dao.Mouvement;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Bottom of dock with eco-containers: the site's containers under a filter (DND, EcoDDS, other
 * DDS, DEEE), with the containers returned and leaving; saved as one movement with a line per
 * choice, sent by the Functions screen.
 */
public class HautQuaiBisActivity extends BaseActivity implements RecyclerViewItemClickListenner {

    private BasDeQuaiAdapter<Contenant> adapter;
    /**
     * The same list is handed to the adapter, so a row position received in onClickItem is also an
     * index into this list.
     */
    private List<Contenant> contenants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_haut_quai_bis, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Bas de quai");
        // Both are reset on every opening, so choices left unsaved on an earlier visit never reach
        // enregistrer; the filter starts at index 0, the value the spinner shows first.
        SessionUserUtils.setListHautDeQuaiData(new ArrayList<HautDeQuaiData>());
        SessionUserUtils.setFitreHautDeQuai(Parameters.LIST_VALEUR_FILTRE_TYPE_ARTICLE_BAS_QUAI[0]);

        // Every stored container is loaded without a filter, so the list and its positions stay
        // the same whichever filter is chosen.
        contenants = daoSession.getContenantDao().loadAll();
        adapter = new BasDeQuaiAdapter<>(this, this, contenants);
        adapter.setRecyclerViewItemClickListener(this);
        RecyclerView recycler = findViewById(R.id.recyclerBasDeQuai);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        Spinner spinnerFiltre = findViewById(R.id.spinnerFiltre);
        spinnerFiltre.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                Parameters.LIST_VALEUR_FILTRE_TYPE_ARTICLE_BAS_QUAI));
        spinnerFiltre.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's position indexes the same array it was built from, so the session
                // filter always holds one of its values.
                SessionUserUtils.setFitreHautDeQuai(Parameters.LIST_VALEUR_FILTRE_TYPE_ARTICLE_BAS_QUAI[position]);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.btnEnregistrerMouvement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enregistrer();
            }
        });
        findViewById(R.id.btnAnnulerMouvement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** In DND mode a tap chooses the container (one per movement); the other filters use the counts. */
    @Override
    public void onClickItem(View v, int position) {
        String filtre = SessionUserUtils.getFitreHautDeQuai();
        // A negative position, such as the -1 RecyclerView reports for a row no longer bound, is
        // ignored; under any other filter a tap records nothing here.
        if (position < 0 || !Parameters.dnd.equals(filtre)) {
            return;
        }
        List<HautDeQuaiData> datas = SessionUserUtils.getListHautDeQuaiData();
        HautDeQuaiData data = new HautDeQuaiData();
        data.setTypeFiltre(filtre);
        data.setContenant(contenants.get(position));
        data.setNumBenne(contenants.get(position).getNumBenne());
        // A non-negative index replaces that entry with the new choice; otherwise the choice is
        // appended, so the list grows by at most one per tap.
        int index = Utils.getHautDeQuaiDataByContenant(filtre, datas);
        if (index >= 0) {
            datas.set(index, data);
        } else {
            datas.add(data);
        }
        // The list is written back to the session, where enregistrer later reads it.
        SessionUserUtils.setListHautDeQuaiData(datas);
        adapter.notifyDataSetChanged();
    }

    private void enregistrer() {
        List<HautDeQuaiData> datas = SessionUserUtils.getListHautDeQuaiData();
        if (datas == null || datas.isEmpty()) {
            Toast.makeText(this, "Veuillez choisir au moins un contenant", Toast.LENGTH_LONG).show();
            return;
        }
        // insert fills in the movement's id, which every line below uses as its parent key, so the
        // lines must be written after this call.
        Mouvement mouvement = new Mouvement(null, clefSite, clefGardien, false);
        daoSession.getMouvementDao().insert(mouvement);
        Date now = new Date();
        // Each choice becomes one line carrying its container's type and article keys; with three
        // choices, three lines share one movement id.
        for (HautDeQuaiData data : datas) {
            Contenant contenant = data.getContenant();
            // A choice with no time or date gets the moment of saving, one Date formatted twice,
            // so a save at 14:05:09 yields "14:05:09" and a yyyy-MM-dd date from the same instant.
            daoSession.getLigneMouvementDao().insert(new LigneMouvement(null, mouvement.getId(),
                    contenant.getClefTypeContenant(), contenant.getClefArticle(), data.getRemplissage(), data.getNumBenne(),
                    data.getNumBonManuel(), data.getQteContenantUnitaire(), data.getTypeFiltre(), data.getValeurRet(),
                    data.getValeurDep(), data.getHeure() != null && !data.getHeure().isEmpty() ? data.getHeure() : new SimpleDateFormat("HH:mm:ss").format(now),
                    data.getDate() != null && !data.getDate().isEmpty() ? data.getDate() : new SimpleDateFormat("yyyy-MM-dd").format(now)));
        }
        // Emptying the list right after saving keeps a second press from writing the same lines
        // again.
        SessionUserUtils.setListHautDeQuaiData(new ArrayList<HautDeQuaiData>());
        Toast.makeText(this, "Le mouvement a été enregistré", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen on the stack: this one is closed and
        // ClientActivity is started fresh.
        finish();
        startActivity(new Intent(this, ClientActivity.class));
    }
}
