/*
 * Holds the program's shared constants as fields of one interface: the database name and table
 * names, relative request paths built by appending suffixes to BASE_URL, key strings (the TAG_
 * constants), fixed choice lists for weight, hour and article-type filters, numeric operation
 * keys, and a few display and file settings. There is no behaviour and no mutable state beyond the
 * contents of the arrays. Code reaches a value by naming it, either as Parameters.X or, in a class
 * implementing the interface, by its bare name. Several constants carry identical text, so a key
 * has meaning only relative to the object it is read from.
 */
package com.brirelin.mobile.ecodechetterie.utils;

/**
 * Every field here is implicitly public, static and final. Each String or int whose initializer is
 * a literal or a concatenation of such constants is a compile-time constant that javac copies into
 * every class using it, so after a value changes, all using classes must be recompiled or they
 * keep the old text. The String[] fields are not compile-time constants: their reference is final,
 * but their elements can be reassigned, and because each array exists once, any such write is seen
 * by every reader.
 */
public interface Parameters {
    /* parametres des tables dans la base embarquee */
    String[] LIST_TABLES = {
            "GARDIEN",
            "PARAM ECODECHETTERIE",
            "BON",
            "APPORT",
            "INCIDENT",
            "CLIENT",
            "CHANTIER",
            "CONTENANT",
            "LOG",
            "MOUVEMENT",
    };
    /**
     * Both thresholds are long, so the 1000 and the 0 pass to long parameters without a cast; no
     * unit is attached here, so their meaning is whatever the receiving API gives its long
     * arguments.
     */
    long MIN_TIME_BW_UPDATES = 1000;
    long MIN_DISTANCE_CHANGE_FOR_UPDATES = 0;
    /**
     * Parametres DB
     **/
    String DB_NAME = "ecodechetterie-db";

    /**
     * A relative path with no scheme or host, ending in a slash so every suffix concatenated to it
     * below begins without one; for example URL_VERSION is this text followed by get/version.
     * Because each derived URL is a concatenation of constants, javac folds it into a single
     * string, and editing BASE_URL changes all of them at the next full build.
     */
    String BASE_URL = "EcoMobile/rest/ecomobile/ecodechetteriemobile/";
    /**
     * Twenty weights stored as strings, rising by 0.5 from 0.5 to 10, so index i holds (i + 1) ×
     * 0.5: index 0 is 0.5, index 3 is 2, index 19 is 10. Whole numbers are written without a
     * decimal part, so a formatted double such as 2.0 will not match these strings by text; parse
     * them before arithmetic or numeric comparison.
     */
    String[] LIST_VALEUR_POIDS = {"0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5",
            "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10"};
    /*
     * Onglet Bas de quai
     */
    String defautHeure = "Choix Heure";
    /**
     * Index 0 holds the defautHeure prompt and indices 1 to 4 hold the four hour choices, so code
     * that treats position 0 as the prompt depends on it staying first. defautHeure must stay
     * declared above this line, since Java rejects a simple-name reference to an interface field
     * declared later.
     */
    String[] LIST_VALEUR_FILTRE_HEURE_GROUPE_BAS_QUAI = {defautHeure, "10H", "12H", "16H", "18H"};
    /**
     * These four strings are both standalone constants and the contents of the array at the end of
     * this group, so changing one value changes the matching array entry too.
     */
    String dnd = "DND";
    String ecodds = "EcoDDS";
    String autreDds = "AutresDDS";
    String deee = "DEEE";
    /**
     * Four entries in the order of the four constants above; unlike the hour list, it has no
     * prompt entry at index 0.
     */
    String[] LIST_VALEUR_FILTRE_TYPE_ARTICLE_BAS_QUAI = {dnd, ecodds, autreDds, deee};
    /**
     * Its text Ecodecheterie has a single t, unlike DB_NAME and the TAG_..._ECODECHETTERIE keys,
     * so anything matched through it must use this spelling.
     */
    String TAG_ECODECHETTERIE = "Ecodecheterie";

    String TAG_TYPE_VEHICULE_LIBELLE_ICON = "libelleIconTypeVehicule";

    String TAG_TYPE_VEHICULE_CLEF_ICON = "clefIconTypeVehicule";

    String TAG_TYPE_VEHICULE_LIBELLE = "libelleTypeVehicule";
    String TAG_TYPE_VEHICULE_CLEF = "clefTypeVehicule";

    /**
     * The client-level blocking keys have no suffix, while the client-chantier ones below append
     * ClientChantier to the same stem. Both differ from the TAG_CHANTIER_IS_BLOQUE_PASSAGE_* keys,
     * which reuse the client texts exactly.
     */
    String TAG_BLOCAGE_PASSAGE_SEMAINE_CLIENT = "blocagePassageDecheterieSemaine";

    String TAG_BLOCAGE_PASSAGE_MOIS_CLIENT = "blocagePassageDecheterieMois";

    String TAG_BLOCAGE_PASSAGE_JOUR_CLIENT = "blocagePassageDecheterieJour";
    String TAG_BLOCAGE_PASSAGE_ANNEE_CLIENT = "blocagePassageDecheterieAnnee";
    String TAG_BLOCAGE_PASSAGE_ANNEE_CLIENT_CHANTIER = "blocagePassageDecheterieAnneeClientChantier";
    String TAG_BLOCAGE_PASSAGE_JOUR_CLIENT_CHANTIER = "blocagePassageDecheterieJourClientChantier";
    String TAG_BLOCAGE_PASSAGE_MOIS_CLIENT_CHANTIER = "blocagePassageDecheterieMoisClientChantier";
    String TAG_BLOCAGE_PASSAGE_SEMAINE_CLIENT_CHANTIER = "blocagePassageDecheterieSemaineClientChantier";
    /**
     * Ends with a slash like most request paths here, so text appended to it forms a new path
     * segment.
     */
    String URL_GET_BAK = BASE_URL + "get/bak/";
    String CODE_BANQUE_RIB = "2801";

