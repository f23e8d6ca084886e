/*
 * Tests how a badge read from the main menu identifies a client or a worksite, and which screen
 * follows. Badges arrive by keyboard entry, on the NFC screen, by barcode and QR scans and as NFC
 * tags. Server parameters set before login change the steps, such as the vehicle type and plate
 * screens at Landes. The server seed can also be edited mid-test to change what a later lookup
 * finds.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BadgeTest extends AppTestBase {

    @Test
    public void clientBadgeTypedOnTheKeyboardOpensHisScreen() {
        connexion("Moulin", "mdurand", "1234");
        badgeAuClavier("100001");
        assertEquals("UserConnecteActivity", screen());
        // The holder screen shows the client's name, and the session holds client key 1.
        assertTrue(tablet.screen().contains("\"Bernard Julie\""));
        assertEquals(1, SessionUserUtils.getCurrentClient().getClefClient());
    }

    @Test
    public void onTheNfcScreenABadgeTypedKeyByKeyWaitsForValider() {
        connexion("Moulin", "mdurand", "1234");
        tablet.start(BadgeNFCActivity.class);
        tablet.settle();
        EditText champ = (EditText) tablet.find("txtSaisiBadge");
        // Each digit is appended and the view settled, to check that neither a partial nor a
        // complete number moves on by itself.
        for (char chiffre : "100001".toCharArray()) {
            champ.append(String.valueOf(chiffre));
            tablet.settle();
            assertEquals("BadgeNFCActivity", screen());
        }
        // Only the validate button reads the typed badge.
        tablet.tap("btnValiderChoix");
        tablet.settle();
        assertEquals(1, SessionUserUtils.getCurrentClient().getClefClient());
    }

    @Test
    public void worksiteBadgeAndItsExtraBadgeOpenTheWorksite() {
        server.setParam("2", "CHOIXTYPEVEHICULE", false);
        server.setParam("2", "SAISIEIMMATRICULATION", false);
        connexion("Landes", "pmartin", "abcd");
        badgeAuClavier("200001");
        assertEquals("UserConnecteActivity", screen());
        // The worksite badge shows its worksite label on the holder screen.
        assertTrue(tablet.screen().contains("Chantier : CH-2026-01"));

        tablet.tap("btnRetourMenu");
        tablet.settle();
        // The extra badge 300001 opens the same worksite, key 1, as the main badge.
        badgeAuClavier("300001");
        assertEquals("UserConnecteActivity", screen());
        assertEquals(1, SessionUserUtils.getCurrentChantier().getClefChantier());
    }

    @Test
    public void onTheServerAnExtraBadgeFindsItsWorksiteUnlessItIsLost() {
        connexion("Gare", "pmartin", "abcd");
        badgeAuClavier("300001");
        assertEquals("UserConnecteActivity", screen());
        assertEquals(1, SessionUserUtils.getCurrentChantier().getClefChantier());

        tablet.tap("btnRetourMenu");
        tablet.settle();
        // The seed is changed after login, so the second read can only see the lost flag if the
        // badge is looked up on the server when it is read.
        server.seed().getAsJsonArray("listChantierMobiles").get(0).getAsJsonObject().getAsJsonArray("listBadgeEcodecheterieSupp")
                .get(0).getAsJsonObject().addProperty("badgeVolePerdu", true);
        badgeAuClavier("300001");
        // A lost extra badge is refused on the error screen instead of opening the worksite.
        assertEquals("ErrorTotalVolumeApport", screen());
    }

    @Test
    public void unknownBadgeGivesAMessageAndNoNextScreen() {
        connexion("Moulin", "mdurand", "1234");
        badgeAuClavier("999999");
        assertEquals("BadgeActivity", screen());
        // The toast names the unknown number, and no holder screen opens.
        assertEquals("Badge inconnu : 999999", tablet.lastToast());
    }

    @Test
    public void barcodeAndEncryptedQrScansIdentifyTheHolder() {
        // With keyboard entry and NFC off for site key 1, badges are read here by scanning.
        server.setParam("1", "BADGESAISICLAVIER", false);
        server.setParam("1", "BADGENFC", false);
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnLectureBadge");
        // The space in the barcode text is dropped, giving badge 100001.
        tablet.scan("CODE_128", "100 001");
        tablet.settle();
        assertEquals("UserConnecteActivity", screen());
        assertEquals("100001", SessionUserUtils.getCurrentNumBadgeDecheterieBon());

        tablet.tap("btnRetourMenu");
        tablet.settle();
        tablet.tap("btnLectureBadge");
        // The encrypted QR content resolves to the same badge as the barcode.
        tablet.scan("QR_CODE", "MDEyMzQ1Njc4OWFiY2RlZg7lpFSiq5ILxhTzsPToYE4=");
        tablet.settle();
        assertEquals("UserConnecteActivity", screen());
        assertEquals("100001", SessionUserUtils.getCurrentNumBadgeDecheterieBon());

        tablet.tap("btnRetourMenu");
        tablet.settle();
        tablet.tap("btnLectureBadge");
        // Text that does not decrypt gives the scan-problem toast and returns to the main menu.
        tablet.scan("QR_CODE", "pas un badge chiffré");
        tablet.settle();
        assertEquals("ClientActivity", screen());
        assertEquals(tablet.current().getString(R.string.TXT_MSG_PROBLEME_SCAN), tablet.lastToast());
    }

    @Test
    public void nfcTagWhoseIdIsASeedBadgeIdentifiesTheHolder() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnLectureBadge");
        tablet.settle();
        // The tag given as 010010 is read with its byte pairs reversed, giving 100001.
        tablet.nfc("010010");
        tablet.settle();
        assertEquals("UserConnecteActivity", screen());
        assertEquals("100001", SessionUserUtils.getCurrentNumBadgeDecheterieBon());
    }

    @Test
    public void vehicleTypeThenPlateComeBeforeTheHolderScreen() {
        connexion("Landes", "pmartin", "abcd");
        badgeAuClavier("200001");
        assertEquals("ChoixTypeVehiculeActivity", screen());
        // Vehicle type 1, labelled Voiture, comes first; then a plate is picked from the
        // suggestions after typing its first letters.
        tablet.tap("1");
        tablet.tap("btnValiderChoix");
        tablet.settle();
        assertEquals("ImmatriculationSaisiActivity", screen());
        tablet.type("txtImmatriculationDecheterie", "IJ");
        tablet.pick("txtImmatriculationDecheterie", "IJ-789-KL");
        tablet.tap("btnValiderImmatriculationDecheterie");
        tablet.settle();
        assertEquals("UserConnecteActivity", screen());
        assertEquals("Voiture", SessionUserUtils.getCurrentTypeVehicule().getLibelleTypeVehicule());
        assertEquals("IJ-789-KL", SessionUserUtils.getCurrentImmatriculationDecheterie());
    }

    @Test
    public void holderBlockedByTheServerIsRefused() {
        connexion("Moulin", "mdurand", "1234");
        // Badge 100003 is refused and ends on the error screen.
        badgeAuClavier("100003");
        assertEquals("ErrorTotalVolumeApport", screen());
    }
}
