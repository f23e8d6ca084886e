/*
 * Shows the site's main menu. onCreate turns the session's ParamEcodechetterie list into boolean
 * flags, uses them to choose which buttons are visible and where they lead, and shows the day's
 * apport and compost counts. Badge reading either opens BadgeActivity or starts a ZXing camera
 * scan. The scan result comes back through onActivityResult and goes to initializeBadge with the
 * typePage held in SessionUserUtils. The barrier button sends its command through SocketTask,
 * which answers in onSocketTaskTaskFinished, or through a Volley GET to the server. Both paths
 * re-enable the button and then call synchroAuto, which may open FonctionsActivity to send data.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.controllers.SocketTask;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontButton;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonApport;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonComposte;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;
import com.brirelin.mobile.ecodechetterie.dao.SiteUser;
import com.brirelin.mobile.ecodechetterie.dao.TypeIncidentDao;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

/**
 * Ecran permettant de saisir le numéro de badge
 * et d'afficher les informations d'un client à
 * l'aide de son numéro de badge
 *
 */
public class ClientActivity extends BaseActivity implements SocketTask.SocketTaskFinishedListener {

    /**
     * Menu buttons bound in onCreate. Their visibility follows the parameter flags, and each
     * listener opens another screen or runs an action.
     */
    private CustomFontButton btnLectureBadge;
    private CustomFontButton btnBadgeOublie;
    private CustomFontButton btnFonction;
    private CustomFontButton btnDeconnexion;
    private CustomFontButton btnBasQuai;
    private CustomFontButton btnHautQuai;
    private CustomFontButton btnBasQuaiBis;
    private CustomFontButton btnIncident;
    private CustomFontButton btnVoir10DernierApport;
    private CustomFontButton btnComposte;
    private CustomFontButton btnLectureNFC;
    private CustomFontButton btnReleveRemplissage;
    private CustomFontButton btnNbrVisiteur;
    private CustomFontButton btnBadgeHCE;
    private CustomFontButton btnBarriere;
    private CustomFontButton btnCreationDetenteur;

    /**
     * Labels for the day's number of apport bons and compost bons. The compost label is filled
     * only when GESTIONCOMPOSTE and GESTIONBADGECHANTIER are both active.
     */
    private CustomFontTextView txtNbrApport;
    private CustomFontTextView txtNbrComposte;

    /**
     * Used only in onCreate to check whether any incident type is stored, and closed straight
     * after.
     */
    private Cursor cursorIncident;
    private TypeIncidentDao typeIncidentDao;

    /**
     * Attribut permettant de savoir si la sessionUserUtils
     * est en mode haut de quai de comptage ou poids
     */
    private boolean hautdequaicomptage = false;

    /**
     * Attribut permettant de savoir si la sessionUserUtils
     * est en mode bas de quai sur écobennes ou déchets
     */
    private boolean basdequaiecobennes = false;

    /**
     * Attribut permettant de savoir si la sessionUserUtils
     * est en mode haut de quai avec comptage + badge
     */
    private boolean comptageEtBadge = false;

    /**
     * Attribut permettant de savoir si la saisie du badge
     * rapproché peut se faire au clavier
     */
    private boolean saisieBadgeClavier = false;

    /**
     * Set from LECTUREBADGECBETNFC. It is only tested together with saisieBadgeClavier, which on
     * its own already routes badge reading to BadgeActivity.
     */
    private boolean isLectureBadgeCBetNFC = false;

    /**
     * Attribut permettant de savoir si le potentiel
     * scanBadge est un badgeNFC
     */
    private boolean  badgeNFC = false;
    /**
     * Set from BADGEBLE. Like badgeNFC, it routes badge reading to BadgeActivity, but the
     * btnComposte listener does not test it.
     */
    private boolean  badgeBLE = false;

    /**
     * Attribut permettant de savoir si l'onglet "Badge oublie"
     * doit être masqué
     */
    private boolean  badgeOublieMasque = false;