    /**
     * The first three client volume keys have the same texts as TAG_CHANTIER_VOLUME_APPORT_ANNEE,
     * _HEBDO and _JOURNALIER. The Semaine, Jour and An variants differ, because the chantier ones
     * end in ClientChantier.
     */
    String TAG_VOLUME_APPORT_ANNEE_CLIENT = "volumeApportAnnee";
    String TAG_VOLUME_APPORT_HEBDO_CLIENT = "volumeApportHebdo";
    String TAG_VOLUME_APPORT_JOURNALIER_CLIENT = "volumeApportJournalier";
    String TAG_VOLUME_APPORT_SEMAINE_CLIENT = "volumeApportSemaine";
    String TAG_VOLUME_APPORT_JOUR_CLIENT = "volumeApportJour";

    String TAG_VOLUME_APPORT_AN_CLIENT = "volumeApportAn";

    String TAG_SEUIL_COMPOSTE = "seuilComposte";
    String TAG_IS_COMPOSTE = "isComposte";
    String TAG_NOM_TRANSPORTEUR = "nomTransporteur";
    String TAG_CLEF_TRANSPORTEUR = "clefTransporteur";
    String TAG_TVA_ARTICLE = "tva";
    String TAG_CLEF_ARTICLE = "clefArticle";
    String TAG_CODE_ARTICLE = "codeArticle";
    String TAG_LIBELLE_ARTICLE = "libelleArticle";
    String TAG_PRIX_FRANCO = "prixFranco";
    String TAG_QTE_SUPP = "qteSupp";
    String TAG_NUMBADGE_CLIENT = "numBadgeClient";
    String TAG_COEF_SOLDE_VOLUME_ECODECHETERIE = "coefSoldeVolumeDecheterie";
    String TAG_FLUX_MAJORITAIRE = "fluxMajoritaire";
    String TAG_POSITION_FLUX_MAJORITAIRE = "positionFluxMajoritaire";
    String TAG_CONTENANT_LIB_DECHET = "libelleDechet";
    String TAG_CONTENANT_CLE_DECHET = "clefDechet";
    String TAG_LIBELLE_TYPE_BENNE = "libelleTypeBenne";
    /**
     * Same text, clefTypeContenant, as TAG_CLEF_TYPE_CONTENANT and
     * TAG_QUANTITE_CLEF_TYPE_CONTENANT; the three are interchangeable at run time, yet editing one
     * leaves the other two unchanged.
     */
    String TAG_CONTENANT_TYPE_CONTENANT = "clefTypeContenant";
    /**
     * qte is distinct from TAG_CONTENANT_QTE, whose text is qteContenant, so the two quantities
     * are looked up under different names.
     */
    String TAG_QUANTITE = "qte";
    /**
     * Identical text to TAG_CONTENANT_UNITE, just as TAG_LIBELLE_UNITE below matches
     * TAG_CONTENANT_LIB_UNITE.
     */
    String TAG_UNITE = "unite";
    String TAG_TARIF_ARTICLE = "tarifArticle";
    String TAG_TARIF_QTE = "tarifQte";
    String TAG_CONTENANT_NUM_BENNE = "numBenne";
    String TAG_CODE_ECODECHETERIE_GARDIEN = "codeEcodecheterie";
    String TAG_LOGIN_GARDIEN = "loginGardien";
    String TAG_PASSWORD_GARDIEN = "passwordGardien";
    String TAG_NBR_APPORT_ECODECHETERIE_GARDIEN = "nbrApportEcodecheterie";
    String TAG_SOLDE_MINI_ECODECHETERIE = "soldeMiniEcodecheterie";
    String TAG_NOM_EXUTOIRE = "nomExutoire";
    String TAG_CLEF_EXUTOIRE = "clefExutoire";
    String TAG_LIST_EXUTOIRE = "listExutoireMobile";

    String TAG_LIBELLE_UNITE = "libelleUnite";
    String TAG_CLEF_UNITE = "clefUnite";

    /**
     * The text libelle is shared by six constants: this one and those for stolen-or-lost reasons,
     * quantities, quantity icons, incident types and opening-form elements. A reader finding a
     * libelle entry must therefore already know which kind of object it is reading.
     */
    String TAG_CONTENANT_LIB_FAMILLE = "libelle";
    String TAG_CONTENANT_FAMILLE = "famille";
    String TAG_LIBELLE_CUBAGE_BENNE = "libelleCubageBenne";

    String TAG_CONTENANT_IS_COMPACTABLE = "isCompactable";
    String TAG_NBR_APPORT_ANNEE_CLIENT = "nombreApportAnnee";

    String TAG_CLEF_TYPE_CONTENANT = "clefTypeContenant";
    /**
     * The stored text is isDIS, and that is what any lookup through this constant uses.
     */
    String TAG_CONTENANT_IS_DIIS = "isDIS";
    String TAG_CONTENANT_IS_DEEE = "isDEEE";
    String TAG_CONTENANT_IS_GESTION_UNITAIRE = "isGestionUnitaire";
    String TAG_CONTENANT_LIB_UNITE = "libelleUnite";
    String TAG_CONTENANT_ARTICLE = "article";
    String TAG_CONTENANT_BENNE_CHANTIER = "clefBenneChantiers";
    String TAG_CONTENANT_CLEF_BENNE = "clefBenne";
    /**
     * clefIconDecheterie here, and libelleIconDecheterie in TAG_CONTENANT_LIBELLE_ICON_DECHETERIE,
     * are repeated later by TAG_CLEF_ICON_DECHETERIE and TAG_LIBELLE_ICON_DECHETERIE with the same
     * texts.
     */
    String TAG_CONTENANT_CLEF_ICON_DECHETERIE = "clefIconDecheterie";
    String TAG_CONTENANT_CLEF_RELEVE = "clefTypeReleve";
    String TAG_CONTENANT_CLEF_TYPE_BENNE = "clefFamilleContenant";
    String TAG_CONTENANT_CODE_ECODDS = "codeEcoDDS";
    String TAG_CONTENANT_LIBELLE_ICON_DECHETERIE = "libelleIconDecheterie";
    String TAG_CONTENANT_NOM_FICHIER_ICON_DECHETERIE = "nomFichierIconDecheterie";
    String TAG_CONTENANT_QTE = "qteContenant";
    String TAG_CONTENANT_UNITE = "unite";

