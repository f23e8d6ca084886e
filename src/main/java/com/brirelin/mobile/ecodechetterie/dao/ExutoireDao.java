/*
 * Supplies the hooks that greenDAO's AbstractDao base class calls for Exutoire. Inserts bind id,
 * clefExutoire and nomExutoire to positions 1 to 3. Loads read them back from cursor columns
 * offset + 0 to offset + 2. After an insert, the new row id is written into the entity. The column
 * order in Properties, createTable, bindValues and readEntity must stay the same.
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
 * Maps Exutoire entities to table ECODEC_EXUTOIRE, keyed by the Long id stored in column _id.
 */
public class ExutoireDao extends AbstractDao<Exutoire, Long> {

    public static final String TABLENAME = "ECODEC_EXUTOIRE";

    /**
     * Properties of entity Exutoire.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class matches the primitive entity field and the NOT NULL column created below.
         */
        public final static Property ClefExutoire = new Property(1, int.class, "clefExutoire", false, "CLEF_EXUTOIRE");
        public final static Property NomExutoire = new Property(2, String.class, "nomExutoire", false, "NOM_EXUTOIRE");
    }

    public ExutoireDao(DaoConfig config) {
        super(config);
    }

    public ExutoireDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_EXUTOIRE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_EXUTOIRE\" INTEGER NOT NULL ," + // 1: clefExutoire
                "\"NOM_EXUTOIRE\" TEXT );"); // 2: nomExutoire
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_EXUTOIRE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Exutoire entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, because the field is a primitive and the column is NOT NULL; an unset
        // value is stored as 0.
        stmt.bindLong(2, entity.getClefExutoire());

        String nomExutoire = entity.getNomExutoire();
        // A null name is left unbound, which after clearBindings stores NULL in NOM_EXUTOIRE.
        if (nomExutoire != null) {
            stmt.bindString(3, nomExutoire);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Exutoire entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefExutoire());

        String nomExutoire = entity.getNomExutoire();
        if (nomExutoire != null) {
            stmt.bindString(3, nomExutoire);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column, so the base class can find an entity's key without building
        // the object.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Exutoire readEntity(Cursor cursor, int offset) {
        Exutoire entity = new Exutoire( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefExutoire
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // nomExutoire
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Exutoire entity, int offset) {
        // Refreshes an existing instance in place; every field is overwritten, including a name
        // reset to null when the column holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefExutoire(cursor.getInt(offset + 1));
        entity.setNomExutoire(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(Exutoire entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Exutoire entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Exutoire entity) {
        // Dereferences the entity, so unlike getKey it needs a non-null argument; a new Exutoire
        // built without an id gives false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
