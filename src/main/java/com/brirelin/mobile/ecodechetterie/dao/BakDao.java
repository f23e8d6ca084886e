/*
 * Maps Bak entities to and from the ECODEC_BAK SQLite table for greenDAO's AbstractDao, keyed by a
 * nullable Long id in the "_id" column. Several places share one column order: the Properties
 * ordinals, the columns in createTable, the bind indices (ordinal plus one) and the readEntity
 * cursor offsets. They must change together. Every column except _id is NOT NULL, so only the id
 * gets a null check on bind and read.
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
 * DAO for table "ECODEC_BAK".
*/
public class BakDao extends AbstractDao<Bak, Long> {

    /**
     * Must match the name hard-coded in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "ECODEC_BAK";

    /**
     * Properties of entity Bak.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefBak = new Property(1, int.class, "clefBak", false, "CLEF_BAK");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        /**
         * X and Y are stored as REAL and read back as doubles; both the property name and the
         * column name are the single capital letter.
         */
        public final static Property X = new Property(3, double.class, "X", false, "X");
        public final static Property Y = new Property(4, double.class, "Y", false, "Y");
        public final static Property Ville = new Property(5, String.class, "ville", false, "VILLE");
        public final static Property Cp = new Property(6, String.class, "cp", false, "CP");
    }


    public BakDao(DaoConfig config) {
        super(config);
    }
    
    public BakDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating over an
        // existing table raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with no id bound gets one
        // assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_BAK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_BAK\" INTEGER NOT NULL ," + // 1: clefBak
                "\"LABEL\" TEXT NOT NULL ," + // 2: label
                "\"X\" REAL NOT NULL ," + // 3: x
                "\"Y\" REAL NOT NULL ," + // 4: y
                "\"VILLE\" TEXT NOT NULL ," + // 5: ville
                "\"CP\" TEXT NOT NULL );"); // 6: cp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_BAK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Bak entity) {
        // Clears bindings left from the statement's previous use, so an unbound null id stays NULL
        // instead of reusing the last entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefBak());
        // Label, ville and cp are bound with no null check, so they must be non-null for both
        // bindString and the NOT NULL columns.
        stmt.bindString(3, entity.getLabel());
        stmt.bindDouble(4, entity.getX());
        stmt.bindDouble(5, entity.getY());
        stmt.bindString(6, entity.getVille());
        stmt.bindString(7, entity.getCp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Bak entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the indices must
        // stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefBak());
        stmt.bindString(3, entity.getLabel());
        stmt.bindDouble(4, entity.getX());
        stmt.bindDouble(5, entity.getY());
        stmt.bindString(6, entity.getVille());
        stmt.bindString(7, entity.getCp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, the cursor position of this entity's first column; with offset
        // 0 that is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Bak readEntity(Cursor cursor, int offset) {
        // Constructor argument order must follow the column ordinals 0 to 6.
        Bak entity = new Bak( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefBak
            cursor.getString(offset + 2), // label
            cursor.getDouble(offset + 3), // x
            cursor.getDouble(offset + 4), // y
            cursor.getString(offset + 5), // ville
            cursor.getString(offset + 6) // cp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Bak entity, int offset) {
        // Overwrites an existing instance in place using the same offsets as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefBak(cursor.getInt(offset + 1));
        entity.setLabel(cursor.getString(offset + 2));
        entity.setX(cursor.getDouble(offset + 3));
        entity.setY(cursor.getDouble(offset + 4));
        entity.setVille(cursor.getString(offset + 5));
        entity.setCp(cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Bak entity, long rowId) {
        // Puts the SQLite-assigned row id on the entity after an insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Bak entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Bak entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
