/*
 * Maps Contenant entities to and from rows of the SQLite table ECODEC_CONTENANT through greenDAO's
 * AbstractDao, which calls these hooks during its insert, update, load and query operations.
 * Properties fixes one ordinal per column, and the same order governs the CREATE TABLE text, the
 * 1-based bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal). Nullable wrapper
 * fields turn into SQL NULL by being left unbound, while primitive fields are always bound and sit
 * in NOT NULL columns. Booleans are kept as INTEGER 0/1. The long key lives in "_id" and is
 * written back to the entity after an insert.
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
 * DAO for table "ECODEC_CONTENANT".
*/
public class ContenantDao extends AbstractDao<Contenant, Long> {

    /**
     * Table name used by createTable and dropTable; it must match the quoted name inside their SQL
     * strings.
     */
    public static final String TABLENAME = "ECODEC_CONTENANT";

    /**
     * Properties of entity Contenant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; the Long type lets an unsaved entity carry a
         * null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClefBenneChantiers = new Property(1, Integer.class, "clefBenneChantiers", false, "CLEF_BENNE_CHANTIERS");
        public final static Property ClefTypeContenant = new Property(2, Integer.class, "clefTypeContenant", false, "CLEF_TYPE_CONTENANT");
        public final static Property ClefArticle = new Property(3, Integer.class, "clefArticle", false, "CLEF_ARTICLE");
        public final static Property LibelleCubage = new Property(4, String.class, "libelleCubage", false, "LIBELLE_CUBAGE");
        public final static Property LibelleFamille = new Property(5, String.class, "libelleFamille", false, "LIBELLE_FAMILLE");
        public final static Property LibelleUnite = new Property(6, String.class, "libelleUnite", false, "LIBELLE_UNITE");
        public final static Property LibelleArticle = new Property(7, String.class, "libelleArticle", false, "LIBELLE_ARTICLE");
        public final static Property ClefBenne = new Property(8, Integer.class, "clefBenne", false, "CLEF_BENNE");
        public final static Property NumBenne = new Property(9, String.class, "numBenne", false, "NUM_BENNE");
        /**
         * First of the primitive-typed properties (ordinals 10 to 13 and 21); these map to NOT
         * NULL columns and are bound unconditionally.
         */
        public final static Property ClefTypeReleve = new Property(10, int.class, "clefTypeReleve", false, "CLEF_TYPE_RELEVE");
        /**
         * A primitive boolean stored in an INTEGER column, written as 1 or 0 and read back as true
         * for any nonzero value.
         */
        public final static Property IsCompactable = new Property(11, boolean.class, "isCompactable", false, "IS_COMPACTABLE");
        public final static Property ClefCubage = new Property(12, int.class, "clefCubage", false, "CLEF_CUBAGE");
        public final static Property ClefTypeBenne = new Property(13, int.class, "clefTypeBenne", false, "CLEF_TYPE_BENNE");
        /**
         * The Boolean wrapper allows three states: true, false, or null, which is stored as SQL
         * NULL.
         */
        public final static Property IsGestionUnitaire = new Property(14, Boolean.class, "isGestionUnitaire", false, "IS_GESTION_UNITAIRE");
        public final static Property ClefIconDecheterie = new Property(15, Integer.class, "clefIconDecheterie", false, "CLEF_ICON_DECHETERIE");
        public final static Property LibelleIconDecheterie = new Property(16, String.class, "libelleIconDecheterie", false, "LIBELLE_ICON_DECHETERIE");
        public final static Property NomFichierIconDecheterie = new Property(17, String.class, "nomFichierIconDecheterie", false, "NOM_FICHIER_ICON_DECHETERIE");
        public final static Property IsDIS = new Property(18, Boolean.class, "isDIS", false, "IS_DIS");
        public final static Property CodeEcoDDS = new Property(19, String.class, "codeEcoDDS", false, "CODE_ECO_DDS");
        public final static Property IsDEEE = new Property(20, Boolean.class, "isDEEE", false, "IS_DEEE");
        /**
         * Highest ordinal, 21, so a row has 22 columns; a new property must take ordinal 22 and be
         * added at the same position in createTable, both bindValues overloads and both readEntity
         * methods.
         */
        public final static Property QteContenant = new Property(21, int.class, "qteContenant", false, "QTE_CONTENANT");
    }


    /**
     * Builds the DAO from the table configuration alone, with no session attached.
     */
    public ContenantDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor but also hands the owning DaoSession to AbstractDao.
     */
    public ContenantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "ECODEC_CONTENANT" (...), so repeating the call on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order; INTEGER PRIMARY KEY on "_id" makes it SQLite's
        // rowid alias, so inserting NULL there lets SQLite pick the key.
        db.execSQL("CREATE TABLE " + constraint + "\"ECODEC_CONTENANT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLEF_BENNE_CHANTIERS\" INTEGER," + // 1: clefBenneChantiers
                "\"CLEF_TYPE_CONTENANT\" INTEGER," + // 2: clefTypeContenant
                "\"CLEF_ARTICLE\" INTEGER," + // 3: clefArticle
                "\"LIBELLE_CUBAGE\" TEXT," + // 4: libelleCubage
                "\"LIBELLE_FAMILLE\" TEXT," + // 5: libelleFamille
                "\"LIBELLE_UNITE\" TEXT," + // 6: libelleUnite
                "\"LIBELLE_ARTICLE\" TEXT," + // 7: libelleArticle
                "\"CLEF_BENNE\" INTEGER," + // 8: clefBenne
                "\"NUM_BENNE\" TEXT," + // 9: numBenne
                "\"CLEF_TYPE_RELEVE\" INTEGER NOT NULL ," + // 10: clefTypeReleve
                "\"IS_COMPACTABLE\" INTEGER NOT NULL ," + // 11: isCompactable
                "\"CLEF_CUBAGE\" INTEGER NOT NULL ," + // 12: clefCubage
                "\"CLEF_TYPE_BENNE\" INTEGER NOT NULL ," + // 13: clefTypeBenne
                "\"IS_GESTION_UNITAIRE\" INTEGER," + // 14: isGestionUnitaire
                "\"CLEF_ICON_DECHETERIE\" INTEGER," + // 15: clefIconDecheterie
                "\"LIBELLE_ICON_DECHETERIE\" TEXT," + // 16: libelleIconDecheterie
                "\"NOM_FICHIER_ICON_DECHETERIE\" TEXT," + // 17: nomFichierIconDecheterie
                "\"IS_DIS\" INTEGER," + // 18: isDIS
                "\"CODE_ECO_DDS\" TEXT," + // 19: codeEcoDDS
                "\"IS_DEEE\" INTEGER," + // 20: isDEEE
                "\"QTE_CONTENANT\" INTEGER NOT NULL );"); // 21: qteContenant
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "ECODEC_CONTENANT"; with false,
        // dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECODEC_CONTENANT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Contenant entity) {
        // Prepared statements are reused across entities, so old bindings are cleared first; a
        // null field that is then skipped reads as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // Index 1 is the key column; leaving it unbound for a null id inserts NULL, and SQLite
        // assigns the next rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer values are widened to long for bindLong; for a null value the slot is left
        // unbound and becomes SQL NULL.
        Integer clefBenneChantiers = entity.getClefBenneChantiers();
        if (clefBenneChantiers != null) {
            stmt.bindLong(2, clefBenneChantiers);
        }
 
        Integer clefTypeContenant = entity.getClefTypeContenant();
        if (clefTypeContenant != null) {
            stmt.bindLong(3, clefTypeContenant);
        }
 
        Integer clefArticle = entity.getClefArticle();
        if (clefArticle != null) {
            stmt.bindLong(4, clefArticle);
        }
 
        // Text columns follow the same rule: bound with bindString when present, otherwise left as
        // NULL.
        String libelleCubage = entity.getLibelleCubage();
        if (libelleCubage != null) {
            stmt.bindString(5, libelleCubage);
        }
 
        String libelleFamille = entity.getLibelleFamille();
        if (libelleFamille != null) {
            stmt.bindString(6, libelleFamille);
        }
 
        String libelleUnite = entity.getLibelleUnite();
        if (libelleUnite != null) {
            stmt.bindString(7, libelleUnite);
        }
 
        String libelleArticle = entity.getLibelleArticle();
        if (libelleArticle != null) {
            stmt.bindString(8, libelleArticle);
        }
 
        Integer clefBenne = entity.getClefBenne();
        if (clefBenne != null) {
            stmt.bindLong(9, clefBenne);
        }
 
        String numBenne = entity.getNumBenne();
        if (numBenne != null) {
            stmt.bindString(10, numBenne);
        }
        // Primitive getters cannot return null, so indexes 11 to 14 are always bound, which
        // satisfies their NOT NULL columns.
        stmt.bindLong(11, entity.getClefTypeReleve());
        // Converts the boolean to 1 or 0, since the column type is INTEGER.
        stmt.bindLong(12, entity.getIsCompactable() ? 1L: 0L);
        stmt.bindLong(13, entity.getClefCubage());
        stmt.bindLong(14, entity.getClefTypeBenne());
 
        // A null Boolean leaves index 15 unbound, so NULL is stored; true stores 1 and false
        // stores 0.
        Boolean isGestionUnitaire = entity.getIsGestionUnitaire();
        if (isGestionUnitaire != null) {
            stmt.bindLong(15, isGestionUnitaire ? 1L: 0L);
        }
 
        Integer clefIconDecheterie = entity.getClefIconDecheterie();
        if (clefIconDecheterie != null) {
            stmt.bindLong(16, clefIconDecheterie);
        }
 
        String libelleIconDecheterie = entity.getLibelleIconDecheterie();
        if (libelleIconDecheterie != null) {
            stmt.bindString(17, libelleIconDecheterie);
        }
 
        String nomFichierIconDecheterie = entity.getNomFichierIconDecheterie();
        if (nomFichierIconDecheterie != null) {
            stmt.bindString(18, nomFichierIconDecheterie);
        }
 
        // Index 19 equals ordinal 18 plus one, the same shift used for every column.
        Boolean isDIS = entity.getIsDIS();
        if (isDIS != null) {
            stmt.bindLong(19, isDIS ? 1L: 0L);
        }
 
        String codeEcoDDS = entity.getCodeEcoDDS();
        if (codeEcoDDS != null) {
            stmt.bindString(20, codeEcoDDS);
        }
 
        Boolean isDEEE = entity.getIsDEEE();
        if (isDEEE != null) {
            stmt.bindLong(21, isDEEE ? 1L: 0L);
        }
        // Index 22 is the last slot, matching ordinal 21; it is bound without a null check because
        // the value is a primitive int.
        stmt.bindLong(22, entity.getQteContenant());
    }

    /**
     * Overload for Android's SQLiteStatement; it has to stay identical to the DatabaseStatement
     * version, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Contenant entity) {
        // Clears the reused statement for the same reason as in the other overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer clefBenneChantiers = entity.getClefBenneChantiers();
        if (clefBenneChantiers != null) {
            stmt.bindLong(2, clefBenneChantiers);
        }
 
        Integer clefTypeContenant = entity.getClefTypeContenant();
        if (clefTypeContenant != null) {
            stmt.bindLong(3, clefTypeContenant);
        }
 
        Integer clefArticle = entity.getClefArticle();
        if (clefArticle != null) {
            stmt.bindLong(4, clefArticle);
        }
 
        String libelleCubage = entity.getLibelleCubage();
        if (libelleCubage != null) {
            stmt.bindString(5, libelleCubage);
        }
 
        String libelleFamille = entity.getLibelleFamille();
        if (libelleFamille != null) {
            stmt.bindString(6, libelleFamille);
        }
 
        String libelleUnite = entity.getLibelleUnite();
        if (libelleUnite != null) {
            stmt.bindString(7, libelleUnite);
        }
 
        String libelleArticle = entity.getLibelleArticle();
        if (libelleArticle != null) {
            stmt.bindString(8, libelleArticle);
        }
 
        Integer clefBenne = entity.getClefBenne();
        if (clefBenne != null) {
            stmt.bindLong(9, clefBenne);
        }
 
        String numBenne = entity.getNumBenne();
        if (numBenne != null) {
            stmt.bindString(10, numBenne);
        }
        // Indexes 11 to 14 are bound unconditionally here too, mirroring the other overload.
        stmt.bindLong(11, entity.getClefTypeReleve());
        stmt.bindLong(12, entity.getIsCompactable() ? 1L: 0L);
        stmt.bindLong(13, entity.getClefCubage());
        stmt.bindLong(14, entity.getClefTypeBenne());
 
        Boolean isGestionUnitaire = entity.getIsGestionUnitaire();
        if (isGestionUnitaire != null) {
            stmt.bindLong(15, isGestionUnitaire ? 1L: 0L);
        }
 
        Integer clefIconDecheterie = entity.getClefIconDecheterie();
        if (clefIconDecheterie != null) {
            stmt.bindLong(16, clefIconDecheterie);
        }
 
        String libelleIconDecheterie = entity.getLibelleIconDecheterie();
        if (libelleIconDecheterie != null) {
            stmt.bindString(17, libelleIconDecheterie);
        }
 
        String nomFichierIconDecheterie = entity.getNomFichierIconDecheterie();
        if (nomFichierIconDecheterie != null) {
            stmt.bindString(18, nomFichierIconDecheterie);
        }
 
        Boolean isDIS = entity.getIsDIS();
        if (isDIS != null) {
            stmt.bindLong(19, isDIS ? 1L: 0L);
        }
 
        String codeEcoDDS = entity.getCodeEcoDDS();
        if (codeEcoDDS != null) {
            stmt.bindString(20, codeEcoDDS);
        }
 
        Boolean isDEEE = entity.getIsDEEE();
        if (isDEEE != null) {
            stmt.bindLong(21, isDEEE ? 1L: 0L);
        }
        // Final binding at index 22, matching the last column of the table.
        stmt.bindLong(22, entity.getQteContenant());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first entity column; offset is where this entity's columns begin
        // in the cursor, so a cursor holding other columns first passes a nonzero offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Contenant readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor-argument order equal to the ordinals; each nullable
        // column is checked with isNull first, and the NOT NULL columns at offsets 10 to 13 and 21
        // are read directly.
        Contenant entity = new Contenant(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // clefBenneChantiers
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // clefTypeContenant
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // clefArticle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // libelleCubage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // libelleFamille
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // libelleUnite
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // libelleArticle
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // clefBenne
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // numBenne
            cursor.getInt(offset + 10), // clefTypeReleve
            cursor.getShort(offset + 11) != 0, // isCompactable
            cursor.getInt(offset + 12), // clefCubage
            cursor.getInt(offset + 13), // clefTypeBenne
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isGestionUnitaire
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // clefIconDecheterie
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // libelleIconDecheterie
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // nomFichierIconDecheterie
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isDIS
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // codeEcoDDS
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // isDEEE
            cursor.getInt(offset + 21) // qteContenant
        );
        // The caller receives a fresh instance; the three-argument readEntity fills an existing
        // one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Contenant entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offset
        // arithmetic and null checks as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClefBenneChantiers(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setClefTypeContenant(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setClefArticle(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLibelleCubage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLibelleFamille(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLibelleUnite(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLibelleArticle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClefBenne(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setNumBenne(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClefTypeReleve(cursor.getInt(offset + 10));
        // getShort(...) != 0 turns the stored 0/1 back into a boolean; any nonzero value reads as
        // true.
        entity.setIsCompactable(cursor.getShort(offset + 11) != 0);
        entity.setClefCubage(cursor.getInt(offset + 12));
        entity.setClefTypeBenne(cursor.getInt(offset + 13));
        // Checks isNull before the comparison so a NULL column gives a null Boolean rather than
        // false.
        entity.setIsGestionUnitaire(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setClefIconDecheterie(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setLibelleIconDecheterie(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNomFichierIconDecheterie(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsDIS(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setCodeEcoDDS(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsDEEE(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        // Last column at offset + 21, consistent with the 22-column layout.
        entity.setQteContenant(cursor.getInt(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Contenant entity, long rowId) {
        // Copies the rowid SQLite assigned, for example 42, into the entity so later updates and
        // deletes can find the row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Contenant entity) {
        // Null-safe: a null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Contenant entity) {
        // An entity counts as persisted-capable only once its id is non-null, for example after
        // updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on this table.
        return true;
    }
    
}