    /**
     * Attribut permettant de savoir si le bouton
     * "voir les 10 derniers mouvements" doit être affiché
     * ou pas
     */
    private boolean voir10DernierApport = false;
    /**
     * Each of these flags mirrors one active parameter of the same name. They start false and are
     * only ever set to true, once, in onCreate.
     */
    private boolean isGestionComposte = false;
    private boolean isGestionBadgeChantier = false;
    private boolean isComptageParChantier = false;
    private boolean isBadDeQuaiMasque = false;
    private boolean isReleveRemplissage = false;
    private boolean isSaisieFrequentation = false;
    private boolean isBadgeHCE = false;
    private boolean isOuvertureBarriere = false;
    private boolean isCreationDetenteur = false;
    private boolean isIdentificationParImmat = false;

    /**
     * Méthode permettant d'afficher le page sur laquelle l'on se
     * trouve
     *
     * @param savedInstanceState le dernier état mémorisé du bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup runs in one try block. An exception at any step is printed, and every
        // later step, including the remaining listeners, is skipped.
        try {
            super.onCreate(savedInstanceState);

            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent and then added to mFrameLayout, so the menu is placed inside
            // the frame supplied by BaseActivity.
            @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.layout_menu_init, null, false);
            mFrameLayout.addView(contentView);

            toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
            txtv_titre_activity.setText(getString(R.string.txt_infos_badge));

            Log.e("Ecodecheterie", "clientActivity nandalo");

            typeIncidentDao = daoSession.getTypeIncidentDao();

            // Resets the per-visit session state. typePage 1 is the value onActivityResult passes
            // on for an ordinary badge scan; btnComposte switches it to 2 before its own scan.
            SessionUserUtils.setTypePage(1);
            SessionUserUtils.setPoidTotal(0.0);
            SessionUserUtils.setCurrentUnite("");
            SessionUserUtils.setSignatureFaite(false);
            SessionUserUtils.setListArticleAdatper(null);

            /** ************************* GESTION DES PARAMS ECODECHETTERIHE ************************* **/