    /**
     * These client flags share their texts with TAG_CHANTIER_IS_VOLUME_APPORT_SEMAINE, _JOUR and
     * _ANNEE, so the same key text appears under both prefixes.
     */
    String TAG_IS_VOLUME_APPORT_SEMAINE_CLIENT = "isVolumeApportSemaine";
    String TAG_IS_VOLUME_APPORT_JOUR_CLIENT = "isVolumeApportJour";
    String TAG_IS_VOLUME_APPORT_ANNEE_CLIENT = "isVolumeApportAnnee";
    String TAG_IS_BLOQUE_PASSAGE_ANNEE_CLIENT = "isBloquePassageAnnee";

    String TAG_IS_BLOQUE_PASSAGE_JOUR_CLIENT = "isBloquePassageJour";
    String TAG_IS_BLOQUE_PASSAGE_MOIS_CLIENT = "isBloquePassageMois";
    String TAG_IS_BLOQUE_PASSAGE_SEMAINE_CLIENT = "isBloquePassageSemaine";
    String TAG_NOM_CLIENT = "nomClient";
    String TAG_PRENOM_CLIENT = "prenomClient";
    /**
     * Several spellings of postcode and town coexist: codePostal and ville here, cpClient and
     * villeClient for the client, cpChantier and villeChantier for a chantier, and villeSite for
     * the site. Each constant matches only its own spelling.
     */
    String TAG_CP_CP = "codePostal";

    String TAG_CP_VILLE = "ville";
    String TAG_CP_CLIENT = "cpClient";
    String TAG_VILLE_CLIENT = "villeClient";
    String TAG_PAYS_CLIENT = "paysClient";
    String TAG_CP_CLEF = "clefCodePostalVille";
    String TAG_SITE_VILLE = "villeSite";
    /**
     * Table Chantier
     **/
    String TAG_CHANTIER_CLEF = "clefChantier";
    /**
     * The creation-date key is plain dateCreation, with no Chantier suffix, unlike the address,
     * postcode and town keys in this group.
     */
    String TAG_CHANTIER_DATE_CREATION = "dateCreation";

    String TAG_CHANTIER_NUM_ID_FISCAL = "numIdFiscal";
    String TAG_CHANTIER_SIRET = "siret";

    String TAG_CHANTIER_RESPONSABLE = "responsableChantier";


    String TAG_CHANTIER_ACTIVITE_DETENTEUR_LIBELLE = "activiteDetenteurLibelle";
    String TAG_CHANTIER_PRENOM_DETENTEUR = "prenomDetenteur";
    String TAG_CHANTIER_NOM_DETENTEUR = "nomDetenteur";
    String TAG_CHANTIER_ADRESSE3 = "adresse3Chantier";
    String TAG_CHANTIER_ADRESSE2 = "adresse2Chantier";
    String TAG_CHANTIER_ADRESSE1 = "adresse1Chantier";
    String TAG_CHANTIER_CP = "cpChantier";
    String TAG_CHANTIER_VILLE = "villeChantier";
    String TAG_CHANTIER_CLEF_DEMANDE_ECOGED = "clefDemandeEcoGED";
    /**
     * clefBAK is also the text of TAG_BAK_CLEF, so both constants find the same entry.
     */
    String TAG_CHANTIER_CLEF_BAK = "clefBAK";

    String TAG_CHANTIER_NUM_CHANTIER2 = "numChantier2";
    String TAG_CHANTIER_NUM_BADGE = "numBadgeChantier";
    String TAG_CHANTIER_NUM_CHANTIER = "numChantier";
    String TAG_CHANTIER_IMMATRICULATION_CHANTIER = "immatriculationChantier";
    String TAG_CHANTIER_CLEF_CLIENT = "clefClientChantier";

    /**
     * These four reuse the texts of TAG_IS_BLOQUE_PASSAGE_*_CLIENT exactly, whereas the
     * TAG_BLOCAGE_PASSAGE_*_CLIENT_CHANTIER keys have their own suffixed texts.
     */
    String TAG_CHANTIER_IS_BLOQUE_PASSAGE_ANNEE = "isBloquePassageAnnee";

    String TAG_CHANTIER_IS_BLOQUE_PASSAGE_SEMAINE = "isBloquePassageSemaine";
    String TAG_CHANTIER_IS_BLOQUE_PASSAGE_MOIS = "isBloquePassageMois";
    String TAG_CHANTIER_IS_BLOQUE_PASSAGE_JOUR = "isBloquePassageJour";
    String TAG_CHANTIER_SEUIL_COMPOSTE_CLIENT = "seuilComposteClientChantier";
    String TAG_CHANTIER_IMMATRICULATION_CLIENT_CHANTIER = "immatriculationClientChantier";
    String TAG_CHANTIER_NUM_BADGE_CLIENT = "numBadgeClientChantier";
    String TAG_CHANTIER_VOLUME_APPORT_ANNEE = "volumeApportAnnee";
    String TAG_CHANTIER_VOLUME_APPORT_HEBDO = "volumeApportHebdo";
    String TAG_CHANTIER_VOLUME_APPORT_JOURNALIER = "volumeApportJournalier";
    String TAG_CHANTIER_VOLUME_APPORT_SEMAINE_CLIENT = "volumeApportSemaineClientChantier";
    String TAG_CHANTIER_VOLUME_APPORT_JOUR_CLIENT = "volumeApportJourClientChantier";
    String TAG_CHANTIER_VOLUME_APPORT_AN_CLIENT = "volumeApportAnClientChantier";
    /**
     * Same text, nombreApportAnnee, as TAG_NBR_APPORT_ANNEE_CLIENT. Likewise,
     * TAG_CHANTIER_IS_RETARD_PAIEMENT matches TAG_IS_RETARD_PAIEMENT_CLIENT.
     */
    String TAG_CHANTIER_NBR_APPORT_ANNEE = "nombreApportAnnee";


