/*
 * Checks the dock screens: counting on top of the dock with or without a badge, containers leaving
 * the bottom of the dock, and return and departure counts. Which screen btnHautQuai opens depends
 * on the site: HautQuaiActivity on Bourg, ComptageEtBadgeActivity on Port. Each test saves on a
 * screen, checks the rows the DAOs stored, then calls envoi and reads what the server received.
 * compte picks an article, types a quantity and adds the count to the screen's list before the
 * save.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.dao.BasDeQuai;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.LigneMouvement;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuaiTest extends AppTestBase {

    private void compte(String article, String quantite) {
        tablet.pick("spinnerArticleHautQuai", article);
        tablet.type("txtQuantiteHautQuai", quantite);
        tablet.tap("btnAjouterHautQuai");
    }

    @Test
    public void countingWithoutBadgeStoresOneBonSentByTheFunctionsScreen() {
        connexion("Bourg", "mdurand", "1234");
        tablet.tap("btnHautQuai");
        tablet.settle();
        assertEquals("HautQuaiActivity", screen());
        compte("Gravats", "2");
        // Typed with a decimal comma, this quantity is sent as 1.5.
        compte("Bois", "1,5");
        tablet.tap("btnEnregistrerHautQuai");
        tablet.settle();
        assertEquals("ClientActivity", screen());
        Bon bon = dao().getBonDao().loadAll().get(0);
        // Both counts become apports of a single bon.
        assertEquals(2, Utils.getListApportByClefBon(bon.getId()).size());

        envoi();
        assertEquals(1, server.received("save/bon").size());
        assertTrue(server.received("save/bon").get(0).get("listApport").contains("\"quantiteApport\":1.5"));
    }

    @Test
    public void countingWithBadgeStoresTheHolderAndRefusesWithoutOne() {
        connexion("Port", "mdurand", "1234");
        tablet.tap("btnHautQuai");
        tablet.settle();
        assertEquals("ComptageEtBadgeActivity", screen());
        compte("Bois", "1");
        tablet.tap("btnEnregistrerHautQuai");
        // On the badge screen, saving before a badge is read is refused with this toast.
        assertEquals("Veuillez lire le badge du détenteur", tablet.lastToast());

        tablet.type("txtBadgeHautQuai", "100002");
        // Reading badge 100002 sets the holder: the saved bon gets client key 2 and keeps that
        // badge number.
        tablet.tap("btnBadgeHautQuai");
        tablet.settle();
        tablet.tap("btnEnregistrerHautQuai");
        tablet.settle();
        Bon bon = dao().getBonDao().loadAll().get(0);
        assertEquals(2, bon.getClefClient());
        assertEquals("100002", bon.getNumBadgeDecheterieBon());
    }

    /** The bottom-of-dock exit screen of a site without eco-containers. */
    private void ecranSortieBenne() {
        // The parameter is set on the server before login, so btnBasQuai opens the container exit
        // screen for this site.
        server.setParam("3", "BASDEQUAIECOBENNES", false);
        connexion("Port", "mdurand", "1234");
        tablet.tap("btnBasQuai");
        tablet.settle();
    }

    @Test
    public void containerLeavingIsStoredAndSent() {
        ecranSortieBenne();
        tablet.pick("spinnerTransporteur", "Le Goff");
        tablet.pick("spinnerExutoire", "compostage");
        tablet.pick("spinnerTypeContenant", "Benne");
        tablet.pick("spinnerArticleBasQuai", "Bois");
        tablet.type("txtImmatriculationBasQuai", "QR-345-ST");
        tablet.type("txtQuantiteBasQuai", "12");
        // The time is picked as listed, without zero padding, and sent unchanged.
        tablet.pick("spinnerHoraireBasQuai", "14:0:0");
        // Typed as day/month/year, the date is sent as year-month-day: 15/12/2026 goes out as
        // 2026-12-15.
        tablet.type("txtDateBasQuai", "15/12/2026");
        tablet.tap("btnEnregistrerBasQuai");
        tablet.settle();
        assertEquals("ClientActivity", screen());
        BasDeQuai basDeQuai = dao().getBasDeQuaiDao().loadAll().get(0);
        assertEquals("Transports Le Goff", basDeQuai.getTransporteur().getNomTransporteur());
        assertEquals(12.0, basDeQuai.getQteBasQuai(), 0);

        envoi();
        Map<String, String> sortie = server.received("save/bon_sortie").get(0);
        assertEquals("2026-12-15", sortie.get("date"));
        // Keys 1 and 2 belong to the carrier and outlet picked above.
        assertEquals("1", sortie.get("clefTransporteur"));
        assertEquals("2", sortie.get("clefExutoire"));
        assertEquals("QR-345-ST", sortie.get("immatriculation"));
        assertEquals("14:0:0", sortie.get("heure"));
        dao().clear();
        assertTrue(dao().getBasDeQuaiDao().loadAll().get(0).getIsTransfertServeur());
    }

    @Test
    public void containerLeavingWhoseArticleIsGoneIsSentWithZeroAndTheRestToo() {
        ecranSortieBenne();
        tablet.pick("spinnerArticleBasQuai", "Bois");
        tablet.type("txtQuantiteBasQuai", "12");
        tablet.type("txtDateBasQuai", "15/12/2026");
        tablet.tap("btnEnregistrerBasQuai");
        tablet.settle();
        // the article was withdrawn from the site's list since
        dao().getArticleDao().delete(dao().getBasDeQuaiDao().loadAll().get(0).getArticle());
        dao().clear();

        envoi();
        // The missing article goes out as key "0", and the send goes on: both opening sheets still
        // reach the server.
        assertEquals("0", server.received("save/bon_sortie").get(0).get("clefArticle"));
        assertEquals(2, server.received("save/fiche_ouverture").size());
    }

    @Test
    public void returnAndDepartureCountsUnderTwoFiltersMakeOneMovementSent() {
        connexion("Port", "mdurand", "1234");
        tablet.tap("btnBasQuaiBis");
        tablet.settle();
        tablet.tap("btnEnregistrerMouvement");
        // Saving with no container chosen is refused with this toast.
        assertEquals("Veuillez choisir au moins un contenant", tablet.lastToast());

        tablet.pick("spinnerFiltre", "DND");
        tablet.settle();
        // A container chosen under DND must stay chosen when the filter switches to EcoDDS.
        tablet.pick("recyclerBasDeQuai", "Benne 2 m3 Bois");
        tablet.pick("spinnerFiltre", "EcoDDS");
        tablet.settle();
        // For row 2 under EcoDDS, 2 returns and 1 departure are set.
        tablet.pick("mSpinnerRet:2", "2");
        tablet.pick("mSpinnerDep:2", "1");
        tablet.tap("btnEnregistrerMouvement");
        tablet.settle();

        assertEquals(1, dao().getMouvementDao().count());
        List<LigneMouvement> lignes = dao().getLigneMouvementDao().loadAll();
        assertEquals(2, lignes.size());
        // Both lines belong to one movement and keep the order of their filters.
        assertEquals("DND", lignes.get(0).getFiltre());
        assertEquals("EcoDDS", lignes.get(1).getFiltre());
        assertEquals(2, (int) lignes.get(1).getRet());
        assertEquals(1, (int) lignes.get(1).getDep());
        // Each line is stamped with today's date as yyyy-MM-dd and a non-empty time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), lignes.get(0).getDate());
        assertFalse(lignes.get(0).getHeure().isEmpty());

        envoi();
        assertTrue(server.received("save/mouvement").get(0).get("ligneMouvement").contains("EcoDDS"));
    }
}
