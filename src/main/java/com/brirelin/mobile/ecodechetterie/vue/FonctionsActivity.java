/*
 * Lets the user reload reference data through SplashActivity, or push rows stored on the device to
 * the EcoMobile REST server. Sending starts in EnvoyerDonnees, either from the confirmation dialog
 * or straight from onCreate when the IS_ENVOI_DONNEE extra is true. Each kind of data follows the
 * same path. A SQLite query picks the rows whose transfer flag is not 1, and each row or list is
 * turned into form fields, JSON or path segments of a Volley StringRequest placed on the
 * application queue. The success listener sets the flag and writes the row back with
 * insertOrReplace, so later runs skip it. The DAOs and storagePath set in onCreate are shared by
 * every helper below.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontButton;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontPopupDialog;
import com.brirelin.mobile.ecodechetterie.dao.Apport;
import com.brirelin.mobile.ecodechetterie.dao.Article;
import com.brirelin.mobile.ecodechetterie.dao.BadgeChantierSupp;
import com.brirelin.mobile.ecodechetterie.dao.BasDeQuai;
import com.brirelin.mobile.ecodechetterie.dao.BasDeQuaiDao;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.BonDao;
import com.brirelin.mobile.ecodechetterie.dao.ChantierEnrolement;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.dao.ClientDao;
import com.brirelin.mobile.ecodechetterie.dao.Composte;
import com.brirelin.mobile.ecodechetterie.dao.Decheterie;
import com.brirelin.mobile.ecodechetterie.dao.FicheOuverture;
import com.brirelin.mobile.ecodechetterie.dao.FicheOuvertureDao;
import com.brirelin.mobile.ecodechetterie.dao.ImageToSend;
import com.brirelin.mobile.ecodechetterie.dao.Incident;
import com.brirelin.mobile.ecodechetterie.dao.IncidentDao;
import com.brirelin.mobile.ecodechetterie.dao.InfosImages;
import com.brirelin.mobile.ecodechetterie.dao.InfosImagesDao;
import com.brirelin.mobile.ecodechetterie.dao.LigneMouvement;
import com.brirelin.mobile.ecodechetterie.dao.LigneMouvementDao;
import com.brirelin.mobile.ecodechetterie.dao.LogEcoMobile;
import com.brirelin.mobile.ecodechetterie.dao.LogEcoMobileDao;
import com.brirelin.mobile.ecodechetterie.dao.Mouvement;
import com.brirelin.mobile.ecodechetterie.dao.MouvementDao;
import com.brirelin.mobile.ecodechetterie.dao.Paiement;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissage;
import com.brirelin.mobile.ecodechetterie.dao.Unite;
import com.brirelin.mobile.ecodechetterie.dao.UniteDao;
import com.brirelin.mobile.ecodechetterie.dao.Visiteur;
import com.brirelin.mobile.ecodechetterie.dao.VisiteurDao;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.UploadUtil;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Uses inherited fields that this class does not declare: daoSession, db, mFrameLayout, toolbar,
 * txtv_titre_activity, clefSite, clefGardien, prefIPEcodechetterie, prefPortIPEcodechetterie and
 * isHttps. Whatever values the base class gives them at the moment EnvoyerDonnees runs are what go
 * to the server.
 */
public class FonctionsActivity extends BaseActivity {

    /**
     * The four buttons of layout_menu_fonctions are looked up and given their click listeners in
     * onCreate, after the DAOs; they keep no listener if onCreate returns early.
     */
    private CustomFontButton btnMAJDonnee ;
    private CustomFontButton btnEnvoiDonnee ;
    private CustomFontButton btnRetour ;
    private CustomFontButton btnParametres;

    /**
     * Each DAO comes from the inherited daoSession in onCreate and is read by the query helpers
     * and the response listeners. All stay null when onCreate stops early because the external
     * files directory is missing.
     */
    private BonDao bonDao;
    private BasDeQuaiDao basQuaiDao;
    private InfosImagesDao infosImagesDao;
    private IncidentDao incidentDao;
    private FicheOuvertureDao ficheOuvertureDao;
    private LigneMouvementDao mLigneMouvementDao;
    private MouvementDao mouvementDao;
    private ClientDao clientsDao;
    private VisiteurDao mVisiteurDao;
    private LogEcoMobileDao logEcoMobileDao;
    private UniteDao uniteDao;

    /**
     * Absolute path of the app-specific external files directory. Fiche and incident images are
     * found from it through Utils, and bon signatures are read from and deleted under
     * storagePath/BON/<bon id>/.
     */
    private String storagePath;

    private String retour = "0";

