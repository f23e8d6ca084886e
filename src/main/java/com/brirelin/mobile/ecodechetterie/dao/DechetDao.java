/*
 * Maps Dechet objects, which carry only a Long id, to a one-column SQLite table through greenDAO's
 * AbstractDao. Writes go through bindValues, and reads go through readKey and the two readEntity
 * methods. After an insert, updateKeyAfterInsert copies the new row id back into the object.
 * getKey and hasKey let the base class find the object's key and tell a stored object from an
 * unsaved one.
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
 * Maps Dechet entities to table ECODEC_DECHET, keyed by the Long id stored in column _id.
 */
public class DechetDao extends AbstractDao<Dechet, Long> {

    public static final String TABLENAME = "ECODEC_DECHET";

    /**
     * Properties of entity Dechet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DechetDao(DaoConfig config) {
        super(config);
    }

    public DechetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id SQLite's rowid alias, so an insert with no bound id lets
        // SQLite assign the next key.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_DECHET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_DECHET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Dechet entity) {
        // Statements are reused across entities, so old bindings are cleared first. A null id then
        // leaves parameter 1 unbound, which SQLite treats as NULL and replaces with a generated
        // rowid.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Dechet entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code can read
        // a row that holds other columns before these.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Dechet readEntity(Cursor cursor, int offset) {
        Dechet entity = new Dechet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Dechet entity, int offset) {
        // Refills an existing object in place rather than creating one, for the refresh path of
        // the base class.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(Dechet entity, long rowId) {
        // Writes the generated rowid back, so after an insert the same object has a key and hasKey
        // returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Dechet entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Dechet entity) {
        // Unlike getKey, this reads entity directly, so callers must pass a non-null object.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh be used on this entity type.
        return true;
    }

}
