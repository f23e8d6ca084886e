/*
 * Maps Chantier entities to rows of the SQLite table ECODEC_CHANTIER through greenDAO's
 * AbstractDao, with Long ids in the _id column. Properties fixes each field's ordinal, Java type
 * and column name. createTable and dropTable manage the schema. The two bindValues methods write
 * an entity into a prepared statement, and readKey and the two readEntity methods read a row back
 * from a cursor. All of them rely on one column order: ordinal n is bind parameter n+1 and cursor
 * column offset+n, so adding or moving a column means changing every one of them.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ECODEC_CHANTIER".
*/
public class ChantierDao extends AbstractDao<Chantier, Long> {

    /**
     * Table name as a constant for callers. The same name is also written literally inside the
     * createTable and dropTable SQL, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ECODEC_CHANTIER";

    /**
     * Properties of entity Chantier.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property records the ordinal, Java type, field name, primary-key flag and SQL
         * column name. The ordinal is the column's position in createTable and its cursor index
         * relative to offset in readEntity, and it is one less than its bind index in bindValues.
         * Id is the only key, at ordinal 0, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive types such as int mark fields that cannot hold null. Their columns are NOT
         * NULL in createTable, and they are bound and read without null checks.
         */
        public final static Property ClefChantier = new Property(1, int.class, "clefChantier", false, "CLEF_CHANTIER");
        public final static Property ClefDemandeEcoGED = new Property(2, int.class, "clefDemandeEcoGED", false, "CLEF_DEMANDE_ECO_GED");
        public final static Property NumChantier = new Property(3, String.class, "numChantier", false, "NUM_CHANTIER");
        public final static Property NumBadgeChantier = new Property(4, String.class, "numBadgeChantier", false, "NUM_BADGE_CHANTIER");
        public final static Property NumChantier2 = new Property(5, String.class, "numChantier2", false, "NUM_CHANTIER2");
        public final static Property ResponsableChantier = new Property(6, String.class, "responsableChantier", false, "RESPONSABLE_CHANTIER");
        public final static Property ClefClientChantier = new Property(7, int.class, "clefClientChantier", false, "CLEF_CLIENT_CHANTIER");
        public final static Property NomClientChantier = new Property(8, String.class, "nomClientChantier", false, "NOM_CLIENT_CHANTIER");
        public final static Property NumBadgeClientChantier = new Property(9, String.class, "numBadgeClientChantier", false, "NUM_BADGE_CLIENT_CHANTIER");
        /**
         * Boxed types such as Double mark nullable columns. bindValues skips the bind when the
         * value is null, and readEntity returns null when the cursor column is NULL. Ordinal 10
         * here means bind index 11 and cursor column offset+10.
         */
        public final static Property VolumeApportJourClientChantier = new Property(10, Double.class, "volumeApportJourClientChantier", false, "VOLUME_APPORT_JOUR_CLIENT_CHANTIER");
        public final static Property ImmatriculationClientChantier = new Property(11, String.class, "immatriculationClientChantier", false, "IMMATRICULATION_CLIENT_CHANTIER");
        public final static Property ImmatriculationChantier = new Property(12, String.class, "immatriculationChantier", false, "IMMATRICULATION_CHANTIER");
        /**
         * This field and the one at ordinal 22 are primitive double, unlike the Double at ordinal
         * 10. A missing value therefore cannot be represented, and their columns are NOT NULL.
         */
        public final static Property VolumeApportAnClientChantier = new Property(13, double.class, "volumeApportAnClientChantier", false, "VOLUME_APPORT_AN_CLIENT_CHANTIER");
        public final static Property SeuilComposteClientChantier = new Property(14, double.class, "seuilComposteClientChantier", false, "SEUIL_COMPOSTE_CLIENT_CHANTIER");
        public final static Property ActiviteDetenteurLibelle = new Property(15, String.class, "activiteDetenteurLibelle", false, "ACTIVITE_DETENTEUR_LIBELLE");
        /**
         * A primitive boolean stored in a NOT NULL INTEGER column. true is written as 1 and false
         * as 0, and any non-zero value reads back as true.
         */
        public final static Property IsComposteIllimite = new Property(16, boolean.class, "isComposteIllimite", false, "IS_COMPOSTE_ILLIMITE");
        public final static Property BlocagePassageJourClientChantier = new Property(17, Double.class, "blocagePassageJourClientChantier", false, "BLOCAGE_PASSAGE_JOUR_CLIENT_CHANTIER");
        public final static Property BlocagePassageSemaineClientChantier = new Property(18, Double.class, "blocagePassageSemaineClientChantier", false, "BLOCAGE_PASSAGE_SEMAINE_CLIENT_CHANTIER");
        public final static Property BlocagePassageMoisClientChantier = new Property(19, Double.class, "blocagePassageMoisClientChantier", false, "BLOCAGE_PASSAGE_MOIS_CLIENT_CHANTIER");
        public final static Property BlocagePassageAnneeClientChantier = new Property(20, Double.class, "blocagePassageAnneeClientChantier", false, "BLOCAGE_PASSAGE_ANNEE_CLIENT_CHANTIER");
        public final static Property VilleChantier = new Property(21, String.class, "villeChantier", false, "VILLE_CHANTIER");
        public final static Property VolumeApportSemaineClientChantier = new Property(22, double.class, "volumeApportSemaineClientChantier", false, "VOLUME_APPORT_SEMAINE_CLIENT_CHANTIER");
        public final static Property Adresse1Chantier = new Property(23, String.class, "adresse1Chantier", false, "ADRESSE1_CHANTIER");
        public final static Property Adresse2Chantier = new Property(24, String.class, "adresse2Chantier", false, "ADRESSE2_CHANTIER");
        public final static Property Adresse3Chantier = new Property(25, String.class, "adresse3Chantier", false, "ADRESSE3_CHANTIER");
        public final static Property ClefBAK = new Property(26, int.class, "clefBAK", false, "CLEF_BAK");
        public final static Property CpChantier = new Property(27, String.class, "cpChantier", false, "CP_CHANTIER");
        /**
         * The boxed Boolean flags from here through ordinal 37, plus IsCompte at 43, have three
         * states: null, true or false. A null is kept as SQL NULL rather than folded into false.
         */
        public final static Property IsBloquePassageJour = new Property(28, Boolean.class, "isBloquePassageJour", false, "IS_BLOQUE_PASSAGE_JOUR");
        public final static Property IsBloquePassageSemaine = new Property(29, Boolean.class, "isBloquePassageSemaine", false, "IS_BLOQUE_PASSAGE_SEMAINE");
        public final static Property IsBloquePassageMois = new Property(30, Boolean.class, "isBloquePassageMois", false, "IS_BLOQUE_PASSAGE_MOIS");
        public final static Property IsBloquePassageAnnee = new Property(31, Boolean.class, "isBloquePassageAnnee", false, "IS_BLOQUE_PASSAGE_ANNEE");
        public final static Property IsVolumeApportJour = new Property(32, Boolean.class, "isVolumeApportJour", false, "IS_VOLUME_APPORT_JOUR");
        public final static Property IsVolumeApportSemaine = new Property(33, Boolean.class, "isVolumeApportSemaine", false, "IS_VOLUME_APPORT_SEMAINE");
        public final static Property IsVolumeApportAnnee = new Property(34, Boolean.class, "isVolumeApportAnnee", false, "IS_VOLUME_APPORT_ANNEE");
        public final static Property IsRetardPaiement = new Property(35, Boolean.class, "isRetardPaiement", false, "IS_RETARD_PAIEMENT");
        /**
         * Integer, not int, so a row with no count reads back as null instead of 0.
         */
        public final static Property NombreApportAnnee = new Property(36, Integer.class, "nombreApportAnnee", false, "NOMBRE_APPORT_ANNEE");
        public final static Property IsQuotaBloquant = new Property(37, Boolean.class, "isQuotaBloquant", false, "IS_QUOTA_BLOQUANT");
        public final static Property NomDetenteur = new Property(38, String.class, "nomDetenteur", false, "NOM_DETENTEUR");
        public final static Property PrenomDetenteur = new Property(39, String.class, "prenomDetenteur", false, "PRENOM_DETENTEUR");
        public final static Property Siret = new Property(40, String.class, "siret", false, "SIRET");
        public final static Property NumIdFiscal = new Property(41, String.class, "numIdFiscal", false, "NUM_ID_FISCAL");
        /**
         * Kept as text in a NOT NULL column, so the entity must supply a non-null string on every
         * insert.
         */
        public final static Property DateCreation = new Property(42, String.class, "dateCreation", false, "DATE_CREATION");
        public final static Property IsCompte = new Property(43, Boolean.class, "isCompte", false, "IS_COMPTE");
        public final static Property NumBadgeCacl = new Property(44, String.class, "numBadgeCacl", false, "NUM_BADGE_CACL");
        public final static Property SoldeClientChantier = new Property(45, Double.class, "soldeClientChantier", false, "SOLDE_CLIENT_CHANTIER");
        public final static Property VolumeApportAnnee = new Property(46, Double.class, "volumeApportAnnee", false, "VOLUME_APPORT_ANNEE");
        public final static Property VolumeApportHebdo = new Property(47, Double.class, "volumeApportHebdo", false, "VOLUME_APPORT_HEBDO");
        /**
         * This is the last ordinal, 48, so the table has 49 columns and bind indices run from 1 to
         * 49.
         */
        public final static Property VolumeApportJournalier = new Property(48, Double.class, "volumeApportJournalier", false, "VOLUME_APPORT_JOURNALIER");
    }


    /**
     * Builds a DAO from the config alone, with no session. The config supplies the table and
     * column metadata the base class uses to prepare statements.
     */
    public ChantierDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also hands the session to the base class, for DAOs
     * created as part of a session.
     */
    public ChantierDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested, so calling this on an existing table does nothing
        // instead of failing. With false, an existing table makes execSQL raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, the bind indices and the cursor
        // offsets below. NOT NULL columns correspond to the fields bound without a null check.
        // Because _id is INTEGER PRIMARY KEY, SQLite assigns a row id when it is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_CHANTIER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_CHANTIER\" INTEGER NOT NULL ," + // 1: clefChantier
                "\"CLEF_DEMANDE_ECO_GED\" INTEGER NOT NULL ," + // 2: clefDemandeEcoGED
                "\"NUM_CHANTIER\" TEXT NOT NULL ," + // 3: numChantier
                "\"NUM_BADGE_CHANTIER\" TEXT NOT NULL ," + // 4: numBadgeChantier
                "\"NUM_CHANTIER2\" TEXT NOT NULL ," + // 5: numChantier2
                "\"RESPONSABLE_CHANTIER\" TEXT NOT NULL ," + // 6: responsableChantier
                "\"CLEF_CLIENT_CHANTIER\" INTEGER NOT NULL ," + // 7: clefClientChantier
                "\"NOM_CLIENT_CHANTIER\" TEXT," + // 8: nomClientChantier
                "\"NUM_BADGE_CLIENT_CHANTIER\" TEXT," + // 9: numBadgeClientChantier
                "\"VOLUME_APPORT_JOUR_CLIENT_CHANTIER\" REAL," + // 10: volumeApportJourClientChantier
                "\"IMMATRICULATION_CLIENT_CHANTIER\" TEXT NOT NULL ," + // 11: immatriculationClientChantier
                "\"IMMATRICULATION_CHANTIER\" TEXT NOT NULL ," + // 12: immatriculationChantier
                "\"VOLUME_APPORT_AN_CLIENT_CHANTIER\" REAL NOT NULL ," + // 13: volumeApportAnClientChantier
                "\"SEUIL_COMPOSTE_CLIENT_CHANTIER\" REAL NOT NULL ," + // 14: seuilComposteClientChantier
                "\"ACTIVITE_DETENTEUR_LIBELLE\" TEXT NOT NULL ," + // 15: activiteDetenteurLibelle
                "\"IS_COMPOSTE_ILLIMITE\" INTEGER NOT NULL ," + // 16: isComposteIllimite
                "\"BLOCAGE_PASSAGE_JOUR_CLIENT_CHANTIER\" REAL," + // 17: blocagePassageJourClientChantier
                "\"BLOCAGE_PASSAGE_SEMAINE_CLIENT_CHANTIER\" REAL," + // 18: blocagePassageSemaineClientChantier
                "\"BLOCAGE_PASSAGE_MOIS_CLIENT_CHANTIER\" REAL," + // 19: blocagePassageMoisClientChantier
                "\"BLOCAGE_PASSAGE_ANNEE_CLIENT_CHANTIER\" REAL," + // 20: blocagePassageAnneeClientChantier
                "\"VILLE_CHANTIER\" TEXT," + // 21: villeChantier
                "\"VOLUME_APPORT_SEMAINE_CLIENT_CHANTIER\" REAL NOT NULL ," + // 22: volumeApportSemaineClientChantier
                "\"ADRESSE1_CHANTIER\" TEXT," + // 23: adresse1Chantier
                "\"ADRESSE2_CHANTIER\" TEXT," + // 24: adresse2Chantier
                "\"ADRESSE3_CHANTIER\" TEXT," + // 25: adresse3Chantier
                "\"CLEF_BAK\" INTEGER NOT NULL ," + // 26: clefBAK
                "\"CP_CHANTIER\" TEXT," + // 27: cpChantier
                "\"IS_BLOQUE_PASSAGE_JOUR\" INTEGER," + // 28: isBloquePassageJour
                "\"IS_BLOQUE_PASSAGE_SEMAINE\" INTEGER," + // 29: isBloquePassageSemaine
                "\"IS_BLOQUE_PASSAGE_MOIS\" INTEGER," + // 30: isBloquePassageMois
                "\"IS_BLOQUE_PASSAGE_ANNEE\" INTEGER," + // 31: isBloquePassageAnnee
                "\"IS_VOLUME_APPORT_JOUR\" INTEGER," + // 32: isVolumeApportJour
                "\"IS_VOLUME_APPORT_SEMAINE\" INTEGER," + // 33: isVolumeApportSemaine
                "\"IS_VOLUME_APPORT_ANNEE\" INTEGER," + // 34: isVolumeApportAnnee
                "\"IS_RETARD_PAIEMENT\" INTEGER," + // 35: isRetardPaiement
                "\"NOMBRE_APPORT_ANNEE\" INTEGER," + // 36: nombreApportAnnee
                "\"IS_QUOTA_BLOQUANT\" INTEGER," + // 37: isQuotaBloquant
                "\"NOM_DETENTEUR\" TEXT NOT NULL ," + // 38: nomDetenteur
                "\"PRENOM_DETENTEUR\" TEXT NOT NULL ," + // 39: prenomDetenteur
                "\"SIRET\" TEXT NOT NULL ," + // 40: siret
                "\"NUM_ID_FISCAL\" TEXT NOT NULL ," + // 41: numIdFiscal
                "\"DATE_CREATION\" TEXT NOT NULL ," + // 42: dateCreation
                "\"IS_COMPTE\" INTEGER," + // 43: isCompte
                "\"NUM_BADGE_CACL\" TEXT," + // 44: numBadgeCacl
                "\"SOLDE_CLIENT_CHANTIER\" REAL," + // 45: soldeClientChantier
                "\"VOLUME_APPORT_ANNEE\" REAL," + // 46: volumeApportAnnee
                "\"VOLUME_APPORT_HEBDO\" REAL," + // 47: volumeApportHebdo
                "\"VOLUME_APPORT_JOURNALIER\" REAL);"); // 48: volumeApportJournalier
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Quotes the name as createTable does. With ifExists true, a missing table is not an
        // error. Dropping the table removes every stored Chantier row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_CHANTIER\"";
        db.execSQL(sql);
    }

    /**
     * Writes an entity into a statement prepared for this table's 49 columns, through greenDAO's
     * DatabaseStatement wrapper, with parameter n holding the property of ordinal n-1. Both
     * bindValues overloads must stay identical, or stored data would differ depending on which
     * path the base class takes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Chantier entity) {
        // Clearing is needed because statements are reused between entities. A nullable field
        // skipped below must end up NULL, not keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite allocates a new row id for _id, and
        // updateKeyAfterInsert then copies it back into the entity. A non-null id stores the row
        // under that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int getters cannot return null, so these are bound directly, with the int
        // widened to long.
        stmt.bindLong(2, entity.getClefChantier());
        stmt.bindLong(3, entity.getClefDemandeEcoGED());
        // Parameters 4 to 7 are NOT NULL text columns bound without a check, so the entity must
        // return non-null strings for them.
        stmt.bindString(4, entity.getNumChantier());
        stmt.bindString(5, entity.getNumBadgeChantier());
        stmt.bindString(6, entity.getNumChantier2());
        stmt.bindString(7, entity.getResponsableChantier());
        stmt.bindLong(8, entity.getClefClientChantier());
 
        // Nullable text: when it is null, parameter 9 stays cleared and the column stores NULL. An
        // empty string is bound as is and stays distinct from NULL.
        String nomClientChantier = entity.getNomClientChantier();
        if (nomClientChantier != null) {
            stmt.bindString(9, nomClientChantier);
        }
 
        String numBadgeClientChantier = entity.getNumBadgeClientChantier();
        if (numBadgeClientChantier != null) {
            stmt.bindString(10, numBadgeClientChantier);
        }
 
        // Unboxing the Double for bindDouble would throw NullPointerException on null, which the
        // check prevents.
        Double volumeApportJourClientChantier = entity.getVolumeApportJourClientChantier();
        if (volumeApportJourClientChantier != null) {
            stmt.bindDouble(11, volumeApportJourClientChantier);
        }
        stmt.bindString(12, entity.getImmatriculationClientChantier());
        stmt.bindString(13, entity.getImmatriculationChantier());
        // Primitive doubles at parameters 14 and 15 are bound directly, so their NOT NULL columns
        // never receive NULL from this method.
        stmt.bindDouble(14, entity.getVolumeApportAnClientChantier());
        stmt.bindDouble(15, entity.getSeuilComposteClientChantier());
        stmt.bindString(16, entity.getActiviteDetenteurLibelle());
        // SQLite has no boolean type, so the primitive flag becomes 1L or 0L. false is stored as
        // 0, not as NULL.
        stmt.bindLong(17, entity.getIsComposteIllimite() ? 1L: 0L);
 
        // Each of the four thresholds at parameters 18 to 21 is bound only when present. An unset
        // threshold is stored as NULL and reads back as null rather than 0.0.
        Double blocagePassageJourClientChantier = entity.getBlocagePassageJourClientChantier();
        if (blocagePassageJourClientChantier != null) {
            stmt.bindDouble(18, blocagePassageJourClientChantier);
        }
 
        Double blocagePassageSemaineClientChantier = entity.getBlocagePassageSemaineClientChantier();
        if (blocagePassageSemaineClientChantier != null) {
            stmt.bindDouble(19, blocagePassageSemaineClientChantier);
        }
 
        Double blocagePassageMoisClientChantier = entity.getBlocagePassageMoisClientChantier();
        if (blocagePassageMoisClientChantier != null) {
            stmt.bindDouble(20, blocagePassageMoisClientChantier);
        }
 
        Double blocagePassageAnneeClientChantier = entity.getBlocagePassageAnneeClientChantier();
        if (blocagePassageAnneeClientChantier != null) {
            stmt.bindDouble(21, blocagePassageAnneeClientChantier);
        }
 
        String villeChantier = entity.getVilleChantier();
        if (villeChantier != null) {
            stmt.bindString(22, villeChantier);
        }
        // The weekly volume is primitive and is bound unconditionally as parameter 23, between
        // nullable text columns. The index, not the surrounding order, decides which column
        // receives it.
        stmt.bindDouble(23, entity.getVolumeApportSemaineClientChantier());
 
        String adresse1Chantier = entity.getAdresse1Chantier();
        if (adresse1Chantier != null) {
            stmt.bindString(24, adresse1Chantier);
        }
 
        String adresse2Chantier = entity.getAdresse2Chantier();
        if (adresse2Chantier != null) {
            stmt.bindString(25, adresse2Chantier);
        }
 
        String adresse3Chantier = entity.getAdresse3Chantier();
        if (adresse3Chantier != null) {
            stmt.bindString(26, adresse3Chantier);
        }
        // Parameter 27 is an int bound without a check, matching the NOT NULL CLEF_BAK column.
        stmt.bindLong(27, entity.getClefBAK());
 
        String cpChantier = entity.getCpChantier();
        if (cpChantier != null) {
            stmt.bindString(28, cpChantier);
        }
 
        // For example, Boolean.TRUE binds 1 at parameter 29 and Boolean.FALSE binds 0, while null
        // leaves parameter 29 unbound so IS_BLOQUE_PASSAGE_JOUR is NULL. The same pattern repeats
        // for each boxed flag through parameter 38 and again at 44.
        Boolean isBloquePassageJour = entity.getIsBloquePassageJour();
        if (isBloquePassageJour != null) {
            stmt.bindLong(29, isBloquePassageJour ? 1L: 0L);
        }
 
        Boolean isBloquePassageSemaine = entity.getIsBloquePassageSemaine();
        if (isBloquePassageSemaine != null) {
            stmt.bindLong(30, isBloquePassageSemaine ? 1L: 0L);
        }
 
        Boolean isBloquePassageMois = entity.getIsBloquePassageMois();
        if (isBloquePassageMois != null) {
            stmt.bindLong(31, isBloquePassageMois ? 1L: 0L);
        }
 
        Boolean isBloquePassageAnnee = entity.getIsBloquePassageAnnee();
        if (isBloquePassageAnnee != null) {
            stmt.bindLong(32, isBloquePassageAnnee ? 1L: 0L);
        }
 
        Boolean isVolumeApportJour = entity.getIsVolumeApportJour();
        if (isVolumeApportJour != null) {
            stmt.bindLong(33, isVolumeApportJour ? 1L: 0L);
        }
 
        Boolean isVolumeApportSemaine = entity.getIsVolumeApportSemaine();
        if (isVolumeApportSemaine != null) {
            stmt.bindLong(34, isVolumeApportSemaine ? 1L: 0L);
        }
 
        Boolean isVolumeApportAnnee = entity.getIsVolumeApportAnnee();
        if (isVolumeApportAnnee != null) {
            stmt.bindLong(35, isVolumeApportAnnee ? 1L: 0L);
        }
 
        Boolean isRetardPaiement = entity.getIsRetardPaiement();
        if (isRetardPaiement != null) {
            stmt.bindLong(36, isRetardPaiement ? 1L: 0L);
        }
 
        // The Integer count unboxes and widens to long for bindLong. A null count stays NULL
        // rather than 0.
        Integer nombreApportAnnee = entity.getNombreApportAnnee();
        if (nombreApportAnnee != null) {
            stmt.bindLong(37, nombreApportAnnee);
        }
 
        Boolean isQuotaBloquant = entity.getIsQuotaBloquant();
        if (isQuotaBloquant != null) {
            stmt.bindLong(38, isQuotaBloquant ? 1L: 0L);
        }
        // Parameters 39 to 43 are NOT NULL text, so these five getters must all return non-null
        // strings before an insert.
        stmt.bindString(39, entity.getNomDetenteur());
        stmt.bindString(40, entity.getPrenomDetenteur());
        stmt.bindString(41, entity.getSiret());
        stmt.bindString(42, entity.getNumIdFiscal());
        stmt.bindString(43, entity.getDateCreation());
 
        // IsCompte comes after the NOT NULL text block, at parameter 44, so it is not grouped with
        // the other boxed flags.
        Boolean isCompte = entity.getIsCompte();
        if (isCompte != null) {
            stmt.bindLong(44, isCompte ? 1L: 0L);
        }
 
        String numBadgeCacl = entity.getNumBadgeCacl();
        if (numBadgeCacl != null) {
            stmt.bindString(45, numBadgeCacl);
        }
 
        // soldeClientChantier is bound only when present, so null and 0.0 stay distinct in the
        // table.
        Double soldeClientChantier = entity.getSoldeClientChantier();
        if (soldeClientChantier != null) {
            stmt.bindDouble(46, soldeClientChantier);
        }
 
        Double volumeApportAnnee = entity.getVolumeApportAnnee();
        if (volumeApportAnnee != null) {
            stmt.bindDouble(47, volumeApportAnnee);
        }
 
        Double volumeApportHebdo = entity.getVolumeApportHebdo();
        if (volumeApportHebdo != null) {
            stmt.bindDouble(48, volumeApportHebdo);
        }
 
        // This is the last parameter, 49, matching ordinal 48, the final column in createTable.
        Double volumeApportJournalier = entity.getVolumeApportJournalier();
        if (volumeApportJournalier != null) {
            stmt.bindDouble(49, volumeApportJournalier);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, applied directly to an Android
     * SQLiteStatement. The base class takes this path when its statement wraps a plain
     * SQLiteStatement. Any column change must be copied here with the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Chantier entity) {
        // Cleared for the same reason as above: the statement is reused, and skipped nullable
        // parameters must revert to NULL.
        stmt.clearBindings();
 
        // A null id is left unbound here too, so SQLite assigns _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefChantier());
        stmt.bindLong(3, entity.getClefDemandeEcoGED());
        // SQLiteStatement.bindString rejects a null argument with IllegalArgumentException, so
        // parameters 4 to 7 require non-null values from the entity.
        stmt.bindString(4, entity.getNumChantier());
        stmt.bindString(5, entity.getNumBadgeChantier());
        stmt.bindString(6, entity.getNumChantier2());
        stmt.bindString(7, entity.getResponsableChantier());
        stmt.bindLong(8, entity.getClefClientChantier());
 
        String nomClientChantier = entity.getNomClientChantier();
        if (nomClientChantier != null) {
            stmt.bindString(9, nomClientChantier);
        }
 
        String numBadgeClientChantier = entity.getNumBadgeClientChantier();
        if (numBadgeClientChantier != null) {
            stmt.bindString(10, numBadgeClientChantier);
        }
 
        Double volumeApportJourClientChantier = entity.getVolumeApportJourClientChantier();
        if (volumeApportJourClientChantier != null) {
            stmt.bindDouble(11, volumeApportJourClientChantier);
        }
        stmt.bindString(12, entity.getImmatriculationClientChantier());
        stmt.bindString(13, entity.getImmatriculationChantier());
        stmt.bindDouble(14, entity.getVolumeApportAnClientChantier());
        stmt.bindDouble(15, entity.getSeuilComposteClientChantier());
        stmt.bindString(16, entity.getActiviteDetenteurLibelle());
        // true is stored as 1 and false as 0, which readEntity turns back into the same boolean
        // with getShort(...) != 0.
        stmt.bindLong(17, entity.getIsComposteIllimite() ? 1L: 0L);
 
        Double blocagePassageJourClientChantier = entity.getBlocagePassageJourClientChantier();
        if (blocagePassageJourClientChantier != null) {
            stmt.bindDouble(18, blocagePassageJourClientChantier);
        }
 
        Double blocagePassageSemaineClientChantier = entity.getBlocagePassageSemaineClientChantier();
        if (blocagePassageSemaineClientChantier != null) {
            stmt.bindDouble(19, blocagePassageSemaineClientChantier);
        }
 
        Double blocagePassageMoisClientChantier = entity.getBlocagePassageMoisClientChantier();
        if (blocagePassageMoisClientChantier != null) {
            stmt.bindDouble(20, blocagePassageMoisClientChantier);
        }
 
        Double blocagePassageAnneeClientChantier = entity.getBlocagePassageAnneeClientChantier();
        if (blocagePassageAnneeClientChantier != null) {
            stmt.bindDouble(21, blocagePassageAnneeClientChantier);
        }
 
        String villeChantier = entity.getVilleChantier();
        if (villeChantier != null) {
            stmt.bindString(22, villeChantier);
        }
        stmt.bindDouble(23, entity.getVolumeApportSemaineClientChantier());
 
        String adresse1Chantier = entity.getAdresse1Chantier();
        if (adresse1Chantier != null) {
            stmt.bindString(24, adresse1Chantier);
        }
 
        String adresse2Chantier = entity.getAdresse2Chantier();
        if (adresse2Chantier != null) {
            stmt.bindString(25, adresse2Chantier);
        }
 
        String adresse3Chantier = entity.getAdresse3Chantier();
        if (adresse3Chantier != null) {
            stmt.bindString(26, adresse3Chantier);
        }
        stmt.bindLong(27, entity.getClefBAK());
 
        String cpChantier = entity.getCpChantier();
        if (cpChantier != null) {
            stmt.bindString(28, cpChantier);
        }
 
        Boolean isBloquePassageJour = entity.getIsBloquePassageJour();
        // Nullable flag: null skips parameter 29 so the row stores NULL, and readEntity turns that
        // NULL back into null rather than false.
        if (isBloquePassageJour != null) {
            stmt.bindLong(29, isBloquePassageJour ? 1L: 0L);
        }
 
        Boolean isBloquePassageSemaine = entity.getIsBloquePassageSemaine();
        if (isBloquePassageSemaine != null) {
            stmt.bindLong(30, isBloquePassageSemaine ? 1L: 0L);
        }
 
        Boolean isBloquePassageMois = entity.getIsBloquePassageMois();
        if (isBloquePassageMois != null) {
            stmt.bindLong(31, isBloquePassageMois ? 1L: 0L);
        }
 
        Boolean isBloquePassageAnnee = entity.getIsBloquePassageAnnee();
        if (isBloquePassageAnnee != null) {
            stmt.bindLong(32, isBloquePassageAnnee ? 1L: 0L);
        }
 
        Boolean isVolumeApportJour = entity.getIsVolumeApportJour();
        if (isVolumeApportJour != null) {
            stmt.bindLong(33, isVolumeApportJour ? 1L: 0L);
        }
 
        Boolean isVolumeApportSemaine = entity.getIsVolumeApportSemaine();
        if (isVolumeApportSemaine != null) {
            stmt.bindLong(34, isVolumeApportSemaine ? 1L: 0L);
        }
 
        Boolean isVolumeApportAnnee = entity.getIsVolumeApportAnnee();
        if (isVolumeApportAnnee != null) {
            stmt.bindLong(35, isVolumeApportAnnee ? 1L: 0L);
        }
 
        Boolean isRetardPaiement = entity.getIsRetardPaiement();
        if (isRetardPaiement != null) {
            stmt.bindLong(36, isRetardPaiement ? 1L: 0L);
        }
 
        Integer nombreApportAnnee = entity.getNombreApportAnnee();
        if (nombreApportAnnee != null) {
            // bindLong takes the unboxed int widened to long. A null count is left unbound.
            stmt.bindLong(37, nombreApportAnnee);
        }
 
        Boolean isQuotaBloquant = entity.getIsQuotaBloquant();
        if (isQuotaBloquant != null) {
            stmt.bindLong(38, isQuotaBloquant ? 1L: 0L);
        }
        // Same requirement as the NOT NULL text above: bindString would throw on null, so these
        // five values must be set on the entity.
        stmt.bindString(39, entity.getNomDetenteur());
        stmt.bindString(40, entity.getPrenomDetenteur());
        stmt.bindString(41, entity.getSiret());
        stmt.bindString(42, entity.getNumIdFiscal());
        stmt.bindString(43, entity.getDateCreation());
 
        Boolean isCompte = entity.getIsCompte();
        if (isCompte != null) {
            stmt.bindLong(44, isCompte ? 1L: 0L);
        }
 
        String numBadgeCacl = entity.getNumBadgeCacl();
        if (numBadgeCacl != null) {
            stmt.bindString(45, numBadgeCacl);
        }
 
        Double soldeClientChantier = entity.getSoldeClientChantier();
        if (soldeClientChantier != null) {
            stmt.bindDouble(46, soldeClientChantier);
        }
 
        Double volumeApportAnnee = entity.getVolumeApportAnnee();
        if (volumeApportAnnee != null) {
            stmt.bindDouble(47, volumeApportAnnee);
        }
 
        Double volumeApportHebdo = entity.getVolumeApportHebdo();
        if (volumeApportHebdo != null) {
            stmt.bindDouble(48, volumeApportHebdo);
        }
 
        Double volumeApportJournalier = entity.getVolumeApportJournalier();
        if (volumeApportJournalier != null) {
            stmt.bindDouble(49, volumeApportJournalier);
        }
    }

    /**
     * Reads only the primary key, from the first of this entity's cursor columns, and a NULL _id
     * gives null. The offset lets the entity's columns start later in a wider cursor: with offset
     * 5, the key comes from column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Chantier readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, reading ordinal n from column offset+n in the
        // constructor's parameter order, which must match Properties. Nullable columns are checked
        // with isNull first. NOT NULL columns are read directly, relying on the schema to keep
        // them non-null. With offset 0, volumeApportJournalier comes from column 48.
        Chantier entity = new Chantier(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefChantier
            cursor.getInt(offset + 2), // clefDemandeEcoGED
            cursor.getString(offset + 3), // numChantier
            cursor.getString(offset + 4), // numBadgeChantier
            cursor.getString(offset + 5), // numChantier2
            cursor.getString(offset + 6), // responsableChantier
            cursor.getInt(offset + 7), // clefClientChantier
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nomClientChantier
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // numBadgeClientChantier
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // volumeApportJourClientChantier
            cursor.getString(offset + 11), // immatriculationClientChantier
            cursor.getString(offset + 12), // immatriculationChantier
            cursor.getDouble(offset + 13), // volumeApportAnClientChantier
            cursor.getDouble(offset + 14), // seuilComposteClientChantier
            cursor.getString(offset + 15), // activiteDetenteurLibelle
            cursor.getShort(offset + 16) != 0, // isComposteIllimite
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // blocagePassageJourClientChantier
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // blocagePassageSemaineClientChantier
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // blocagePassageMoisClientChantier
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // blocagePassageAnneeClientChantier
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // villeChantier
            cursor.getDouble(offset + 22), // volumeApportSemaineClientChantier
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // adresse1Chantier
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // adresse2Chantier
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // adresse3Chantier
            cursor.getInt(offset + 26), // clefBAK
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // cpChantier
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // isBloquePassageJour
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // isBloquePassageSemaine
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // isBloquePassageMois
            cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0, // isBloquePassageAnnee
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0, // isVolumeApportJour
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // isVolumeApportSemaine
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // isVolumeApportAnnee
            cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0, // isRetardPaiement
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // nombreApportAnnee
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // isQuotaBloquant
            cursor.getString(offset + 38), // nomDetenteur
            cursor.getString(offset + 39), // prenomDetenteur
            cursor.getString(offset + 40), // siret
            cursor.getString(offset + 41), // numIdFiscal
            cursor.getString(offset + 42), // dateCreation
            cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0, // isCompte
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // numBadgeCacl
            cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45), // soldeClientChantier
            cursor.isNull(offset + 46) ? null : cursor.getDouble(offset + 46), // volumeApportAnnee
            cursor.isNull(offset + 47) ? null : cursor.getDouble(offset + 47), // volumeApportHebdo
            cursor.isNull(offset + 48) ? null : cursor.getDouble(offset + 48) // volumeApportJournalier
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Chantier entity, int offset) {
        // Overwrites every field of an existing instance instead of creating one. After a reload
        // the object matches the row, including fields that became NULL in the table. The column
        // reads mirror the creating overload and must change together with it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefChantier(cursor.getInt(offset + 1));
        entity.setClefDemandeEcoGED(cursor.getInt(offset + 2));
        entity.setNumChantier(cursor.getString(offset + 3));
        entity.setNumBadgeChantier(cursor.getString(offset + 4));
        entity.setNumChantier2(cursor.getString(offset + 5));
        entity.setResponsableChantier(cursor.getString(offset + 6));
        entity.setClefClientChantier(cursor.getInt(offset + 7));
        entity.setNomClientChantier(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNumBadgeClientChantier(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVolumeApportJourClientChantier(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setImmatriculationClientChantier(cursor.getString(offset + 11));
        entity.setImmatriculationChantier(cursor.getString(offset + 12));
        entity.setVolumeApportAnClientChantier(cursor.getDouble(offset + 13));
        entity.setSeuilComposteClientChantier(cursor.getDouble(offset + 14));
        entity.setActiviteDetenteurLibelle(cursor.getString(offset + 15));
        // A NOT NULL INTEGER flag read without isNull: 0 gives false, and any other value, such as
        // 1 or 2, gives true.
        entity.setIsComposteIllimite(cursor.getShort(offset + 16) != 0);
        entity.setBlocagePassageJourClientChantier(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setBlocagePassageSemaineClientChantier(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setBlocagePassageMoisClientChantier(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setBlocagePassageAnneeClientChantier(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setVilleChantier(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVolumeApportSemaineClientChantier(cursor.getDouble(offset + 22));
        entity.setAdresse1Chantier(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAdresse2Chantier(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAdresse3Chantier(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setClefBAK(cursor.getInt(offset + 26));
        entity.setCpChantier(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // NULL in the column becomes null here, not false, so the three states written by
        // bindValues survive a round trip.
        entity.setIsBloquePassageJour(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setIsBloquePassageSemaine(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        entity.setIsBloquePassageMois(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setIsBloquePassageAnnee(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
        entity.setIsVolumeApportJour(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
        entity.setIsVolumeApportSemaine(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setIsVolumeApportAnnee(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
        entity.setIsRetardPaiement(cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0);
        // Integer count: NULL becomes null; otherwise getInt reads the stored value.
        entity.setNombreApportAnnee(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setIsQuotaBloquant(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        // NOT NULL text columns are read without isNull, since the schema keeps them non-null.
        entity.setNomDetenteur(cursor.getString(offset + 38));
        entity.setPrenomDetenteur(cursor.getString(offset + 39));
        entity.setSiret(cursor.getString(offset + 40));
        entity.setNumIdFiscal(cursor.getString(offset + 41));
        entity.setDateCreation(cursor.getString(offset + 42));
        entity.setIsCompte(cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0);
        entity.setNumBadgeCacl(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSoldeClientChantier(cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45));
        entity.setVolumeApportAnnee(cursor.isNull(offset + 46) ? null : cursor.getDouble(offset + 46));
        entity.setVolumeApportHebdo(cursor.isNull(offset + 47) ? null : cursor.getDouble(offset + 47));
        // This is the last column, ordinal 48, so the entity occupies cursor columns offset
        // through offset+48.
        entity.setVolumeApportJournalier(cursor.isNull(offset + 48) ? null : cursor.getDouble(offset + 48));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Chantier entity, long rowId) {
        // Receives the row id SQLite assigned or used for the insert and stores it as the id, so
        // the same object can later be updated or deleted by key. For example, an entity with a
        // null id inserted as row 12 gets id 12, and 12 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Chantier entity) {
        // Returns null for a null entity instead of throwing. It also returns null for an entity
        // not yet inserted, whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Chantier entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null. The result
        // is true only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true unconditionally, so the base class treats Chantier rows as modifiable
        // through this DAO.
        return true;
    }
    
}
