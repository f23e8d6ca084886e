/*
 * Shows a grid of article pictograms for the current drop-off and lets the operator give each
 * article a quantity, or simply toggle it on and off when articles carry no quantity, before the
 * selection is recorded as apport lines of a bon. Behaviour depends on boolean flags read once in
 * onCreate from the session's parameter list. The selection map is shared with SessionUserUtils,
 * and updateQteCont is the single place that rewrites it and keeps the running total and the
 * per-icon labels in step. On finish, every selected article is inserted under one bon key. An
 * optional balance check then runs as two chained network tasks, first the solde and then the
 * amount of the drop-off, whose callbacks end in a refusal popup, a blocking error screen or
 * terminerAction, which picks the next screen or stamps and saves the bon.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.controllers.GetDataTask;
import com.brirelin.mobile.ecodechetterie.controllers.GetMontantApport;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontButton;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontEditText;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontPopupDialog;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontSpinnerAdapter;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.dao.ActiviteDetenteur;
import com.brirelin.mobile.ecodechetterie.dao.Article;
import com.brirelin.mobile.ecodechetterie.dao.ArticleDao;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.dao.CommentaireApportdecheterie;
import com.brirelin.mobile.ecodechetterie.dao.CommentaireApportdecheterieDao;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;
import com.brirelin.mobile.ecodechetterie.dao.QuantiteIcon;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehicule;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The activity is the listener for both asynchronous tasks, so onGetDataTaskFinished and
 * onGetMontantApportFinished are reached only after getSolde and getMontantApport have started
 * them.
 */
