/*
 * Opens the local greenDAO SQLite database and brings its schema to the version the generated
 * DaoMaster declares. Downgrades are sent into the upgrade method, where they fall to greenDAO's
 * drop-and-recreate of every table. Upgrades from version 3 or lower copy all content into memory
 * through Utils, let greenDAO rebuild the tables, then write the content back. Later versions are
 * caught up in place: missing tables are created with IF NOT EXISTS, missing columns are probed
 * and added, and one outdated table is rebuilt, so that block can run on any layout above 3. Every
 * step runs inside the transaction SQLiteOpenHelper opens for a version change, and a failure is
 * rethrown so that transaction rolls back as a whole.
 */
package com.brirelin.mobile.ecodechetterie.controllers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brirelin.mobile.ecodechetterie.dao.ActiviteDetenteurDao;
import com.brirelin.mobile.ecodechetterie.dao.ArticleContenantDao;
import com.brirelin.mobile.ecodechetterie.dao.BadgeChantierSuppDao;
import com.brirelin.mobile.ecodechetterie.dao.BakDao;
import com.brirelin.mobile.ecodechetterie.dao.BonDao;
import com.brirelin.mobile.ecodechetterie.dao.ChantierDao;
import com.brirelin.mobile.ecodechetterie.dao.ChantierEnrolementDao;
import com.brirelin.mobile.ecodechetterie.dao.CiviliteDao;
import com.brirelin.mobile.ecodechetterie.dao.ClientDao;
import com.brirelin.mobile.ecodechetterie.dao.CodePostalVilleDao;
import com.brirelin.mobile.ecodechetterie.dao.ComposteDao;
import com.brirelin.mobile.ecodechetterie.dao.ContenantDao;
import com.brirelin.mobile.ecodechetterie.dao.DaoMaster;
import com.brirelin.mobile.ecodechetterie.dao.DecheterieDao;
import com.brirelin.mobile.ecodechetterie.dao.FicheOuvertureDao;
import com.brirelin.mobile.ecodechetterie.dao.GardienDao;
import com.brirelin.mobile.ecodechetterie.dao.HoraireBasQuaiDao;
import com.brirelin.mobile.ecodechetterie.dao.LigneMouvementDao;
import com.brirelin.mobile.ecodechetterie.dao.LogEcoMobileDao;
import com.brirelin.mobile.ecodechetterie.dao.LogMajClientChantierDao;
import com.brirelin.mobile.ecodechetterie.dao.MotifVolePerduDao;
import com.brirelin.mobile.ecodechetterie.dao.MouvementDao;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonComposteDao;
import com.brirelin.mobile.ecodechetterie.dao.PaiementDao;
import com.brirelin.mobile.ecodechetterie.dao.QuantiteTypeContenantDao;
import com.brirelin.mobile.ecodechetterie.dao.QuestionFicheOuvertureDao;
import com.brirelin.mobile.ecodechetterie.dao.SiteUserDao;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissageDao;
import com.brirelin.mobile.ecodechetterie.dao.TypeContenantDao;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehiculeDao;
import com.brirelin.mobile.ecodechetterie.dao.VisiteurDao;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.util.Map;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper for the local greenDAO database. It keeps the generated drop-and-recreate behaviour
 * for downgrades. An upgrade takes one of two paths: save, recreate and restore when
 * oldVersion <= 3, and a repeatable in-place schema catch-up otherwise.
 */
public class ECODechetterieOpenHelper extends DaoMaster.DevOpenHelper {

