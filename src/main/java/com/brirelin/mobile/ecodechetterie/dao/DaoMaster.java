/*
 * Holds the local SQLite schema for the entities of this package. Static helpers create or drop
 * each listed table in one fixed order, and the constructor registers the same DAO classes so
 * AbstractDaoMaster can put a DaoConfig for each into daoConfigMap. A DaoSession is then built
 * from that map and the wrapped database. The nested open helpers tie this to Android's database
 * lifecycle: OpenHelper builds the tables for a new file, and DevOpenHelper rebuilds them when the
 * stored version is older. The three DAO lists are separate, so an entity added to one must be
 * added to the other two.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the local database schema: creates and drops every table and registers every DAO
 * that DaoSession clones its configuration from.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to the open helpers. Raising it makes Android call
     * onUpgrade on an existing file, which under DevOpenHelper wipes all local rows. A change to
     * any createTable statement, such as a new column in DecheterieDao, needs this raised, because
     * onCreate never runs again on an existing file and its tables would keep their old columns.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE TABLE throws on a table that already exists, so this
        // relies on an empty database. With true, a repeated call leaves existing tables and their
        // rows untouched.
        UniteDao.createTable(db, ifNotExists);
        GardienDao.createTable(db, ifNotExists);
        DechetDao.createTable(db, ifNotExists);
        ClientDao.createTable(db, ifNotExists);
        ChantierDao.createTable(db, ifNotExists);
        BadgeChantierSuppDao.createTable(db, ifNotExists);
        TypeVehiculeDao.createTable(db, ifNotExists);
        CommentaireApportdecheterieDao.createTable(db, ifNotExists);
        ApportDao.createTable(db, ifNotExists);
        ArticleDao.createTable(db, ifNotExists);
        BonDao.createTable(db, ifNotExists);
        NombreBonApportDao.createTable(db, ifNotExists);
        SiteUserDao.createTable(db, ifNotExists);
        ElementFicheOuvertureDao.createTable(db, ifNotExists);
        FicheOuvertureDao.createTable(db, ifNotExists);
        TypeIncidentDao.createTable(db, ifNotExists);
        IncidentDao.createTable(db, ifNotExists);
        ParamEcodechetterieDao.createTable(db, ifNotExists);
        InfosImagesDao.createTable(db, ifNotExists);
        QuantiteIconDao.createTable(db, ifNotExists);
        LogEcoMobileDao.createTable(db, ifNotExists);
        TransporteurDao.createTable(db, ifNotExists);
        TypeContenantDao.createTable(db, ifNotExists);
        ExutoireDao.createTable(db, ifNotExists);
        BasDeQuaiDao.createTable(db, ifNotExists);
        ContenantDao.createTable(db, ifNotExists);
        MouvementDao.createTable(db, ifNotExists);
        QuantiteTypeContenantDao.createTable(db, ifNotExists);
        ComposteDao.createTable(db, ifNotExists);
        LogMajClientChantierDao.createTable(db, ifNotExists);
        NombreBonComposteDao.createTable(db, ifNotExists);
        ActiviteDetenteurDao.createTable(db, ifNotExists);
        CodePostalVilleDao.createTable(db, ifNotExists);
        TauxRemplissageDao.createTable(db, ifNotExists);
        ArticleContenantDao.createTable(db, ifNotExists);
        VisiteurDao.createTable(db, ifNotExists);
        QuestionFicheOuvertureDao.createTable(db, ifNotExists);
        CiviliteDao.createTable(db, ifNotExists);
        BakDao.createTable(db, ifNotExists);
        DecheterieDao.createTable(db, ifNotExists);
        ChantierEnrolementDao.createTable(db, ifNotExists);
        MotifVolePerduDao.createTable(db, ifNotExists);
        PaiementDao.createTable(db, ifNotExists);
        LigneMouvementDao.createTable(db, ifNotExists);
        HoraireBasQuaiDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Runs in the same order as createAllTables. With ifExists true a missing table is skipped
        // instead of raising an SQL error, which is how DevOpenHelper calls it.
        UniteDao.dropTable(db, ifExists);
        GardienDao.dropTable(db, ifExists);
        DechetDao.dropTable(db, ifExists);
        ClientDao.dropTable(db, ifExists);
        ChantierDao.dropTable(db, ifExists);
        BadgeChantierSuppDao.dropTable(db, ifExists);
        TypeVehiculeDao.dropTable(db, ifExists);
        CommentaireApportdecheterieDao.dropTable(db, ifExists);
        ApportDao.dropTable(db, ifExists);
        ArticleDao.dropTable(db, ifExists);
        BonDao.dropTable(db, ifExists);
        NombreBonApportDao.dropTable(db, ifExists);
        SiteUserDao.dropTable(db, ifExists);
        ElementFicheOuvertureDao.dropTable(db, ifExists);
        FicheOuvertureDao.dropTable(db, ifExists);
        TypeIncidentDao.dropTable(db, ifExists);
        IncidentDao.dropTable(db, ifExists);
        ParamEcodechetterieDao.dropTable(db, ifExists);
        InfosImagesDao.dropTable(db, ifExists);
        QuantiteIconDao.dropTable(db, ifExists);
        LogEcoMobileDao.dropTable(db, ifExists);
        TransporteurDao.dropTable(db, ifExists);
        TypeContenantDao.dropTable(db, ifExists);
        ExutoireDao.dropTable(db, ifExists);
        BasDeQuaiDao.dropTable(db, ifExists);
        ContenantDao.dropTable(db, ifExists);
        MouvementDao.dropTable(db, ifExists);
        QuantiteTypeContenantDao.dropTable(db, ifExists);
        ComposteDao.dropTable(db, ifExists);
        LogMajClientChantierDao.dropTable(db, ifExists);
        NombreBonComposteDao.dropTable(db, ifExists);
        ActiviteDetenteurDao.dropTable(db, ifExists);
        CodePostalVilleDao.dropTable(db, ifExists);
        TauxRemplissageDao.dropTable(db, ifExists);
        ArticleContenantDao.dropTable(db, ifExists);
        VisiteurDao.dropTable(db, ifExists);
        QuestionFicheOuvertureDao.dropTable(db, ifExists);
        CiviliteDao.dropTable(db, ifExists);
        BakDao.dropTable(db, ifExists);
        DecheterieDao.dropTable(db, ifExists);
        ChantierEnrolementDao.dropTable(db, ifExists);
        MotifVolePerduDao.dropTable(db, ifExists);
        PaiementDao.dropTable(db, ifExists);
        LigneMouvementDao.dropTable(db, ifExists);
        HoraireBasQuaiDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase, so both constructors end
        // in the Database-based one.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the schema version. Each registerDaoClass call below adds a
        // DaoConfig for that class to daoConfigMap, which is what both newSession methods pass on.
        // A DAO class left out here has no entry in that map.
        super(db, SCHEMA_VERSION);
        registerDaoClass(UniteDao.class);
        registerDaoClass(GardienDao.class);
        registerDaoClass(DechetDao.class);
        registerDaoClass(ClientDao.class);
        registerDaoClass(ChantierDao.class);
        registerDaoClass(BadgeChantierSuppDao.class);
        registerDaoClass(TypeVehiculeDao.class);
        registerDaoClass(CommentaireApportdecheterieDao.class);
        registerDaoClass(ApportDao.class);
        registerDaoClass(ArticleDao.class);
        registerDaoClass(BonDao.class);
        registerDaoClass(NombreBonApportDao.class);
        registerDaoClass(SiteUserDao.class);
        registerDaoClass(ElementFicheOuvertureDao.class);
        registerDaoClass(FicheOuvertureDao.class);
        registerDaoClass(TypeIncidentDao.class);
        registerDaoClass(IncidentDao.class);
        registerDaoClass(ParamEcodechetterieDao.class);
        registerDaoClass(InfosImagesDao.class);
        registerDaoClass(QuantiteIconDao.class);
        registerDaoClass(LogEcoMobileDao.class);
        registerDaoClass(TransporteurDao.class);
        registerDaoClass(TypeContenantDao.class);
        registerDaoClass(ExutoireDao.class);
        registerDaoClass(BasDeQuaiDao.class);
        registerDaoClass(ContenantDao.class);
        registerDaoClass(MouvementDao.class);
        registerDaoClass(QuantiteTypeContenantDao.class);
        registerDaoClass(ComposteDao.class);
        registerDaoClass(LogMajClientChantierDao.class);
        registerDaoClass(NombreBonComposteDao.class);
        registerDaoClass(ActiviteDetenteurDao.class);
        registerDaoClass(CodePostalVilleDao.class);
        registerDaoClass(TauxRemplissageDao.class);
        registerDaoClass(ArticleContenantDao.class);
        registerDaoClass(VisiteurDao.class);
        registerDaoClass(QuestionFicheOuvertureDao.class);
        registerDaoClass(CiviliteDao.class);
        registerDaoClass(BakDao.class);
        registerDaoClass(DecheterieDao.class);
        registerDaoClass(ChantierEnrolementDao.class);
        registerDaoClass(MotifVolePerduDao.class);
        registerDaoClass(PaiementDao.class);
        registerDaoClass(LigneMouvementDao.class);
        registerDaoClass(HoraireBasQuaiDao.class);
    }

    public DaoSession newSession() {
        // Uses session identity scope: within one DaoSession, loading the same key twice returns
        // the same cached entity object, so edits through one reference show through the other.
        // Each call builds a new session over the same db and config map, with its own cache.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, for example IdentityScopeType.None to get a fresh object
        // on every load with no caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates every table when the database file is new. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Abstract because it does not implement onUpgrade, so a subclass such as DevOpenHelper
         * must supply it. name is the database file name, and SCHEMA_VERSION is what Android
         * compares with the version stored in that file.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Android calls onCreate only when the database file is first created, so the strict
            // create (false) is used. A table already present would make the statement throw.
            createAllTables(db, false);
        }
    }

    /** Upgrades by dropping every table and creating it again: local rows are lost. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every upgrade takes this path whatever oldVersion is. For example, going from 3 to 4
            // deletes all rows of all listed tables, local Decheterie records included.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true because a table added in the new schema does not exist yet in the
            // old file. Without it, the drop of that table would throw and stop the upgrade.
            dropAllTables(db, true);
            // Recreates the tables through the same path as a fresh install, so the rebuilt file
            // matches createAllTables.
            onCreate(db);
        }
    }

}
