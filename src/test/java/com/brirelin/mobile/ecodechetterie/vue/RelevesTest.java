/*
 * Checks fill-rate readings and visitor counts. A value picked on a reading screen must be stored
 * with the right container and article keys, then sent in one request and flagged as transferred.
 * releve clears the DAO session before each query so values come from storage, and expects at most
 * one reading per container key, since greenDAO's unique() fails when a query finds more. Visitor
 * entry is refused when empty and is otherwise stored and sent.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertTrue;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissage;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissageDao;
import com.brirelin.mobile.ecodechetterie.dao.Visiteur;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RelevesTest extends AppTestBase {

    private TauxRemplissage releve(int clefBenneChantier) {
        dao().clear();
        return dao().getTauxRemplissageDao().queryBuilder()
                .where(TauxRemplissageDao.Properties.ClefBenneChantier.eq(clefBenneChantier)).unique();
    }

    @Test
    public void fillRatesOfTwoContainersAreStoredThenSent() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnReleveRemplissage");
        tablet.settle();
        // Rows 1 and 2 hold containers 101 and 102; a picked rate is stored with no save button,
        // once settle runs.
        tablet.pick("spinnerTauxRemplissage:1", "50");
        tablet.pick("spinnerTauxRemplissage:2", "100");
        tablet.settle();
        assertEquals(50.0, releve(101).getTauxRemplissage(), 0);
        assertEquals(100.0, releve(102).getTauxRemplissage(), 0);
        // One reading per container, not one per pick.
        assertEquals(2, dao().getTauxRemplissageDao().count());

        tablet.tap("btnRetourMenu");
        tablet.settle();
        // Leaving the readings screen first, then a single send carries both readings in one
        // listTaux.
        envoi();
        String envoye = server.received("save/taux/remplissage").get(0).get("listTaux");
        assertTrue(envoye.contains("\"clefBenneChantier\":101") && envoye.contains("\"clefBenneChantier\":102"));
        assertTrue(releve(101).getIsTransfertServeur());
    }

    @Test
    public void articleAndQuantityChangedOnTheSecondScreenAreStoredOnTheReadingThenSent() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnReleveRemplissage");
        tablet.settle();
        tablet.pick("spinnerTauxRemplissage:1", "75");
        // Opens the second screen for the first container's reading.
        tablet.tap("mCustomFontButtonModif:1");
        tablet.settle();
        assertEquals("SaisieTauxRemplissageModifArticleActivity", screen());
        tablet.pick("recyclerArticles", "Bois");
        // 50% is picked, then 25%: the last pick is the one stored.
        tablet.pick("recyclerQuantites", "50%");
        tablet.pick("recyclerQuantites", "25%");
        tablet.settle();
        // the quantity chosen before stays readable on its white background
        RecyclerView quantites = (RecyclerView) tablet.find("recyclerQuantites");
        // Position 2 of the quantity list holds 50%; its text colour must differ from the row
        // background so it stays readable.
        TextView cinquante = (TextView) quantites.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mCustomFontTextViewQuantite);
        assertEquals("50%", cinquante.getText().toString());
        assertNotEquals(tablet.current().getColor(R.color.fond_ligne), cinquante.getCurrentTextColor());
        tablet.tap("btnTerminerModif");
        tablet.settle();
        TauxRemplissage releve = releve(101);
        // 13 is the key of the article picked on this screen, stored as the reading's new article.
        assertEquals(13, releve.getClefArticleNouveau());
        assertEquals(25.0, releve.getTauxRemplissage(), 0);

        // the list opened again shows the new rate and sends it
        tablet.tap("btnRetourMenu");
        tablet.settle();
        // Opening and leaving the list again must keep 25%, which is the rate sent.
        tablet.tap("btnReleveRemplissage");
        tablet.settle();
        tablet.tap("btnRetourMenu");
        tablet.settle();
        envoi();
        assertTrue(server.received("save/taux/remplissage").get(0).get("listTaux").contains("\"tauxRemplissage\":25.0"));
    }

    @Test
    public void emptyVisitorCountIsRefused() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnNbrVisiteur");
        tablet.settle();
        tablet.tap("btnEnregistrerVisiteur");
        // An empty field is refused and no count is stored.
        assertEquals("Veuillez saisir le nombre de visiteurs", tablet.lastToast());
        assertEquals(0, dao().getVisiteurDao().count());
    }

    @Test
    public void visitorCountIsStoredThenSent() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnNbrVisiteur");
        tablet.settle();
        tablet.type("txtNombreVisiteur", "42");
        tablet.tap("btnEnregistrerVisiteur");
        tablet.settle();
        List<Visiteur> visiteurs = dao().getVisiteurDao().loadAll();
        assertEquals(42, visiteurs.get(0).getNombreVisiteur());

        envoi();
        // The count goes out as a number inside listVisiteur, and after clear the stored row is
        // flagged as transferred.
        assertTrue(server.received("save/frequentation").get(0).get("listVisiteur").contains("\"nombreVisiteur\":42"));
        dao().clear();
        assertTrue(dao().getVisiteurDao().loadAll().get(0).getIsTransfertServeur());
    }
}
