/*
 * Exercises the holder creation form and the worksite badge pages: enrolling a new badge, and
 * declaring a badge lost or stolen, with billing for some motifs. saisie fills every field of the
 * creation form, including picking an address from its suggestions, and creation adds the
 * validation tap. Each test checks the screen reached, the toast shown and the rows written. The
 * send test follows a new holder through the functions screen to the server.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.dao.BadgeChantierSupp;
import com.brirelin.mobile.ecodechetterie.dao.BadgeChantierSuppDao;
import com.brirelin.mobile.ecodechetterie.dao.Decheterie;
import com.brirelin.mobile.ecodechetterie.dao.Paiement;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BadgePagesTest extends AppTestBase {

    private void creation(String numFiscal, String adresse) {
        saisie(numFiscal, adresse);
        tablet.tap("btnValiderChoix");
        tablet.settle();
    }

    /**
     * The address is typed, its suggestions are left to load with settle, and one is then picked;
     * the tests below rely on that pick to set the city.
     */
    private void saisie(String numFiscal, String adresse) {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnCreationDetenteur");
        tablet.settle();
        tablet.pick("spinnerCodeActivite", "Particulier");
        tablet.pick("spinnerCivilite", "Mme");
        tablet.type("txtNom", "Morvan");
        tablet.type("txtPrenom", "Anne");
        tablet.type("txtNumFiscal", numFiscal);
        tablet.type("delayAutocompleteAdresse", adresse);
        tablet.settle();
        tablet.pick("delayAutocompleteAdresse", adresse);
        tablet.type("txtTel", "0297000099");
        tablet.type("txtSaisiBadge", "400001");
    }

    /**
     * Reads string resources through the current activity, so toasts are compared with the app's
     * own texts rather than literals.
     */
    private String texte(int id) {
        return tablet.current().getString(id);
    }

    @Test
    public void newHolderIsStoredThenSentByTheFunctionsScreen() {
        creation("9876543210123", "rue du Port");
        assertEquals("ClientActivity", screen());
        List<Decheterie> detenteurs = dao().getDecheterieDao().loadAll();
        assertEquals(1, detenteurs.size());
        // The city is not typed on the form; it comes with the address suggestion picked in
        // saisie.
        assertEquals("Vannes", detenteurs.get(0).getVille());
        assertEquals("400001", detenteurs.get(0).getNumCarte());
        // A new holder starts as not yet sent to the server.
        assertFalse(detenteurs.get(0).getIsTransfertServeur());

        envoi();
        assertTrue(server.received("send/decheterie").get(0).get("listDecheterie").contains("Morvan"));
        // Clearing the session drops cached entities, so the reload sees the flag written once
        // sending succeeded.
        dao().clear();
        assertTrue(dao().getDecheterieDao().loadAll().get(0).getIsTransfertServeur());
    }

    @Test
    public void addressChangedAfterItsSuggestionWasPickedIsRefused() {
        saisie("9876543210123", "rue du Port");
        // Retyping the address after a suggestion was picked voids the pick, so validation is
        // refused and the form stays open.
        tablet.type("delayAutocompleteAdresse", "place de la");
        tablet.settle();
        tablet.tap("btnValiderChoix");
        tablet.settle();
        assertEquals("BadgeActivity", screen());
        assertEquals(0, dao().getDecheterieDao().count());
    }

    @Test
    public void knownTaxNumberOrUnservedCommuneStoresNothing() {
        // This tax number is refused with the tax-number message, and nothing is stored.
        creation("1234567890123", "rue du Port");
        assertEquals(texte(R.string.erreurVerifNumFiscal), tablet.lastToast());
        assertEquals(0, dao().getDecheterieDao().count());

        tablet.type("txtNumFiscal", "9876543210123");
        tablet.type("delayAutocompleteAdresse", "rue de Brest");
        tablet.settle();
        // A new tax number with an address in Brest fails the commune check instead, again without
        // writing a row.
        tablet.pick("delayAutocompleteAdresse", "Brest");
        tablet.tap("btnValiderChoix");
        tablet.settle();
        assertEquals(texte(R.string.erreurClientCommune), tablet.lastToast());
        assertEquals(0, dao().getDecheterieDao().count());
    }

    /**
     * Reads the worksite badge 200001 on the Landes site with vehicle type and plate turned off,
     * ending on the holder screen.
     */
    private void chantierIdentifie() {
        server.setParam("2", "CHOIXTYPEVEHICULE", false);
        server.setParam("2", "SAISIEIMMATRICULATION", false);
        connexion("Landes", "pmartin", "abcd");
        badgeAuClavier("200001");
    }

    @Test
    public void enrolmentStoresTheNewBadgeOfTheWorksite() {
        chantierIdentifie();
        tablet.tap("btnEnrolementBadge");
        tablet.settle();
        // The tag given as 410020 is read with its byte pairs reversed, giving badge 200041.
        tablet.nfc("410020");
        tablet.tap("btnValiderChoix");
        tablet.settle();
        assertEquals("UserConnecteActivity", screen());
        // Enrolment replaces the worksite's badge number in the session and records an enrolment
        // row.
        assertEquals("200041", SessionUserUtils.getCurrentChantier().getNumBadgeChantier());
        assertEquals("200041", dao().getChantierEnrolementDao().loadAll().get(0).getNumBadgeEnrolement());
    }

    private void badgeVolePerdu(String motif, String date, String nouveau) {
        chantierIdentifie();
        tablet.tap("btnBadgeVolePerdu");
        tablet.settle();
        tablet.pick("spinnerMotifVolePerdu", motif);
        tablet.type("txtDate", date);
        tablet.type("txtSaisiBadge", nouveau);
        tablet.tap("btnValiderChoix");
        tablet.settle();
    }

    @Test
    public void lostBadgeWithAMotifNotBilledIsRecorded() {
        badgeVolePerdu("défectueux", "01/12/2026", "200099");
        assertEquals("UserConnecteActivity", screen());
        BadgeChantierSupp supp = dao().getBadgeChantierSuppDao().queryBuilder()
                .where(BadgeChantierSuppDao.Properties.NumBadgeChantierSupp.eq("200001")).unique();
        // The lost or stolen record is kept under the old badge number 200001, with the new number
        // and the date alongside.
        assertTrue(supp.getBadgeVolePerdu());
        assertEquals("200099", supp.getNumBadgeDecheterieNew());
        assertEquals("01/12/2026", supp.getDateBadgeVolePerdu());
        // This motif skips billing, so no payment is stored.
        assertEquals(0, dao().getPaiementDao().count());
    }

    @Test
    public void stolenBadgeWithABilledMotifGoesThroughBillingAndIsRecordedWithItsPayment() {
        badgeVolePerdu("volé", "02/12/2026", "200098");
        // The stolen motif opens the billing screen before anything is recorded.
        assertEquals("FacturationActivity", screen());
        tablet.type("txtMontant", "10,50");
        tablet.pick("spinnerModePaiement", "Chèque");
        tablet.tap("btnValiderFacturation");
        tablet.settle();
        assertEquals("UserConnecteActivity", screen());
        assertEquals(1, dao().getBadgeChantierSuppDao().queryBuilder()
                .where(BadgeChantierSuppDao.Properties.NumBadgeDecheterieNew.eq("200098")).count());
        Paiement paiement = dao().getPaiementDao().loadAll().get(0);
        // The amount typed as 10,50 is stored as 10.5.
        assertEquals(10.5, paiement.getMontant(), 0);
        assertEquals("Chèque", paiement.getModePaiement());
        // The payment points to a Bon that was finalised with a creation time.
        assertTrue(dao().getBonDao().load(paiement.getClefBon()).getTimestampsCreationBon() > 0);
    }

    @Test
    public void emptyDateOrBadgeGivesItsMessage() {
        badgeVolePerdu("défectueux", "", "200099");
        // An empty date gives its own toast; with the date filled and the badge emptied, the badge
        // toast follows and the form stays open.
        assertEquals(texte(R.string.erreurDate), tablet.lastToast());
        tablet.type("txtDate", "01/12/2026");
        tablet.type("txtSaisiBadge", "");
        tablet.tap("btnValiderChoix");
        tablet.settle();
        assertEquals(texte(R.string.erreurBadge), tablet.lastToast());
        assertEquals("BadgeActivity", screen());
    }
}
