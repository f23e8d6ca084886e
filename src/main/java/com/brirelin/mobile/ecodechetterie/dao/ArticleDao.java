/*
 * Maps Article objects to rows of the ECODEC_ARTICLE SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long in the _id column. The Properties ordinals, the CREATE TABLE column
 * order, the bind indices in bindValues and the cursor offsets in readEntity all follow the same 0
 * to 17 sequence, so adding or moving a column means changing all four together. Inserts and
 * updates go through bindValues, loads go through readEntity and readKey, and after an insert
 * updateKeyAfterInsert copies the row id back into the entity. The deep-load methods join each
 * article to its Unite row through CLEF_UNITE and reach the Unite DAO through the DaoSession
 * passed to the two-argument constructor.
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

public class ArticleDao extends AbstractDao<Article, Long> {

    /**
     * Table name constant; createTable, dropTable and the deep SELECT write the name as their own
     * literals, so renaming the table means editing those strings as well.
     */
    public static final String TABLENAME = "ECODEC_ARTICLE";

    /**
     * Properties of entity Article.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only property marked as primary key (fourth argument true), mapped to the _id column
         * that readKey and getKey work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefArticle = new Property(1, Integer.class, "clefArticle", false, "CLEF_ARTICLE");
        public final static Property LibelleArticle = new Property(2, String.class, "libelleArticle", false, "LIBELLE_ARTICLE");
        public final static Property TarifArticle = new Property(3, Double.class, "tarifArticle", false, "TARIF_ARTICLE");
        public final static Property CodeArticle = new Property(4, String.class, "codeArticle", false, "CODE_ARTICLE");
        public final static Property Tva = new Property(5, Double.class, "tva", false, "TVA");
        public final static Property CommentaireFact = new Property(6, String.class, "commentaireFact", false, "COMMENTAIRE_FACT");
        public final static Property QteOffSetFact = new Property(7, Double.class, "qteOffSetFact", false, "QTE_OFF_SET_FACT");
        public final static Property OffSetFact = new Property(8, Boolean.class, "offSetFact", false, "OFF_SET_FACT");
        public final static Property PrixFranco = new Property(9, Boolean.class, "prixFranco", false, "PRIX_FRANCO");
        public final static Property QteSupp = new Property(10, Boolean.class, "qteSupp", false, "QTE_SUPP");
        public final static Property TarifQte = new Property(11, Boolean.class, "tarifQte", false, "TARIF_QTE");
        public final static Property IsFluxMajoritaire = new Property(12, Boolean.class, "isFluxMajoritaire", false, "IS_FLUX_MAJORITAIRE");
        public final static Property LibelleUnite = new Property(13, String.class, "libelleUnite", false, "LIBELLE_UNITE");
        public final static Property PositionFluxMajoritaire = new Property(14, Integer.class, "positionFluxMajoritaire", false, "POSITION_FLUX_MAJORITAIRE");
        public final static Property ClefIconDecheterie = new Property(15, Integer.class, "clefIconDecheterie", false, "CLEF_ICON_DECHETERIE");
        public final static Property LibelleIconDecheterie = new Property(16, String.class, "libelleIconDecheterie", false, "LIBELLE_ICON_DECHETERIE");
        /**
         * Unlike the other properties this uses the primitive long type, matching the NOT NULL
         * column, so bindValues binds it without a null check and readEntity reads it without one.
         */
        public final static Property ClefUnite = new Property(17, long.class, "clefUnite", false, "CLEF_UNITE");
    }

    /**
     * Set only by the two-argument constructor; attachEntity hands it to each entity, and the
     * deep-load methods use it to reach the Unite DAO.
     */
    private DaoSession daoSession;

    /**
     * Cached SELECT ... LEFT JOIN prefix, built on the first getSelectDeep call and reused by
     * every later deep query.
     */
    private String selectDeep;


    public ArticleDao(DaoConfig config) {
        super(config);
    }
    
    public ArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id declared as INTEGER PRIMARY KEY becomes SQLite's rowid alias, which is why
        // updateKeyAfterInsert can store the returned row id directly as the entity id.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_ARTICLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_ARTICLE\" INTEGER," + // 1: clefArticle
                "\"LIBELLE_ARTICLE\" TEXT," + // 2: libelleArticle
                "\"TARIF_ARTICLE\" REAL," + // 3: tarifArticle
                "\"CODE_ARTICLE\" TEXT," + // 4: codeArticle
                "\"TVA\" REAL," + // 5: tva
                "\"COMMENTAIRE_FACT\" TEXT," + // 6: commentaireFact
                "\"QTE_OFF_SET_FACT\" REAL," + // 7: qteOffSetFact
                "\"OFF_SET_FACT\" INTEGER," + // 8: offSetFact
                "\"PRIX_FRANCO\" INTEGER," + // 9: prixFranco
                "\"QTE_SUPP\" INTEGER," + // 10: qteSupp
                "\"TARIF_QTE\" INTEGER," + // 11: tarifQte
                "\"IS_FLUX_MAJORITAIRE\" INTEGER," + // 12: isFluxMajoritaire
                "\"LIBELLE_UNITE\" TEXT," + // 13: libelleUnite
                "\"POSITION_FLUX_MAJORITAIRE\" INTEGER," + // 14: positionFluxMajoritaire
                "\"CLEF_ICON_DECHETERIE\" INTEGER," + // 15: clefIconDecheterie
                "\"LIBELLE_ICON_DECHETERIE\" TEXT," + // 16: libelleIconDecheterie
                "\"CLEF_UNITE\" INTEGER NOT NULL );"); // 17: clefUnite
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; either way all article rows are
        // lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_ARTICLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Article entity) {
        // Clearing first means each null field, which is skipped below, goes in as SQL NULL
        // instead of a value left from an earlier bind. Bind index is the Property ordinal plus
        // one, e.g. libelleArticle with ordinal 2 binds at index 3.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer clefArticle = entity.getClefArticle();
        if (clefArticle != null) {
            stmt.bindLong(2, clefArticle);
        }
 
        String libelleArticle = entity.getLibelleArticle();
        if (libelleArticle != null) {
            stmt.bindString(3, libelleArticle);
        }
 
        Double tarifArticle = entity.getTarifArticle();
        if (tarifArticle != null) {
            stmt.bindDouble(4, tarifArticle);
        }
 
        String codeArticle = entity.getCodeArticle();
        if (codeArticle != null) {
            stmt.bindString(5, codeArticle);
        }
 
        Double tva = entity.getTva();
        if (tva != null) {
            stmt.bindDouble(6, tva);
        }
 
        String commentaireFact = entity.getCommentaireFact();
        if (commentaireFact != null) {
            stmt.bindString(7, commentaireFact);
        }
 
        Double qteOffSetFact = entity.getQteOffSetFact();
        if (qteOffSetFact != null) {
            stmt.bindDouble(8, qteOffSetFact);
        }
 
        Boolean offSetFact = entity.getOffSetFact();
        if (offSetFact != null) {
            // Booleans are stored as INTEGER 1 or 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(9, offSetFact ? 1L: 0L);
        }
 
        Boolean prixFranco = entity.getPrixFranco();
        if (prixFranco != null) {
            stmt.bindLong(10, prixFranco ? 1L: 0L);
        }
 
        Boolean qteSupp = entity.getQteSupp();
        if (qteSupp != null) {
            stmt.bindLong(11, qteSupp ? 1L: 0L);
        }
 
        Boolean tarifQte = entity.getTarifQte();
        if (tarifQte != null) {
            stmt.bindLong(12, tarifQte ? 1L: 0L);
        }
 
        Boolean isFluxMajoritaire = entity.getIsFluxMajoritaire();
        if (isFluxMajoritaire != null) {
            stmt.bindLong(13, isFluxMajoritaire ? 1L: 0L);
        }
 
        String libelleUnite = entity.getLibelleUnite();
        if (libelleUnite != null) {
            stmt.bindString(14, libelleUnite);
        }
 
        Integer positionFluxMajoritaire = entity.getPositionFluxMajoritaire();
        if (positionFluxMajoritaire != null) {
            stmt.bindLong(15, positionFluxMajoritaire);
        }
 
        Integer clefIconDecheterie = entity.getClefIconDecheterie();
        if (clefIconDecheterie != null) {
            stmt.bindLong(16, clefIconDecheterie);
        }
 
        String libelleIconDecheterie = entity.getLibelleIconDecheterie();
        if (libelleIconDecheterie != null) {
            stmt.bindString(17, libelleIconDecheterie);
        }
        // clefUnite is a primitive long, so it is bound on every call to satisfy the NOT NULL
        // column.
        stmt.bindLong(18, entity.getClefUnite());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Article entity) {
        // Same binding sequence as the DatabaseStatement variant above, for a raw Android
        // SQLiteStatement; the two must be changed together whenever a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer clefArticle = entity.getClefArticle();
        if (clefArticle != null) {
            stmt.bindLong(2, clefArticle);
        }
 
        String libelleArticle = entity.getLibelleArticle();
        if (libelleArticle != null) {
            stmt.bindString(3, libelleArticle);
        }
 
        Double tarifArticle = entity.getTarifArticle();
        if (tarifArticle != null) {
            stmt.bindDouble(4, tarifArticle);
        }
 
        String codeArticle = entity.getCodeArticle();
        if (codeArticle != null) {
            stmt.bindString(5, codeArticle);
        }
 
        Double tva = entity.getTva();
        if (tva != null) {
            stmt.bindDouble(6, tva);
        }
 
        String commentaireFact = entity.getCommentaireFact();
        if (commentaireFact != null) {
            stmt.bindString(7, commentaireFact);
        }
 
        Double qteOffSetFact = entity.getQteOffSetFact();
        if (qteOffSetFact != null) {
            stmt.bindDouble(8, qteOffSetFact);
        }
 
        Boolean offSetFact = entity.getOffSetFact();
        if (offSetFact != null) {
            stmt.bindLong(9, offSetFact ? 1L: 0L);
        }
 
        Boolean prixFranco = entity.getPrixFranco();
        if (prixFranco != null) {
            stmt.bindLong(10, prixFranco ? 1L: 0L);
        }
 
        Boolean qteSupp = entity.getQteSupp();
        if (qteSupp != null) {
            stmt.bindLong(11, qteSupp ? 1L: 0L);
        }
 
        Boolean tarifQte = entity.getTarifQte();
        if (tarifQte != null) {
            stmt.bindLong(12, tarifQte ? 1L: 0L);
        }
 
        Boolean isFluxMajoritaire = entity.getIsFluxMajoritaire();
        if (isFluxMajoritaire != null) {
            stmt.bindLong(13, isFluxMajoritaire ? 1L: 0L);
        }
 
        String libelleUnite = entity.getLibelleUnite();
        if (libelleUnite != null) {
            stmt.bindString(14, libelleUnite);
        }
 
        Integer positionFluxMajoritaire = entity.getPositionFluxMajoritaire();
        if (positionFluxMajoritaire != null) {
            stmt.bindLong(15, positionFluxMajoritaire);
        }
 
        Integer clefIconDecheterie = entity.getClefIconDecheterie();
        if (clefIconDecheterie != null) {
            stmt.bindLong(16, clefIconDecheterie);
        }
 
        String libelleIconDecheterie = entity.getLibelleIconDecheterie();
        if (libelleIconDecheterie != null) {
            stmt.bindString(17, libelleIconDecheterie);
        }
        stmt.bindLong(18, entity.getClefUnite());
    }

    @Override
    protected final void attachEntity(Article entity) {
        // After the base class has attached the entity, this hands it the DAO's session through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row segment starting at offset; a NULL _id gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Article readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so the same code works whether the
        // Article columns start at 0 or later in a joined row; nullable columns turn SQL NULL into
        // Java null, and boolean columns are read as short and compared with 0.
        Article entity = new Article( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // clefArticle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // libelleArticle
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // tarifArticle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // codeArticle
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // tva
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // commentaireFact
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // qteOffSetFact
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // offSetFact
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // prixFranco
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // qteSupp
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // tarifQte
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isFluxMajoritaire
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // libelleUnite
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // positionFluxMajoritaire
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // clefIconDecheterie
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // libelleIconDecheterie
            cursor.getLong(offset + 17) // clefUnite
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Article entity, int offset) {
        // Overwrites every field of an existing instance, using the same offset and null rules as
        // the constructing readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefArticle(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setLibelleArticle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTarifArticle(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setCodeArticle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTva(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setCommentaireFact(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQteOffSetFact(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setOffSetFact(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setPrixFranco(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setQteSupp(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setTarifQte(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setIsFluxMajoritaire(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setLibelleUnite(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPositionFluxMajoritaire(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setClefIconDecheterie(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setLibelleIconDecheterie(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setClefUnite(cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Article entity, long rowId) {
        // The SQLite row id becomes the entity id, because _id is the table's INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Article entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Article entity) {
        // Unlike getKey, this calls entity.getId() directly, so the caller must pass a non-null
        // Article.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class issue UPDATE statements for this entity type.
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of Unite. */
    public List<Article> _queryUnite_Articles(long clefUnite) {
        // The query is built once under the DAO's monitor and cached in unite_ArticlesQuery; later
        // calls skip the builder entirely.
        synchronized (this) {
            if (unite_ArticlesQuery == null) {
                QueryBuilder<Article> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ClefUnite.eq(null));
                unite_ArticlesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting parameter 0 to
        // clefUnite does not disturb a call running on another thread; clefUnite 5, for example,
        // lists every article whose CLEF_UNITE is 5.
        Query<Article> query = unite_ArticlesQuery.forCurrentThread();
        query.setParameter(0, clefUnite);
        return query.list();
    }

    /**
     * Built lazily by _queryUnite_Articles and shared by every caller after that.
     */
    private Query<Article> unite_ArticlesQuery;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Unite columns come after all 18 Article columns under alias T0, which is the layout
            // loadCurrentDeep depends on.
            SqlUtils.appendColumns(builder, "T0", daoSession.getUniteDao().getAllColumns()); 
            builder.append(" FROM ECODEC_ARTICLE T");
            // A LEFT JOIN keeps articles whose CLEF_UNITE matches no Unite row; those rows carry
            // NULLs in every T0 column.
            builder.append(" LEFT JOIN ECODEC_UNITE T0 ON T.\"CLEF_UNITE\"=T0.\"_id\""); 
            // The trailing space lets callers append a WHERE clause directly to the cached prefix.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }   
    
    protected Article loadCurrentDeep(Cursor cursor, boolean lock) {
        // Article columns start at index 0; lock true takes the identity scope lock for this
        // single row, while loadAllDeepFromCursor, which already holds that lock, passes false.
        Article entity = loadCurrent(cursor, 0, lock);
        // With 18 Article columns, the Unite part of the row starts at cursor index 18.
        int offset = getAllColumns().length; 
        Unite unite = loadCurrentOther(daoSession.getUniteDao(), cursor, offset);
        // When no Unite comes back, setUnite is not called and the entity keeps whatever unite it
        // already had.
        if(unite != null) {
            entity.setUnite(unite);
        }
        return entity;    
    }

    public Article loadDeep(Long key) {
        // The WHERE clause below binds a single value, so the entity must have exactly one
        // primary-key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }
    
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary-key equality on alias T with a ? argument, which key fills below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string argument, as rawQuery requires; SQLite compares it with
        // the INTEGER _id column through type affinity.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows returns null; more than one row throws, with the actual count in the
            // message.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed in every case, including when the uniqueness check throws.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Article objects. */
    public List<Article> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front; an empty cursor returns an empty list
        // without touching the identity scope.
        int count = cursor.getCount();
        List<Article> list = new ArrayList<Article>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole loop and given room for count
                // entries, which is why each row is loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps an exception on one row from leaving the scope
                // locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor even if reading fails, so the caller must not use it afterwards.
     */
    protected List<Article> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Article> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the prefix's trailing space, so it must carry its own
        // keyword and use the T or T0 aliases, e.g. queryDeep("WHERE T.CLEF_UNITE=?", "3").
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