    String TAG_CHANTIER_SOLDE_CLIENT = "soldeClientChantier";
    String TAG_CHANTIER_NOM_CLIENT_CHANTIER = "nomClientChantier";

    String TAG_CHANTIER_IS_RETARD_PAIEMENT = "isRetardPaiement";

    String TAG_CHANTIER_IS_COMPOSTE_ILLIMITE = "isComposteIllimite";

    String TAG_CHANTIER_IS_QUOTA_BLOQUANT = "isQuotaBloquant";

    String TAG_CHANTIER_IS_COMPTE_CLIENT = "isCompteClientChantier";

    String TAG_CHANTIER_IS_VOLUME_APPORT_SEMAINE = "isVolumeApportSemaine";
    String TAG_CHANTIER_IS_VOLUME_APPORT_JOUR = "isVolumeApportJour";

    String TAG_CHANTIER_IS_VOLUME_APPORT_ANNEE = "isVolumeApportAnnee";
    /**
     * listChantierMobiles ends in Mobiles with an s, while list keys such as listContenantMobile
     * and listTransporteurMobile do not; each must be used exactly as written.
     */
    String TAG_LIST_CHANTIER = "listChantierMobiles";
    String TAG_SOLDE_CLIENT = "soldeClient";

    String TAG_IS_RETARD_PAIEMENT_CLIENT = "isRetardPaiement";
    String TAG_LIST_TYPE_CONTENANT = "listTypeContenantMobile";
    String TAG_LIST_CONTENANT = "listContenantMobile";
    String TAG_TEL_CLIENT = "telClient";

    String TAG_DATA_QUANTITE_ICON = "listQteIconMobiles";

    String TAG_MAIL_CLIENT = "mailClient";

    String TAG_FAX_CLIENT = "faxClient";


    String TAG_ADRESSE2_CLIENT = "adresse2Client";
    String TAG_ADRESSE3_CLIENT = "adresse3Client";



    String TAG_NOM_GARDIEN = "nomGardien";
    String TAG_OFFSET_FACT = "offSetFact";

    String TAG_QTE_OFFSET_FACT = "qteOffSetFact";
    String TAG_COMMENTAIRE_FACT = "commentaireFact";


    String TAG_MOTIF_VOLE_PERDU_LIBELLE = "libelle";

    String TAG_MOTIF_VOLE_PERDU_CLEF = "clefMotifVolePerdu";
    String TAG_MOTIF_VOLE_PERDU_IS_VOLE_PERDU = "isVolePerdu";
    String TAG_MOTIF_VOLE_PERDU_LIST = "listMotifVolePerduMobile";
    String TAG_TYPE_COMMENTAIRE_APPORT_LIBELLE = "libelleCommentaireApportDecheterie";
    String TAG_TYPE_COMMENTAIRE_APPORT_CLEF = "clefCommentaireApportDecheterie";
    String TAG_LIST_COMMENTAIRE_APPORT = "listCommentaireApportDecheterieMobile";
    String TAG_HORAIRE_BAS_QUAI_LIBELLE = "libelleHoraireBasQuai";
    String TAG_HORAIRE_BAS_QUAI_LIST = "listHoraireBasQuaiMobile";
    String TAG_ACTIVITE_DETENTEUR_CLEF = "clefActiviteDetenteur";
    String TAG_ACTIVITE_DETENTEUR_LIBELLE = "libelleActiviteDetenteur";
    String TAG_LIST_ACTIVITE_DETENTEUR = "listActiviteDetenteurMobiles";
    /** recuperer info client et chantier**/
    String URL_GET_CLIENT_DYNAMIQUE = BASE_URL + "get/client/";
    /**
     * Each of these request paths ends with a slash, so whatever a caller appends becomes its own
     * path segment; if nothing is appended, the path keeps the trailing slash.
     */
    String URL_GET_CHANTIER_DYNAMIQUE = BASE_URL + "get/chantier/";
    String URL_VERIF_ECHEANCE_FACTURE = BASE_URL + "verif/echeance/facture/";
    String URL_VERIF_CLIENT_COMMUNE = BASE_URL + "verif/client/commune/";

    String URL_VERIF_DATE_COMPOSTE = BASE_URL + "verif/date/composte/";
    /**
     * Unlike its neighbours, this path has no trailing slash, so text appended directly runs into
     * the last segment: appending 42 gives send/badge/supp42 rather than send/badge/supp/42.
     */
    String URL_SEND_BADGE_DECHETERIE_SUPP = BASE_URL + "send/badge/supp";

    String TAG_LIST_TYPE_VEHICULE = "listTypeVehiculeMobiles";

    /**
     * Not built on BASE_URL, so it starts at a different root and is unaffected by edits to
     * BASE_URL; like the others, it has no scheme or host.
     */
    String URL_OUVERTURE_BADGE = "Ecobadge/rest/ecobadge/commande/barriere/sortie/";

    String URL_SEND_TRACE_NUM_BADGE_QR_CODE = BASE_URL + "save/trace/qrcode/";

    String URL_SEND_ENROLEMENT = BASE_URL + "send/enrolement/";

