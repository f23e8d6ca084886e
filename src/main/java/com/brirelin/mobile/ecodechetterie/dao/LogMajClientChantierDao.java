/*
 * Maps LogMajClientChantier objects to the ECOCRM_LOG_MAJ_CLIENT_CHANTIER table through greenDAO's
 * AbstractDao, which calls the bind and read methods here on insert, update and load. Each row
 * holds an auto-assigned _id, two text fields and a date. The Properties ordinals fix both the
 * 1-based bind index (ordinal + 1) and the cursor column (offset + ordinal). The date is stored as
 * milliseconds since the epoch and rebuilt into a java.util.Date when read.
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
 * DAO for table "ECOCRM_LOG_MAJ_CLIENT_CHANTIER".
*/
public class LogMajClientChantierDao extends AbstractDao<LogMajClientChantier, Long> {

    public static final String TABLENAME = "ECOCRM_LOG_MAJ_CLIENT_CHANTIER";

    /**
     * Properties of entity LogMajClientChantier.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DateS = new Property(1, String.class, "dateS", false, "DATE_S");
        public final static Property HeureS = new Property(2, String.class, "heureS", false, "HEURE_S");
        /**
         * Declared as java.util.Date but kept in an INTEGER column as epoch milliseconds, because
         * SQLite has no date type.
         */
        public final static Property Datetime = new Property(3, java.util.Date.class, "datetime", false, "DATETIME");
    }


    public LogMajClientChantierDao(DaoConfig config) {
        super(config);
    }
    
    public LogMajClientChantierDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id can be NULL. DATE_S, HEURE_S and DATETIME are NOT NULL, so bindValues binds
        // them without null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"ECOCRM_LOG_MAJ_CLIENT_CHANTIER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE_S\" TEXT NOT NULL ," + // 1: dateS
                "\"HEURE_S\" TEXT NOT NULL ," + // 2: heureS
                "\"DATETIME\" INTEGER NOT NULL );"); // 3: datetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECOCRM_LOG_MAJ_CLIENT_CHANTIER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogMajClientChantier entity) {
        // Clears bindings left on the reused statement, so an unset id on this entity is stored as
        // NULL rather than keeping the previous entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getDateS());
        stmt.bindString(3, entity.getHeureS());
        // getTime gives milliseconds since the epoch, the same value readEntity passes back to new
        // Date, so the instant round-trips exactly to the millisecond.
        stmt.bindLong(4, entity.getDatetime().getTime());
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LogMajClientChantier entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getDateS());
        stmt.bindString(3, entity.getHeureS());
        stmt.bindLong(4, entity.getDatetime().getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, so an absent key is not read as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LogMajClientChantier readEntity(Cursor cursor, int offset) {
        // Rebuilds the date from the stored milliseconds. Only the id is checked for NULL,
        // matching the table's NOT NULL columns.
        LogMajClientChantier entity = new LogMajClientChantier( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // dateS
            cursor.getString(offset + 2), // heureS
            new java.util.Date(cursor.getLong(offset + 3)) // datetime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LogMajClientChantier entity, int offset) {
        // Refreshes an existing entity in place, with the same offsets and conversions as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDateS(cursor.getString(offset + 1));
        entity.setHeureS(cursor.getString(offset + 2));
        entity.setDatetime(new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LogMajClientChantier entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity now has a key for later updates and
        // deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LogMajClientChantier entity) {
        // Returns null for a null entity or for an entity whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LogMajClientChantier entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
