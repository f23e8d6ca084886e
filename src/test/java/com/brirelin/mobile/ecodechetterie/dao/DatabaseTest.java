/*
 * Checks the local SQLite schema behind the greenDAO session: a fresh database holds every table
 * and column the DAOs use, and an entity round-trips through insert and query. It also checks that
 * the open helper upgrades older files without losing rows. The upgrade tests build a database
 * file by hand, mark or damage it, then run ECODechetterieOpenHelper over it and query the result
 * with raw SQL.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieOpenHelper;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void freshDatabaseHoldsEveryDaoTable() {
        ECODechetterieApplication app = ECODechetterieApplication.getInstance();
        SQLiteDatabase db = app.getDb();
        // The session is expected to hold 45 DAOs; adding or removing an entity changes this
        // count.
        assertEquals(45, app.getDaoSession().getAllDaos().size());
        for (AbstractDao<?, ?> dao : app.getDaoSession().getAllDaos()) {
            // The table name is bound as a parameter; a cursor with no row means the table was
            // never created, and the assertion message names it.
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                    new String[]{dao.getTablename()});
            assertTrue(dao.getTablename(), c.moveToFirst());
            c.close();
            // Each column a DAO reads or writes must exist, or SQL on that entity fails with an
            // unknown column.
            for (String column : dao.getAllColumns()) {
                assertTrue(dao.getTablename() + "." + column,
                        Utils.checkColumnTable(new StandardDatabase(db), dao.getTablename(), column));
            }
        }
    }

    @Test
    public void paramIsStoredAndReadBack() {
        DaoSession session = ECODechetterieApplication.getInstance().getDaoSession();
        ParamEcodechetterie param = new ParamEcodechetterie();
        param.setClefParamEcodechetterie(7);
        param.setParam("SYNCHROAUTO");
        param.setActif(true);
        long id = session.getParamEcodechetterieDao().insert(param);
        // Clearing the session empties greenDAO's identity scope, so the query below reads the row
        // from the database instead of returning the cached object.
        session.clear();

        ParamEcodechetterie read = session.getParamEcodechetterieDao().queryBuilder()
                .where(ParamEcodechetterieDao.Properties.ClefParamEcodechetterie.eq(7)).unique();
        assertEquals(Long.valueOf(id), read.getId());
        assertEquals("SYNCHROAUTO", read.getParam());
        assertTrue(read.getActif());
    }

    @Test
    public void upgradeFromVersionThreeKeepsRows() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("v3.db"), null);
        // All current tables are created, so only the version number marks this file as old.
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        old.execSQL("INSERT INTO ECODEC_GARDIEN (CLEF_GARDIEN, LOGIN_GARDIEN, PASSWORD_GARDIEN, NOM_GARDIEN, CLEF_SITE,"
                + " CODE_ECODECHETERIE, NBR_BON_APPORT_ECO_DECHETERIE) VALUES (7, 'jdupont', 'x', 'Dupont', 1, '', 0)");
        // Setting version 3 makes the helper see an older database and run its upgrade when the
        // file is opened.
        old.setVersion(3);
        old.close();

        SQLiteDatabase db = new ECODechetterieOpenHelper(context, "v3.db").getWritableDatabase();
        Cursor c = db.rawQuery("SELECT LOGIN_GARDIEN FROM ECODEC_GARDIEN", null);
        assertTrue(c.moveToFirst());
        assertEquals("jdupont", c.getString(0));
        c.close();
        // After the upgrade the stored version equals the current schema version, so the open
        // helper does not upgrade this file again.
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
    }

    @Test
    public void catchUpAddsMissingColumnAndKeepsRowsOrFailsWhole() {
        Context context = RuntimeEnvironment.getApplication();
        // an older database of version 4 or more: ECODEC_BON without its plate column
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        DaoMaster.createAllTables(new StandardDatabase(db), false);
        db.execSQL("DROP TABLE ECODEC_BON");
        // The table is rebuilt with only two columns, so the plate column is missing while a row
        // already exists.
        db.execSQL("CREATE TABLE ECODEC_BON (_id INTEGER PRIMARY KEY, NUM_BADGE_DECHETERIE_BON TEXT)");
        db.execSQL("INSERT INTO ECODEC_BON (NUM_BADGE_DECHETERIE_BON) VALUES ('B123')");

        ECODechetterieOpenHelper helper = new ECODechetterieOpenHelper(context, "old.db");
        // Called with the current version as the old one, to show that the missing column is added
        // even when the file claims to be up to date.
        helper.onUpgrade(new StandardDatabase(db), DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);
        String column = BonDao.Properties.ImmatriculationDecheterie.columnName;
        assertTrue(Utils.checkColumnTable(new StandardDatabase(db), "ECODEC_BON", column));
        Cursor c = db.rawQuery("SELECT NUM_BADGE_DECHETERIE_BON, " + column + " FROM ECODEC_BON", null);
        assertTrue(c.moveToFirst());
        assertEquals("B123", c.getString(0));
        // The existing row gets an empty string in the added column, not null, and no row is
        // duplicated or lost.
        assertEquals("", c.getString(1));
        assertEquals(1, c.getCount());
        c.close();

        // a step that fails is not taken for a finished upgrade
        db.execSQL("DROP TABLE ECODEC_CLIENT");
        try {
            helper.onUpgrade(new StandardDatabase(db), DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);
            fail("upgrade reported as done");
        } catch (RuntimeException expected) {
        }
    }
}
