/*
 * Maps CodePostalVille objects to rows of the ECODEC_CODE_POSTAL_VILLE SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long id in _id. Each row also stores two int keys,
 * clefCodePostalVille and clefSite, and two text values, codePostal and ville. bindValues writes
 * them to statement parameters 1 to 5 and the readEntity overloads read them back from cursor
 * columns offset to offset+4, both in the order Properties and createTable declare. After an
 * insert, updateKeyAfterInsert stores the new row id in the entity so it can later be updated or
 * deleted.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CodePostalVilleDao extends AbstractDao<CodePostalVille, Long> {

    /**
     * Repeats the literal table name in createTable and dropTable; a rename must change all three.
     */
    public static final String TABLENAME = "ECODEC_CODE_POSTAL_VILLE";

    /**
     * Properties of entity CodePostalVille.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give the column positions bound in bindValues (ordinal plus one) and
         * read in readEntity (offset plus ordinal); a new column must keep them in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefCodePostalVille = new Property(1, int.class, "clefCodePostalVille", false, "CLEF_CODE_POSTAL_VILLE");
        public final static Property ClefSite = new Property(2, int.class, "clefSite", false, "CLEF_SITE");
        public final static Property CodePostal = new Property(3, String.class, "codePostal", false, "CODE_POSTAL");
        public final static Property Ville = new Property(4, String.class, "ville", false, "VILLE");
    }


    public CodePostalVilleDao(DaoConfig config) {
        super(config);
    }
    
    public CodePostalVilleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true gives "CREATE TABLE IF NOT EXISTS", so repeated creation on an existing
        // database is a no-op rather than an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid alias, so an insert without an id gets a
        // new key. All four other columns are NOT NULL, so a null codePostal or ville cannot be
        // stored.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_CODE_POSTAL_VILLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_CODE_POSTAL_VILLE\" INTEGER NOT NULL ," + // 1: clefCodePostalVille
                "\"CLEF_SITE\" INTEGER NOT NULL ," + // 2: clefSite
                "\"CODE_POSTAL\" TEXT NOT NULL ," + // 3: codePostal
                "\"VILLE\" TEXT NOT NULL );"); // 4: ville
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes this statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_CODE_POSTAL_VILLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CodePostalVille entity) {
        // Clears values from a previous entity so an unbound parameter is NULL, not stale.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 NULL for a new entity lets SQLite assign the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefCodePostalVille());
        stmt.bindLong(3, entity.getClefSite());
        stmt.bindString(4, entity.getCodePostal());
        stmt.bindString(5, entity.getVille());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CodePostalVille entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefCodePostalVille());
        stmt.bindLong(3, entity.getClefSite());
        stmt.bindString(4, entity.getCodePostal());
        stmt.bindString(5, entity.getVille());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; it is above 0 when the row also
        // carries other entities' columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CodePostalVille readEntity(Cursor cursor, int offset) {
        // Reads offset+0 as the id (null when NULL), offset+1 and offset+2 as the int keys,
        // offset+3 and offset+4 as codePostal and ville; with offset 2, columns 2 to 6 are used.
        CodePostalVille entity = new CodePostalVille( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefCodePostalVille
            cursor.getInt(offset + 2), // clefSite
            cursor.getString(offset + 3), // codePostal
            cursor.getString(offset + 4) // ville
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CodePostalVille entity, int offset) {
        // Fills an existing instance in place, setting all five fields from the same columns as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefCodePostalVille(cursor.getInt(offset + 1));
        entity.setClefSite(cursor.getInt(offset + 2));
        entity.setCodePostal(cursor.getString(offset + 3));
        entity.setVille(cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CodePostalVille entity, long rowId) {
        // The rowId returned by the insert equals the _id value, since _id aliases the rowid; an
        // insert after a row with id 7 gets 8 if 7 is the largest key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CodePostalVille entity) {
        // Returns null for a null entity, whereas hasKey below would throw on one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CodePostalVille entity) {
        // False for an entity never inserted, because its id is still null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that CodePostalVille objects may have their fields
        // rewritten after loading.
        return true;
    }
    
}