    /**
     * Inflates the menu into the inherited frame, caches the DAOs and button views, wires the
     * buttons and, when asked by the intent, sends at once without confirmation. Any exception is
     * only printed, so a failure partway leaves the screen shown with whatever listeners were
     * already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            final LayoutInflater inflater = getLayoutInflater();
            View contentView = inflater.inflate(R.layout.layout_menu_fonctions, null, false);

            // The view is added to the frame supplied by the base activity; the title and toolbar
            // colour set next belong to that base layout.
            mFrameLayout.addView(contentView);
            //Changer le titre de l'activité
            txtv_titre_activity.setText(getString(R.string.txt_synchro));
            toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));

            // getExternalFilesDir returns null when shared storage is not available. The method
            // then returns before any DAO, button or auto-send is set up, leaving a titled screen
            // with no working actions.
            File externalDir = getExternalFilesDir(null);
            if(externalDir == null)
                return;

            storagePath = externalDir.getAbsolutePath();

            // All DAOs come from the same inherited session, so rows written back by the response
            // listeners go through the same session used to load them.
            uniteDao = daoSession.getUniteDao();
            bonDao = daoSession.getBonDao() ;
            logEcoMobileDao = daoSession.getLogEcoMobileDao();
            clientsDao = daoSession.getClientDao() ;


            basQuaiDao = daoSession.getBasDeQuaiDao();
            incidentDao = daoSession.getIncidentDao();
            ficheOuvertureDao = daoSession.getFicheOuvertureDao();
            mouvementDao = daoSession.getMouvementDao();
            mLigneMouvementDao = daoSession.getLigneMouvementDao();
            infosImagesDao = daoSession.getInfosImagesDao();
            mVisiteurDao = daoSession.getVisiteurDao();



            // findViewById casts to CustomFontButton through the generic return type; a wrong id
            // type in the layout would fail here and be caught by the outer catch.
            btnMAJDonnee = findViewById(R.id.btnMAJDonnee);
            btnEnvoiDonnee = findViewById(R.id.btnEnvoiDonnee);
            btnRetour = findViewById(R.id.btnRetour);
            btnParametres =  findViewById(R.id.btnSettingsApp);


            /**
             * Evenement de mise à jour des données
             */
            btnMAJDonnee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both flags start false and become true only when the matching parameter is
                    // found and active; they are computed again on every tap.
                    boolean isBasDeQuaiEcoBennes = false;
                    boolean isReleveRemplissage = false;
                    //on vérifie si la mise à jour n'est pas en train de se faire
                    if(SessionUserUtils.isMajDataFromServer()){
                        // A tap while an update is flagged as running only shows a toast and
                        // starts nothing.
                        Toast.makeText(getApplicationContext(), getString(R.string.TXT_MISE_AJOUR_ENCOURS), Toast.LENGTH_SHORT).show();
                    }else{
                        // The flag is raised before SplashActivity starts, so a second tap is
                        // refused; nothing in this class sets it back to false.
                        SessionUserUtils.setMajDataFromServer(true);
                        // A parameter counts when its name, trimmed and upper-cased, equals the
                        // key and its actif value is true. For example a row named "
                        // basDeQuaiEcoBennes" with actif true sets isBasDeQuaiEcoBennes, while the
                        // same row with actif false leaves it false.
                        for(ParamEcodechetterie param : SessionUserUtils.getListParamEcodechetterie()){

                            if(param.getParam().trim().toUpperCase().equals("BASDEQUAIECOBENNES")){
                                if(param.getActif())
                                    isBasDeQuaiEcoBennes = true;
                            }else if(param.getParam().trim().toUpperCase().equals("RELEVEREMPLISSAGE")){
                                if(param.getActif())
                                    isReleveRemplissage = true;
                            }

                        }


                        // SplashActivity gets the two computed flags plus the fixed extras IS_MAJ,
                        // SYNCHROAUTO, PARAM and ISLOGIN, all true. This activity is not finished,
                        // so it stays under the splash screen in the back stack.
                        Intent splashActivity = new Intent(getApplicationContext(), SplashActivity.class);

                        splashActivity.putExtra("IS_MAJ", true);


                        splashActivity.putExtra("SYNCHROAUTO",true);
                        splashActivity.putExtra("PARAM",true);
                        splashActivity.putExtra("BASDEQUAIECOBENNES",isBasDeQuaiEcoBennes);
                        splashActivity.putExtra("RELEVEREMPLISSAGE", isReleveRemplissage);
                        splashActivity.putExtra("ISLOGIN",true);
                        startActivity(splashActivity);
                    }
                }
            });

            /**
             * Evenement de l'envoi des données
             */
            btnEnvoiDonnee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sending always goes through a confirmation dialog; the action key "envoibon"
                    // makes the OK button of confirmAction call EnvoyerDonnees.
                    String msg = getString(R.string.TXT_CONFIRM_ENVOI_BON);
                    confirmAction("Confirmation", msg, "envoibon");
                }
            });

            /**
             * Evenement pour parametrer l'application
             */
            btnParametres.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finish() is called before starting the settings screen, so this activity is
                    // not kept in the back stack behind it.
                    FonctionsActivity.this.finish();

                    Intent setParamActivity = new Intent(getApplicationContext(), UserSettingActivity.class);
                    startActivity(setParamActivity);
                }
            });

            /**
             * Evenement de retour
             */
            btnRetour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the settings button: this screen closes and ClientActivity
                    // opens, which matches what onBackPressed does.
                    FonctionsActivity.this.finish();
                    Intent clientActivity = new Intent(getApplicationContext(), ClientActivity.class);
                    startActivity(clientActivity);
                }
            });

            // Auto-send mode: EnvoyerDonnees runs without the dialog, and at its end opens
            // ClientActivity because the same extra is still set on the intent.
            if(getIntent().getBooleanExtra("IS_ENVOI_DONNEE", false))
                EnvoyerDonnees();

        } catch (Exception ex) {
            // Errors during setup are printed and swallowed, so the activity stays open whatever
            // failed.
            ex.printStackTrace();
        }
    }

    /**
     * Envoyer le bon au serveur
     */
    private void sendBonToServer(final Bon bon, final List<Apport> listApports, final List<Paiement> listPaiements,
                                 String prefIPEcodechetterie, String prefPortIPEcodechetterie, boolean isHttps) {

        // Posts one apport bon with its apports and paiements as three JSON form fields. The reply
        // body is read as the server-side key of the bon, which drives the flag, the signature
        // upload and the log entry.
        String bonString, listApportString, listPaiementString;

        // A new Gson instance serialises the bon and both lists before the request is built, so
        // the body reflects their state at this moment.
        Gson gson = new Gson() ;
        bonString = gson.toJson(bon);
        listApportString = gson.toJson(listApports);
        listPaiementString = gson.toJson(listPaiements);

        // The host is the IP with ":port" appended only when the port text is non-empty. For
        // example IP "srv" with port "8080" gives "srv:8080", and port "" gives "srv".
        // createURLWithPortAndIP then builds the base from isHttps and that host before the fixed
        // REST path is appended. Every sender in this class builds its base the same way.
        String url = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie + (!prefPortIPEcodechetterie.equals("") ? ":"+prefPortIPEcodechetterie : "")) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/save/bon/";

        Log.e("Ecodecheterie", "url = " + url) ;
        Log.e("Ecodecheterie", "bon="+bonString) ;
        Log.e("Ecodecheterie", "&listApport="+listApportString) ;
        Log.e("Ecodecheterie", "&listPaiement="+listPaiementString) ;

        // The signature row is looked up by the local bon id. The helper returns an empty
        // InfosImages instead of null when no row exists, so haveImage depends on clefImage being
        // present and non-zero rather than on the null test.
        InfosImages infosImages = getInfosImagesByClefBon(bon.getId());
        boolean haveImage = infosImages != null && infosImages.getClefImage() != null && infosImages.getClefImage() != 0;
        StringRequest req = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A reply such as " 1234 " is trimmed to 1234, which is above 0, so the
                        // bon is flagged IsToSend true and rewritten, and getBonApportAEnvoyer no
                        // longer selects it. A reply of "0" leaves the bon pending for the next
                        // send.
                        if(!response.equals("") && Integer.valueOf(response.trim()) > 0){
                            bon.setIsToSend(true);
                            bonDao.insertOrReplace(bon);

                            // The server key is stored in libellePathImage before the upload,
                            // because updateInfosImageBon passes that field to uploadImageBon as
                            // the bon key. The upload runs from inside this response callback,
                            // after the bon row is already flagged.
                            if(haveImage){
                                infosImages.setLibellePathImage(response.trim());
                                updateInfosImageBon(isHttps, prefIPEcodechetterie, prefPortIPEcodechetterie, infosImages, bon);
                            }
                            Log.e("Ecodecheterie", "bonId = " + bon.getId() + " && clefBon = " + response.trim()) ;
                            // Records the local bon id against the server key in the EcoMobile log
                            // with type 1; bas de quai entries use type 2.
                            Utils.updateLogEcoMobileBon(bon.getId(), Integer.valueOf(response.trim()), 1);
                        }
                    }
                }, new Response.ErrorListener() {
            // Errors are ignored, so a bon whose request fails keeps its flag unset and is
            // selected again on the next send.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Volley reads getParams when it builds the POST body and sends the map as
            // form-encoded fields. isWithSignature carries haveImage as "true" or "false".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("bon", bonString);
                params.put("isWithSignature", String.valueOf(haveImage));
                params.put("listApport", listApportString);
                params.put("listPaiement",listPaiementString);

                return params;
            }
        };

        // Five-second limit, passed with the request to the application queue helper; the
        // mouvement and list senders use 20000 ms.
        int socketTimeout = 5000;
        //ajouter la requete dans la file d'attente
        ECODechetterieApplication.getInstance().addToRequestQueue(req, socketTimeout);
    }

    /**
     * Envoie du bon composte au serveur
     */
    private void sendBonComposteToServer(final Bon bon, final List<Composte> listComposte,
                                         String prefIPEcodechetterie, String prefPortIPEcodechetterie, boolean isHttps) {
        // Same flow as sendBonToServer, with only the compost lines in the body. No signature
        // lookup and no EcoMobile log entry are made for these bons.
        String bonString, listComposteString;


        Gson gson = new Gson() ;

        bonString = gson.toJson(bon);
        listComposteString = gson.toJson(listComposte);

        String urlData = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie + (!prefPortIPEcodechetterie.equals("") ? ":"+prefPortIPEcodechetterie : "")) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/save/bon/composte/";

        Log.e("Ecodecheterie", "url = " + urlData) ;
        Log.e("Ecodecheterie", "bon="+bonString) ;
        Log.e("Ecodecheterie", "&listComposte="+listComposteString) ;

        StringRequest req = new StringRequest(Request.Method.POST, urlData,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Same success rule as the apport bons: a non-empty reply that parses to a
                        // positive integer flags the bon, and any other reply leaves it pending.
                        if(!response.equals("") && Integer.valueOf(response.trim()) > 0){
                            bon.setIsToSend(true);
                            bonDao.insertOrReplace(bon);

                            Log.e("Ecodecheterie", "bonId = " + bon.getId() + " && clefBon = " + response.trim()) ;
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("bon", bonString);
                params.put("listComposte", listComposteString);

                return params;
            }
        };

        int socketTimeout = 5000;
        //ajouter la requete dans la file d'attente
        ECODechetterieApplication.getInstance().addToRequestQueue(req, socketTimeout);
    }

    /**
     * Envoie du basDeQuai au serveur
     */
    private void sendBasDeQuaiToServer(final BasDeQuai basDeQuai, Bon bon, Article article, Client client, Unite unite,
                                       String prefIPEcodechetterie, String prefPortIPEcodechetterie, boolean isHttps) {

        // Bas de quai rows are sent by GET with every value in the URL path. The plate defaults to
        // "0" when it is null or blank, so that segment is never empty and the segment count stays
        // fixed.
        StringBuffer paramUrl = new StringBuffer() ;
        String imatriculation  = "0" ;
        if(basDeQuai.getImmatriculationBasQuai() != null && !basDeQuai.getImmatriculationBasQuai().trim().isEmpty())
            imatriculation = basDeQuai.getImmatriculationBasQuai().trim() ;

        // All values travel as path segments, so their number and order make up the request
        // format. The date is formatted yyyy-MM-dd. A missing article, transporteur, exutoire or
        // type de contenant is sent as 0. The libellé and the plate are URL-encoded because they
        // may contain spaces or slashes, a space as %20 since they are path segments.
        paramUrl.append(new SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH).format(bon.getDateCreationBon()))
                .append("/" + basDeQuai.getClefSite())
                .append("/" + client.getClefClient())
                .append("/" + unite.getClefUnite())
                .append("/" + (basDeQuai.getArticle() != null ? basDeQuai.getArticle().getClefArticle().intValue() : 0))
                .append("/" + basDeQuai.getQteBasQuai())
                .append("/" + (article != null ? Uri.encode(article.getLibelleArticle()) : 0))
                .append("/" + (article != null ? article.getTarifArticle() : 0))
                .append("/" + (basDeQuai.getTransporteur() != null ? basDeQuai.getTransporteur().getClefTransporteur() : 0))
                .append("/" + (basDeQuai.getExutoire() != null ? basDeQuai.getExutoire().getClefExutoire() : 0))
                .append("/" + (basDeQuai.getTypeContenant() != null ? basDeQuai.getTypeContenant().getClefTypeContenant().intValue() : 0))
                .append("/" + Uri.encode(imatriculation))
                .append("/" + bon.getHeure())
                .append("/" + bon.getClefGardien())
        ;

        String urlData = "" ;
        // The path segments are appended after the fixed save/bon_sortie/ endpoint, so the URL
        // itself carries the whole record and no body is sent.
        urlData = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie + (!prefPortIPEcodechetterie.equals("") ? ":"+prefPortIPEcodechetterie : "")) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/save/bon_sortie/"+paramUrl.toString();

        Log.e("URL BON SORTIE :: ", urlData + " Port : " + prefPortIPEcodechetterie.trim());

        StringRequest req = new StringRequest(Request.Method.GET, urlData.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The trimmed reply is parsed with Integer.parseInt, and only a positive
                        // key counts as success. The row is loaded again by its id, and that
                        // loaded entity is the one flagged and written back.
                        if(response != null && !response.trim().equals("")){
                            int clefBon = Integer.parseInt(response.trim());
                            if(clefBon > 0){
                                BasDeQuai basDeQuaiToSave = basQuaiDao.load(basDeQuai.getId());
                                basDeQuaiToSave.setIsTransfertServeur(true);
                                basQuaiDao.insertOrReplace(basDeQuaiToSave);

                                Log.e("Ecodecheterie", "bon basDeQuaiId = " + bon.getId() + " && clefBon = " + response.trim()) ;

                                // Records the bon id against the returned key with type 2, against
                                // type 1 for apport bons.
                                Utils.updateLogEcoMobileBon(bon.getId(), clefBon, 2);
                            }
                        }


                    }
                }, new Response.ErrorListener() {
            // A failed GET leaves IsTransfertServeur unset, so the row is selected again by
            // getListBasDeQuaiAEnvoyer on the next send.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        int socketTimeout = 5000;
        //ajouter la requete dans la file d'attente
        ECODechetterieApplication.getInstance().addToRequestQueue(req, socketTimeout);
    }

    /**
     * Envoie de l'incident au serveur
     */
    private void sendIncidentToServer(final Incident incident,
                                      final String prefIPEcodechetterie, final String prefPortIPEcodechetterie, final boolean isHttps) {
        // Posts one incident as flat form fields. Its image row is found through
        // Utils.getInfosImagesByClef with the incident flag true, keyed on the local incident id.
        String urlData = "" ;
        urlData = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie + (prefPortIPEcodechetterie.equals("") ? "" : ":"+prefPortIPEcodechetterie)) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/save/incident/";

        InfosImages infosImages = Utils.getInfosImagesByClef(incident.getId(), true);
        boolean haveImage = infosImages != null && infosImages.getClefImage() != null && infosImages.getClefImage() != 0;
        Log.e("Ecodecheterie", "URL INCIDENT :: " + urlData);
        Log.e("Ecodecheterie", "SEND INCIDENT haveImage :: " + haveImage);
        StringRequest req = new StringRequest(Request.Method.POST, urlData,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Ecodecheterie", "SEND INCIDENT response :: " + response);
                        // Success is any non-empty reply other than "0", a looser test than the
                        // positive check used for bons. The stored incident is reloaded, flagged
                        // and rewritten.
                        if(!response.equals("") && !response.trim().equals("0")){
                            Incident incidentToSave = incidentDao.load(incident.getId());
                            incidentToSave.setIsTransfertServeur(true);
                            incidentDao.insertOrReplace(incidentToSave);

                            if(haveImage){
                                // Images are uploaded only after the server has stored the
                                // incident, and the trimmed reply is parsed and used as the server
                                // key for the upload.
                                updateInfosImage(isHttps, prefIPEcodechetterie, prefPortIPEcodechetterie, true, infosImages, Integer.valueOf(response.trim()));
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The date is formatted as yyyy-MM-dd and the time is sent as the stored string.
                // Every value goes through String.valueOf or SimpleDateFormat, so the form carries
                // plain text only.
                params.put("clefTypeIncident", String.valueOf(incident.getClefTypeIncident()));
                params.put("strDate", new SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH).format(incident.getDate()));
                params.put("strHeure", incident.getHeure());
                params.put("commentaire", incident.getLibelleComm());
                params.put("clefUser", String.valueOf(incident.getClefUser()));
                params.put("clefSite", String.valueOf(incident.getClefSite()));
                // haveImage is sent as "true" or "false", matching whether updateInfosImage will
                // be called after a successful reply.
                params.put("haveImage", String.valueOf(haveImage));
                return params;
            }
        };

        int socketTimeout = 5000;
        //ajouter la requete dans la file d'attente
        ECODechetterieApplication.getInstance().addToRequestQueue(req, socketTimeout);
    }

    /**
     * Envoie du mouvement au serveur
     */
    private void sendMouvementToServer(Mouvement mouvement, final String prefIPEcodechetterie, final String prefPortIPEcodechetterie, final boolean isHttps) {
        // Posts one mouvement with its lines as one JSON array. The lines are read and serialised
        // before the request is queued, so later edits to them do not change this body.
        final String urlDataMouvement = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie + (!prefPortIPEcodechetterie.equals("") ? ":"+prefPortIPEcodechetterie : "")) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/save/mouvement/";

        Log.e("Ecodecheterie", "urlData sendMouvementToServer = " + urlDataMouvement) ;

        //Recuperer la liste des lignes de mouvement
        final String jsonLigneMouvementString = new Gson().toJson(getListLigneMouvementAEnvoyer(mouvement.getId()));
        StringRequest req = new StringRequest(Request.Method.POST, urlDataMouvement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The trimmed reply is parsed, and a positive value flags the stored
                        // mouvement. A reply of 0 or below leaves it pending.
                        if(Integer.parseInt(response.trim()) > 0){
                            Mouvement mouvementToSave = mouvementDao.load(mouvement.getId());
                            mouvementToSave.setIsTransfertServeur(true);
                            mouvementDao.insertOrReplace(mouvementToSave);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // clefSite and clefGardien are taken from the mouvement itself, while the fiche
                // and list senders use the inherited session values.
                params.put("clefSite", String.valueOf(mouvement.getClefSite()));
                params.put("clefGardien", String.valueOf(mouvement.getClefGardien()));
                params.put("ligneMouvement",jsonLigneMouvementString);
                return params;
            }
        };

        // Twenty seconds, four times the bon timeout, for a body that can hold many lines.
        int socketTimeout = 20000;
        //ajouter la requete dans la file d'attente
        ECODechetterieApplication.getInstance().addToRequestQueue(req, socketTimeout);
    }



    /**
     * Parcours la liste des bons et les envoie un à un vers le serveur
     */
    private void updateAllBonToServer(String prefIPEcodechetterie, String prefPortIPEcodechetterie, boolean isHttps) {

        // Each bon becomes its own request, queued in a loop without waiting for replies, so
        // replies may arrive in any order. The apport and paiement lists come untyped from Utils
        // and go to Gson as they are.
        List<Bon> bonList = getBonApportAEnvoyer();

        if (bonList != null && !bonList.isEmpty()) {
            for (Bon bon : bonList) {
                List listApport = Utils.getListApportByClefBon(bon.getId()) ;
                List listPaiement = Utils.getListPaiementByClefBon(bon.getId()) ;

                sendBonToServer(bon, listApport, listPaiement, prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);
            }
        }
    }

    /**
     * Parcours la liste des bons composte et les envoie un à un vers le serveur
     */
    private void updateAllBonComposteToServer(String prefIPEcodechetterie, String prefPortIPEcodechetterie, boolean isHttps) {
        // Same loop for compost bons: each bon is paired with its compost lines from Utils and
        // sent separately.
        List<Bon> bonList = getBonComposteAEnvoyer();
        if (bonList != null && !bonList.isEmpty()) {
            for (Bon bon : bonList) {
                List listComposte = Utils.getListComposteByClefBon(bon.getId());
                sendBonComposteToServer(bon, listComposte, prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);
            }
        }
    }

    /**
     * Parcours la liste des basDeQuais et les envoie un par un au serveur
     */
    private void updateAllBasDeQuaiToServer(String prefIPEcodechetterie, String prefPortIPEcodechetterie, boolean isHttps) {
        // The list is read again here even though EnvoyerDonnees has already tested it, so rows
        // flagged in between are not sent twice.
        List<BasDeQuai> basDeQuaiList = getListBasDeQuaiAEnvoyer();
        if (basDeQuaiList != null && !basDeQuaiList.isEmpty()) {
            Log.e("Size List", ""+basDeQuaiList.size()) ;
            for (BasDeQuai basDeQuai : basDeQuaiList) {
                // Each bas de quai here needs a bon, and the bon needs a client key. The unit
                // comes from the article loaded by its key; without an article both go out as 0.
                Article article = basDeQuai.getArticle() != null ? getArticleByClefArticle(basDeQuai.getArticle().getClefArticle()) : null;
                Unite unite = getUniteByClef(article != null ? article.getClefUnite() : 0);
                // The bon is loaded by the clefBon stored on the bas de quai, and its client key
                // selects the client sent in the path. getClientByClefClients falls back to a new
                // empty Client when no row matches, so a missing client does not stop the loop.
                Bon bon = bonDao.load(basDeQuai.getClefBon());
                sendBasDeQuaiToServer(basDeQuai, bon, article, getClientByClefClients(bon.getClefClient()), unite, prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);
            }
        }
    }

    /**
     * Parcours la liste des incidents et les envoie un par un au serveur
     */
    private void updateAllIncidentToServer(String prefIPEcodechetterie, String prefPortIPEcodechetterie, boolean isHttps) {
        // Every incident not yet flagged is sent in its own request, whatever its date.
        List<Incident> incidentList = getIncidentAEnvoyer();
        if (incidentList != null && !incidentList.isEmpty()) {
            Log.e("Size List", ""+incidentList.size()) ;
            for (Incident incident : incidentList) {
                sendIncidentToServer(incident, prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);
            }
        }
    }

    /**
     * Parcours la liste des fiches d'ouverture et les envoie une par une au serveur
     */
    private void updateAllFicheOuvertureToServer(String prefIPEcodechetterie, String prefPortIPEcodechetterie, boolean isHttps) {
        // Utils.deleteAncienFiche runs before the query, so fiches it removes are never serialised
        // or sent. The whole batch is inside one try, so an exception stops the remaining fiches
        // but the ones already posted to the handler still go out.
        try{
            Utils.deleteAncienFiche();
            String url = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie + (prefPortIPEcodechetterie.equals("") ? "" : ":"+prefPortIPEcodechetterie)) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/save/fiche_ouverture/";

            Gson gson = new Gson() ;

            //Envoyer toutes les fiches d'ouvertures de la journée
            List<FicheOuverture> ficheOuvertureList = getFicheOuvertureAEnvoyer();

            Log.e("Ecodecheterie", "URL FICHE OUVERTURE = " + url) ;

            // indexFicheOuvertureList finds the last fiche, countRequest counts the fiches with at
            // least one image seen so far, and sizeImage is 1 or 0 for the current fiche and
            // selects its timeout.
            int indexFicheOuvertureList = 0, sizeImage = 0;
            List<ImageToSend> imageToSendList;
            int sizeWithImage = 50000, sizeWithoutImage = 10000;
            int countRequest = 0 ;
            // Every request goes through this main-looper handler with postDelayed. All but the
            // last fiche use a delay of 0, so they reach the Volley queue on the next pass of the
            // main loop, in list order.
            Handler principal = new Handler(Looper.getMainLooper());
            for(FicheOuverture ficheOuverture : ficheOuvertureList){
                // The last flag is computed before the index is incremented. For example, with 3
                // fiches the third one sees index 2 == 3 - 1.
                final boolean isLastFicheOuverture = indexFicheOuvertureList == ficheOuvertureList.size() - 1;
                indexFicheOuvertureList ++;
                //Recuperer la liste des images
                imageToSendList = Utils.getListImageToSend(storagePath, ficheOuverture.getClefElementFicheOuverture().intValue(), false);

                Log.e("Ecodecheterie", "ficheOuverture.getClefElementFicheOuverture() = " + ficheOuverture.getClefElementFicheOuverture() + " && imageToSendList = " + imageToSendList.toString()) ;


                final String nomImage = imageToSendList.isEmpty() ? "" : imageToSendList.get(0).getNomImage();
                final String base64 = imageToSendList.isEmpty() ? "" : imageToSendList.get(0).getBase64();

                // The fiche is serialised inside the loop, before any delay, so the JSON reflects
                // its state when the batch started.
                final String ficheOuvertureString = gson.toJson(ficheOuverture);
                sizeImage = imageToSendList.isEmpty() ? 0 : 1;
                if(!imageToSendList.isEmpty()){
                    countRequest ++ ;
                }
                //Attente avant l'envoi de la derniere fiche, selon le nombre de fiches avec image
                int waitTime = 0;
                if(isLastFicheOuverture){
                        // With at least one fiche carrying an image, the pause is 3000 ms per such
                        // fiche; otherwise it is 500 ms per fiche in the list. For example, 5
                        // fiches of which 2 have an image wait 6000 ms, and 5 fiches without image
                        // wait 2500 ms. countRequest already counts the last fiche when it has an
                        // image, because it is incremented above this check. The last request is
                        // queued after the pause from the main looper, so the screen is not
                        // blocked, while the earlier requests are already queued.
                        waitTime = countRequest > 0 ? (countRequest * 3000)  : ficheOuvertureList.size() * 500 ;
                }


                final StringRequest req = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try{
                                    // Any non-empty reply other than "0" flags the fiche as sent.
                                    // Its image row is then looked up by the same element key, and
                                    // if that row has a non-zero key it is flagged and its files
                                    // are deleted from storagePath, since the picture already went
                                    // out in the base64 field.
                                    if(!response.equals("") && !response.trim().equals("0")){
                                    ficheOuverture.setIsTransfertServeur(true);
                                    ficheOuvertureDao.insertOrReplace(ficheOuverture);

                                    //mise a jour de l'image
                                    InfosImages infosImages = Utils.getInfosImagesByClef(ficheOuverture.getClefElementFicheOuverture().intValue(), false);
                                    boolean haveImage = infosImages != null && infosImages.getClefImage() != null && infosImages.getClefImage() != 0;

                                    Log.e("Ecodecheterie", "getListImageToSend - haveImage = "+haveImage);
                                    //supprimer les images
                                    if(haveImage){
                                        infosImages.setIsTransfertServeur(true);
                                        infosImagesDao.insertOrReplace(infosImages);

                                        //suppression des fichiers dans le repertoire
                                        ArrayList<String> pathList = Utils.getListImages(storagePath, infosImages.getClefImage(), false);
                                        File file;
                                        for(String path : pathList){
                                            file = new File(path);
                                            if(file.exists())
                                                file.delete();
                                        }
                                    }
                                }
                                }catch (Exception e){
                                    // Any exception in the callback is caught here, so a failed
                                    // cleanup does not reach Volley's delivery thread.
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
                {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        // clefUser and clefSite come from the inherited session fields, not from
                        // the fiche. isLastFicheOuverture is "true" only for the final fiche of
                        // the list.
                        params.put("clefUser",String.valueOf(clefGardien));
                        params.put("clefSite",String.valueOf(clefSite));
                        params.put("nomImage", nomImage);
                        params.put("base64", base64);
                        params.put("ficheOuverture", ficheOuvertureString);
                        params.put("isLastFicheOuverture", String.valueOf(isLastFicheOuverture));
                        return params;
                    }
                };

                // 50000 ms with an image, 10000 ms without, plus 50000 ms more for the last fiche.
                // For example, a last fiche with an image gets 100000 ms, and a middle fiche
                // without one gets 10000 ms.
                final int socketTimeout = (sizeImage > 0 ? sizeWithImage : sizeWithoutImage) + (isLastFicheOuverture ? sizeWithImage : 0);
                //ajouter la requete dans la file d'attente
                principal.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // socketTimeout and req are final locals, so the Runnable captures the
                        // values computed for this iteration and not those of later fiches.
                        ECODechetterieApplication.getInstance().addToRequestQueue(req, socketTimeout);
                    }
                }, waitTime);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Parcours la liste des mouvements et les envoie un par un au serveur
     */
    private void updateAllMouvementToServer(String prefIPEcodechetterie, String prefPortIPEcodechetterie, boolean isHttps) {
        // Each pending mouvement is posted separately with a 20 s timeout and its own lines.
        List<Mouvement> mouvementList = getMouvementAEnvoyer();
        if (mouvementList != null && !mouvementList.isEmpty()) {
            Log.e("Size List Mouvement : ", ""+mouvementList.size()) ;
            for (Mouvement mouvement : mouvementList) {
                sendMouvementToServer(mouvement, prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);
            }
        }
    }

    /**
     * Recuperation de la liste des bons apports à envoyer
     */
    private List<Bon> getBonApportAEnvoyer(){

        // Returns null, not an empty list, when no row matches, which is why every caller tests
        // both. Rows kept are those not yet flagged IsToSend, with a non-zero creation timestamp
        // and of type 0. Each one is loaded through bonDao.load, using the first column as its
        // primary key.
        List<Bon> bonList = null ;
        Bon bon = null ;

        //type des bons a envoyer au serveur (Bon Apport)
        int BON_TYPE = 0 ;

        // The WHERE text is built only from column names and an int constant, so no selection
        // arguments are passed to db.query.
        String where = BonDao.Properties.IsToSend.columnName + "<> 1 AND " +
                        BonDao.Properties.TimestampsCreationBon.columnName + "<> 0 AND " +
                        BonDao.Properties.TypeBon.columnName + " = "+BON_TYPE+" ";

        Cursor cursor = db.query(bonDao.getTablename(), bonDao.getAllColumns(), where, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            bonList = new ArrayList<>();
            do {
                bon = bonDao.load(cursor.getLong(0));
                bonList.add(bon);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return bonList;
    }

    /**
     * Recuperation de la liste des bons composte à envoyer
     */
    private List<Bon> getBonComposteAEnvoyer(){

        // Same selection as getBonApportAEnvoyer with type 2, so apport and compost bons never
        // overlap between the two senders.
        List<Bon> bonList = null ;
        Bon bon = null ;

        //type des bons a envoyer au serveur (Bon Composte)
        int BON_TYPE_COMPOSTE = 2 ;

        String where = BonDao.Properties.IsToSend.columnName + "<> 1 AND " +
                BonDao.Properties.TimestampsCreationBon.columnName + "<> 0 AND " +
                BonDao.Properties.TypeBon.columnName + " = "+BON_TYPE_COMPOSTE+" ";

        Cursor cursor = db.query(bonDao.getTablename(), bonDao.getAllColumns(), where, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            bonList = new ArrayList<>();
            do {
                bon = bonDao.load(cursor.getLong(0));
                bonList.add(bon);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return bonList;
    }


    /**
     * Recuperation de la liste des incidents a envoyer
     */
    private List<Incident> getIncidentAEnvoyer(){

        // Same contract as the bon queries: null when nothing is pending, otherwise every incident
        // whose IsTransfertServeur is not 1, each loaded through the DAO by its first column.
        List<Incident> incidentList = null ;
        Incident incident = null ;

        String where = IncidentDao.Properties.IsTransfertServeur.columnName + "<> 1";

        Cursor cursor = db.query(incidentDao.getTablename(), incidentDao.getAllColumns(), where, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            incidentList = new ArrayList<>();
            do {
                incident = incidentDao.load(cursor.getLong(0));
                incidentList.add(incident);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return incidentList;
    }

    /**
     * Recuperation de la liste des fiches d'ouverture du jour a envoyer
     */
    private List<FicheOuverture> getFicheOuvertureAEnvoyer(){

        List<FicheOuverture> ficheOuvertureList = null ;
        FicheOuverture ficheOuverture = null ;

        // Today's date is taken from the device clock in yyyy-MM-dd form. It is compared as a
        // quoted string, so DateString must be stored in exactly that form to match, and fiches
        // from earlier days are not picked by this query.
        String dateJour = new SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH).format(new Date());

        String where = FicheOuvertureDao.Properties.IsTransfertServeur.columnName + "<> 1 AND +" +
                FicheOuvertureDao.Properties.DateString.columnName + " = " +
                        "'" + dateJour + "'";

        Cursor cursor = db.query(ficheOuvertureDao.getTablename(), ficheOuvertureDao.getAllColumns(), where, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            ficheOuvertureList = new ArrayList<>();
            do {
                ficheOuverture = ficheOuvertureDao.load(cursor.getLong(0));
                ficheOuvertureList.add(ficheOuverture);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return ficheOuvertureList;
    }

    /**
     * Recuperer la liste des bas de quai qui ne sont pas encore envoyés au serveur
     */
    private List<BasDeQuai> getListBasDeQuaiAEnvoyer(){

        List<BasDeQuai> basDeQuaiList = null ;
        BasDeQuai basDeQuai = null ;

        // Every bas de quai whose IsTransfertServeur is not 1, with no date filter. The result is
        // null when there are none.
        String where = BasDeQuaiDao.Properties.IsTransfertServeur.columnName + "<> 1";

        Cursor cursor = db.query(basQuaiDao.getTablename(), basQuaiDao.getAllColumns(), where, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            basDeQuaiList = new ArrayList<>();
            do {
                basDeQuai = basQuaiDao.load(cursor.getLong(0));
                basDeQuaiList.add(basDeQuai);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return basDeQuaiList;
    }

    /**
     * Recuperation de la liste des mouvements qui ne sont pas encore envoyés
     */
    private List<Mouvement> getMouvementAEnvoyer(){

        List<Mouvement> mouvementList = null ;
        Mouvement mouvement = null ;

        // Every mouvement whose IsTransfertServeur is not 1; null when there are none, as with the
        // other selection helpers.
        String where = MouvementDao.Properties.IsTransfertServeur.columnName + "<> 1";

        Cursor cursor = db.query(mouvementDao.getTablename(), mouvementDao.getAllColumns(), where, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            mouvementList = new ArrayList<>();
            do {
                mouvement = mouvementDao.load(cursor.getLong(0));
                mouvementList.add(mouvement);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return mouvementList;
    }

    /**
     * Recuperer la liste des lignes d'un mouvement a envoyer au serveur
     */
    private List<LigneMouvement> getListLigneMouvementAEnvoyer(long clefMouvement){

        List<LigneMouvement> ligneMouvementList = null ;
        LigneMouvement ligneMouvement = null ;
        // The lines are matched on the ClefMouvemet column equal to the mouvement's local id. The
        // list is null when a mouvement has no lines.
        String where = LigneMouvementDao.Properties.ClefMouvemet.columnName + " = " + clefMouvement;

        Cursor cursor = db.query(mLigneMouvementDao.getTablename(), mLigneMouvementDao.getAllColumns(), where, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            ligneMouvementList = new ArrayList<>();
            do {
                ligneMouvement = mLigneMouvementDao.load(cursor.getLong(0));
                ligneMouvementList.add(ligneMouvement);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return ligneMouvementList;
    }

    /**
     * Recuperation d'une unite par sa clef
     */
    private Unite getUniteByClef(long clefUnite) {
        // Never returns null: a fresh Unite is kept when no row has this key, so callers can read
        // it without a check. When several rows share the key, the first one returned by the
        // cursor wins.
        Unite unite = new Unite();

        String where = UniteDao.Properties.ClefUnite.columnName + "=" + clefUnite;

        Cursor cursor = db.query(uniteDao.getTablename(), uniteDao.getAllColumns(), where, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            unite = uniteDao.load(cursor.getLong(0));
        }

        cursor.close();

        return unite;
    }

    /**
     * Recuperer un client par sa clef
     */
    private Client getClientByClefClients(long clefClient){
        // Same fallback as getUniteByClef: a new empty Client when the key is absent, otherwise
        // the first matching row loaded through the DAO.
        Client client = new Client();

        String where = ClientDao.Properties.ClefClient.columnName + "=" + clefClient;

        Cursor cursor = db.query(clientsDao.getTablename(), clientsDao.getAllColumns(), where, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            client = clientsDao.load(cursor.getLong(0));
        }

        cursor.close();

        return client;
    }

    /**
     * Finds the image row whose clefImage equals the given local bon id and whose clefType is 9.
     * When there is none it returns a new empty InfosImages, so callers must test clefImage rather
     * than null.
     */
    private InfosImages getInfosImagesByClefBon(long clef){
        InfosImages infosImages = new InfosImages();


        int TYPE = 9 ;
        String where = InfosImagesDao.Properties.ClefImage.columnName + "=" + clef;
        where += " AND " + InfosImagesDao.Properties.ClefType.columnName + "= "+TYPE;
        Cursor cursor = db.query(infosImagesDao.getTablename(), infosImagesDao.getAllColumns(), where, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            infosImages = infosImagesDao.load(cursor.getLong(0));
        }

        cursor.close();
        return infosImages;
    }

    /**
     * Gathers the incident or fiche image paths for the row's clefImage, keeps those with a
     * non-blank file name, and uploads them with clefElement as the server key. res is only
     * logged, so the row is flagged as transferred once the call returns without an exception,
     * whatever res holds.
     */
    private void updateInfosImage(boolean isHttps, String prefIPEcodechetterie, String prefPortIPEcodechetterie,
                                  boolean isIncident, InfosImages infosImages, int clefElement){
        UploadUtil uploadUtil = new UploadUtil();
        try {
            Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - Recup images" + infosImages.getClefImage()) ;
            ArrayList<String> listImages = Utils.getListImages(storagePath, infosImages.getClefImage(), isIncident);
            ArrayList<String> listImagesCopy = new ArrayList<>();
            String[] tab ;
            String imageName ;
            for(String imagePath : listImages){
                // The file name is the text after the last "/". String.split drops trailing empty
                // parts, so "dir/img.jpg" gives "img.jpg".
                tab = imagePath.split("/");
                imageName = tab[tab.length-1] ;
                Log.e("Images", imageName) ;
                if(imageName == null || imageName.trim().isEmpty()){
                    continue;
                }
                listImagesCopy.add(imagePath);
            }

            Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - Upload photos") ;
            String res = "-1";
            // The upload is skipped when no usable path remains; res then keeps "-1" and the row
            // is still flagged below.
            if(!listImagesCopy.isEmpty()){
                Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - Upload photos ++") ;
                res = uploadUtil.uploadImage(listImagesCopy, SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie + (prefPortIPEcodechetterie.equals("") ? "" : ":"+prefPortIPEcodechetterie)) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/send/image/", clefElement+"", isIncident);
            }

            Log.e("Ecodecheterie", "res upload photo = " + res) ;

            Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - MAJ SQLlite") ;
            infosImages.setIsTransfertServeur(true);
            infosImagesDao.insertOrReplace(infosImages);

            Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - Fin") ;

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uploads the signature files of a bon found under storagePath/BON/<bon id>/. It sends
     * libellePathImage, which sendBonToServer set to the server key, together with the inherited
     * clefSite, then flags the image row and deletes the whole folder.
     */
    private void updateInfosImageBon(boolean isHttps, String prefIPEcodechetterie,
                                     String prefPortIPEcodechetterie, InfosImages infosImages, Bon bon){

        Log.e("Ecodecheterie", "LoadingTask.updateInfosImageBon - Recup images" + infosImages.getClefImage()) ;
        UploadUtil uploadUtil = new UploadUtil();
        try {
            Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - Recup images" + infosImages.getClefImage()) ;
            // clefImage is passed as the folder key. It equals the local bon id because
            // getInfosImagesByClefBon selected the row by that value, so the folder read here is
            // the same one deleted below.
            ArrayList<String> listImages = getListImagesBon(infosImages.getClefImage());
            ArrayList<String> listImagesCopy = new ArrayList<>();
            String[] tab ;
            String imageName ;
            for(String imagePath : listImages){
                tab = imagePath.split("/");
                imageName = tab[tab.length-1] ;
                Log.e("Images", imageName) ;
                if(imageName == null || imageName.trim().isEmpty()){
                    continue;
                }
                listImagesCopy.add(imagePath);
            }

            Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - Upload photos") ;
            if(!listImagesCopy.isEmpty()){
                Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - Upload photos ++") ;
                uploadUtil.uploadImageBon(listImagesCopy, SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie + (prefPortIPEcodechetterie.equals("") ? "" : ":"+prefPortIPEcodechetterie)) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/send/signature/", infosImages.getLibellePathImage()+"", clefSite);
            }

            Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - MAJ SQLlite") ;

            infosImages.setIsTransfertServeur(true);
            infosImagesDao.insertOrReplace(infosImages);

            Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - Suppression photos") ;

            //suppression des fichiers dans le repertoire
            String pathImages = storagePath + "/BON/"+bon.getId()+"/";
            // The folder is removed once the upload call has returned, even if it uploaded
            // nothing, so the signature files are not kept on the device afterwards.
            File pathImagesOld = new File(pathImages);
            SessionUserUtils.deleteDir(pathImagesOld);
            Log.e("Ecodecheterie", "pathImages = " + pathImages) ;


            Log.e("Ecodecheterie", "LoadingTask.updateInfosImage - Fin") ;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Lists every file in storagePath/BON/<clefBon>/ without filtering, or returns an empty list
     * when the folder does not exist. pathImages already ends with "/", so key 7 and file sig.png
     * give ".../BON/7//sig.png", which the file system accepts.
     */
    private ArrayList<String> getListImagesBon(long clefBon){
        ArrayList<String> listImages= new ArrayList<>();

        String pathImages = storagePath + "/BON/"+clefBon+"/";
        Log.e("pathImages :::", pathImages) ;
        File pathImagesOld = new File(pathImages);
        if(pathImagesOld.exists()) {
            for (File file1 : pathImagesOld.listFiles()) {

                Log.e("List Images :::", file1.getName());
                listImages.add(pathImages+"/"+file1.getName());
            }
        }

        return listImages;
    }

    /**
     * Confirmer l'action demandée (envoi des bons ou quitter)
     */
    private void confirmAction(String titre, String msg, final String typeAction){
        // Two action keys are handled, compared after trimming. "quitter" finishes the activity
        // and moves the task to the background, and "envoibon" runs EnvoyerDonnees. Any other key
        // just closes the dialog on OK.
        CustomFontPopupDialog.Builder builder = new CustomFontPopupDialog.Builder(FonctionsActivity.this);
        builder.setTitle(titre).setMessage(msg).setPositiveButton(getString(R.string.txt_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

                if(typeAction.trim().equals("quitter")){

                    FonctionsActivity.this.finish();
                    moveTaskToBack(true);

                }else if(typeAction.trim().equals("envoibon")){
                    //Envoi des données
                    EnvoyerDonnees();
                }
            }
        }).setNegativeButton(getString(R.string.txt_annuler), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomFontPopupDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Back does not return to the previous screen: like btnRetour, it finishes this activity and
     * opens ClientActivity.
     */
    @Override
    public void onBackPressed() {
        this.finish();
        Intent intent = new Intent(getApplicationContext(), ClientActivity.class)  ;
        startActivity(intent);
    }

    /**
     * Queues every kind of pending data in a fixed order. The requests are asynchronous, so this
     * order only sets when they enter the queue, not when they complete. The toast and the move to
     * ClientActivity happen right after queuing, before any reply has arrived, and any exception
     * stops the remaining steps silently.
     */
    private void EnvoyerDonnees(){
        try{
            //recuperation de la liste des bons à envoyer
            if(getBonApportAEnvoyer() != null && !getBonApportAEnvoyer().isEmpty())
                updateAllBonToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);

            //recuperation de la liste des bons compostes à envoyer
            if(getBonComposteAEnvoyer() != null && !getBonComposteAEnvoyer().isEmpty())
                updateAllBonComposteToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);

            //recuperation de la liste des basDeQuai à envoyer
            if(getListBasDeQuaiAEnvoyer() != null && !getListBasDeQuaiAEnvoyer().isEmpty())
                updateAllBasDeQuaiToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);

            //recuperation de la liste des incidents à envoyer
            if(getIncidentAEnvoyer() != null && !getIncidentAEnvoyer().isEmpty())
                updateAllIncidentToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);

            // The fiches come after bons, bas de quai and incidents. Their own delayed posting
            // holds back only the last fiche, not the senders that follow.
            if(getFicheOuvertureAEnvoyer() != null && !getFicheOuvertureAEnvoyer().isEmpty())
                updateAllFicheOuvertureToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);

            if(getMouvementAEnvoyer() != null && !getMouvementAEnvoyer().isEmpty())
                updateAllMouvementToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);


            // Pending EcoMobile log rows, including those recorded by the bon and bas de quai
            // listeners, are sent in one call through Utils.
            List<LogEcoMobile> logEcoMobileList = Utils.getListLogAEnvoyer();
            Log.e("Ecodecheterie", "logEcoMobileList = " + logEcoMobileList.toString()) ;
            if(logEcoMobileList != null && !logEcoMobileList.isEmpty()){
                Utils.updateAllLogToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps, logEcoMobileList);
            }

            // Each list getter is called with true. The sender calls it again and serialises that
            // second result, so it sends the rows pending at that moment.
            if(Utils.getListTauxRemplissage(true) != null && !Utils.getListTauxRemplissage(true).isEmpty())
                sendTauxToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);

            if(Utils.getListVisiteur(true) != null && !Utils.getListVisiteur(true).isEmpty())
                sendFrequentationToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);

            if(Utils.getListDecheterie(true) != null && !Utils.getListDecheterie(true).isEmpty())
                sendDecheterieToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);

            if(Utils.getListEnrolement(true) != null && !Utils.getListEnrolement(true).isEmpty())
                sendChantierEnrolementToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);

            if(Utils.getListBadgeChantierSupp(true) != null && !Utils.getListBadgeChantierSupp(true).isEmpty())
                sendBadgeDecheterieToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);


            // Utils.deleteAllLogSend runs in the same pass, right after the sends are queued,
            // without waiting for their replies.
            Utils.deleteAllLogSend();

            // The full log file is sent only when the logComplet parameter is on. Its own try
            // keeps a failure there from skipping the toast and the navigation below.
            if(Utils.getParam("logComplet")){
                try{
                    Utils.sendLogFileToTomcatLog(this, prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            Toast.makeText(this, getString(R.string.TXT_MSG_ENVOI_DONNES), Toast.LENGTH_SHORT).show();

            // Reached only when nothing above threw. In auto-send mode ClientActivity is opened
            // without finishing this activity.
            boolean isEnvoiDonnees = getIntent().getBooleanExtra("IS_ENVOI_DONNEE", false);
            if(isEnvoiDonnees){
                Log.e("Ecodecheterie", "isEnvoiDonne = " + isEnvoiDonnees) ;
                Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
                startActivity(intent);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * envoi des taux de remplissage au serveur
     */
    public void sendTauxToServer(String prefIPEcodechetterie, String prefPortIPEcodechetterie, boolean isHttps){
        // Posts every pending taux de remplissage in one request. On any reply other than exactly
        // "0", every object of the list read here is flagged and written back, so rows created
        // after this read stay pending. The reply is compared without trimming.
        String urlData = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie + (!prefPortIPEcodechetterie.equals("") ? ":"+prefPortIPEcodechetterie : "")) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/save/taux/remplissage/";

        Log.e("Ecodecheterie", "url send taux remplissage = " + urlData) ;

        Gson gson = new Gson() ;
        final List<TauxRemplissage> listTauxRemplissage = Utils.getListTauxRemplissage(true);
        final String jsonListTaux = gson.toJson(listTauxRemplissage);

        Log.e("Ecodecheterie", "jsonListTaux = " + jsonListTaux) ;
        StringRequest req = new StringRequest(Request.Method.POST, urlData,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response != null && !response.equals("0")){
                            for(int i = 0; i < listTauxRemplissage.size(); i++){
                                TauxRemplissage tauxRemplissage = listTauxRemplissage.get(i);
                                tauxRemplissage.setIsTransfertServeur(true);

                                // Each object is written back through the application's DAO
                                // session; no TauxRemplissage DAO field exists in this class.
                                ECODechetterieApplication.getInstance().getDaoSession().getTauxRemplissageDao().insertOrReplace(tauxRemplissage);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // clefSite and clefGardien are the inherited session values, sent as text next to
                // the JSON list.
                params.put("clefSite", String.valueOf(clefSite));
                params.put("clefGardien", String.valueOf(clefGardien));
                params.put("listTaux", jsonListTaux);

                return params;
            }
        };

        int socketTimeout = 20000;
        //ajouter la requete dans la file d'attente
        ECODechetterieApplication.getInstance().addToRequestQueue(req, socketTimeout);
    }

    /**
     * envoi des frequentations au serveur
     */
    public void sendFrequentationToServer(String prefIPEcodechetterie, String prefPortIPEcodechetterie, boolean isHttps){
        // Same contract as sendTauxToServer for visitor rows: one POST with the whole pending
        // list, then every listed visitor flagged on any reply other than "0".
        String urlData = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie + (!prefPortIPEcodechetterie.equals("") ? ":"+prefPortIPEcodechetterie : "")) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/save/frequentation/";

        Log.e("Ecodecheterie", "url send frequentation = " + urlData) ;


        Gson gson = new Gson() ;
        final List<Visiteur> listVisiteur = Utils.getListVisiteur(true);
        final String jsonListVisiteur = gson.toJson(listVisiteur);

        Log.e("Ecodecheterie", "jsonListVisiteur = " + jsonListVisiteur) ;
        StringRequest req = new StringRequest(Request.Method.POST, urlData,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response != null && !response.equals("0")){
                            for(int i = 0; i < listVisiteur.size(); i++){
                                Visiteur visiteur = listVisiteur.get(i);
                                visiteur.setIsTransfertServeur(true);


                                // Written back through the application's DAO session rather than
                                // through the mVisiteurDao field set in onCreate; both come from a
                                // DaoSession.
                                ECODechetterieApplication.getInstance().getDaoSession().getVisiteurDao().insertOrReplace(visiteur);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("clefSite", String.valueOf(clefSite));
                params.put("clefGardien", String.valueOf(clefGardien));
                params.put("listVisiteur", jsonListVisiteur);
                return params;
            }
        };

        int socketTimeout = 20000;
        //ajouter la requete dans la file d'attente
        ECODechetterieApplication.getInstance().addToRequestQueue(req, socketTimeout);
    }

    /**
     * envoi des decheteries au serveur
     */
    public void sendDecheterieToServer(String prefIpEcodechetterie, String prefPortEcodechetterie, boolean isHttps){
        // Same one-request list contract for déchèterie rows, posted to the send/decheterie/
        // endpoint with the site and gardien keys.
        String urlData = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIpEcodechetterie + (!prefPortEcodechetterie.equals("") ? ":"+prefPortEcodechetterie : "")) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/send/decheterie/";

        Log.e("Ecodecheterie", "url sendDecheterieToServer = " + urlData) ;


        Gson gson = new Gson() ;
        final List<Decheterie> listDecheterie = Utils.getListDecheterie(true);
        final String jsonListDecheterie = gson.toJson(listDecheterie);

        Log.e("Ecodecheterie", "jsonListDecheterie = " + jsonListDecheterie) ;
        StringRequest req = new StringRequest(Request.Method.POST, urlData,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response != null && !response.equals("0")){
                            for(int i = 0; i < listDecheterie.size(); i++){
                                Decheterie decheterie = listDecheterie.get(i);
                                decheterie.setIsTransfertServeur(true);


                                // Every déchèterie in the list captured at call time is flagged,
                                // whether or not the server stored each one.
                                ECODechetterieApplication.getInstance().getDaoSession().getDecheterieDao().insertOrReplace(decheterie);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("clefSite", String.valueOf(clefSite));
                params.put("clefGardien", String.valueOf(clefGardien));
                params.put("listDecheterie", jsonListDecheterie);
                return params;
            }
        };

        int socketTimeout = 20000;
        //ajouter la requete dans la file d'attente
        ECODechetterieApplication.getInstance().addToRequestQueue(req, socketTimeout);
    }

    /**
     * envoi des enrolements au serveur
     */
    public void sendChantierEnrolementToServer(String prefUrlEcodechetterie, String prefPortEcodechetterie, boolean isHttps){
        // Same list contract for chantier enrolements. Only clefSite goes with the list, with no
        // gardien key.
        String urlData = SessionUserUtils.createURLWithPortAndIP(isHttps, prefUrlEcodechetterie + (!prefPortEcodechetterie.equals("") ? ":"+prefPortEcodechetterie : "")) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/send/enrolement/";

        Log.e("Ecodecheterie", "url sendChantierEnrolementToServer = " + urlData) ;


        Gson gson = new Gson() ;
        final List<ChantierEnrolement> listChantierEnrolement = Utils.getListEnrolement(true);
        final String jsonListChantierEnrolement = gson.toJson(listChantierEnrolement);

        Log.e("Ecodecheterie", "jsonListChantierEnrolement = " + jsonListChantierEnrolement) ;
        StringRequest req = new StringRequest(Request.Method.POST, urlData,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response != null && !response.equals("0")){
                            for(int i = 0; i < listChantierEnrolement.size(); i++){
                                ChantierEnrolement chantierEnrolement = listChantierEnrolement.get(i);
                                chantierEnrolement.setIsTransfertServeur(true);


                                // Enrolements are flagged one by one in list order; an exception
                                // partway would leave the remaining ones pending.
                                ECODechetterieApplication.getInstance().getDaoSession().getChantierEnrolementDao().insertOrReplace(chantierEnrolement);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("clefSite", String.valueOf(clefSite));
                params.put("listChantierEnrolement", jsonListChantierEnrolement);
                return params;
            }
        };

        int socketTimeout = 20000;
        //ajouter la requete dans la file d'attente
        ECODechetterieApplication.getInstance().addToRequestQueue(req, socketTimeout);
    }

    /**
     * envoi des badges de chantier supprimés au serveur
     */
    public void sendBadgeDecheterieToServer(String prefAdresseEcodechetterie, String prefPortEcodechetterie, boolean isHttps){
        // Unlike the other endpoints, this path has no trailing slash. The request carries only
        // the JSON list of deleted badges, with no site or gardien key.
        String urlData = SessionUserUtils.createURLWithPortAndIP(isHttps, prefAdresseEcodechetterie + (!prefPortEcodechetterie.equals("") ? ":"+prefPortEcodechetterie : "")) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/send/badge/supp";
        Log.e("Ecodecheterie", "url sendBadgeDecheterieToServer = " + urlData) ;


        Gson gson = new Gson() ;
        final List<BadgeChantierSupp> listBadgeChantierSupp = Utils.getListBadgeChantierSupp(true);
        final String jsonListBadgeChantierSupp = gson.toJson(listBadgeChantierSupp);

        Log.e("Ecodecheterie", "jsonListBadgeChantierSupp = " + jsonListBadgeChantierSupp) ;
        StringRequest req = new StringRequest(Request.Method.POST, urlData,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response != null && !response.equals("0")){
                            for(int i = 0; i < listBadgeChantierSupp.size(); i++){
                                BadgeChantierSupp badgeChantierSupp = listBadgeChantierSupp.get(i);
                                badgeChantierSupp.setIsTransfertServeur(true);


                                // Each deleted-badge row is flagged so
                                // Utils.getListBadgeChantierSupp(true) no longer returns it on the
                                // next send.
                                ECODechetterieApplication.getInstance().getDaoSession().getBadgeChantierSuppDao().insertOrReplace(badgeChantierSupp);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("listBadgeDecheterieSupp", jsonListBadgeChantierSupp);
                return params;
            }
        };

        // Twenty seconds, as for the other list senders; the request is handed to the same
        // application queue as every other upload in this class.
        int socketTimeout = 20000;
        //ajouter la requete dans la file d'attente
        ECODechetterieApplication.getInstance().addToRequestQueue(req, socketTimeout);
    }
}
