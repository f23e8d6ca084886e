/*
 * Maps Transporteur entities to the three-column ECODEC_TRANSPORTEUR table for greenDAO's
 * AbstractDao. It creates and drops the table, binds id, clefTransporteur and nomTransporteur into
 * statements, reads them back from a cursor, and hands its DaoSession to each entity it attaches.
 * Entities only get a non-null session when the DAO was built with the two-argument constructor;
 * the one-argument form leaves the field null.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TransporteurDao extends AbstractDao<Transporteur, Long> {

    public static final String TABLENAME = "ECODEC_TRANSPORTEUR";

    /**
     * Properties of entity Transporteur.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefTransporteur = new Property(1, int.class, "clefTransporteur", false, "CLEF_TRANSPORTEUR");
        public final static Property NomTransporteur = new Property(2, String.class, "nomTransporteur", false, "NOM_TRANSPORTEUR");
    }

    /**
     * Set only by the two-argument constructor and passed to every entity in attachEntity.
     */
    private DaoSession daoSession;


    public TransporteurDao(DaoConfig config) {
        super(config);
    }
    
    public TransporteurDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id may be NULL; the carrier name column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_TRANSPORTEUR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_TRANSPORTEUR\" INTEGER NOT NULL ," + // 1: clefTransporteur
                "\"NOM_TRANSPORTEUR\" TEXT NOT NULL );"); // 2: nomTransporteur
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_TRANSPORTEUR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Transporteur entity) {
        // Clears old values so a null id skipped below doesn't reuse the previous entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefTransporteur());
        // Bound with no null check, matching the NOT NULL column, so the entity must have a name
        // before insert or update.
        stmt.bindString(3, entity.getNomTransporteur());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Transporteur entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefTransporteur());
        stmt.bindString(3, entity.getNomTransporteur());
    }

    @Override
    protected final void attachEntity(Transporteur entity) {
        super.attachEntity(entity);
        // After the base attach, the entity receives this DAO's session, which is null when the
        // one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Transporteur readEntity(Cursor cursor, int offset) {
        // Reads the name with no isNull check, relying on the NOT NULL constraint on that column.
        Transporteur entity = new Transporteur( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefTransporteur
            cursor.getString(offset + 2) // nomTransporteur
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Transporteur entity, int offset) {
        // Refreshes an existing entity in place with the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefTransporteur(cursor.getInt(offset + 1));
        entity.setNomTransporteur(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Transporteur entity, long rowId) {
        // Writes SQLite's new row id, for example 7, into the entity so later update and delete
        // target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Transporteur entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Transporteur entity) {
        // False for an entity that has no id yet, such as one never inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows update operations on Transporteur entities.
        return true;
    }
    
}
