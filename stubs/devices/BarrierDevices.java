/*
 * Stand-ins for the field devices the exit barrier code drives, on 127.0.0.1: a UDP relay (one
 * datagram a command, answered "OK"), an IPX800-style TCP card (a command a connection, answered
 * "OK\r\n", or the loop value for a loop query) and an SNMP v2c agent (GET and SET, community
 * "public"). The exit loop sensor reads 0 until the barrier opens, then is active (512) for a few
 * reads while the vehicle passes, then inactive again.
 */
package devices;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BarrierDevices {

    /** Reads for which the loop stays active once the barrier has opened. */
    private static final int PASSAGE = 2;

    private final List<String> commandes = new ArrayList<>();
    private final String ouverture;
    private final String requeteBoucle;
    private int lecturesActives;
    private DatagramSocket udp;
    private ServerSocket tcp;
    private Snmp snmp;

    /** ouverture: the command that opens the barrier; requeteBoucle: the card's loop query. */
    public BarrierDevices(String ouverture, String requeteBoucle) {
        this.ouverture = ouverture;
        this.requeteBoucle = requeteBoucle;
    }

    public BarrierDevices start() throws IOException {
        InetAddress local = InetAddress.getLoopbackAddress();
        udp = new DatagramSocket(0, local);
        demon(() -> {
            byte[] buffer = new byte[2048];
            while (!udp.isClosed()) {
                DatagramPacket paquet = new DatagramPacket(buffer, buffer.length);
                udp.receive(paquet);
                commande(new String(paquet.getData(), 0, paquet.getLength(), StandardCharsets.UTF_8));
                byte[] ok = "OK".getBytes(StandardCharsets.UTF_8);
                udp.send(new DatagramPacket(ok, ok.length, paquet.getAddress(), paquet.getPort()));
            }
        });
        tcp = new ServerSocket(0, 10, local);
        demon(() -> {
            while (!tcp.isClosed()) {
                try (Socket client = tcp.accept()) {
                    InputStream in = client.getInputStream();
                    byte[] buffer = new byte[256];
                    int lu = in.read(buffer);
                    String recu = lu < 0 ? "" : new String(buffer, 0, lu, StandardCharsets.UTF_8);
                    String reponse = recu.equals(requeteBoucle) ? String.valueOf(boucle()) : commandeOk(recu);
                    OutputStream out = client.getOutputStream();
                    out.write((reponse + "\r\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        });
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress(local, 0));
        snmp = new Snmp(transport);
        snmp.addCommandResponder(new CommandResponder() {
            @Override
            public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
                PDU reponse = (PDU) event.getPDU().clone();
                for (VariableBinding binding : reponse.getVariableBindings()) {
                    if (event.getPDU().getType() == PDU.SET) {
                        commande(binding.getOid() + "=" + binding.getVariable());
                    } else {
                        binding.setVariable(new Integer32(boucle()));
                    }
                }
                reponse.setType(PDU.RESPONSE);
                reponse.setErrorStatus(PDU.noError);
                reponse.setErrorIndex(0);
                try {
                    event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
                            event.getSecurityName(), event.getSecurityLevel(), reponse, event.getMaxSizeResponsePDU(),
                            event.getStateReference(), new StatusInformation());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                event.setProcessed(true);
            }
        });
        transport.listen();
        return this;
    }

    private interface Ecoute {
        void run() throws IOException;
    }

    private static void demon(Ecoute ecoute) {
        Thread thread = new Thread(() -> {
            try {
                ecoute.run();
            } catch (IOException e) {
                // closed
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private synchronized String commandeOk(String commande) {
        commande(commande);
        return "OK";
    }

    private synchronized void commande(String commande) {
        commandes.add(commande);
        if (commande.equals(ouverture) || commande.endsWith("=1")) {
            lecturesActives = PASSAGE;
        }
    }

    /** The loop value: active while the vehicle passes under the open barrier. */
    private synchronized int boucle() {
        if (lecturesActives > 0) {
            lecturesActives--;
            return 512;
        }
        return 0;
    }

    /** The active reads not made yet: 0 once a wait has seen the vehicle pass. */
    public synchronized int lecturesActives() {
        return lecturesActives;
    }

    /** The commands the relay, the card and the agent received, in order. */
    public synchronized List<String> commandes() {
        return new ArrayList<>(commandes);
    }

    public int portUdp() {
        return udp.getLocalPort();
    }

    public int portTcp() {
        return tcp.getLocalPort();
    }

    public int portSnmp() {
        return ((UdpAddress) snmp.getMessageDispatcher().getTransportMappings().iterator().next().getListenAddress()).getPort();
    }

    public void stop() throws IOException {
        udp.close();
        tcp.close();
        snmp.close();
    }
}