            for (ParamEcodechetterie paramEcodechetterie : SessionUserUtils.getListParamEcodechetterie()) {
                // Each name is trimmed and upper-cased before comparison, so " badgenfc" matches
                // BADGENFC. An inactive entry leaves its flag unchanged, so if a name appears
                // twice, one active entry is enough to turn the flag on. Names not tested here are
                // ignored.
                if (paramEcodechetterie.getParam().trim().toUpperCase().equals("HAUTDEQUAICOMPTAGE")) {
                    if (paramEcodechetterie.getActif())
                        hautdequaicomptage = true;
                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("BASDEQUAIECOBENNES")) {
                    if (paramEcodechetterie.getActif())
                        basdequaiecobennes = true;
                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("COMPTAGEETBADGE")) {
                    if (paramEcodechetterie.getActif())
                        comptageEtBadge = true;
                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("BADGESAISICLAVIER")) {
                    if (paramEcodechetterie.getActif())
                        saisieBadgeClavier = true;
                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("BADGEOUBLIEMASQUE")) {
                    if (paramEcodechetterie.getActif())
                        badgeOublieMasque = true;
                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("BADGENFC")) {
                    if (paramEcodechetterie.getActif())
                        badgeNFC = true;
                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("VOIR10DERNIERAPPORT")) {
                    if (paramEcodechetterie.getActif())
                        voir10DernierApport = true;
                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("GESTIONCOMPOSTE")) {
                    if (paramEcodechetterie.getActif())
                        isGestionComposte = true;
                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("GESTIONBADGECHANTIER")) {
                    if (paramEcodechetterie.getActif())
                        isGestionBadgeChantier = true;

                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("LECTUREBADGECBETNFC")) {
                    if (paramEcodechetterie.getActif())
                        isLectureBadgeCBetNFC = true;

                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("COMPTAGEPARCHANTIER")) {
                    if (paramEcodechetterie.getActif())
                        isComptageParChantier = true;

                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("BASDEQUAIMASQUE")) {
                    if (paramEcodechetterie.getActif())
                        isBadDeQuaiMasque = true;

                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("RELEVEREMPLISSAGE")) {
                    if (paramEcodechetterie.getActif())
                        isReleveRemplissage = true;

                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("SAISIEFREQUENTATION")) {
                    if (paramEcodechetterie.getActif())
                        isSaisieFrequentation = true;

                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("BADGEHCE")) {
                    if (paramEcodechetterie.getActif())
                        isBadgeHCE = true;

                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("OUVERTUREBARRIERE")) {
                    if (paramEcodechetterie.getActif())
                        isOuvertureBarriere = true;

                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("BADGEBLE")) {
                    if (paramEcodechetterie.getActif())
                        badgeBLE = true;
                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("CREATIONDETENTEUR")) {
                    if (paramEcodechetterie.getActif())
                        isCreationDetenteur = true;
                } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("IDENTIFICATIONPARIMMAT")) {
                    if (paramEcodechetterie.getActif())
                        isIdentificationParImmat = true;
                }
            }
            /*-------------  Mise en place du Nbr appport par jour --------------*/
            txtNbrApport = findViewById(R.id.txtNbrApport);
            try {
                // A missing count, or a count of zero or less, shows 0; a count of 7 shows the
                // label text followed by " 7". If an exception occurs, such as a null number, it
                // is printed and the label keeps its layout text.
                NombreBonApport nombreApportParJour = getNombreApportParJour();
                int nbApport = 0;
                if (nombreApportParJour != null && nombreApportParJour.getNombre().intValue() > 0) {
                    nbApport = nombreApportParJour.getNombre().intValue();
                }
                txtNbrApport.setText(getString(R.string.txt_nbr_apport) + " " + nbApport);
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*-------------  Mise en place du Nbr composte par jour --------------*/
            txtNbrComposte = findViewById(R.id.txtNbrComposte);
            // Unless both flags are active, the compost label keeps its layout visibility and
            // text.
            if (isGestionComposte && isGestionBadgeChantier) {
                txtNbrComposte.setVisibility(View.VISIBLE);
                try {
                    NombreBonComposte nombreBonComposte = getNombreComposteParJour();
                    int nbComposte = 0;
                    if (nombreBonComposte != null && nombreBonComposte.getNombre().intValue() > 0) {
                        nbComposte = nombreBonComposte.getNombre().intValue();
                    }
                    txtNbrComposte.setText(getString(R.string.txt_nbr_composte) + " " + nbComposte);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            btnLectureBadge = findViewById(R.id.btnLectureBadge);
            btnBadgeOublie = findViewById(R.id.btnBadgeOublie);
            btnFonction = findViewById(R.id.btnFonction);
            btnDeconnexion = findViewById(R.id.btnDeconnexion);
            btnBasQuai = findViewById(R.id.btnBasQuai);
            btnHautQuai = findViewById(R.id.btnHautQuai);
            btnBasQuaiBis = findViewById(R.id.btnBasQuaiBis);
            btnIncident = findViewById(R.id.btnIncident);
            btnVoir10DernierApport = findViewById(R.id.btnVoir10DernierApport);
            btnComposte = findViewById(R.id.btnComposte);
            btnLectureNFC = findViewById(R.id.btnTestNFC);
            btnReleveRemplissage = findViewById(R.id.btnReleveRemplissage);
            btnNbrVisiteur = findViewById(R.id.btnNbrVisiteur);
            btnBadgeHCE = findViewById(R.id.btnBadgeHCE);
            btnBarriere = findViewById(R.id.btnBarriere);
            btnCreationDetenteur = findViewById(R.id.btnCreationDetenteur);

            /** gestion de l'affichage en fonction des params activités **/

            if (hautdequaicomptage) {
                btnLectureBadge.setVisibility(View.GONE);
                btnBadgeOublie.setVisibility(View.GONE);
                btnHautQuai.setVisibility(View.VISIBLE);
                btnLectureNFC.setVisibility(View.GONE);
            } else {
                btnLectureBadge.setVisibility(View.VISIBLE);
                btnBadgeOublie.setVisibility(View.VISIBLE);
                btnHautQuai.setVisibility(View.GONE);
                btnLectureNFC.setVisibility(View.GONE);
            }
            // The label overrides apply in order, so when IDENTIFICATIONPARIMMAT is active its
            // text replaces the chantier text.
            if (isComptageParChantier && isGestionBadgeChantier) {
                btnLectureBadge.setText(getString(R.string.txt_haut_quai));
            }
            if (isIdentificationParImmat) {
                btnLectureBadge.setText(getString(R.string.txt_identification_par_immat));
            }
            // BASDEQUAIMASQUE takes precedence and hides both bas de quai buttons, whatever
            // BASDEQUAIECOBENNES says. Otherwise exactly one of the two buttons is shown.
            if (isBadDeQuaiMasque) {
                btnBasQuai.setVisibility(View.GONE);
                btnBasQuaiBis.setVisibility(View.GONE);
            } else {
                if (basdequaiecobennes) {
                    btnBasQuai.setVisibility(View.GONE);
                    btnBasQuaiBis.setVisibility(View.VISIBLE);
                } else {
                    btnBasQuai.setVisibility(View.VISIBLE);
                    btnBasQuaiBis.setVisibility(View.GONE);
                }
            }
            // Runs after the counting-mode block, so BADGEOUBLIEMASQUE hides btnBadgeOublie even
            // when that block has just made it visible.
            if (badgeOublieMasque) {
                btnBadgeOublie.setVisibility(View.GONE);
            }
            if (voir10DernierApport) {
                btnVoir10DernierApport.setVisibility(View.VISIBLE);
            }
            // The query reads every incident type only to know whether any row exists. The
            // incident button is shown only when the count is at least one.
            cursorIncident = db.query(typeIncidentDao.getTablename(), typeIncidentDao.getAllColumns(), null, null, null, null, null);
            if (cursorIncident.getCount() > 0) {
                btnIncident.setVisibility(View.VISIBLE);
            } else {
                btnIncident.setVisibility(View.GONE);
            }
            cursorIncident.close();
            //onglet composte
            if (isGestionComposte && isGestionBadgeChantier) {
                btnComposte.setVisibility(View.VISIBLE);
            }
            Log.e("Ecodecheterie", "isReleveRemplissage = " + isReleveRemplissage);
            if (isReleveRemplissage) {
                btnReleveRemplissage.setVisibility(View.VISIBLE);
            }
            if (isSaisieFrequentation) {
                btnNbrVisiteur.setVisibility(View.VISIBLE);
            }
            if (isBadgeHCE) {
                btnBadgeHCE.setVisibility(View.VISIBLE);
            }
            if (isOuvertureBarriere) {
                btnBarriere.setVisibility(View.VISIBLE);
            }
            if (isCreationDetenteur) {
                btnCreationDetenteur.setVisibility(View.VISIBLE);
            }

            /** ************************************************************************************ **/
            btnLectureBadge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getApplicationContext().getPackageManager();
                    // Three routes, checked in order. Chantier counting opens ChoixClientActivity
                    // with typeCommune set. Keyboard, NFC or BLE reading opens BadgeActivity.
                    // Otherwise a camera scan starts, and its result reaches onActivityResult.
                    if (isComptageParChantier && isGestionBadgeChantier) {
                        Intent intent = new Intent(getApplicationContext(), ChoixClientActivity.class);
                        intent.putExtra("typeCommune", true);
                        afficherIntent(intent);
                    } else {
                        if (saisieBadgeClavier || badgeNFC || badgeBLE || (saisieBadgeClavier && isLectureBadgeCBetNFC)) {
                            Intent intentNFC = new Intent(getApplicationContext(), BadgeActivity.class);
                            afficherIntent(intentNFC);

                        } else {
                            try {
                                /** code scanner QRCode **/
                                IntentIntegrator scanIntegrator = new IntentIntegrator(ClientActivity.this);
                                scanIntegrator.setDesiredBarcodeFormats(desiredFormat);
                                scanIntegrator.setBeepEnabled(false);
                                scanIntegrator.setBarcodeImageEnabled(true);
                                scanIntegrator.initiateScan();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Ecodecheterie", "erreur scan = " + e.getMessage());
                            }
                        }
                    }
                }
            });

            // Opens ChoixClientActivity without extras, so the client is chosen from a list
            // instead of by badge.
            btnBadgeOublie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ChoixClientActivity.class);
                    afficherIntent(intent);
                }
            });

            btnHautQuai.setOnClickListener(v -> {
                // COMPTAGEETBADGE decides which haut de quai screen opens.
                if (comptageEtBadge) {
                    afficherIntent(new Intent(getApplicationContext(), ComptageEtBadgeActivity.class));
                } else {
                    afficherIntent(new Intent(getApplicationContext(), HautQuaiActivity.class));
                }
            });

            btnBasQuai.setOnClickListener(v -> afficherIntent(new Intent(getApplicationContext(), BasQuaiActivity.class)));

            btnBasQuaiBis.setOnClickListener(v -> afficherIntent(new Intent(getApplicationContext(), HautQuaiBisActivity.class)));

            btnReleveRemplissage.setOnClickListener(v -> afficherIntent(new Intent(getApplicationContext(),SaisieTauxRemplissageActivity.class)));

            btnNbrVisiteur.setOnClickListener(v -> afficherIntent(new Intent(getApplicationContext(), FrequentationActivity.class)));

            btnBadgeHCE.setOnClickListener(v -> afficherIntent(new Intent(getApplicationContext(), HCEActivity.class)));

            btnBarriere.setOnClickListener(v -> {
                // The barrier action is logged through Utils.insertLog before any command is sent.
                Utils.insertLog(ClientActivity.this, 0,23, 0, clefSite, clefGardien);
                // The button stays disabled until the command ends. onSocketTaskTaskFinished
                // re-enables it on the socket path, and either Volley callback re-enables it on
                // the server path.
                btnBarriere.setClickable(false);
                btnBarriere.setBackgroundColor(getResources().getColor(R.color.ab_fond_rouge_gauche));
                // The timer runs 3000 ms with a tick every 1000 ms, so the button stays red for
                // about three seconds and then gets its fond_button colour back. This happens
                // whether or not the command has answered.
                new CountDownTimer(3000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        Log.e("Ecodecheterie", "seconds remaining: " + millisUntilFinished / 1000);
                    }

                    public void onFinish() {
                        btnBarriere.setBackgroundColor(getResources().getColor(R.color.fond_button));
                    }

                }.start();
                //si le site est configuré en barrière locale, on passe par le socket
                SiteUser currentSite = Utils.getSiteByClef(clefSite);
                // getBarriereLocal decides between the socket path and the server path.
                Log.e("Ecodecheterie", "siteSelected.getBarriereLocal() : " + currentSite.getBarriereLocal());
                if (currentSite.getBarriereLocal()){
                    //envoi de la commande par socket, exécuté de façon asynchrone
                    Log.e("Ecodecheterie", "executeSocketTast call");
                    executeSocketTast();
                }else {
                    //sinon la commande est envoyée au serveur
                    String reqOuvertureBarriere = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie + ((!prefPortIPEcodechetterie.equals("")) ? ":" + prefPortIPEcodechetterie : "")) + "Ecobadge/rest/ecobadge/commande/barriere/sortie/" + clefSite;
                    Log.e("Ecodecheterie", "url barriere = " + reqOuvertureBarriere);
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, reqOuvertureBarriere,
                            new Response.Listener<String>() {
                                // Only a successful response triggers synchroAuto. The error
                                // listener only re-enables the button.
                                @Override
                                public void onResponse(String response) {
                                    btnBarriere.setClickable(true);
                                    synchroAuto();
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    btnBarriere.setClickable(true);
                                }
                            });
                    // The request goes to the application's shared Volley queue, with 5000 as the
                    // second argument.
                    ECODechetterieApplication.getInstance().addToRequestQueue(stringRequest, 5000);
                }

            });

            btnCreationDetenteur.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), BadgeActivity.class);
                // BadgeActivity gets typePage 3 as an extra, unlike the scan flows, which rely on
                // the session value.
                intent.putExtra("typePage", 3);
                afficherIntent(intent);
            });

            btnIncident.setOnClickListener(v -> afficherIntent(new Intent(getApplicationContext(), IncidentActivity.class)));

            /*
            Chargé de redérigé sur l'écran ffonction de la séssionUserUtils
             */
            btnFonction.setOnClickListener(v -> afficherIntent(new Intent(getApplicationContext(), FonctionsActivity.class)));

            /*
              Chargé de redérigé sur l'écran "10 derniers apport"
             */
            btnVoir10DernierApport.setOnClickListener(v -> afficherIntent(new Intent(getApplicationContext(), DixDerniersApportsActivity.class)));

            btnComposte.setOnClickListener(v -> {
                getApplicationContext().getPackageManager();
                // Same routing as badge reading, but without the chantier and BLE cases. typePage
                // 2 goes to BadgeActivity as an extra, or is stored in the session before scanning
                // so that onActivityResult passes 2 on.
                if (saisieBadgeClavier || badgeNFC || (saisieBadgeClavier && isLectureBadgeCBetNFC)) {
                    Intent intent = new Intent(getApplicationContext(), BadgeActivity.class);
                    intent.putExtra("typePage", 2);
                    afficherIntent(intent);
                } else {
                    try {
                        SessionUserUtils.setTypePage(2);
                        /** code scanner QRCode **/
                        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
                        scanIntegrator.setDesiredBarcodeFormats(desiredFormat);
                        scanIntegrator.setBeepEnabled(false);
                        scanIntegrator.setBarcodeImageEnabled(true);
                        scanIntegrator.initiateScan();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Ecodecheterie", "erreur scan = " + e.getMessage());
                    }
                }
            });

            /*
             Chargé de déconnecter le user pour le droiger sur l'écran de login
            */
            btnDeconnexion.setOnClickListener(v -> {

                // Clears the stored guard id, site id and last connection day in the preferences
                // before leaving.
                editor.putInt("idGardien", 0);
                editor.putInt("idSite", 0);
                editor.putString("lastJourConnected", "");
                editor.commit();
                editor.apply();

                // Clears the current client, article, chantier, vehicle, immatriculation and badge
                // values, so the next session starts empty.
                SessionUserUtils.setCurrentArticle(null);
                SessionUserUtils.setCurrentClient(null);
                SessionUserUtils.setCurrentChantier(null);
                SessionUserUtils.setCurrentTypeVehicule(null);
                SessionUserUtils.setCurrentActiviteDetenteur(null);
                SessionUserUtils.setCurrentImmatriculationDecheterie("");
                SessionUserUtils.setListArticleSelectionne(null);
                SessionUserUtils.setModifQteDechetIcon(false);
                SessionUserUtils.setCurrentNumBadgeDecheterieBon("");
                // finish is called before starting AccueilActivity, so this menu is not left on
                // the back stack.
                finish();
                startActivity(new Intent(getApplicationContext(), AccueilActivity.class));
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentNFC) {
        Log.e("Ecodecheterie", "onActivityResult - scan");
        // parseActivityResult returns null when the request code is not the scanner's, and such
        // results are handed to super.
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intentNFC);
        if (scanningResult != null) {
            // Null contents means the scan was cancelled or nothing was read. Only a toast is
            // shown.
            if (scanningResult.getContents() == null) {
                Toast.makeText(this, getString(R.string.TXT_MSG_PROBLEME_SCAN), Toast.LENGTH_SHORT).show();
            } else {
                String formatName = scanningResult.getFormatName();
                int typePage = SessionUserUtils.getTypePage();
                Log.e("Ecodecheterie", "FORMAT DU SCAN : " + formatName);
                Log.e("Ecodecheterie", "RESULT SCAN : " + scanningResult.getContents());
                Log.e("Ecodecheterie", "TYPE PAGE : " + typePage);
                // QR code contents are decrypted first. A null result counts as a failed scan.
                // Otherwise a trace of the raw and decrypted values is sent to the server, and
                // initializeBadge receives true as its last argument.
                if (formatName.equals("QR_CODE")) {

                    String codeDecrypt = Utils.generateDecrypt(scanningResult.getContents());
                    if (codeDecrypt != null) {
                        Utils.sendTraceServeurNumBadgeDescrypte(scanningResult.getContents(), codeDecrypt, isHttps, prefIPEcodechetterie, prefPortIPEcodechetterie);
                        initializeBadge(codeDecrypt, false, typePage, true);
                    } else {
                        Toast.makeText(this, getString(R.string.TXT_MSG_PROBLEME_SCAN), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Other barcode formats are used as read, after trimming and removing every
                    // space, so " 12 34 " becomes "1234"; the last argument is false.
                    initializeBadge(scanningResult.getContents().trim().replace(" ", ""), false, typePage, false);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intentNFC);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to AccueilActivity, whatever screen was shown before, and closes this
        // menu.
        finish();
        startActivity(new Intent(getApplicationContext(), AccueilActivity.class));
    }

    /**
     * Méthode permettant d'afficher un Activité suivi
     * en passant en paramètre la nouvelle Activité
     * à afficher
     *
     * @param intent l'intent à afficher
     */
    private void afficherIntent(Intent intent){
        startActivity(intent);
    }
    /** gestion Click Barriere **/
    private void  executeSocketTast(){
        // SocketTask runs asynchronously. The activity is passed as both context and listener, so
        // its completion arrives in onSocketTaskTaskFinished.
        new SocketTask(this,  this).execute();
    }

    @Override
    public void onSocketTaskTaskFinished(boolean result) {
        //cas du basculement avec la barriere
        btnBarriere.setClickable(true);
        //synchronisation data si parametre actif SynchroAuto
        synchroAuto();
    }
    /**
     * Reads SYNCHROAUTO from the session parameters at each call, not at onCreate time. With an
     * inactive entry followed by an active one, the break stops at the first, so no
     * synchronisation starts.
     */
    private void synchroAuto() {
        boolean synchroAuto = false;
        // seul le premier paramètre SYNCHROAUTO trouvé est pris en compte
        for (ParamEcodechetterie paramEcodechetterie : SessionUserUtils.getListParamEcodechetterie()) {
            if (paramEcodechetterie.getParam().trim().toUpperCase().equals("SYNCHROAUTO")) {
                if (paramEcodechetterie.getActif()){
                    synchroAuto = true;
                }
                break;
            }
        }
        // When synchronisation is active, FonctionsActivity opens with IS_ENVOI_DONNEE true;
        // otherwise nothing happens.
        if (synchroAuto) {
            Intent intent = new Intent(getApplicationContext(), FonctionsActivity.class);
            intent.putExtra("IS_ENVOI_DONNEE", true);
            startActivity(intent);
        }
    }
}
