/*
 * Maps LogEcoMobile objects to rows of the ECODEC_LOG SQLite table through greenDAO's AbstractDao,
 * which calls the bind and read methods here when it inserts, updates and loads entities.
 * Properties gives each field a fixed ordinal. That ordinal sets both the 1-based bind index
 * (ordinal + 1) and the cursor column (offset + ordinal), so Properties, bindValues and readEntity
 * must change together. Nullable columns map to object types and are bound or read only when not
 * null, while NOT NULL columns use primitives and are bound without checks. After an insert, the
 * row id SQLite assigns is written back into the entity as its key.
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
 * DAO for table "ECODEC_LOG".
*/
public class LogEcoMobileDao extends AbstractDao<LogEcoMobile, Long> {

    /**
     * Table name for this DAO. createTable and dropTable repeat it as a literal inside their SQL,
     * so a rename must touch all three.
     */
    public static final String TABLENAME = "ECODEC_LOG";

    /**
     * Properties of entity LogEcoMobile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name. Id
         * is the only one flagged as key and maps to _id, which SQLite treats as the row id
         * because it is declared INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DateLogString = new Property(1, String.class, "dateLogString", false, "DATE_LOG_STRING");
        public final static Property HeureLog = new Property(2, String.class, "heureLog", false, "HEURE_LOG");
        public final static Property CoordGPSLat = new Property(3, double.class, "coordGPSLat", false, "COORD_GPSLAT");
        public final static Property CoordGPSLong = new Property(4, double.class, "coordGPSLong", false, "COORD_GPSLONG");
        public final static Property ClefTypeOperation = new Property(5, int.class, "clefTypeOperation", false, "CLEF_TYPE_OPERATION");
        public final static Property DeviceID = new Property(6, String.class, "deviceID", false, "DEVICE_ID");
        public final static Property ClefBon = new Property(7, int.class, "clefBon", false, "CLEF_BON");
        /**
         * Vitesse and Precision use boxed Double to match their nullable REAL columns. For
         * example, Vitesse has ordinal 8, so it is bound at index 9 and read from cursor column
         * offset + 8; a null speed is left unbound and stored as NULL.
         */
        public final static Property Vitesse = new Property(8, Double.class, "vitesse", false, "VITESSE");
        public final static Property Precision = new Property(9, Double.class, "precision", false, "PRECISION");
        public final static Property TypeLog = new Property(10, int.class, "typeLog", false, "TYPE_LOG");
        public final static Property IdObjet = new Property(11, long.class, "idObjet", false, "ID_OBJET");
        public final static Property Version = new Property(12, String.class, "version", false, "VERSION");
        public final static Property ClesUser = new Property(13, int.class, "clesUser", false, "CLES_USER");
        public final static Property ClesSite = new Property(14, int.class, "clesSite", false, "CLES_SITE");
        public final static Property VersionAndroid = new Property(15, String.class, "versionAndroid", false, "VERSION_ANDROID");
        /**
         * Kept in an INTEGER column as 1 for true and 0 for false, since SQLite has no boolean
         * type.
         */
        public final static Property IsTransfertServeur = new Property(16, boolean.class, "isTransfertServeur", false, "IS_TRANSFERT_SERVEUR");
    }


    public LogEcoMobileDao(DaoConfig config) {
        super(config);
    }
    
    public LogEcoMobileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already holds the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Besides _id, only DATE_LOG_STRING, DEVICE_ID, VITESSE, PRECISION, VERSION and
        // VERSION_ANDROID accept NULL. These are exactly the fields that bindValues skips when
        // null and that readEntity checks with isNull.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE_LOG_STRING\" TEXT," + // 1: dateLogString
                "\"HEURE_LOG\" TEXT NOT NULL ," + // 2: heureLog
                "\"COORD_GPSLAT\" REAL NOT NULL ," + // 3: coordGPSLat
                "\"COORD_GPSLONG\" REAL NOT NULL ," + // 4: coordGPSLong
                "\"CLEF_TYPE_OPERATION\" INTEGER NOT NULL ," + // 5: clefTypeOperation
                "\"DEVICE_ID\" TEXT," + // 6: deviceID
                "\"CLEF_BON\" INTEGER NOT NULL ," + // 7: clefBon
                "\"VITESSE\" REAL," + // 8: vitesse
                "\"PRECISION\" REAL," + // 9: precision
                "\"TYPE_LOG\" INTEGER NOT NULL ," + // 10: typeLog
                "\"ID_OBJET\" INTEGER NOT NULL ," + // 11: idObjet
                "\"VERSION\" TEXT," + // 12: version
                "\"CLES_USER\" INTEGER NOT NULL ," + // 13: clesUser
                "\"CLES_SITE\" INTEGER NOT NULL ," + // 14: clesSite
                "\"VERSION_ANDROID\" TEXT," + // 15: versionAndroid
                "\"IS_TRANSFERT_SERVEUR\" INTEGER NOT NULL );"); // 16: isTransfertServeur
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with all its rows. With ifExists false the statement fails when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_LOG\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, binding field ordinal n at position n +
     * 1 so the order matches Properties. The SQLiteStatement overload below must stay identical to
     * this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LogEcoMobile entity) {
        // Statements are reused across calls, so old bindings are cleared first. Without this, a
        // null field would keep the previous entity's value instead of being stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 unbound, so _id receives NULL and SQLite assigns the next
        // row id. A non-null id writes or targets that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dateLogString = entity.getDateLogString();
        if (dateLogString != null) {
            stmt.bindString(2, dateLogString);
        }
        // HeureLog's column is NOT NULL, and the value is bound with no null check.
        stmt.bindString(3, entity.getHeureLog());
        stmt.bindDouble(4, entity.getCoordGPSLat());
        stmt.bindDouble(5, entity.getCoordGPSLong());
        // int fields are widened to long for bindLong and read back with getInt in readEntity.
        stmt.bindLong(6, entity.getClefTypeOperation());
 
        String deviceID = entity.getDeviceID();
        if (deviceID != null) {
            stmt.bindString(7, deviceID);
        }
        stmt.bindLong(8, entity.getClefBon());
 
        Double vitesse = entity.getVitesse();
        if (vitesse != null) {
            stmt.bindDouble(9, vitesse);
        }
 
        Double precision = entity.getPrecision();
        if (precision != null) {
            stmt.bindDouble(10, precision);
        }
        stmt.bindLong(11, entity.getTypeLog());
        stmt.bindLong(12, entity.getIdObjet());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(13, version);
        }
        stmt.bindLong(14, entity.getClesUser());
        stmt.bindLong(15, entity.getClesSite());
 
        String versionAndroid = entity.getVersionAndroid();
        if (versionAndroid != null) {
            stmt.bindString(16, versionAndroid);
        }
        // Writes 1L for true and 0L for false; readEntity turns any non-zero value back into true.
        stmt.bindLong(17, entity.getIsTransfertServeur() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, written against Android's own
     * SQLiteStatement. A change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LogEcoMobile entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dateLogString = entity.getDateLogString();
        if (dateLogString != null) {
            stmt.bindString(2, dateLogString);
        }
        stmt.bindString(3, entity.getHeureLog());
        stmt.bindDouble(4, entity.getCoordGPSLat());
        stmt.bindDouble(5, entity.getCoordGPSLong());
        stmt.bindLong(6, entity.getClefTypeOperation());
 
        String deviceID = entity.getDeviceID();
        if (deviceID != null) {
            stmt.bindString(7, deviceID);
        }
        stmt.bindLong(8, entity.getClefBon());
 
        Double vitesse = entity.getVitesse();
        if (vitesse != null) {
            stmt.bindDouble(9, vitesse);
        }
 
        Double precision = entity.getPrecision();
        if (precision != null) {
            stmt.bindDouble(10, precision);
        }
        stmt.bindLong(11, entity.getTypeLog());
        stmt.bindLong(12, entity.getIdObjet());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(13, version);
        }
        stmt.bindLong(14, entity.getClesUser());
        stmt.bindLong(15, entity.getClesSite());
 
        String versionAndroid = entity.getVersionAndroid();
        if (versionAndroid != null) {
            stmt.bindString(16, versionAndroid);
        }
        stmt.bindLong(17, entity.getIsTransfertServeur() ? 1L: 0L);
    }

    /**
     * Reads only the key column at offset + 0 and returns null when it is NULL, rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LogEcoMobile readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor row, where offset is the index of this entity's
        // first column, so the same code works when other columns come before it. Nullable columns
        // are checked with isNull, and the last column is turned back into a boolean with getShort
        // != 0.
        LogEcoMobile entity = new LogEcoMobile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dateLogString
            cursor.getString(offset + 2), // heureLog
            cursor.getDouble(offset + 3), // coordGPSLat
            cursor.getDouble(offset + 4), // coordGPSLong
            cursor.getInt(offset + 5), // clefTypeOperation
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceID
            cursor.getInt(offset + 7), // clefBon
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // vitesse
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // precision
            cursor.getInt(offset + 10), // typeLog
            cursor.getLong(offset + 11), // idObjet
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // version
            cursor.getInt(offset + 13), // clesUser
            cursor.getInt(offset + 14), // clesSite
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // versionAndroid
            cursor.getShort(offset + 16) != 0 // isTransfertServeur
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LogEcoMobile entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row, using the same column
        // offsets and null rules as the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDateLogString(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeureLog(cursor.getString(offset + 2));
        entity.setCoordGPSLat(cursor.getDouble(offset + 3));
        entity.setCoordGPSLong(cursor.getDouble(offset + 4));
        entity.setClefTypeOperation(cursor.getInt(offset + 5));
        entity.setDeviceID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClefBon(cursor.getInt(offset + 7));
        entity.setVitesse(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setPrecision(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setTypeLog(cursor.getInt(offset + 10));
        entity.setIdObjet(cursor.getLong(offset + 11));
        entity.setVersion(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setClesUser(cursor.getInt(offset + 13));
        entity.setClesSite(cursor.getInt(offset + 14));
        entity.setVersionAndroid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsTransfertServeur(cursor.getShort(offset + 16) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LogEcoMobile entity, long rowId) {
        // Receives the row id SQLite assigned on insert. Storing it in the entity makes hasKey
        // true, so later updates and deletes can find this row through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LogEcoMobile entity) {
        // Returns null for a null entity or for one whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LogEcoMobile entity) {
        // True once the entity has an id, whether it was set by hand or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so the base DAO may write the new row id back into entities after insert
        // through updateKeyAfterInsert.
        return true;
    }
    
}
