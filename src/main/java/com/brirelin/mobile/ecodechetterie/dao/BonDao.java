/*
 * Maps Bon entities to rows of the ECODEC_BON SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues turns an entity into statement
 * parameters for insert and update, and readEntity rebuilds an entity from a cursor row. Column
 * order is shared by the Properties ordinals, the CREATE TABLE statement, the bind indices
 * (ordinal + 1) and the cursor reads (offset + ordinal), so all four must change together. Two
 * cached queries fetch bons by Gardien or Client key. The deep loaders join the Gardien and Client
 * tables so one cursor row fills a Bon and both related objects, which needs the DaoSession given
 * to the second constructor.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "ECODEC_BON".
 */
public class BonDao extends AbstractDao<Bon, Long> {

    /**
     * Table name is repeated as a literal in createTable, dropTable and the FROM clause of
     * getSelectDeep, so a rename has to touch each of those too.
     */
    public static final String TABLENAME = "ECODEC_BON";

    /**
     * Properties of entity Bon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefSite = new Property(1, Integer.class, "clefSite", false, "CLEF_SITE");
        public final static Property ClefChantier = new Property(2, Integer.class, "clefChantier", false, "CLEF_CHANTIER");
        public final static Property ClefTypeVehicule = new Property(3, Integer.class, "clefTypeVehicule", false, "CLEF_TYPE_VEHICULE");
        public final static Property ClefCommentaireApportDecheterie = new Property(4, Integer.class, "clefCommentaireApportDecheterie", false, "CLEF_COMMENTAIRE_APPORT_DECHETERIE");
        /**
         * Stored as an INTEGER holding Date.getTime() milliseconds, and turned back into a Date
         * with new Date(long) in readEntity.
         */
        public final static Property DateCreationBon = new Property(5, java.util.Date.class, "dateCreationBon", false, "DATE_CREATION_BON");
        public final static Property TimestampsCreationBon = new Property(6, Long.class, "timestampsCreationBon", false, "TIMESTAMPS_CREATION_BON");
        public final static Property Heure = new Property(7, String.class, "heure", false, "HEURE");
        public final static Property CreditInitiale = new Property(8, Double.class, "creditInitiale", false, "CREDIT_INITIALE");
        public final static Property CreditPrevisionnelle = new Property(9, Double.class, "creditPrevisionnelle", false, "CREDIT_PREVISIONNELLE");
        /**
         * The primitive boolean, int and long properties here and below map to NOT NULL columns
         * and are bound without a null check. The Boolean IsReductionSolde is nullable and is left
         * unbound when null.
         */
        public final static Property IsRefuse = new Property(10, boolean.class, "isRefuse", false, "IS_REFUSE");
        public final static Property IsToSend = new Property(11, boolean.class, "isToSend", false, "IS_TO_SEND");
        /**
         * Although a String, this and the text columns up to NumBonApport are NOT NULL in the
         * table, and bindValues binds them with no null check.
         */
        public final static Property ImmatriculationDecheterie = new Property(12, String.class, "immatriculationDecheterie", false, "IMMATRICULATION_DECHETERIE");
        public final static Property TypeBon = new Property(13, int.class, "typeBon", false, "TYPE_BON");
        public final static Property LibelleClient = new Property(14, String.class, "libelleClient", false, "LIBELLE_CLIENT");
        public final static Property LibelleChantier = new Property(15, String.class, "libelleChantier", false, "LIBELLE_CHANTIER");
        public final static Property NumBadgeDecheterieBon = new Property(16, String.class, "numBadgeDecheterieBon", false, "NUM_BADGE_DECHETERIE_BON");
        public final static Property MoisAnnee = new Property(17, String.class, "moisAnnee", false, "MOIS_ANNEE");
        public final static Property NumBonApport = new Property(18, String.class, "numBonApport", false, "NUM_BON_APPORT");
        public final static Property ClefActiviteDetenteurBon = new Property(19, int.class, "clefActiviteDetenteurBon", false, "CLEF_ACTIVITE_DETENTEUR_BON");
        public final static Property SignerPar = new Property(20, String.class, "signerPar", false, "SIGNER_PAR");
        public final static Property IsReductionSolde = new Property(21, Boolean.class, "isReductionSolde", false, "IS_REDUCTION_SOLDE");
        public final static Property ClefGardien = new Property(22, long.class, "clefGardien", false, "CLEF_GARDIEN");
        public final static Property ClefClient = new Property(23, long.class, "clefClient", false, "CLEF_CLIENT");
    }

    /**
     * Null when built with the one-argument constructor. attachEntity, getSelectDeep and
     * loadCurrentDeep all read it, and the last two dereference it.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on first use inside synchronized(this) and reused afterwards; each call takes a
     * per-thread copy before setting its parameter.
     */
    private Query<Bon> gardien_BonsQuery;
    private Query<Bon> client_BonsQuery;
    /**
     * SELECT prefix for the deep joins, built by getSelectDeep on first call and then returned as
     * is.
     */
    private String selectDeep;

    /**
     * Leaves daoSession null, so the deep-loading methods cannot be used with an instance built
     * this way.
     */
    public BonDao(DaoConfig config) {
        super(config);
    }

    public BonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL columns are exactly those bound unconditionally in bindValues and read
        // without an isNull check in readEntity. Because _id is INTEGER PRIMARY KEY it aliases
        // SQLite's rowid, which is why updateKeyAfterInsert can copy the row id into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_BON\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_SITE\" INTEGER," + // 1: clefSite
                "\"CLEF_CHANTIER\" INTEGER," + // 2: clefChantier
                "\"CLEF_TYPE_VEHICULE\" INTEGER," + // 3: clefTypeVehicule
                "\"CLEF_COMMENTAIRE_APPORT_DECHETERIE\" INTEGER," + // 4: clefCommentaireApportDecheterie
                "\"DATE_CREATION_BON\" INTEGER," + // 5: dateCreationBon
                "\"TIMESTAMPS_CREATION_BON\" INTEGER," + // 6: timestampsCreationBon
                "\"HEURE\" TEXT," + // 7: heure
                "\"CREDIT_INITIALE\" REAL," + // 8: creditInitiale
                "\"CREDIT_PREVISIONNELLE\" REAL," + // 9: creditPrevisionnelle
                "\"IS_REFUSE\" INTEGER NOT NULL ," + // 10: isRefuse
                "\"IS_TO_SEND\" INTEGER NOT NULL ," + // 11: isToSend
                "\"IMMATRICULATION_DECHETERIE\" TEXT NOT NULL ," + // 12: immatriculationDecheterie
                "\"TYPE_BON\" INTEGER NOT NULL ," + // 13: typeBon
                "\"LIBELLE_CLIENT\" TEXT NOT NULL ," + // 14: libelleClient
                "\"LIBELLE_CHANTIER\" TEXT NOT NULL ," + // 15: libelleChantier
                "\"NUM_BADGE_DECHETERIE_BON\" TEXT NOT NULL ," + // 16: numBadgeDecheterieBon
                "\"MOIS_ANNEE\" TEXT NOT NULL ," + // 17: moisAnnee
                "\"NUM_BON_APPORT\" TEXT NOT NULL ," + // 18: numBonApport
                "\"CLEF_ACTIVITE_DETENTEUR_BON\" INTEGER NOT NULL ," + // 19: clefActiviteDetenteurBon
                "\"SIGNER_PAR\" TEXT," + // 20: signerPar
                "\"IS_REDUCTION_SOLDE\" INTEGER," + // 21: isReductionSolde
                "\"CLEF_GARDIEN\" INTEGER NOT NULL ," + // 22: clefGardien
                "\"CLEF_CLIENT\" INTEGER NOT NULL );"); // 23: clefClient
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_BON\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement in column order; bind indices are 1-based, so Property
     * ordinal n goes to index n + 1. Nullable fields are skipped when null, and clearBindings runs
     * first so a skipped parameter stays NULL rather than keeping the value bound for the previous
     * entity on the same reused statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Bon entity) {
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, which for an INTEGER PRIMARY KEY lets SQLite assign
        // the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(2, clefSite);
        }

        Integer clefChantier = entity.getClefChantier();
        if (clefChantier != null) {
            stmt.bindLong(3, clefChantier);
        }

        Integer clefTypeVehicule = entity.getClefTypeVehicule();
        if (clefTypeVehicule != null) {
            stmt.bindLong(4, clefTypeVehicule);
        }

        Integer clefCommentaireApportDecheterie = entity.getClefCommentaireApportDecheterie();
        if (clefCommentaireApportDecheterie != null) {
            stmt.bindLong(5, clefCommentaireApportDecheterie);
        }

        java.util.Date dateCreationBon = entity.getDateCreationBon();
        if (dateCreationBon != null) {
            // Example: a Date 1.5 seconds after the epoch is stored as 1500.
            stmt.bindLong(6, dateCreationBon.getTime());
        }

        Long timestampsCreationBon = entity.getTimestampsCreationBon();
        if (timestampsCreationBon != null) {
            stmt.bindLong(7, timestampsCreationBon);
        }

        String heure = entity.getHeure();
        if (heure != null) {
            stmt.bindString(8, heure);
        }

        Double creditInitiale = entity.getCreditInitiale();
        if (creditInitiale != null) {
            stmt.bindDouble(9, creditInitiale);
        }

        Double creditPrevisionnelle = entity.getCreditPrevisionnelle();
        if (creditPrevisionnelle != null) {
            stmt.bindDouble(10, creditPrevisionnelle);
        }
        // Booleans become 1 or 0; readEntity maps any non-zero value back to true.
        stmt.bindLong(11, entity.getIsRefuse() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsToSend() ? 1L: 0L);
        // These getters are bound with no null check, matching the NOT NULL columns, so the entity
        // must hold non-null values for them.
        stmt.bindString(13, entity.getImmatriculationDecheterie());
        stmt.bindLong(14, entity.getTypeBon());
        stmt.bindString(15, entity.getLibelleClient());
        stmt.bindString(16, entity.getLibelleChantier());
        stmt.bindString(17, entity.getNumBadgeDecheterieBon());
        stmt.bindString(18, entity.getMoisAnnee());
        stmt.bindString(19, entity.getNumBonApport());
        stmt.bindLong(20, entity.getClefActiviteDetenteurBon());

        String signerPar = entity.getSignerPar();
        if (signerPar != null) {
            stmt.bindString(21, signerPar);
        }

        Boolean isReductionSolde = entity.getIsReductionSolde();
        if (isReductionSolde != null) {
            // Unlike isRefuse and isToSend this flag has three states: null leaves the column
            // NULL, otherwise it is stored as 1 or 0.
            stmt.bindLong(22, isReductionSolde ? 1L: 0L);
        }
        stmt.bindLong(23, entity.getClefGardien());
        stmt.bindLong(24, entity.getClefClient());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
     * must stay identical, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Bon entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(2, clefSite);
        }

        Integer clefChantier = entity.getClefChantier();
        if (clefChantier != null) {
            stmt.bindLong(3, clefChantier);
        }

        Integer clefTypeVehicule = entity.getClefTypeVehicule();
        if (clefTypeVehicule != null) {
            stmt.bindLong(4, clefTypeVehicule);
        }

        Integer clefCommentaireApportDecheterie = entity.getClefCommentaireApportDecheterie();
        if (clefCommentaireApportDecheterie != null) {
            stmt.bindLong(5, clefCommentaireApportDecheterie);
        }

        java.util.Date dateCreationBon = entity.getDateCreationBon();
        if (dateCreationBon != null) {
            stmt.bindLong(6, dateCreationBon.getTime());
        }

        Long timestampsCreationBon = entity.getTimestampsCreationBon();
        if (timestampsCreationBon != null) {
            stmt.bindLong(7, timestampsCreationBon);
        }

        String heure = entity.getHeure();
        if (heure != null) {
            stmt.bindString(8, heure);
        }

        Double creditInitiale = entity.getCreditInitiale();
        if (creditInitiale != null) {
            stmt.bindDouble(9, creditInitiale);
        }

        Double creditPrevisionnelle = entity.getCreditPrevisionnelle();
        if (creditPrevisionnelle != null) {
            stmt.bindDouble(10, creditPrevisionnelle);
        }
        stmt.bindLong(11, entity.getIsRefuse() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsToSend() ? 1L: 0L);
        stmt.bindString(13, entity.getImmatriculationDecheterie());
        stmt.bindLong(14, entity.getTypeBon());
        stmt.bindString(15, entity.getLibelleClient());
        stmt.bindString(16, entity.getLibelleChantier());
        stmt.bindString(17, entity.getNumBadgeDecheterieBon());
        stmt.bindString(18, entity.getMoisAnnee());
        stmt.bindString(19, entity.getNumBonApport());
        stmt.bindLong(20, entity.getClefActiviteDetenteurBon());

        String signerPar = entity.getSignerPar();
        if (signerPar != null) {
            stmt.bindString(21, signerPar);
        }

        Boolean isReductionSolde = entity.getIsReductionSolde();
        if (isReductionSolde != null) {
            stmt.bindLong(22, isReductionSolde ? 1L: 0L);
        }
        stmt.bindLong(23, entity.getClefGardien());
        stmt.bindLong(24, entity.getClefClient());
    }

    /**
     * Runs the base attach first, then hands this DAO's session to the entity; with the
     * one-argument constructor that session is null.
     */
    @Override
    protected final void attachEntity(Bon entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is the first column of the row section starting at offset; a NULL _id yields null
     * rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Bon readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row: 0 for a plain query,
        // non-zero when the row also carries other tables' columns. Nullable columns are checked
        // with isNull first so a NULL comes back as null rather than whatever the primitive getter
        // returns for it. NOT NULL columns are read directly.
        Bon entity = new Bon( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // clefSite
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // clefChantier
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // clefTypeVehicule
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // clefCommentaireApportDecheterie
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // dateCreationBon
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // timestampsCreationBon
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // heure
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // creditInitiale
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // creditPrevisionnelle
            cursor.getShort(offset + 10) != 0, // isRefuse
            cursor.getShort(offset + 11) != 0, // isToSend
            cursor.getString(offset + 12), // immatriculationDecheterie
            cursor.getInt(offset + 13), // typeBon
            cursor.getString(offset + 14), // libelleClient
            cursor.getString(offset + 15), // libelleChantier
            cursor.getString(offset + 16), // numBadgeDecheterieBon
            cursor.getString(offset + 17), // moisAnnee
            cursor.getString(offset + 18), // numBonApport
            cursor.getInt(offset + 19), // clefActiviteDetenteurBon
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // signerPar
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // isReductionSolde
            cursor.getLong(offset + 22), // clefGardien
            cursor.getLong(offset + 23) // clefClient
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place with the same column mapping as the constructor-based
     * readEntity above; a change to one must be mirrored in the other.
     */
    @Override
    public void readEntity(Cursor cursor, Bon entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefSite(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setClefChantier(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setClefTypeVehicule(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setClefCommentaireApportDecheterie(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDateCreationBon(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setTimestampsCreationBon(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setHeure(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreditInitiale(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setCreditPrevisionnelle(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setIsRefuse(cursor.getShort(offset + 10) != 0);
        entity.setIsToSend(cursor.getShort(offset + 11) != 0);
        entity.setImmatriculationDecheterie(cursor.getString(offset + 12));
        entity.setTypeBon(cursor.getInt(offset + 13));
        entity.setLibelleClient(cursor.getString(offset + 14));
        entity.setLibelleChantier(cursor.getString(offset + 15));
        entity.setNumBadgeDecheterieBon(cursor.getString(offset + 16));
        entity.setMoisAnnee(cursor.getString(offset + 17));
        entity.setNumBonApport(cursor.getString(offset + 18));
        entity.setClefActiviteDetenteurBon(cursor.getInt(offset + 19));
        entity.setSignerPar(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Yields null for a NULL column, otherwise compares the short to 0, so a stored 0 gives
        // false and any other value true.
        entity.setIsReductionSolde(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setClefGardien(cursor.getLong(offset + 22));
        entity.setClefClient(cursor.getLong(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Bon entity, long rowId) {
        // SQLite's row id is the _id value, since _id is INTEGER PRIMARY KEY, so it becomes both
        // the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Bon entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Bon entity) {
        // The entity must be non-null here, since it is dereferenced directly; a Bon not yet
        // inserted, with a null id, reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements for this entity.
        return true;
    }
    
    /** Internal query to resolve the "Bons" to-many relationship of Gardien. */
    public List<Bon> _queryGardien_Bons(long clefGardien) {
        // Only the lazy build is synchronized. eq(null) is a placeholder replaced by setParameter
        // on each call, so one built query serves every key.
        synchronized (this) {
            if (gardien_BonsQuery == null) {
                QueryBuilder<Bon> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ClefGardien.eq(null));
                gardien_BonsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a Query for the calling thread, so setting parameter 0 here
        // does not race with other threads using the shared instance. Example:
        // _queryGardien_Bons(7) filters on CLEF_GARDIEN = 7 and returns each matching Bon, or an
        // empty list.
        Query<Bon> query = gardien_BonsQuery.forCurrentThread();
        query.setParameter(0, clefGardien);
        return query.list();
    }

    /** Internal query to resolve the "Bons" to-many relationship of Client. */
    public List<Bon> _queryClient_Bons(long clefClient) {
        // Same pattern as _queryGardien_Bons, filtering on CLEF_CLIENT; the lock is the DAO
        // itself, shared with that method.
        synchronized (this) {
            if (client_BonsQuery == null) {
                QueryBuilder<Bon> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ClefClient.eq(null));
                client_BonsQuery = queryBuilder.build();
            }
        }
        Query<Bon> query = client_BonsQuery.forCurrentThread();
        query.setParameter(0, clefClient);
        return query.list();
    }

    /**
     * Builds SELECT with all Bon columns under alias T, then Gardien columns under T0 and Client
     * columns under T1, in that order; loadCurrentDeep depends on this exact order to find where
     * each table's columns begin.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getGardienDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getClientDao().getAllColumns());
            builder.append(" FROM ECODEC_BON T");
            // LEFT JOIN keeps a Bon whose CLEF_GARDIEN or CLEF_CLIENT matches no row; its joined
            // columns are then NULL, and the null checks in loadCurrentDeep skip setting the
            // relation.
            builder.append(" LEFT JOIN ECODEC_GARDIEN T0 ON T.\"CLEF_GARDIEN\"=T0.\"_id\"");
            builder.append(" LEFT JOIN ECODEC_CLIENT T1 ON T.\"CLEF_CLIENT\"=T1.\"_id\"");
            // The trailing space lets callers append WHERE or other clauses directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row: the Bon from offset 0, then the Gardien starting right after Bon's
     * columns. Example: Bon has 24 columns, so the Gardien starts at offset 24 and the Client at
     * 24 plus the number of Gardien columns.
     */
    protected Bon loadCurrentDeep(Cursor cursor, boolean lock) {
        // lock is passed through to the base loadCurrent. loadDeep passes true, while
        // loadAllDeepFromCursor passes false because it already holds the identity-scope lock.
        Bon entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Gardien gardien = loadCurrentOther(daoSession.getGardienDao(), cursor, offset);
        // A null related object leaves the entity's existing relation untouched rather than
        // clearing it.
        if (gardien != null) {
            entity.setGardien(gardien);
        }
        // Advances past every Gardien column even when no Gardien was found, so the Client columns
        // are read from the right place.
        offset += daoSession.getGardienDao().getAllColumns().length;

        Client client = loadCurrentOther(daoSession.getClientDao(), cursor, offset);
        if (client != null) {
            entity.setClient(client);
        }

        return entity;    
    }

    public Bon loadDeep(Long key) {
        // Needs a single-column primary key; a null key returns null without touching the
        // database.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test with a ? placeholder on T's primary-key column, filled by the one
        // string in keyArray below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row for a primary key throws IllegalStateException
            // reporting the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the throw above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Bon objects. */
    public List<Bon> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front. An empty cursor returns an empty list and
        // never locks the identity scope.
        int count = cursor.getCount();
        List<Bon> list = new ArrayList<Bon>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope, when present, is locked once for the whole batch and pre-sized
            // for count entries, so each row is loaded with lock false instead of locking per row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally so an exception while reading a row does not leave the scope
                // locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor even if loading throws; loadAllDeepFromCursor itself leaves closing to the
     * caller.
     */
    protected List<Bon> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Bon> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the join prefix, so it must start with a clause keyword
        // such as WHERE and name columns through the T, T0 and T1 aliases, with ? placeholders
        // filled from selectionArg in order. Example: queryDeep("WHERE T.CLEF_CLIENT=?", "5")
        // returns each Bon with client key 5, along with its Gardien and Client.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
