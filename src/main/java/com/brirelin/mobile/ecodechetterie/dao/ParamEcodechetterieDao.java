/*
 * Stores ParamEcodechetterie rows in SQLite for greenDAO's AbstractDao, which calls the overrides
 * here. bindValues copies an entity's fields into an insert or update statement by position.
 * readKey and the two readEntity methods rebuild the key or the whole entity from a cursor row,
 * and updateKeyAfterInsert copies the row id SQLite assigned back onto the entity. Column order is
 * shared by createTable, the Properties ordinals, the one-based bind indexes and the zero-based
 * cursor offsets, so all four must change together.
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
 * Maps ParamEcodechetterie entities to table ECODEC_PARAM_ECODECHETTERIE, keyed by the Long id stored in column _id.
 */
public class ParamEcodechetterieDao extends AbstractDao<ParamEcodechetterie, Long> {

    public static final String TABLENAME = "ECODEC_PARAM_ECODECHETTERIE";

    /**
     * Properties of entity ParamEcodechetterie.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _id as the primary key; each ordinal below must equal
         * its column's position in createTable and its cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefParamEcodechetterie = new Property(1, int.class, "clefParamEcodechetterie", false, "CLEF_PARAM_ECODECHETTERIE");
        public final static Property Param = new Property(2, String.class, "param", false, "PARAM");
        public final static Property Actif = new Property(3, boolean.class, "actif", false, "ACTIF");
        public final static Property ClefSite = new Property(4, Integer.class, "clefSite", false, "CLEF_SITE");
    }

    public ParamEcodechetterieDao(DaoConfig config) {
        super(config);
    }

    public ParamEcodechetterieDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table is harmless instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_PARAM_ECODECHETTERIE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_PARAM_ECODECHETTERIE\" INTEGER NOT NULL ," + // 1: clefParamEcodechetterie
                "\"PARAM\" TEXT ," + // 2: param
                "\"ACTIF\" INTEGER NOT NULL ," + // 3: actif
                "\"CLEF_SITE\" INTEGER );"); // 4: clefSite
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_PARAM_ECODECHETTERIE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ParamEcodechetterie entity) {
        // Clearing first resets every parameter to NULL, so a reused statement cannot carry a
        // value from the previous entity into a slot this entity skips, such as a null param.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound and so NULL; because _id is INTEGER PRIMARY KEY, SQLite then
        // assigns a new row id, which updateKeyAfterInsert stores on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefParamEcodechetterie());

        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(3, param);
        }
        // SQLite has no boolean type, so actif is written as 1 or 0 and read back as true for any
        // non-zero value.
        stmt.bindLong(4, entity.getActif() ? 1L: 0L);

        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(5, clefSite);
        }
    }

    /**
     * Same bindings, index for index, as the DatabaseStatement overload above; a change to one
     * must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ParamEcodechetterie entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefParamEcodechetterie());

        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(3, param);
        }
        stmt.bindLong(4, entity.getActif() ? 1L: 0L);

        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(5, clefSite);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; a NULL _id yields null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ParamEcodechetterie readEntity(Cursor cursor, int offset) {
        // Arguments follow the full constructor's order; the NOT NULL columns 1 and 3 are read
        // without an isNull check. Example: row (5, 12, NULL, 1, NULL) gives id 5, key 12, param
        // null, actif true, clefSite null.
        ParamEcodechetterie entity = new ParamEcodechetterie( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefParamEcodechetterie
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // param
            cursor.getShort(offset + 3) != 0, // actif
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // clefSite
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ParamEcodechetterie entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefParamEcodechetterie(cursor.getInt(offset + 1));
        entity.setParam(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActif(cursor.getShort(offset + 3) != 0);
        entity.setClefSite(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(ParamEcodechetterie entity, long rowId) {
        // rowId is the key SQLite returned for the insert; once stored, hasKey reports true for
        // this entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ParamEcodechetterie entity) {
        // Returns null for a null entity, whereas hasKey requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ParamEcodechetterie entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
