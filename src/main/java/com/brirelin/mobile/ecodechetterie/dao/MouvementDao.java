/*
 * Lets greenDAO's AbstractDao create and drop the Mouvement table, bind an entity's fields into
 * insert and update statements, and rebuild entities from cursor rows. The Properties ordinals
 * give the column order of createTable and the cursor offsets used by readEntity, and each bind
 * index is that ordinal plus one. Every column but _id is nullable and every field is boxed, so a
 * null field is left unbound and is read back as null.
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
 * Maps Mouvement entities to table ECODEC_MOUVEMENT, keyed by the Long id stored in column _id.
 */
public class MouvementDao extends AbstractDao<Mouvement, Long> {

    public static final String TABLENAME = "ECODEC_MOUVEMENT";

    /**
     * Properties of entity Mouvement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means cursor column offset+1 when reading and parameter 2 when binding.
         */
        public final static Property ClefSite = new Property(1, Integer.class, "clefSite", false, "CLEF_SITE");
        public final static Property ClefGardien = new Property(2, Integer.class, "clefGardien", false, "CLEF_GARDIEN");
        public final static Property IsTransfertServeur = new Property(3, Boolean.class, "isTransfertServeur", false, "IS_TRANSFERT_SERVEUR");
    }

    public MouvementDao(DaoConfig config) {
        super(config);
    }

    public MouvementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so a second call is harmless instead of raising an
        // SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_MOUVEMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_SITE\" INTEGER ," + // 1: clefSite
                "\"CLEF_GARDIEN\" INTEGER ," + // 2: clefGardien
                "\"IS_TRANSFERT_SERVEUR\" INTEGER );"); // 3: isTransfertServeur
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_MOUVEMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Mouvement entity) {
        // Reset so a reused statement cannot carry a value from the last entity into a field that
        // is null now.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(2, clefSite);
        }

        Integer clefGardien = entity.getClefGardien();
        if (clefGardien != null) {
            stmt.bindLong(3, clefGardien);
        }

        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        if (isTransfertServeur != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(4, isTransfertServeur ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Mouvement entity) {
        // Mirrors the DatabaseStatement overload on a raw Android SQLiteStatement; change both
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(2, clefSite);
        }

        Integer clefGardien = entity.getClefGardien();
        if (clefGardien != null) {
            stmt.bindLong(3, clefGardien);
        }

        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        if (isTransfertServeur != null) {
            stmt.bindLong(4, isTransfertServeur ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Mouvement readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 3 fill id, clefSite, clefGardien and isTransfertServeur; a
        // non-zero offset shifts all four, as in a row that holds other columns first.
        Mouvement entity = new Mouvement( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // clefSite
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // clefGardien
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // isTransfertServeur
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Mouvement entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefSite(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setClefGardien(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // NULL becomes null, 0 becomes false and any other number becomes true.
        entity.setIsTransfertServeur(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(Mouvement entity, long rowId) {
        // After an insert with a null id, SQLite picks the row id, for example 5, and this stores
        // 5 in the entity so it can be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Mouvement entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Mouvement entity) {
        // entity must not be null; a null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
