/*
 * Maps BadgeChantierSupp entities to and from the ECODEC_BADGE_CHANTIER_SUPP SQLite table for
 * greenDAO's AbstractDao, keyed by a nullable Long id stored in the "_id" column. Several places
 * share one column order: the Properties ordinals, the columns in createTable, the 1-based
 * parameter indices in both bindValues overloads, and the cursor offsets in both readEntity
 * methods. A column added or moved must therefore be changed in all of them together. Writes go
 * from entity through bindValues into a statement. Reads go from a cursor through readEntity, and
 * after an insert updateKeyAfterInsert copies the new row id back onto the entity.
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
 * DAO for table "ECODEC_BADGE_CHANTIER_SUPP".
*/
public class BadgeChantierSuppDao extends AbstractDao<BadgeChantierSupp, Long> {

    /**
     * Must equal the quoted table name hard-coded in createTable and dropTable, which build their
     * SQL without reading this constant.
     */
    public static final String TABLENAME = "ECODEC_BADGE_CHANTIER_SUPP";

    /**
     * Properties of entity BadgeChantierSupp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position in the table and in a cursor row, and its bind
         * index is the ordinal plus one. Only Id is flagged as primary key, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefBadgeChantierSupp = new Property(1, int.class, "clefBadgeChantierSupp", false, "CLEF_BADGE_CHANTIER_SUPP");
        public final static Property ClefChantier = new Property(2, int.class, "clefChantier", false, "CLEF_CHANTIER");
        /**
         * NUM_BADGE_CHANTIER_SUPP and NUM_BADGE_SUPP_CACL are the only data columns without NOT
         * NULL, which is why only they and the id get null checks when bound and read.
         */
        public final static Property NumBadgeChantierSupp = new Property(3, String.class, "numBadgeChantierSupp", false, "NUM_BADGE_CHANTIER_SUPP");
        /**
         * Boolean properties such as this one and IsTransfertServeur live in INTEGER columns
         * holding 1 or 0.
         */
        public final static Property BadgeVolePerdu = new Property(4, boolean.class, "badgeVolePerdu", false, "BADGE_VOLE_PERDU");
        public final static Property DateBadgeVolePerdu = new Property(5, String.class, "dateBadgeVolePerdu", false, "DATE_BADGE_VOLE_PERDU");
        public final static Property ClefMotifVolePerdu = new Property(6, int.class, "clefMotifVolePerdu", false, "CLEF_MOTIF_VOLE_PERDU");
        public final static Property MotifVolePerdu = new Property(7, String.class, "motifVolePerdu", false, "MOTIF_VOLE_PERDU");
        public final static Property DateCreation = new Property(8, String.class, "dateCreation", false, "DATE_CREATION");
        public final static Property NumBadgeDecheterieNew = new Property(9, String.class, "numBadgeDecheterieNew", false, "NUM_BADGE_DECHETERIE_NEW");
        public final static Property DateCreationBadgeDecheterieNew = new Property(10, String.class, "dateCreationBadgeDecheterieNew", false, "DATE_CREATION_BADGE_DECHETERIE_NEW");
        public final static Property IsTransfertServeur = new Property(11, boolean.class, "isTransfertServeur", false, "IS_TRANSFERT_SERVEUR");
        public final static Property NumBadgeSuppCacl = new Property(12, String.class, "numBadgeSuppCacl", false, "NUM_BADGE_SUPP_CACL");
    }


    public BadgeChantierSuppDao(DaoConfig config) {
        super(config);
    }
    
    public BadgeChantierSuppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so an insert
        // with no id bound gets one chosen by SQLite. The trailing comments give each column's
        // ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_BADGE_CHANTIER_SUPP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_BADGE_CHANTIER_SUPP\" INTEGER NOT NULL ," + // 1: clefBadgeChantierSupp
                "\"CLEF_CHANTIER\" INTEGER NOT NULL ," + // 2: clefChantier
                "\"NUM_BADGE_CHANTIER_SUPP\" TEXT," + // 3: numBadgeChantierSupp
                "\"BADGE_VOLE_PERDU\" INTEGER NOT NULL ," + // 4: badgeVolePerdu
                "\"DATE_BADGE_VOLE_PERDU\" TEXT NOT NULL ," + // 5: dateBadgeVolePerdu
                "\"CLEF_MOTIF_VOLE_PERDU\" INTEGER NOT NULL ," + // 6: clefMotifVolePerdu
                "\"MOTIF_VOLE_PERDU\" TEXT NOT NULL ," + // 7: motifVolePerdu
                "\"DATE_CREATION\" TEXT NOT NULL ," + // 8: dateCreation
                "\"NUM_BADGE_DECHETERIE_NEW\" TEXT NOT NULL ," + // 9: numBadgeDecheterieNew
                "\"DATE_CREATION_BADGE_DECHETERIE_NEW\" TEXT NOT NULL ," + // 10: dateCreationBadgeDecheterieNew
                "\"IS_TRANSFERT_SERVEUR\" INTEGER NOT NULL ," + // 11: isTransfertServeur
                "\"NUM_BADGE_SUPP_CACL\" TEXT);"); // 12: numBadgeSuppCacl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_BADGE_CHANTIER_SUPP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BadgeChantierSupp entity) {
        // Prepared statements keep their bindings between executions. Clearing first makes a null
        // id or nullable string leave its parameter NULL rather than carry over the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the rowid on insert; updateKeyAfterInsert
        // then writes that key back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefBadgeChantierSupp());
        stmt.bindLong(3, entity.getClefChantier());
 
        String numBadgeChantierSupp = entity.getNumBadgeChantierSupp();
        if (numBadgeChantierSupp != null) {
            stmt.bindString(4, numBadgeChantierSupp);
        }
        // true binds as 1 and false as 0.
        stmt.bindLong(5, entity.getBadgeVolePerdu() ? 1L: 0L);
        // The NOT NULL text columns are bound with no null check, so these getters must return
        // non-null values for the insert or update to go through.
        stmt.bindString(6, entity.getDateBadgeVolePerdu());
        stmt.bindLong(7, entity.getClefMotifVolePerdu());
        stmt.bindString(8, entity.getMotifVolePerdu());
        stmt.bindString(9, entity.getDateCreation());
        stmt.bindString(10, entity.getNumBadgeDecheterieNew());
        stmt.bindString(11, entity.getDateCreationBadgeDecheterieNew());
        stmt.bindLong(12, entity.getIsTransfertServeur() ? 1L: 0L);
 
        String numBadgeSuppCacl = entity.getNumBadgeSuppCacl();
        if (numBadgeSuppCacl != null) {
            stmt.bindString(13, numBadgeSuppCacl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BadgeChantierSupp entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two bodies must keep identical indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefBadgeChantierSupp());
        stmt.bindLong(3, entity.getClefChantier());
 
        String numBadgeChantierSupp = entity.getNumBadgeChantierSupp();
        if (numBadgeChantierSupp != null) {
            stmt.bindString(4, numBadgeChantierSupp);
        }
        stmt.bindLong(5, entity.getBadgeVolePerdu() ? 1L: 0L);
        stmt.bindString(6, entity.getDateBadgeVolePerdu());
        stmt.bindLong(7, entity.getClefMotifVolePerdu());
        stmt.bindString(8, entity.getMotifVolePerdu());
        stmt.bindString(9, entity.getDateCreation());
        stmt.bindString(10, entity.getNumBadgeDecheterieNew());
        stmt.bindString(11, entity.getDateCreationBadgeDecheterieNew());
        stmt.bindLong(12, entity.getIsTransfertServeur() ? 1L: 0L);
 
        String numBadgeSuppCacl = entity.getNumBadgeSuppCacl();
        if (numBadgeSuppCacl != null) {
            stmt.bindString(13, numBadgeSuppCacl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column, so if these columns start
        // at 13 the key is read from column 13. A NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BadgeChantierSupp readEntity(Cursor cursor, int offset) {
        // Builds a new instance through the all-fields constructor, whose argument order must
        // follow the column ordinals. Booleans come back as getShort(...) != 0, so any nonzero
        // stored value reads as true (1 gives true, 0 gives false).
        BadgeChantierSupp entity = new BadgeChantierSupp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefBadgeChantierSupp
            cursor.getInt(offset + 2), // clefChantier
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // numBadgeChantierSupp
            cursor.getShort(offset + 4) != 0, // badgeVolePerdu
            cursor.getString(offset + 5), // dateBadgeVolePerdu
            cursor.getInt(offset + 6), // clefMotifVolePerdu
            cursor.getString(offset + 7), // motifVolePerdu
            cursor.getString(offset + 8), // dateCreation
            cursor.getString(offset + 9), // numBadgeDecheterieNew
            cursor.getString(offset + 10), // dateCreationBadgeDecheterieNew
            cursor.getShort(offset + 11) != 0, // isTransfertServeur
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // numBadgeSuppCacl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BadgeChantierSupp entity, int offset) {
        // Overwrites an existing instance in place through its setters, using the same offsets and
        // null handling as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefBadgeChantierSupp(cursor.getInt(offset + 1));
        entity.setClefChantier(cursor.getInt(offset + 2));
        entity.setNumBadgeChantierSupp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBadgeVolePerdu(cursor.getShort(offset + 4) != 0);
        entity.setDateBadgeVolePerdu(cursor.getString(offset + 5));
        entity.setClefMotifVolePerdu(cursor.getInt(offset + 6));
        entity.setMotifVolePerdu(cursor.getString(offset + 7));
        entity.setDateCreation(cursor.getString(offset + 8));
        entity.setNumBadgeDecheterieNew(cursor.getString(offset + 9));
        entity.setDateCreationBadgeDecheterieNew(cursor.getString(offset + 10));
        entity.setIsTransfertServeur(cursor.getShort(offset + 11) != 0);
        entity.setNumBadgeSuppCacl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BadgeChantierSupp entity, long rowId) {
        // rowId is the key SQLite assigned during the insert; storing it on the entity makes
        // getKey and hasKey report it afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BadgeChantierSupp entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BadgeChantierSupp entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null one.
        // An entity whose id is still null reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports these entities as mutable to the base class, matching the in-place readEntity
        // and updateKeyAfterInsert above.
        return true;
    }
    
}
