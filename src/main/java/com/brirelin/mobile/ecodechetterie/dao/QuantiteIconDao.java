/*
 * Stores QuantiteIcon rows in SQLite for greenDAO's AbstractDao. bindValues fills statement
 * parameters from an entity by position, readKey and the two readEntity methods turn a cursor row
 * back into a key or an entity, and updateKeyAfterInsert copies the SQLite row id onto the entity.
 * id, clefArticle and libelle may be NULL and map to boxed or reference fields; clefQuantiteIcon
 * and quantiteIcon are NOT NULL primitives. createTable, the Properties ordinals, bind indexes and
 * cursor offsets share one column order.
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
 * Maps QuantiteIcon entities to table ECODEC_QUANTITE_ICON, keyed by the Long id stored in column _id.
 */
public class QuantiteIconDao extends AbstractDao<QuantiteIcon, Long> {

    public static final String TABLENAME = "ECODEC_QUANTITE_ICON";

    /**
     * Properties of entity QuantiteIcon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefQuantiteIcon = new Property(1, int.class, "clefQuantiteIcon", false, "CLEF_QUANTITE_ICON");
        public final static Property ClefArticle = new Property(2, Integer.class, "clefArticle", false, "CLEF_ARTICLE");
        public final static Property Libelle = new Property(3, String.class, "libelle", false, "LIBELLE");
        public final static Property QuantiteIcon = new Property(4, double.class, "quantiteIcon", false, "QUANTITE_ICON");
    }

    public QuantiteIconDao(DaoConfig config) {
        super(config);
    }

    public QuantiteIconDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only CLEF_ARTICLE and LIBELLE accept NULL among the non-key columns, matching the null
        // checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_QUANTITE_ICON\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_QUANTITE_ICON\" INTEGER NOT NULL ," + // 1: clefQuantiteIcon
                "\"CLEF_ARTICLE\" INTEGER ," + // 2: clefArticle
                "\"LIBELLE\" TEXT ," + // 3: libelle
                "\"QUANTITE_ICON\" REAL NOT NULL );"); // 4: quantiteIcon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_QUANTITE_ICON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuantiteIcon entity) {
        // Resetting every parameter to NULL first keeps values from an earlier entity out of slots
        // this one skips.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefQuantiteIcon());

        // A null article key is left unbound, so the column is stored as NULL and read back as
        // null rather than 0.
        Integer clefArticle = entity.getClefArticle();
        if (clefArticle != null) {
            stmt.bindLong(3, clefArticle);
        }

        String libelle = entity.getLibelle();
        if (libelle != null) {
            stmt.bindString(4, libelle);
        }
        // quantiteIcon is a primitive double, so it is bound on every call, which the NOT NULL
        // constraint requires; 2.5 is stored as the REAL 2.5.
        stmt.bindDouble(5, entity.getQuantiteIcon());
    }

    /**
     * Mirrors the DatabaseStatement overload exactly, for callers passing a raw Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuantiteIcon entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefQuantiteIcon());

        Integer clefArticle = entity.getClefArticle();
        if (clefArticle != null) {
            stmt.bindLong(3, clefArticle);
        }

        String libelle = entity.getLibelle();
        if (libelle != null) {
            stmt.bindString(4, libelle);
        }
        stmt.bindDouble(5, entity.getQuantiteIcon());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column at offset; NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuantiteIcon readEntity(Cursor cursor, int offset) {
        // Example: row (7, 3, NULL, NULL, 0.5) gives id 7, clefQuantiteIcon 3, clefArticle null,
        // libelle null and quantiteIcon 0.5.
        QuantiteIcon entity = new QuantiteIcon( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefQuantiteIcon
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // clefArticle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // libelle
            cursor.getDouble(offset + 4) // quantiteIcon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuantiteIcon entity, int offset) {
        // Reuses the caller's instance, applying the same per-column conversions as the
        // constructing readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefQuantiteIcon(cursor.getInt(offset + 1));
        entity.setClefArticle(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLibelle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuantiteIcon(cursor.getDouble(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(QuantiteIcon entity, long rowId) {
        // Writes the new row id onto the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuantiteIcon entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuantiteIcon entity) {
        // Dereferences entity, so the argument must be non-null; true once an id is set or
        // assigned on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
