/*
 * Lets greenDAO's AbstractDao store InfosImages objects in SQLite and load them back. Properties
 * gives each field an ordinal that is its column position in createTable, its cursor offset in
 * readEntity and, plus one, its bind index in bindValues, so these three must change together.
 * bindValues writes an entity's fields into insert and update statements, readEntity rebuilds or
 * refills an entity from a cursor row, and updateKeyAfterInsert hands the new row id back to the
 * entity.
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
 * Maps InfosImages entities to table ECODEC_INFOS_IMAGES, keyed by the Long id stored in column _id.
 */
public class InfosImagesDao extends AbstractDao<InfosImages, Long> {

    public static final String TABLENAME = "ECODEC_INFOS_IMAGES";

    /**
     * Properties of entity InfosImages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property carries the primary-key flag, and it maps to column _id rather than a
         * name built from the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefImage = new Property(1, Long.class, "clefImage", false, "CLEF_IMAGE");
        public final static Property ClefType = new Property(2, Integer.class, "clefType", false, "CLEF_TYPE");
        public final static Property LibellePathImage = new Property(3, String.class, "libellePathImage", false, "LIBELLE_PATH_IMAGE");
        public final static Property IsTransfertServeur = new Property(4, Boolean.class, "isTransfertServeur", false, "IS_TRANSFERT_SERVEUR");
    }

    public InfosImagesDao(DaoConfig config) {
        super(config);
    }

    public InfosImagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement gains IF NOT EXISTS, so the call does nothing on
        // a database that already has the table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases the SQLite row id, so a row inserted with a null id gets
        // a key chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_INFOS_IMAGES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_IMAGE\" INTEGER ," + // 1: clefImage
                "\"CLEF_TYPE\" INTEGER ," + // 2: clefType
                "\"LIBELLE_PATH_IMAGE\" TEXT ," + // 3: libellePathImage
                "\"IS_TRANSFERT_SERVEUR\" INTEGER );"); // 4: isTransfertServeur
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_INFOS_IMAGES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InfosImages entity) {
        // Without this, a reused statement would keep the previous entity's value wherever this
        // entity's field is null, instead of writing NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are the property ordinal plus one; a null field is left unbound
            // and so is written as NULL.
            stmt.bindLong(1, id);
        }

        Long clefImage = entity.getClefImage();
        if (clefImage != null) {
            stmt.bindLong(2, clefImage);
        }

        Integer clefType = entity.getClefType();
        if (clefType != null) {
            stmt.bindLong(3, clefType);
        }

        String libellePathImage = entity.getLibellePathImage();
        if (libellePathImage != null) {
            stmt.bindString(4, libellePathImage);
        }

        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        if (isTransfertServeur != null) {
            stmt.bindLong(5, isTransfertServeur ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InfosImages entity) {
        // Same mapping for a raw Android SQLiteStatement; the two overloads must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long clefImage = entity.getClefImage();
        if (clefImage != null) {
            stmt.bindLong(2, clefImage);
        }

        Integer clefType = entity.getClefType();
        if (clefType != null) {
            stmt.bindLong(3, clefType);
        }

        String libellePathImage = entity.getLibellePathImage();
        if (libellePathImage != null) {
            stmt.bindString(4, libellePathImage);
        }

        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        if (isTransfertServeur != null) {
            stmt.bindLong(5, isTransfertServeur ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InfosImages readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; for example, with offset 2, id
        // comes from column 2 and the flag from column 6.
        InfosImages entity = new InfosImages( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // clefImage
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // clefType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // libellePathImage
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // isTransfertServeur
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InfosImages entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefImage(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setClefType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLibellePathImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // NULL reads as null, 0 as false and any other number as true.
        entity.setIsTransfertServeur(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(InfosImages entity, long rowId) {
        // Gives the entity the row id SQLite assigned, for example 12 after inserting with a null
        // id, so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InfosImages entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InfosImages entity) {
        // entity must be non-null; a null id means it has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
