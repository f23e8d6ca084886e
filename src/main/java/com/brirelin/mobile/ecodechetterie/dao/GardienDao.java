/*
 * Maps Gardien entities to and from the ECODEC_GARDIEN table, where every column except _id is NOT
 * NULL. The bindValues overloads bind the id only when it is set and bind the other seven fields
 * unconditionally, and readEntity reads those seven without null checks. When the DAO is built
 * with a DaoSession, attachEntity hands that session to each entity the base class attaches, which
 * is what lets the entity's getBons, delete, update and refresh work. Built without a session,
 * those entity calls throw DaoException.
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
 * DAO for table "ECODEC_GARDIEN".
*/
public class GardienDao extends AbstractDao<Gardien, Long> {

    public static final String TABLENAME = "ECODEC_GARDIEN";

    /**
     * Properties of entity Gardien.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the cursor offsets in
         * readEntity, and plus one they give the bind indexes. The int-typed properties map to
         * primitive fields in Gardien, so they never hold null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefGardien = new Property(1, int.class, "clefGardien", false, "CLEF_GARDIEN");
        public final static Property LoginGardien = new Property(2, String.class, "loginGardien", false, "LOGIN_GARDIEN");
        public final static Property PasswordGardien = new Property(3, String.class, "passwordGardien", false, "PASSWORD_GARDIEN");
        public final static Property NomGardien = new Property(4, String.class, "nomGardien", false, "NOM_GARDIEN");
        public final static Property ClefSite = new Property(5, int.class, "clefSite", false, "CLEF_SITE");
        public final static Property CodeEcodecheterie = new Property(6, String.class, "codeEcodecheterie", false, "CODE_ECODECHETERIE");
        public final static Property NbrBonApportEcoDecheterie = new Property(7, int.class, "nbrBonApportEcoDecheterie", false, "NBR_BON_APPORT_ECO_DECHETERIE");
    };

    /**
     * Kept here so attachEntity can pass it on to entities; it stays null when the single-argument
     * constructor is used.
     */
    private DaoSession daoSession;


    public GardienDao(DaoConfig config) {
        super(config);
    }
    
    public GardienDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL constraints mean SQLite rejects an insert with a null login, password, name
        // or code. Only _id may be omitted, in which case SQLite assigns the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_GARDIEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_GARDIEN\" INTEGER NOT NULL ," + // 1: clefGardien
                "\"LOGIN_GARDIEN\" TEXT NOT NULL ," + // 2: loginGardien
                "\"PASSWORD_GARDIEN\" TEXT NOT NULL ," + // 3: passwordGardien
                "\"NOM_GARDIEN\" TEXT NOT NULL ," + // 4: nomGardien
                "\"CLEF_SITE\" INTEGER NOT NULL ," + // 5: clefSite
                "\"CODE_ECODECHETERIE\" TEXT NOT NULL ," + // 6: codeEcodecheterie
                "\"NBR_BON_APPORT_ECO_DECHETERIE\" INTEGER NOT NULL );"); // 7: nbrBonApportEcoDecheterie
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_GARDIEN\"";
        db.execSQL(sql);
    }

    /**
     * Binds all eight parameters. The String getters must return non-null before an insert or
     * update, since nothing here guards them and the columns are NOT NULL. This must stay
     * identical to the SQLiteStatement overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Gardien entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int fields are bound directly, so an entity that was never given a value
        // writes 0.
        stmt.bindLong(2, entity.getClefGardien());
        stmt.bindString(3, entity.getLoginGardien());
        stmt.bindString(4, entity.getPasswordGardien());
        stmt.bindString(5, entity.getNomGardien());
        stmt.bindLong(6, entity.getClefSite());
        stmt.bindString(7, entity.getCodeEcodecheterie());
        stmt.bindLong(8, entity.getNbrBonApportEcoDecheterie());
    }

    /**
     * Same bindings as above, for Android's SQLiteStatement type; change both overloads together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Gardien entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClefGardien());
        stmt.bindString(3, entity.getLoginGardien());
        stmt.bindString(4, entity.getPasswordGardien());
        stmt.bindString(5, entity.getNomGardien());
        stmt.bindLong(6, entity.getClefSite());
        stmt.bindString(7, entity.getCodeEcodecheterie());
        stmt.bindLong(8, entity.getNbrBonApportEcoDecheterie());
    }

    /**
     * super runs first so the base class's own attach step still happens. The entity then receives
     * this DAO's session, or null if none was given, in which case its relation and active-entity
     * calls throw DaoException.
     */
    @Override
    protected final void attachEntity(Gardien entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Gardien readEntity(Cursor cursor, int offset) {
        // Columns 1 to 7 are read with no isNull check because the table declares them NOT NULL;
        // only id may be NULL.
        Gardien entity = new Gardien( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // clefGardien
            cursor.getString(offset + 2), // loginGardien
            cursor.getString(offset + 3), // passwordGardien
            cursor.getString(offset + 4), // nomGardien
            cursor.getInt(offset + 5), // clefSite
            cursor.getString(offset + 6), // codeEcodecheterie
            cursor.getInt(offset + 7) // nbrBonApportEcoDecheterie
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Gardien entity, int offset) {
        // Refreshes an existing entity in place from the row at offset; cached relations such as
        // the bons list are left untouched here.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefGardien(cursor.getInt(offset + 1));
        entity.setLoginGardien(cursor.getString(offset + 2));
        entity.setPasswordGardien(cursor.getString(offset + 3));
        entity.setNomGardien(cursor.getString(offset + 4));
        entity.setClefSite(cursor.getInt(offset + 5));
        entity.setCodeEcodecheterie(cursor.getString(offset + 6));
        entity.setNbrBonApportEcoDecheterie(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Gardien entity, long rowId) {
        // Stores the generated row id in the entity so that later update or delete calls find its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Gardien entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Gardien entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
