/*
 * Records a container leaving the site. onCreate fills the spinners from whole local tables and
 * shows the time-slot spinner and the date field only when the current site's flags ask for them.
 * enregistrer checks the article and quantity, then creates a bon of type 1 through Utils.saveBon.
 * It sets that bon's date and time, then inserts a BasDeQuai row that points to the bon. Saving,
 * cancelling and Back all replace this screen with ClientActivity.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontEditText;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontSpinnerAdapter;
import com.brirelin.mobile.ecodechetterie.dao.Article;
import com.brirelin.mobile.ecodechetterie.dao.BasDeQuai;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.Exutoire;
import com.brirelin.mobile.ecodechetterie.dao.HoraireBasQuai;
import com.brirelin.mobile.ecodechetterie.dao.SiteUser;
import com.brirelin.mobile.ecodechetterie.dao.Transporteur;
import com.brirelin.mobile.ecodechetterie.dao.TypeContenant;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.text.SimpleDateFormat;

/**
 * Bottom of dock: a container leaving the site, with its carrier, outlet, container type,
 * article, plate and quantity (and the date and time slot where the site asks for them), stored
 * with its bon to be sent by the Functions screen.
 */
public class BasQuaiActivity extends BaseActivity {

    /** Type of the bon that carries a container leaving (0 is an apport, 2 a compost pick-up). */
    static final int TYPE_BON_BAS_QUAI = 1;

    /**
     * Each spinner lists every row of its table. When a table is empty, getSelectedItem returns
     * null.
     */
    private Spinner spinnerTransporteur, spinnerExutoire, spinnerTypeContenant, spinnerArticle, spinnerHoraire;
    private CustomFontEditText txtImmatriculation, txtQuantite, txtDate;
    /**
     * Site row of the logged-in site. Its ChoixHoraireBasQuai and ChoixDateBasQuai flags decide
     * which optional fields are shown.
     */
    private SiteUser site;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen layout goes into the frame that BaseActivity.onCreate set up, so
        // super.onCreate must run first.
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_bas_quai, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Bas de quai");
        // clefSite was read from the preferences by BaseActivity.onCreate.
        site = Utils.getSiteByClef(clefSite);

        spinnerTransporteur = findViewById(R.id.spinnerTransporteur);
        spinnerTransporteur.setAdapter(new CustomFontSpinnerAdapter<Transporteur>(this, daoSession.getTransporteurDao().loadAll()));
        spinnerExutoire = findViewById(R.id.spinnerExutoire);
        spinnerExutoire.setAdapter(new CustomFontSpinnerAdapter<Exutoire>(this, daoSession.getExutoireDao().loadAll()));
        spinnerTypeContenant = findViewById(R.id.spinnerTypeContenant);
        spinnerTypeContenant.setAdapter(new CustomFontSpinnerAdapter<TypeContenant>(this, daoSession.getTypeContenantDao().loadAll()));
        spinnerArticle = findViewById(R.id.spinnerArticleBasQuai);
        spinnerArticle.setAdapter(new CustomFontSpinnerAdapter<Article>(this, daoSession.getArticleDao().loadAll()));
        spinnerHoraire = findViewById(R.id.spinnerHoraireBasQuai);
        spinnerHoraire.setAdapter(new CustomFontSpinnerAdapter<HoraireBasQuai>(this, daoSession.getHoraireBasQuaiDao().loadAll()));
        txtImmatriculation = findViewById(R.id.txtImmatriculationBasQuai);
        txtQuantite = findViewById(R.id.txtQuantiteBasQuai);
        txtDate = findViewById(R.id.txtDateBasQuai);
        // Boolean.TRUE.equals treats a null flag as false. When a flag is not set, the field keeps
        // its visibility from the layout.
        if (Boolean.TRUE.equals(site.getChoixHoraireBasQuai())) {
            spinnerHoraire.setVisibility(View.VISIBLE);
        }
        if (Boolean.TRUE.equals(site.getChoixDateBasQuai())) {
            txtDate.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.btnEnregistrerBasQuai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enregistrer();
            }
        });
        findViewById(R.id.btnAnnulerBasQuai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Stores the bon before the BasDeQuai row, because the row needs the bon's key.
     */
    private void enregistrer() {
        Article article = (Article) spinnerArticle.getSelectedItem();
        // Any value that is not above zero is refused by the check below, together with a missing
        // article.
        double quantite = Utils.convertNumber(txtQuantite.getText().toString());
        if (article == null || quantite <= 0) {
            Toast.makeText(this, "Veuillez choisir l'article et saisir la quantité", Toast.LENGTH_LONG).show();
            return;
        }
        // A bon of TYPE_BON_BAS_QUAI is created with no badge and only the plate and the logged-in
        // warden and site keys. It is reloaded below so its date and time can be adjusted.
        long clefBon = Utils.saveBon(0, "", txtImmatriculation.getText().toString().trim(), 0, null, null, null,
                clefGardien, clefSite, true, TYPE_BON_BAS_QUAI);
        Bon bon = bonDao.load(clefBon);
        // The field's visibility, set from the site flag in onCreate, decides whether a date is
        // expected.
        if (txtDate.getVisibility() == View.VISIBLE) {
            try {
                bon.setDateCreationBon(new SimpleDateFormat("dd/MM/yyyy").parse(txtDate.getText().toString().trim()));
            } catch (Exception e) {
                // An unparsable date deletes the bon just created, so no bon is left without its
                // BasDeQuai row.
                bonDao.delete(bon);
                Toast.makeText(this, getString(R.string.erreurDate), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The slot's label is stored as the bon's time, and only when the spinner is shown and has
        // a selection.
        if (spinnerHoraire.getVisibility() == View.VISIBLE && spinnerHoraire.getSelectedItem() != null) {
            bon.setHeure(((HoraireBasQuai) spinnerHoraire.getSelectedItem()).getLibelleHoraireBasQuai());
        }
        // One update writes both the optional date and the time slot.
        bonDao.update(bon);

        Transporteur transporteur = (Transporteur) spinnerTransporteur.getSelectedItem();
        Exutoire exutoire = (Exutoire) spinnerExutoire.getSelectedItem();
        TypeContenant typeContenant = (TypeContenant) spinnerTypeContenant.getSelectedItem();
        // A missing carrier, outlet or container type is stored as 0. The article is the only
        // choice required, because it was checked at the start.
        daoSession.getBasDeQuaiDao().insert(new BasDeQuai(null, txtImmatriculation.getText().toString().trim(), quantite, false,
                clefSite, transporteur == null ? 0 : transporteur.getId(), typeContenant == null ? 0 : typeContenant.getId(),
                article.getId(), exutoire == null ? 0 : exutoire.getId(), clefBon));
        Toast.makeText(this, "La sortie a été enregistrée", Toast.LENGTH_SHORT).show();
        // The save path reuses the Back handling to leave the screen.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Closes this screen and opens ClientActivity instead of returning to whatever screen is
        // below in the stack.
        finish();
        startActivity(new Intent(this, ClientActivity.class));
    }
}
