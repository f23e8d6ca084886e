/*
 * A greenDAO AbstractDao subclass that converts Unite entities to and from rows of a three-column
 * table. bindValues writes the fields into statements, with null fields left unbound, and
 * updateKeyAfterInsert then stores the new row id in the entity. readKey and the two readEntity
 * forms read the columns from an offset in a cursor. Properties, createTable, bindValues and
 * readEntity all follow the same column order.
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
 * Maps Unite entities to table ECODEC_UNITE, keyed by the Long id stored in column _id.
 */
public class UniteDao extends AbstractDao<Unite, Long> {

    /**
     * The same table name is quoted inside createTable and dropTable, so the three must stay
     * equal.
     */
    public static final String TABLENAME = "ECODEC_UNITE";

    /**
     * Properties of entity Unite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 are the column positions read at offset+ordinal and bound as
         * parameter ordinal+1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefUnite = new Property(1, int.class, "clefUnite", false, "CLEF_UNITE");
        public final static Property LibelleUnite = new Property(2, String.class, "libelleUnite", false, "LIBELLE_UNITE");
    }

    public UniteDao(DaoConfig config) {
        super(config);
    }

    public UniteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists makes a repeated call leave an existing table in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_UNITE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_UNITE\" INTEGER NOT NULL ," + // 1: clefUnite
                "\"LIBELLE_UNITE\" TEXT );"); // 2: libelleUnite
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_UNITE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Unite entity) {
        // The statement is reused, so clearing it stops a null label from keeping the value bound
        // for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // When the id is null, the parameter stays NULL and SQLite assigns the next rowid to the
        // INTEGER PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // clefUnite is a primitive int, so it is always bound, as 0 when never set.
        stmt.bindLong(2, entity.getClefUnite());

        String libelleUnite = entity.getLibelleUnite();
        if (libelleUnite != null) {
            stmt.bindString(3, libelleUnite);
        }
    }

    /**
     * The same bindings as the DatabaseStatement overload; any change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Unite entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefUnite());

        String libelleUnite = entity.getLibelleUnite();
        if (libelleUnite != null) {
            stmt.bindString(3, libelleUnite);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Unite readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 is the id, column 1 the key and column 2 the label; NULL id or
        // label become null.
        Unite entity = new Unite( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefUnite
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // libelleUnite
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Unite entity, int offset) {
        // Refills an existing instance in place from the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefUnite(cursor.getInt(offset + 1));
        entity.setLibelleUnite(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(Unite entity, long rowId) {
        // The insert's rowid becomes the id, which hasKey and getKey then report.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Unite entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Unite entity) {
        // The entity must not be null; false means it was never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
