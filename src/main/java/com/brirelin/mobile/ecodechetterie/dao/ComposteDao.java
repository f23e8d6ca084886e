/*
 * Persists Composte objects in the four-column ECODEC_COMPOSTE table through greenDAO's
 * AbstractDao. createTable and dropTable issue the DDL. Each write passes through bindValues,
 * which copies the id, container-type key, bon key and quantity into parameters 1 to 4, and each
 * read goes through readEntity, which takes cursor columns offset+0 to offset+3. An insert with a
 * null id lets SQLite pick the rowid, and updateKeyAfterInsert copies it back onto the entity. The
 * ordinals in Properties, the column list and both the bind and read orders form one shared
 * layout, so adding or reordering a column means editing all of them together.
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
 * DAO for table "ECODEC_COMPOSTE".
 */
public class ComposteDao extends AbstractDao<Composte, Long> {

    public static final String TABLENAME = "ECODEC_COMPOSTE";

    /**
     * Properties of entity Composte.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefTypeContenant = new Property(1, int.class, "clefTypeContenant", false, "CLEF_TYPE_CONTENANT");
        /**
         * Declared long.class, read with getLong and bound with bindLong, so bon keys beyond the
         * int range round-trip intact.
         */
        public final static Property ClefBon = new Property(2, long.class, "clefBon", false, "CLEF_BON");
        /**
         * The double quantity is stored in a REAL column and read back with getDouble.
         */
        public final static Property QuantiteComposte = new Property(3, double.class, "quantiteComposte", false, "QUANTITE_COMPOSTE");
    }


    public ComposteDao(DaoConfig config) {
        super(config);
    }
    
    public ComposteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, the plain CREATE TABLE makes SQLite raise an error if the table
        // already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_COMPOSTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_TYPE_CONTENANT\" INTEGER NOT NULL ," + // 1: clefTypeContenant
                "\"CLEF_BON\" INTEGER NOT NULL ," + // 2: clefBon
                "\"QUANTITE_COMPOSTE\" REAL NOT NULL );"); // 3: quantiteComposte
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_COMPOSTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Composte entity) {
        // A null id leaves parameter 1 as NULL after clearBindings, which the INTEGER PRIMARY KEY
        // column turns into a fresh rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefTypeContenant());
        stmt.bindLong(3, entity.getClefBon());
        stmt.bindDouble(4, entity.getQuantiteComposte());
    }

    /**
     * Uses the same binding order as the DatabaseStatement overload, so both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Composte entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefTypeContenant());
        stmt.bindLong(3, entity.getClefBon());
        stmt.bindDouble(4, entity.getQuantiteComposte());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Composte readEntity(Cursor cursor, int offset) {
        // Column 0 may be NULL and maps to a null id, while the other three columns are read as
        // primitives.
        Composte entity = new Composte( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefTypeContenant
            cursor.getLong(offset + 2), // clefBon
            cursor.getDouble(offset + 3) // quantiteComposte
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Composte entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefTypeContenant(cursor.getInt(offset + 1));
        entity.setClefBon(cursor.getLong(offset + 2));
        entity.setQuantiteComposte(cursor.getDouble(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Composte entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Composte entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Composte entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
