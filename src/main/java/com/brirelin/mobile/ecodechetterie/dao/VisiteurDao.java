/*
 * A greenDAO AbstractDao subclass that converts Visiteur entities to and from rows of a
 * seven-column table. bindValues writes each field into a statement, leaving null fields unbound,
 * and updateKeyAfterInsert gives a newly inserted entity its row id. The readEntity forms rebuild
 * or refill an entity from the cursor columns starting at an offset. The nullable Boolean transfer
 * flag is stored as an INTEGER 1 or 0, or NULL, and read back to the same three states.
 * Properties, createTable, bindValues and readEntity all follow one column order.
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
 * Maps Visiteur entities to table ECODEC_VISITEUR, keyed by the Long id stored in column _id.
 */
public class VisiteurDao extends AbstractDao<Visiteur, Long> {

    /**
     * The quoted name in createTable and dropTable must stay equal to this constant.
     */
    public static final String TABLENAME = "ECODEC_VISITEUR";

    /**
     * Properties of entity Visiteur.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 6 are the column positions: readEntity reads offset+ordinal and
         * bindValues binds ordinal+1. Reordering them breaks both.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NombreVisiteur = new Property(1, int.class, "nombreVisiteur", false, "NOMBRE_VISITEUR");
        public final static Property DateVisiteur = new Property(2, String.class, "dateVisiteur", false, "DATE_VISITEUR");
        public final static Property HeureVisiteur = new Property(3, String.class, "heureVisiteur", false, "HEURE_VISITEUR");
        public final static Property ClefSite = new Property(4, int.class, "clefSite", false, "CLEF_SITE");
        public final static Property ClefGardien = new Property(5, int.class, "clefGardien", false, "CLEF_GARDIEN");
        /**
         * The Boolean class lets this property be queried with eq(false) or isNull() separately,
         * and Utils uses both.
         */
        public final static Property IsTransfertServeur = new Property(6, Boolean.class, "isTransfertServeur", false, "IS_TRANSFERT_SERVEUR");
    }

    public VisiteurDao(DaoConfig config) {
        super(config);
    }

    public VisiteurDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds "IF NOT EXISTS ", so a repeated call leaves the table and its rows in
        // place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_VISITEUR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOMBRE_VISITEUR\" INTEGER NOT NULL ," + // 1: nombreVisiteur
                "\"DATE_VISITEUR\" TEXT ," + // 2: dateVisiteur
                "\"HEURE_VISITEUR\" TEXT ," + // 3: heureVisiteur
                "\"CLEF_SITE\" INTEGER NOT NULL ," + // 4: clefSite
                "\"CLEF_GARDIEN\" INTEGER NOT NULL ," + // 5: clefGardien
                "\"IS_TRANSFERT_SERVEUR\" INTEGER );"); // 6: isTransfertServeur
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_VISITEUR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Visiteur entity) {
        // The statement is reused across entities, and the nullable fields are skipped rather than
        // bound to null. Clearing stops them from inheriting the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the primary key unbound, so SQLite assigns a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The count and both keys are primitive ints, always bound (0 when never set), which
        // matches their NOT NULL columns.
        stmt.bindLong(2, entity.getNombreVisiteur());

        String dateVisiteur = entity.getDateVisiteur();
        // A null date or time is left unbound, which stores NULL in those nullable TEXT columns.
        if (dateVisiteur != null) {
            stmt.bindString(3, dateVisiteur);
        }

        String heureVisiteur = entity.getHeureVisiteur();
        if (heureVisiteur != null) {
            stmt.bindString(4, heureVisiteur);
        }
        stmt.bindLong(5, entity.getClefSite());
        stmt.bindLong(6, entity.getClefGardien());

        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        // true is stored as 1 and false as 0, and a null flag is left unbound so the column stays
        // NULL. A null flag is therefore distinct from false in queries.
        if (isTransfertServeur != null) {
            stmt.bindLong(7, isTransfertServeur ? 1L: 0L);
        }
    }

    /**
     * This repeats the bindings of the DatabaseStatement overload; both must keep the same
     * parameter indexes and null checks.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Visiteur entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNombreVisiteur());

        String dateVisiteur = entity.getDateVisiteur();
        if (dateVisiteur != null) {
            stmt.bindString(3, dateVisiteur);
        }

        String heureVisiteur = entity.getHeureVisiteur();
        if (heureVisiteur != null) {
            stmt.bindString(4, heureVisiteur);
        }
        stmt.bindLong(5, entity.getClefSite());
        stmt.bindLong(6, entity.getClefGardien());

        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        if (isTransfertServeur != null) {
            stmt.bindLong(7, isTransfertServeur ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the id column at offset, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Visiteur readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 gives the id, 1 the count, 2 and 3 the date and time, 4 and 5
        // the keys, and 6 the flag.
        Visiteur entity = new Visiteur( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // nombreVisiteur
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dateVisiteur
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // heureVisiteur
            cursor.getInt(offset + 4), // clefSite
            cursor.getInt(offset + 5), // clefGardien
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // isTransfertServeur
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Visiteur entity, int offset) {
        // Refills an existing instance from the same seven columns, with the same NULL handling as
        // the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNombreVisiteur(cursor.getInt(offset + 1));
        entity.setDateVisiteur(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeureVisiteur(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClefSite(cursor.getInt(offset + 4));
        entity.setClefGardien(cursor.getInt(offset + 5));
        entity.setIsTransfertServeur(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(Visiteur entity, long rowId) {
        // The insert's rowid becomes the id, so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Visiteur entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Visiteur entity) {
        // The entity must not be null here; a null id means it was never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
