/*
 * Checks the screen listing the last bons: the order and content of its rows, the reuse of
 * recycled row views, and editing a bon's comment, which must be stored and then sent again. Bons
 * are made with apport and sent with envoi; the server records each save/bon request so the tests
 * can count them. Database checks call dao().clear() first, which empties greenDAO's session
 * cache, so entities are read back from storage rather than the copies the activity changed.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.dao.ApportDao;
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
        // The newer bon is listed first, so the second client's name must come before the first's;
        // indexOf above 0 also proves both are present.
        assertTrue(leGuen > 0 && bernard > leGuen);
        assertTrue(ecran.contains("Bois") && ecran.contains("7.0"));
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnBon() {
        connexion("Moulin", "mdurand", "1234");
        apport("100001", "12", "2");
        apport("100002", "13", "7");
        // loadAll returns the bons in the order they were made: index 0 is the first apport, index
        // 1 the second.
        Bon bernard = dao().getBonDao().loadAll().get(0);
        bernard.setClefCommentaireApportDecheterie(2);
        dao().getBonDao().update(bernard);
        // Le Guen's bon holds neither comment nor article (a bon finished without apport)
        Bon leGuen = dao().getBonDao().loadAll().get(1);
        leGuen.setClefCommentaireApportDecheterie(0);
        dao().getBonDao().update(leGuen);
        // Removes the second bon's apports straight in the database, leaving that bon with no
        // article rows.
        dao().getApportDao().queryBuilder().where(ApportDao.Properties.ClefBon.eq(leGuen.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        tablet.tap("btnVoir10DernierApport");
        tablet.settle();

        ListView liste = (ListView) tablet.find("listDerniersApports");
        // Row 1 is the older bon with its single article; that view is then passed back as
        // convertView for row 0, the emptied bon.
        View ligne = liste.getAdapter().getView(1, null, liste);
        assertEquals(1, ((ViewGroup) ligne.findViewById(R.id.llArticleQuantite)).getChildCount());
        // The reused view must drop the article row of the other bon and hide the comment it
        // showed.
        ligne = liste.getAdapter().getView(0, ligne, liste);
        assertEquals(0, ((ViewGroup) ligne.findViewById(R.id.llArticleQuantite)).getChildCount());
        assertEquals(View.GONE, ligne.findViewById(R.id.txtCommentaire).getVisibility());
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
        // Clears the cache so the comment key is read from storage, not from the edited object.
        dao().clear();
        Bon bon = dao().getBonDao().loadAll().get(0);
        assertEquals(2, (int) bon.getClefCommentaireApportDecheterie());

        tablet.back();
        tablet.settle();
        // Sending after the edit must produce a second save/bon carrying comment key 2.
        envoi();
        tablet.tap("btnRetour");
        tablet.settle();
        assertEquals(2, server.received("save/bon").size());
        assertTrue(server.received("save/bon").get(1).get("bon").contains("\"clefCommentaireApportDecheterie\":2"));
    }
}
