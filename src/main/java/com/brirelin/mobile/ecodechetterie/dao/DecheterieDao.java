/*
 * Maps Decheterie objects to a sixteen-column SQLite table through greenDAO's AbstractDao. The
 * Properties ordinals fix one column order that createTable, both bindValues overloads and both
 * readEntity methods follow: a field is bound at ordinal + 1 and read at offset + ordinal.
 * Nullable fields are bound only when non-null and read through isNull. The primitives and
 * libelleActiviteDetenteur are always bound, and the Boolean flag is stored as 0 or 1. After an
 * insert, updateKeyAfterInsert puts the new rowid into the object's id.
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
 * Maps Decheterie entities to table ECODEC_DECHETERIE, keyed by the Long id stored in column _id.
 */
public class DecheterieDao extends AbstractDao<Decheterie, Long> {

    /**
     * Same name as the one written literally in createTable and dropTable. Those strings do not
     * read this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "ECODEC_DECHETERIE";

    /**
     * Properties of entity Decheterie.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the cursor (offset + ordinal) and one less than
         * its bind index. For example, NumTel, ordinal 13, is read at offset + 13 and bound at
         * index 14. The true flag marks Id as the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefActiviteDetenteur = new Property(1, int.class, "clefActiviteDetenteur", false, "CLEF_ACTIVITE_DETENTEUR");
        public final static Property LibelleActiviteDetenteur = new Property(2, String.class, "libelleActiviteDetenteur", false, "LIBELLE_ACTIVITE_DETENTEUR");
        public final static Property ClefCivilite = new Property(3, int.class, "clefCivilite", false, "CLEF_CIVILITE");
        public final static Property Nom = new Property(4, String.class, "nom", false, "NOM");
        public final static Property Prenom = new Property(5, String.class, "prenom", false, "PRENOM");
        public final static Property NumFiscal = new Property(6, String.class, "numFiscal", false, "NUM_FISCAL");
        public final static Property ClefBak = new Property(7, int.class, "clefBak", false, "CLEF_BAK");
        public final static Property Cp = new Property(8, String.class, "cp", false, "CP");
        public final static Property Ville = new Property(9, String.class, "ville", false, "VILLE");
        public final static Property Label = new Property(10, String.class, "label", false, "LABEL");
        public final static Property X = new Property(11, double.class, "x", false, "X");
        public final static Property Y = new Property(12, double.class, "y", false, "Y");
        public final static Property NumTel = new Property(13, String.class, "numTel", false, "NUM_TEL");
        public final static Property NumCarte = new Property(14, String.class, "numCarte", false, "NUM_CARTE");
        /**
         * Declared with Boolean.class rather than boolean.class because the column may hold NULL.
         */
        public final static Property IsTransfertServeur = new Property(15, Boolean.class, "isTransfertServeur", false, "IS_TRANSFERT_SERVEUR");
    }

    public DecheterieDao(DaoConfig config) {
        super(config);
    }

    public DecheterieDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL is set on the columns backed by primitives and on LIBELLE_ACTIVITE_DETENTEUR;
        // every other column accepts NULL. IS_TRANSFERT_SERVEUR is INTEGER because SQLite has no
        // boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_DECHETERIE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_ACTIVITE_DETENTEUR\" INTEGER NOT NULL ," + // 1: clefActiviteDetenteur
                "\"LIBELLE_ACTIVITE_DETENTEUR\" TEXT NOT NULL ," + // 2: libelleActiviteDetenteur
                "\"CLEF_CIVILITE\" INTEGER NOT NULL ," + // 3: clefCivilite
                "\"NOM\" TEXT ," + // 4: nom
                "\"PRENOM\" TEXT ," + // 5: prenom
                "\"NUM_FISCAL\" TEXT ," + // 6: numFiscal
                "\"CLEF_BAK\" INTEGER NOT NULL ," + // 7: clefBak
                "\"CP\" TEXT ," + // 8: cp
                "\"VILLE\" TEXT ," + // 9: ville
                "\"LABEL\" TEXT ," + // 10: label
                "\"X\" REAL NOT NULL ," + // 11: x
                "\"Y\" REAL NOT NULL ," + // 12: y
                "\"NUM_TEL\" TEXT ," + // 13: numTel
                "\"NUM_CARTE\" TEXT ," + // 14: numCarte
                "\"IS_TRANSFERT_SERVEUR\" INTEGER );"); // 15: isTransfertServeur
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Called by DaoMaster.dropAllTables. With ifExists true, a missing table is skipped
        // instead of raising an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_DECHETERIE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Decheterie entity) {
        // The statement is reused between entities, so old bindings are cleared. Each nullable
        // field below that is null stays unbound and is written as NULL, not as the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound. Because _id is INTEGER PRIMARY KEY, SQLite
            // then assigns the rowid that updateKeyAfterInsert copies back.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefActiviteDetenteur());
        // Bound without a null check, matching its NOT NULL column.
        stmt.bindString(3, entity.getLibelleActiviteDetenteur());
        stmt.bindLong(4, entity.getClefCivilite());

        String nom = entity.getNom();
        if (nom != null) {
            stmt.bindString(5, nom);
        }

        String prenom = entity.getPrenom();
        if (prenom != null) {
            stmt.bindString(6, prenom);
        }

        String numFiscal = entity.getNumFiscal();
        if (numFiscal != null) {
            stmt.bindString(7, numFiscal);
        }
        // The bind index is ordinal + 1: clefBak has ordinal 7 and goes to parameter 8.
        stmt.bindLong(8, entity.getClefBak());

        String cp = entity.getCp();
        if (cp != null) {
            stmt.bindString(9, cp);
        }

        String ville = entity.getVille();
        if (ville != null) {
            stmt.bindString(10, ville);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(11, label);
        }
        // x and y are primitives and are always bound, 0.0 included.
        stmt.bindDouble(12, entity.getX());
        stmt.bindDouble(13, entity.getY());

        String numTel = entity.getNumTel();
        if (numTel != null) {
            stmt.bindString(14, numTel);
        }

        String numCarte = entity.getNumCarte();
        if (numCarte != null) {
            stmt.bindString(15, numCarte);
        }

        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        if (isTransfertServeur != null) {
            // Stored as 1 or 0: true becomes 1L and false 0L.
            stmt.bindLong(16, isTransfertServeur ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Decheterie entity) {
        // Same bindings as the DatabaseStatement overload, for the raw SQLiteStatement path. A
        // change to one must be made in the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefActiviteDetenteur());
        // SQLiteStatement.bindString throws IllegalArgumentException on null, so a Decheterie
        // without libelleActiviteDetenteur is rejected here before SQLite sees the row.
        stmt.bindString(3, entity.getLibelleActiviteDetenteur());
        stmt.bindLong(4, entity.getClefCivilite());

        String nom = entity.getNom();
        if (nom != null) {
            stmt.bindString(5, nom);
        }

        String prenom = entity.getPrenom();
        if (prenom != null) {
            stmt.bindString(6, prenom);
        }

        String numFiscal = entity.getNumFiscal();
        if (numFiscal != null) {
            stmt.bindString(7, numFiscal);
        }
        stmt.bindLong(8, entity.getClefBak());

        String cp = entity.getCp();
        if (cp != null) {
            stmt.bindString(9, cp);
        }

        String ville = entity.getVille();
        if (ville != null) {
            stmt.bindString(10, ville);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(11, label);
        }
        stmt.bindDouble(12, entity.getX());
        stmt.bindDouble(13, entity.getY());

        String numTel = entity.getNumTel();
        if (numTel != null) {
            stmt.bindString(14, numTel);
        }

        String numCarte = entity.getNumCarte();
        if (numCarte != null) {
            stmt.bindString(15, numCarte);
        }

        Boolean isTransfertServeur = entity.getIsTransfertServeur();
        if (isTransfertServeur != null) {
            stmt.bindLong(16, isTransfertServeur ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset, because the entity's columns may come after other
        // columns in the same cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Decheterie readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which must equal the column ordinals: position n
        // in this list reads offset + n. Nullable columns are checked with isNull first. The NOT
        // NULL columns are read directly.
        Decheterie entity = new Decheterie( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefActiviteDetenteur
            cursor.getString(offset + 2), // libelleActiviteDetenteur
            cursor.getInt(offset + 3), // clefCivilite
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nom
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // prenom
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // numFiscal
            cursor.getInt(offset + 7), // clefBak
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ville
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // label
            cursor.getDouble(offset + 11), // x
            cursor.getDouble(offset + 12), // y
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // numTel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // numCarte
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0 // isTransfertServeur
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Decheterie entity, int offset) {
        // Overwrites each field of an existing object in place, using the same column positions as
        // the constructor path, so both readEntity methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefActiviteDetenteur(cursor.getInt(offset + 1));
        entity.setLibelleActiviteDetenteur(cursor.getString(offset + 2));
        entity.setClefCivilite(cursor.getInt(offset + 3));
        entity.setNom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrenom(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNumFiscal(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClefBak(cursor.getInt(offset + 7));
        entity.setCp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVille(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLabel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setX(cursor.getDouble(offset + 11));
        entity.setY(cursor.getDouble(offset + 12));
        entity.setNumTel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNumCarte(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // A stored 1 reads back as true and 0 as false through getShort != 0. NULL stays null
        // rather than becoming false.
        entity.setIsTransfertServeur(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(Decheterie entity, long rowId) {
        // Assigns the new rowid to the object, so later calls see hasKey return true for it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Decheterie entity) {
        // Returns null both for a null entity and for one that was never inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Decheterie entity) {
        // Expects a non-null entity. A null id means the object has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh of existing rows for this entity.
        return true;
    }

}
