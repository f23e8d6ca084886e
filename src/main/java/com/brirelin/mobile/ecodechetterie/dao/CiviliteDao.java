/*
 * Maps Civilite objects to rows of the ECODEC_CIVILITE SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id stored in _id. Writes go through bindValues, which
 * fills statement parameters 1 to 3 in the same column order declared by Properties and
 * createTable. Reads go the other way: readKey and both readEntity overloads take columns offset,
 * offset+1 and offset+2 from a cursor. After an insert, updateKeyAfterInsert copies the new SQLite
 * row id into the entity so later updates and deletes can find its row.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CiviliteDao extends AbstractDao<Civilite, Long> {

    /**
     * Repeats the literal table name written in createTable and dropTable, so a rename must touch
     * all three.
     */
    public static final String TABLENAME = "ECODEC_CIVILITE";

    /**
     * Properties of entity Civilite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column positions used by bindValues (plus one) and readEntity
         * (plus offset); adding a column means keeping all of them aligned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefCivilite = new Property(1, int.class, "clefCivilite", false, "CLEF_CIVILITE");
        public final static Property LibelleCivilite = new Property(2, String.class, "libelleCivilite", false, "LIBELLE_CIVILITE");
    }


    public CiviliteDao(DaoConfig config) {
        super(config);
    }
    
    public CiviliteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true gives "CREATE TABLE IF NOT EXISTS", so running this on a database that
        // already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid alias, so inserting with _id left NULL
        // assigns a fresh key. Both other columns are NOT NULL, so a Civilite with a null libelle
        // cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_CIVILITE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_CIVILITE\" INTEGER NOT NULL ," + // 1: clefCivilite
                "\"LIBELLE_CIVILITE\" TEXT NOT NULL );"); // 2: libelleCivilite
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_CIVILITE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Civilite entity) {
        // Resets parameters left from an earlier entity, so a parameter this call skips is NULL
        // rather than a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which makes SQLite pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefCivilite());
        stmt.bindString(3, entity.getLibelleCivilite());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Civilite entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefCivilite());
        stmt.bindString(3, entity.getLibelleCivilite());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset, which is not always 0: when this entity's columns
        // follow others in a joined row, offset points at its first one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Civilite readEntity(Cursor cursor, int offset) {
        // Column offset+0 is the id (null when NULL), offset+1 the int key, offset+2 the label;
        // with offset 3, columns 3, 4 and 5 are read.
        Civilite entity = new Civilite( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefCivilite
            cursor.getString(offset + 2) // libelleCivilite
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Civilite entity, int offset) {
        // Overwrites every field of an existing instance in place instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefCivilite(cursor.getInt(offset + 1));
        entity.setLibelleCivilite(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Civilite entity, long rowId) {
        // Because _id aliases the rowid, the insert's rowId is the primary key; the first row in
        // an empty table gets 1, so the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Civilite entity) {
        // Accepts a null entity and answers null, unlike hasKey, which calls getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Civilite entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Civilite objects may have their fields rewritten
        // after loading.
        return true;
    }
    
}
