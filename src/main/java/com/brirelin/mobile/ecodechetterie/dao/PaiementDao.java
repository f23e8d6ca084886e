/*
 * Reads and writes Paiement objects in SQLite for greenDAO's AbstractDao. Property ordinals give
 * the column order of createTable and the cursor offsets in readEntity, and the bind indexes are
 * one higher. Unlike the other columns, CLEF_BON is NOT NULL and backed by a primitive long, so it
 * is always bound and read without a null check, while id, amount and mode go through null checks
 * in both directions.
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
 * Maps Paiement entities to table ECODEC_PAIEMENT, keyed by the Long id stored in column _id.
 */
public class PaiementDao extends AbstractDao<Paiement, Long> {

    public static final String TABLENAME = "ECODEC_PAIEMENT";

    /**
     * Properties of entity Paiement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * long.class, not Long, matches the primitive field and the NOT NULL column.
         */
        public final static Property ClefBon = new Property(1, long.class, "clefBon", false, "CLEF_BON");
        public final static Property Montant = new Property(2, Double.class, "montant", false, "MONTANT");
        public final static Property ModePaiement = new Property(3, String.class, "modePaiement", false, "MODE_PAIEMENT");
    }

    public PaiementDao(DaoConfig config) {
        super(config);
    }

    public PaiementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CLEF_BON NOT NULL makes SQLite reject a row without a bon key, and MONTANT is REAL, so
        // amounts are stored as floating point.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_PAIEMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_BON\" INTEGER NOT NULL ," + // 1: clefBon
                "\"MONTANT\" REAL ," + // 2: montant
                "\"MODE_PAIEMENT\" TEXT );"); // 3: modePaiement
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_PAIEMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Paiement entity) {
        // Cleared so nullable fields left unbound become NULL rather than reusing the last
        // entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check is needed: a primitive long always has a value, which is 0 if never set.
        stmt.bindLong(2, entity.getClefBon());

        Double montant = entity.getMontant();
        if (montant != null) {
            // The amount is bound as a double; null leaves the column NULL.
            stmt.bindDouble(3, montant);
        }

        String modePaiement = entity.getModePaiement();
        if (modePaiement != null) {
            stmt.bindString(4, modePaiement);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Paiement entity) {
        // Same binding for a raw Android SQLiteStatement; both overloads must match.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefBon());

        Double montant = entity.getMontant();
        if (montant != null) {
            stmt.bindDouble(3, montant);
        }

        String modePaiement = entity.getModePaiement();
        if (modePaiement != null) {
            stmt.bindString(4, modePaiement);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Paiement readEntity(Cursor cursor, int offset) {
        // clefBon is read with no isNull check because its column is NOT NULL, while the other
        // columns keep NULL as null, so a row with a NULL amount gives getMontant() null.
        Paiement entity = new Paiement( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // clefBon
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // montant
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // modePaiement
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Paiement entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Written straight into the primitive field, with no null branch.
        entity.setClefBon(cursor.getLong(offset + 1));
        entity.setMontant(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setModePaiement(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(Paiement entity, long rowId) {
        // Stores the row id from the insert, so a Paiement saved with a null id gets its key, for
        // example 9.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Paiement entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Paiement entity) {
        // entity must be non-null; a null id means the payment has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
