/*
 * Maps TauxRemplissage entities to rows of the ECODEC_TAUX_REMPLISSAGE SQLite table for greenDAO's
 * AbstractDao. AbstractDao calls these hooks to create or drop the table, to bind an entity's
 * fields into insert and update statements, and to build or refresh an entity from a cursor row.
 * Three lists must agree on column order: the Properties ordinals, the CREATE TABLE columns and
 * the cursor offsets. Statement bind positions are always one higher than the ordinal. The key is
 * a nullable Long, so a null id lets SQLite pick the row id, and updateKeyAfterInsert writes that
 * id back into the entity.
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
 * Uses the entity's Long id as key. Booleans are stored as INTEGER 1 or 0, and only id and
 * numBenne may be NULL.
 */
public class TauxRemplissageDao extends AbstractDao<TauxRemplissage, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "ECODEC_TAUX_REMPLISSAGE";

    /**
     * Properties of entity TauxRemplissage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property (the true flag), mapped to SQLite's _id column; ordinal 0
         * means cursor offset+0 and bind position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefBenneChantier = new Property(1, int.class, "clefBenneChantier", false, "CLEF_BENNE_CHANTIER");
        public final static Property ClefBenne = new Property(2, int.class, "clefBenne", false, "CLEF_BENNE");
        public final static Property NumBenne = new Property(3, String.class, "numBenne", false, "NUM_BENNE");
        /**
         * Worked mapping: ordinal 4 is the REAL column TAUX_REMPLISSAGE, bound at position 5 and
         * read with getDouble at offset+4.
         */
        public final static Property TauxRemplissage = new Property(4, double.class, "tauxRemplissage", false, "TAUX_REMPLISSAGE");
        public final static Property PositionTauxRemplissage = new Property(5, int.class, "positionTauxRemplissage", false, "POSITION_TAUX_REMPLISSAGE");
        public final static Property DateValidation = new Property(6, long.class, "dateValidation", false, "DATE_VALIDATION");
        /**
         * Boolean properties such as this one live in INTEGER columns and are converted in
         * bindValues and readEntity.
         */
        public final static Property IsTransfertServeur = new Property(7, boolean.class, "isTransfertServeur", false, "IS_TRANSFERT_SERVEUR");
        public final static Property ClefTypeReleve = new Property(8, int.class, "clefTypeReleve", false, "CLEF_TYPE_RELEVE");
        public final static Property IsCompactable = new Property(9, boolean.class, "isCompactable", false, "IS_COMPACTABLE");
        public final static Property ClefArticle = new Property(10, int.class, "clefArticle", false, "CLEF_ARTICLE");
        public final static Property ClefCubage = new Property(11, int.class, "clefCubage", false, "CLEF_CUBAGE");
        public final static Property ClefTypeBenne = new Property(12, int.class, "clefTypeBenne", false, "CLEF_TYPE_BENNE");
        public final static Property ClefArticleNouveau = new Property(13, int.class, "clefArticleNouveau", false, "CLEF_ARTICLE_NOUVEAU");
        public final static Property IsCompactage = new Property(14, boolean.class, "isCompactage", false, "IS_COMPACTAGE");
    }


    /**
     * Without a session this DAO still reads and writes rows; nothing here needs one.
     */
    public TauxRemplissageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the superclass; this class keeps no session field and does not
     * override attachEntity.
     */
    public TauxRemplissageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op on a database that already has the table,
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id and NUM_BENNE is NOT NULL, which matches the primitive entity
        // fields that always carry a value.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_TAUX_REMPLISSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_BENNE_CHANTIER\" INTEGER NOT NULL ," + // 1: clefBenneChantier
                "\"CLEF_BENNE\" INTEGER NOT NULL ," + // 2: clefBenne
                "\"NUM_BENNE\" TEXT," + // 3: numBenne
                "\"TAUX_REMPLISSAGE\" REAL NOT NULL ," + // 4: tauxRemplissage
                "\"POSITION_TAUX_REMPLISSAGE\" INTEGER NOT NULL ," + // 5: positionTauxRemplissage
                "\"DATE_VALIDATION\" INTEGER NOT NULL ," + // 6: dateValidation
                "\"IS_TRANSFERT_SERVEUR\" INTEGER NOT NULL ," + // 7: isTransfertServeur
                "\"CLEF_TYPE_RELEVE\" INTEGER NOT NULL ," + // 8: clefTypeReleve
                "\"IS_COMPACTABLE\" INTEGER NOT NULL ," + // 9: isCompactable
                "\"CLEF_ARTICLE\" INTEGER NOT NULL ," + // 10: clefArticle
                "\"CLEF_CUBAGE\" INTEGER NOT NULL ," + // 11: clefCubage
                "\"CLEF_TYPE_BENNE\" INTEGER NOT NULL ," + // 12: clefTypeBenne
                "\"CLEF_ARTICLE_NOUVEAU\" INTEGER NOT NULL ," + // 13: clefArticleNouveau
                "\"IS_COMPACTAGE\" INTEGER NOT NULL );"); // 14: isCompactage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_TAUX_REMPLISSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TauxRemplissage entity) {
        // The statement object can be reused across entities. Clearing first stops a skipped null
        // id or numBenne from keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so it inserts as NULL. SQLite then assigns a fresh row id to
        // the INTEGER PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefBenneChantier());
        stmt.bindLong(3, entity.getClefBenne());
 
        String numBenne = entity.getNumBenne();
        // A null numBenne stays unbound and is stored as NULL, which the TEXT column allows.
        if (numBenne != null) {
            stmt.bindString(4, numBenne);
        }
        stmt.bindDouble(5, entity.getTauxRemplissage());
        stmt.bindLong(6, entity.getPositionTauxRemplissage());
        stmt.bindLong(7, entity.getDateValidation());
        // true becomes 1 and false becomes 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(8, entity.getIsTransfertServeur() ? 1L: 0L);
        stmt.bindLong(9, entity.getClefTypeReleve());
        stmt.bindLong(10, entity.getIsCompactable() ? 1L: 0L);
        stmt.bindLong(11, entity.getClefArticle());
        stmt.bindLong(12, entity.getClefCubage());
        stmt.bindLong(13, entity.getClefTypeBenne());
        stmt.bindLong(14, entity.getClefArticleNouveau());
        stmt.bindLong(15, entity.getIsCompactage() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android statement; a column change
     * must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TauxRemplissage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefBenneChantier());
        stmt.bindLong(3, entity.getClefBenne());
 
        String numBenne = entity.getNumBenne();
        if (numBenne != null) {
            stmt.bindString(4, numBenne);
        }
        stmt.bindDouble(5, entity.getTauxRemplissage());
        stmt.bindLong(6, entity.getPositionTauxRemplissage());
        stmt.bindLong(7, entity.getDateValidation());
        stmt.bindLong(8, entity.getIsTransfertServeur() ? 1L: 0L);
        stmt.bindLong(9, entity.getClefTypeReleve());
        stmt.bindLong(10, entity.getIsCompactable() ? 1L: 0L);
        stmt.bindLong(11, entity.getClefArticle());
        stmt.bindLong(12, entity.getClefCubage());
        stmt.bindLong(13, entity.getClefTypeBenne());
        stmt.bindLong(14, entity.getClefArticleNouveau());
        stmt.bindLong(15, entity.getIsCompactage() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, otherwise the id read at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TauxRemplissage readEntity(Cursor cursor, int offset) {
        // Reads the 15 columns starting at offset, so with offset 0 it reads columns 0 to 14, and
        // with offset 15 (a row with another entity's columns first) it reads 15 to 29.
        TauxRemplissage entity = new TauxRemplissage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefBenneChantier
            cursor.getInt(offset + 2), // clefBenne
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // numBenne
            cursor.getDouble(offset + 4), // tauxRemplissage
            cursor.getInt(offset + 5), // positionTauxRemplissage
            cursor.getLong(offset + 6), // dateValidation
            cursor.getShort(offset + 7) != 0, // isTransfertServeur
            cursor.getInt(offset + 8), // clefTypeReleve
            cursor.getShort(offset + 9) != 0, // isCompactable
            cursor.getInt(offset + 10), // clefArticle
            cursor.getInt(offset + 11), // clefCubage
            cursor.getInt(offset + 12), // clefTypeBenne
            cursor.getInt(offset + 13), // clefArticleNouveau
            cursor.getShort(offset + 14) != 0 // isCompactage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TauxRemplissage entity, int offset) {
        // Fills an existing entity in place, as used for refresh, with the same offsets as the
        // constructor form; the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefBenneChantier(cursor.getInt(offset + 1));
        entity.setClefBenne(cursor.getInt(offset + 2));
        entity.setNumBenne(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTauxRemplissage(cursor.getDouble(offset + 4));
        entity.setPositionTauxRemplissage(cursor.getInt(offset + 5));
        entity.setDateValidation(cursor.getLong(offset + 6));
        // Reads the 0/1 INTEGER as a short, so any nonzero value, not only 1, gives true.
        entity.setIsTransfertServeur(cursor.getShort(offset + 7) != 0);
        entity.setClefTypeReleve(cursor.getInt(offset + 8));
        entity.setIsCompactable(cursor.getShort(offset + 9) != 0);
        entity.setClefArticle(cursor.getInt(offset + 10));
        entity.setClefCubage(cursor.getInt(offset + 11));
        entity.setClefTypeBenne(cursor.getInt(offset + 12));
        entity.setClefArticleNouveau(cursor.getInt(offset + 13));
        entity.setIsCompactage(cursor.getShort(offset + 14) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TauxRemplissage entity, long rowId) {
        // After inserting with a null id, SQLite returns the new row id, for example 42. Storing
        // 42 here lets later update, delete and refresh find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TauxRemplissage entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TauxRemplissage entity) {
        // False for an entity that was never inserted and had no id set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows update operations on these entities.
        return true;
    }
    
}
