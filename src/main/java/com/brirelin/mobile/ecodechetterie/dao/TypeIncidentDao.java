/*
 * A greenDAO AbstractDao subclass that maps TypeIncident to and from SQLite rows. On insert or
 * update, bindValues fills the statement, and updateKeyAfterInsert then copies the new row id into
 * the entity. On load, readKey and readEntity read the columns of a cursor starting at a given
 * offset. The column order is kept the same in Properties, createTable, bindValues and readEntity,
 * and each of those places depends on it.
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
 * Maps TypeIncident entities to table ECODEC_TYPE_INCIDENT, keyed by the Long id stored in column _id.
 */
public class TypeIncidentDao extends AbstractDao<TypeIncident, Long> {

    /**
     * This name is repeated in the quoted SQL of createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "ECODEC_TYPE_INCIDENT";

    /**
     * Properties of entity TypeIncident.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. readEntity reads cursor column offset+ordinal,
         * and bindValues binds parameter ordinal+1, so these three properties must stay in the
         * column order of createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefTypeIncident = new Property(1, int.class, "clefTypeIncident", false, "CLEF_TYPE_INCIDENT");
        public final static Property Libelle = new Property(2, String.class, "libelle", false, "LIBELLE");
    }

    public TypeIncidentDao(DaoConfig config) {
        super(config);
    }

    public TypeIncidentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the statement does nothing on a database that already has the table,
        // so it can be repeated; without it, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_TYPE_INCIDENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_TYPE_INCIDENT\" INTEGER NOT NULL ," + // 1: clefTypeIncident
                "\"LIBELLE\" TEXT );"); // 2: libelle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_TYPE_INCIDENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeIncident entity) {
        // The statement is reused from one entity to the next, and null fields are skipped rather
        // than bound. Clearing first stops a null label from keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so NULL is inserted into the INTEGER PRIMARY KEY
        // column and SQLite picks a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The key is a primitive int, so it is always bound (0 when never set), which matches its
        // NOT NULL column.
        stmt.bindLong(2, entity.getClefTypeIncident());

        String libelle = entity.getLibelle();
        if (libelle != null) {
            stmt.bindString(3, libelle);
        }
    }

    /**
     * This does the same bindings as the DatabaseStatement overload. The two must change together,
     * or inserts made through the two statement types would store different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TypeIncident entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefTypeIncident());

        String libelle = entity.getLibelle();
        if (libelle != null) {
            stmt.bindString(3, libelle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; a NULL id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TypeIncident readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 gives the id, column 1 the key and column 2 the label, and a
        // NULL id or label stays null.
        TypeIncident entity = new TypeIncident( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefTypeIncident
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // libelle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TypeIncident entity, int offset) {
        // Refills an existing instance in place, reading the same columns in the same order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefTypeIncident(cursor.getInt(offset + 1));
        entity.setLibelle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(TypeIncident entity, long rowId) {
        // After an insert, the row id becomes the entity's id; for an INTEGER PRIMARY KEY column
        // the rowid is the _id value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TypeIncident entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TypeIncident entity) {
        // The entity must not be null here; false means it has no id yet, because it was never
        // inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
