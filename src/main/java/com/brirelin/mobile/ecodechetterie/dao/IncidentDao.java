/*
 * Supplies the hooks that greenDAO's AbstractDao calls for Incident. Inserts bind the eight fields
 * to statement positions 1 to 8, turning the Date into milliseconds and the Boolean into 1 or 0.
 * Loads read columns offset + 0 to offset + 7 in that order and reverse both conversions. After an
 * insert, the new row id becomes the entity's id. No column is declared NOT NULL, so each value is
 * null-checked in both directions.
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
 * Maps Incident entities to table ECODEC_INCIDENT, keyed by the Long id stored in column _id.
 */
public class IncidentDao extends AbstractDao<Incident, Long> {

    public static final String TABLENAME = "ECODEC_INCIDENT";

    /**
     * Properties of entity Incident.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefTypeIncident = new Property(1, Integer.class, "clefTypeIncident", false, "CLEF_TYPE_INCIDENT");
        public final static Property ClefUser = new Property(2, Integer.class, "clefUser", false, "CLEF_USER");
        public final static Property ClefSite = new Property(3, Integer.class, "clefSite", false, "CLEF_SITE");
        /**
         * Declared as java.util.Date while the column created below is INTEGER; bindValues and
         * readEntity do the conversion.
         */
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property LibelleComm = new Property(5, String.class, "libelleComm", false, "LIBELLE_COMM");
        public final static Property Heure = new Property(6, String.class, "heure", false, "HEURE");
        /**
         * Boolean property backed by an INTEGER column holding 1 or 0.
         */
        public final static Property IsTransfertServeur = new Property(7, Boolean.class, "isTransfertServeur", false, "IS_TRANSFERT_SERVEUR");
    }

    public IncidentDao(DaoConfig config) {
        super(config);
    }

    public IncidentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL, so any field left null is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_INCIDENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_TYPE_INCIDENT\" INTEGER ," + // 1: clefTypeIncident
                "\"CLEF_USER\" INTEGER ," + // 2: clefUser
                "\"CLEF_SITE\" INTEGER ," + // 3: clefSite
                "\"DATE\" INTEGER ," + // 4: date
                "\"LIBELLE_COMM\" TEXT ," + // 5: libelleComm
                "\"HEURE\" TEXT ," + // 6: heure
                "\"IS_TRANSFERT_SERVEUR\" INTEGER );"); // 7: isTransfertServeur
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_INCIDENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Incident entity) {
        // Clearing first makes every null field below store NULL; otherwise a reused statement
        // could keep the previous incident's value at that position.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer clefTypeIncident = entity.getClefTypeIncident();
        if (clefTypeIncident != null) {
            // The Integer is widened to long for bindLong; an unset key stays unbound and becomes
            // NULL.
            stmt.bindLong(2, clefTypeIncident);
        }

        Integer clefUser = entity.getClefUser();
        if (clefUser != null) {
            stmt.bindLong(3, clefUser);
        }

        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(4, clefSite);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // The Date is stored as its millisecond count; for example, a Date made with new
            // Date(5000) is written as 5000.
            stmt.bindLong(5, date.getTime());
        }

        String libelleComm = entity.getLibelleComm();
        if (libelleComm != null) {
            stmt.bindString(6, libelleComm);
        }

        String heure = entity.getHeure();
        if (heure != null) {
            stmt.bindString(7, heure);
        }

        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        if (isTransfertServeur != null) {
            // true is written as 1 and false as 0; null stays unbound and is stored as NULL.
            stmt.bindLong(8, isTransfertServeur ? 1L: 0L);
        }
    }

    /**
     * Android SQLiteStatement twin of the overload above; its eight bindings must stay identical
     * to those.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Incident entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer clefTypeIncident = entity.getClefTypeIncident();
        if (clefTypeIncident != null) {
            stmt.bindLong(2, clefTypeIncident);
        }

        Integer clefUser = entity.getClefUser();
        if (clefUser != null) {
            stmt.bindLong(3, clefUser);
        }

        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(4, clefSite);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }

        String libelleComm = entity.getLibelleComm();
        if (libelleComm != null) {
            stmt.bindString(6, libelleComm);
        }

        String heure = entity.getHeure();
        if (heure != null) {
            stmt.bindString(7, heure);
        }

        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        if (isTransfertServeur != null) {
            stmt.bindLong(8, isTransfertServeur ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only offset + 0, so the key can be fetched without building the whole Incident.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Incident readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, so NULL becomes a null field rather
        // than a value read from an empty column; with offset 0, the Date is rebuilt from column 4
        // and the flag from column 7.
        Incident entity = new Incident( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // clefTypeIncident
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // clefUser
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // clefSite
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // libelleComm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // heure
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // isTransfertServeur
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Incident entity, int offset) {
        // Refreshes an existing instance; all eight fields are overwritten, including back to null
        // where the row has NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefTypeIncident(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setClefUser(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setClefSite(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // Rebuilds the Date from its stored milliseconds, so 5000 in DATE gives new Date(5000).
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setLibelleComm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeure(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any non-zero value counts as true, so a stored 1 reads as true and 0 as false.
        entity.setIsTransfertServeur(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(Incident entity, long rowId) {
        // Copies the row id SQLite assigned into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Incident entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Incident entity) {
        // Requires a non-null entity, unlike getKey; an Incident built without an id reports
        // false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true fits this DAO writing into existing instances through setters, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }

}
