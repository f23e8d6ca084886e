/*
 * Maps SiteUser objects to and from the ten-column ECODEC_SITEUSER table through greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the schema. The bindValues
 * overloads write fields into statement parameters 1 to 10. readKey and the readEntity overloads
 * read them back from a cursor at an offset. Boolean fields are stored as INTEGER 0 or 1 and
 * Integer fields as INTEGER, with null always kept as SQL NULL. Each property's ordinal is its
 * cursor offset and, plus one, its bind index, so the Properties list, the CREATE TABLE columns
 * and both mapping directions must change together.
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
 * DAO for table "ECODEC_SITEUSER".
*/
public class SiteUserDao extends AbstractDao<SiteUser, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "ECODEC_SITEUSER";

    /**
     * Properties of entity SiteUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id; the ordinals below run without gaps up to 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefSite = new Property(1, Integer.class, "clefSite", false, "CLEF_SITE");
        public final static Property NumSite = new Property(2, String.class, "numSite", false, "NUM_SITE");
        /**
         * The property name is the capitalised "Site", the same spelling as the entity field.
         */
        public final static Property Site = new Property(3, String.class, "Site", false, "SITE");
        public final static Property Ville = new Property(4, String.class, "ville", false, "VILLE");
        /**
         * Boolean properties live in INTEGER columns, since SQLite has no boolean type.
         */
        public final static Property AccesDechetterieLimite = new Property(5, Boolean.class, "accesDechetterieLimite", false, "ACCES_DECHETTERIE_LIMITE");
        public final static Property BarriereLocal = new Property(6, Boolean.class, "barriereLocal", false, "BARRIERE_LOCAL");
        public final static Property ChoixDateBasQuai = new Property(7, Boolean.class, "choixDateBasQuai", false, "CHOIX_DATE_BAS_QUAI");
        public final static Property ChoixHoraireBasQuai = new Property(8, Boolean.class, "choixHoraireBasQuai", false, "CHOIX_HORAIRE_BAS_QUAI");
        /**
         * Last ordinal, 9, which bindValues binds at parameter 10.
         */
        public final static Property ClefUser = new Property(9, Integer.class, "clefUser", false, "CLEF_USER");
    }


    public SiteUserDao(DaoConfig config) {
        super(config);
    }

    public SiteUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes the CREATE fail in SQLite when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are declared in ordinal order; _id as INTEGER PRIMARY KEY aliases SQLite's
        // rowid, so a NULL id on insert receives a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_SITEUSER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_SITE\" INTEGER," + // 1: clefSite
                "\"NUM_SITE\" TEXT," + // 2: numSite
                "\"SITE\" TEXT," + // 3: Site
                "\"VILLE\" TEXT," + // 4: ville
                "\"ACCES_DECHETTERIE_LIMITE\" INTEGER," + // 5: accesDechetterieLimite
                "\"BARRIERE_LOCAL\" INTEGER," + // 6: barriereLocal
                "\"CHOIX_DATE_BAS_QUAI\" INTEGER," + // 7: choixDateBasQuai
                "\"CHOIX_HORAIRE_BAS_QUAI\" INTEGER," + // 8: choixHoraireBasQuai
                "\"CLEF_USER\" INTEGER);"); // 9: clefUser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_SITEUSER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SiteUser entity) {
        // Null fields are skipped rather than bound, so clearing is what leaves them NULL instead
        // of holding a value from a previous entity bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            // The Integer is widened to long for binding, so 42 binds as 42L.
            stmt.bindLong(2, clefSite);
        }
 
        String numSite = entity.getNumSite();
        if (numSite != null) {
            stmt.bindString(3, numSite);
        }
 
        String Site = entity.getSite();
        if (Site != null) {
            stmt.bindString(4, Site);
        }
 
        String ville = entity.getVille();
        if (ville != null) {
            stmt.bindString(5, ville);
        }
 
        Boolean accesDechetterieLimite = entity.getAccesDechetterieLimite();
        if (accesDechetterieLimite != null) {
            // true binds 1, false binds 0 and null leaves the parameter NULL, so all three states
            // survive a round trip.
            stmt.bindLong(6, accesDechetterieLimite ? 1L: 0L);
        }
 
        Boolean barriereLocal = entity.getBarriereLocal();
        if (barriereLocal != null) {
            stmt.bindLong(7, barriereLocal ? 1L: 0L);
        }
 
        Boolean choixDateBasQuai = entity.getChoixDateBasQuai();
        if (choixDateBasQuai != null) {
            stmt.bindLong(8, choixDateBasQuai ? 1L: 0L);
        }
 
        Boolean choixHoraireBasQuai = entity.getChoixHoraireBasQuai();
        if (choixHoraireBasQuai != null) {
            stmt.bindLong(9, choixHoraireBasQuai ? 1L: 0L);
        }
 
        Integer clefUser = entity.getClefUser();
        if (clefUser != null) {
            // Parameter 10 corresponds to ordinal 9.
            stmt.bindLong(10, clefUser);
        }
    }

    /**
     * Duplicates the DatabaseStatement overload for Android's SQLiteStatement; both must carry the
     * same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SiteUser entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer clefSite = entity.getClefSite();
        if (clefSite != null) {
            stmt.bindLong(2, clefSite);
        }
 
        String numSite = entity.getNumSite();
        if (numSite != null) {
            stmt.bindString(3, numSite);
        }
 
        String Site = entity.getSite();
        if (Site != null) {
            stmt.bindString(4, Site);
        }
 
        String ville = entity.getVille();
        if (ville != null) {
            stmt.bindString(5, ville);
        }
 
        Boolean accesDechetterieLimite = entity.getAccesDechetterieLimite();
        if (accesDechetterieLimite != null) {
            stmt.bindLong(6, accesDechetterieLimite ? 1L: 0L);
        }
 
        Boolean barriereLocal = entity.getBarriereLocal();
        if (barriereLocal != null) {
            stmt.bindLong(7, barriereLocal ? 1L: 0L);
        }
 
        Boolean choixDateBasQuai = entity.getChoixDateBasQuai();
        if (choixDateBasQuai != null) {
            stmt.bindLong(8, choixDateBasQuai ? 1L: 0L);
        }
 
        Boolean choixHoraireBasQuai = entity.getChoixHoraireBasQuai();
        if (choixHoraireBasQuai != null) {
            stmt.bindLong(9, choixHoraireBasQuai ? 1L: 0L);
        }
 
        Integer clefUser = entity.getClefUser();
        if (clefUser != null) {
            stmt.bindLong(10, clefUser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the _id column at offset + 0 is read; SQL NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SiteUser readEntity(Cursor cursor, int offset) {
        // Arguments follow the SiteUser constructor's parameter order. Boolean columns are read
        // with getShort and compared to 0, so any non-zero value, such as 2, becomes true, while
        // NULL stays null.
        SiteUser entity = new SiteUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // clefSite
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // numSite
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Site
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ville
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // accesDechetterieLimite
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // barriereLocal
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // choixDateBasQuai
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // choixHoraireBasQuai
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // clefUser
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SiteUser entity, int offset) {
        // Fills an existing instance in place; every field is overwritten, and NULL columns set
        // the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefSite(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNumSite(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSite(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVille(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccesDechetterieLimite(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setBarriereLocal(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setChoixDateBasQuai(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setChoixHoraireBasQuai(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setClefUser(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SiteUser entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so later key-based operations reach
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SiteUser entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SiteUser entity) {
        // Calls getId without a null check, so the entity must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update operations on SiteUser.
        return true;
    }
    
}
