/*
 * Base class for the screens. onCreate inflates activity_base with its top bar and frame. It takes
 * the DaoSession and database from the application singleton and reads the server address, HTTPS
 * flag, site key and warden key from SessionUserUtils.getMpPreferences. It also loads the
 * parameter table into the session, all before subclass code runs. Query helpers cover the daily
 * counters, articles, vehicle types and apports. Badge identification runs initializeBadge, then
 * identifierDetenteur (server or local lookup), then continuer (session reset and blocking check),
 * then a Runnable that picks the next screen from the parameters.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.controllers.ThreadObject;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.dao.Apport;
import com.brirelin.mobile.ecodechetterie.dao.ApportDao;
import com.brirelin.mobile.ecodechetterie.dao.Article;
import com.brirelin.mobile.ecodechetterie.dao.ArticleDao;
import com.brirelin.mobile.ecodechetterie.dao.BadgeChantierSupp;
import com.brirelin.mobile.ecodechetterie.dao.BadgeChantierSuppDao;
import com.brirelin.mobile.ecodechetterie.dao.BonDao;
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.dao.ChantierDao;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.dao.ClientDao;
import com.brirelin.mobile.ecodechetterie.dao.DaoSession;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonApport;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonApportDao;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonComposte;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonComposteDao;
import com.brirelin.mobile.ecodechetterie.dao.QuantiteIcon;
import com.brirelin.mobile.ecodechetterie.dao.QuantiteIconDao;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehicule;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehiculeDao;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Superclass of every screen: the top bar with its title, the frame each screen inflates into,
 * the database, the server preferences of SessionUserUtils.getMpPreferences, and the badge
 * identification that leads to the identified holder's screen.
 */
public class BaseActivity extends Activity {

    /**
     * Set in onCreate, so subclasses can use these views only after calling super.onCreate.
     */
    protected View toolbar;
    protected CustomFontTextView txtv_titre_activity;
    protected FrameLayout mFrameLayout;

    /**
     * Shared application-wide session; every screen reads and writes the same database through it.
     */
    protected DaoSession daoSession;
    protected SQLiteDatabase db;
    protected BonDao bonDao;
    /**
     * Editor on the default SharedPreferences. Changes persist only once a caller commits or
     * applies them, as AccueilActivity does.
     */
    protected SharedPreferences.Editor editor;

    /**
     * Read once per screen creation, so a screen keeps the keys that were current when it was
     * created.
     */
    protected int clefSite;
    protected int clefGardien;
    protected boolean isHttps;
    /**
     * Replaced in onCreate by the preference value, which is used below with equals and
     * concatenation when building server URLs.
     */
    protected String prefIPEcodechetterie = "";
    protected String prefPortIPEcodechetterie = "";

