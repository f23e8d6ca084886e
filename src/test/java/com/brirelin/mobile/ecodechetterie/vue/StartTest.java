/*
 * Checks start-up and login. A first start with no data opens the settings, an unreachable server
 * keeps them open with a toast, and a reachable one loads data and shows the login with its site
 * list. Login tests check which menu buttons each site shows, the refusal of a wrong password or
 * of a warden from another site, the opening sheet asked at the first login of the day, and
 * logout. ecranDeConnexion stops right after the login attempt, where the sheet is shown on
 * AccueilActivity when it is due.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.customView.FicheOuvertureAdapter;
import com.brirelin.mobile.ecodechetterie.customView.ViewFicheOuvertureHolder;
import com.brirelin.mobile.ecodechetterie.dao.FicheOuverture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksForTheServerThenLoadsAndShowsTheLogin() throws Exception {
        tablet.start(SplashActivity.class);
        tablet.settle();
        assertEquals("UserSettingActivity", screen());

        // a port where nothing listens: no data yet, so the settings open again
        java.net.ServerSocket libre = new java.net.ServerSocket(0);
        libre.close();
        tablet.type("txtIpServeur", "127.0.0.1");
        tablet.type("txtPortServeur", String.valueOf(libre.getLocalPort()));
        tablet.tap("btnEnregistrer");
        tablet.settle();
        assertEquals("UserSettingActivity", screen());
        assertEquals("Serveur injoignable, vérifiez les paramètres", tablet.lastToast());

        tablet.type("txtIpServeur", "127.0.0.1");
        tablet.type("txtPortServeur", String.valueOf(server.port()));
        tablet.tap("btnEnregistrer");
        tablet.settle();
        assertEquals("AccueilActivity", screen());
        // The site spinner is filled from the data just loaded.
        assertTrue(tablet.screen().contains("#spinnerSite Spinner \"Déchetterie "));
        // The load brings the two wardens of the seed.
        assertEquals(2, dao().getGardienDao().count());
    }

    @Test
    public void loginOpensTheMenuWithTheSiteButtons() {
        connexion("Moulin", "mdurand", "1234");
        assertTrue(tablet.screen().contains("#txtNbrApport CustomFontTextView \"Apports du jour : 0\""));
        assertTrue(tablet.find("btnNbrVisiteur").isShown());
        assertTrue(tablet.find("btnBadgeHCE").isShown());
        // btnHautQuai is on the layout but not shown on this site.
        assertFalse(tablet.current().findViewById(com.brirelin.mobile.ecodechetterie.R.id.btnHautQuai).isShown());
    }

    @Test
    public void anotherSiteSwitchesOtherButtons() {
        connexion("Port", "pmartin", "abcd");
        assertTrue(tablet.find("btnHautQuai").isShown());
        // On this site the badge button is GONE, taking no space, not just invisible.
        assertEquals(View.GONE, tablet.current().findViewById(com.brirelin.mobile.ecodechetterie.R.id.btnBadgeHCE).getVisibility());
    }

    @Test
    public void wrongPasswordIsRefusedAndStaysOnTheLogin() {
        ecranDeConnexion("Moulin", "mdurand", "faux");
        assertEquals("AccueilActivity", screen());
        assertEquals("Identifiant ou mot de passe incorrect", tablet.lastToast());
    }

    @Test
    public void wardenOfAnotherSiteIsRefused() {
        ecranDeConnexion("Moulin", "pmartin", "abcd");
        // The right password on a site the warden does not belong to is refused as well.
        assertEquals("AccueilActivity", screen());
    }

    @Test
    public void openingSheetIsAnsweredAndStoredAtTheFirstLoginOfTheDay() {
        ecranDeConnexion("Moulin", "mdurand", "1234");
        tablet.tap("rdOui:1");
        // a comment is no answer
        tablet.type("txt_libelleComm:2", "papiers au sol");
        // Element 2 holds only a comment, so the sheet is refused and the login screen stays.
        tablet.tap("btnValiderFiche");
        tablet.settle();
        assertEquals("AccueilActivity", screen());

        // Answering element 2 completes the sheet.
        tablet.tap("rdNon:2");
        // the first row recycled for the second element leaves the first answer as it was
        RecyclerView liste = (RecyclerView) tablet.find("recyclerFicheOuverture");
        ((FicheOuvertureAdapter) liste.getAdapter()).onBindViewHolder(
                (ViewFicheOuvertureHolder) liste.findViewHolderForAdapterPosition(0), 1);
        tablet.tap("btnValiderFiche");
        tablet.settle();
        assertEquals("ClientActivity", screen());
        List<FicheOuverture> fiches = dao().getFicheOuvertureDao().loadAll();
        assertEquals(2, fiches.size());
        // Element 1 keeps yes and an empty comment; element 2 keeps no with its comment.
        assertTrue(fiches.get(0).getValeur());
        assertEquals("", fiches.get(0).getLibelleComm());
        assertFalse(fiches.get(1).getValeur());
        assertEquals("papiers au sol", fiches.get(1).getLibelleComm());

        // the app started again the same day: no sheet at the login
        ecranDeConnexion("Moulin", "mdurand", "1234");
        // The second login that day goes straight to ClientActivity and stores no new sheets.
        assertEquals("ClientActivity", screen());
        assertEquals(2, dao().getFicheOuvertureDao().count());
    }

    @Test
    public void logoutAndBackReturnToTheLogin() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnDeconnexion");
        tablet.settle();
        assertEquals("AccueilActivity", screen());

        connexion("Moulin", "mdurand", "1234");
        // Back from the menu also returns to the login screen.
        tablet.back();
        tablet.settle();
        assertEquals("AccueilActivity", screen());
    }
}
