/*
 * Maps ChantierEnrolement objects to the ECODEC_CHANTIER_ENROLEMENT SQLite table for greenDAO's
 * AbstractDao, which calls these overrides when it writes, reads and keys entities. The Properties
 * ordinals, the column order in createTable, the 1-based bind positions and the cursor offsets all
 * follow one order: id, clefChantierEnrolement, numBadgeEnrolement, isTransfertServeur, so
 * changing a column means updating all four together. The _id column is the key: it is left
 * unbound when the entity's id is null and is filled from the new row id after insert.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChantierEnrolementDao extends AbstractDao<ChantierEnrolement, Long> {

    public static final String TABLENAME = "ECODEC_CHANTIER_ENROLEMENT";

    /**
     * Properties of entity ChantierEnrolement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key mapped to _id; each ordinal plus one is its bind position,
         * and each ordinal plus the read offset is its cursor column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefChantierEnrolement = new Property(1, int.class, "clefChantierEnrolement", false, "CLEF_CHANTIER_ENROLEMENT");
        public final static Property NumBadgeEnrolement = new Property(2, String.class, "numBadgeEnrolement", false, "NUM_BADGE_ENROLEMENT");
        public final static Property IsTransfertServeur = new Property(3, boolean.class, "isTransfertServeur", false, "IS_TRANSFERT_SERVEUR");
    }

    public ChantierEnrolementDao(DaoConfig config) {
        super(config);
    }

    public ChantierEnrolementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets a repeated call succeed on an existing table instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_CHANTIER_ENROLEMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_CHANTIER_ENROLEMENT\" INTEGER NOT NULL ," + // 1: clefChantierEnrolement
                "\"NUM_BADGE_ENROLEMENT\" TEXT NOT NULL ," + // 2: numBadgeEnrolement
                "\"IS_TRANSFERT_SERVEUR\" INTEGER NOT NULL );"); // 3: isTransfertServeur
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_CHANTIER_ENROLEMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChantierEnrolement entity) {
        // clearBindings resets every slot to NULL, so a null id stays unbound and SQLite picks the
        // key itself, since an INTEGER PRIMARY KEY column aliases the rowid.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefChantierEnrolement());
        // numBadgeEnrolement must be non-null, as its column is declared NOT NULL.
        stmt.bindString(3, entity.getNumBadgeEnrolement());
        // true is stored as 1 and false as 0 to fit the INTEGER column.
        stmt.bindLong(4, entity.getIsTransfertServeur() ? 1L : 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload but for a raw Android statement; the two
     * bodies must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChantierEnrolement entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefChantierEnrolement());
        // Android's SQLiteStatement.bindString throws IllegalArgumentException when given null.
        stmt.bindString(3, entity.getNumBadgeEnrolement());
        stmt.bindLong(4, entity.getIsTransfertServeur() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ChantierEnrolement readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the id column, so the entity can be read from a row whose
        // columns do not start at 0; any nonzero stored flag reads back as true.
        ChantierEnrolement entity = new ChantierEnrolement(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // clefChantierEnrolement
                cursor.getString(offset + 2), // numBadgeEnrolement
                cursor.getShort(offset + 3) != 0 // isTransfertServeur
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChantierEnrolement entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefChantierEnrolement(cursor.getInt(offset + 1));
        entity.setNumBadgeEnrolement(cursor.getString(offset + 2));
        entity.setIsTransfertServeur(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ChantierEnrolement entity, long rowId) {
        // Writes the new row id into the entity so later calls that use its key find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChantierEnrolement entity) {
        // Tolerates a null entity, whereas hasKey below calls getId directly and so needs a
        // non-null one.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChantierEnrolement entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
