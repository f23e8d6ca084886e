/*
 * Shows the current holder kept in SessionUserUtils, either a worksite's name and number or a
 * client's name, along with the badge and the running totals. typePage comes from the Intent or
 * the session and picks the mode: 2 swaps the deposit button for a compost form. When the worksite
 * badge option is on, worksite holders also get buttons to the badge screen. The compost form
 * saves a bon through Utils.saveBon, a Composte row and the day's compost count, then returns to
 * ClientActivity like back does.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontSpinnerAdapter;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.dao.Composte;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonComposte;
import com.brirelin.mobile.ecodechetterie.dao.QuantiteTypeContenant;
import com.brirelin.mobile.ecodechetterie.dao.QuantiteTypeContenantDao;
import com.brirelin.mobile.ecodechetterie.dao.TypeContenant;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The identified holder: name, badge, worksite and the session's totals. From here the warden
 * records the deposit (or, on the compost page, the compost picked up), enrols a badge or records a
 * stolen or lost one, or goes back to the menu.
 */
public class UserConnecteActivity extends BaseActivity {

    /**
     * Carried to the next screens: stored in the session before a new deposit and sent as
     * typePageUserConnecte to the badge screen.
     */
    private int typePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_user_connecte, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Détenteur identifié");
        // The Intent extra wins; without it the value last stored in the session is used.
        typePage = getIntent().getIntExtra("typePage", SessionUserUtils.getTypePage());

        Client client = SessionUserUtils.getCurrentClient();
        Chantier chantier = SessionUserUtils.getCurrentChantier();
        // A worksite counts only with a key above 0, so a placeholder worksite with key 0 falls
        // back to the client.
        boolean isChantier = chantier != null && chantier.getClefChantier() > 0;
        // The ternary binds before the concatenation: a worksite shows only its client name, and a
        // client gets " " plus the first name only when one is set.
        String nom = isChantier ? chantier.getNomClientChantier() : client.getNomClient()
                + (client.getPrenomClient() == null ? "" : " " + client.getPrenomClient());
        ((CustomFontTextView) findViewById(R.id.txtNomDetenteur)).setText(nom);
        ((CustomFontTextView) findViewById(R.id.txtBadgeDetenteur)).setText("Badge : " + SessionUserUtils.getCurrentNumBadgeDecheterieBon());
        CustomFontTextView txtChantier = findViewById(R.id.txtChantierDetenteur);
        if (isChantier) {
            txtChantier.setText(getString(R.string.txt_lbl_chantier) + " : " + chantier.getNumChantier());
        } else {
            txtChantier.setVisibility(View.GONE);
        }
        // The total weight is followed by the current unit.
        String totaux = "Quantité : " + SessionUserUtils.getPoidsTotal() + " " + SessionUserUtils.getCurrentUnite();
        // The balance line is added when the caller asks for it with ecranSyntheseSoldeExtra, or
        // whenever the balance is not zero.
        if (getIntent().getBooleanExtra("ecranSyntheseSoldeExtra", false) || SessionUserUtils.getResteSoldeTicket() != 0) {
            totaux += "\nSolde restant : " + SessionUserUtils.getResteSoldeTicket();
        }
        ((CustomFontTextView) findViewById(R.id.txtTotauxDetenteur)).setText(totaux);