    String URL_VERIF_LIMITATION_COMMUNE = BASE_URL + "verif/limitation/commune/";
    String URL_VERIF_NUM_FISCAL = BASE_URL + "verif/fiscal/siret/";
    String URL_TOTAL_APPORT_JOURNALIER_ANNUEL = BASE_URL + "get/total/volume/apport/";
    String URL_TOTAL_NOMBRE_APPORT = BASE_URL + "get/total/nombre/apport/";

    /** FTP **/
    String ftp_host = "203.0.113.10";
    String ftp_login = "FTP_LOGIN";
    String ftp_pwd = "FTP_PASSWORD";
    String log_filename = "LogCat";
    String log_filename_separateur = "-";
    /**
     * A colour in #RRGGBB hexadecimal form, usable wherever that notation is parsed.
     */
    String text_color_global = "#7F7F80";
    String TAG_HORAIRE_BAS_QUAI_CLEF = "clefHoraireBasQuai";
    String TAG_SITE_BARRIERE_LOCAL = "barriereLocal";
    String TAG_SITE_CHOIX_HORAIRE_BAS_QUAI = "choixHoraireBasQuai";
    String TAG_SITE_CHOIX_DATE_BAS_QUAI = "choixDateBasQuai";
    /**
     * Short generic keys, date and heure, so any object read with them must use exactly these
     * texts.
     */
    String TAG_DATE_LAST_MAJ = "date";
    String TAG_HEURE_LAST_MAJ = "heure";
    String TAG_IMMATRICULATION_CLIENT = "immatriculation";
    String URL_JSON_TARIF_ARTICLE = BASE_URL + "get/tarifarticle/";
    String TAG_LIST_ARTICLE = "listArticleMobiles";
    String TAG_LIST_TRANSPORTEUR = "listTransporteurMobile";
    String TAG_SITE_ACCES_DECHETERIE_LIMITE = "accesDechetterieLimite";

    /**
     * The text clef is shared with TAG_CLEF_ELEMENT_FICHE_OUVERTURE, so incident types and
     * opening-form elements are read with the same key.
     */
    String TAG_CLEF_TYPE_INCIDENT = "clef";
    String TAG_CLEF_QUANTITE_TYPE_CONTENANT = "clefQuantiteTypeContenantDecheterie";
    String TAG_LIST_QUANTITE_TYPE_CONTENANT = "listQuantiteTypeContenantDecheterie";
    String TAG_QUANTITE_CLEF_TYPE_CONTENANT = "clefTypeContenant";
    String TAG_QUANTITE_LIBELLE = "libelle";

    /**
     * The five operation keys (13, 14, 15, 22, 23) are int compile-time constants, so they can
     * serve as case labels in a switch. Keep them distinct: two equal labels in one switch do not
     * compile, and two equal keys could not be told apart at run time.
     */
    int CLEF_OPERATION_INCIDENT = 13;
    int CLEF_OPERATION_APPORT = 14;
    int CLEF_OPERATION_BAS_DE_QUAI = 15;
    /**
     * Unlike the table name PARAM ECODECHETTERIE in LIST_TABLES, which contains a space, these key
     * texts are single words.
     */
    String TAG_CLEF_PARAM_ECODECHETTERIE = "clefParamEcodechetterie";
    String TAG_PARAM_ECODECHETTERIE = "param";
    int CLEF_OPERATION_CONNEXION = 22;
    int CLEF_OPERATION_BARRIERE = 23;
    String TAG_LIBELLE_ICON_DECHETERIE = "libelleIconDecheterie";
    String TAG_CLEF_ICON_DECHETERIE = "clefIconDecheterie";

    String TAG_CONTENANT_CLEF_CUBAGE = "clefCubageContenant";
    String TAG_CLEF_GARDIEN = "clefGardien";
    String TAG_QUANTITE_ICON_LIBELLE = "libelle";
    String TAG_QUANTITE_ICON_CLEF = "clefQuantiteIcon";
    String TAG_QUANTITE_ICON_VAL = "quantiteIcon";

    /** Table Site **/
    String TAG_CLEF_SITE = "clefSite";
    /**
     * Same text as TAG_CLEF_SITE, clefSite, so the two constants are interchangeable at run time.
     */
    String TAG_CLEF_SITE_USER = "clefSite";
    String TAG_NUM_SITE_USER = "numSite";
    String TAG_SITE_USER = "site";

    String TAG_LIST_ELEMENT_FICHE_OUVERTURE = "listChampsFicheOuverture";
    String TAG_LIST_TYPE_INCIDENT = "listTypeIncident";
    String TAG_LIBELLE_TYPE_INCIDENT = "libelle";
    String TAG_CLEF_ELEMENT_FICHE_OUVERTURE = "clef";
    String TAG_LIBELLE_ELEMENT_FICHE_OUVERTURE = "libelle";


    /**
     * POTELET is upper case, like the parameter keys below and unlike the camelCase keys
     * elsewhere.
     */
    String TAG_PARAM_EC0BADGE_POTELET = "POTELET";


    String TAG_LIST_PARAM_ECODECHETTERIE = "listParamEcodechetterie";
    /** Table PARAM EC0BADGE **/
    String TAG_LIST_PARAM_EC0BADGE = "paramEcobadge";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_ENTREE = "contactEntree";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_SORTIE = "contactSortie";
    /**
     * From here on, each upper-case value repeats the tail of its constant's name letter for
     * letter, including PORT_IMMATRICLATION further down. The camelCase ones, such as clefPotelet
     * and the contact sub-keys, do not follow that pattern.
     */
    String TAG_PARAM_EC0BADGE_NUM_BADGE_RAZ = "NUM_BADGE_RAZ";
    String TAG_PARAM_EC0BADGE_NUM_BADGE_P1 = "NUM_BADGE_P1";
    String TAG_PARAM_EC0BADGE_NUM_BADGE_M1 = "NUM_BADGE_M1";

