/*
 * Maps BasDeQuai entities to the ECODEC_BAS_DE_QUAI SQLite table through greenDAO's AbstractDao.
 * Column order is defined once in Properties and must stay the same in createTable, both
 * bindValues overloads and both readEntity methods. The five _query methods return the rows that
 * point to one related record, and each caches its compiled query on first use. The deep-load
 * methods build a single LEFT JOIN select over five related tables and split each cursor row by
 * column offsets, using the DaoSession given to the two-argument constructor.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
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
 * Uses the Long id as primary key; AbstractDao drives insert, load and update through the
 * overridden hooks below.
 */
public class BasDeQuaiDao extends AbstractDao<BasDeQuai, Long> {

    public static final String TABLENAME = "ECODEC_BAS_DE_QUAI";

    /**
     * Properties of entity BasDeQuai.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is also the cursor offset in readEntity; bind
         * indexes are this ordinal plus one. The five long-typed keys map to NOT NULL columns,
         * while the boxed types can hold null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImmatriculationBasQuai = new Property(1, String.class, "immatriculationBasQuai", false, "IMMATRICULATION_BAS_QUAI");
        public final static Property QteBasQuai = new Property(2, Double.class, "qteBasQuai", false, "QTE_BAS_QUAI");
        public final static Property IsTransfertServeur = new Property(3, Boolean.class, "isTransfertServeur", false, "IS_TRANSFERT_SERVEUR");
        public final static Property ClefSite = new Property(4, Integer.class, "clefSite", false, "CLEF_SITE");
        public final static Property ClefTransporteur = new Property(5, long.class, "clefTransporteur", false, "CLEF_TRANSPORTEUR");
        public final static Property ClefTypeContenant = new Property(6, long.class, "clefTypeContenant", false, "CLEF_TYPE_CONTENANT");
        public final static Property ClefTypeDechet = new Property(7, long.class, "clefTypeDechet", false, "CLEF_TYPE_DECHET");
        public final static Property ClefExutoire = new Property(8, long.class, "clefExutoire", false, "CLEF_EXUTOIRE");
        public final static Property ClefBon = new Property(9, long.class, "clefBon", false, "CLEF_BON");
    }

    /**
     * Stays null when the one-argument constructor is used, so getSelectDeep, loadCurrentDeep and
     * attachEntity need the two-argument form to work as intended.
     */
    private DaoSession daoSession;

    /**
     * Each cached query is built lazily under this DAO's monitor and reused; its single parameter
     * is a placeholder filled on every call.
     */
    private Query<BasDeQuai> transporteur_ListeBasDeQuaiQuery;
    private Query<BasDeQuai> typeContenant_ListeBasDeQuaiQuery;
    private Query<BasDeQuai> article_ListeBasDeQuaiQuery;
    private Query<BasDeQuai> exutoire_ListeBasDeQuaiQuery;
    private Query<BasDeQuai> bon_ListeBasDeQuaiQuery;

