/*
 * Shows the vehicle types from the local database as a grid of tappable icons, records the chosen
 * type, and on validation decides which screen the apport flow continues to. onCreate reads the
 * intent extras and the session parameter flags, loads every vehicle type, and builds the icon
 * table sized to the screen width. Tapping an icon stores its key in clefTypeVehiculeSelectionne
 * and recolours the icons; the validate listener reads that key together with the flags. Depending
 * on typePage, clefBon and the flags, validation updates or creates a Bon, or hands control to the
 * immatriculation, signature, functions, client or user screen.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontButton;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehicule;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehiculeDao;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds the parameter flags and the current selection as fields so that the click listeners
 * created in onCreate and initViewTypeVehiculeIcon share them.
 */
public class ChoixTypeVehiculeActivity extends BaseActivity {

    /**
     * Comes from the "typePage" extra and defaults to 1; only the value 1 enables the branches
     * that update or create a Bon on validation.
     */
    private int typePage;
    private boolean isSaisieImmatriculation=false;
    private boolean synchroAuto=false;
    private boolean saisieImmatFin=false;
    private boolean isTypeVehiculeApresSynthese=false;
    private boolean isComptaParticulier=false;
    private boolean isNumerotationApport=false;
    /**
     * Key of the Bon being edited, from the "clefBon" extra, with 0 meaning no existing Bon; the
     * particulier branch of the validate listener overwrites it with the key of the Bon it
     * creates.
     */
    private long clefBon;
    private boolean signatureApportBadge=false;
    private boolean isImprimerTicket=false;
    private boolean isGestionBadgeChantier=false;

    private CustomFontButton btnAnnulerChoix;
    private CustomFontButton btnValiderChoix;

    private TypeVehiculeDao typeVehiculeDao;

    private LinearLayout llTypeVehiculeIcon;

    private List<TypeVehicule> listTypeVehiculeIcon;

    /**
     * A value of 0 means no icon has been tapped yet; the validate listener refuses to continue
     * until an icon listener has set a positive key.
     */
    private int clefTypeVehiculeSelectionne=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            View contentView = getLayoutInflater().inflate(R.layout.activity_choix_type_vehicule, null, false);
            mFrameLayout.addView(contentView);