    String TAG_PARAM_EC0BADGE_NUM_BADGE_OUVRE_BARRIERE = "NUM_BADGE_OUVRE_BARRIERE";
    String TAG_PARAM_EC0BADGE_NUM_BADGE_RESET_COMPTEUR = "NUM_BADGE_RESET_COMPTEUR";
    String TAG_PARAM_EC0BADGE_PERIODE_ACTUALISATION = "PERIODE_ACTUALISATION";
    String TAG_PARAM_EC0BADGE_IS_REIMP_TICKET = "IS_REIMP_TICKET";
    String TAG_PARAM_EC0BADGE_IS_MULTISITE = "IS_MULTISITE";
    String TAG_PARAM_EC0BADGE_IS_BARRIERES_DOUBLE_SENS = "IS_BARRIERES_DOUBLE_SENS";
    String TAG_PARAM_EC0BADGE_IS_POTELET = "IS_POTELET";
    String TAG_PARAM_EC0BADGE_IS_CLAVIER = "IS_CLAVIER";
    String TAG_PARAM_EC0BADGE_IS_BAR_IMPULTION_E = "IS_BAR_IMPULTION_E";
    String TAG_PARAM_EC0BADGE_IS_BAR_IMPULTION = "IS_BAR_IMPULTION";
    String TAG_PARAM_EC0BADGE_IS_DESTOCKAGE = "IS_DESTOCKAGE";
    String TAG_PARAM_EC0BADGE_IS_BADGE_DECIMAL = "IS_BADGE_DECIMAL";
    String TAG_PARAM_EC0BADGE_IS_NUMERO_BENNE = "IS_NUMERO_BENNE";
    String TAG_PARAM_EC0BADGE_IS_RFID_IDCAPT = "IS_RFID_IDCAPT";
    String TAG_PARAM_EC0BADGE_IS_LECTEUR_DECIMAL = "IS_LECTEUR_DECIMAL";
    String TAG_PARAM_EC0BADGE_IS_CREATION_BON_POTELET = "IS_CREATION_BON_POTELET";
    String TAG_PARAM_EC0BADGE_IS_IMP_CUSTOM = "IS_IMP_CUSTOM";
    String TAG_PARAM_EC0BADGE_IS_IMP_NPI = "IS_IMP_NPI";
    String TAG_PARAM_EC0BADGE_IS_IMP_ZPL = "IS_IMP_ZPL";
    String TAG_PARAM_EC0BADGE_IS_TICKET_BON = "IS_TICKET_BON";
    String TAG_PARAM_EC0BADGE_IS_COHERENCE_TARE = "IS_COHERENCE_TARE";
    String TAG_PARAM_EC0BADGE_IS_RASPBERRY = "IS_RASPBERRY";
    String TAG_PARAM_EC0BADGE_TARE_AUTO = "TARE_AUTO";
    String TAG_PARAM_EC0BADGE_ERREUR_TARE = "ERREUR_TARE";
    String TAG_PARAM_EC0BADGE_TEMPS_INTER_PESEE = "TEMPS_INTER_PESEE";
    String TAG_PARAM_EC0BADGE_TEMPS_BOUCLE_MILI = "TEMPS_BOUCLE_MILI";
    String TAG_PARAM_EC0BADGE_TEMPS_ATTENTE_TICKET = "TEMPS_ATTENTE_TICKET";
    String TAG_PARAM_EC0BADGE_IS_OUVRE_BAR_PRO = "IS_OUVRE_BAR_PRO";
    String TAG_PARAM_EC0BADGE_TENSION_BOUCLE = "TENSION_BOUCLE";
    String TAG_PARAM_EC0BADGE_DUREE_MESSAGE = "DUREE_MESSAGE";
    String TAG_PARAM_EC0BADGE_DUREE_STABILISATION = "DUREE_STABILISATION";
    /**
     * The entry-contact and exit-contact sub-keys share five texts: description, port, ip, oid and
     * the card key. Which contact is read is therefore decided by the object the key is applied
     * to, not by the key.
     */
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_ENTREE_CLEF = "clefContactEntreeMobile";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_ENTREE_DESCRIPTION = "description";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_ENTREE_PORT = "port";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_ENTREE_IP = "ip";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_ENTREE_OID = "oid";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_ENTREE_VALEUR_SEUIL = "valeurSeuil";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_ENTREE_TEMPO_VERIF = "tempoVerif";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_ENTREE_CMD_GET = "cmdGet";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_ENTREE_ACTIVATION_TENSION_INFERIEUR = "activationTensionInferieur";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_ENTREE_CARTE_IPX800 = "carteIPX800";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_SORTIE_CLEF = "clefContactSortieMobile";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_SORTIE_DESCRIPTION = "description";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_SORTIE_PORT = "port";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_SORTIE_IP = "ip";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_SORTIE_OID = "oid";
    /**
     * The exit contact's own keys are cmdActivation, cmdDesactivation and impulsion, in place of
     * the entry contact's valeurSeuil, tempoVerif, cmdGet and activationTensionInferieur.
     */
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_SORTIE_CMD_ACTIVATION = "cmdActivation";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_SORTIE_CMD_DESACTIVATION = "cmdDesactivation";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_SORTIE_CARTE_IPX800 = "carteIPX800";
    String TAG_PARAM_EC0BADGE_POTELET_CONTACT_SORTIE_IMPULSION = "impulsion";
    String TAG_PARAM_EC0BADGE_NB_VEHICULE_MAX = "NB_VEHICULE_MAX";
    String TAG_PARAM_EC0BADGE_IS_POIDS_SEUL = "IS_POIDS_SEUL";
    String TAG_PARAM_EC0BADGE_POTELET_CLEF = "clefPotelet";
    String TAG_PARAM_EC0BADGE_NOM_PORT = "NOM_PORT";
    String TAG_PARAM_EC0BADGE_NB_CHAR_CODE_BARRE = "NB_CHAR_CODE_BARRE";
    String TAG_PARAM_EC0BADGE_BAUD_RATE_CODE_BARRE = "BAUD_RATE_CODE_BARRE";
    String TAG_PARAM_EC0BADGE_DATA_BITS_CODE_BARRE = "DATA_BITS_CODE_BARRE";
    String TAG_PARAM_EC0BADGE_STOP_BITS_CODE_BARRE = "STOP_BITS_CODE_BARRE";
    String TAG_PARAM_EC0BADGE_PARITY_CODE_BARRE = "PARITY_CODE_BARRE";
    String TAG_PARAM_EC0BADGE_OFFSET_RFID = "OFFSET_RFID";
    String TAG_PARAM_EC0BADGE_NB_CHAR_CODE_RFID = "NB_CHAR_CODE_RFID";
    String TAG_PARAM_EC0BADGE_BAUD_RATE_FEU = "BAUD_RATE_FEU";
    String TAG_PARAM_EC0BADGE_DATA_BITS_FEU = "DATA_BITS_FEU";
    String TAG_PARAM_EC0BADGE_STOP_BITS_FEU = "STOP_BITS_FEU";
    String TAG_PARAM_EC0BADGE_PARITY_FEU = "PARITY_FEU";
    String TAG_PARAM_EC0BADGE_ID_FEU = "ID_FEU";
    String TAG_PARAM_EC0BADGE_ID_FEU_PRESENCE = "ID_FEU_PRESENCE";
    String TAG_PARAM_EC0BADGE_FERM_BAR = "FERM_BAR";
    String TAG_PARAM_EC0BADGE_FERM_BAR_E = "FERM_BAR_E";
    String TAG_PARAM_EC0BADGE_OUV_BAR = "OUV_BAR";
    String TAG_PARAM_EC0BADGE_OUV_BAR_E = "OUV_BAR_E";
    String TAG_PARAM_EC0BADGE_FERM_BAR2 = "FERM_BAR2";
    String TAG_PARAM_EC0BADGE_OUV_BAR2 = "OUV_BAR2";
    String TAG_PARAM_EC0BADGE_IS_SAISIE_NUMBON_MAN_ENTREE = "IS_SAISIE_NUMBON_MAN_ENTREE";
    String TAG_PARAM_EC0BADGE_TTY_CB = "TTY_CB";
    String TAG_PARAM_EC0BADGE_IP_CB = "IP_CB";
    String TAG_PARAM_EC0BADGE_PORT_CB = "PORT_CB";
    String TAG_PARAM_EC0BADGE_TTY_IMP = "TTY_IMP";
    String TAG_PARAM_EC0BADGE_TTY_RFID = "TTY_RFID";
    String TAG_PARAM_EC0BADGE_TTY_RFID2 = "TTY_RFID2";
    String TAG_PARAM_EC0BADGE_TTY_BLUE = "TTY_BLUE";
    String TAG_PARAM_EC0BADGE_IP_RFID = "IP_RFID";
    String TAG_PARAM_EC0BADGE_PORT_RFID = "PORT_RFID";
    String TAG_PARAM_EC0BADGE_IP = "IP";
    String TAG_PARAM_EC0BADGE_PORT_IP = "PORT_IP";
    String TAG_PARAM_EC0BADGE_IPIMP = "IPIMP";
    String TAG_PARAM_EC0BADGE_PORT_IPIMP = "PORT_IPIMP";
    String TAG_PARAM_EC0BADGE_TEMPO_BAR_E = "TEMPO_BAR_E";
    String TAG_PARAM_EC0BADGE_IP_IMMATRICULATION = "IP_IMMATRICULATION";
    String TAG_PARAM_EC0BADGE_PORT_IMMATRICLATION = "PORT_IMMATRICLATION";
    String TAG_PARAM_EC0BADGE_IP_BAR = "IP_BAR";
    String TAG_PARAM_EC0BADGE_PORT_BAR = "PORT_BAR";
    String TAG_PARAM_EC0BADGE_OID_BAR = "OID_BAR";
    String TAG_PARAM_EC0BADGE_OID_BAR2 = "OID_BAR2";
    String TAG_PARAM_EC0BADGE_IP_BAR_E = "IP_BAR_E";
    String TAG_PARAM_EC0BADGE_PORT_BAR_E = "PORT_BAR_E";
    String TAG_PARAM_EC0BADGE_ID_SITE = "ID_SITE";
    String TAG_PARAM_EC0BADGE_IS_CARTE_IPX800 = "IS_CARTE_IPX800";
    String TAG_PARAM_EC0BADGE_OID_BAR_E = "OID_BAR_E";
    String TAG_PARAM_EC0BADGE_IP_BOUCLE_E = "IP_BOUCLE_E";
    String TAG_PARAM_EC0BADGE_PORT_BOUCLE_E = "PORT_BOUCLE_E";
    String TAG_PARAM_EC0BADGE_OID_BOUCLE_E = "OID_BOUCLE_E";
    String TAG_PARAM_EC0BADGE_CMD_BOUCLE_E = "CMD_BOUCLE_E";
    String TAG_PARAM_EC0BADGE_IP_BOUCLE_S = "IP_BOUCLE_S";
    String TAG_PARAM_EC0BADGE_PORT_BOUCLE_S = "PORT_BOUCLE_S";
    String TAG_PARAM_EC0BADGE_OID_BOUCLE_S = "OID_BOUCLE_S";
    String TAG_PARAM_EC0BADGE_CMD_BOUCLE_S = "CMD_BOUCLE_S";

