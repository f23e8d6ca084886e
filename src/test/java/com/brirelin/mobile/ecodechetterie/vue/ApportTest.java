/*
 * Drives the deposit screens end to end on the tablet with the back-office server running: a
 * holder's badge is read, articles and quantities are entered, and the stored Bon and Apport rows
 * are checked. Server parameters set before login switch numbering, vehicle choice and plate entry
 * on or off per site. The signature, refusal and compost paths each finish on their own screen.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.dao.Apport;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.Composte;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApportTest extends AppTestBase {

    private void nouvelApport(String badge) {
        badgeAuClavier(badge);
        tablet.tap("btnNouvelApport");
        tablet.settle();
    }

    /**
     * Taps an article tile, types its quantity in the popup and confirms; quantities are typed
     * with a decimal comma.
     */
    private void quantiteSaisie(String article, String quantite) {
        tablet.tap(article);
        tablet.type("txt_popup_edit_text", quantite);
        tablet.tap("Valider");
    }

    /**
     * Turns off vehicle type and plate entry for site key 2, which the Landes logins use, so a
     * badge read there leads straight to the holder screen.
     */
    private void sansVehiculeNiPlaque() {
        server.setParam("2", "CHOIXTYPEVEHICULE", false);
        server.setParam("2", "SAISIEIMMATRICULATION", false);
    }

    @Test
    public void twoArticlesAreStoredUnderOneNumberedBonAndCounted() {
        connexion("Moulin", "mdurand", "1234");
        nouvelApport("100001");
        tablet.tap("11");
        // The first article takes its quantity from the spinner: "1 m3" is stored as 1.0, while
        // the typed "2,5" of the second becomes 2.5.
        tablet.pick("spinnerQteIcon", "1 m3");
        tablet.tap("Valider");
        quantiteSaisie("12", "2,5");
        tablet.tap("btnTerminerNouvelApportIcon");
        tablet.settle();

        assertEquals("ClientActivity", screen());
        // Two articles give one Bon, so the day's deposit count on the main menu reads 1.
        assertTrue(tablet.screen().contains("\"Apports du jour : 1\""));
        List<Bon> bons = dao().getBonDao().loadAll();
        assertEquals(1, bons.size());
        assertTrue(bons.get(0).getTimestampsCreationBon() > 0);
        // The number is MD, then the current month and two-digit year, then a counter; the first
        // Bon gets 0001.
        assertEquals("MD" + new SimpleDateFormat("MMyy").format(new Date()) + "0001", bons.get(0).getNumBonApport());
        List<Apport> apports = Utils.getListApportByClefBon(bons.get(0).getId());
        assertEquals(2, apports.size());
        assertEquals(1.0, apports.get(0).getQuantiteApport(), 0);
        assertEquals(2.5, apports.get(1).getQuantiteApport(), 0);
    }

    @Test
    public void withoutNumberingTheBonHasNoNumber() {
        // With numbering off for site key 1, the one the Moulin logins use, the Bon keeps an empty
        // number.
        server.setParam("1", "ISNUMEROTATIONAPPORT", false);
        connexion("Moulin", "mdurand", "1234");
        nouvelApport("100001");
        quantiteSaisie("13", "4");
        tablet.tap("btnTerminerNouvelApportIcon");
        tablet.settle();
        assertEquals("", dao().getBonDao().loadAll().get(0).getNumBonApport());
    }

    @Test
    public void terminerWithoutQuantityStoresNothing() {
        connexion("Moulin", "mdurand", "1234");
        nouvelApport("100001");
        tablet.tap("btnTerminerNouvelApportIcon");
        tablet.settle();
        // Finishing with no article entered leaves the screen open with a toast and writes no Bon.
        assertEquals("NouvelApportIconActivity", screen());
        assertEquals("Veuillez inserer votre quantité.", tablet.lastToast());
        assertEquals(0, dao().getBonDao().count());
    }

    @Test
    public void balanceTooLowLeadsToTheRefusalScreenWithoutFinalisingTheBon() {
        sansVehiculeNiPlaque();
        connexion("Landes", "pmartin", "abcd");
        nouvelApport("200002");
        quantiteSaisie("13", "1");
        tablet.tap("btnTerminerNouvelApportIcon");
        tablet.settle();
        // A quantity of 1 here is met with a choice; refusing it stores the Bon flagged refused
        // with its creation time left at 0, so it is never finalised.
        tablet.tap("Refuser");
        tablet.settle();
        assertEquals("ErrorTotalVolumeApport", screen());
        Bon bon = dao().getBonDao().loadAll().get(0);
        assertTrue(bon.getIsRefuse());
        assertEquals(0L, (long) bon.getTimestampsCreationBon());
    }

    @Test
    public void signatureFinalisesTheBonWithItsSignatureFile() {
        sansVehiculeNiPlaque();
        connexion("Landes", "pmartin", "abcd");
        nouvelApport("200002");
        quantiteSaisie("13", "0,2");
        tablet.tap("btnTerminerNouvelApportIcon");
        tablet.settle();
        assertEquals("SignActivity", screen());
        // Validating before anything is drawn keeps the signature screen open.
        tablet.tap("btnValiderSignature");
        assertEquals("SignActivity", screen());
        tablet.draw("layoutSignature");
        tablet.tap("btnValiderSignature");
        tablet.settle();

        assertEquals("ClientActivity", screen());
        Bon bon = dao().getBonDao().loadAll().get(0);
        assertTrue(bon.getTimestampsCreationBon() > 0);
        // The signature is written under BON/<Bon id>/signature.jpg in the app's external files
        // directory.
        assertTrue(new File(tablet.current().getExternalFilesDir(null), "BON/" + bon.getId() + "/signature.jpg").length() > 0);

        envoi();
        // After sending, the signature upload carries the same key as the Bon sent to save/bon,
        // which ties the two together on the server.
        assertEquals(server.received("save/bon").get(0).get("_key"), server.received("send/signature").get(0).get("clefBon"));
    }

    @Test
    public void compostPickUpIsStoredAsACompostBon() {
        connexion("Landes", "pmartin", "abcd");
        tablet.tap("btnComposte");
        tablet.settle();
        tablet.type("txtSaisiBadge", "200001");
        tablet.tap("btnValiderChoix");
        tablet.settle();
        tablet.tap("1");
        tablet.tap("btnValiderChoix");
        tablet.settle();
        tablet.type("txtImmatriculationDecheterie", "MN-012-OP");
        tablet.tap("btnValiderImmatriculationDecheterie");
        tablet.settle();
        // The "1/2 bac" choice is stored as quantity 0.5, and the Bon gets type 2 with the picked
        // vehicle type and the typed plate.
        tablet.pick("spinnerComposte", "1/2 bac");
        tablet.tap("btnEnregistrerComposte");
        tablet.settle();

        assertTrue(tablet.screen().contains("\"Composte du jour : 1\""));
        Bon bon = dao().getBonDao().loadAll().get(0);
        assertEquals(2, bon.getTypeBon());
        assertEquals("MN-012-OP", bon.getImmatriculationDecheterie());
        assertEquals(1, (int) bon.getClefTypeVehicule());
        List<Composte> compostes = Utils.getListComposteByClefBon(bon.getId());
        assertEquals(0.5, compostes.get(0).getQuantiteComposte(), 0);
        assertFalse(bon.getIsToSend());
    }
}
