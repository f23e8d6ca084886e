/*
 * Builds a running count of deposits per article in memory, then saves it as one bon plus one
 * Apport row per article. Each add merges the typed quantity into the map and redraws the summary.
 * Saving checks the peutEnregistrer hook, refuses an empty count, writes the bon with the
 * inherited client, worksite and badge number, writes the Apport rows under the bon's key, and
 * updates the daily deposit count. Here the holder fields stay null or empty and saving is always
 * allowed; a subclass can fill them and override the hook.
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
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.dao.Apport;
import com.brirelin.mobile.ecodechetterie.dao.Article;
import com.brirelin.mobile.ecodechetterie.dao.ArticleDao;
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Top of dock, counting without a badge: the warden adds the deposits by article and quantity,
 * and they are stored as one finished bon that the Functions screen sends.
 */
public class HautQuaiActivity extends BaseActivity {

    /**
     * Insertion order is kept, so both the summary and the Apport rows follow the order in which
     * articles were first added. Keys are the Article objects taken from the spinner.
     */
    private final Map<Article, Double> comptage = new LinkedHashMap<>();
    /**
     * These are the holder fields written into the bon by enregistrer. In this class client and
     * chantier stay null and numBadge stays empty; ComptageEtBadgeActivity fills them after a
     * badge read.
     */
    protected Client client;
    protected Chantier chantier;
    protected String numBadge = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_haut_quai, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText(getString(R.string.txt_haut_quai));

        final Spinner spinnerArticle = findViewById(R.id.spinnerArticleHautQuai);
        spinnerArticle.setAdapter(new CustomFontSpinnerAdapter<Article>(this,
                daoSession.getArticleDao().queryBuilder().orderAsc(ArticleDao.Properties.LibelleArticle).list()));
        final CustomFontEditText txtQuantite = findViewById(R.id.txtQuantiteHautQuai);
        findViewById(R.id.btnAjouterHautQuai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Article article = (Article) spinnerArticle.getSelectedItem();
                double quantite = Utils.convertNumber(txtQuantite.getText().toString());
                // A zero or negative quantity, or no selected article, is refused and the typed
                // text is kept.
                if (article == null || quantite <= 0) {
                    Toast.makeText(HautQuaiActivity.this, "Veuillez inserer votre quantité.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Double deja = comptage.get(article);
                // Repeated adds of one article are summed: adding 2 and then 3.5 of the same
                // article stores 5.5.
                comptage.put(article, deja == null ? quantite : deja + quantite);
                // The field is cleared only after a successful add.
                txtQuantite.setText("");
                afficherComptage();
            }
        });
        findViewById(R.id.btnEnregistrerHautQuai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enregistrer();
            }
        });
        findViewById(R.id.btnAnnulerHautQuai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Rebuilds the whole summary from the map each time, one label-colon-quantity line per
     * article, and trim drops the final newline. For example, 5.5 of an article labelled Bois
     * reads Bois : 5.5.
     */
    private void afficherComptage() {
        StringBuilder texte = new StringBuilder();
        for (Map.Entry<Article, Double> ligne : comptage.entrySet()) {
            texte.append(ligne.getKey().getLibelleArticle()).append(" : ").append(ligne.getValue()).append('\n');
        }
        ((CustomFontTextView) findViewById(R.id.txtListeHautQuai)).setText(texte.toString().trim());
    }

    /** True when the deposits may be stored now. */
    protected boolean peutEnregistrer() {
        return true;
    }

    private void enregistrer() {
        // The hook runs before the empty check, so a subclass's refusal message takes precedence.
        if (!peutEnregistrer()) {
            return;
        }
        if (comptage.isEmpty()) {
            Toast.makeText(this, "Veuillez inserer votre quantité.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bon is saved first because each Apport row needs its returned key.
        long clefBon = Utils.saveBon(0, numBadge, "", 0, null, chantier, client, clefGardien, clefSite, true, 0);
        for (Map.Entry<Article, Double> ligne : comptage.entrySet()) {
            Article article = ligne.getKey();
            // Each row copies the article's id, key, label and unit, plus the summed quantity for
            // that article.
            daoSession.getApportDao().insert(new Apport(null, clefBon, article.getId(), article.getClefArticle(),
                    article.getLibelleArticle(), ligne.getValue(), article.getLibelleUnite()));
        }
        // The per-day deposit count is updated once per saved bon, not once per article.
        addNombreApportParJour();
        Toast.makeText(this, "L'apport a ete bien enregistre dans le telephone.", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, ClientActivity.class));
    }
}