    String TAG_PARAM_EC0BADGE_IS_ACTIVATION_BOUCLE_INF = "IS_ACTIVATION_BOUCLE_INF";
    String TAG_PARAM_EC0BADGE_IP_BUZZER_PRO = "IP_BUZZER_PRO";
    String TAG_PARAM_EC0BADGE_PORT_BUZZER_PRO = "PORT_BUZZER_PRO";
    String TAG_PARAM_EC0BADGE_OID_BUZZER_PRO = "OID_BUZZER_PRO";
    String TAG_PARAM_EC0BADGE_OUV_BUZZER_PRO = "OUV_BUZZER_PRO";
    String TAG_PARAM_EC0BADGE_FERM_BUZZER_PRO = "FERM_BUZZER_PRO";
    String TAG_PARAM_EC0BADGE_IP_BUZZER_CB = "IP_BUZZER_CB";
    String TAG_PARAM_EC0BADGE_PORT_BUZZER_CB = "PORT_BUZZER_CB";
    String TAG_PARAM_EC0BADGE_OID_BUZZER_CB = "OID_BUZZER_CB";
    String TAG_PARAM_EC0BADGE_OUV_BUZZER_CB = "OUV_BUZZER_CB";
    String TAG_PARAM_EC0BADGE_FERM_BUZZER_CB = "FERM_BUZZER_CB";

