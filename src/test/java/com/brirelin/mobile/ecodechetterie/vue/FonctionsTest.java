/*
 * Checks the functions screen: sending stored records, refreshing data from the server and opening
 * the settings. nonEnvoyes counts bons whose getIsToSend is false; a send that reaches the server
 * leaves none, a send that fails leaves the bon counted, and a second send adds no request. retour
 * taps btnRetour and settles, which each send test does after envoi. The refresh tests change the
 * server's seed after login and then check the local tables.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.ClientDao;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FonctionsTest extends AppTestBase {

    private long nonEnvoyes() {
        long n = 0;
        for (Bon bon : dao().getBonDao().loadAll()) {
            // Adds 1 for each bon whose flag is false and 0 otherwise, so the result ranges from 0
            // to the number of bons.
            n += bon.getIsToSend() ? 0 : 1;
        }
        return n;
    }

    @Test
    public void sendReachesTheServerOnceAndFlagsTheBons() {
        connexion("Moulin", "mdurand", "1234");
        apport("100001", "12", "2");
        // The quantity is typed with a decimal comma and must reach the server as the number 3.5.
        apport("100002", "13", "3,5");
        envoi();
        retour();

        assertEquals(2, server.received("save/bon").size());
        Map<String, String> second = server.received("save/bon").get(1);
        // The second request carries client key 2, so requests keep the order in which the bons
        // were made.
        assertEquals(2, JsonParser.parseString(second.get("bon")).getAsJsonObject().get("clefClient").getAsInt());
        assertTrue(second.get("listApport").contains("\"quantiteApport\":3.5"));
        assertEquals(0, nonEnvoyes());

        // Bons already flagged by the first send are not sent again, so the server count stays at
        // 2.
        envoi();
        retour();
        assertEquals(2, server.received("save/bon").size());
    }

    @Test
    public void sendWithTheServerStoppedKeepsTheRecordsForTheNextSend() throws Exception {
        connexion("Moulin", "mdurand", "1234");
        apport("100001", "12", "2");
        // Keeps the port so the server can come back at the address the app already uses.
        int port = server.port();
        server.stop();
        envoi();
        retour();
        // The failed send leaves the bon counted, ready for the next send.
        assertEquals(1, nonEnvoyes());

        server.start(port);
        envoi();
        retour();
        assertEquals(1, server.received("save/bon").size());
        assertEquals(0, nonEnvoyes());
    }

    @Test
    public void withSynchroAutoFinishingABonSendsIt() {
        // On the Gare site, finishing a bon sends it at once, with no call to envoi.
        connexion("Gare", "mdurand", "1234");
        apport("200002", "12", "2");
        assertEquals("ClientActivity", screen());
        assertEquals(1, server.received("save/bon").size());
        assertEquals(0, nonEnvoyes());
    }

    @Test
    public void refreshBringsANewServerClientAndASecondRefreshIsRefused() {
        connexion("Moulin", "mdurand", "1234");
        JsonObject nouveau = new JsonObject();
        nouveau.addProperty("clefClient", 9);
        nouveau.addProperty("nomClient", "Nouveau");
        nouveau.addProperty("numBadgeClient", "100009");
        server.seed().getAsJsonArray("listClients").add(nouveau);

        tablet.tap("btnFonction");
        tablet.settle();
        tablet.tap("btnMAJDonnee");
        // The second tap comes before settle, while the first refresh is still running, and is
        // turned away with the in-progress toast.
        tablet.tap("btnMAJDonnee");
        assertEquals(tablet.current().getString(R.string.TXT_MISE_AJOUR_ENCOURS), tablet.lastToast());
        tablet.settle();
        assertEquals("ClientActivity", screen());
        assertEquals(1, dao().getClientDao().queryBuilder().where(ClientDao.Properties.NumBadgeClient.eq("100009")).count());
    }

    @Test
    public void refreshThatTheServerFailsEndsAndKeepsTheLocalData() {
        connexion("Moulin", "mdurand", "1234");
        long gardiens = dao().getGardienDao().count();
        // the back office answers its connection test but fails on the site's data (error 500)
        server.seed().getAsJsonArray("sites").get(0).getAsJsonObject().getAsJsonArray("params").add(new JsonObject());

        tablet.tap("btnFonction");
        tablet.settle();
        tablet.tap("btnMAJDonnee");
        tablet.settle();
        assertEquals("ClientActivity", screen());
        // After the failed refresh the warden count is unchanged and articles are still there.
        assertEquals(gardiens, dao().getGardienDao().count());
        assertTrue(dao().getArticleDao().count() > 0);
    }

    @Test
    public void parametresOpensTheSettings() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnFonction");
        tablet.settle();
        tablet.tap("btnSettingsApp");
        tablet.settle();
        assertEquals("UserSettingActivity", screen());
    }

    private void retour() {
        tablet.tap("btnRetour");
        tablet.settle();
    }
}
