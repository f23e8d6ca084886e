/*
 * Maps MotifVolePerdu objects to the ECODEC_MOTIF_VOLE_PERDU table through greenDAO's AbstractDao,
 * which calls these bind and read methods on insert, update and load. The Properties ordinals fix
 * each field's 1-based bind index (ordinal + 1) and its cursor column (offset + ordinal). For
 * example, Libelle has ordinal 2, so it is bound at 3 and read from offset + 2. The boolean flag
 * is stored as 0 or 1, and a new row's id is taken from SQLite and written back into the entity.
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
 * DAO for table "ECODEC_MOTIF_VOLE_PERDU".
*/
public class MotifVolePerduDao extends AbstractDao<MotifVolePerdu, Long> {

    public static final String TABLENAME = "ECODEC_MOTIF_VOLE_PERDU";

    /**
     * Properties of entity MotifVolePerdu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary key and maps to _id, an INTEGER PRIMARY KEY that SQLite fills
         * with the row id when the row is inserted with NULL there.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefMotifVolePerdu = new Property(1, int.class, "clefMotifVolePerdu", false, "CLEF_MOTIF_VOLE_PERDU");
        public final static Property Libelle = new Property(2, String.class, "libelle", false, "LIBELLE");
        public final static Property IsVolePerdu = new Property(3, boolean.class, "isVolePerdu", false, "IS_VOLE_PERDU");
    }


    public MotifVolePerduDao(DaoConfig config) {
        super(config);
    }
    
    public MotifVolePerduDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL, so bindValues binds the key, label and flag without
        // null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_MOTIF_VOLE_PERDU\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_MOTIF_VOLE_PERDU\" INTEGER NOT NULL ," + // 1: clefMotifVolePerdu
                "\"LIBELLE\" TEXT NOT NULL ," + // 2: libelle
                "\"IS_VOLE_PERDU\" INTEGER NOT NULL );"); // 3: isVolePerdu
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_MOTIF_VOLE_PERDU\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MotifVolePerdu entity) {
        // Clears the reused statement's bindings, so a null id is stored as NULL instead of
        // keeping an earlier entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefMotifVolePerdu());
        stmt.bindString(3, entity.getLibelle());
        // true is stored as 1 and false as 0; readEntity reads any non-zero value as true.
        stmt.bindLong(4, entity.getIsVolePerdu() ? 1L: 0L);
    }

    /**
     * Same binding for Android's SQLiteStatement; it must match the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MotifVolePerdu entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefMotifVolePerdu());
        stmt.bindString(3, entity.getLibelle());
        stmt.bindLong(4, entity.getIsVolePerdu() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, so a missing key is not mistaken for 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MotifVolePerdu readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; only the id is
        // null-checked, since the other columns are NOT NULL.
        MotifVolePerdu entity = new MotifVolePerdu( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefMotifVolePerdu
            cursor.getString(offset + 2), // libelle
            cursor.getShort(offset + 3) != 0 // isVolePerdu
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MotifVolePerdu entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefMotifVolePerdu(cursor.getInt(offset + 1));
        entity.setLibelle(cursor.getString(offset + 2));
        entity.setIsVolePerdu(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MotifVolePerdu entity, long rowId) {
        // Writes the SQLite-assigned row id into the entity, so hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MotifVolePerdu entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MotifVolePerdu entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
