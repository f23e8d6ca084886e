/*
 * Loads the bon whose id arrives in the idBon extra, shows its client label and time, and offers
 * the stored apport comments in a spinner sorted by label, with the bon's current comment
 * preselected. Saving writes the chosen comment's key into that same bon entity, sets its isToSend
 * flag to false and updates the row through bonDao before closing. Cancelling only closes the
 * screen and leaves the database untouched.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontSpinnerAdapter;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.CommentaireApportdecheterie;
import com.brirelin.mobile.ecodechetterie.dao.CommentaireApportdecheterieDao;

import java.util.List;

/**
 * Changes the comment of a recorded bon; the bon is then sent again.
 */
public class BonApportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_bon_apport, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Modifier l'apport");
        // The id arrives as a Serializable and is cast to Long; the entity loaded here is captured
        // by the save listener, which updates this same object rather than reloading it.
        final Bon bon = bonDao.load((Long) getIntent().getSerializableExtra("idBon"));
        ((CustomFontTextView) findViewById(R.id.txtBonApport)).setText(bon.getLibelleClient() + " " + bon.getHeure());

        final Spinner spinner = findViewById(R.id.spinnerCommentaireBon);
        List<CommentaireApportdecheterie> commentaires = daoSession.getCommentaireApportdecheterieDao().queryBuilder()
                .orderAsc(CommentaireApportdecheterieDao.Properties.LibelleCommentaireApportDecheterie).list();
        spinner.setAdapter(new CustomFontSpinnerAdapter<CommentaireApportdecheterie>(this, commentaires));
        // Selects the entry whose key matches the bon's; a bon without a comment key skips the
        // test, leaving the spinner on its default position.
        for (int i = 0; i < commentaires.size(); i++) {
            if (bon.getClefCommentaireApportDecheterie() != null
                    && commentaires.get(i).getClefCommentaireApportDecheterie() == bon.getClefCommentaireApportDecheterie()) {
                spinner.setSelection(i);
            }
        }
        findViewById(R.id.btnEnregistrerBon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentaireApportdecheterie commentaire = (CommentaireApportdecheterie) spinner.getSelectedItem();
                // getSelectedItem gives null only when the spinner has no entries, that is when no
                // comment is stored; the bon is then left unchanged.
                if (commentaire == null) {
                    Toast.makeText(BonApportActivity.this, "Veuillez choisir un commentaire", Toast.LENGTH_SHORT).show();
                    return;
                }
                bon.setClefCommentaireApportDecheterie(commentaire.getClefCommentaireApportDecheterie());
                bon.setIsToSend(false);
                // The key and flag are set on the entity first so that one update call writes
                // both.
                bonDao.update(bon);
                finish();
            }
        });
        findViewById(R.id.btnAnnulerBon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
