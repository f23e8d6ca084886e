/*
 * A greenDAO AbstractDao subclass that converts TypeVehicule entities to and from rows. Writing
 * goes through bindValues, and after an insert updateKeyAfterInsert gives the entity its row id.
 * Reading goes through readKey and the two readEntity forms, which take cursor columns from an
 * offset. Properties, createTable, bindValues and readEntity all share one column order; one field
 * here is bound and read without a null check, unlike the others.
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
 * Maps TypeVehicule entities to table ECODEC_TYPE_VEHICULE, keyed by the Long id stored in column _id.
 */
public class TypeVehiculeDao extends AbstractDao<TypeVehicule, Long> {

    /**
     * The quoted table name in createTable and dropTable must stay equal to this constant.
     */
    public static final String TABLENAME = "ECODEC_TYPE_VEHICULE";

    /**
     * Properties of entity TypeVehicule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position used by readEntity (offset+ordinal) and by
         * bindValues (parameter ordinal+1). The five properties must stay in createTable's column
         * order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefTypeVehicule = new Property(1, int.class, "clefTypeVehicule", false, "CLEF_TYPE_VEHICULE");
        public final static Property LibelleTypeVehicule = new Property(2, String.class, "libelleTypeVehicule", false, "LIBELLE_TYPE_VEHICULE");
        public final static Property ClefIconTypeVehicule = new Property(3, int.class, "clefIconTypeVehicule", false, "CLEF_ICON_TYPE_VEHICULE");
        public final static Property LibelleIconTypeVehicule = new Property(4, String.class, "libelleIconTypeVehicule", false, "LIBELLE_ICON_TYPE_VEHICULE");
    }

    public TypeVehiculeDao(DaoConfig config) {
        super(config);
    }

    public TypeVehiculeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, "IF NOT EXISTS " is added, so running this on a database that already
        // has the table leaves it as it is instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_TYPE_VEHICULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_TYPE_VEHICULE\" INTEGER NOT NULL ," + // 1: clefTypeVehicule
                "\"LIBELLE_TYPE_VEHICULE\" TEXT ," + // 2: libelleTypeVehicule
                "\"CLEF_ICON_TYPE_VEHICULE\" INTEGER NOT NULL ," + // 3: clefIconTypeVehicule
                "\"LIBELLE_ICON_TYPE_VEHICULE\" TEXT NOT NULL );"); // 4: libelleIconTypeVehicule
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_TYPE_VEHICULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeVehicule entity) {
        // The statement is reused between entities, and null fields are skipped rather than bound.
        // Clearing stops a null label from carrying over the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the INTEGER PRIMARY KEY column gets NULL and
        // SQLite assigns a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefTypeVehicule());

        String libelleTypeVehicule = entity.getLibelleTypeVehicule();
        // A null vehicle label is simply not bound, which stores NULL in its nullable column.
        if (libelleTypeVehicule != null) {
            stmt.bindString(3, libelleTypeVehicule);
        }
        stmt.bindLong(4, entity.getClefIconTypeVehicule());
        // There is no null check here: the icon label column is NOT NULL, so the entity must carry
        // a value before it is inserted or updated.
        stmt.bindString(5, entity.getLibelleIconTypeVehicule());
    }

    /**
     * This repeats the DatabaseStatement bindings for the platform statement type. Both overloads
     * must keep the same indexes and checks.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TypeVehicule entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefTypeVehicule());

        String libelleTypeVehicule = entity.getLibelleTypeVehicule();
        if (libelleTypeVehicule != null) {
            stmt.bindString(3, libelleTypeVehicule);
        }
        stmt.bindLong(4, entity.getClefIconTypeVehicule());
        stmt.bindString(5, entity.getLibelleIconTypeVehicule());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset; a NULL id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TypeVehicule readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 4 map to id, vehicle key, vehicle label, icon key and icon
        // label. Only id and vehicle label are checked for NULL, since the other columns are NOT
        // NULL.
        TypeVehicule entity = new TypeVehicule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefTypeVehicule
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // libelleTypeVehicule
            cursor.getInt(offset + 3), // clefIconTypeVehicule
            cursor.getString(offset + 4) // libelleIconTypeVehicule
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TypeVehicule entity, int offset) {
        // Refreshes an existing instance from the same columns, in the same order as the
        // constructor above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefTypeVehicule(cursor.getInt(offset + 1));
        entity.setLibelleTypeVehicule(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClefIconTypeVehicule(cursor.getInt(offset + 3));
        entity.setLibelleIconTypeVehicule(cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(TypeVehicule entity, long rowId) {
        // The rowid from the insert becomes the id, so the entity can be updated or deleted
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TypeVehicule entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TypeVehicule entity) {
        // The entity must not be null here; a null id means the row was never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
