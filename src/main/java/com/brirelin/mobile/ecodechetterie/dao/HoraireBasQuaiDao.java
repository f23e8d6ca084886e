/*
 * Supplies the hooks that greenDAO's AbstractDao calls on insert, load and update for
 * HoraireBasQuai. Inserts bind id, clefHoraireBasQuai and libelleHoraireBasQuai to positions 1, 2
 * and 3. Loads read columns offset + 0 to offset + 2 in that same order. After an insert, the new
 * row id is written into the entity. Properties, createTable, bindValues and readEntity all depend
 * on that order.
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
 * Maps HoraireBasQuai entities to table ECODEC_HORAIRE_BAS_QUAI, keyed by the Long id stored in column _id.
 */
public class HoraireBasQuaiDao extends AbstractDao<HoraireBasQuai, Long> {

    public static final String TABLENAME = "ECODEC_HORAIRE_BAS_QUAI";

    /**
     * Properties of entity HoraireBasQuai.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 here must equal the column order in createTable and the cursor offsets
         * used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefHoraireBasQuai = new Property(1, int.class, "clefHoraireBasQuai", false, "CLEF_HORAIRE_BAS_QUAI");
        public final static Property LibelleHoraireBasQuai = new Property(2, String.class, "libelleHoraireBasQuai", false, "LIBELLE_HORAIRE_BAS_QUAI");
    }

    public HoraireBasQuaiDao(DaoConfig config) {
        super(config);
    }

    public HoraireBasQuaiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_HORAIRE_BAS_QUAI\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_HORAIRE_BAS_QUAI\" INTEGER NOT NULL ," + // 1: clefHoraireBasQuai
                "\"LIBELLE_HORAIRE_BAS_QUAI\" TEXT );"); // 2: libelleHoraireBasQuai
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_HORAIRE_BAS_QUAI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HoraireBasQuai entity) {
        // Without this, a reused statement could keep an old id or label at a position this entity
        // leaves unbound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefHoraireBasQuai());

        String libelleHoraireBasQuai = entity.getLibelleHoraireBasQuai();
        if (libelleHoraireBasQuai != null) {
            stmt.bindString(3, libelleHoraireBasQuai);
        }
    }

    /**
     * Android SQLiteStatement variant of the method above; it binds the same three positions in
     * the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HoraireBasQuai entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefHoraireBasQuai());

        String libelleHoraireBasQuai = entity.getLibelleHoraireBasQuai();
        if (libelleHoraireBasQuai != null) {
            stmt.bindString(3, libelleHoraireBasQuai);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first, so a NULL key column gives null, never a number read from an empty
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HoraireBasQuai readEntity(Cursor cursor, int offset) {
        HoraireBasQuai entity = new HoraireBasQuai( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefHoraireBasQuai
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // libelleHoraireBasQuai
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HoraireBasQuai entity, int offset) {
        // Writes into an instance the caller already holds, overwriting all three fields from the
        // row at the given offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefHoraireBasQuai(cursor.getInt(offset + 1));
        entity.setLibelleHoraireBasQuai(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(HoraireBasQuai entity, long rowId) {
        // For example, an insert that SQLite stores as row 7 sets id to 7 and returns 7 as the
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HoraireBasQuai entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HoraireBasQuai entity) {
        // Needs a non-null entity, unlike getKey; a HoraireBasQuai built without an id reports
        // false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
