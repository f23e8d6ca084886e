/*
 * Stores QuantiteTypeContenant rows in SQLite for greenDAO's AbstractDao. bindValues writes an
 * entity into statement parameters by position, readKey and the two readEntity methods rebuild a
 * key or an entity from a cursor row, and updateKeyAfterInsert records the row id SQLite assigned.
 * Both integer keys and qte are NOT NULL primitives, so only id and libelle need null handling.
 * createTable, the Properties ordinals, bind indexes and cursor offsets must keep one column
 * order.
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
 * Maps QuantiteTypeContenant entities to table ECODEC_QUANTITE_TYPE_CONTENANT, keyed by the Long id stored in column _id.
 */
public class QuantiteTypeContenantDao extends AbstractDao<QuantiteTypeContenant, Long> {

    public static final String TABLENAME = "ECODEC_QUANTITE_TYPE_CONTENANT";

    /**
     * Properties of entity QuantiteTypeContenant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefQuantiteTypeContenant = new Property(1, int.class, "clefQuantiteTypeContenant", false, "CLEF_QUANTITE_TYPE_CONTENANT");
        public final static Property ClefTypeContenant = new Property(2, int.class, "clefTypeContenant", false, "CLEF_TYPE_CONTENANT");
        public final static Property Libelle = new Property(3, String.class, "libelle", false, "LIBELLE");
        public final static Property Qte = new Property(4, double.class, "qte", false, "QTE");
    }

    public QuantiteTypeContenantDao(DaoConfig config) {
        super(config);
    }

    public QuantiteTypeContenantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both foreign-style keys and QTE are NOT NULL, so an insert always supplies them; only
        // LIBELLE and _id may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_QUANTITE_TYPE_CONTENANT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_QUANTITE_TYPE_CONTENANT\" INTEGER NOT NULL ," + // 1: clefQuantiteTypeContenant
                "\"CLEF_TYPE_CONTENANT\" INTEGER NOT NULL ," + // 2: clefTypeContenant
                "\"LIBELLE\" TEXT ," + // 3: libelle
                "\"QTE\" REAL NOT NULL );"); // 4: qte
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_QUANTITE_TYPE_CONTENANT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuantiteTypeContenant entity) {
        // Clearing resets all five parameters to NULL, so a skipped libelle cannot inherit the
        // previous entity's label.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving id unbound stores NULL in the INTEGER PRIMARY KEY column, so SQLite assigns the
        // next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both keys are primitives and bound unconditionally, satisfying their NOT NULL columns;
        // an unset key is written as 0.
        stmt.bindLong(2, entity.getClefQuantiteTypeContenant());
        stmt.bindLong(3, entity.getClefTypeContenant());

        String libelle = entity.getLibelle();
        if (libelle != null) {
            stmt.bindString(4, libelle);
        }
        stmt.bindDouble(5, entity.getQte());
    }

    /**
     * Same bindings as the DatabaseStatement overload above; keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuantiteTypeContenant entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefQuantiteTypeContenant());
        stmt.bindLong(3, entity.getClefTypeContenant());

        String libelle = entity.getLibelle();
        if (libelle != null) {
            stmt.bindString(4, libelle);
        }
        stmt.bindDouble(5, entity.getQte());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column; a NULL _id becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuantiteTypeContenant readEntity(Cursor cursor, int offset) {
        // Example: row (4, 11, 2, NULL, 1.0) gives id 4, clefQuantiteTypeContenant 11,
        // clefTypeContenant 2, libelle null and qte 1.0.
        QuantiteTypeContenant entity = new QuantiteTypeContenant( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefQuantiteTypeContenant
            cursor.getInt(offset + 2), // clefTypeContenant
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // libelle
            cursor.getDouble(offset + 4) // qte
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuantiteTypeContenant entity, int offset) {
        // Refills an existing instance using the same conversions as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefQuantiteTypeContenant(cursor.getInt(offset + 1));
        entity.setClefTypeContenant(cursor.getInt(offset + 2));
        entity.setLibelle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQte(cursor.getDouble(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(QuantiteTypeContenant entity, long rowId) {
        // rowId is the key SQLite produced; storing it makes hasKey true for this entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuantiteTypeContenant entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuantiteTypeContenant entity) {
        // Needs a non-null entity, as it calls getId directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
