/*
 * Maps Client objects to rows of the ECODEC_CLIENT SQLite table for greenDAO's AbstractDao, which
 * drives inserts, updates, loads and refreshes through the hooks defined here. Writing goes
 * through bindValues, which puts each field at a fixed 1-based statement index. Reading goes
 * through readKey and the two readEntity methods, which take the same fields from fixed cursor
 * columns. The Properties ordinals, the column order in createTable, the bind indices and the
 * cursor offsets form one shared layout, so any column change must be made in all of them at once.
 * After an insert the SQLite row id is written back as the entity's id, and each attached entity
 * receives the DaoSession held by this DAO.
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
 * DAO for table "ECODEC_CLIENT".
*/
public class ClientDao extends AbstractDao<Client, Long> {

    /**
     * The same literal is written out in createTable and dropTable, which do not read this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ECODEC_CLIENT";

    /**
     * Properties of entity Client.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the entity field name, whether it is the
         * primary key, and the column name; the ordinal is the column's position in createTable
         * and its cursor offset in readEntity, and Id is the only key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive int, so the column is NOT NULL and readEntity reads it with getInt without a
         * null check.
         */
        public final static Property ClefClient = new Property(1, int.class, "clefClient", false, "CLEF_CLIENT");
        public final static Property NomClient = new Property(2, String.class, "nomClient", false, "NOM_CLIENT");
        public final static Property NumBadgeClient = new Property(3, String.class, "numBadgeClient", false, "NUM_BADGE_CLIENT");
        /**
         * The three address lines share one pattern: TEXT NOT NULL, bound unconditionally, read
         * back with getString.
         */
        public final static Property Adresse1Client = new Property(4, String.class, "adresse1Client", false, "ADRESSE1_CLIENT");
        public final static Property Adresse2Client = new Property(5, String.class, "adresse2Client", false, "ADRESSE2_CLIENT");
        public final static Property Adresse3Client = new Property(6, String.class, "adresse3Client", false, "ADRESSE3_CLIENT");
        public final static Property CodeClient = new Property(7, String.class, "codeClient", false, "CODE_CLIENT");
        public final static Property CpClient = new Property(8, String.class, "cpClient", false, "CP_CLIENT");
        public final static Property FaxClient = new Property(9, String.class, "faxClient", false, "FAX_CLIENT");
        public final static Property MailClient = new Property(10, String.class, "mailClient", false, "MAIL_CLIENT");
        public final static Property PaysClient = new Property(11, String.class, "paysClient", false, "PAYS_CLIENT");
        public final static Property TelClient = new Property(12, String.class, "telClient", false, "TEL_CLIENT");
        public final static Property VilleClient = new Property(13, String.class, "villeClient", false, "VILLE_CLIENT");
        /**
         * Wrapper types such as Double, Boolean and Integer mark nullable columns: bindValues
         * skips them when null and readEntity turns a NULL column back into null. Example:
         * VolumeApportJour has ordinal 14, so it is read from cursor column offset + 14 and bound
         * at statement index 15.
         */
        public final static Property VolumeApportJour = new Property(14, Double.class, "volumeApportJour", false, "VOLUME_APPORT_JOUR");
        public final static Property VolumeApportAn = new Property(15, Double.class, "volumeApportAn", false, "VOLUME_APPORT_AN");
        public final static Property Immatriculation = new Property(16, String.class, "immatriculation", false, "IMMATRICULATION");
        public final static Property SeuilComposte = new Property(17, Double.class, "seuilComposte", false, "SEUIL_COMPOSTE");
        public final static Property BlocagePassageJour = new Property(18, Double.class, "blocagePassageJour", false, "BLOCAGE_PASSAGE_JOUR");
        public final static Property BlocagePassageSemaine = new Property(19, Double.class, "blocagePassageSemaine", false, "BLOCAGE_PASSAGE_SEMAINE");
        public final static Property BlocagePassageMois = new Property(20, Double.class, "blocagePassageMois", false, "BLOCAGE_PASSAGE_MOIS");
        public final static Property BlocagePassageAnnee = new Property(21, Double.class, "blocagePassageAnnee", false, "BLOCAGE_PASSAGE_ANNEE");
        public final static Property VolumeApportSemaine = new Property(22, Double.class, "volumeApportSemaine", false, "VOLUME_APPORT_SEMAINE");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0.
         */
        public final static Property IsBloquePassageJour = new Property(23, Boolean.class, "isBloquePassageJour", false, "IS_BLOQUE_PASSAGE_JOUR");
        public final static Property IsBloquePassageSemaine = new Property(24, Boolean.class, "isBloquePassageSemaine", false, "IS_BLOQUE_PASSAGE_SEMAINE");
        public final static Property IsBloquePassageMois = new Property(25, Boolean.class, "isBloquePassageMois", false, "IS_BLOQUE_PASSAGE_MOIS");
        public final static Property IsBloquePassageAnnee = new Property(26, Boolean.class, "isBloquePassageAnnee", false, "IS_BLOQUE_PASSAGE_ANNEE");
        public final static Property IsVolumeApportJour = new Property(27, Boolean.class, "isVolumeApportJour", false, "IS_VOLUME_APPORT_JOUR");
        public final static Property IsVolumeApportSemaine = new Property(28, Boolean.class, "isVolumeApportSemaine", false, "IS_VOLUME_APPORT_SEMAINE");
        public final static Property IsVolumeApportAnnee = new Property(29, Boolean.class, "isVolumeApportAnnee", false, "IS_VOLUME_APPORT_ANNEE");
        public final static Property IsRetardPaiement = new Property(30, Boolean.class, "isRetardPaiement", false, "IS_RETARD_PAIEMENT");
        public final static Property NombreApportAnnee = new Property(31, Integer.class, "nombreApportAnnee", false, "NOMBRE_APPORT_ANNEE");
        /**
         * PrenomClient comes after the Boolean and Integer columns, so its ordinal 32 and bind
         * index 33 sit apart from the run of string columns at ordinals 2 to 13.
         */
        public final static Property PrenomClient = new Property(32, String.class, "prenomClient", false, "PRENOM_CLIENT");
        public final static Property SoldeClient = new Property(33, Double.class, "soldeClient", false, "SOLDE_CLIENT");
        public final static Property VolumeApportAnnee = new Property(34, Double.class, "volumeApportAnnee", false, "VOLUME_APPORT_ANNEE");
        public final static Property VolumeApportHebdo = new Property(35, Double.class, "volumeApportHebdo", false, "VOLUME_APPORT_HEBDO");
        /**
         * Last property; its ordinal 36 is the final column index in createTable and the last
         * cursor offset in readEntity.
         */
        public final static Property VolumeApportJournalier = new Property(36, Double.class, "volumeApportJournalier", false, "VOLUME_APPORT_JOURNALIER");
    }

    /**
     * Session handed to every entity in attachEntity; it stays null when the DAO is built with the
     * single-argument constructor.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so attachEntity later passes null to each entity.
     */
    public ClientDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a session; the session is also kept locally so that
     * attachEntity can pass it on.
     */
    public ClientDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the row id: an insert that leaves it
        // unbound gets a new id, which updateKeyAfterInsert then copies into the entity. Every
        // TEXT column and CLEF_CLIENT are NOT NULL, matching the fields bindValues binds
        // unconditionally; the REAL and INTEGER columns without NOT NULL match the wrapper-typed
        // fields it may skip.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_CLIENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_CLIENT\" INTEGER NOT NULL ," + // 1: clefClient
                "\"NOM_CLIENT\" TEXT NOT NULL ," + // 2: nomClient
                "\"NUM_BADGE_CLIENT\" TEXT NOT NULL ," + // 3: numBadgeClient
                "\"ADRESSE1_CLIENT\" TEXT NOT NULL ," + // 4: adresse1Client
                "\"ADRESSE2_CLIENT\" TEXT NOT NULL ," + // 5: adresse2Client
                "\"ADRESSE3_CLIENT\" TEXT NOT NULL ," + // 6: adresse3Client
                "\"CODE_CLIENT\" TEXT NOT NULL ," + // 7: codeClient
                "\"CP_CLIENT\" TEXT NOT NULL ," + // 8: cpClient
                "\"FAX_CLIENT\" TEXT NOT NULL ," + // 9: faxClient
                "\"MAIL_CLIENT\" TEXT NOT NULL ," + // 10: mailClient
                "\"PAYS_CLIENT\" TEXT NOT NULL ," + // 11: paysClient
                "\"TEL_CLIENT\" TEXT NOT NULL ," + // 12: telClient
                "\"VILLE_CLIENT\" TEXT NOT NULL ," + // 13: villeClient
                "\"VOLUME_APPORT_JOUR\" REAL," + // 14: volumeApportJour
                "\"VOLUME_APPORT_AN\" REAL," + // 15: volumeApportAn
                "\"IMMATRICULATION\" TEXT NOT NULL ," + // 16: immatriculation
                "\"SEUIL_COMPOSTE\" REAL," + // 17: seuilComposte
                "\"BLOCAGE_PASSAGE_JOUR\" REAL," + // 18: blocagePassageJour
                "\"BLOCAGE_PASSAGE_SEMAINE\" REAL," + // 19: blocagePassageSemaine
                "\"BLOCAGE_PASSAGE_MOIS\" REAL," + // 20: blocagePassageMois
                "\"BLOCAGE_PASSAGE_ANNEE\" REAL," + // 21: blocagePassageAnnee
                "\"VOLUME_APPORT_SEMAINE\" REAL," + // 22: volumeApportSemaine
                "\"IS_BLOQUE_PASSAGE_JOUR\" INTEGER," + // 23: isBloquePassageJour
                "\"IS_BLOQUE_PASSAGE_SEMAINE\" INTEGER," + // 24: isBloquePassageSemaine
                "\"IS_BLOQUE_PASSAGE_MOIS\" INTEGER," + // 25: isBloquePassageMois
                "\"IS_BLOQUE_PASSAGE_ANNEE\" INTEGER," + // 26: isBloquePassageAnnee
                "\"IS_VOLUME_APPORT_JOUR\" INTEGER," + // 27: isVolumeApportJour
                "\"IS_VOLUME_APPORT_SEMAINE\" INTEGER," + // 28: isVolumeApportSemaine
                "\"IS_VOLUME_APPORT_ANNEE\" INTEGER," + // 29: isVolumeApportAnnee
                "\"IS_RETARD_PAIEMENT\" INTEGER," + // 30: isRetardPaiement
                "\"NOMBRE_APPORT_ANNEE\" INTEGER," + // 31: nombreApportAnnee
                "\"PRENOM_CLIENT\" TEXT NOT NULL ," + // 32: prenomClient
                "\"SOLDE_CLIENT\" REAL," + // 33: soldeClient
                "\"VOLUME_APPORT_ANNEE\" REAL," + // 34: volumeApportAnnee
                "\"VOLUME_APPORT_HEBDO\" REAL," + // 35: volumeApportHebdo
                "\"VOLUME_APPORT_JOURNALIER\" REAL);"); // 36: volumeApportJournalier
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_CLIENT\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity: statement index n receives the property
     * with ordinal n - 1. Nullable fields are bound only when non-null, so a skipped index stays
     * NULL. Any change here must be mirrored in the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Client entity) {
        // Clearing first matters because a statement can be reused across rows; without it, a
        // field that is null now would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, so SQLite assigns a fresh row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // clefClient is a primitive int and is always bound, widened to long for bindLong.
        stmt.bindLong(2, entity.getClefClient());
        // String fields are bound without a null check, so each getter from here to index 14 must
        // return a value; their columns are NOT NULL as well.
        stmt.bindString(3, entity.getNomClient());
        stmt.bindString(4, entity.getNumBadgeClient());
        stmt.bindString(5, entity.getAdresse1Client());
        stmt.bindString(6, entity.getAdresse2Client());
        stmt.bindString(7, entity.getAdresse3Client());
        stmt.bindString(8, entity.getCodeClient());
        stmt.bindString(9, entity.getCpClient());
        stmt.bindString(10, entity.getFaxClient());
        stmt.bindString(11, entity.getMailClient());
        stmt.bindString(12, entity.getPaysClient());
        stmt.bindString(13, entity.getTelClient());
        stmt.bindString(14, entity.getVilleClient());
 
        // Every Double field follows this pattern: bound with bindDouble when set, left NULL
        // otherwise.
        Double volumeApportJour = entity.getVolumeApportJour();
        if (volumeApportJour != null) {
            stmt.bindDouble(15, volumeApportJour);
        }
 
        Double volumeApportAn = entity.getVolumeApportAn();
        if (volumeApportAn != null) {
            stmt.bindDouble(16, volumeApportAn);
        }
        // immatriculation is bound unconditionally like the other strings and sits at index 17,
        // between two Double fields.
        stmt.bindString(17, entity.getImmatriculation());
 
        Double seuilComposte = entity.getSeuilComposte();
        if (seuilComposte != null) {
            stmt.bindDouble(18, seuilComposte);
        }
 
        Double blocagePassageJour = entity.getBlocagePassageJour();
        if (blocagePassageJour != null) {
            stmt.bindDouble(19, blocagePassageJour);
        }
 
        Double blocagePassageSemaine = entity.getBlocagePassageSemaine();
        if (blocagePassageSemaine != null) {
            stmt.bindDouble(20, blocagePassageSemaine);
        }
 
        Double blocagePassageMois = entity.getBlocagePassageMois();
        if (blocagePassageMois != null) {
            stmt.bindDouble(21, blocagePassageMois);
        }
 
        Double blocagePassageAnnee = entity.getBlocagePassageAnnee();
        if (blocagePassageAnnee != null) {
            stmt.bindDouble(22, blocagePassageAnnee);
        }
 
        Double volumeApportSemaine = entity.getVolumeApportSemaine();
        if (volumeApportSemaine != null) {
            stmt.bindDouble(23, volumeApportSemaine);
        }
 
        // Each Boolean becomes 1L for true and 0L for false; readEntity reverses this with
        // getShort != 0, so any non-zero value stored in the column also reads back as true.
        Boolean isBloquePassageJour = entity.getIsBloquePassageJour();
        if (isBloquePassageJour != null) {
            stmt.bindLong(24, isBloquePassageJour ? 1L: 0L);
        }
 
        Boolean isBloquePassageSemaine = entity.getIsBloquePassageSemaine();
        if (isBloquePassageSemaine != null) {
            stmt.bindLong(25, isBloquePassageSemaine ? 1L: 0L);
        }
 
        Boolean isBloquePassageMois = entity.getIsBloquePassageMois();
        if (isBloquePassageMois != null) {
            stmt.bindLong(26, isBloquePassageMois ? 1L: 0L);
        }
 
        Boolean isBloquePassageAnnee = entity.getIsBloquePassageAnnee();
        if (isBloquePassageAnnee != null) {
            stmt.bindLong(27, isBloquePassageAnnee ? 1L: 0L);
        }
 
        Boolean isVolumeApportJour = entity.getIsVolumeApportJour();
        if (isVolumeApportJour != null) {
            stmt.bindLong(28, isVolumeApportJour ? 1L: 0L);
        }
 
        Boolean isVolumeApportSemaine = entity.getIsVolumeApportSemaine();
        if (isVolumeApportSemaine != null) {
            stmt.bindLong(29, isVolumeApportSemaine ? 1L: 0L);
        }
 
        Boolean isVolumeApportAnnee = entity.getIsVolumeApportAnnee();
        if (isVolumeApportAnnee != null) {
            stmt.bindLong(30, isVolumeApportAnnee ? 1L: 0L);
        }
 
        Boolean isRetardPaiement = entity.getIsRetardPaiement();
        if (isRetardPaiement != null) {
            stmt.bindLong(31, isRetardPaiement ? 1L: 0L);
        }
 
        // The Integer count is widened to long for bindLong; null leaves index 32 NULL.
        Integer nombreApportAnnee = entity.getNombreApportAnnee();
        if (nombreApportAnnee != null) {
            stmt.bindLong(32, nombreApportAnnee);
        }
        // Bound unconditionally like the other strings, so getPrenomClient must return a value.
        stmt.bindString(33, entity.getPrenomClient());
 
        Double soldeClient = entity.getSoldeClient();
        if (soldeClient != null) {
            stmt.bindDouble(34, soldeClient);
        }
 
        Double volumeApportAnnee = entity.getVolumeApportAnnee();
        if (volumeApportAnnee != null) {
            stmt.bindDouble(35, volumeApportAnnee);
        }
 
        Double volumeApportHebdo = entity.getVolumeApportHebdo();
        if (volumeApportHebdo != null) {
            stmt.bindDouble(36, volumeApportHebdo);
        }
 
        // Index 37 is the last column, matching ordinal 36 in Properties and cursor offset + 36 in
        // readEntity.
        Double volumeApportJournalier = entity.getVolumeApportJournalier();
        if (volumeApportJournalier != null) {
            stmt.bindDouble(37, volumeApportJournalier);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on the platform
     * SQLiteStatement; the two must bind identical indices. SQLiteStatement.bindString throws
     * IllegalArgumentException for a null value, so the unconditional string bindings here need
     * non-null fields.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Client entity) {
        // Cleared for the same reason as in the other overload: leftover bindings from a reused
        // statement would otherwise fill the nullable indices that get skipped.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefClient());
        stmt.bindString(3, entity.getNomClient());
        stmt.bindString(4, entity.getNumBadgeClient());
        stmt.bindString(5, entity.getAdresse1Client());
        stmt.bindString(6, entity.getAdresse2Client());
        stmt.bindString(7, entity.getAdresse3Client());
        stmt.bindString(8, entity.getCodeClient());
        stmt.bindString(9, entity.getCpClient());
        stmt.bindString(10, entity.getFaxClient());
        stmt.bindString(11, entity.getMailClient());
        stmt.bindString(12, entity.getPaysClient());
        stmt.bindString(13, entity.getTelClient());
        stmt.bindString(14, entity.getVilleClient());
 
        Double volumeApportJour = entity.getVolumeApportJour();
        if (volumeApportJour != null) {
            stmt.bindDouble(15, volumeApportJour);
        }
 
        Double volumeApportAn = entity.getVolumeApportAn();
        if (volumeApportAn != null) {
            stmt.bindDouble(16, volumeApportAn);
        }
        // Index 17 carries immatriculation, exactly as in the first overload.
        stmt.bindString(17, entity.getImmatriculation());
 
        Double seuilComposte = entity.getSeuilComposte();
        if (seuilComposte != null) {
            stmt.bindDouble(18, seuilComposte);
        }
 
        Double blocagePassageJour = entity.getBlocagePassageJour();
        if (blocagePassageJour != null) {
            stmt.bindDouble(19, blocagePassageJour);
        }
 
        Double blocagePassageSemaine = entity.getBlocagePassageSemaine();
        if (blocagePassageSemaine != null) {
            stmt.bindDouble(20, blocagePassageSemaine);
        }
 
        Double blocagePassageMois = entity.getBlocagePassageMois();
        if (blocagePassageMois != null) {
            stmt.bindDouble(21, blocagePassageMois);
        }
 
        Double blocagePassageAnnee = entity.getBlocagePassageAnnee();
        if (blocagePassageAnnee != null) {
            stmt.bindDouble(22, blocagePassageAnnee);
        }
 
        Double volumeApportSemaine = entity.getVolumeApportSemaine();
        if (volumeApportSemaine != null) {
            stmt.bindDouble(23, volumeApportSemaine);
        }
 
        // Same 1L/0L encoding as the other overload, so both paths store Booleans identically.
        Boolean isBloquePassageJour = entity.getIsBloquePassageJour();
        if (isBloquePassageJour != null) {
            stmt.bindLong(24, isBloquePassageJour ? 1L: 0L);
        }
 
        Boolean isBloquePassageSemaine = entity.getIsBloquePassageSemaine();
        if (isBloquePassageSemaine != null) {
            stmt.bindLong(25, isBloquePassageSemaine ? 1L: 0L);
        }
 
        Boolean isBloquePassageMois = entity.getIsBloquePassageMois();
        if (isBloquePassageMois != null) {
            stmt.bindLong(26, isBloquePassageMois ? 1L: 0L);
        }
 
        Boolean isBloquePassageAnnee = entity.getIsBloquePassageAnnee();
        if (isBloquePassageAnnee != null) {
            stmt.bindLong(27, isBloquePassageAnnee ? 1L: 0L);
        }
 
        Boolean isVolumeApportJour = entity.getIsVolumeApportJour();
        if (isVolumeApportJour != null) {
            stmt.bindLong(28, isVolumeApportJour ? 1L: 0L);
        }
 
        Boolean isVolumeApportSemaine = entity.getIsVolumeApportSemaine();
        if (isVolumeApportSemaine != null) {
            stmt.bindLong(29, isVolumeApportSemaine ? 1L: 0L);
        }
 
        Boolean isVolumeApportAnnee = entity.getIsVolumeApportAnnee();
        if (isVolumeApportAnnee != null) {
            stmt.bindLong(30, isVolumeApportAnnee ? 1L: 0L);
        }
 
        Boolean isRetardPaiement = entity.getIsRetardPaiement();
        if (isRetardPaiement != null) {
            stmt.bindLong(31, isRetardPaiement ? 1L: 0L);
        }
 
        Integer nombreApportAnnee = entity.getNombreApportAnnee();
        if (nombreApportAnnee != null) {
            stmt.bindLong(32, nombreApportAnnee);
        }
        stmt.bindString(33, entity.getPrenomClient());
 
        Double soldeClient = entity.getSoldeClient();
        if (soldeClient != null) {
            stmt.bindDouble(34, soldeClient);
        }
 
        Double volumeApportAnnee = entity.getVolumeApportAnnee();
        if (volumeApportAnnee != null) {
            stmt.bindDouble(35, volumeApportAnnee);
        }
 
        Double volumeApportHebdo = entity.getVolumeApportHebdo();
        if (volumeApportHebdo != null) {
            stmt.bindDouble(36, volumeApportHebdo);
        }
 
        // Last binding; a column added to the table needs an index 38 here and in the other
        // overload.
        Double volumeApportJournalier = entity.getVolumeApportJournalier();
        if (volumeApportJournalier != null) {
            stmt.bindDouble(37, volumeApportJournalier);
        }
    }

    /**
     * Lets greenDAO register the entity first, then gives the entity this DAO's session; with the
     * single-argument constructor the session passed is null.
     */
    @Override
    protected final void attachEntity(Client entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the Client block and comes back as null when that column
        // is NULL; offset is where the block starts in the row and need not be 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Client readEntity(Cursor cursor, int offset) {
        // Builds a new Client from one row, passing values in the constructor's argument order,
        // which follows the ordinals; column i of the block sits at offset + i. Nullable numbers
        // and Booleans are checked with isNull first, so a NULL column becomes null rather than a
        // number. Example: with offset 0 and IS_RETARD_PAIEMENT holding 1, column 30 gives
        // getShort 1, so isRetardPaiement is true.
        Client entity = new Client( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefClient
            cursor.getString(offset + 2), // nomClient
            cursor.getString(offset + 3), // numBadgeClient
            cursor.getString(offset + 4), // adresse1Client
            cursor.getString(offset + 5), // adresse2Client
            cursor.getString(offset + 6), // adresse3Client
            cursor.getString(offset + 7), // codeClient
            cursor.getString(offset + 8), // cpClient
            cursor.getString(offset + 9), // faxClient
            cursor.getString(offset + 10), // mailClient
            cursor.getString(offset + 11), // paysClient
            cursor.getString(offset + 12), // telClient
            cursor.getString(offset + 13), // villeClient
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // volumeApportJour
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // volumeApportAn
            cursor.getString(offset + 16), // immatriculation
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // seuilComposte
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // blocagePassageJour
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // blocagePassageSemaine
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // blocagePassageMois
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // blocagePassageAnnee
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // volumeApportSemaine
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // isBloquePassageJour
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // isBloquePassageSemaine
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // isBloquePassageMois
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // isBloquePassageAnnee
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // isVolumeApportJour
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // isVolumeApportSemaine
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // isVolumeApportAnnee
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // isRetardPaiement
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // nombreApportAnnee
            cursor.getString(offset + 32), // prenomClient
            cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33), // soldeClient
            cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34), // volumeApportAnnee
            cursor.isNull(offset + 35) ? null : cursor.getDouble(offset + 35), // volumeApportHebdo
            cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36) // volumeApportJournalier
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Client entity, int offset) {
        // Refreshes an existing instance in place from a row, using the same offsets and null
        // handling as the constructor-based readEntity, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No null check here because the column is NOT NULL.
        entity.setClefClient(cursor.getInt(offset + 1));
        entity.setNomClient(cursor.getString(offset + 2));
        entity.setNumBadgeClient(cursor.getString(offset + 3));
        entity.setAdresse1Client(cursor.getString(offset + 4));
        entity.setAdresse2Client(cursor.getString(offset + 5));
        entity.setAdresse3Client(cursor.getString(offset + 6));
        entity.setCodeClient(cursor.getString(offset + 7));
        entity.setCpClient(cursor.getString(offset + 8));
        entity.setFaxClient(cursor.getString(offset + 9));
        entity.setMailClient(cursor.getString(offset + 10));
        entity.setPaysClient(cursor.getString(offset + 11));
        entity.setTelClient(cursor.getString(offset + 12));
        entity.setVilleClient(cursor.getString(offset + 13));
        entity.setVolumeApportJour(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setVolumeApportAn(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setImmatriculation(cursor.getString(offset + 16));
        entity.setSeuilComposte(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setBlocagePassageJour(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setBlocagePassageSemaine(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setBlocagePassageMois(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setBlocagePassageAnnee(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setVolumeApportSemaine(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        // Non-zero reads as true, so a stored 0 maps to false and 1 to true, mirroring the 1L/0L
        // written by bindValues.
        entity.setIsBloquePassageJour(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setIsBloquePassageSemaine(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setIsBloquePassageMois(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setIsBloquePassageAnnee(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setIsVolumeApportJour(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setIsVolumeApportSemaine(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setIsVolumeApportAnnee(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        entity.setIsRetardPaiement(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        // Read with getInt to match the Integer type, although bindValues writes it with bindLong.
        entity.setNombreApportAnnee(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setPrenomClient(cursor.getString(offset + 32));
        entity.setSoldeClient(cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33));
        entity.setVolumeApportAnnee(cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34));
        entity.setVolumeApportHebdo(cursor.isNull(offset + 35) ? null : cursor.getDouble(offset + 35));
        // Last column of the block at offset + 36; a new column would follow at offset + 37.
        entity.setVolumeApportJournalier(cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Client entity, long rowId) {
        // SQLite returns the new row id from the insert, and storing it as the id lets later
        // updates and deletes find the row; for example, a Client inserted with a null id into row
        // 5 ends up with id 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Client entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(Client entity) {
        // Unlike getKey this calls entity.getId() directly, so the argument must not be null; a
        // Client whose id is null, such as a new one before insert, reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run update statements for Client rows, which use the
        // same bindValues layout as inserts.
        return true;
    }
    
}
