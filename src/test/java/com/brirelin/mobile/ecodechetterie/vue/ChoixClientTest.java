/*
 * Checks the client and worksite search behind the forgotten-badge button. Text is typed into the
 * delayed autocomplete field, the screen dump is searched for list rows, and picking one must open
 * UserConnecteActivity with the chosen client or worksite as the session's current one. recherche
 * taps the button, types and settles twice, so the screen exists before typing and the delayed
 * search has run before the dump is read. One test turns on dynamic badges, and then the rows must
 * come from the server since the local client table is empty.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoixClientTest extends AppTestBase {

    private String recherche(String texte) {
        tablet.tap("btnBadgeOublie");
        tablet.settle();
        tablet.type("delayAutocompleteClient", texte);
        tablet.settle();
        return tablet.screen();
    }

    @Test
    public void clientFoundByNameOpensHisScreen() {
        connexion("Moulin", "mdurand", "1234");
        String ecran = recherche("Ber");
        // List rows are dumped with four spaces and a dash; a client whose name lacks the typed
        // text must not be listed.
        assertTrue(ecran.contains("    - Bernard Julie"));
        assertFalse(ecran.contains("Le Guen"));
        tablet.pick("delayAutocompleteClient", "Bernard");
        tablet.settle();
        assertEquals("UserConnecteActivity", screen());
        assertEquals(1, SessionUserUtils.getCurrentClient().getClefClient());
    }

    @Test
    public void worksiteFoundByItsNumberOpensItsScreen() {
        // Both entry steps are turned off for site "2" before login, so picking the worksite can
        // lead straight to UserConnecteActivity.
        server.setParam("2", "CHOIXTYPEVEHICULE", false);
        server.setParam("2", "SAISIEIMMATRICULATION", false);
        connexion("Landes", "pmartin", "abcd");
        assertTrue(recherche("2026-02").contains("CH-2026-02"));
        tablet.pick("delayAutocompleteClient", "CH-2026-02");
        tablet.settle();
        assertEquals("UserConnecteActivity", screen());
        assertEquals(2, SessionUserUtils.getCurrentChantier().getClefChantier());
    }

    @Test
    public void withDynamicBadgesTheListComesFromTheServer() {
        server.setParam("1", "LISTEBADGEDYNAMIQUE", true);
        connexion("Moulin", "mdurand", "1234");
        // With LISTEBADGEDYNAMIQUE on, login stores no clients, so any match listed below can only
        // come from the server.
        assertEquals(0, ECODechetterieApplication.getInstance().getDaoSession().getClientDao().count());
        assertTrue(recherche("Gue").contains("    - Le Guen Yann"));
        tablet.pick("delayAutocompleteClient", "Le Guen");
        tablet.settle();
        assertEquals("UserConnecteActivity", screen());
        assertEquals(2, SessionUserUtils.getCurrentClient().getClefClient());
    }

    @Test
    public void textChangedDuringTheDelayIsTheOneSearched() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnBadgeOublie");
        tablet.settle();
        // Both texts are typed before a single settle: the list must show the match for the second
        // text, the one left when the delay ends.
        tablet.type("delayAutocompleteClient", "Le G");
        tablet.type("delayAutocompleteClient", "Ber");
        tablet.settle();
        assertTrue(tablet.screen().contains("    - Bernard Julie"));
    }

    @Test
    public void textMatchingNothingListsNothing() {
        connexion("Moulin", "mdurand", "1234");
        // Not a single dash-prefixed row: the list is empty, not merely missing the right entry.
        assertFalse(recherche("zzz").contains("    - "));
    }
}