    /**
     * Passes the database file name straight to greenDAO's DevOpenHelper, which opens it with the
     * default cursor factory and the schema version the generated DaoMaster declares; that
     * declared number is the newVersion later handed to onUpgrade. Under Android's
     * SQLiteOpenHelper a null name gives an in-memory database, which starts empty, goes through
     * onCreate and never migrates.
     */
    public ECODechetterieOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Same as the two-argument form but with a caller-chosen CursorFactory for the cursors this
     * database returns; a null factory selects the platform default. The class keeps no state of
     * its own, so the two constructors differ only in what they pass up.
     */
    public ECODechetterieOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Overrides SQLiteOpenHelper's downgrade hook, whose default throws and leaves the database
     * unopenable. The call goes into the SQLiteDatabase form of onUpgrade, which greenDAO's helper
     * wraps and forwards to the Database form below. For example, a stored version 7 with a
     * generated version 6 arrives there as old 7 and new 6. It then takes the drop-and-recreate
     * branch, so every local row is lost.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion,  newVersion);
    }
    /**
     * Runs inside the transaction SQLiteOpenHelper opens for a version change, so no step here
     * needs its own transaction, and the new version number is written only after this method
     * returns normally. The branch is chosen once from the two numbers. Nothing in the catch-up
     * block reads oldVersion, so it applies the same steps whether the device was at 4 or at any
     * later version.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        // The try covers all three branches, so a failure in greenDAO's own drop and create, in
        // the save and restore helpers, or in any single ALTER leaves through the same rethrow.
        try {

            // Paired with the end marker at the bottom of the try. A start line with no matching
            // end in the log means some step threw and the upgrade was rolled back.
            Log.e("Ecodecheterie", "Update open helper - debut");

            // Android calls onUpgrade only when the stored and target versions differ, so this
            // test takes only a call routed from onDowngrade. The two branches below take every
            // real upgrade. For example, old 3 and new 4 take the save and restore path, while
            // old 4 and new 5 take the column catch-up path.
            if (oldVersion > newVersion) {
                // greenDAO's DevOpenHelper drops every table its DAOs know, using IF EXISTS, and
                // then calls onCreate to build the current schema. Nothing on this path keeps
                // local rows, because unlike the branch below it takes no copy first.
                super.onUpgrade(db, oldVersion, newVersion);

            } else if (oldVersion <= 3) {
                // version inférieure ou égale à 3 : on sauvegarde le contenu, on recrée les tables puis on restaure

                Map<String, Object> sauv = Utils.sauveContentDb(db);

                // The order is required. The content is captured before this call drops the
                // tables, and it is written back only after the tables exist again. sauv is a
                // local map, so the saved rows exist only in memory for the length of this call.
                super.onUpgrade(db, oldVersion, newVersion);

                // If this throws, the catch below rethrows it and the whole upgrade is rolled back.
                Utils.restoreContentDb(db, sauv);
            } else {
                // version supérieure à 3 : on ajoute les tables et colonnes manquantes sans perdre les données locales

                // ajout des informations d'immatriculation client ou chantier
                if (!Utils.checkColumnTable(db, "ECODEC_BON", BonDao.Properties.ImmatriculationDecheterie.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BON ADD COLUMN " + BonDao.Properties.ImmatriculationDecheterie.columnName + "  TEXT NOT NULL DEFAULT ''");


                // Every column step follows the same rule: probe first, then ADD COLUMN only when
                // the column is missing. That lets the block run on any older layout, and again on
                // its own result, without a duplicate column error. SQLite refuses ADD COLUMN with
                // NOT NULL unless a non-null default is given, and existing rows receive that
                // default: '' for TEXT and 0 for INTEGER or DOUBLE. Column names come from the DAO
                // properties, but table names are literal strings and must match each DAO's table.
                // Tables that are altered but never created in this method must already exist, or
                // execSQL throws and the catch rolls the whole migration back.
                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.Immatriculation.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.Immatriculation.columnName + " TEXT NOT NULL DEFAULT ''");

                // These two ECODEC_CHANTIER steps follow the same rule as the ones above. A
                // chantier row that existed before the upgrade reads the empty string in both new
                // text columns until the app writes a value there.
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.ImmatriculationClientChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.ImmatriculationClientChantier.columnName + " TEXT NOT NULL DEFAULT ''");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.ImmatriculationChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.ImmatriculationChantier.columnName + " TEXT NOT NULL DEFAULT ''");

                // TypeBon is added as INTEGER with default 0, so every bon stored before this step
                // reads TypeBon as 0 afterwards, never NULL.
                if (!Utils.checkColumnTable(db, "ECODEC_BON", BonDao.Properties.TypeBon.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BON ADD COLUMN " + BonDao.Properties.TypeBon.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_BON", BonDao.Properties.LibelleClient.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BON ADD COLUMN " + BonDao.Properties.LibelleClient.columnName + " TEXT NOT NULL DEFAULT ''");

                if (!Utils.checkColumnTable(db, "ECODEC_BON", BonDao.Properties.LibelleChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BON ADD COLUMN " + BonDao.Properties.LibelleChantier.columnName + " TEXT NOT NULL DEFAULT ''");

                // createTable with true issues CREATE TABLE IF NOT EXISTS, so on a second run, or
                // on a device that already has the table, this step changes nothing and keeps the
                // rows. A table first made here gets the DAO's full current column set. Any later
                // probe on that same table then finds its columns and skips the ALTER.
                LogEcoMobileDao.createTable(db, true);


                // DOUBLE takes REAL affinity in SQLite, and the default 0 is stored as that
                // numeric type, so existing client rows start at 0 rather than NULL.
                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.VolumeApportAn.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.VolumeApportAn.columnName + " DOUBLE NOT NULL DEFAULT 0");


                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.VolumeApportAnClientChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.VolumeApportAnClientChantier.columnName + " DOUBLE NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.ActiviteDetenteurLibelle.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.ActiviteDetenteurLibelle.columnName + " TEXT NOT NULL DEFAULT ''");

                // A client that existed before this step reads SeuilComposte as 0. The matching
                // chantier column a few steps down gets the same default.
                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.SeuilComposte.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.SeuilComposte.columnName + " DOUBLE NOT NULL DEFAULT 0");


                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.SeuilComposteClientChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.SeuilComposteClientChantier.columnName + " DOUBLE NOT NULL DEFAULT 0");

                // IsComposte and CubageBenne go onto the type-contenant table before
                // QuantiteTypeContenantDao and ComposteDao create their own tables. Each generated
                // createTable touches only its own table, so the order between these steps and
                // those creates does not matter.
                if (!Utils.checkColumnTable(db, "ECODEC_TYPE_CONTENANT", TypeContenantDao.Properties.IsComposte.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TYPE_CONTENANT ADD COLUMN " + TypeContenantDao.Properties.IsComposte.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_TYPE_CONTENANT", TypeContenantDao.Properties.CubageBenne.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TYPE_CONTENANT ADD COLUMN " + TypeContenantDao.Properties.CubageBenne.columnName + " DOUBLE NOT NULL DEFAULT 0");

                // Creates are interleaved with the column steps rather than grouped. A create must
                // stay above any ALTER on the table it makes, because on a device where that table
                // is missing the ALTER would throw and roll the whole upgrade back.
                QuantiteTypeContenantDao.createTable(db, true);

                //composte
                ComposteDao.createTable(db, true);


                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.IsComposteIllimite.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.IsComposteIllimite.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_BON", BonDao.Properties.NumBadgeDecheterieBon.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BON ADD COLUMN " + BonDao.Properties.NumBadgeDecheterieBon.columnName + " TEXT NOT NULL DEFAULT ''");

                // ClefIconTypeVehicule defaults to 0 and LibelleIconTypeVehicule to the empty
                // string. An existing vehicle type therefore reads as key 0 with an empty label
                // until the app stores other values.
                if (!Utils.checkColumnTable(db, "ECODEC_TYPE_VEHICULE", TypeVehiculeDao.Properties.ClefIconTypeVehicule.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TYPE_VEHICULE ADD COLUMN " + TypeVehiculeDao.Properties.ClefIconTypeVehicule.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_TYPE_VEHICULE", TypeVehiculeDao.Properties.LibelleIconTypeVehicule.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TYPE_VEHICULE ADD COLUMN " + TypeVehiculeDao.Properties.LibelleIconTypeVehicule.columnName + " TEXT NOT NULL DEFAULT ''");


                // The four BlocagePassage columns on ECODEC_CLIENT are declared DOUBLE, and SQLite
                // ignores the trailing space after DEFAULT 0. For example, a client row saved at
                // version 5 comes out of this group with 0 in each of the four. A second run finds
                // all four present and issues no ALTER.
                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.BlocagePassageJour.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.BlocagePassageJour.columnName + "  DOUBLE NOT NULL DEFAULT 0 ");

                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.BlocagePassageSemaine.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.BlocagePassageSemaine.columnName + "  DOUBLE NOT NULL DEFAULT 0 ");

                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.BlocagePassageMois.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.BlocagePassageMois.columnName + "  DOUBLE NOT NULL DEFAULT 0 ");

                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.BlocagePassageAnnee.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.BlocagePassageAnnee.columnName + "  DOUBLE NOT NULL DEFAULT 0 ");

                // Four probes lead to at most four ALTERs. On a chantier table that already has
                // two of these columns, only the other two are added, and existing rows get 0 in
                // those two alone.
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.BlocagePassageJourClientChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.BlocagePassageJourClientChantier.columnName + "  DOUBLE NOT NULL DEFAULT 0 ");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.BlocagePassageSemaineClientChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.BlocagePassageSemaineClientChantier.columnName + "  DOUBLE NOT NULL DEFAULT 0 ");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.BlocagePassageMoisClientChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.BlocagePassageMoisClientChantier.columnName + "  DOUBLE NOT NULL DEFAULT 0 ");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.BlocagePassageAnneeClientChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.BlocagePassageAnneeClientChantier.columnName + "  DOUBLE NOT NULL DEFAULT 0 ");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.VilleChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.VilleChantier.columnName + " TEXT NOT NULL DEFAULT ''");

                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.VolumeApportSemaine.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.VolumeApportSemaine.columnName + "  DOUBLE NOT NULL DEFAULT 0 ");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.VolumeApportSemaineClientChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.VolumeApportSemaineClientChantier.columnName + "  DOUBLE NOT NULL DEFAULT 0 ");

                // NbrBonApportEcoDecheterie starts at 0, and CodeEcodecheterie at the empty
                // string, for every gardien row already stored.
                if (!Utils.checkColumnTable(db, "ECODEC_GARDIEN", GardienDao.Properties.CodeEcodecheterie.columnName))
                    db.execSQL("ALTER TABLE ECODEC_GARDIEN ADD COLUMN " + GardienDao.Properties.CodeEcodecheterie.columnName + " TEXT NOT NULL DEFAULT ''");

                if (!Utils.checkColumnTable(db, "ECODEC_GARDIEN", GardienDao.Properties.NbrBonApportEcoDecheterie.columnName))
                    db.execSQL("ALTER TABLE ECODEC_GARDIEN ADD COLUMN " + GardienDao.Properties.NbrBonApportEcoDecheterie.columnName + " INTEGER NOT NULL DEFAULT 0");

                // NumBonApport and MoisAnnee on ECODEC_BON are both TEXT with an empty default. A
                // bon saved before this step therefore holds empty strings there, never NULL.
                if (!Utils.checkColumnTable(db, "ECODEC_BON", BonDao.Properties.NumBonApport.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BON ADD COLUMN " + BonDao.Properties.NumBonApport.columnName + " TEXT NOT NULL DEFAULT ''");

                if (!Utils.checkColumnTable(db, "ECODEC_BON", BonDao.Properties.MoisAnnee.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BON ADD COLUMN " + BonDao.Properties.MoisAnnee.columnName + " TEXT NOT NULL DEFAULT ''");


                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.Adresse1Chantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.Adresse1Chantier.columnName + " TEXT NOT NULL DEFAULT ''");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.Adresse2Chantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.Adresse2Chantier.columnName + " TEXT NOT NULL DEFAULT ''");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.CpChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.CpChantier.columnName + " TEXT NOT NULL DEFAULT ''");

                // Ville on ECODEC_SITEUSER is TEXT with an empty default, so an existing site user
                // row reads an empty Ville after the upgrade.
                if (!Utils.checkColumnTable(db, "ECODEC_SITEUSER", SiteUserDao.Properties.Ville.columnName))
                    db.execSQL("ALTER TABLE ECODEC_SITEUSER ADD COLUMN " + SiteUserDao.Properties.Ville.columnName + " TEXT NOT NULL DEFAULT ''");

                // These flags are stored as INTEGER. With default 0, every existing client starts
                // with all eight of the flag columns below at 0, which greenDAO reads back as
                // false when the entity property is a boolean.
                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.IsBloquePassageJour.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.IsBloquePassageJour.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.IsBloquePassageSemaine.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.IsBloquePassageSemaine.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.IsBloquePassageMois.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.IsBloquePassageMois.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.IsBloquePassageAnnee.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.IsBloquePassageAnnee.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.IsVolumeApportJour.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.IsVolumeApportJour.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.IsVolumeApportSemaine.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.IsVolumeApportSemaine.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.IsVolumeApportAnnee.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.IsVolumeApportAnnee.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.IsRetardPaiement.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.IsRetardPaiement.columnName + " INTEGER NOT NULL DEFAULT 0");

                // The eight flag steps for ECODEC_CHANTIER follow. Each ALTER names a ChantierDao
                // column as INTEGER with default 0, so existing chantier rows come out with every
                // such flag at 0.
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.IsBloquePassageJour.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.IsBloquePassageJour.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.IsBloquePassageSemaine.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.IsBloquePassageSemaine.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ClientDao.Properties.IsBloquePassageMois.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.IsBloquePassageMois.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.IsBloquePassageAnnee.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.IsBloquePassageAnnee.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.IsVolumeApportJour.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.IsVolumeApportJour.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.IsVolumeApportSemaine.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.IsVolumeApportSemaine.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.IsVolumeApportAnnee.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.IsVolumeApportAnnee.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.IsRetardPaiement.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.IsRetardPaiement.columnName + " INTEGER NOT NULL DEFAULT 0");


                // IF NOT EXISTS again makes this a no-op on devices that already have the table,
                // so its rows survive repeated upgrades.
                LogMajClientChantierDao.createTable(db, true);

                // A chantier stored before this step reads NombreApportAnnee as 0.
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.NombreApportAnnee.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.NombreApportAnnee.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.NombreApportAnnee.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.NombreApportAnnee.columnName + " INTEGER NOT NULL DEFAULT 0");

                // Created with IF NOT EXISTS, so a device that already has this table keeps its
                // rows.
                NombreBonComposteDao.createTable(db, true);


                // ClefActiviteDetenteurBon is a plain INTEGER column with no REFERENCES clause, so
                // it can be added before ActiviteDetenteurDao creates its table below. Existing
                // bons hold key 0, and SQLite does not check that value against any other table.
                if (!Utils.checkColumnTable(db, "ECODEC_BON", BonDao.Properties.ClefActiviteDetenteurBon.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BON ADD COLUMN " + BonDao.Properties.ClefActiviteDetenteurBon.columnName + " INTEGER NOT NULL DEFAULT 0");

                ActiviteDetenteurDao.createTable(db, true);

                // AccesDechetterieLimite defaults to 0 for existing site user rows.
                if (!Utils.checkColumnTable(db, "ECODEC_SITEUSER", SiteUserDao.Properties.AccesDechetterieLimite.columnName))
                    db.execSQL("ALTER TABLE ECODEC_SITEUSER ADD COLUMN " + SiteUserDao.Properties.AccesDechetterieLimite.columnName + " INTEGER NOT NULL DEFAULT 0");

                // Created only if absent. It has no ALTER steps in this block, so its layout is
                // whatever the DAO defines on the device where it is first made.
                CodePostalVilleDao.createTable(db, true);


                // ClefBenne is the first of several columns added to ECODEC_CONTENANT. Each is
                // probed on its own, so a contenant table that already has some of them gains only
                // the rest.
                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.ClefBenne.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.ClefBenne.columnName + " INTEGER NOT NULL DEFAULT 0");

                // TauxRemplissageDao's table is created before the ECODEC_TAUX_REMPLISSAGE steps
                // further down. A device whose table has an older layout gets each missing column
                // added by those steps.
                TauxRemplissageDao.createTable(db, true);

                // NumBenne is TEXT with an empty default on both ECODEC_CONTENANT and, in the next
                // step, ECODEC_TAUX_REMPLISSAGE.
                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.NumBenne.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.NumBenne.columnName + " TEXT NOT NULL DEFAULT ''");

                if (!Utils.checkColumnTable(db, "ECODEC_TAUX_REMPLISSAGE", TauxRemplissageDao.Properties.NumBenne.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TAUX_REMPLISSAGE ADD COLUMN " + TauxRemplissageDao.Properties.NumBenne.columnName + " TEXT NOT NULL DEFAULT ''");

                // ClefTypeReleve, IsCompactable, ClefCubage and ClefTypeBenne go onto
                // ECODEC_CONTENANT here, and the same names go onto ECODEC_TAUX_REMPLISSAGE just
                // below, all as INTEGER with default 0.
                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.ClefTypeReleve.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.ClefTypeReleve.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.IsCompactable.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.IsCompactable.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.ClefCubage.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.ClefCubage.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.ClefTypeBenne.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.ClefTypeBenne.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_TAUX_REMPLISSAGE", TauxRemplissageDao.Properties.ClefTypeReleve.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TAUX_REMPLISSAGE ADD COLUMN " + TauxRemplissageDao.Properties.ClefTypeReleve.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_TAUX_REMPLISSAGE", TauxRemplissageDao.Properties.IsCompactable.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TAUX_REMPLISSAGE ADD COLUMN " + TauxRemplissageDao.Properties.IsCompactable.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_TAUX_REMPLISSAGE", TauxRemplissageDao.Properties.ClefTypeBenne.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TAUX_REMPLISSAGE ADD COLUMN " + TauxRemplissageDao.Properties.ClefTypeBenne.columnName + " INTEGER NOT NULL DEFAULT 0");


                // ClefCubage and ClefArticle close the run of taux-remplissage steps. Existing
                // rows hold 0 in both.
                if (!Utils.checkColumnTable(db, "ECODEC_TAUX_REMPLISSAGE", TauxRemplissageDao.Properties.ClefCubage.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TAUX_REMPLISSAGE ADD COLUMN " + TauxRemplissageDao.Properties.ClefCubage.columnName + " INTEGER NOT NULL DEFAULT 0");


                if (!Utils.checkColumnTable(db, "ECODEC_TAUX_REMPLISSAGE", TauxRemplissageDao.Properties.ClefArticle.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TAUX_REMPLISSAGE ADD COLUMN " + TauxRemplissageDao.Properties.ClefArticle.columnName + " INTEGER NOT NULL DEFAULT 0");


                // ArticleContenantDao's table is created above the three ECODEC_ARTICLE_CONTENANT
                // steps below, which keeps the create-before-alter order for that table.
                ArticleContenantDao.createTable(db, true);

                if (!Utils.checkColumnTable(db, "ECODEC_TAUX_REMPLISSAGE", TauxRemplissageDao.Properties.ClefArticleNouveau.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TAUX_REMPLISSAGE ADD COLUMN " + TauxRemplissageDao.Properties.ClefArticleNouveau.columnName + " INTEGER NOT NULL DEFAULT ''");

                // Made only if missing. No column steps follow for it in this block.
                VisiteurDao.createTable(db, true);


                // IsGestionUnitaire defaults to 0 on every existing contenant row.
                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.IsGestionUnitaire.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.IsGestionUnitaire.columnName + " INTEGER NOT NULL DEFAULT 0");

                // ClesSite and VersionAndroid are added to ECODEC_LOG only where the log table
                // predates them. Existing log rows get 0 and the empty string.
                if (!Utils.checkColumnTable(db, "ECODEC_LOG", LogEcoMobileDao.Properties.ClesSite.columnName))
                    db.execSQL("ALTER TABLE ECODEC_LOG ADD COLUMN " + LogEcoMobileDao.Properties.ClesSite.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_LOG", LogEcoMobileDao.Properties.VersionAndroid.columnName))
                    db.execSQL("ALTER TABLE ECODEC_LOG ADD COLUMN " + LogEcoMobileDao.Properties.VersionAndroid.columnName + " TEXT NOT NULL DEFAULT ''");

                // QuestionFicheOuvertureDao's table is created only if absent. It keeps any rows
                // already stored.
                QuestionFicheOuvertureDao.createTable(db, true);

                // IsCompactage on ECODEC_TAUX_REMPLISSAGE is an INTEGER defaulting to 0.
                if (!Utils.checkColumnTable(db, "ECODEC_TAUX_REMPLISSAGE", TauxRemplissageDao.Properties.IsCompactage.columnName))
                    db.execSQL("ALTER TABLE ECODEC_TAUX_REMPLISSAGE ADD COLUMN " + TauxRemplissageDao.Properties.IsCompactage.columnName + " INTEGER NOT NULL DEFAULT 0");

                // The three icon columns go onto both ECODEC_CONTENANT and
                // ECODEC_ARTICLE_CONTENANT with the same types. The key column is INTEGER with
                // default 0, and the label and file name columns are TEXT with an empty default.
                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.ClefIconDecheterie.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.ClefIconDecheterie.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.LibelleIconDecheterie.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.LibelleIconDecheterie.columnName + " TEXT NOT NULL DEFAULT ''");

                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.NomFichierIconDecheterie.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.NomFichierIconDecheterie.columnName + " TEXT NOT NULL DEFAULT ''");

                if (!Utils.checkColumnTable(db, "ECODEC_ARTICLE_CONTENANT", ArticleContenantDao.Properties.ClefIconDecheterie.columnName))
                    db.execSQL("ALTER TABLE ECODEC_ARTICLE_CONTENANT ADD COLUMN " + ArticleContenantDao.Properties.ClefIconDecheterie.columnName + " INTEGER NOT NULL DEFAULT 0");

                if (!Utils.checkColumnTable(db, "ECODEC_ARTICLE_CONTENANT", ArticleContenantDao.Properties.LibelleIconDecheterie.columnName))
                    db.execSQL("ALTER TABLE ECODEC_ARTICLE_CONTENANT ADD COLUMN " + ArticleContenantDao.Properties.LibelleIconDecheterie.columnName + " TEXT NOT NULL DEFAULT ''");

                if (!Utils.checkColumnTable(db, "ECODEC_ARTICLE_CONTENANT", ArticleContenantDao.Properties.NomFichierIconDecheterie.columnName))
                    db.execSQL("ALTER TABLE ECODEC_ARTICLE_CONTENANT ADD COLUMN " + ArticleContenantDao.Properties.NomFichierIconDecheterie.columnName + " TEXT NOT NULL DEFAULT ''");

                // IsDIS and IsDEEE are INTEGER with default 0, while CodeEcoDDS is TEXT with an
                // empty default. An existing contenant therefore reads 0, empty and 0 in these
                // three.
                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.IsDIS.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.IsDIS.columnName + " INTEGER NOT NULL DEFAULT 0");
                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.CodeEcoDDS.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.CodeEcoDDS.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.IsDEEE.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.IsDEEE.columnName + " INTEGER NOT NULL DEFAULT 0");

                // QteContenant starts at 0 on every existing contenant row.
                if (!Utils.checkColumnTable(db, "ECODEC_CONTENANT", ContenantDao.Properties.QteContenant.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CONTENANT ADD COLUMN " + ContenantDao.Properties.QteContenant.columnName + " INTEGER NOT NULL DEFAULT 0");
                // SignerPar is empty on each bon stored before this step.
                if (!Utils.checkColumnTable(db, "ECODEC_BON", BonDao.Properties.SignerPar.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BON ADD COLUMN " + BonDao.Properties.SignerPar.columnName + " TEXT NOT NULL DEFAULT ''");

                // PrenomClient, NomDetenteur and PrenomDetenteur are TEXT with an empty default,
                // so names on rows stored earlier come out as empty strings.
                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.PrenomClient.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.PrenomClient.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.NomDetenteur.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.NomDetenteur.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.PrenomDetenteur.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.PrenomDetenteur.columnName + " TEXT NOT NULL DEFAULT ''");

                // CiviliteDao and, just below, BakDao create their tables only if they are absent.
                CiviliteDao.createTable(db, true);

                BakDao.createTable(db, true);

                // DecheterieDao creates its table right before the ECODEC_DECHETERIE probe. When
                // that is the table it makes, a fresh create already includes
                // LibelleActiviteDetenteur and the probe skips the ALTER.
                DecheterieDao.createTable(db, true);

                if (!Utils.checkColumnTable(db, "ECODEC_DECHETERIE", DecheterieDao.Properties.LibelleActiviteDetenteur.columnName))
                    db.execSQL("ALTER TABLE ECODEC_DECHETERIE ADD COLUMN " + DecheterieDao.Properties.LibelleActiviteDetenteur.columnName + " TEXT NOT NULL DEFAULT ''");


                // ChantierEnrolementDao's table is made only if absent. Siret and NumIdFiscal then
                // go onto ECODEC_CHANTIER as TEXT with an empty default.
                ChantierEnrolementDao.createTable(db, true);
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.Siret.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.Siret.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.NumIdFiscal.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.NumIdFiscal.columnName + " TEXT NOT NULL DEFAULT ''");


                // Eight columns go onto ECODEC_BADGE_CHANTIER_SUPP. ClefMotifVolePerdu holds 0 in
                // existing rows and, having no REFERENCES clause, needs no matching row in the
                // table MotifVolePerduDao creates.
                MotifVolePerduDao.createTable(db, true);
                if (!Utils.checkColumnTable(db, "ECODEC_BADGE_CHANTIER_SUPP", BadgeChantierSuppDao.Properties.BadgeVolePerdu.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BADGE_CHANTIER_SUPP ADD COLUMN " + BadgeChantierSuppDao.Properties.BadgeVolePerdu.columnName + " INTEGER NOT NULL DEFAULT 0");
                if (!Utils.checkColumnTable(db, "ECODEC_BADGE_CHANTIER_SUPP", BadgeChantierSuppDao.Properties.DateBadgeVolePerdu.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BADGE_CHANTIER_SUPP ADD COLUMN " + BadgeChantierSuppDao.Properties.DateBadgeVolePerdu.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_BADGE_CHANTIER_SUPP", BadgeChantierSuppDao.Properties.ClefMotifVolePerdu.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BADGE_CHANTIER_SUPP ADD COLUMN " + BadgeChantierSuppDao.Properties.ClefMotifVolePerdu.columnName + " INTEGER NOT NULL DEFAULT 0");
                if (!Utils.checkColumnTable(db, "ECODEC_BADGE_CHANTIER_SUPP", BadgeChantierSuppDao.Properties.MotifVolePerdu.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BADGE_CHANTIER_SUPP ADD COLUMN " + BadgeChantierSuppDao.Properties.MotifVolePerdu.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_BADGE_CHANTIER_SUPP", BadgeChantierSuppDao.Properties.DateCreation.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BADGE_CHANTIER_SUPP ADD COLUMN " + BadgeChantierSuppDao.Properties.DateCreation.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_BADGE_CHANTIER_SUPP", BadgeChantierSuppDao.Properties.NumBadgeDecheterieNew.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BADGE_CHANTIER_SUPP ADD COLUMN " + BadgeChantierSuppDao.Properties.NumBadgeDecheterieNew.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_BADGE_CHANTIER_SUPP", BadgeChantierSuppDao.Properties.DateCreationBadgeDecheterieNew.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BADGE_CHANTIER_SUPP ADD COLUMN " + BadgeChantierSuppDao.Properties.DateCreationBadgeDecheterieNew.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_BADGE_CHANTIER_SUPP", BadgeChantierSuppDao.Properties.IsTransfertServeur.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BADGE_CHANTIER_SUPP ADD COLUMN " + BadgeChantierSuppDao.Properties.IsTransfertServeur.columnName + " INTEGER NOT NULL DEFAULT 0");


                // Dates here are TEXT with an empty default, so an existing chantier has an empty
                // DateCreation rather than NULL, and any code that parses it meets the empty
                // string.
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.DateCreation.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.DateCreation.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.IsCompte.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.IsCompte.columnName + " INTEGER NOT NULL DEFAULT 0");
                // IsReductionSolde defaults to 0 on every bon already stored.
                if (!Utils.checkColumnTable(db, "ECODEC_BON", BonDao.Properties.IsReductionSolde.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BON ADD COLUMN " + BonDao.Properties.IsReductionSolde.columnName + " INTEGER NOT NULL DEFAULT 0");

                // PaiementDao's table is created only if absent, so payments already on the device
                // stay.
                PaiementDao.createTable(db, true);

                // ECODEC_FICHE_OUVERTURE gains four TEXT columns with an empty default. Base64 is
                // plain TEXT, so SQLite imposes no length or format rule on it.
                if (!Utils.checkColumnTable(db, "ECODEC_FICHE_OUVERTURE", FicheOuvertureDao.Properties.DateString.columnName))
                    db.execSQL("ALTER TABLE ECODEC_FICHE_OUVERTURE ADD COLUMN " + FicheOuvertureDao.Properties.DateString.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_FICHE_OUVERTURE", FicheOuvertureDao.Properties.NomImage.columnName))
                    db.execSQL("ALTER TABLE ECODEC_FICHE_OUVERTURE ADD COLUMN " + FicheOuvertureDao.Properties.NomImage.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_FICHE_OUVERTURE", FicheOuvertureDao.Properties.Base64.columnName))
                    db.execSQL("ALTER TABLE ECODEC_FICHE_OUVERTURE ADD COLUMN " + FicheOuvertureDao.Properties.Base64.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_FICHE_OUVERTURE", FicheOuvertureDao.Properties.LibelleFicheOuverture.columnName))
                    db.execSQL("ALTER TABLE ECODEC_FICHE_OUVERTURE ADD COLUMN " + FicheOuvertureDao.Properties.LibelleFicheOuverture.columnName + " TEXT NOT NULL DEFAULT ''");

                // LigneMouvementDao's table is created here, above the ECODEC_LIGNE_MOUVEMENT
                // probe further down.
                LigneMouvementDao.createTable(db, true);
                // l'ancienne structure de mouvement contient CLEF_TYPE_CONTENANT : on recrée la table
                if (Utils.checkColumnTable(db, "ECODEC_MOUVEMENT", "CLEF_TYPE_CONTENANT")) {
                    // The table is dropped with IF EXISTS. Its rows are discarded, not copied out
                    // as on the version 3 path.
                    MouvementDao.dropTable(db, true);
                    // The table is rebuilt at the DAO's current layout with no rows. The old
                    // column is now gone, so on a later run the probe above is false and this
                    // block is skipped.
                    MouvementDao.createTable(db, true);
                }

                // Adresse3Chantier is TEXT with an empty default, and ClefBAK is an INTEGER key
                // starting at 0 with no REFERENCES clause.
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.Adresse3Chantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.Adresse3Chantier.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.ClefBAK.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.ClefBAK.columnName + " INTEGER NOT NULL DEFAULT 0");

                // BarriereLocal, ChoixDateBasQuai and ChoixHoraireBasQuai on ECODEC_SITEUSER
                // default to 0.
                if (!Utils.checkColumnTable(db, "ECODEC_SITEUSER", SiteUserDao.Properties.BarriereLocal.columnName))
                    db.execSQL("ALTER TABLE ECODEC_SITEUSER ADD COLUMN " + SiteUserDao.Properties.BarriereLocal.columnName + " INTEGER NOT NULL DEFAULT 0");
                if (!Utils.checkColumnTable(db, "ECODEC_SITEUSER", SiteUserDao.Properties.ChoixDateBasQuai.columnName))
                    db.execSQL("ALTER TABLE ECODEC_SITEUSER ADD COLUMN " + SiteUserDao.Properties.ChoixDateBasQuai.columnName + " INTEGER NOT NULL DEFAULT 0");
                if (!Utils.checkColumnTable(db, "ECODEC_SITEUSER", SiteUserDao.Properties.ChoixHoraireBasQuai.columnName))
                    db.execSQL("ALTER TABLE ECODEC_SITEUSER ADD COLUMN " + SiteUserDao.Properties.ChoixHoraireBasQuai.columnName + " INTEGER NOT NULL DEFAULT 0");
                // On a device whose table was just created above, the probe finds Date and skips.
                // Only a table that predates the column gets this ALTER.
                if (!Utils.checkColumnTable(db, "ECODEC_LIGNE_MOUVEMENT", LigneMouvementDao.Properties.Date.columnName))
                    db.execSQL("ALTER TABLE ECODEC_LIGNE_MOUVEMENT ADD COLUMN " + LigneMouvementDao.Properties.Date.columnName + " TEXT NOT NULL DEFAULT ''");
                // ClefDemandeEcoGED defaults to 0 for existing chantiers.
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.ClefDemandeEcoGED.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.ClefDemandeEcoGED.columnName + " INTEGER NOT NULL DEFAULT 0");
                // ClefUser on ECODEC_SITEUSER defaults to 0.
                if (!Utils.checkColumnTable(db, "ECODEC_SITEUSER", SiteUserDao.Properties.ClefUser.columnName))
                    db.execSQL("ALTER TABLE ECODEC_SITEUSER ADD COLUMN " + SiteUserDao.Properties.ClefUser.columnName + " INTEGER NOT NULL DEFAULT 0");

                // HoraireBasQuaiDao's table is made only if absent. No column steps follow for it.
                HoraireBasQuaiDao.createTable(db, true);

                // The two Cacl badge columns are TEXT with an empty default, on ECODEC_CHANTIER
                // and ECODEC_BADGE_CHANTIER_SUPP.
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.NumBadgeCacl.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.NumBadgeCacl.columnName + " TEXT NOT NULL DEFAULT ''");
                if (!Utils.checkColumnTable(db, "ECODEC_BADGE_CHANTIER_SUPP", BadgeChantierSuppDao.Properties.NumBadgeSuppCacl.columnName))
                    db.execSQL("ALTER TABLE ECODEC_BADGE_CHANTIER_SUPP ADD COLUMN " + BadgeChantierSuppDao.Properties.NumBadgeSuppCacl.columnName + " TEXT NOT NULL DEFAULT ''");

                // For example, a client row saved at version 5 without SoldeClient gets the column
                // with value 0. A rerun finds it present and skips.
                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.SoldeClient.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.SoldeClient.columnName + " DOUBLE NOT NULL DEFAULT 0");
                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.VolumeApportAnnee.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.VolumeApportAnnee.columnName + " DOUBLE NOT NULL DEFAULT 0");
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.SoldeClientChantier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.SoldeClientChantier.columnName + " DOUBLE NOT NULL DEFAULT 0");
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.VolumeApportAnnee.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.VolumeApportAnnee.columnName + " DOUBLE NOT NULL DEFAULT 0");
                // The weekly and daily volume columns are DOUBLE with default 0 on both
                // ECODEC_CLIENT and ECODEC_CHANTIER.
                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.VolumeApportHebdo.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.VolumeApportHebdo.columnName + " DOUBLE NOT NULL DEFAULT 0");
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.VolumeApportHebdo.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.VolumeApportHebdo.columnName + " DOUBLE NOT NULL DEFAULT 0");
                if (!Utils.checkColumnTable(db, "ECODEC_CLIENT", ClientDao.Properties.VolumeApportJournalier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CLIENT ADD COLUMN " + ClientDao.Properties.VolumeApportJournalier.columnName + " DOUBLE NOT NULL DEFAULT 0");
                // This is the last column step. New steps appended after it must follow the same
                // probe-then-add form, so the block stays safe to rerun.
                if (!Utils.checkColumnTable(db, "ECODEC_CHANTIER", ChantierDao.Properties.VolumeApportJournalier.columnName))
                    db.execSQL("ALTER TABLE ECODEC_CHANTIER ADD COLUMN " + ChantierDao.Properties.VolumeApportJournalier.columnName + " DOUBLE NOT NULL DEFAULT 0");

            }

            // Reached only when no step threw. Pairing this line with the start marker shows the
            // upgrade ran to its end.
            Log.e("Ecodecheterie", "Update open helper - fin");

        } catch (
                Exception e)

        {
            // Rethrown, so SQLiteOpenHelper rolls back the steps that already ran and keeps the
            // old version: the whole upgrade is tried again on the next open.
            e.printStackTrace();
            // onUpgrade declares no checked exceptions, so the failure is wrapped in a
            // RuntimeException that keeps the original as its cause.
            throw new RuntimeException(e);
        }

    }
}