            txtv_titre_activity.setText(getString(R.string.titre_choix_type_vehicule));
            toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));

            // Read before the listeners are created because both the validate branches and the
            // extras passed to the next screens depend on it.
            typePage = getIntent().getIntExtra("typePage", 1);

            clefBon = getIntent().getLongExtra("clefBon", 0);

            // The session receives the key even when it is 0, so later screens see the same Bon
            // reference as this one.
            SessionUserUtils.setCurrentClefBon(clefBon);

            typeVehiculeDao = daoSession.getTypeVehiculeDao();

            Client client = SessionUserUtils.getCurrentClient();

            Log.e("Ecodecheterie", "immat chantier= "+(SessionUserUtils.getCurrentChantier() != null ? SessionUserUtils.getCurrentChantier().getImmatriculationChantier() : ""));
            Log.e("Ecodecheterie", "immat client= "+client.getImmatriculation());

            List<ParamEcodechetterie> listParamEcodechetterie = SessionUserUtils.getListParamEcodechetterie();
            // Each parameter is matched by its trimmed, upper-cased name, and a flag can only
            // change from false to true, so a missing or inactive parameter leaves its flag false.
            // If a name appears more than once, any active entry turns the flag on.
            if(listParamEcodechetterie.size()>0) {
                for(ParamEcodechetterie param : listParamEcodechetterie) {
                    //saisie immatriculation
                    if(param.getParam().trim().toUpperCase().equals("SAISIEIMMATRICULATION")) {
                        if(param.getActif())
                            isSaisieImmatriculation = true;
                    } else if(param.getParam().trim().toUpperCase().equals("SYNCHROAUTO")) {
                        if(param.getActif())
                            synchroAuto = true;
                    } else if(param.getParam().trim().toUpperCase().equals("SAISIEIMMATFIN")) {
                        if(param.getActif())
                            saisieImmatFin = true;
                    } else if(param.getParam().trim().toUpperCase().equals("TYPEVEHICULEAPRESSYNTHESE")) {
                        if(param.getActif())
                            isTypeVehiculeApresSynthese = true;
                    } else if (param.getParam().trim().toUpperCase().equals("IMPRIMERTICKET")) {
                        if (param.getActif())
                            isImprimerTicket = true;
                    } else if (param.getParam().trim().toUpperCase().equals("SIGNATUREAPPORTBADGE")) {
                        if (param.getActif())
                            signatureApportBadge = true;
                    } else if (param.getParam().trim().toUpperCase().equals("GESTIONBADGECHANTIER")) {
                        if (param.getActif())
                            isGestionBadgeChantier = true;
                    } else if(param.getParam().trim().toUpperCase().equals("COMPTAPARTICULIER")) {
                        if(param.getActif())
                            isComptaParticulier = true;
                    } else if(param.getParam().trim().toUpperCase().equals("ISNUMEROTATIONAPPORT")) {
                        if(param.getActif())
                            isNumerotationApport = true;
                    }
                }
            }

            btnValiderChoix = findViewById(R.id.btnValiderChoix);
            btnAnnulerChoix = findViewById(R.id.btnAnnulerChoix);
            llTypeVehiculeIcon = findViewById(R.id.llTypeVehiculeIcon);

            // The load happens before initViewTypeVehiculeIcon runs, because that method reads
            // this list both to lay out the icons and to size the rows.
            listTypeVehiculeIcon = typeVehiculeDao.loadAll();

            //noinspection deprecation
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The width in pixels of the default display sets how many icons fit on one table row.
            int width = size.x;

            initViewTypeVehiculeIcon(width);

            // Cancel finishes this screen and reopens the client screen, the same as the back
            // button.
            btnAnnulerChoix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChoixTypeVehiculeActivity.this.finish();
                    Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
                    startActivity(intent);
                }
            });

            //Bouton valider choix
            btnValiderChoix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The selection is checked first; without a tapped icon only the error
                        // toast is shown.
                        if(clefTypeVehiculeSelectionne>0) {
                            TypeVehicule typeVehicule = getTypeVehiculeByClefTypeVehicule(clefTypeVehiculeSelectionne);

                            SessionUserUtils.setCurrentTypeVehicule(typeVehicule);

                            // An existing Bon on page type 1 gets the chosen vehicle type written
                            // onto the Bon object loaded from the database.
                            if (clefBon > 0 && typePage == 1) {
                                Bon bon = bonDao.load(clefBon);
                                bon.setClefTypeVehicule(clefTypeVehiculeSelectionne);

                                // When the plate is entered at the end of the flow, the Bon is
                                // saved now and its key is passed on so the immatriculation screen
                                // can continue with it.
                                if (isSaisieImmatriculation && saisieImmatFin) {
                                    bonDao.insertOrReplace(bon);
                                    Intent intent = new Intent(getApplicationContext(), ImmatriculationSaisiActivity.class);
                                    intent.putExtra("typePage", typePage);
                                    intent.putExtra("clefBon", clefBon);
                                    startActivity(intent);
                                } else {
                                    // A signature or ticket combined with chantier badge
                                    // management sends a chantier whose activity label does not
                                    // contain "particulier" to SignActivity with signTicket set.
                                    if ((signatureApportBadge || isImprimerTicket) && isGestionBadgeChantier
                                            && SessionUserUtils.getCurrentChantier() != null
                                            && !SessionUserUtils.getCurrentChantier().getActiviteDetenteurLibelle().toLowerCase().contains("particulier")) {
                                        Intent intentSign = new Intent(getApplicationContext(), SignActivity.class);
                                        intentSign.putExtra("clefBon", clefBon);
                                        intentSign.putExtra("signTicket", true);
                                        startActivity(intentSign);
                                    } else {
                                        // Stamps the creation time in three forms. The hour string
                                        // joins hour, minute and second with colons and no zero
                                        // padding, so 9 h 5 min 3 s gives "9:5:3".
                                        bon.setTimestampsCreationBon(new Date().getTime());
                                        bon.setDateCreationBon(new Date());
                                        bon.setHeure(String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) + ":" +
                                                String.valueOf(Calendar.getInstance().get(Calendar.MINUTE)) + ":" +
                                                String.valueOf(Calendar.getInstance().get(Calendar.SECOND)));

                                        bonDao.insertOrReplace(bon);

                                        addNombreApportParJour();

                                        Toast.makeText(ChoixTypeVehiculeActivity.this, "L'apport a ete bien enregistre dans le telephone.", Toast.LENGTH_SHORT).show();

                                        //On reinitialise les donnees de l'apport en session
                                        SessionUserUtils.setModifQteDechetIcon(false);
                                        SessionUserUtils.setListArticleSelectionne(null);
                                        SessionUserUtils.setCurrentImmatriculationDecheterie("");
                                        SessionUserUtils.setCurrentTypeVehicule(null);
                                        SessionUserUtils.setCurrentActiviteDetenteur(null);
                                        SessionUserUtils.setResteSoldeTicket(0);

                                        // With automatic sync the flow opens the functions screen
                                        // with IS_ENVOI_DONNEE set to true; without it, it returns
                                        // to the client screen.
                                        if (synchroAuto) {
                                            Intent intent = new Intent(getApplicationContext(), FonctionsActivity.class);
                                            intent.putExtra("IS_ENVOI_DONNEE", true);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            } else if(isSaisieImmatriculation && !saisieImmatFin) {
                                // When the plate is entered before the end, no Bon is created here
                                // and only typePage is passed, so the immatriculation screen
                                // continues the flow.
                                Intent intent = new Intent(getApplicationContext(), ImmatriculationSaisiActivity.class);
                                intent.putExtra("typePage", typePage);
                                startActivity(intent);
                            } else if(typePage==1 && isTypeVehiculeApresSynthese && isComptaParticulier && isGestionBadgeChantier
                                && SessionUserUtils.getCurrentChantier() != null
                                && SessionUserUtils.getCurrentChantier().getActiviteDetenteurLibelle().toLowerCase().contains("particulier")) {
                                // On page type 1 for a particulier chantier, with the vehicle type
                                // chosen after the summary, a new Bon is built from the session's
                                // activity, badge number, plate, chantier and client. clefBon then
                                // takes the returned key so that Bon can be reloaded and completed
                                // below.
                                clefBon = Utils.saveBon(
                                        SessionUserUtils.getCurrentActiviteDetenteur().getClefActiviteDetenteur(),
                                        SessionUserUtils.getCurrentNumBadgeDecheterieBon(),
                                        SessionUserUtils.getCurrentImmatriculationDecheterie(),
                                        0,
                                        typeVehicule,
                                        SessionUserUtils.getCurrentChantier(),
                                        client,
                                        clefGardien,
                                        clefSite,
                                        true,
                                        0);

                                Date date = new Date();

                                // The Bon is reloaded by the new key so that the vehicle type and,
                                // optionally, the apport numbering can be set before it is saved
                                // again.
                                Bon bon = bonDao.load(clefBon);
                                bon.setClefTypeVehicule(clefTypeVehiculeSelectionne);

                                if (isNumerotationApport) {
                                    // MMyy gives a four-character string, a two-digit month
                                    // followed by the last two digits of the year; the apport
                                    // number comes from the same date and the guard's key.
                                    bon.setMoisAnnee(new SimpleDateFormat("MMyy").format(date));
                                    bon.setNumBonApport(Utils.getNumBonApport(date, clefGardien));
                                }

                                bonDao.insertOrReplace(bon);

                                addNombreApportParJour();

                                if (synchroAuto) {
                                    Intent intent = new Intent(getApplicationContext(), FonctionsActivity.class);
                                    intent.putExtra("IS_ENVOI_DONNEE", true);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // Any other combination of page type and flags continues to the
                                // user screen with the same typePage.
                                Intent intent = new Intent(getApplicationContext(), UserConnecteActivity.class);
                                intent.putExtra("typePage", typePage);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(ChoixTypeVehiculeActivity.this, getString(R.string.TXT_MSG_TYPE_VEHICULE_ERROR), Toast.LENGTH_SHORT).show();
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back behaves like the cancel button: this screen closes and the client screen opens.
     */
    @Override
    public void onBackPressed() {
        ChoixTypeVehiculeActivity.this.finish();
        Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
        startActivity(intent);
    }

    /**
     * Lays the icons out left to right in TableRows that hold nbColonnes icons each, then adds the
     * whole table to llTypeVehiculeIcon. Nothing is added when the list is empty.
     */
    public void initViewTypeVehiculeIcon(int width) {
        try {
            if(!listTypeVehiculeIcon.isEmpty()) {
                TableLayout tableLayoutGlobal = new TableLayout(this);
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                tableLayoutGlobal.setLayoutParams(layoutParams);

                GridLayout gridLayout;
                AppCompatImageView ivIconArticle;

                int largeurImageIconArticle = (int)getResources().getDimension(R.dimen.dim_width_icon_article);
                // Integer division already truncates, so Math.floor changes nothing; for example,
                // a width of 1080 and an icon width of 200 give 5 columns.
                int nbColonnes = (int) Math.floor(width / largeurImageIconArticle);
                // The double cast makes the division round up, so 12 icons in 5 columns give
                // ceil(2.4) = 3 rows.
                int nbLines = (int) Math.ceil((double)listTypeVehiculeIcon.size() / nbColonnes);

                // The array holds one slot per row; only the first row exists at the start and
                // each later row is created when the previous one is closed.
                TableRow[] tableRowTab = new TableRow[nbLines];

                tableRowTab[0] = new TableRow(this);

                int indexLigne = 0;
                int compteurNombreImageParLigne = 0;


                for(int index=0;index<listTypeVehiculeIcon.size();index++) {
                    final TypeVehicule tv = listTypeVehiculeIcon.get(index);

                    gridLayout = new GridLayout(this);
                    gridLayout.setOrientation(GridLayout.HORIZONTAL);

                    gridLayout.setColumnCount(1);
                    gridLayout.setPadding(0, 10, 0, 10);

                    ivIconArticle = new AppCompatImageView(this);

                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();

                    params.width = largeurImageIconArticle ;
                    params.height = (int)getResources().getDimension(R.dimen.dim_height_icon_article);
                    params.setMargins(0,0,0,0);

                    ivIconArticle.setLayoutParams(params);

                    // This drawable name is used whenever the type has an empty icon label.
                    String resource = "picto_type_vehicule1";
                    //nom du drawable sans l'extension du fichier
                    if(!tv.getLibelleIconTypeVehicule().equals(""))
                        resource = tv.getLibelleIconTypeVehicule().substring(0, tv.getLibelleIconTypeVehicule().length()-4);

                    // The resource is looked up by its lower-cased name in the app's own package;
                    // a name with no matching drawable returns id 0.
                    ivIconArticle.setImageResource(getResources().getIdentifier(resource.toLowerCase(), "drawable", getApplicationContext().getPackageName()));

                    // The view id is set to the type key so that the click listener can tell which
                    // icon belongs to the chosen type.
                    ivIconArticle.setId(tv.getClefTypeVehicule());
                    ivIconArticle.setPadding(0, 0, 15, 0);
                    ivIconArticle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Stores the key read by the validate listener, then walks every
                                // view inside the container and tints each image view red for the
                                // tapped type and green for all the others.
                                clefTypeVehiculeSelectionne = tv.getClefTypeVehicule();

                                List<View> allChildElements = Utils.getAllChildElements(llTypeVehiculeIcon);

                                for (int j = 0; j < allChildElements.size(); j++) {
                                    View child = allChildElements.get(j);
                                    if (child instanceof AppCompatImageView) {
                                        AppCompatImageView imageView = (AppCompatImageView) child;
                                        if (imageView != null) {
                                            if (imageView.getId() == tv.getClefTypeVehicule()) {
                                                imageView.setColorFilter(
                                                        new PorterDuffColorFilter(getResources().getColor(R.color.ab_fond_reouge_droite), PorterDuff.Mode.SRC_ATOP));
                                            } else {
                                                imageView.setColorFilter(
                                                        new PorterDuffColorFilter(getResources().getColor(R.color.ab_fond_vert_droite), PorterDuff.Mode.SRC_ATOP));
                                            }
                                        }
                                    }
                                }
                                // Redraws the container so the new tints show at once.
                                llTypeVehiculeIcon.invalidate();
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    gridLayout.addView(ivIconArticle);

                    tableRowTab[indexLigne].addView(gridLayout);

                    // A row is closed when it holds nbColonnes icons or the last icon has been
                    // placed. With 5 columns and 12 icons, index 4 closes row 0 and creates row 1,
                    // index 9 closes row 1 and creates row 2, and index 11 closes row 2 without
                    // creating another row.
                    if(compteurNombreImageParLigne==nbColonnes-1 || index==listTypeVehiculeIcon.size()-1) {
                        tableLayoutGlobal.addView(tableRowTab[indexLigne]);
                        if(index<listTypeVehiculeIcon.size()-1) {
                            indexLigne++;
                            tableRowTab[indexLigne] = new TableRow(this);
                        }
                        // The counter resets to 0 for the next row; otherwise it grows by one for
                        // each icon until the row is full.
                        compteurNombreImageParLigne = 0;
                    } else {
                        compteurNombreImageParLigne++;
                    }

                }

                // The table is added only after every row has been filled and attached.
                llTypeVehiculeIcon.addView(tableLayoutGlobal);
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
