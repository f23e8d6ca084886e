/*
 * Maps apports to a seven-column table with greenDAO, with clefBon and articleId as NOT NULL links
 * to a bon and an article and every other field nullable. bindValues writes an entity into a
 * statement by column position, and readEntity and readKey rebuild it from cursor rows. Two cached
 * queries list the apports of one bon or one article. The column order in Properties, the binds
 * and the reads must agree.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Maps Apport entities to table ECODEC_APPORT, keyed by the Long id stored in column _id.
 */
public class ApportDao extends AbstractDao<Apport, Long> {

    public static final String TABLENAME = "ECODEC_APPORT";

    /**
     * Properties of entity Apport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, flagged true; ordinals 1 to 6 follow the CREATE TABLE
         * column order, each one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefBon = new Property(1, long.class, "clefBon", false, "CLEF_BON");
        public final static Property ArticleId = new Property(2, long.class, "articleId", false, "ARTICLE_ID");
        public final static Property ClefArticle = new Property(3, Integer.class, "clefArticle", false, "CLEF_ARTICLE");
        public final static Property LibelleArticle = new Property(4, String.class, "libelleArticle", false, "LIBELLE_ARTICLE");
        public final static Property QuantiteApport = new Property(5, Double.class, "quantiteApport", false, "QUANTITE_APPORT");
        public final static Property LibelleUnite = new Property(6, String.class, "libelleUnite", false, "LIBELLE_UNITE");
    }

    /**
     * Built on first use and then reused; each call takes a per-thread copy before setting its
     * parameter.
     */
    private Query<Apport> bon_ApportsQuery;
    private Query<Apport> article_ApportsQuery;

    public ApportDao(DaoConfig config) {
        super(config);
    }

    public ApportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so an insert that leaves it unbound gets a row id from
        // SQLite. CLEF_BON and ARTICLE_ID are NOT NULL to match their primitive long fields, while
        // the Integer, Double and String columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_APPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_BON\" INTEGER NOT NULL ," + // 1: clefBon
                "\"ARTICLE_ID\" INTEGER NOT NULL ," + // 2: articleId
                "\"CLEF_ARTICLE\" INTEGER ," + // 3: clefArticle
                "\"LIBELLE_ARTICLE\" TEXT ," + // 4: libelleArticle
                "\"QUANTITE_APPORT\" REAL ," + // 5: quantiteApport
                "\"LIBELLE_UNITE\" TEXT );"); // 6: libelleUnite
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_APPORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Apport entity) {
        // Clears earlier bindings so any nullable field skipped below is written as NULL, not as
        // the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefBon());
        stmt.bindLong(3, entity.getArticleId());

        Integer clefArticle = entity.getClefArticle();
        if (clefArticle != null) {
            // The Integer is bound as a long; leaving it unbound stores NULL.
            stmt.bindLong(4, clefArticle);
        }

        String libelleArticle = entity.getLibelleArticle();
        if (libelleArticle != null) {
            stmt.bindString(5, libelleArticle);
        }

        Double quantiteApport = entity.getQuantiteApport();
        if (quantiteApport != null) {
            stmt.bindDouble(6, quantiteApport);
        }

        String libelleUnite = entity.getLibelleUnite();
        if (libelleUnite != null) {
            stmt.bindString(7, libelleUnite);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Apport entity) {
        // Binds the same way as the DatabaseStatement version, for the platform SQLiteStatement;
        // both must change together when a column is added.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefBon());
        stmt.bindLong(3, entity.getArticleId());

        Integer clefArticle = entity.getClefArticle();
        if (clefArticle != null) {
            stmt.bindLong(4, clefArticle);
        }

        String libelleArticle = entity.getLibelleArticle();
        if (libelleArticle != null) {
            stmt.bindString(5, libelleArticle);
        }

        Double quantiteApport = entity.getQuantiteApport();
        if (quantiteApport != null) {
            stmt.bindDouble(6, quantiteApport);
        }

        String libelleUnite = entity.getLibelleUnite();
        if (libelleUnite != null) {
            stmt.bindString(7, libelleUnite);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Apport readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal. Nullable columns are checked with isNull
        // first because getInt or getDouble would turn a NULL into 0, while the two NOT NULL links
        // are read directly.
        Apport entity = new Apport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // clefBon
            cursor.getLong(offset + 2), // articleId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // clefArticle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // libelleArticle
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // quantiteApport
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // libelleUnite
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Apport entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefBon(cursor.getLong(offset + 1));
        entity.setArticleId(cursor.getLong(offset + 2));
        // The isNull check keeps a missing article key null in the reused entity instead of 0.
        entity.setClefArticle(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLibelleArticle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuantiteApport(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setLibelleUnite(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(Apport entity, long rowId) {
        // Stores the SQLite row id back on the entity after insert, so later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Apport entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Apport entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "apports" to-many relationship of Bon. */
    public List<Apport> _queryBon_Apports(long clefBon) {
        // Synchronized so that two threads cannot both build the query; the clause is built with a
        // null placeholder that setParameter fills in.
        synchronized (this) {
            if (bon_ApportsQuery == null) {
                QueryBuilder<Apport> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ClefBon.eq(null));
                bon_ApportsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by this thread, so setting parameter 0 does not
        // disturb a caller on another thread; for example, clefBon 42 lists every apport whose
        // CLEF_BON is 42.
        Query<Apport> query = bon_ApportsQuery.forCurrentThread();
        query.setParameter(0, clefBon);
        return query.list();
    }

    /** Internal query to resolve the "apports" to-many relationship of Article. */
    public List<Apport> _queryArticle_Apports(long articleId) {
        synchronized (this) {
            if (article_ApportsQuery == null) {
                QueryBuilder<Apport> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ArticleId.eq(null));
                article_ApportsQuery = queryBuilder.build();
            }
        }
        Query<Apport> query = article_ApportsQuery.forCurrentThread();
        // Parameter 0 is the only placeholder of the ArticleId clause; the list is empty when no
        // apport references this article.
        query.setParameter(0, articleId);
        return query.list();
    }

}