    public BasDeQuaiDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Stores the session for deep loads and for attaching entities.
     */
    public BasDeQuaiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on
        // a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so in SQLite it aliases the rowid and is filled in on insert
        // when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_BAS_DE_QUAI\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IMMATRICULATION_BAS_QUAI\" TEXT," + // 1: immatriculationBasQuai
                "\"QTE_BAS_QUAI\" REAL," + // 2: qteBasQuai
                "\"IS_TRANSFERT_SERVEUR\" INTEGER," + // 3: isTransfertServeur
                "\"CLEF_SITE\" INTEGER," + // 4: clefSite
                "\"CLEF_TRANSPORTEUR\" INTEGER NOT NULL ," + // 5: clefTransporteur
                "\"CLEF_TYPE_CONTENANT\" INTEGER NOT NULL ," + // 6: clefTypeContenant
                "\"CLEF_TYPE_DECHET\" INTEGER NOT NULL ," + // 7: clefTypeDechet
                "\"CLEF_EXUTOIRE\" INTEGER NOT NULL ," + // 8: clefExutoire
                "\"CLEF_BON\" INTEGER NOT NULL );"); // 9: clefBon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_BAS_DE_QUAI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BasDeQuai entity) {
        // Clearing the previous bindings matters because null fields are skipped rather than
        // bound; otherwise a reused statement would keep the last entity's values in those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String immatriculationBasQuai = entity.getImmatriculationBasQuai();
        if (immatriculationBasQuai != null) {
            stmt.bindString(2, immatriculationBasQuai);
        }
 
        Double qteBasQuai = entity.getQteBasQuai();
        if (qteBasQuai != null) {
            stmt.bindDouble(3, qteBasQuai);
        }
 
        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        if (isTransfertServeur != null) {
            // Booleans are stored as integers: true binds 1 and false binds 0, and readEntity
            // turns any nonzero value back into true.
            stmt.bindLong(4, isTransfertServeur ? 1L: 0L);
        }
 
        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(5, clefSite);
        }
        // These five keys are primitives, so they are always bound; a key left at 0 is stored as
        // 0, not NULL.
        stmt.bindLong(6, entity.getClefTransporteur());
        stmt.bindLong(7, entity.getClefTypeContenant());
        stmt.bindLong(8, entity.getClefTypeDechet());
        stmt.bindLong(9, entity.getClefExutoire());
        stmt.bindLong(10, entity.getClefBon());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BasDeQuai entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; both
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String immatriculationBasQuai = entity.getImmatriculationBasQuai();
        if (immatriculationBasQuai != null) {
            stmt.bindString(2, immatriculationBasQuai);
        }
 
        Double qteBasQuai = entity.getQteBasQuai();
        if (qteBasQuai != null) {
            stmt.bindDouble(3, qteBasQuai);
        }
 
        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        if (isTransfertServeur != null) {
            stmt.bindLong(4, isTransfertServeur ? 1L: 0L);
        }
 
        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(5, clefSite);
        }
        stmt.bindLong(6, entity.getClefTransporteur());
        stmt.bindLong(7, entity.getClefTypeContenant());
        stmt.bindLong(8, entity.getClefTypeDechet());
        stmt.bindLong(9, entity.getClefExutoire());
        stmt.bindLong(10, entity.getClefBon());
    }

    @Override
    protected final void attachEntity(BasDeQuai entity) {
        // The base class registers the entity first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 holds _id; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasDeQuai readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties ordinals, offset+0 to offset+9; the offset lets this
        // read a slice of a wider joined row.
        BasDeQuai entity = new BasDeQuai( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // immatriculationBasQuai
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // qteBasQuai
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isTransfertServeur
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // clefSite
            cursor.getLong(offset + 5), // clefTransporteur
            cursor.getLong(offset + 6), // clefTypeContenant
            cursor.getLong(offset + 7), // clefTypeDechet
            cursor.getLong(offset + 8), // clefExutoire
            cursor.getLong(offset + 9) // clefBon
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BasDeQuai entity, int offset) {
        // Fills an existing object in place with the same column mapping as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImmatriculationBasQuai(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQteBasQuai(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        // A stored 1 reads as true, 0 as false, and NULL stays null.
        entity.setIsTransfertServeur(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setClefSite(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // NOT NULL columns are read without null checks; getLong on a NULL would give 0.
        entity.setClefTransporteur(cursor.getLong(offset + 5));
        entity.setClefTypeContenant(cursor.getLong(offset + 6));
        entity.setClefTypeDechet(cursor.getLong(offset + 7));
        entity.setClefExutoire(cursor.getLong(offset + 8));
        entity.setClefBon(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BasDeQuai entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so a newly inserted object carries its
        // new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BasDeQuai entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BasDeQuai entity) {
        // An entity with no id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao update calls for this entity.
        return true;
    }
    
    /** Internal query to resolve the "listeBasDeQuai" to-many relationship of Transporteur. */
    public List<BasDeQuai> _queryTransporteur_ListeBasDeQuai(long clefTransporteur) {
        // Synchronizing on the DAO ensures only one thread builds and stores the cached query.
        synchronized (this) {
            if (transporteur_ListeBasDeQuaiQuery == null) {
                QueryBuilder<BasDeQuai> queryBuilder = queryBuilder();
                // eq(null) only sets up the parameter slot; the real key is set at index 0 below.
                queryBuilder.where(Properties.ClefTransporteur.eq(null));
                transporteur_ListeBasDeQuaiQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setParameter does not
        // clash with other threads using the same cached query.
        Query<BasDeQuai> query = transporteur_ListeBasDeQuaiQuery.forCurrentThread();
        // For example, clefTransporteur 5 returns every row whose CLEF_TRANSPORTEUR is 5; with no
        // match, list returns an empty list.
        query.setParameter(0, clefTransporteur);
        return query.list();
    }

    /** Internal query to resolve the "listeBasDeQuai" to-many relationship of TypeContenant. */
    public List<BasDeQuai> _queryTypeContenant_ListeBasDeQuai(long clefTypeContenant) {
        synchronized (this) {
            if (typeContenant_ListeBasDeQuaiQuery == null) {
                QueryBuilder<BasDeQuai> queryBuilder = queryBuilder();
                // Same pattern as the transporteur query, keyed on CLEF_TYPE_CONTENANT.
                queryBuilder.where(Properties.ClefTypeContenant.eq(null));
                typeContenant_ListeBasDeQuaiQuery = queryBuilder.build();
            }
        }
        Query<BasDeQuai> query = typeContenant_ListeBasDeQuaiQuery.forCurrentThread();
        query.setParameter(0, clefTypeContenant);
        return query.list();
    }

    /** Internal query to resolve the "listeBasDeQuai" to-many relationship of Article. */
    public List<BasDeQuai> _queryArticle_ListeBasDeQuai(long clefTypeDechet) {
        synchronized (this) {
            if (article_ListeBasDeQuaiQuery == null) {
                QueryBuilder<BasDeQuai> queryBuilder = queryBuilder();
                // The Article relation is keyed on the CLEF_TYPE_DECHET column.
                queryBuilder.where(Properties.ClefTypeDechet.eq(null));
                article_ListeBasDeQuaiQuery = queryBuilder.build();
            }
        }
        Query<BasDeQuai> query = article_ListeBasDeQuaiQuery.forCurrentThread();
        query.setParameter(0, clefTypeDechet);
        return query.list();
    }

    /** Internal query to resolve the "listeBasDeQuai" to-many relationship of Exutoire. */
    public List<BasDeQuai> _queryExutoire_ListeBasDeQuai(long clefExutoire) {
        synchronized (this) {
            if (exutoire_ListeBasDeQuaiQuery == null) {
                QueryBuilder<BasDeQuai> queryBuilder = queryBuilder();
                // Same lazy build and per-thread copy, keyed on CLEF_EXUTOIRE.
                queryBuilder.where(Properties.ClefExutoire.eq(null));
                exutoire_ListeBasDeQuaiQuery = queryBuilder.build();
            }
        }
        Query<BasDeQuai> query = exutoire_ListeBasDeQuaiQuery.forCurrentThread();
        query.setParameter(0, clefExutoire);
        return query.list();
    }

    /** Internal query to resolve the "listeBasDeQuai" to-many relationship of Bon. */
    public List<BasDeQuai> _queryBon_ListeBasDeQuai(long clefBon) {
        synchronized (this) {
            if (bon_ListeBasDeQuaiQuery == null) {
                QueryBuilder<BasDeQuai> queryBuilder = queryBuilder();
                // Same lazy build and per-thread copy, keyed on CLEF_BON.
                queryBuilder.where(Properties.ClefBon.eq(null));
                bon_ListeBasDeQuaiQuery = queryBuilder.build();
            }
        }
        Query<BasDeQuai> query = bon_ListeBasDeQuaiQuery.forCurrentThread();
        query.setParameter(0, clefBon);
        return query.list();
    }

    /**
     * Cached SQL prefix for deep selects, built once from column lists and reused by every deep
     * query.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        // Alias order T, T0 to T4 sets the column order in each result row and must match the
        // offset order in loadCurrentDeep.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTransporteurDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTypeContenantDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getArticleDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getExutoireDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getBonDao().getAllColumns());
            // LEFT JOIN keeps a row even when a referenced record is missing; the joined columns
            // then come back NULL.
            builder.append(" FROM ECODEC_BAS_DE_QUAI T");
            builder.append(" LEFT JOIN ECODEC_TRANSPORTEUR T0 ON T.\"CLEF_TRANSPORTEUR\"=T0.\"_id\"");
            builder.append(" LEFT JOIN ECODEC_TYPE_CONTENANT T1 ON T.\"CLEF_TYPE_CONTENANT\"=T1.\"_id\"");
            builder.append(" LEFT JOIN ECODEC_ARTICLE T2 ON T.\"CLEF_TYPE_DECHET\"=T2.\"_id\"");
            builder.append(" LEFT JOIN ECODEC_EXUTOIRE T3 ON T.\"CLEF_EXUTOIRE\"=T3.\"_id\"");
            builder.append(" LEFT JOIN ECODEC_BON T4 ON T.\"CLEF_BON\"=T4.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected BasDeQuai loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the BasDeQuai columns from offset 0 first.
        BasDeQuai entity = loadCurrent(cursor, 0, lock);
        // After the ten own columns the first related block starts at offset 10; each later block
        // starts after the previous DAO's column count.
        int offset = getAllColumns().length;

        // When loadCurrentOther gives null, the setter is skipped and the relation is left as the
        // plain read set it.
        Transporteur transporteur = loadCurrentOther(daoSession.getTransporteurDao(), cursor, offset);
        if (transporteur != null) {
            entity.setTransporteur(transporteur);
        }
        // The offset must grow even when no Transporteur was found, because its columns still take
        // up space in the row.
        offset += daoSession.getTransporteurDao().getAllColumns().length;

        TypeContenant typeContenant = loadCurrentOther(daoSession.getTypeContenantDao(), cursor, offset);
        if (typeContenant != null) {
            entity.setTypeContenant(typeContenant);
        }
        offset += daoSession.getTypeContenantDao().getAllColumns().length;

        Article article = loadCurrentOther(daoSession.getArticleDao(), cursor, offset);
        if (article != null) {
            entity.setArticle(article);
        }
        offset += daoSession.getArticleDao().getAllColumns().length;

        Exutoire exutoire = loadCurrentOther(daoSession.getExutoireDao(), cursor, offset);
        if (exutoire != null) {
            entity.setExutoire(exutoire);
        }
        offset += daoSession.getExutoireDao().getAllColumns().length;

        Bon bon = loadCurrentOther(daoSession.getBonDao(), cursor, offset);
        if (bon != null) {
            entity.setBon(bon);
        }

        return entity;    
    }

    public BasDeQuai loadDeep(Long key) {
        // Deep loading by key needs exactly one primary-key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds T."_id"=? so the key is passed as a bound argument, not placed into the SQL text.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key goes in as text and SQLite compares it against the integer column; for example,
        // key 42 binds "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // An empty result gives null rather than an exception.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // The primary-key match should give at most one row; any more is treated as an
                // error and reports the count.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock true because this single read does not already hold the identity scope.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the return and the throw.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new BasDeQuai objects. */
    public List<BasDeQuai> loadAllDeepFromCursor(Cursor cursor) {
        // The count sizes the list and reserves room in the identity scope for the batch.
        int count = cursor.getCount();
        List<BasDeQuai> list = new ArrayList<BasDeQuai>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, so each row below passes lock
            // false; an empty cursor never locks.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Rows are added in cursor order.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<BasDeQuai> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor even when loading fails, unlike loadAllDeepFromCursor, which
            // leaves closing to the caller.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<BasDeQuai> queryDeep(String where, String... selectionArg) {
        // where is appended after the joined select, so it must begin with WHERE or another clause
        // and use the aliases T and T0 to T4; selectionArg fills its ? slots in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
