/*
 * Checks incidents and opening-sheet photos. An incident with a type, a comment and a photo is
 * stored, then sent along with its image; one without a type is refused; a sheet photo is taken,
 * viewed and then sent without holding up the screen. Photos are looked up with
 * SessionUserUtils.getListImages in the activity's external files directory, keyed by the record's
 * id and a flag, true for incidents and false for sheets. The image upload is tied to its record
 * by sending the record's _key as clef.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.dao.Incident;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IncidentPhotoTest extends AppTestBase {

    private String dossier() {
        return tablet.current().getExternalFilesDir(null).getAbsolutePath();
    }

    @Test
    public void incidentWithAPhotoIsStoredThenSentWithIt() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnIncident");
        tablet.settle();
        tablet.pick("spinnerTypeIncident", "Dépôt sauvage");
        tablet.type("txtCommentaireIncident", "sacs devant le portail");
        tablet.tap("btnPhotoIncident");
        tablet.settle();
        tablet.tap("btnEnregistrerIncident");
        tablet.settle();
        assertEquals("ClientActivity", screen());
        Incident incident = dao().getIncidentDao().loadAll().get(0);
        assertEquals(1, (int) incident.getClefTypeIncident());
        // One photo is stored under the incident's id, looked up with the incident flag true.
        assertEquals(1, SessionUserUtils.getListImages(dossier(), incident.getId(), true).size());

        envoi();
        Map<String, String> recu = server.received("save/incident").get(0);
        assertEquals("sacs devant le portail", recu.get("commentaire"));
        Map<String, String> photo = server.received("send/image").get(0);
        // The image goes out with clefType "8" and, below, the incident's _key as clef, which
        // links the upload to that incident.
        assertEquals("8", photo.get("clefType"));
        assertEquals(recu.get("_key"), photo.get("clef"));
        dao().clear();
        // Cleared first so the transfer flag is read back from storage after the send.
        assertTrue(dao().getIncidentDao().loadAll().get(0).getIsTransfertServeur());
    }

    @Test
    public void incidentWithoutTypeIsRefused() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnIncident");
        tablet.settle();
        tablet.tap("btnEnregistrerIncident");
        // The refusal comes straight from the tap, before any settle, and no incident is stored.
        assertEquals("Veuillez choisir le type d'incident", tablet.lastToast());
        assertEquals(0, dao().getIncidentDao().count());
    }

    @Test
    public void openingSheetPhotoIsTakenViewedThenSentWithoutHoldingTheScreen() {
        ecranDeConnexion("Moulin", "mdurand", "1234");
        tablet.tap("rdNon:1");
        // One photo is then stored under id 1, looked up with the sheet flag false.
        tablet.tap("btnPhotosFiche:1");
        tablet.settle();
        assertEquals(1, SessionUserUtils.getListImages(dossier(), 1, false).size());

        // With a photo present, the same button opens the image viewer instead of taking another.
        tablet.tap("btnPhotosFiche:1");
        tablet.settle();
        assertEquals("ViewImageSwitcher", screen());
        assertTrue(tablet.screen().contains("\"Photo 1 / 1\""));

        tablet.tap("btnRetourImage");
        tablet.settle();
        tablet.tap("rdOui:2");
        tablet.tap("btnValiderFiche");
        tablet.settle();
        tablet.tap("btnFonction");
        tablet.settle();
        tablet.tap("btnEnvoiDonnee");
        // The tap on OK must return within 1.5 s although one sheet still waits for an image
        // upload.
        long debut = System.nanoTime();
        tablet.tap("OK");
        // the last sheet waits for the image of the first: the screen goes on meanwhile
        assertTrue(System.nanoTime() - debut < 1_500_000_000L);
        // idleFor runs the main looper 3 s ahead so the delayed part of the send can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tablet.settle();
        assertEquals(2, server.received("save/fiche_ouverture").size());
        // The first sheet is sent with the name of its uploaded image.
        assertTrue(server.received("save/fiche_ouverture").get(0).get("nomImage").length() > 0);
    }
}
