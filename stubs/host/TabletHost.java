/*
 * The start command's host: starts the back-office stand-in, then runs the app from its launcher
 * (SplashActivity) on the Robolectric tablet and acts as the device's screen and user. Commands,
 * one a line on standard input: show, tap <id|text>, type <id> <text>, enter <id>,
 * pick <id> <text>, draw <id> (signs on it), scan <FORMAT> <contents>, nfc <hex id>,
 * apdu <hex> (a reader's command to the card emulation service), back, wait [ms], quit.
 * After each command it prints the current screen.
 */
package host;

import backoffice.BackOfficeServer;
import devices.BarrierDevices;

import com.brirelin.mobile.ecodechetterie.vue.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class TabletHost {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(TabletHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackOfficeServer server = new BackOfficeServer().start(Integer.getInteger("backoffice.port", 8080));
        BarrierDevices devices = new BarrierDevices("OPEN", "GET_BOUCLE").start();
        server.peripheriques(devices.portUdp(), devices.portTcp(), devices.portSnmp());
        System.out.println("back-office stand-in on 127.0.0.1:" + server.port() + ", barrier devices: UDP relay "
                + devices.portUdp() + ", TCP card " + devices.portTcp() + ", SNMP agent " + devices.portSnmp());
        Tablet.fournisseurs();
        Tablet tablet = new Tablet();
        tablet.start(SplashActivity.class);
        tablet.settle();
        System.out.print(tablet.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int commandesVues = 0;
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        server.stop();
                        devices.stop();
                        return;
                    case "show":
                        break;
                    case "tap":
                        tablet.tap(line.substring(4).trim());
                        break;
                    case "type":
                        tablet.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "draw":
                        tablet.draw(words[1]);
                        break;
                    case "enter":
                        tablet.enter(words[1]);
                        break;
                    case "pick":
                        tablet.pick(words[1], words[2]);
                        break;
                    case "scan":
                        tablet.scan(words[1], words[2]);
                        break;
                    case "nfc":
                        tablet.nfc(words[1]);
                        break;
                    case "apdu":
                        System.out.println("apdu answer: " + tablet.apdu(words[1]));
                        break;
                    case "back":
                        tablet.back();
                        break;
                    case "wait":
                        Thread.sleep(words.length > 1 ? Long.parseLong(words[1]) : 0);
                        break;
                    default:
                        System.out.println("unknown command: " + words[0]);
                }
                tablet.settle();
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
            System.out.print(tablet.screen());
            for (String commande : devices.commandes().subList(commandesVues, devices.commandes().size())) {
                System.out.println("barrier device received: " + commande);
            }
            commandesVues = devices.commandes().size();
        }
        server.stop();
        devices.stop();
    }
}
