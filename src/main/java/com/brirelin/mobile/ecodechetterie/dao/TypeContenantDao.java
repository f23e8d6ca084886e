/*
 * Persists TypeContenant rows in SQLite for greenDAO's AbstractDao. bindValues writes an entity's
 * seven fields into statement parameters by position, readKey and the two readEntity methods
 * rebuild a key or an entity from a cursor row, and updateKeyAfterInsert records the row id SQLite
 * assigned. Unlike the other DAOs in this package, every non-key column is nullable, so each field
 * is bound only when present and read back as null from a NULL column. The DAO also keeps its
 * DaoSession and hands it to each entity in attachEntity. createTable, the Properties ordinals,
 * bind indexes and cursor offsets share one column order.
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
 * Maps TypeContenant entities to table ECODEC_TYPE_CONTENANT, keyed by the Long id stored in column _id.
 */
public class TypeContenantDao extends AbstractDao<TypeContenant, Long> {

    public static final String TABLENAME = "ECODEC_TYPE_CONTENANT";

    /**
     * Properties of entity TypeContenant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A boxed Integer, so the key may be absent; its column has no NOT NULL and a NULL reads
         * back as null, not 0.
         */
        public final static Property ClefTypeContenant = new Property(1, Integer.class, "clefTypeContenant", false, "CLEF_TYPE_CONTENANT");
        public final static Property LibelleTypeBenne = new Property(2, String.class, "libelleTypeBenne", false, "LIBELLE_TYPE_BENNE");
        public final static Property LibelleCubageBenne = new Property(3, String.class, "libelleCubageBenne", false, "LIBELLE_CUBAGE_BENNE");
        public final static Property LibelleUnite = new Property(4, String.class, "libelleUnite", false, "LIBELLE_UNITE");
        public final static Property CubageBenne = new Property(5, Double.class, "cubageBenne", false, "CUBAGE_BENNE");
        /**
         * Three-state: true, false, or null when IS_COMPOSTE is NULL.
         */
        public final static Property IsComposte = new Property(6, Boolean.class, "isComposte", false, "IS_COMPOSTE");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes null to each entity.
     */
    private DaoSession daoSession;

    public TypeContenantDao(DaoConfig config) {
        super(config);
    }

    public TypeContenantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id allows NULL, which is why each bind and read below checks for
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_TYPE_CONTENANT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_TYPE_CONTENANT\" INTEGER ," + // 1: clefTypeContenant
                "\"LIBELLE_TYPE_BENNE\" TEXT ," + // 2: libelleTypeBenne
                "\"LIBELLE_CUBAGE_BENNE\" TEXT ," + // 3: libelleCubageBenne
                "\"LIBELLE_UNITE\" TEXT ," + // 4: libelleUnite
                "\"CUBAGE_BENNE\" REAL ," + // 5: cubageBenne
                "\"IS_COMPOSTE\" INTEGER );"); // 6: isComposte
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_TYPE_CONTENANT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeContenant entity) {
        // Resets all seven parameters to NULL, so any field this entity leaves unbound is stored
        // as NULL rather than a value from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer clefTypeContenant = entity.getClefTypeContenant();
        if (clefTypeContenant != null) {
            stmt.bindLong(2, clefTypeContenant);
        }

        String libelleTypeBenne = entity.getLibelleTypeBenne();
        if (libelleTypeBenne != null) {
            stmt.bindString(3, libelleTypeBenne);
        }

        String libelleCubageBenne = entity.getLibelleCubageBenne();
        if (libelleCubageBenne != null) {
            stmt.bindString(4, libelleCubageBenne);
        }

        String libelleUnite = entity.getLibelleUnite();
        if (libelleUnite != null) {
            stmt.bindString(5, libelleUnite);
        }

        Double cubageBenne = entity.getCubageBenne();
        if (cubageBenne != null) {
            stmt.bindDouble(6, cubageBenne);
        }

        // Stored as 1 or 0 since SQLite has no boolean; null is left unbound. Example: false binds
        // 0 and reads back false, null stores NULL and reads back null.
        Boolean isComposte = entity.getIsComposte();
        if (isComposte != null) {
            stmt.bindLong(7, isComposte ? 1L: 0L);
        }
    }

    /**
     * Identical to the DatabaseStatement overload, index for index, for a raw Android
     * SQLiteStatement; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TypeContenant entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer clefTypeContenant = entity.getClefTypeContenant();
        if (clefTypeContenant != null) {
            stmt.bindLong(2, clefTypeContenant);
        }

        String libelleTypeBenne = entity.getLibelleTypeBenne();
        if (libelleTypeBenne != null) {
            stmt.bindString(3, libelleTypeBenne);
        }

        String libelleCubageBenne = entity.getLibelleCubageBenne();
        if (libelleCubageBenne != null) {
            stmt.bindString(4, libelleCubageBenne);
        }

        String libelleUnite = entity.getLibelleUnite();
        if (libelleUnite != null) {
            stmt.bindString(5, libelleUnite);
        }

        Double cubageBenne = entity.getCubageBenne();
        if (cubageBenne != null) {
            stmt.bindDouble(6, cubageBenne);
        }

        Boolean isComposte = entity.getIsComposte();
        if (isComposte != null) {
            stmt.bindLong(7, isComposte ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(TypeContenant entity) {
        // The base class attaches the entity first; the entity then receives this DAO's session,
        // which it needs to resolve relations.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the entity's first column; NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TypeContenant readEntity(Cursor cursor, int offset) {
        // Example: row (3, 40, NULL, NULL, NULL, 10.0, 0) gives id 3, clefTypeContenant 40, three
        // null labels, cubageBenne 10.0 and isComposte false; a NULL last column gives null
        // instead of false.
        TypeContenant entity = new TypeContenant( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // clefTypeContenant
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // libelleTypeBenne
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // libelleCubageBenne
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // libelleUnite
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // cubageBenne
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // isComposte
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TypeContenant entity, int offset) {
        // Refills an existing instance with the same per-column null handling as the constructing
        // readEntity; keep both aligned.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefTypeContenant(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setLibelleTypeBenne(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLibelleCubageBenne(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLibelleUnite(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCubageBenne(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setIsComposte(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(TypeContenant entity, long rowId) {
        // rowId is the key SQLite assigned; storing it on the entity makes hasKey true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TypeContenant entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TypeContenant entity) {
        // Requires a non-null entity, since getId is called directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
