/*
 * Logs a warden into a site picked from a spinner, after checking the login and password against
 * the local Gardien table and requiring a SiteUser row that links the two keys. On success the
 * warden key, site key and today's date go into the default preferences through the editor from
 * BaseActivity. If the last login day differs from today and opening-sheet elements exist, the
 * sheet is shown in a RecyclerView. Its answers are read back from SessionUserUtils on validation,
 * and one FicheOuverture row is stored per element. Both paths end in goToMenu, which opens
 * SplashActivity and closes this screen.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontButton;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontEditText;
import com.brirelin.mobile.ecodechetterie.customView.FicheOuvertureAdapter;
import com.brirelin.mobile.ecodechetterie.dao.ElementFicheOuverture;
import com.brirelin.mobile.ecodechetterie.dao.FicheOuverture;
import com.brirelin.mobile.ecodechetterie.dao.Gardien;
import com.brirelin.mobile.ecodechetterie.dao.GardienDao;
import com.brirelin.mobile.ecodechetterie.dao.SiteUser;
import com.brirelin.mobile.ecodechetterie.dao.SiteUserDao;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Login of a warden on a site. At the first login of the day the opening sheet is answered
 * before the main menu.
 */
public class AccueilActivity extends BaseActivity {

    /**
     * Loaded at each successful login and used both to decide whether the sheet is needed and to
     * check and store its answers.
     */
    private List<ElementFicheOuverture> elements;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_accueil, null, false));
        txtv_titre_activity.setText("Connexion");

        final Spinner spinnerSite = findViewById(R.id.spinnerSite);
        List<SiteUser> sites = new ArrayList<>();
        List<Integer> clefs = new ArrayList<>();
        // The query returns site-user pairs ordered by site name, so a site appears once per
        // warden linked to it. clefs keeps the keys already seen and only the first row of each
        // site is kept. For example, rows (site 3, user 1) and (site 3, user 2) give a single
        // entry for site 3.
        for (SiteUser site : daoSession.getSiteUserDao().queryBuilder().orderAsc(SiteUserDao.Properties.Site).list()) {
            if (!clefs.contains(site.getClefSite())) {
                clefs.add(site.getClefSite());
                sites.add(site);
            }
        }
        // The dropdown shows each SiteUser through its toString; the selected row is cast back to
        // SiteUser on login.
        spinnerSite.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sites));
        final CustomFontEditText txtLogin = findViewById(R.id.txtLogin);
        final CustomFontEditText txtPassword = findViewById(R.id.txtPassword);

        ((CustomFontButton) findViewById(R.id.btnConnexion)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SiteUser site = (SiteUser) spinnerSite.getSelectedItem();
                // The login is trimmed but the password is compared as typed. limit(1).unique()
                // yields null when no warden matches.
                Gardien gardien = daoSession.getGardienDao().queryBuilder().where(
                        GardienDao.Properties.LoginGardien.eq(txtLogin.getText().toString().trim()),
                        GardienDao.Properties.PasswordGardien.eq(txtPassword.getText().toString())).limit(1).unique();
                // The null checks come first so that getClefSite and getClefGardien are only
                // reached on real objects. A wrong password, an unknown login and a warden not
                // linked to the chosen site all give the same message.
                if (site == null || gardien == null || daoSession.getSiteUserDao().queryBuilder().where(
                        SiteUserDao.Properties.ClefSite.eq(site.getClefSite()),
                        SiteUserDao.Properties.ClefUser.eq(gardien.getClefGardien())).count() == 0) {
                    Toast.makeText(AccueilActivity.this, "Identifiant ou mot de passe incorrect", Toast.LENGTH_LONG).show();
                    return;
                }
                // Read before today's date is written below, so the comparison sees the previous
                // login day. On a first login the value may be absent, and today.equals then
                // returns false, which shows the sheet.
                String lastJour = SessionUserUtils.getMpPreferences(AccueilActivity.this).get("lastJourConnected");
                String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                // These inherited fields are the keys the sheet rows are stored under if the sheet
                // is validated.
                clefGardien = gardien.getClefGardien();
                clefSite = site.getClefSite();
                editor.putInt("idGardien", clefGardien);
                editor.putInt("idSite", clefSite);
                editor.putString("lastJourConnected", today);
                // commit writes synchronously, so the keys and the date are saved before either
                // the sheet or the next screen is used.
                editor.commit();
                elements = daoSession.getElementFicheOuvertureDao().loadAll();
                // Because today's date was already saved, a second login on the same day goes
                // straight to the menu, whether or not the sheet was validated the first time. An
                // empty element table never shows a sheet.
                if (!today.equals(lastJour) && !elements.isEmpty()) {
                    showFicheOuverture();
                } else {
                    goToMenu();
                }
            }
        });
    }

    private void showFicheOuverture() {
        // Starts with an empty answer map so answers from an earlier sheet are not counted for
        // this one.
        SessionUserUtils.setListDataFicheOuverture(new HashMap<Integer, FicheOuvertureAdapter.DataFicheOuverture>());
        findViewById(R.id.txtFicheOuverture).setVisibility(View.VISIBLE);
        RecyclerView recycler = findViewById(R.id.recyclerFicheOuverture);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new FicheOuvertureAdapter(this, elements));
        recycler.setVisibility(View.VISIBLE);
        CustomFontButton btnValider = findViewById(R.id.btnValiderFiche);
        btnValider.setVisibility(View.VISIBLE);
        btnValider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answers are keyed by element key. A statusRadio of -1 marks an element with no
                // choice made.
                HashMap<Integer, FicheOuvertureAdapter.DataFicheOuverture> answers = SessionUserUtils.getListDataFicheOuverture();
                for (ElementFicheOuverture element : elements) {
                    // The first loop checks every element before anything is inserted, so either
                    // the whole sheet is stored or none of it.
                    if (answers == null || !answers.containsKey(element.getClefElementFicheOuverture())
                            || answers.get(element.getClefElementFicheOuverture()).statusRadio == -1) {
                        Toast.makeText(AccueilActivity.this, "Veuillez répondre à chaque élément de la fiche", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // One Date is shared by all rows, so every row of this sheet carries the same date
                // and time.
                Date now = new Date();
                for (ElementFicheOuverture element : elements) {
                    FicheOuvertureAdapter.DataFicheOuverture answer = answers.get(element.getClefElementFicheOuverture());
                    FicheOuverture fiche = new FicheOuverture();
                    fiche.setClefElementFicheOuverture(element.getClefElementFicheOuverture());
                    fiche.setLibelleFicheOuverture(element.getLibelle());
                    fiche.setClefUser(clefGardien);
                    fiche.setClefSite(clefSite);
                    fiche.setDate(now);
                    fiche.setDateString(new SimpleDateFormat("yyyy-MM-dd").format(now));
                    fiche.setHeure(new SimpleDateFormat("HH:mm:ss").format(now));
                    // Only statusRadio 1 stores true; any other answered value stores false.
                    fiche.setValeur(answer.statusRadio == 1);
                    fiche.setLibelleComm(answer.commentaire);
                    // New rows start as not yet transferred to the server.
                    fiche.setIsTransfertServeur(false);
                    daoSession.getFicheOuvertureDao().insert(fiche);
                }
                goToMenu();
            }
        });
    }

    /** Loads the data of the chosen site, then the main menu. */
    private void goToMenu() {
        // SplashActivity reads these flags. finish() removes the login screen, so Back from the
        // menu does not return to it.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("IS_MAJ", true);
        intent.putExtra("SYNCHROAUTO", true);
        intent.putExtra("PARAM", true);
        intent.putExtra("ISLOGIN", true);
        startActivity(intent);
        finish();
    }
}