public class NouvelApportIconActivity extends BaseActivity
        implements GetDataTask.GetDataTaskFinishedListener, GetMontantApport.GetMontantApportFinishedListener {

    /* widget de la vue */
    private CustomFontTextView lblCommentaire;
    private CustomFontTextView lblPoidsTotal;
    private CustomFontTextView lblVolumeConnecte;

    private CustomFontButton btnAnnulerNouvelApportIcon;
    private CustomFontButton btnTerminerNouvelApportIcon;
    private Spinner spinnerCommentaire;
    private LinearLayout llListArticleIcon;
    /* fin widget de la vue */

    /* Dao */
    private ArticleDao articleDao;
    private CommentaireApportdecheterieDao commentaireApportdecheterieDao;
    /* fin Dao */

    /* Parameter decheterie */
    private boolean isCommentaireActif = false;
    private boolean synchroAuto = false;
    private boolean signatureApportBadge = false;
    private boolean gestionVolumeJour = false;
    private boolean isArticleSansQuantite = false;
    private boolean isNumerotationApport = false;
    private boolean isChoixTypeVehicule = false;
    private boolean isChoixActiviteDetenteur = false;
    private boolean isSaisieImmatriculation = false;
    private boolean isTypeVehiculeApresSynthese = false;
    private boolean isPasTypeVehiculePro = false;
    private boolean saisieImmatFin = false;
    private boolean isImprimerTicket = false;
    private boolean isGestionBadgeChantier = false;
    private boolean ecranSyntheseSolde = false;
    private boolean isGestionSolde = false;
    private boolean isBlocageSolde = false;
    private boolean isMasquerTotalSynthese = false;
    /* fin Parameter decheterie */

    /* variables */
    private ActiviteDetenteur activiteDetenteurConnecte;

    /**
     * Holds every article loaded from the local database, in load order, which is also the order
     * of the icons in the grid.
     */
    private List<Article> listArticleIcon;

    private Chantier currentChantier;
    private Client currentClient;

    /**
     * Maps an article key to its entered quantity. The same map is read from and written back to
     * SessionUserUtils, so the selection survives while the user moves between screens of the
     * drop-off.
     */
    private HashMap<Integer, Double> listArticleSelectionne;

    private TypeVehicule currentTypeVehicule;

    private String currentImmatriculation;

    private String currentNumBadgeDecheterieBon;
    /**
     * A value of 0 or less means no bon exists yet. The first successful insertApport replaces it
     * with the key it returns, and terminerAction refuses to continue while it is still not
     * positive.
     */
    private long clefBon = 0;
    private int currentCommentaire;

    /**
     * Built once in onCreate and only shown when the expected credit, solde minus montantApport,
     * is negative.
     */
    private Dialog popupRefusSolde;
    /**
     * Both values start at 0 and keep their previous value when a server call returns an empty
     * string, so an empty reply is treated as zero on a first pass.
     */
    private double montantApport = 0;
    private double solde = 0;
    /* fin variable */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is only printed, so a failure part way through leaves the
        // screen partly initialised instead of closing it.
        try {
            super.onCreate(savedInstanceState);

            /**
             * Insertion de la vue dans le FrameLayout présent dans BaseActivity
             */
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.activity_nouvel_apport_icon, null);
            mFrameLayout.addView(view);

            toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
            txtv_titre_activity.setText(getResources().getString(R.string.txt_haut_quai));

            // The refusal popup is created before the DAOs and flags are set, which works because
            // its buttons only read bonDao, clefBon and the balance fields when they are clicked.
            initilizePopupRefus();

            /**
             * Initialisation des variables
             */
            articleDao = daoSession.getArticleDao();
            commentaireApportdecheterieDao = daoSession.getCommentaireApportdecheterieDao();

            // loadAll takes no filter, so the grid offers every article stored on the phone.
            listArticleIcon = articleDao.loadAll();

            /**
             * Gestion des param de la decheterie
             */
            List<ParamEcodechetterie> listParamEcodechetterie = SessionUserUtils.getListParamEcodechetterie();
            // Parameter names are trimmed and upper-cased before comparison, so a name such as "
            // synchroAuto" still matches SYNCHROAUTO. Names that match no branch are ignored.
            if (listParamEcodechetterie.size() > 0) {
                for (ParamEcodechetterie paramEcodechetterie : listParamEcodechetterie) {
                    if (paramEcodechetterie.getParam().trim().toUpperCase().equals("CHOIXTYPEVEHICULE")) {
                        if (paramEcodechetterie.getActif()) {
                            isChoixTypeVehicule = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("CHOIXACTIVITEDETENTEUR")) {
                        if (paramEcodechetterie.getActif()) {
                            isChoixActiviteDetenteur = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("SAISIEIMMATRICULATION")) {
                        if (paramEcodechetterie.getActif()) {
                            isSaisieImmatriculation = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("SAISIEIMMATFIN")) {
                        if (paramEcodechetterie.getActif()) {
                            saisieImmatFin = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("IMPRIMERTICKET")) {
                        if (paramEcodechetterie.getActif()) {
                            isImprimerTicket = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("GESTIONBADGECHANTIER")) {
                        if (paramEcodechetterie.getActif()) {
                            isGestionBadgeChantier = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("ISNUMEROTATIONAPPORT")) {
                        if (paramEcodechetterie.getActif()) {
                            isNumerotationApport = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("COMMENTAIREACTIF")) {
                        if (paramEcodechetterie.getActif()) {
                            isCommentaireActif = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("SYNCHROAUTO")) {
                        if (paramEcodechetterie.getActif()) {
                            synchroAuto = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("SIGNATUREAPPORTBADGE")) {
                        if (paramEcodechetterie.getActif()) {
                            signatureApportBadge = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("GESTIONVOLUMEJOUR")) {
                        if (paramEcodechetterie.getActif()) {
                            gestionVolumeJour = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("ARTICLESANSQUANTITE")) {
                        if (paramEcodechetterie.getActif()) {
                            isArticleSansQuantite = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("TYPEVEHICULEAPRESSYNTHESE")) {
                        if (paramEcodechetterie.getActif()) {
                            isTypeVehiculeApresSynthese = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("PASTYPEVEHICULEPRO")) {
                        if (paramEcodechetterie.getActif()) {
                            isPasTypeVehiculePro = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("ISGESTIONSOLDE")) {
                        if (paramEcodechetterie.getActif()) {
                            isGestionSolde = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("ISBLOCAGESOLDE")) {
                        if (paramEcodechetterie.getActif()) {
                            isBlocageSolde = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("ECRANSYNTHESESOLDE")) {
                        if (paramEcodechetterie.getActif()) {
                            ecranSyntheseSolde = true;
                        }
                    } else if (paramEcodechetterie.getParam().trim().toUpperCase().equals("MASQUERTOTALSYNTHESE")) {
                        if (paramEcodechetterie.getActif()) {
                            isMasquerTotalSynthese = true;
                        }
                    }
                }
            }	/* fin Gestion des param de la decheterie */

            // The selection is taken from the session rather than started empty, so quantities
            // entered earlier are shown again and a bon already created can be edited.
            listArticleSelectionne = SessionUserUtils.getListArticleSelectionne();
            Log.e("Ecodecheterie", "size arrt = " + listArticleSelectionne.size());

            /**
             * Initialisation de la vue
             */
            lblPoidsTotal = findViewById(R.id.lblPoidsTotal);
            lblVolumeConnecte = findViewById(R.id.lblVolumeConnecte);

            // The unit label has "cube" replaced by "3", so a unit written as mcube is shown as m3
            // next to the total.
            lblPoidsTotal.setText(SessionUserUtils.getPoidsTotal() + " " + SessionUserUtils.getCurrentUnite().replace("cube", "3"));
            /* fin Initialisation de la vue */

            lblCommentaire = findViewById(R.id.lblCommentaire);

            btnAnnulerNouvelApportIcon = findViewById(R.id.btnAnnulerNouvelApportIcon);
            btnTerminerNouvelApportIcon = findViewById(R.id.btnTerminerNouvelApportIcon);
            spinnerCommentaire = findViewById(R.id.spinnerCommentaire);

            llListArticleIcon = findViewById(R.id.listArticleIcon);

            currentClient = SessionUserUtils.getCurrentClient();
            currentTypeVehicule = SessionUserUtils.getCurrentTypeVehicule();
            activiteDetenteurConnecte = SessionUserUtils.getCurrentActiviteDetenteur();

            currentImmatriculation = SessionUserUtils.getCurrentImmatriculationDecheterie();
            currentNumBadgeDecheterieBon = SessionUserUtils.getCurrentNumBadgeDecheterieBon();
            currentChantier = SessionUserUtils.getCurrentChantier();

            clefBon = SessionUserUtils.getCurrentClefBon();

            // The comment label and spinner become visible only when the parameter is active. When
            // it is inactive, currentCommentaire is forced to 0 in the finish handler.
            if (isCommentaireActif) {
                lblCommentaire.setVisibility(View.VISIBLE);
                CustomFontSpinnerAdapter<CommentaireApportdecheterie> spinnerArrayAdapterCompteur = new CustomFontSpinnerAdapter<CommentaireApportdecheterie>(NouvelApportIconActivity.this, commentaireApportdecheterieDao.loadAll());
                spinnerCommentaire.setAdapter(spinnerArrayAdapterCompteur);
                spinnerCommentaire.setVisibility(View.VISIBLE);
            }

            // Cancel closes this screen and opens UserConnecteActivity without clearing the
            // session selection, so the entered quantities are still there on the next visit.
            btnAnnulerNouvelApportIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent i = new Intent(getApplicationContext(), UserConnecteActivity.class);
                    startActivity(i);
                }
            });

            // Finish inserts the selection as apport lines, then either runs the balance check or
            // goes straight to terminerAction.
            btnTerminerNouvelApportIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The session flag is set to true only by updateQteCont, so finishing is
                        // refused until at least one quantity has been entered or toggled on this
                        // screen or an earlier one.
                        if (!SessionUserUtils.isModifQteDechetIcon()) {
                            Toast.makeText(NouvelApportIconActivity.this, "Veuillez inserer votre quantité.", Toast.LENGTH_SHORT).show();
                        } else {
                            currentCommentaire = isCommentaireActif ? ((CommentaireApportdecheterie) spinnerCommentaire.getSelectedItem()).getClefCommentaireApportDecheterie() : 0;

                            // When a bon already exists, its previous lines are removed first so
                            // that the whole current selection can be inserted again below without
                            // leaving lines for articles that were deselected.
                            if (clefBon > 0) {
                                deleteListApportByClefBon(clefBon);
                            }

                            // The loop reuses the same clefBon for each article. Once the first
                            // insert yields a key, the following lines are attached to that same
                            // bon.
                            Iterator<Integer> nextId = listArticleSelectionne.keySet().iterator();

                            while (nextId.hasNext()) {
                                int currentId = nextId.next();
                                Article currentArticle = getArticleByClefArticle(currentId);
                                HashMap<String, String> resultInsertApport = insertApport(clefBon, activiteDetenteurConnecte.getClefActiviteDetenteur(), currentNumBadgeDecheterieBon, currentImmatriculation, currentCommentaire,
                                        currentTypeVehicule, currentChantier, currentClient, currentArticle, listArticleSelectionne.get(currentId), "L'apport a ete bien enregistre dans le telephone.");
                                // A result is accepted only when it is non-null and its "msg"
                                // entry is not blank. The new key is then stored in the field and
                                // in the session, so that a later return to this screen edits the
                                // same bon.
                                if (resultInsertApport != null && !resultInsertApport.get("msg").trim().equals("")) {
                                    clefBon = Long.parseLong(resultInsertApport.get("clefBon"));
                                    SessionUserUtils.setCurrentClefBon(clefBon);

                                    Log.e("Ecodecheterie", "btnTerminerNouvelApportIcon - nouvel clefBon = " + clefBon);
                                }
                            }
                            Log.e("Ecodecheterie", "btnTerminerNouvelApportIcon - isGestionSolde = " + isGestionSolde);
                            Log.e("Ecodecheterie", "btnTerminerNouvelApportIcon - ecranSyntheseSolde = " + ecranSyntheseSolde);
                            // The balance check runs only with balance management on, no separate
                            // solde synthesis screen, and a client whose key is positive. Any
                            // other case finishes right away.
                            if (isGestionSolde && !ecranSyntheseSolde && currentClient != null && currentClient.getClefClient() > 0) {
                                getSolde();
                            } else {
                                terminerAction();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });



            // The screen width in pixels is passed on to decide how many icons fit on one row.
            Display display = getWindowManager().getDefaultDisplay();
            Point desiredSize = new Point();
            display.getSize(desiredSize);

            initViewArticleIcon(desiredSize.x);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Back goes to ClientActivity, unlike the cancel button, which goes to UserConnecteActivity.
     * Neither clears the session selection.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(getApplicationContext(), ClientActivity.class);
        startActivity(i);
    }

    /**
     * Construit la grille des pictos d'articles selon la largeur disponible.
     */
    public void initViewArticleIcon(int widthArticleIcon) {
        // Final so that it stays fixed once computed for the whole row-building loop.
        final int maxNbrColumn;

        // The total label is only rewritten when the session total is positive, on top of the text
        // already set in onCreate.
        if (SessionUserUtils.getPoidsTotal() > 0) {
            lblPoidsTotal.setText(SessionUserUtils.getPoidsTotal() + " " + SessionUserUtils.getCurrentUnite().replace("cube", "3"));
        }

        try {
            // With the parameter on, the volume and total labels are hidden and the grid is still
            // built.
            if (isMasquerTotalSynthese) {
                lblVolumeConnecte.setVisibility(View.GONE);
                lblPoidsTotal.setVisibility(View.GONE);
            }
            // An empty article list leaves llListArticleIcon with no children, so no icons are
            // added.
            if (!listArticleIcon.isEmpty()) {
                TableLayout tableLayout = new TableLayout(this);
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                tableLayout.setLayoutParams(layoutParams);

                int imgWidth = (int) getResources().getDimension(R.dimen.dim_width_icon_article);

                // The int division already truncates, so floor changes nothing. For example, a
                // 1080 pixel width and 200 pixel icons give 5 columns.
                maxNbrColumn =  (int)Math.floor(widthArticleIcon / imgWidth);
                // Rounds up so that a partial last row is counted. With 12 articles and 5 columns,
                // ceil(2.4) gives 3 rows.
                int nbrRows = (int) Math.ceil(listArticleIcon.size() / (double) maxNbrColumn);

                // Each row is created only when the previous one is closed and more articles
                // remain, so no empty TableRow is left over.
                TableRow[] rows = new TableRow[nbrRows];

// First row
                rows[0] = new TableRow(this);

// Boucle de création de tous les articles
                int currentRow = 0;
                int currentColumn = 0;
                for (int i = 0; i < listArticleIcon.size(); ++i) {
                    final Article articleSelectionne = listArticleIcon.get(i);

                    GridLayout glMain = new GridLayout(this);
                    glMain.setOrientation(GridLayout.HORIZONTAL);
                    glMain.setColumnCount(1);
                    glMain.setPadding(0, 10, 0, 10);

                    AppCompatImageView dynamicPictoSelected = new AppCompatImageView(this);

                    // The image view id is the article key, so the click handler can later match
                    // each picto with its entry in listArticleSelectionne.
                    dynamicPictoSelected.setId(articleSelectionne.getClefArticle());

                    GridLayout.LayoutParams p = new GridLayout.LayoutParams();
                    p.width = imgWidth;
                    p.height = (int) getResources().getDimension(R.dimen.dim_height_icon_article);
                    p.setMargins(0, 0, 0, 0);
                    dynamicPictoSelected.setLayoutParams(p);

                    // Used when the article has no icon name of its own.
                    String libelleIcon = "picto_ecodechets11";
                    // The last four characters are cut off as an extension, so "Bois.PNG" becomes
                    // "Bois" and then "bois" after the lower-casing below, which is looked up as a
                    // drawable resource name.
                    if (!articleSelectionne.getLibelleIconDecheterie().equals("")) {    // nom du picto sans son extension
                        libelleIcon = articleSelectionne.getLibelleIconDecheterie().substring(0, articleSelectionne.getLibelleIconDecheterie().length() - 4);
                    }

                    dynamicPictoSelected.setImageResource(
                            getResources().getIdentifier(
                                    libelleIcon.toLowerCase(),
                                    "drawable", getApplicationContext().getPackageName()));
                    dynamicPictoSelected.setPadding(0, 0, 15, 0);

                    // Each click captures its own articleSelectionne through the final local
                    // variable, not the loop index.
                    dynamicPictoSelected.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // In this mode a click toggles the article: a selected article is
                                // passed a quantity of 0, which removes it, and an unselected one
                                // gets a quantity of 1.
                                if (isArticleSansQuantite) {
                                    if (listArticleSelectionne != null && listArticleSelectionne.containsKey(articleSelectionne.getClefArticle())) {
                                        updateQteCont(articleSelectionne.getClefArticle(), 0);
                                    } else {
                                        updateQteCont(articleSelectionne.getClefArticle(), 1);
                                    }

                                    // After the toggle, every image view in the list is recoloured
                                    // from the map: the ab_fond_reouge_droite color for selected
                                    // articles and ab_fond_vert_droite for the others, so the
                                    // colours always match the current selection.
                                    List<View> allChildren = Utils.getAllChildElements(llListArticleIcon);

                                    for (int j = 0; j < allChildren.size(); ++j)
                                    {
                                        View allChild = allChildren.get(j);

                                        if (allChild instanceof  AppCompatImageView) {
                                            AppCompatImageView pictoArticleSelected = (AppCompatImageView) allChild;
                                            if (pictoArticleSelected != null) {
                                                if (listArticleSelectionne != null && listArticleSelectionne.containsKey(pictoArticleSelected.getId())) {
                                                    pictoArticleSelected.setColorFilter(new PorterDuffColorFilter(NouvelApportIconActivity.this.getResources().getColor(R.color.ab_fond_reouge_droite), PorterDuff.Mode.SRC_ATOP));
                                                }
                                                else
                                                {
                                                    pictoArticleSelected.setColorFilter(new PorterDuffColorFilter(NouvelApportIconActivity.this.getResources().getColor(R.color.ab_fond_vert_droite), PorterDuff.Mode.SRC_ATOP));
                                                }
                                            }
                                        }
                                    }
                                    llListArticleIcon.invalidate();
                                }
                                else {
                                    // With quantities, the click opens the quantity popup instead,
                                    // and the map changes only if that popup is validated.
                                    openPopupPoidArticle(articleSelectionne.getClefArticle());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    glMain.addView(dynamicPictoSelected);

                    // When the grid is first built, only selected icons receive a filter. The
                    // green filter for unselected icons appears after the first toggle.
                    if (isArticleSansQuantite) {
                        if (listArticleSelectionne != null && listArticleSelectionne.containsKey(articleSelectionne.getClefArticle()))
                            dynamicPictoSelected.setColorFilter(new PorterDuffColorFilter(NouvelApportIconActivity.this.getResources().getColor(R.color.ab_fond_reouge_droite), PorterDuff.Mode.SRC_ATOP));
                    } else {
                        LinearLayout qteArticle = new LinearLayout                      (this);
                        qteArticle.setOrientation(LinearLayout.HORIZONTAL);

                        CustomFontTextView poidsArticle = new CustomFontTextView(this);
                        // The label id is the article key plus 10000000, so key 42 gives 10000042.
                        // This keeps it apart from the image view ids and lets updateQteCont find
                        // it back with findViewById.
                        poidsArticle.setId(articleSelectionne.getClefArticle() + 10000000);

                        poidsArticle.setText(getString(R.string.txt_lbl_poids_icon));
                        // The default poids text is replaced by the stored quantity when the
                        // article is already in the session selection.
                        if (listArticleSelectionne != null && listArticleSelectionne.containsKey(articleSelectionne.getClefArticle())) {
                            poidsArticle.setText(listArticleSelectionne.get(articleSelectionne.getClefArticle()).toString());
                        }
                        qteArticle.addView(poidsArticle);

                        CustomFontTextView uniteArticle = new CustomFontTextView(this);
                        uniteArticle.setText(" (" + articleSelectionne.getLibelleUnite().replace("cube", "3") + ")");
                        qteArticle.addView(uniteArticle);

                        glMain.addView(qteArticle);
                    }

                    rows[currentRow].addView(glMain);

                    // A row is closed when its last column is filled or the last article is
                    // reached. With 12 articles and 5 columns, rows close after indexes 4, 9 and
                    // 11.
                    if (currentColumn == maxNbrColumn - 1 || i == listArticleIcon.size() - 1) {
                        tableLayout.addView(rows[currentRow]);
                        currentColumn = 0;
                        // A new row is opened only if articles remain, which keeps currentRow
                        // below nbrRows.
                        if (i < listArticleIcon.size() - 1) {
                            ++currentRow;
                            rows[currentRow] = new TableRow(this);
                        }
                    } else ++currentColumn;

                }

                // The whole table is added as a single child, so calling this method again would
                // add a second grid below the first.
                llListArticleIcon.addView(tableLayout);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one quantity into the selection, pushes the map, the unit and the modified flag to
     * the session, then recomputes the total and refreshes the labels.
     */
    private void updateQteCont(int clefArticle, double newQte) {
        try {
            // Zero removes an article that is present. Zero for an absent article falls into the
            // else branch and stores 0.
            if (newQte == 0 && listArticleSelectionne != null && listArticleSelectionne.containsKey(clefArticle)) {
                listArticleSelectionne.remove(clefArticle);
            } else {
                listArticleSelectionne.put(clefArticle, newQte);
            }
            Article article = getArticleByClefArticle(clefArticle);

            SessionUserUtils.setListArticleSelectionne(listArticleSelectionne);
            SessionUserUtils.setCurrentUnite(article.getLibelleUnite());
            SessionUserUtils.setModifQteDechetIcon(true);
            // The total is the plain sum of all quantities. For example, {12:1.5, 7:2.0} gives
            // 3.5, whatever the unit of each article.
            double poidsTotal = 0;
            for (Map.Entry<Integer, Double> entry : listArticleSelectionne.entrySet()) {
                poidsTotal += entry.getValue();
            }

            SessionUserUtils.setPoidTotal(poidsTotal);

            // The label is missing in the no-quantity mode, since no text views are created there,
            // so the null check just skips the label update.
            CustomFontTextView tv = llListArticleIcon.findViewById(clefArticle + 10000000);

            if (tv != null) {
                tv.setText(String.valueOf(newQte));
            }

            // The total label takes the unit of the article just changed, not a unit shared by
            // every selected article.
            lblPoidsTotal.setText(poidsTotal + " " + article.getLibelleUnite().replace("cube", "3"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a dialog for one article: a spinner of preset quantities when the article has some,
     * otherwise a free numeric field prefilled with the current quantity.
     */
    private void openPopupPoidArticle(final int clefArticle) {
        LayoutInflater layoutInflater
                = LayoutInflater.from(getApplicationContext());
        // The preset list is final because the positive button reads it later to choose between
        // the spinner and the text field.
        final List<QuantiteIcon> listQuantiteIcon = getListQuantiteIconByClefArticle(clefArticle);
        View popupInputDialogView = layoutInflater.inflate(R.layout.layout_popup_quantite_icon, null);


        final Spinner spinner_poidArticle = popupInputDialogView.findViewById(R.id.spinnerQteIcon);
        CustomFontSpinnerAdapter<QuantiteIcon> spinnerArrayAdapterPoids = new CustomFontSpinnerAdapter<QuantiteIcon>(NouvelApportIconActivity.this.getApplicationContext(), listQuantiteIcon);
        spinnerArrayAdapterPoids.setPictoSpinner(R.drawable.rf_picto_spinner);
        spinner_poidArticle.setAdapter(spinnerArrayAdapterPoids);


        final CustomFontEditText cfed_poidArticle = popupInputDialogView.findViewById(R.id.txt_popup_edit_text);
        double qteCurrentArticle = 0;

        // A quantity of 0 stands for no value yet, so nothing is preselected or prefilled.
        if (listArticleSelectionne != null && listArticleSelectionne.containsKey(clefArticle)) {
            qteCurrentArticle = listArticleSelectionne.get(clefArticle);
        }

        // Only one of the two inputs is made visible, and the same list size check decides which
        // one the positive button reads.
        if (listQuantiteIcon.size() > 0) {
            if (qteCurrentArticle > 0) {
                int indexSpinnerQty = getIndexSpinnerQuantiteIconSelected(listQuantiteIcon, qteCurrentArticle);
                // Index 0 is already the spinner's default, so only a later match needs an
                // explicit selection.
                if (indexSpinnerQty > 0) {
                    spinner_poidArticle.setSelection(indexSpinnerQty, true);
                }
            }
            spinner_poidArticle.setVisibility(View.VISIBLE);
        } else {
            if (qteCurrentArticle > 0) {
                cfed_poidArticle.setText(String.valueOf(qteCurrentArticle));
            }
            cfed_poidArticle.setVisibility(View.VISIBLE);
        }


        CustomFontPopupDialog.Builder alertDialogBuilder = new CustomFontPopupDialog.Builder(NouvelApportIconActivity.this);

        alertDialogBuilder
                .setTitle(getString(R.string.titre_popup_saisi_poid_icon))
                .setContentView(popupInputDialogView)
                .setNegativeButton(getString(R.string.txt_annuler),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton(getString(R.string.txt_valider), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog is dismissed only after updateQteCont has run, so an empty
                        // field or a null spinner item leads to no update and no dismiss call.
                        if (listQuantiteIcon.size() > 0) {
                            QuantiteIcon quantiteIcon = (QuantiteIcon) spinner_poidArticle.getSelectedItem();
                            if (quantiteIcon != null) {
                                updateQteCont(clefArticle, quantiteIcon.getQuantiteIcon());
                                dialog.dismiss();
                            }
                        } else {
                            // The text is converted with Utils.convertNumber and the result is
                            // passed on unchanged, including 0, which removes an article that is
                            // already selected.
                            if (!cfed_poidArticle.getText().toString().equals("")) {
                                updateQteCont(clefArticle, Utils.convertNumber(cfed_poidArticle.getText().toString()));
                                dialog.dismiss();
                            }
                        }
                    }
                });

        // create alert dialog
        Dialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Returns the position of the first preset equal to the quantity, using an exact double
     * comparison, or 0 when none matches.
     */
    private int getIndexSpinnerQuantiteIconSelected(List<QuantiteIcon> listQuantiteIcon, double qteCurrentArticle) {
        int result = 0;
        int index = 0;
        double currentQuantiteIcon = 0;
        for (QuantiteIcon quantiteIcon : listQuantiteIcon) {
            currentQuantiteIcon = quantiteIcon.getQuantiteIcon();
            if (currentQuantiteIcon == qteCurrentArticle) {
                result = index;
                break;
            }
            ++index;
        }
        return result;
    }


    /**
     * Chooses the next screen once the lines are saved. The checks run in a fixed order: the solde
     * synthesis screen, a vehicle type after synthesis, plate entry at the end, direct saving, and
     * otherwise signature.
     */
    private void terminerAction() {
        // The screen is closed before the next activity starts, so Back from there does not return
        // here.
        finish();
        if (clefBon > 0) {
            Chantier chantier = SessionUserUtils.getCurrentChantier();
            boolean isChantierParticulier = false;
            // The chantier counts as private only with badge chantier management on and an
            // activity label that contains "particulier" in any letter case.
            if (isGestionBadgeChantier && chantier != null && chantier.getActiviteDetenteurLibelle().toLowerCase().contains("particulier")) {
                isChantierParticulier = true;
            }
            if (ecranSyntheseSolde) {
                Intent intent = new Intent(getApplicationContext(), UserConnecteActivity.class);
                intent.putExtra("ecranSyntheseSoldeExtra", true);
                startActivity(intent);
            } else {
                // The vehicle type screen is shown only when both vehicle parameters are on and
                // vehicle types exist. If PASTYPEVEHICULEPRO is active, it is also limited to
                // private chantiers. The early return skips every later branch.
                if (isTypeVehiculeApresSynthese && isChoixTypeVehicule) {
                    if ((!isPasTypeVehiculePro || (isPasTypeVehiculePro && isChantierParticulier)) && Utils.haveTypeVehicule()) {
                        Intent intent = new Intent(getApplicationContext(), ChoixTypeVehiculeActivity.class);
                        intent.putExtra("clefBon", clefBon);
                        startActivity(intent);
                        return;
                    }
                }
                // Plate entry at the end takes priority over saving, so the bon is not stamped
                // here in that case.
                if (isSaisieImmatriculation && saisieImmatFin) {
                    Intent intent = new Intent(getApplicationContext(), ImmatriculationSaisiActivity.class);
                    intent.putExtra("clefBon", clefBon);
                    startActivity(intent);
                } else if ((!signatureApportBadge && !isImprimerTicket) || isChantierParticulier) {
                    Date myDate = new Date();
                    final Bon bon = bonDao.load(clefBon);
                    bon.setTimestampsCreationBon(myDate.getTime());
                    bon.setDateCreationBon(myDate);
                    // Hour, minute and second are joined without zero padding, so 9 h 5 min 3 s is
                    // stored as "9:5:3".
                    bon.setHeure(String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) + ":" +
                            String.valueOf(Calendar.getInstance().get(Calendar.MINUTE)) + ":" +
                            String.valueOf(Calendar.getInstance().get(Calendar.SECOND)));

                    // With numbering on, the bon gets a month-year text in MMyy form, a two-digit
                    // month then a two-digit year, and a number computed from the same date and
                    // the inherited clefGardien.
                    if (isNumerotationApport) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMyy");
                        bon.setMoisAnnee(simpleDateFormat.format(myDate));
                        bon.setNumBonApport(Utils.getNumBonApport(myDate, clefGardien));
                    }
                    // insertOrReplace writes the whole loaded entity back, keeping its apport
                    // fields and adding the new timestamps.
                    bonDao.insertOrReplace(bon);

                    addNombreApportParJour();

                    Toast.makeText(NouvelApportIconActivity.this, "L'apport a ete bien enregistre dans le telephone.", Toast.LENGTH_SHORT).show();
                    // The session selection, modified flag and remaining solde are reset only on
                    // this direct-save path. The other paths leave them for the screens that
                    // follow.
                    SessionUserUtils.setModifQteDechetIcon(false);
                    SessionUserUtils.setListArticleSelectionne(null);
                    SessionUserUtils.setResteSoldeTicket(0);

                    // With automatic sync on, FonctionsActivity is opened with IS_ENVOI_DONNEE set
                    // to true. Otherwise the flow goes back to ClientActivity.
                    if (synchroAuto) {
                        Intent i = new Intent(getApplicationContext(), FonctionsActivity.class);
                        i.putExtra("IS_ENVOI_DONNEE", true);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(getApplicationContext(), ClientActivity.class);
                        startActivity(i);
                    }
                } else {
                    Intent intent = new Intent(getApplicationContext(), SignActivity.class);
                    intent.putExtra("clefBon", clefBon);
                    intent.putExtra("signTicket", true);
                    startActivity(intent);
                }
            }
        } else {
            // Reached when no insert returned a usable key, so clefBon is still not positive.
            Toast.makeText(NouvelApportIconActivity.this, "Erreur de l'enregistrement de l'apport. Veuillez reessayer.", Toast.LENGTH_SHORT).show();
        }
    }
    // Gestion Solde
    private void getSolde() {
        // The server base is the configured host, followed by ":" and the port only when a port is
        // set, passed to createURLWithPortAndIP together with the https setting.
        String ipServeur = SessionUserUtils.createURLWithPortAndIP(isHttps,
                prefIPEcodechetterie
                        + ((!prefPortIPEcodechetterie.equals("")) ? (":" + prefPortIPEcodechetterie) : ""));

        // A missing chantier is sent as 0. For client 15 with no chantier, the path ends in
        // get/solde/15/0.
        String urlParameter = "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/solde/"
                + currentClient.getClefClient() + "/"
                + (currentChantier != null ? currentChantier.getClefChantier() : 0);

        String url = ipServeur + urlParameter;

        GetDataTask getDataTask = new GetDataTask(this, this, url);
        getDataTask.execute();

    }

    /**
     * Asks the server for the amount of this bon, for the current client, chantier (0 when absent)
     * and site. The result arrives in onGetMontantApportFinished.
     */
    private void getMontantApport() {
        String ipServeur = SessionUserUtils.createURLWithPortAndIP(isHttps,
                prefIPEcodechetterie
                        + ((!prefPortIPEcodechetterie.equals("")) ? (":" + prefPortIPEcodechetterie) : ""));

        String urlParameter = "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/tarifarticle/";

        String url = ipServeur + urlParameter;

        GetMontantApport getDataTask = new GetMontantApport(this, this, clefBon, currentClient.getClefClient(),
                currentChantier != null ? currentChantier.getClefChantier() : 0, clefSite, url);
        getDataTask.execute();
    }

    /**
     * Fonction appelee par GetDataTask lorsque le service de récuperation du solde est fini.
     *
     * @param result Solde renvoyé par le serveur sous forme de texte
     */
    @Override
    public void onGetDataTaskFinished(String result) {
        // Without a bon there is nothing to price, so the check is skipped and the flow goes
        // straight to terminerAction.
        if (clefBon > 0) {
            // The reply is the solde as text. An empty reply keeps the previous value of the
            // field.
            if (!result.equals("")) {
                solde = Double.parseDouble(result.trim());
            }

            // The amount request is only started after the solde has arrived, so both values are
            // set when the second callback compares them.
            getMontantApport();

        } else {
            terminerAction();
        }
    }

    /**
     * Compares the expected credit with zero. For example, a solde of 50 and an amount of 65 give
     * -15, and the refusal popup is shown.
     */
    @Override
    public void onGetMontantApportFinished(String result) {
        Log.e("Ecodecheterie", "onGetMontantApportFinished - solde = " + solde);
        Log.e("Ecodecheterie", "onGetMontantApportFinished - montantApport = " + montantApport);

        if (!result.equals("")) {
            montantApport = Double.parseDouble(result.trim());
        }

        // A solde of 80 and an amount of 30 give 50, which goes on to the blocking test below.
        double creditPrevisionnelle = solde - montantApport;
        Log.e("Ecodecheterie", "onGetMontantApportFinished - creditPrevisionnelle = " + creditPrevisionnelle);
        if (creditPrevisionnelle < 0) {
            Log.e("Ecodecheterie", "onGetMontantApportFinished - popupRefusSolde.show");
            popupRefusSolde.show();

        } else {
            if (isBlocageSolde) {
                // With blocking on, a solde of 0 blocks even when the amount is also 0 and the
                // credit is not negative. Since the credit is known to be at least 0 here, the
                // second test cannot be true in this branch.
                if (solde == 0 || (solde != 0 && solde < montantApport)) {
                    Intent intent = new Intent(getApplicationContext(), ErrorTotalVolumeApport.class);
                    intent.putExtra("isBlocageSolde", true);
                    startActivity(intent);
                } else {
                    terminerAction();
                }
            } else {
                terminerAction();
            }
        }
        // The remaining solde is saved for the ticket on every path, including after the popup is
        // shown or the next screen is started.
        SessionUserUtils.setResteSoldeTicket(solde - montantApport);
    }

    /**
     * The Cancel button only closes the popup and leaves the user on this screen with the bon
     * unchanged.
     */
    private void initilizePopupRefus() {
        CustomFontPopupDialog.Builder alertDialogBuilder = new CustomFontPopupDialog.Builder(NouvelApportIconActivity.this);
        alertDialogBuilder.setTitle("")
                .setMessage(getString(R.string.txt_solde_neg))
                .setNegativeButton(getString(R.string.txt_annuler),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                )
                .setPositiveButton(getString(R.string.txt_btn_refus),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Refusing marks the stored bon as refused and saves it. The same
                                // blocking test as in onGetMontantApportFinished then decides
                                // between the error screen and terminerAction.
                                if (clefBon > 0) {
                                    final Bon bon = bonDao.load(clefBon);
                                    bon.setIsRefuse(true);
                                    bonDao.insertOrReplace(bon);
                                }

                                /* isBlocageSolde */
                                if (isBlocageSolde && (solde == 0 || (solde != 0 && solde < montantApport))) {

                                    Intent intent = new Intent(getApplicationContext(), ErrorTotalVolumeApport.class);
                                    intent.putExtra("isBlocageSolde", true);
                                    startActivity(intent);
                                } else {
                                    terminerAction();
                                }
                            }
                        }
                );

        // The dialog is kept in a field so onGetMontantApportFinished can show the same instance
        // whenever the credit would go negative.
        popupRefusSolde = alertDialogBuilder.create();
        // fin alert dialog
    }
}
