/*
 * Maps holder activities to their table with greenDAO. createTable and dropTable manage the table,
 * and bindValues copies an entity's fields into insert or update statements by column position.
 * readEntity and readKey rebuild entities from cursor rows starting at a given offset. The
 * Properties ordinals, the bind indexes and the cursor offsets must keep the same column order.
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
 * Maps ActiviteDetenteur entities to table ECODEC_ACTIVITE_DETENTEUR, keyed by the Long id stored in column _id.
 */
public class ActiviteDetenteurDao extends AbstractDao<ActiviteDetenteur, Long> {

    public static final String TABLENAME = "ECODEC_ACTIVITE_DETENTEUR";

    /**
     * Properties of entity ActiviteDetenteur.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are the column ordinal, Java type, field name, primary-key flag
         * and column name; the ordinal matches the position used by the binds and cursor reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefActiviteDetenteur = new Property(1, int.class, "clefActiviteDetenteur", false, "CLEF_ACTIVITE_DETENTEUR");
        public final static Property LibelleActiviteDetenteur = new Property(2, String.class, "libelleActiviteDetenteur", false, "LIBELLE_ACTIVITE_DETENTEUR");
    }

    public ActiviteDetenteurDao(DaoConfig config) {
        super(config);
    }

    public ActiviteDetenteurDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns the row id when an insert leaves it NULL.
        // The key column is NOT NULL because the field is a primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_ACTIVITE_DETENTEUR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_ACTIVITE_DETENTEUR\" INTEGER NOT NULL ," + // 1: clefActiviteDetenteur
                "\"LIBELLE_ACTIVITE_DETENTEUR\" TEXT );"); // 2: libelleActiviteDetenteur
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_ACTIVITE_DETENTEUR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActiviteDetenteur entity) {
        // Clearing first makes every value not bound below NULL, rather than a leftover from the
        // previous entity this statement handled.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so the field at ordinal 0 is bound at index 1.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefActiviteDetenteur());

        String libelleActiviteDetenteur = entity.getLibelleActiviteDetenteur();
        if (libelleActiviteDetenteur != null) {
            stmt.bindString(3, libelleActiviteDetenteur);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActiviteDetenteur entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefActiviteDetenteur());

        String libelleActiviteDetenteur = entity.getLibelleActiviteDetenteur();
        if (libelleActiviteDetenteur != null) {
            stmt.bindString(3, libelleActiviteDetenteur);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which lets the reader
        // work on rows where those columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ActiviteDetenteur readEntity(Cursor cursor, int offset) {
        ActiviteDetenteur entity = new ActiviteDetenteur( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefActiviteDetenteur
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // libelleActiviteDetenteur
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ActiviteDetenteur entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check here: the column is NOT NULL, and the primitive int has no null to hold.
        entity.setClefActiviteDetenteur(cursor.getInt(offset + 1));
        entity.setLibelleActiviteDetenteur(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(ActiviteDetenteur entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a freshly inserted object carries
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ActiviteDetenteur entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActiviteDetenteur entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
