/*
 * Drives the app through a simulated tablet and a local test server to check the barrier button,
 * the host card emulation badge and the crash handler. The server-commanded barrier test reads
 * what the server received under barrier/sortie. The local barrier tests start BarrierDevices,
 * point the seeded site at its UDP, TCP and SNMP ports, and compare the commands the devices
 * recorded. The badge test sends command APDUs straight to a BadgeHceService built by Robolectric.
 * The crash test installs a recording default handler before the content provider is set up, so
 * the provider has a previous handler to pass the exception on to.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirelin.mobile.ecodechetterie.AppTestBase;
import com.brirelin.mobile.ecodechetterie.controllers.BadgeHceService;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;
import com.brirelin.mobile.ecodechetterie.utils.UncaughtExceptionHandlerContentProvider;

import devices.BarrierDevices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarriereHceTest extends AppTestBase {

    @Test
    public void serverBarrierIsCommandedAndTheButtonComesBack() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnBarriere");
        // The button must be disabled right after the tap, so this check has to come before
        // settle, which runs the pending work and brings the button back.
        assertTrue(!tablet.find("btnBarriere").isClickable());
        tablet.settle();
        // The first request on barrier/sortie carries the site key "1" of the site logged into.
        assertEquals("1", server.received("barriere/sortie").get(0).get("site"));
        assertTrue(tablet.find("btnBarriere").isClickable());
    }

    @Test
    public void localBarrierOpensWaitsForTheLoopCycleThenCloses() throws Exception {
        barriereLocale(false);
    }

    @Test
    public void localBarrierThroughAnIpx800CardDoesTheSameOverTcp() throws Exception {
        server.seed().getAsJsonObject("paramEcobadge").addProperty("IS_CARTE_IPX800", true);
        barriereLocale(false);
    }

    @Test
    public void theLoopIsReadUnderAnOidOfAnotherLength() throws Exception {
        server.seed().getAsJsonObject("paramEcobadge").addProperty("OID_BOUCLE_S", "1.3.6.1.4.1.38783.3.10.0");
        barriereLocale(false);
    }

    @Test
    public void aLoopThatGivesNoReadingEndsTheWaitAndTheBarrierCloses() throws Exception {
        barriereLocale(true);
    }

    /**
     * boucleMuette picks the SNMP port handed to the server: true gives the port of a bound
     * DatagramSocket that never answers, so the loop read gets no reply; false gives the devices'
     * own SNMP port.
     */
    private void barriereLocale(boolean boucleMuette) throws Exception {
        BarrierDevices devices = new BarrierDevices("OPEN", "GET_BOUCLE").start();
        // try-with-resources closes the silent socket, and finally stops the devices even when an
        // assertion fails, so the next test can start new ones.
        try (DatagramSocket muette = new DatagramSocket()) {
            server.peripheriques(devices.portUdp(), devices.portTcp(), boucleMuette ? muette.getLocalPort() : devices.portSnmp());
            connexion("Port", "mdurand", "1234");
            tablet.tap("btnBarriere");
            tablet.settle();
            // Whether the loop answers or not, the barrier must end with OPEN then CLOSE, in that
            // order and nothing else.
            assertEquals(Arrays.asList("OPEN", "CLOSE"), devices.commandes());
            // The devices' active-read count must be 2 with the silent loop and 0 with the
            // answering one.
            assertEquals(boucleMuette ? 2 : 0, devices.lecturesActives());
            assertTrue(tablet.find("btnBarriere").isClickable());
        } finally {
            devices.stop();
        }
    }

    @Test
    public void readerSelectingTheAppGetsTheWardensCode() {
        connexion("Moulin", "mdurand", "1234");
        tablet.tap("btnBadgeHCE");
        tablet.settle();
        // The screen dump puts text values in double quotes, hence the escaped quotes around the
        // code.
        assertTrue(tablet.screen().contains("\"Code : MD\""));

        // The select command a reader sends when it picks the app; the service must recognise
        // these exact bytes.
        byte[] select = {0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xF0, 0x45, 0x43, 0x44, 0x45, 0x43, 0x00};
        BadgeHceService service = Robolectric.setupService(BadgeHceService.class);
        // The answer is the code "MD" shown on screen, followed by the two status bytes 90 00.
        assertArrayEquals(new byte[]{'M', 'D', (byte) 0x90, 0x00}, service.processCommandApdu(select, null));
        // A command other than the select gets the two bytes 6A 82 and no data.
        assertArrayEquals(new byte[]{0x6A, (byte) 0x82}, service.processCommandApdu(new byte[]{0x00, (byte) 0xB0, 0, 0}, null));
    }

    @Test
    public void uncaughtExceptionIsWrittenToTheCrashLogThenHandedOn() throws Exception {
        final List<Throwable> suivant = new java.util.ArrayList<>();
        // Collects what reaches the previous handler; the list is read only after join, so no
        // locking is needed.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> suivant.add(throwable));
        Robolectric.setupContentProvider(UncaughtExceptionHandlerContentProvider.class);
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("panne de test");
        });
        thread.start();
        // Uncaught exceptions are handled on the dying thread before it ends, so join makes both
        // handlers' work complete before the checks.
        thread.join();
        assertEquals("panne de test", suivant.get(0).getMessage());
        // The crash log sits in the app's files directory, named log_filename, then the separator,
        // then crash.txt.
        File journal = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                Parameters.log_filename + Parameters.log_filename_separateur + "crash.txt");
        assertTrue(new String(Files.readAllBytes(journal.toPath()), StandardCharsets.UTF_8).contains("panne de test"));
    }
}
