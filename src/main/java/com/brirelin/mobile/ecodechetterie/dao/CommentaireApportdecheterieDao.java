/*
 * Maps CommentaireApportdecheterie objects to rows of the three-column
 * ECODEC_COMMENTAIRE_APPORT_DECHETERIE table by filling in greenDAO's AbstractDao hooks. The
 * static createTable and dropTable manage the schema. The two bindValues overloads copy entity
 * getters into statement parameters 1 to 3 for writes, and readKey and the readEntity overloads
 * copy cursor columns offset+0 to offset+2 back into an entity. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity, which is what getKey and hasKey then
 * report. Column order in Properties, the CREATE statement, the bindings and the reads must stay
 * in step.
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
 * DAO for table "ECODEC_COMMENTAIRE_APPORT_DECHETERIE".
 */
public class CommentaireApportdecheterieDao extends AbstractDao<CommentaireApportdecheterie, Long> {

    public static final String TABLENAME = "ECODEC_COMMENTAIRE_APPORT_DECHETERIE";

    /**
     * Properties of entity CommentaireApportdecheterie.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 lines up with bind index 1 and cursor offset+0, and the true flag marks this
         * property as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefCommentaireApportDecheterie = new Property(1, int.class, "clefCommentaireApportDecheterie", false, "CLEF_COMMENTAIRE_APPORT_DECHETERIE");
        /**
         * Bound without a null check, unlike id, into a column declared NOT NULL.
         */
        public final static Property LibelleCommentaireApportDecheterie = new Property(2, String.class, "libelleCommentaireApportDecheterie", false, "LIBELLE_COMMENTAIRE_APPORT_DECHETERIE");
    }


    public CommentaireApportdecheterieDao(DaoConfig config) {
        super(config);
    }
    
    public CommentaireApportdecheterieDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert that leaves
        // parameter 1 unbound gets a generated id.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_COMMENTAIRE_APPORT_DECHETERIE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_COMMENTAIRE_APPORT_DECHETERIE\" INTEGER NOT NULL ," + // 1: clefCommentaireApportDecheterie
                "\"LIBELLE_COMMENTAIRE_APPORT_DECHETERIE\" TEXT NOT NULL );"); // 2: libelleCommentaireApportDecheterie
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_COMMENTAIRE_APPORT_DECHETERIE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentaireApportdecheterie entity) {
        // Clearing first matters because statements are reused: without it, a null id would leave
        // the previous entity's id bound at parameter 1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefCommentaireApportDecheterie());
        stmt.bindString(3, entity.getLibelleCommentaireApportDecheterie());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentaireApportdecheterie entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefCommentaireApportDecheterie());
        stmt.bindString(3, entity.getLibelleCommentaireApportDecheterie());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommentaireApportdecheterie readEntity(Cursor cursor, int offset) {
        // offset is the cursor column holding id, so with offset 3 the id is read from column 3,
        // the key from column 4 and the label from column 5.
        CommentaireApportdecheterie entity = new CommentaireApportdecheterie( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefCommentaireApportDecheterie
            cursor.getString(offset + 2) // libelleCommentaireApportDecheterie
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommentaireApportdecheterie entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefCommentaireApportDecheterie(cursor.getInt(offset + 1));
        entity.setLibelleCommentaireApportDecheterie(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommentaireApportdecheterie entity, long rowId) {
        // rowId equals the new _id because of the rowid alias, so after this call hasKey returns
        // true for the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommentaireApportdecheterie entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CommentaireApportdecheterie entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
