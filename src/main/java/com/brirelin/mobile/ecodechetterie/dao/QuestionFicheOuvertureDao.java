/*
 * Maps QuestionFicheOuverture objects to and from the ECODEC_QUESTION_FICHE_OUVERTURE table
 * through greenDAO's AbstractDao, keyed by a Long id. The static createTable and dropTable methods
 * manage the schema. The bindValues overloads write an entity's fields into statement parameters 1
 * to 3. readKey and the readEntity overloads read those same columns back from a cursor row
 * starting at a given offset. The column order in Properties, in the CREATE TABLE text, in the
 * bind indexes and in the cursor offsets must stay aligned, because each is addressed only by
 * position.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ECODEC_QUESTION_FICHE_OUVERTURE".
*/
public class QuestionFicheOuvertureDao extends AbstractDao<QuestionFicheOuverture, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable; none of those
     * strings is built from this constant.
     */
    public static final String TABLENAME = "ECODEC_QUESTION_FICHE_OUVERTURE";

    /**
     * Properties of entity QuestionFicheOuverture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which readEntity uses as the cursor offset and
         * bindValues uses, plus one, as the parameter index. The true flag marks this property as
         * the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The entity holds a java.util.Date, but the column stores it as an INTEGER of
         * milliseconds from getTime().
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Choix = new Property(2, String.class, "choix", false, "CHOIX");
    }


    public QuestionFicheOuvertureDao(DaoConfig config) {
        super(config);
    }

    public QuestionFicheOuvertureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, so in SQLite the statement fails if the
        // table already exists instead of silently doing nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is an alias of the rowid, so an insert with a
        // NULL _id gets a new row id, which updateKeyAfterInsert then copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_QUESTION_FICHE_OUVERTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"CHOIX\" TEXT);"); // 2: choix
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_QUESTION_FICHE_OUVERTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionFicheOuverture entity) {
        // Null fields are skipped below rather than bound, so clearing is what makes them NULL;
        // without it, a reused statement would keep the previous entity's value in that parameter.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound (NULL), which lets SQLite choose the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as epoch milliseconds, for example a Date one second after the epoch binds
            // 1000.
            stmt.bindLong(2, date.getTime());
        }
 
        String choix = entity.getChoix();
        if (choix != null) {
            stmt.bindString(3, choix);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above; any change to columns has to be made
     * in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionFicheOuverture entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        String choix = entity.getChoix();
        if (choix != null) {
            stmt.bindString(3, choix);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and turns SQL NULL into null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionFicheOuverture readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in a wider row. The isNull checks
        // make a NULL DATE come back as null rather than as Date(0).
        QuestionFicheOuverture entity = new QuestionFicheOuverture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // choix
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionFicheOuverture entity, int offset) {
        // Overwrites every field of an existing instance instead of allocating a new one, with
        // NULL columns setting fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setChoix(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionFicheOuverture entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it lets later updates and deletes by
        // key find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionFicheOuverture entity) {
        // A null entity yields a null key instead of throwing; hasKey below has no such check and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionFicheOuverture entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update operations on this entity type.
        return true;
    }
    
}
