/*
 * Lets greenDAO's AbstractDao write NombreBonApport objects to SQLite and read them back.
 * createTable and dropTable manage the three-column table, bindValues fills statement parameters 1
 * to 3 from id, count and date, and readEntity reads the same three columns starting at a cursor
 * offset. The count and date columns carry no constraint, so several rows may hold the same date,
 * and choosing among them is left to callers.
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
 * Maps NombreBonApport entities to table ECODEC_NOMBRE_BON_APPORT, keyed by the Long id stored in column _id.
 */
public class NombreBonApportDao extends AbstractDao<NombreBonApport, Long> {

    public static final String TABLENAME = "ECODEC_NOMBRE_BON_APPORT";

    /**
     * Properties of entity NombreBonApport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nombre = new Property(1, Integer.class, "nombre", false, "NOMBRE");
        public final static Property DateBonApport = new Property(2, String.class, "dateBonApport", false, "DATE_BON_APPORT");
    }

    public NombreBonApportDao(DaoConfig config) {
        super(config);
    }

    public NombreBonApportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE_BON_APPORT is TEXT, so queries compare dates as strings, not as calendar dates.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_NOMBRE_BON_APPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOMBRE\" INTEGER ," + // 1: nombre
                "\"DATE_BON_APPORT\" TEXT );"); // 2: dateBonApport
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_NOMBRE_BON_APPORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NombreBonApport entity) {
        // Cleared first so a null count or date is bound as NULL rather than as the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer nombre = entity.getNombre();
        if (nombre != null) {
            // The Integer count widens to long for bindLong, and SQLite stores it as INTEGER.
            stmt.bindLong(2, nombre);
        }

        String dateBonApport = entity.getDateBonApport();
        if (dateBonApport != null) {
            stmt.bindString(3, dateBonApport);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NombreBonApport entity) {
        // Same mapping as the DatabaseStatement overload; keep the two identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer nombre = entity.getNombre();
        if (nombre != null) {
            stmt.bindLong(2, nombre);
        }

        String dateBonApport = entity.getDateBonApport();
        if (dateBonApport != null) {
            stmt.bindString(3, dateBonApport);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NombreBonApport readEntity(Cursor cursor, int offset) {
        // The null checks keep NULL columns as null fields; for example, a row with id 3 and a
        // NULL count gives a count of null, not 0.
        NombreBonApport entity = new NombreBonApport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // nombre
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // dateBonApport
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NombreBonApport entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNombre(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDateBonApport(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(NombreBonApport entity, long rowId) {
        // Stores the SQLite row id in the entity after insert, so a later update targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NombreBonApport entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NombreBonApport entity) {
        // entity must be non-null; false means it has never been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
