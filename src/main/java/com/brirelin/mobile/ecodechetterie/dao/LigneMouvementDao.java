/*
 * Maps LigneMouvement objects to rows of the ECODEC_LIGNE_MOUVEMENT SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it saves, loads and refreshes entities. Writes go
 * through bindValues, which puts each non-null field into the statement parameter numbered one
 * above its Properties ordinal. Reads go through readEntity, which takes each field from column
 * offset plus the same ordinal. The column order in createTable, the Properties ordinals, the bind
 * indexes and the cursor offsets therefore form one shared layout, and changing one without the
 * others shifts values into the wrong columns. After an insert, updateKeyAfterInsert writes the
 * row id back into the entity so later updates and deletes can find it by key.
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
 * DAO for table "ECODEC_LIGNE_MOUVEMENT".
*/
public class LigneMouvementDao extends AbstractDao<LigneMouvement, Long> {

    /**
     * createTable and dropTable spell this same name out literally, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "ECODEC_LIGNE_MOUVEMENT";

    /**
     * Properties of entity LigneMouvement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0, with the primary-key flag set; its column _id is the one readKey reads and
         * updateKeyAfterInsert fills.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefMouvemet = new Property(1, Long.class, "clefMouvemet", false, "CLEF_MOUVEMET");
        public final static Property ClefTypeContenant = new Property(2, Integer.class, "clefTypeContenant", false, "CLEF_TYPE_CONTENANT");
        public final static Property ClefArticle = new Property(3, Integer.class, "clefArticle", false, "CLEF_ARTICLE");
        public final static Property PourcentageRemplissage = new Property(4, Double.class, "pourcentageRemplissage", false, "POURCENTAGE_REMPLISSAGE");
        public final static Property NumBenne = new Property(5, String.class, "numBenne", false, "NUM_BENNE");
        public final static Property NumBonManuel = new Property(6, String.class, "numBonManuel", false, "NUM_BON_MANUEL");
        public final static Property QteContenantUnitaire = new Property(7, Double.class, "qteContenantUnitaire", false, "QTE_CONTENANT_UNITAIRE");
        /**
         * An example of the shared layout: Filtre has ordinal 8, so bindValues binds it at
         * parameter 9 and readEntity reads it at offset + 8.
         */
        public final static Property Filtre = new Property(8, String.class, "filtre", false, "FILTRE");
        public final static Property Ret = new Property(9, Integer.class, "ret", false, "RET");
        public final static Property Dep = new Property(10, Integer.class, "dep", false, "DEP");
        public final static Property Heure = new Property(11, String.class, "heure", false, "HEURE");
        public final static Property Date = new Property(12, String.class, "date", false, "DATE");
    }


    /**
     * Takes only the config; the second constructor also hands the DaoSession to AbstractDao.
     */
    public LigneMouvementDao(DaoConfig config) {
        super(config);
    }
    
    public LigneMouvementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this on a database that already has the table makes
        // execSQL fail, so pass true when the table may already be there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so SQLite
        // assigns a key to a row inserted without one; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_LIGNE_MOUVEMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_MOUVEMET\" INTEGER," + // 1: clefMouvemet
                "\"CLEF_TYPE_CONTENANT\" INTEGER," + // 2: clefTypeContenant
                "\"CLEF_ARTICLE\" INTEGER," + // 3: clefArticle
                "\"POURCENTAGE_REMPLISSAGE\" REAL," + // 4: pourcentageRemplissage
                "\"NUM_BENNE\" TEXT," + // 5: numBenne
                "\"NUM_BON_MANUEL\" TEXT," + // 6: numBonManuel
                "\"QTE_CONTENANT_UNITAIRE\" REAL," + // 7: qteContenantUnitaire
                "\"FILTRE\" TEXT," + // 8: filtre
                "\"RET\" INTEGER," + // 9: ret
                "\"DEP\" INTEGER," + // 10: dep
                "\"HEURE\" TEXT," + // 11: heure
                "\"DATE\" TEXT);"); // 12: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from execSQL;
        // with true the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_LIGNE_MOUVEMENT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LigneMouvement entity) {
        // Clearing first means a parameter skipped for a null field is bound as NULL, rather than
        // keeping whatever an earlier call bound to it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the key; for example,
        // saving an entity with id null into a table whose largest _id is 4 normally yields 5,
        // which updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long clefMouvemet = entity.getClefMouvemet();
        if (clefMouvemet != null) {
            stmt.bindLong(2, clefMouvemet);
        }
 
        Integer clefTypeContenant = entity.getClefTypeContenant();
        if (clefTypeContenant != null) {
            // The Integer is widened to long for bindLong; the SQL column is INTEGER either way.
            stmt.bindLong(3, clefTypeContenant);
        }
 
        Integer clefArticle = entity.getClefArticle();
        if (clefArticle != null) {
            stmt.bindLong(4, clefArticle);
        }
 
        Double pourcentageRemplissage = entity.getPourcentageRemplissage();
        if (pourcentageRemplissage != null) {
            stmt.bindDouble(5, pourcentageRemplissage);
        }
 
        String numBenne = entity.getNumBenne();
        if (numBenne != null) {
            stmt.bindString(6, numBenne);
        }
 
        String numBonManuel = entity.getNumBonManuel();
        if (numBonManuel != null) {
            stmt.bindString(7, numBonManuel);
        }
 
        Double qteContenantUnitaire = entity.getQteContenantUnitaire();
        if (qteContenantUnitaire != null) {
            stmt.bindDouble(8, qteContenantUnitaire);
        }
 
        String filtre = entity.getFiltre();
        if (filtre != null) {
            stmt.bindString(9, filtre);
        }
 
        Integer ret = entity.getRet();
        if (ret != null) {
            stmt.bindLong(10, ret);
        }
 
        Integer dep = entity.getDep();
        if (dep != null) {
            stmt.bindLong(11, dep);
        }
 
        String heure = entity.getHeure();
        if (heure != null) {
            stmt.bindString(12, heure);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(13, date);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LigneMouvement entity) {
        // Does the same binding as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement; the two must stay identical, or rows written through one path will
        // differ from rows written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long clefMouvemet = entity.getClefMouvemet();
        if (clefMouvemet != null) {
            stmt.bindLong(2, clefMouvemet);
        }
 
        Integer clefTypeContenant = entity.getClefTypeContenant();
        if (clefTypeContenant != null) {
            stmt.bindLong(3, clefTypeContenant);
        }
 
        Integer clefArticle = entity.getClefArticle();
        if (clefArticle != null) {
            stmt.bindLong(4, clefArticle);
        }
 
        Double pourcentageRemplissage = entity.getPourcentageRemplissage();
        if (pourcentageRemplissage != null) {
            stmt.bindDouble(5, pourcentageRemplissage);
        }
 
        String numBenne = entity.getNumBenne();
        if (numBenne != null) {
            stmt.bindString(6, numBenne);
        }
 
        String numBonManuel = entity.getNumBonManuel();
        if (numBonManuel != null) {
            stmt.bindString(7, numBonManuel);
        }
 
        Double qteContenantUnitaire = entity.getQteContenantUnitaire();
        if (qteContenantUnitaire != null) {
            stmt.bindDouble(8, qteContenantUnitaire);
        }
 
        String filtre = entity.getFiltre();
        if (filtre != null) {
            stmt.bindString(9, filtre);
        }
 
        Integer ret = entity.getRet();
        if (ret != null) {
            stmt.bindLong(10, ret);
        }
 
        Integer dep = entity.getDep();
        if (dep != null) {
            stmt.bindLong(11, dep);
        }
 
        String heure = entity.getHeure();
        if (heure != null) {
            stmt.bindString(12, heure);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(13, date);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset lets the entity's columns start anywhere in the cursor
        // row, so with offset 5 the key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LigneMouvement readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, because getLong, getInt and
        // getDouble return primitives and cannot report NULL.
        LigneMouvement entity = new LigneMouvement( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // clefMouvemet
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // clefTypeContenant
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // clefArticle
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // pourcentageRemplissage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // numBenne
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // numBonManuel
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // qteContenantUnitaire
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // filtre
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // ret
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // dep
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // heure
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LigneMouvement entity, int offset) {
        // Overwrites every field of an existing instance in place, id included, so the same object
        // reflects the row's current values after a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefMouvemet(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setClefTypeContenant(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setClefArticle(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPourcentageRemplissage(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setNumBenne(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNumBonManuel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQteContenantUnitaire(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setFiltre(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRet(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDep(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setHeure(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LigneMouvement entity, long rowId) {
        // rowId is the value SQLite returned for the insert; storing it in the entity makes hasKey
        // return true from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LigneMouvement entity) {
        // Accepts a null entity and returns null rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LigneMouvement entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null argument; it
        // returns true once an id has been set by hand or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
}
