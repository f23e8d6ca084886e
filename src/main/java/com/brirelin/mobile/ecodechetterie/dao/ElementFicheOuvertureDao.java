/*
 * Supplies the hooks that greenDAO's AbstractDao base class calls during inserts, loads and
 * updates. Writes bind id, clefElementFicheOuverture and libelle to statement positions 1 to 3.
 * Reads take the same three columns from a cursor, starting at a given offset. After an insert,
 * the new row id is copied into the entity. createTable, Properties, bindValues and readEntity all
 * rely on that column order, so they must change together.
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
 * Maps ElementFicheOuverture entities to table ECODEC_ELEMENT_FICHE_OUVERTURE, keyed by the Long id stored in column _id.
 */
public class ElementFicheOuvertureDao extends AbstractDao<ElementFicheOuverture, Long> {

    public static final String TABLENAME = "ECODEC_ELEMENT_FICHE_OUVERTURE";

    /**
     * Properties of entity ElementFicheOuverture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, read back as offset + 0, 1 or 2; true marks
         * id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefElementFicheOuverture = new Property(1, int.class, "clefElementFicheOuverture", false, "CLEF_ELEMENT_FICHE_OUVERTURE");
        public final static Property Libelle = new Property(2, String.class, "libelle", false, "LIBELLE");
    }

    public ElementFicheOuvertureDao(DaoConfig config) {
        super(config);
    }

    public ElementFicheOuvertureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so an existing table is
        // left as it is instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_ELEMENT_FICHE_OUVERTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_ELEMENT_FICHE_OUVERTURE\" INTEGER NOT NULL ," + // 1: clefElementFicheOuverture
                "\"LIBELLE\" TEXT );"); // 2: libelle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_ELEMENT_FICHE_OUVERTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ElementFicheOuverture entity) {
        // Clearing first matters when a statement is reused: any position skipped below becomes
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite assigns a new row id to the INTEGER PRIMARY KEY
        // column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefElementFicheOuverture());

        String libelle = entity.getLibelle();
        if (libelle != null) {
            stmt.bindString(3, libelle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ElementFicheOuverture entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefElementFicheOuverture());

        String libelle = entity.getLibelle();
        if (libelle != null) {
            stmt.bindString(3, libelle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ElementFicheOuverture readEntity(Cursor cursor, int offset) {
        // Offset + 1 is read without a null check because its column is NOT NULL; with offset 3,
        // for example, id comes from column 3 and libelle from column 5.
        ElementFicheOuverture entity = new ElementFicheOuverture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefElementFicheOuverture
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // libelle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ElementFicheOuverture entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefElementFicheOuverture(cursor.getInt(offset + 1));
        entity.setLibelle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(ElementFicheOuverture entity, long rowId) {
        // Receives the row id SQLite returned for the insert, stores it as the entity's id, and
        // returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ElementFicheOuverture entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ElementFicheOuverture entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
