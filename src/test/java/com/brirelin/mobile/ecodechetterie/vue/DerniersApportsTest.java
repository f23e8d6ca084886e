package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.dao.Bon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DerniersApportsTest extends AppTestBase {

    @Test
    public void lastBonsAreListedNewestFirstWithTheirArticles() {
        connexion("Moulin", "mdurand", "1234");
        apport("100001", "12", "2");
        apport("100002", "13", "7");
        tablet.tap("btnVoir10DernierApport");
        tablet.settle();
        String ecran = tablet.screen();
        int leGuen = ecran.indexOf("Le Guen");
        int bernard = ecran.indexOf("Bernard");
        assertTrue(leGuen > 0 && bernard > leGuen);
        assertTrue(ecran.contains("Bois") && ecran.contains("7.0"));
    }

    @Test
    public void changedCommentIsStoredAndSentAgain() {
        connexion("Moulin", "mdurand", "1234");
        apport("100001", "12", "2");
        envoi();
        // a refresh keeps today's sent bons listed
        tablet.tap("btnMAJDonnee");
        tablet.settle();
        assertEquals(1, server.received("save/bon").size());

        tablet.tap("btnVoir10DernierApport");
        tablet.settle();
        tablet.tap("btnModifier:1");
        tablet.settle();
        tablet.pick("spinnerCommentaireBon", "Tri à refaire");
        tablet.tap("btnEnregistrerBon");
        tablet.settle();
        // the list shows the new comment again
        assertEquals("DixDerniersApportsActivity", screen());
        assertTrue(tablet.screen().contains("\"Tri à refaire\""));
        dao().clear();
        Bon bon = dao().getBonDao().loadAll().get(0);
        assertEquals(2, (int) bon.getClefCommentaireApportDecheterie());

        tablet.back();
        tablet.settle();
        envoi();
        tablet.tap("btnRetour");
        tablet.settle();
        assertEquals(2, server.received("save/bon").size());
        assertTrue(server.received("save/bon").get(1).get("bon").contains("\"clefCommentaireApportDecheterie\":2"));
    }
}