    /** Barcode formats offered to the scanner: the 1D badge codes and the encrypted QR code. */
    protected final Collection<String> desiredFormat = list("CODE_39", "CODE_93", "CODE_128", "CODABAR", "QR_CODE");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly, because the override below needs mFrameLayout, which does
        // not exist yet at this point.
        super.setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.toolbar);
        txtv_titre_activity = findViewById(R.id.txtv_titre_activity);
        mFrameLayout = findViewById(R.id.mFrameLayout);

        daoSession = ECODechetterieApplication.getInstance().getDaoSession();
        db = ECODechetterieApplication.getInstance().getDb();
        bonDao = daoSession.getBonDao();

        HashMap<String, String> mpPrefs = SessionUserUtils.getMpPreferences(this);
        isHttps = Boolean.valueOf(mpPrefs.get("isHttps"));
        prefIPEcodechetterie = mpPrefs.get("prefIpEcodechetterie");
        prefPortIPEcodechetterie = mpPrefs.get("prefPortIpEcodechetterie");
        // Integer.valueOf throws NumberFormatException if either stored value is missing or not a
        // number.
        clefSite = Integer.valueOf(mpPrefs.get("idSite"));
        clefGardien = Integer.valueOf(mpPrefs.get("idGardien"));
        editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        // Refreshed on every screen creation, so the parameters reflect the table as it stands
        // when each screen opens.
        SessionUserUtils.setListParamEcodechetterie(daoSession.getParamEcodechetterieDao().loadAll());
    }

    /** An older screen sets its own layout: it goes into the frame, under the top bar. */
    @Override
    public void setContentView(int layoutResID) {
        // Clearing the frame first means a second call replaces the content instead of stacking
        // layouts.
        mFrameLayout.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mFrameLayout, true);
    }

    public static List<String> list(String... values) {
        // The list is fixed-size and read-only; add or remove throws.
        return Collections.unmodifiableList(Arrays.asList(values));
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static String today() {
        // Same day format as the one AccueilActivity stores, and the string the daily counters are
        // keyed by.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    public NombreBonApport getNombreApportParJour() {
        // limit(1) keeps unique() from throwing if several rows share a day. The result is null
        // when no row exists for today.
        return daoSession.getNombreBonApportDao().queryBuilder()
                .where(NombreBonApportDao.Properties.DateBonApport.eq(today())).limit(1).unique();
    }

    public NombreBonComposte getNombreComposteParJour() {
        return daoSession.getNombreBonComposteDao().queryBuilder()
                .where(NombreBonComposteDao.Properties.DateBonComposte.eq(today())).limit(1).unique();
    }

    /**
     * The first apport of a day creates a counter at 0 and raises it to 1. Later calls load that
     * row and increment it, and insertOrReplace overwrites the row by its id.
     */
    public void addNombreApportParJour() {
        NombreBonApport nombre = getNombreApportParJour();
        if (nombre == null) {
            nombre = new NombreBonApport(null, 0, today());
        }
        nombre.setNombre(nombre.getNombre() + 1);
        daoSession.getNombreBonApportDao().insertOrReplace(nombre);
    }

    public Article getArticleByClefArticle(int clefArticle) {
        // Returns null when no article has this key.
        return daoSession.getArticleDao().queryBuilder()
                .where(ArticleDao.Properties.ClefArticle.eq(clefArticle)).limit(1).unique();
    }

    public List<QuantiteIcon> getListQuantiteIconByClefArticle(int clefArticle) {
        return daoSession.getQuantiteIconDao().queryBuilder()
                .where(QuantiteIconDao.Properties.ClefArticle.eq(clefArticle)).list();
    }

    public TypeVehicule getTypeVehiculeByClefTypeVehicule(int clefTypeVehicule) {
        return daoSession.getTypeVehiculeDao().queryBuilder()
                .where(TypeVehiculeDao.Properties.ClefTypeVehicule.eq(clefTypeVehicule)).limit(1).unique();
    }

    public void deleteListApportByClefBon(long clefBon) {
        // The bulk delete leaves any loaded Apport entities in greenDAO's identity scope.
        // detachAll clears that scope so later loads cannot hand back deleted apports.
        daoSession.getApportDao().queryBuilder().where(ApportDao.Properties.ClefBon.eq(clefBon))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.getApportDao().detachAll();
    }

    /**
     * Stores one apport of the article under the bon clefBon; with clefBon 0 the bon is created
     * first, not finalised (its time stamp stays 0 until the end of the apport). Returns the bon
     * key and msg, or null when nothing was stored.
     */
    public HashMap<String, String> insertApport(long clefBon, int clefActiviteDetenteur, String numBadgeDecheterieBon,
                                                String immatriculation, int clefCommentaire, TypeVehicule typeVehicule,
                                                Chantier chantier, Client client, Article article, Double quantite, String msg) {
        // Nothing is stored, and no bon is created, when the article or the quantity is missing.
        if (article == null || quantite == null) {
            return null;
        }
        // Only the first apport of a visit creates the bon, with the holder data and type 0.
        // Callers pass the returned key back for the following apports.
        if (clefBon == 0) {
            clefBon = Utils.saveBon(clefActiviteDetenteur, numBadgeDecheterieBon, immatriculation, clefCommentaire,
                    typeVehicule, chantier, client, clefGardien, clefSite, false, 0);
        }
        // The article's key, label and unit are copied into the apport row along with its id.
        Apport apport = new Apport(null, clefBon, article.getId(), article.getClefArticle(), article.getLibelleArticle(),
                quantite, article.getLibelleUnite());
        daoSession.getApportDao().insert(apport);
        HashMap<String, String> result = new HashMap<>();
        result.put("clefBon", String.valueOf(clefBon));
        result.put("msg", msg);
        return result;
    }

    public void initializeBadge(String numBadge, boolean flag, int typePage) {
        // Delegates with isQrCode false.
        initializeBadge(numBadge, flag, typePage, false);
    }

    /**
     * Finds the holder of a badge (or of a plate with IDENTIFICATIONPARIMMAT) in the local data,
     * fills the session with it and opens the next screen the parameters call for.
     */
    public void initializeBadge(String numBadge, boolean flag, final int typePage, boolean isQrCode) {
        identifierDetenteur(numBadge, typePage, new Runnable() {
            @Override
            public void run() {
                // The first rule that matches wins. CHOIXTYPEVEHICULE without
                // TYPEVEHICULEAPRESSYNTHESE goes to the vehicle-type choice, even when plate entry
                // is also on. Plate entry without SAISIEIMMATFIN comes next. Otherwise the holder
                // screen opens.
                Class<?> next = UserConnecteActivity.class;
                if (Utils.getParam("CHOIXTYPEVEHICULE") && !Utils.getParam("TYPEVEHICULEAPRESSYNTHESE")) {
                    next = ChoixTypeVehiculeActivity.class;
                } else if (Utils.getParam("SAISIEIMMATRICULATION") && !Utils.getParam("SAISIEIMMATFIN")) {
                    next = ImmatriculationSaisiActivity.class;
                }
                Intent intent = new Intent(BaseActivity.this, next);
                intent.putExtra("typePage", typePage);
                startActivity(intent);
            }
        });
    }

    /**
     * Looks the holder of the badge up (in the local data, or on the server with
     * listeBadgeDynamique) and puts it in the session, then runs suite. An unknown badge only
     * shows a message; a holder the server marks blocked (or a stolen or lost badge) goes to the
     * refusal screen.
     */
    protected void identifierDetenteur(String numBadge, final int typePage, final Runnable suite) {
        // A null badge becomes empty and is trimmed. An empty badge skips both lookups and ends on
        // the unknown-badge message.
        final String badge = numBadge == null ? "" : numBadge.trim();
        final boolean parChantier = Utils.getParam("GESTIONBADGECHANTIER");
        if (!badge.isEmpty() && Utils.getParam("listeBadgeDynamique")) {
            // The port is appended as ":port" only when it is set. The path ends with the site key
            // and the badge, and the chantier form also carries "/numbadge/false".
            String url = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie
                    + (prefPortIPEcodechetterie.equals("") ? "" : ":" + prefPortIPEcodechetterie))
                    + (parChantier ? Parameters.URL_GET_CHANTIER_DYNAMIQUE + clefSite + "/" + badge + "/numbadge/false"
                    : Parameters.URL_GET_CLIENT_DYNAMIQUE + clefSite + "/" + badge + "/numbadge");
            // The request runs in the background and this method returns right away. continuer,
            // and so suite, run later from onPostExecute.
            new ThreadObject(url) {
                @Override
                protected void onPostExecute(JSONObject reponse) {
                    Client client = null;
                    Chantier chantier = null;
                    boolean badgeVolePerdu = false;
                    try {
                        // The whole list is scanned and the last matching entry wins. On the
                        // chantier path the client stays null, unlike the local lookup, which also
                        // loads the owning client.
                        JSONArray liste = reponse.getJSONArray(parChantier ? "listChantierMobiles" : "listClients");
                        for (int i = 0; i < liste.length(); i++) {
                            if (parChantier) {
                                Chantier lu = Utils.lireChantier(liste.getJSONObject(i));
                                chantier = badge.equals(lu.getNumBadgeChantier()) ? lu : chantier;
                                // or one of its extra badges, as LoadingTask reads them
                                JSONArray supps = liste.getJSONObject(i).optJSONArray("listBadgeEcodecheterieSupp");
                                for (int j = 0; supps != null && j < supps.length(); j++) {
                                    if (badge.equals(supps.getJSONObject(j).optString("numBadgeChantierSupp"))) {
                                        chantier = lu;
                                        badgeVolePerdu = supps.getJSONObject(j).optBoolean("badgeVolePerdu");
                                    }
                                }
                            } else {
                                Client lu = Utils.lireClient(liste.getJSONObject(i));
                                client = badge.equals(lu.getNumBadgeClient()) ? lu : client;
                            }
                        }
                    } catch (Exception e) {
                        // Any failure, including a missing list or a null response, is only
                        // logged. Whatever was matched before it is kept, and no match ends as an
                        // unknown badge.
                        Log.e("Ecodecheterie", "recherche du badge sur le serveur : " + e);
                    }
                    continuer(badge, typePage, client, chantier, badgeVolePerdu, suite);
                }
            }.execute();
            return;
        }
        // Plate identification applies only to the local lookup, not to the server query above.
        boolean parImmat = Utils.getParam("IDENTIFICATIONPARIMMAT");
        Chantier chantier = null;
        Client client = null;
        boolean badgeVolePerdu = false;
        if (!badge.isEmpty()) {
            if (parChantier) {
                ChantierDao chantierDao = daoSession.getChantierDao();
                // By plate, the value may match the chantier's plate or its client's plate. By
                // badge, it may match the badge number or the Cacl number.
                chantier = chantierDao.queryBuilder().whereOr(parImmat
                                ? ChantierDao.Properties.ImmatriculationChantier.eq(badge)
                                : ChantierDao.Properties.NumBadgeChantier.eq(badge),
                        parImmat ? ChantierDao.Properties.ImmatriculationClientChantier.eq(badge)
                                : ChantierDao.Properties.NumBadgeCacl.eq(badge)).limit(1).unique();
                // Extra badges are searched only in badge mode. A match there takes its
                // lost-or-stolen flag and loads the chantier it belongs to.
                if (chantier == null && !parImmat) {
                    BadgeChantierSupp supp = daoSession.getBadgeChantierSuppDao().queryBuilder().whereOr(
                            BadgeChantierSuppDao.Properties.NumBadgeChantierSupp.eq(badge),
                            BadgeChantierSuppDao.Properties.NumBadgeSuppCacl.eq(badge)).limit(1).unique();
                    if (supp != null) {
                        badgeVolePerdu = supp.getBadgeVolePerdu();
                        chantier = chantierDao.queryBuilder()
                                .where(ChantierDao.Properties.ClefChantier.eq(supp.getClefChantier())).limit(1).unique();
                    }
                }
                // The owning client is loaded so that both holders are in the session.
                if (chantier != null) {
                    client = daoSession.getClientDao().queryBuilder()
                            .where(ClientDao.Properties.ClefClient.eq(chantier.getClefClientChantier())).limit(1).unique();
                }
            } else {
                client = daoSession.getClientDao().queryBuilder().where(parImmat
                        ? ClientDao.Properties.Immatriculation.eq(badge)
                        : ClientDao.Properties.NumBadgeClient.eq(badge)).limit(1).unique();
            }
        }
        continuer(badge, typePage, client, chantier, badgeVolePerdu, suite);
    }

    private void continuer(String badge, int typePage, Client client, Chantier chantier, boolean badgeVolePerdu, Runnable suite) {
        // An unknown holder leaves the session as it was.
        if (client == null && chantier == null) {
            Toast.makeText(this, "Badge inconnu : " + badge, Toast.LENGTH_LONG).show();
            return;
        }
        // Empty objects stand in for a missing holder, so the session never holds null for either
        // one.
        SessionUserUtils.setCurrentClient(client != null ? client : new Client());
        SessionUserUtils.setCurrentChantier(chantier != null ? chantier : new Chantier());
        SessionUserUtils.setCurrentNumBadgeDecheterieBon(badge);
        // Key 0 makes the first insertApport of this visit create a new bon. The other resets
        // clear any state left from the previous holder.
        SessionUserUtils.setCurrentClefBon(0);
        SessionUserUtils.setTypePage(typePage);
        SessionUserUtils.setListArticleSelectionne(null);
        SessionUserUtils.setModifQteDechetIcon(false);
        SessionUserUtils.setCurrentImmatriculationDecheterie("");
        SessionUserUtils.setCurrentTypeVehicule(null);
        SessionUserUtils.setCurrentActiviteDetenteur(null);
        SessionUserUtils.setResteSoldeTicket(0);
        SessionUserUtils.setPoidTotal(0);

        // The session is already filled when the refusal screen opens. suite, and so the normal
        // next screen, is skipped.
        if (badgeVolePerdu || isBloque(client, chantier)) {
            startActivity(new Intent(this, ErrorTotalVolumeApport.class));
            return;
        }
        suite.run();
    }

    private static boolean isTrue(Boolean value) {
        // A null flag counts as not set.
        return value != null && value;
    }

    /** The blocking flags the server sends on the holder. */
    private static boolean isBloque(Client client, Chantier chantier) {
        // A chantier has one more blocking flag than a client, the blocking quota. Either holder
        // being blocked refuses the passage.
        if (chantier != null && (isTrue(chantier.getIsBloquePassageJour()) || isTrue(chantier.getIsBloquePassageSemaine())
                || isTrue(chantier.getIsBloquePassageMois()) || isTrue(chantier.getIsBloquePassageAnnee())
                || isTrue(chantier.getIsRetardPaiement()) || isTrue(chantier.getIsQuotaBloquant()))) {
            return true;
        }
        return client != null && (isTrue(client.getIsBloquePassageJour()) || isTrue(client.getIsBloquePassageSemaine())
                || isTrue(client.getIsBloquePassageMois()) || isTrue(client.getIsBloquePassageAnnee())
                || isTrue(client.getIsRetardPaiement()));
    }
}
