/*
 * Screen where the operator enters or confirms a vehicle registration, then either records a
 * drop-off voucher locally or moves on to the next screen. onCreate reads the page type and
 * voucher key from the launching intent. It pulls the client, chantier, vehicle type, holder
 * activity and badge number from SessionUserUtils, and turns the session's parameter list into
 * boolean flags. It seeds the autocomplete field with the plate known for the chantier or client
 * and asks the server for more plates to suggest. The Valider handler combines those flags with
 * the page type and voucher key to choose between the signature screen, saving an existing
 * voucher, creating a new voucher, or the connected-user screen; each save path clears the
 * per-drop-off session data before navigating.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontButton;
import com.brirelin.mobile.ecodechetterie.dao.ActiviteDetenteur;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehicule;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ImmatriculationSaisiActivity extends BaseActivity {

    private CustomFontButton btnValiderImmatriculationDecheterie;
    private CustomFontButton btnAnnulerImmatriculationDecheterie;
    private AutoCompleteTextView txtImmatriculationDecheterie;
    private ArrayAdapter<String> spinnerListImmatriculationAdapter;
    /**
     * Backing list of the autocomplete adapter. onCreate replaces it with a fresh list before the
     * adapter is built, so the adapter and this field share that same list.
     */
    private List<String> listImmatriculation = new ArrayList<String>();
    private Chantier currentChantier;
    /**
     * Key of the voucher being finished. It is 0 when the intent carries none, which keeps the
     * validate handler off the existing-voucher path; the new-voucher path overwrites it with the
     * key returned by Utils.saveBon.
     */
    private long clefBon;
    /**
     * Defaults to 1 when the intent has no typePage. Only value 1 can reach a save path; any other
     * value is forwarded to UserConnecteActivity.
     */
    private int typePage;
    /**
     * Each flag below starts false and is switched on only by an active matching parameter in
     * onCreate.
     */
    private boolean isGestionBadgeChantier = false;
    private boolean isComptaParticulier = false;
    private boolean synchroAuto = false;
    private boolean saisieImmatFin = false;
    private boolean ecranSyntheseSolde = false;
    private boolean isIconArticle = false;
    private boolean isImprimerTicket = false;
    private boolean isNumerotationApport = false;
    private  boolean signatureApportBadge = false;
    private boolean isTypeVehiculeApresSynthese = false;
    private Client clientConnecte;
    private TypeVehicule typeVehiculeConnecte;
    private ActiviteDetenteur activiteDetenteurConnecte;
    /**
     * Badge number read from the session at start; only the new-voucher path uses it.
     */
    private String currentNumBadgeDecheterieBon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every setup step runs inside this try. If one step throws, the stack trace is printed
        // and every later step, including wiring the button listeners, is skipped.
        try {
            super.onCreate(savedInstanceState);
            LayoutInflater inflater = getLayoutInflater();

            final View viewParent = inflater.inflate(R.layout.activity_immatriculation_saisi, null);
            //on ajoute le layout du parent au FrameLayout parent
            mFrameLayout.addView(viewParent);
            txtv_titre_activity.setText(getString(R.string.titre_immatriculation));
            toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
            //récuperation du type de page et clef bon
            typePage = getIntent().getIntExtra("typePage",1);
            // A missing clefBon extra yields 0. The value is copied to the session at once, so
            // even 0 replaces whatever key was stored there before.
            clefBon = getIntent().getLongExtra("clefBon",0);
            SessionUserUtils.setCurrentClefBon(clefBon);
            clientConnecte = SessionUserUtils.getCurrentClient();
            typeVehiculeConnecte = SessionUserUtils.getCurrentTypeVehicule();
            activiteDetenteurConnecte = SessionUserUtils.getCurrentActiviteDetenteur();
            currentNumBadgeDecheterieBon = SessionUserUtils.getCurrentNumBadgeDecheterieBon();
            List<ParamEcodechetterie> listParamEcodechetterie = SessionUserUtils.getListParamEcodechetterie();
            listImmatriculation = new ArrayList<String>();
            // Matching ignores case and surrounding spaces, so a parameter named " synchroAuto "
            // sets synchroAuto. A flag is set only when the parameter is active, a later inactive
            // duplicate never clears it, and unknown names are ignored.
            if (listParamEcodechetterie.size() > 0){
                for(ParamEcodechetterie ecodechetterie : listParamEcodechetterie){
                    if(ecodechetterie.getParam().trim().toUpperCase().equals("GESTIONBADGECHANTIER")){
                        if(ecodechetterie.getActif()) isGestionBadgeChantier = true;
                    }else if(ecodechetterie.getParam().trim().toUpperCase().equals("SYNCHROAUTO")){
                        if(ecodechetterie.getActif()) synchroAuto = true;
                    }else if(ecodechetterie.getParam().trim().toUpperCase().equals("SAISIEIMMATFIN")){
                        if(ecodechetterie.getActif()) saisieImmatFin = true;
                    }else if(ecodechetterie.getParam().trim().toUpperCase().equals("ICONARTICLE")){
                        if(ecodechetterie.getActif()) isIconArticle = true;
                    }else if(ecodechetterie.getParam().trim().toUpperCase().equals("IMPRIMERTICKET")){
                        if(ecodechetterie.getActif()) isImprimerTicket = true;
                    }else if(ecodechetterie.getParam().trim().toUpperCase().equals("ISNUMEROTATIONAPPORT")){
                        if(ecodechetterie.getActif()) isNumerotationApport = true;
                    }else if(ecodechetterie.getParam().trim().toUpperCase().equals("SIGNATUREAPPORTBADGE")){
                        if(ecodechetterie.getActif()) signatureApportBadge = true;
                    }else if(ecodechetterie.getParam().trim().toUpperCase().equals("TYPEVEHICULEAPRESSYNTHESE")){
                        if(ecodechetterie.getActif()) isTypeVehiculeApresSynthese = true;
                    }else if(ecodechetterie.getParam().trim().toUpperCase().equals("ECRANSYNTHESESOLDE")){
                        if(ecodechetterie.getActif()) ecranSyntheseSolde = true;
                    }else if(ecodechetterie.getParam().trim().toUpperCase().equals("COMPTAPARTICULIER")){
                        if(ecodechetterie.getActif()) isComptaParticulier = true;
                    }
                }
            }
            clientConnecte = SessionUserUtils.getCurrentClient();
            currentChantier = SessionUserUtils.getCurrentChantier();
            // The port suffix is added only when a port is configured: host h with port 8080 gives
            // h:8080, and with an empty port just h. createURLWithPortAndIP then combines that
            // with the https flag.
            String hostPortEcodechetterie = SessionUserUtils.createURLWithPortAndIP(isHttps,
                    prefIPEcodechetterie + (!prefPortIPEcodechetterie.equals("") ? ":" + prefPortIPEcodechetterie : ""));
            String url = hostPortEcodechetterie + "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/immatriculation/";
            // One flag decides both the seeded plate and the lookup key. With badge handling on, a
            // chantier with key 42 gives .../get/immatriculation/42/chantier; otherwise the client
            // key is used with /client.
            if (isGestionBadgeChantier){
                listImmatriculation.add(currentChantier.getImmatriculationChantier());
                url = url +currentChantier.getClefChantier()+"/chantier";
            }else{
                listImmatriculation.add(clientConnecte.getImmatriculation());
                url = url +clientConnecte.getClefClient()+"/client";
            }
            btnValiderImmatriculationDecheterie = findViewById(R.id.btnValiderImmatriculationDecheterie);
            btnAnnulerImmatriculationDecheterie = findViewById(R.id.btnAnnulerImmatriculationDecheterie);
            txtImmatriculationDecheterie = findViewById(R.id.txtImmatriculationDecheterie);
            // Suggestions open after a single typed character.
            txtImmatriculationDecheterie.setThreshold(1);
            spinnerListImmatriculationAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_dropdown_item_1line, listImmatriculation);
            spinnerListImmatriculationAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
            txtImmatriculationDecheterie.setAdapter(spinnerListImmatriculationAdapter);
            txtImmatriculationDecheterie.setVisibility(View.VISIBLE);
            // The field is prefilled with the same plate that seeded the list, so the operator can
            // validate without typing.
            if (isGestionBadgeChantier){
                txtImmatriculationDecheterie.setText(currentChantier.getImmatriculationChantier());
            }else{
                txtImmatriculationDecheterie.setText(clientConnecte.getImmatriculation());
            }
            Log.e("Ecodecheterie", "urlListImmatriculation = " + url);
            // The request runs asynchronously, so until it answers only the seeded plate is
            // suggested. The error listener does nothing, so a failed call leaves that single
            // entry.
            JsonArrayRequest req = new JsonArrayRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                Log.e("Ecodecheterie", "response" + response);
                                // Parsing json array response
                                for (int i = 0; i < response.length(); i++) {
                                    // Each array element is turned into text with toString and
                                    // appended after the seeded plate, with no check for repeats.
                                    String immat = response.get(i).toString();
                                    // the adapter is backed by listImmatriculation, adding to it is enough
                                    spinnerListImmatriculationAdapter.add(immat);
                                    spinnerListImmatriculationAdapter.notifyDataSetChanged();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            ECODechetterieApplication.getInstance().addToRequestQueue(req, 5000);

            // Cancel closes this screen and opens ClientActivity without touching the voucher or
            // the session.
            btnAnnulerImmatriculationDecheterie.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                    Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
                    startActivity(intent);
                }
            });

            btnValiderImmatriculationDecheterie.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Surrounding spaces are trimmed, so a field holding only spaces counts as
                    // empty and leads to the error toast at the end.
                    String immatriculation = txtImmatriculationDecheterie.getText().toString().trim();
                    Log.e("Ecodecheterie", "btnValiderImmatriculationDecheterie - immatriculation = " + immatriculation);
                    if (!immatriculation.equals("")) {
                        // The plate is stored in the session before any branch. The save paths
                        // clear it again, while the signature and UserConnecteActivity paths leave
                        // it set for the next screen.
                        SessionUserUtils.setCurrentImmatriculationDecheterie(immatriculation);
                        // Existing-voucher path: it needs a positive voucher key from the intent
                        // and page type 1.
                        if (clefBon > 0 && typePage == 1) {
                            // When signatures or ticket printing are on, a non-particulier
                            // chantier under badge handling goes to SignActivity with the voucher
                            // key and signTicket set, and the voucher is not saved here. Every
                            // other case falls through to the local save below.
                            if (signatureApportBadge || isImprimerTicket){
                                // The label test lowercases the label and looks for a substring,
                                // so a label such as "Particuliers" counts as particulier and
                                // skips the signature screen.
                                if ((isGestionBadgeChantier) && (SessionUserUtils.getCurrentChantier() != null)  && !(SessionUserUtils.getCurrentChantier().getActiviteDetenteurLibelle().toLowerCase().contains("particulier"))) {
                                    Intent intent = new Intent(getApplicationContext(), SignActivity.class);
                                    intent.putExtra("clefBon", clefBon);
                                    intent.putExtra("signTicket", true);
                                    startActivity(intent);
                                }else {
                                    Date dateApport = new Date();
                                    // Loads the voucher by key, stamps it with the plate, the
                                    // current date, timestamp and time, then writes it back with
                                    // insertOrReplace.
                                    Bon bonProvisoire = bonDao.load(clefBon);
                                    bonProvisoire.setImmatriculationDecheterie(immatriculation);
                                    bonProvisoire.setTimestampsCreationBon(dateApport.getTime());
                                    bonProvisoire.setDateCreationBon(dateApport);
                                    // Time parts are not zero-padded, so 09:05:07 is stored as
                                    // 9:5:7.
                                    bonProvisoire.setHeure(String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) + ":" + String.valueOf(Calendar.getInstance().get(Calendar.MINUTE) + ":" + String.valueOf(Calendar.getInstance().get(Calendar.SECOND))));
                                    if (isNumerotationApport) {
                                        // With numbering on, month and year are stored as four
                                        // digits (two-digit month, then two-digit year), and a
                                        // voucher number is taken from Utils.getNumBonApport for
                                        // this date and gardien key.
                                        bonProvisoire.setMoisAnnee(new SimpleDateFormat("MMyy").format(dateApport));
                                        bonProvisoire.setNumBonApport(Utils.getNumBonApport(dateApport, clefGardien));
                                    }
                                    bonDao.insertOrReplace(bonProvisoire);
                                    //AJOUT DU NOMBRE D'APPORT DE LA JOURNEE
                                    addNombreApportParJour();
                                    Toast.makeText(getApplicationContext(), "L'apport a ete bien enregistre dans le telephone.", Toast.LENGTH_SHORT).show();
                                    //on supprime les donnees de la session pour le prochain apport
                                    SessionUserUtils.setModifQteDechetIcon(false);
                                    SessionUserUtils.setListArticleSelectionne(null);
                                    SessionUserUtils.setCurrentImmatriculationDecheterie("");
                                    SessionUserUtils.setCurrentTypeVehicule(null);
                                    SessionUserUtils.setCurrentActiviteDetenteur(null);
                                    SessionUserUtils.setResteSoldeTicket(0.0);
                                    // With automatic sync, FonctionsActivity opens with
                                    // IS_ENVOI_DONNEE set to true; otherwise the flow returns to
                                    // ClientActivity for the next drop-off.
                                    if (synchroAuto) {
                                        Intent intent = new Intent(getApplicationContext(), FonctionsActivity.class);
                                        intent.putExtra("IS_ENVOI_DONNEE", true);
                                        startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }else{
                                // Same local save as in the branch above, used when neither
                                // signatures nor ticket printing are enabled.
                                Date dateApport = new Date();
                                Bon bonProvisoire = bonDao.load(clefBon);
                                bonProvisoire.setImmatriculationDecheterie(immatriculation);
                                bonProvisoire.setTimestampsCreationBon(dateApport.getTime());
                                bonProvisoire.setDateCreationBon(dateApport);
                                bonProvisoire.setHeure(String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) + ":" + String.valueOf(Calendar.getInstance().get(Calendar.MINUTE) + ":" + String.valueOf(Calendar.getInstance().get(Calendar.SECOND))));
                                if (isNumerotationApport) {
                                    bonProvisoire.setMoisAnnee(new SimpleDateFormat("MMyy").format(dateApport));
                                    bonProvisoire.setNumBonApport(Utils.getNumBonApport(dateApport, clefGardien));
                                }
                                bonDao.insertOrReplace(bonProvisoire);
                                //AJOUT DU NOMBRE D'APPORT DE LA JOURNEE
                                addNombreApportParJour();
                                Toast.makeText(getApplicationContext(), "L'apport a ete bien enregistre dans le telephone.", Toast.LENGTH_SHORT).show();
                                //on supprime les donnees de la session pour le prochain apport
                                SessionUserUtils.setModifQteDechetIcon(false);
                                SessionUserUtils.setListArticleSelectionne(null);
                                SessionUserUtils.setCurrentImmatriculationDecheterie("");
                                SessionUserUtils.setCurrentTypeVehicule(null);
                                SessionUserUtils.setCurrentActiviteDetenteur(null);
                                SessionUserUtils.setResteSoldeTicket(0.0);
                                if (synchroAuto) {
                                    Intent intent = new Intent(getApplicationContext(), FonctionsActivity.class);
                                    intent.putExtra("IS_ENVOI_DONNEE", true);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }else if (typePage == 1 && saisieImmatFin && isComptaParticulier && isGestionBadgeChantier && (currentChantier != null) && currentChantier.getActiviteDetenteurLibelle().toLowerCase().contains("particulier")) {
                            int i = 0;
                            // Utils.saveBon receives the session values read in onCreate plus the
                            // typed plate, and its returned key replaces clefBon. The voucher is
                            // then reloaded only to add numbering before it is written back.
                            clefBon = Utils.saveBon(activiteDetenteurConnecte.getClefActiviteDetenteur(), currentNumBadgeDecheterieBon,
                                    immatriculation, i, typeVehiculeConnecte, currentChantier, clientConnecte, clefGardien, clefSite,true,0);
                            Date dateApport = new Date();
                            Bon bonProvisoire = bonDao.load(clefBon);
                            if (isNumerotationApport) {
                                bonProvisoire.setMoisAnnee(new SimpleDateFormat("MMyy").format(dateApport));
                                bonProvisoire.setNumBonApport(Utils.getNumBonApport(dateApport, clefGardien));
                            }
                            bonDao.insertOrReplace(bonProvisoire);
                            //AJOUT DU NOMBRE D'APPORT DE LA JOURNEE
                            addNombreApportParJour();
                            Toast.makeText(getApplicationContext(), "L'apport a ete bien enregistre dans le telephone.", Toast.LENGTH_SHORT).show();
                            //on supprime les donnees de la session pour le prochain apport
                            SessionUserUtils.setModifQteDechetIcon(false);
                            SessionUserUtils.setListArticleSelectionne(null);
                            SessionUserUtils.setCurrentImmatriculationDecheterie("");
                            SessionUserUtils.setCurrentTypeVehicule(null);
                            SessionUserUtils.setCurrentActiviteDetenteur(null);
                            SessionUserUtils.setResteSoldeTicket(0.0);
                            // The same navigation as the other save paths: FonctionsActivity with
                            // IS_ENVOI_DONNEE when automatic sync is on, otherwise ClientActivity.
                            if (synchroAuto) {
                                Intent intent = new Intent(getApplicationContext(), FonctionsActivity.class);
                                intent.putExtra("IS_ENVOI_DONNEE", true);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // Every remaining case, including any page type other than 1, passes
                            // the page type in the intent to UserConnecteActivity. The typed plate
                            // reaches it through the session.
                            Intent intent = new Intent(getApplicationContext(), UserConnecteActivity.class);
                            intent.putExtra("typePage", typePage);
                            startActivity(intent);
                        }
                    } else {
                        // Reached only when the trimmed field is empty. Nothing is stored and the
                        // screen stays open.
                        Toast.makeText(getApplicationContext(), getString(R.string.error_immatriculation), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }catch(Exception e){
            e.printStackTrace();
        }

    }

}