        // Only page type 2 switches to the compost form; every other value keeps the deposit
        // button.
        if (typePage == 2) {
            afficherComposte();
        }
        findViewById(R.id.btnNouvelApport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page type is written to the session before leaving, so screens opened later
                // can read it when no extra carries it.
                SessionUserUtils.setTypePage(typePage);
                startActivity(new Intent(UserConnecteActivity.this, NouvelApportIconActivity.class));
                finish();
            }
        });
        // Both badge buttons appear only for a worksite holder and only when GESTIONBADGECHANTIER
        // is set.
        if (isChantier && Utils.getParam("GESTIONBADGECHANTIER")) {
            // Page 4 opens badge enrolment and page 5 a stolen or lost badge on the same
            // BadgeActivity.
            showBadgePage(R.id.btnEnrolementBadge, 4);
            showBadgePage(R.id.btnBadgeVolePerdu, 5);
        }
        findViewById(R.id.btnRetourMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** Compost pick-up (typePage 2): a quantity of a compost container, stored as a compost bon. */
    private void afficherComposte() {
        // On the compost page the deposit button is hidden, so a compost bon is the only record
        // this screen can make.
        findViewById(R.id.btnNouvelApport).setVisibility(View.GONE);
        List<QuantiteTypeContenant> quantites = new ArrayList<>();
        for (TypeContenant type : daoSession.getTypeContenantDao().loadAll()) {
            // Boolean.TRUE.equals treats a null flag as false, so types with no flag set are
            // skipped.
            if (Boolean.TRUE.equals(type.getIsComposte())) {
                // The spinner lists every quantity of every compost container type, one entry per
                // QuantiteTypeContenant row.
                quantites.addAll(daoSession.getQuantiteTypeContenantDao().queryBuilder()
                        .where(QuantiteTypeContenantDao.Properties.ClefTypeContenant.eq(type.getClefTypeContenant())).list());
            }
        }
        final Spinner spinner = findViewById(R.id.spinnerComposte);
        spinner.setAdapter(new CustomFontSpinnerAdapter<QuantiteTypeContenant>(this, quantites));
        spinner.setVisibility(View.VISIBLE);
        View btnComposte = findViewById(R.id.btnEnregistrerComposte);
        btnComposte.setVisibility(View.VISIBLE);
        btnComposte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuantiteTypeContenant quantite = (QuantiteTypeContenant) spinner.getSelectedItem();
                // With no compost quantities stored the spinner is empty and getSelectedItem
                // returns null, so nothing is saved.
                if (quantite == null) {
                    Toast.makeText(UserConnecteActivity.this, "Veuillez choisir la quantité", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The bon is built from the session's current holder, badge, plate, vehicle type
                // and worksite, with 0, true and 2 passed as the other arguments; its returned key
                // links the Composte row.
                long clefBon = Utils.saveBon(SessionUserUtils.getCurrentActiviteDetenteur().getClefActiviteDetenteur(),
                        SessionUserUtils.getCurrentNumBadgeDecheterieBon(), SessionUserUtils.getCurrentImmatriculationDecheterie(),
                        0, SessionUserUtils.getCurrentTypeVehicule(),
                        SessionUserUtils.getCurrentChantier(), SessionUserUtils.getCurrentClient(), clefGardien, clefSite, true, 2);
                // The chosen entry's container type and quantity are copied onto the Composte row
                // linked to the new bon.
                daoSession.getComposteDao().insert(new Composte(null, quantite.getClefTypeContenant(), clefBon, quantite.getQte()));
                NombreBonComposte nombre = getNombreComposteParJour();
                // With no counter yet for today, one starts at 0 under today's dd/MM/yyyy date, so
                // the first compost bon of the day leaves it at 1.
                if (nombre == null) {
                    nombre = new NombreBonComposte(null, 0, new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                }
                nombre.setNombre(nombre.getNombre() + 1);
                // insertOrReplace inserts a new counter and updates an existing one with the same
                // call.
                daoSession.getNombreBonComposteDao().insertOrReplace(nombre);
                Toast.makeText(UserConnecteActivity.this, "Le composte a été enregistré", Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        });
    }

    /**
     * Shared by both badge buttons: it shows the button and opens BadgeActivity with the given
     * page, plus this screen's page type for the return.
     */
    private void showBadgePage(int buttonId, final int page) {
        View button = findViewById(buttonId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserConnecteActivity.this, BadgeActivity.class);
                intent.putExtra("typePage", page);
                intent.putExtra("typePageUserConnecte", typePage);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes this screen and starts ClientActivity, the screen both back and a saved compost
        // lead to.
        finish();
        startActivity(new Intent(this, ClientActivity.class));
    }
}
