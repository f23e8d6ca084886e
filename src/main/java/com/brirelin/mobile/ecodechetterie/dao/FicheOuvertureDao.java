/*
 * Maps FicheOuverture entities to and from the ECODEC_FICHE_OUVERTURE table for greenDAO's
 * AbstractDao base class. createTable lays out thirteen columns in the same order as the
 * Properties ordinals. The two bindValues overloads write an entity's fields into statements at
 * ordinal plus one, and the two readEntity methods copy a cursor row back at offset plus ordinal.
 * Every column is nullable, so each field is bound or read only when it is non-null. Dates are
 * stored as epoch milliseconds and Booleans as 1 or 0. After an insert, updateKeyAfterInsert
 * stores the new row id back into the entity.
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
 * DAO for table "ECODEC_FICHE_OUVERTURE".
*/
public class FicheOuvertureDao extends AbstractDao<FicheOuverture, Long> {

    /**
     * Table name used by the SQL in createTable and dropTable, but both repeat it as a literal, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ECODEC_FICHE_OUVERTURE";

    /**
     * Properties of entity FicheOuverture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. It must match the column's
         * position in createTable and the cursor offset used in readEntity, and plus one it gives
         * the bind index in bindValues. Id is the only property flagged as primary key, and it
         * maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefElementFicheOuverture = new Property(1, Integer.class, "clefElementFicheOuverture", false, "CLEF_ELEMENT_FICHE_OUVERTURE");
        public final static Property LibelleFicheOuverture = new Property(2, String.class, "libelleFicheOuverture", false, "LIBELLE_FICHE_OUVERTURE");
        public final static Property ClefUser = new Property(3, Integer.class, "clefUser", false, "CLEF_USER");
        public final static Property ClefSite = new Property(4, Integer.class, "clefSite", false, "CLEF_SITE");
        /**
         * Declared as java.util.Date but stored in an INTEGER column as milliseconds since the
         * epoch.
         */
        public final static Property Date = new Property(5, java.util.Date.class, "date", false, "DATE");
        /**
         * Boolean columns (this one and IsTransfertServeur) are stored as INTEGER 1 or 0.
         */
        public final static Property Valeur = new Property(6, Boolean.class, "valeur", false, "VALEUR");
        public final static Property LibelleComm = new Property(7, String.class, "libelleComm", false, "LIBELLE_COMM");
        public final static Property Heure = new Property(8, String.class, "heure", false, "HEURE");
        public final static Property IsTransfertServeur = new Property(9, Boolean.class, "IsTransfertServeur", false, "IS_TRANSFERT_SERVEUR");
        public final static Property DateString = new Property(10, String.class, "dateString", false, "DATE_STRING");
        public final static Property NomImage = new Property(11, String.class, "nomImage", false, "NOM_IMAGE");
        public final static Property Base64 = new Property(12, String.class, "base64", false, "BASE64");
    };


    public FicheOuvertureDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session only to the base class; this DAO keeps no reference of its own to it.
     */
    public FicheOuvertureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes id an alias of SQLite's rowid, so an insert without an
        // id gets a generated one. No column is NOT NULL, which matches the null checks in
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_FICHE_OUVERTURE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_ELEMENT_FICHE_OUVERTURE\" INTEGER," + // 1: clefElementFicheOuverture
                "\"LIBELLE_FICHE_OUVERTURE\" TEXT," + // 2: libelleFicheOuverture
                "\"CLEF_USER\" INTEGER," + // 3: clefUser
                "\"CLEF_SITE\" INTEGER," + // 4: clefSite
                "\"DATE\" INTEGER," + // 5: date
                "\"VALEUR\" INTEGER," + // 6: valeur
                "\"LIBELLE_COMM\" TEXT," + // 7: libelleComm
                "\"HEURE\" TEXT," + // 8: heure
                "\"IS_TRANSFERT_SERVEUR\" INTEGER," + // 9: IsTransfertServeur
                "\"DATE_STRING\" TEXT," + // 10: dateString
                "\"NOM_IMAGE\" TEXT," + // 11: nomImage
                "\"BASE64\" TEXT);"); // 12: base64
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_FICHE_OUVERTURE\"";
        db.execSQL(sql);
    }

    /**
     * Fills positional parameters 1 to 13 from the entity. It must stay identical to the
     * SQLiteStatement overload below so that both statement types write the same row.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FicheOuverture entity) {
        // Clearing first means any field skipped below as null ends up NULL rather than keeping a
        // value bound for a previous entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer clefElementFicheOuverture = entity.getClefElementFicheOuverture();
        if (clefElementFicheOuverture != null) {
            stmt.bindLong(2, clefElementFicheOuverture);
        }
 
        String libelleFicheOuverture = entity.getLibelleFicheOuverture();
        if (libelleFicheOuverture != null) {
            stmt.bindString(3, libelleFicheOuverture);
        }
 
        Integer clefUser = entity.getClefUser();
        if (clefUser != null) {
            stmt.bindLong(4, clefUser);
        }
 
        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(5, clefSite);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as epoch milliseconds: for example, new Date(0) is written as 0 and read back
            // by readEntity as the same instant.
            stmt.bindLong(6, date.getTime());
        }
 
        Boolean valeur = entity.getValeur();
        if (valeur != null) {
            // true is written as 1 and false as 0, while null leaves the column NULL, so all three
            // states survive a round trip.
            stmt.bindLong(7, valeur ? 1L: 0L);
        }
 
        String libelleComm = entity.getLibelleComm();
        if (libelleComm != null) {
            stmt.bindString(8, libelleComm);
        }
 
        String heure = entity.getHeure();
        if (heure != null) {
            stmt.bindString(9, heure);
        }
 
        Boolean IsTransfertServeur = entity.getIsTransfertServeur();
        if (IsTransfertServeur != null) {
            stmt.bindLong(10, IsTransfertServeur ? 1L: 0L);
        }
 
        String dateString = entity.getDateString();
        if (dateString != null) {
            stmt.bindString(11, dateString);
        }
 
        String nomImage = entity.getNomImage();
        if (nomImage != null) {
            stmt.bindString(12, nomImage);
        }
 
        String base64 = entity.getBase64();
        if (base64 != null) {
            stmt.bindString(13, base64);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, here for Android's SQLiteStatement type;
     * any change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FicheOuverture entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer clefElementFicheOuverture = entity.getClefElementFicheOuverture();
        if (clefElementFicheOuverture != null) {
            stmt.bindLong(2, clefElementFicheOuverture);
        }
 
        String libelleFicheOuverture = entity.getLibelleFicheOuverture();
        if (libelleFicheOuverture != null) {
            stmt.bindString(3, libelleFicheOuverture);
        }
 
        Integer clefUser = entity.getClefUser();
        if (clefUser != null) {
            stmt.bindLong(4, clefUser);
        }
 
        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(5, clefSite);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date.getTime());
        }
 
        Boolean valeur = entity.getValeur();
        if (valeur != null) {
            stmt.bindLong(7, valeur ? 1L: 0L);
        }
 
        String libelleComm = entity.getLibelleComm();
        if (libelleComm != null) {
            stmt.bindString(8, libelleComm);
        }
 
        String heure = entity.getHeure();
        if (heure != null) {
            stmt.bindString(9, heure);
        }
 
        Boolean IsTransfertServeur = entity.getIsTransfertServeur();
        if (IsTransfertServeur != null) {
            stmt.bindLong(10, IsTransfertServeur ? 1L: 0L);
        }
 
        String dateString = entity.getDateString();
        if (dateString != null) {
            stmt.bindString(11, dateString);
        }
 
        String nomImage = entity.getNomImage();
        if (nomImage != null) {
            stmt.bindString(12, nomImage);
        }
 
        String base64 = entity.getBase64();
        if (base64 != null) {
            stmt.bindString(13, base64);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset + 0 is read, since id is the first property; a NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FicheOuverture readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at column offset. Every column goes through an
        // isNull test, so NULL becomes a null field rather than 0 or false. Boolean columns use
        // getShort != 0, so any non-zero value, such as 2, reads as true.
        FicheOuverture entity = new FicheOuverture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // clefElementFicheOuverture
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // libelleFicheOuverture
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // clefUser
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // clefSite
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // date
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // valeur
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // libelleComm
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // heure
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // IsTransfertServeur
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dateString
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // nomImage
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // base64
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FicheOuverture entity, int offset) {
        // Overwrites every field of an existing entity with the row at offset, using the same
        // conversions as the constructor path above. A field that is NULL in the row becomes null
        // even if the entity held a value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefElementFicheOuverture(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setLibelleFicheOuverture(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClefUser(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setClefSite(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setValeur(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setLibelleComm(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHeure(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsTransfertServeur(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setDateString(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNomImage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBase64(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FicheOuverture entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity; for example, an insert with a
        // null id that gets rowid 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FicheOuverture entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FicheOuverture entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // An entity counts as keyed once its id is set, whether or not its row exists.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh for this entity type.
        return true;
    }
    
}
