package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DerniersApportsTest extends AppTestBase {

    private DaoSession dao() {
        return ECODechetterieApplication.getInstance().getDaoSession();
    }

    private void apport(String badge, String article, String quantite) {
        tablet.tap("btnLectureBadge");
        tablet.settle();
        tablet.type("txtSaisiBadge", badge);
        tablet.tap("btnValiderChoix");
        tablet.settle();
        tablet.tap("btnNouvelApport");
        tablet.settle();
        tablet.tap(article);
        tablet.type("txt_popup_edit_text", quantite);
        tablet.tap("Valider");
        tablet.tap("btnTerminerNouvelApportIcon");
        tablet.settle();
    }

    private void envoi() {
        tablet.tap("btnFonction");
        tablet.settle();
        tablet.tap("btnEnvoiDonnee");
        tablet.tap("OK");
        tablet.settle();
        tablet.tap("btnRetour");
        tablet.settle();
    }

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
        assertEquals(1, server.received("save/bon").size());

        tablet.tap("btnVoir10DernierApport");
        tablet.settle();
        tablet.tap("btnModifier:1");
        tablet.settle();
        tablet.pick("spinnerCommentaireBon", "Tri à refaire");
        tablet.tap("btnEnregistrerBon");
        tablet.settle();
        dao().clear();
        Bon bon = dao().getBonDao().loadAll().get(0);
        assertEquals(2, (int) bon.getClefCommentaireApportDecheterie());

        tablet.back();
        tablet.settle();
        envoi();
        assertEquals(2, server.received("save/bon").size());
        assertTrue(server.received("save/bon").get(1).get("bon").contains("\"clefCommentaireApportDecheterie\":2"));
    }
}