    String TAG_PARAM_EC0BADGE_SEND_PARAM_BORNE = "SEND_PARAM_BORNE";
    String TAG_PARAM_EC0BADGE_ID_CAPTEUR_TEMP = "ID_CAPTEUR_TEMP";

    /**
     * These keys are English field names; X maps to latitude and Y to longitude, so code using
     * TAG_BAK_X reads the latitude.
     */
    String TAG_BAK_CLEF = "clefBAK";
    String TAG_BAK_NAME = "name";
    String TAG_BAK_X = "latitude";
    String TAG_BAK_Y = "longitude";
    String TAG_BAK_CP = "postcode";
    String TAG_BAK_VILLE = "city";
    String TAG_BAK_CONTEXT = "context";

    String TAG_ADRESSE1_CLIENT = "adresse1Client";

    String TAG_LIST_BADGE_CHANTIER_SUPP = "listBadgeEcodecheterieSupp";
    String TAG_BADGE_CHANTIER_SUPP_NUM = "numBadgeChantierSupp";
    String TAG_BADGE_CHANTIER_SUPP_CLEF = "clefBadgeChantierSupp";
    String URL_SAVE_IMAGE_TO_SERVER = BASE_URL + "send/image/";
    String URL_SAVE_SIGNATURE_TO_SERVER = BASE_URL + "send/signature/";

    String TAG_ACTIF_ECODECHETTERIE = "actif";
    /**
     * Neither prefix contains a host, so a full address is a prefix, then a host, then a path
     * built from BASE_URL or from the separate root of URL_OUVERTURE_BADGE. The https form runs
     * HTTP over TLS, while the http form sends in plain text.
     */
    String TXT_PREFIX_URL = "http://";
    String TXT_PREFIX_URL_SECURISE = "https://";
    /**
     * No trailing slash, so this path is complete as it stands.
     */
    String URL_VERSION = BASE_URL + "get/version";
    String TAG_CODE_CLIENT = "codeClient";
    String TAG_CLEF_CLIENT = "clefClient";
    String URL_JSON_CLIENT_CHANTIER = BASE_URL + "get/list/clients/chantiers/";

    String TAG_LIST_CP = "listCodePostalMobile";
    String TAG_LIST_CLIENT = "listClients";

    String TAG_LIST_SITE = "listSiteGardien";


    String URL_JSON_CONTENANT = BASE_URL + "get/contenants/site/";

    String TAG_CONTENANT_CUBAGE = "cubage";


    String URL_JSON_USER = BASE_URL + "get/user/";

    String TAG_LIST_USERS = "listUsers";
    String TAG_CIVILITE_LIST = "listCiviliteMobiles";
    String TAG_CIVILITE_CLEF = "clefCivilite";
    String TAG_CIVILITE_LIBELLE = "libelleCivilite";

    /** URL TAG API JSON**/
    String URL_JSON_PARAM = BASE_URL + "get/params/";
    /**
     * Paths in this group use save/ or send/ segments. URL_SAVE_BON_SORTIE_TO_SERVER uses
     * bon_sortie with an underscore, and URL_SAVE_ALL_LOG_TO_SERVER uses save_log/ rather than
     * save/log/, so these texts must not be rewritten into the slash form.
     */
    String URL_JSON_SOLDE_CLIENT = BASE_URL + "get/solde/";
    String URL_JSON_IMMATRICULATION = BASE_URL + "get/immatriculation/";
    String URL_SAVE_BON_TO_SERVER = BASE_URL + "save/bon/";
    String URL_SAVE_BON_COMPOSTE_TO_SERVER = BASE_URL + "save/bon/composte/";
    String URL_SAVE_BON_SORTIE_TO_SERVER = BASE_URL + "save/bon_sortie/";
    String URL_SEND_DECHETERIE = BASE_URL + "send/decheterie/";
    String URL_SEND_LOG = BASE_URL + "send/log/";
    String URL_SEND_TAUX_REMPLISSAGE = BASE_URL + "save/taux/remplissage/";
    String URL_SEND_FREQUENTATION = BASE_URL + "save/frequentation/";
    String URL_SAVE_MOUVEMENT_TO_SERVER = BASE_URL + "save/mouvement/";
    String URL_SAVE_ALL_LOG_TO_SERVER = BASE_URL + "save_log/";

    String URL_SAVE_INCIDENT_TO_SERVER = BASE_URL + "save/incident/";
    /**
     * fiche_ouverture, like bon_sortie, keeps an underscore inside a single path segment.
     */
    String URL_SAVE_FICHE_OUVERTURE_TO_SERVER = BASE_URL + "save/fiche_ouverture/";

}
