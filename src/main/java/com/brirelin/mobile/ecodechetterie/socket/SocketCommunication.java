/*
 * Exchanges byte frames with devices over TCP, and for one constructor through UDPClient, then
 * cuts the stored reply into weight, hour, date and a further numeric field. Each static exchange
 * opens its own socket and writes a frame given as hex pairs or as plain text. It then reads
 * chunks through readInputStream until a stop rule is met: a character count, an expected prefix,
 * a CRLF, a read timeout or end of stream. Constructors run one to three exchanges and keep only
 * the last reply in trameRetourPesee. Callers then set begin and end offsets with the setters
 * before calling the Demande methods, which slice that reply through getInfo.
 */
package com.brirelin.mobile.ecodechetterie.socket;

import android.util.Log;

import com.brirelin.mobile.ecodechetterie.utils.StringUtilities;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.DatagramSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SocketCommunication {

    /**
     * Begin and end offsets into trameRetourPesee, passed to substring(debut, fin) by getInfo.
     * Each defaults to 0, and a Demande method seeing a 0 end offset returns 0 or, for hour and
     * date, a value from the device clock.
     */
    private int debutIndexDate = 0;
    private int debutIndexDrire = 0;
    private int debutIndexHeure = 0;
    private int debutIndexPoids = 0;
    private int finIndexDate = 0;
    private int finIndexDrire = 0;
    private int finIndexHeure = 0;
    private int finIndexPoids = 0;
    /**
     * Loop stop flag for socketCommunicationLecture, reset to false at its start and set true when
     * reading ends; it is instance state, so one object should not run that method twice at once.
     */
    private boolean deconnecte = false;
    /**
     * Reply kept by the constructors and exposed by getRetour; the no-argument constructor leaves
     * it empty, so getInfo then returns null and every Demande method falls back to its default.
     */
    String trameRetourPesee = "";


    public SocketCommunication() {
    }

    // Envoi d'une trame et memorisation du retour
    public SocketCommunication(String adresseIP, int portIP, String trameAEnvoyer, int nbCarATest, String debutTrameTesteAutorises) throws Exception {
        this.trameRetourPesee = socketCommunicationDemande(adresseIP, portIP, trameAEnvoyer, nbCarATest, debutTrameTesteAutorises);
    }

    // Envoi de deux trames successives, seul le dernier retour est memorise
    public SocketCommunication(String adresseIP, int portIP, String trameAEnvoyer, int nbCarATest, String debutTrameTesteAutorises, String trameARenvoyer, int nbCarATestAR) throws Exception {
        // Each exchange opens a new TCP connection; the first reply is overwritten, but if the
        // first call throws, the second frame is never sent.
        this.trameRetourPesee = socketCommunicationDemande(adresseIP, portIP, trameAEnvoyer, nbCarATest, debutTrameTesteAutorises);
        Thread.sleep(400);
        // Follow-up frames pass an empty prefix, which converts to an empty string and so skips
        // the prefix check in socketCommunicationDemande.
        this.trameRetourPesee = socketCommunicationDemande(adresseIP, portIP, trameARenvoyer, nbCarATestAR, "");
    }

    // Envoi de trois trames successives, seul le dernier retour est memorise
    public SocketCommunication(String adresseIP, int portIP, String trameAEnvoyer, int nbCarATest, String debutTrameTesteAutorises, String trameARenvoyer, int nbCarATestAR, String trameDEMARRER, int nbCarATestDEMARRER) throws Exception {
        this.trameRetourPesee = socketCommunicationDemande(adresseIP, portIP, trameAEnvoyer, nbCarATest, debutTrameTesteAutorises);
        Thread.sleep(400);
        this.trameRetourPesee = socketCommunicationDemande(adresseIP, portIP, trameARenvoyer, nbCarATestAR, "");
        Thread.sleep(400);
        this.trameRetourPesee = socketCommunicationDemande(adresseIP, portIP, trameDEMARRER, nbCarATestDEMARRER, "");
    }

    // Echange UDP en trois etapes, le retour de la deuxieme est memorise
    public SocketCommunication(String IP, int port, String trameEnvoyer,
                               String trameParametrage, String trameImprimer) throws Exception {
            // One DatagramSocket is shared by the three exchanges; only the second reply is kept,
            // with every space turned into '0' so padded numbers parse, e.g. "  12.5" becomes
            // "0012.5".
            DatagramSocket socket = new DatagramSocket();
            socketCommunicationUDPDemande(trameEnvoyer, IP, port,
                    socket);
            this.trameRetourPesee = socketCommunicationUDPDemande(trameParametrage, IP, port,
                    socket).replaceAll(" ", "0");

            socketCommunicationUDPDemande(trameImprimer, IP, port,
                    socket);

            socket.close();
    }

    public String socketCommunicationUDPDemande(
            String trame, String ip, int port, DatagramSocket socket)
            throws Exception {
        return UDPClient.test();
    }

    public String socketCommunicationLecture(
            String ip, int port, int nbCarATest) throws Exception {

        Log.e("Ecodecheterie", "IP : " + ip);
        Log.e("Ecodecheterie", "Port : " + port);

            // No read timeout is set before the first byte, so the first read can block until data
            // arrives or the peer closes.
            Socket socket = new Socket(ip, port);
            String ligne;
            Log.e("Ecodecheterie", "Connexion au serveur de socket : " + ip + ":" + port + " : OK");
            Log.e("Ecodecheterie", "Demarrage de la lecture");
            InputStream in = null;
            BufferedInputStream bufferIn = null;
            setDeconnecte(false);
            String trameComplete = "";
            try {
                in = socket.getInputStream();
                bufferIn = new BufferedInputStream(in);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    socket.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                throw new Exception("ERREUR OUVERTURE STREAM LECTURE");
            }


            while (!isDeconnecte()) {
                try {
                    if ((trameComplete.length() > 0)) {
                        // Once data has started, a gap over 300 ms makes the read throw
                        // SocketTimeoutException; readInputStream turns that into null, so the
                        // partial frame is replaced by "TIMEOUT" in the else branch below.
                        socket.setSoTimeout(300); //Une fois que la trame commence : temps entre réception max de 0,3 s entre chaque octet reçu
                    }
                    ligne = readInputStream(bufferIn);
                    if (ligne != null) {
                        Log.e("Ecodecheterie", new SimpleDateFormat("hh:mm dd/MM/yy").format(new Date()) + " Retour du Serveur : " + ligne);
                        // This marker comes from readInputStream on a read failure other than an
                        // interrupted read; the partial frame gathered so far is kept and
                        // returned.
                        if (ligne.equals("TIMEOUTSECONDELECTURE")) {
                            Log.e("Ecodecheterie", new SimpleDateFormat("hh:mm dd/MM/yy").format(new Date()) + " Trame Retour incomplete : " + trameComplete);
                            setDeconnecte(true);
                        } else {
                            trameComplete += ligne;
                            // Extra bytes are dropped, e.g. with nbCarATest 10, chunks of 6 then 7
                            // characters give 13, cut back to the first 10.
                            if (trameComplete.length() >= nbCarATest) {
                                trameComplete = trameComplete.substring(0, nbCarATest);
                                Log.e("Ecodecheterie", new SimpleDateFormat("hh:mm dd/MM/yy").format(new Date()) + " Trame Retour complete : " + trameComplete);
                                Log.e("Ecodecheterie", new SimpleDateFormat("hh:mm dd/MM/yy").format(new Date()) + " Trame Retour complete HEXA : " + convertStringToHex(trameComplete));
                                setDeconnecte(true);
                            }
                        }
                    } else {
                        // Null means end of stream or the 300 ms gap after the frame started; any
                        // partial data is discarded for the fixed text "TIMEOUT".
                        Log.e("Ecodecheterie", new SimpleDateFormat("hh:mm dd/MM/yy").format(new Date()) + " Fermeture du serveur de socket : TIMEOUT");
                        trameComplete = "TIMEOUT";
                        setDeconnecte(true);
                        socket.close();
                    }
                } catch (IOException e) {
                    if (!isDeconnecte()) {
                        e.printStackTrace();
                        setDeconnecte(true);
                        try {
                            socket.close();
                            in.close();
                            bufferIn.close();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    throw new Exception("ERREUR DURANT LA LECTURE");
                }
            }

            // The socket may already be closed by the timeout branch; failures while closing are
            // only printed, so the frame is still returned.
            try {
                in.close();
                bufferIn.close();
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return trameComplete;
        }


    // Envoi une trame au port indique (hexadecimal)
    public static void socketCommunicationEcriture(String ip, int portIP, String trameAEnvoyer) throws Exception {
        Log.e("Ecodecheterie", "IP : " + ip);
        Log.e("Ecodecheterie", "Port : " + portIP);
        // Each hex pair becomes one char, e.g. "0D0A" gives chars 13 and 10, and the ISO-8859-1
        // writer sends each char 0 to 255 as exactly that byte. No reply is read.
        String requeteString = SocketCommunication.convertHexToString(trameAEnvoyer);
        Socket socket = new Socket(ip, portIP);
        Log.e("Ecodecheterie", "Connexion au serveur de socket : " + ip + ":" + portIP + " : OK");
        // un caractere par octet de la trame
        PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.ISO_8859_1)), true);
        out.print(requeteString);
        out.flush();
        Log.e("Ecodecheterie", "Envoi trame : " + requeteString + " : OK");
        out.close();
        socket.close();
    }

    // Envoi une trame au port indique (String)
    public static void socketCommunicationEcritureString(String ip, int portIP, String trameAEnvoyer) throws Exception {
        Log.e("Ecodecheterie", "IP : " + ip);
        Log.e("Ecodecheterie", "Port : " + portIP);
        Socket socket = new Socket(ip, portIP);
        Log.e("Ecodecheterie", "Connexion au serveur de socket : " + ip + ":" + portIP + " : OK");
        // Unlike the hex variant, this writer uses the platform default charset, so characters
        // beyond ASCII may be sent as several bytes.
        PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
        out.print(trameAEnvoyer);
        out.flush();
        Log.e("Ecodecheterie", "Envoi trame : " + trameAEnvoyer + " : OK");
        out.close();
        socket.close();
    }

    // Envoi une trame au port indique (hexadecimal) et retourne une consideration des que le nombre de caractere voulu est atteint
    public static String socketCommunicationDemande(String ip, int portIP, String trameAEnvoyer, int nbCarATest, String debutTrameTesteAutorises) throws Exception {
        // Sends the hex frame, arms a 15 s watchdog, then gathers chunks until nbCarATest
        // characters follow the expected prefix; the watchdog, end of stream or a read timeout
        // ends the loop early and returns whatever was gathered.
        InputStream in = null;
        BufferedInputStream bufferIn = null;
        PrintWriter out = null;

        String requeteString = convertHexToString(trameAEnvoyer);
        // The expected prefix is given in hex too; an empty value gives an empty string and
        // disables the prefix check.
        String debutTrameTesteAutorisesString = convertHexToString(debutTrameTesteAutorises);

        String ligne;
        boolean trameOK = false;
        boolean fermeSocket = false;

       Socket socket = new Socket(ip, portIP);
        // un caractere par octet de la trame
        out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.ISO_8859_1)), true);
        out.print(requeteString);
        out.flush();
        String trameComplete = "";

        // The timer closes the socket 15000 ms from here whatever the state; a read still blocked
        // then fails, readInputStream returns its timeout marker and the loop ends with a possibly
        // short frame.
        TimeOutSocket sck = new TimeOutSocket(socket, 15000);
        try {
            in = socket.getInputStream();
            bufferIn = new BufferedInputStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                socket.close();
                out.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            throw new Exception("ERREUR OUVERTURE STREAM LECTURE");
        }


        boolean readInputStreamEnErreur = false;
        IOException erreurLecture = null;
        while (!fermeSocket) {
            try {
                ligne = readInputStream(bufferIn);
                if (ligne != null) {
                    if (ligne.equals("TIMEOUTSECONDELECTURE")) {
                        fermeSocket = true;
                    } else {
                        trameComplete += ligne;
                    }
                    // La trame n'est retenue qu'a partir du debut attendu, s'il est fourni
                    if (debutTrameTesteAutorisesString.length() > 0 && trameComplete.length() >= debutTrameTesteAutorisesString.length()) {
                        if (trameComplete.indexOf(debutTrameTesteAutorisesString) < 0) {
                            trameOK = false;
                        } else {
                            trameOK = true;
                            trameComplete = trameComplete.substring(trameComplete.indexOf(debutTrameTesteAutorisesString));
                        }
                    } else {
                        trameOK = true;
                    }
                    // While the prefix is absent, trameOK stays false and reading goes on, so only
                    // the watchdog or end of stream stops it.
                    if (trameComplete.length() >= nbCarATest && trameOK) {

                        trameComplete = trameComplete.substring(0, nbCarATest);
                        fermeSocket = true;
                    }
                } else {
                    // Null means the peer closed or the read timed out; the loop ends and the
                    // characters gathered so far are returned after the closes below.
                    try {
                        socket.close();
                    } catch (IOException e) {
                        Log.e("Ecodecheterie", "Erreur fermeture socket apres retour vide");
                    }
                    break;
                }
            } catch (IOException e) {
                readInputStreamEnErreur = true;
                erreurLecture = e;
                break;
            }
        }
        // Closing failures are only logged, and the caller gets a generic exception whose cause is
        // printed but not attached.
        if (readInputStreamEnErreur) {
            Log.e("Ecodecheterie", "Erreur lecture readInputStream");
            erreurLecture.printStackTrace();
            try {
                out.close();
                in.close();
                bufferIn.close();
                socket.close();
            } catch (Exception e2) {
                Log.e("Ecodecheterie", "Erreur fermeture socket suite a probleme lecture");
                e2.printStackTrace();
            }
            throw new Exception("ERREUR DURANT LA LECTURE");
        }
        // These closes are outside any try, so a failure here reaches the caller instead of the
        // frame.
        out.close();
        in.close();
        bufferIn.close();
        socket.close();

        return trameComplete;
    }

    // Envoi une trame a la carte IPX800 et retourne sa reponse sans retours chariot
    public static String socketCommunicationIPX800(String ipAdress, int portIP, String trameAEnvoyer) throws Exception {
        // Sends plain text with the default charset, reads under the same 15 s watchdog until the
        // reply holds CRLF, then returns it with every CR and LF removed, e.g. "OK\r\n" gives
        // "OK".
        boolean fermeSocket = false;

        Socket socket = new Socket(ipAdress, portIP);
        PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
        out.print(trameAEnvoyer);
        out.flush();
        String trameRetour = "";

        TimeOutSocket sck = new TimeOutSocket(socket, 15000);

        InputStream in = null;
        BufferedInputStream bufferIn = null;
        String ligne;
        try {
            in = socket.getInputStream();
            bufferIn = new BufferedInputStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                socket.close();
                out.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            throw new Exception("ERREUR OUVERTURE STREAM LECTURE");
        }


        boolean readInputStreamEnErreur = false;
        IOException erreurLecture = null;
        while (!fermeSocket) {
            try {
                ligne = readInputStream(bufferIn);
                if (ligne != null) {
                    if (ligne.equals("TIMEOUTSECONDELECTURE")) {
                        fermeSocket = true;
                    } else {
                        trameRetour += ligne;
                    }
                    // The CRLF test runs only from 3 characters, so a bare "\r\n" reply does not
                    // stop the loop; reading goes on until more data, end of stream or the
                    // watchdog.
                    if (trameRetour.length() >= 3) {
                        if (trameRetour.contains("\r\n")) {
                            fermeSocket = true;
                        }
                    }
                } else {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        Log.e("Ecodecheterie", "Erreur fermeture socket apres retour vide");
                    }
                    break;
                }
            } catch (IOException e) {
                readInputStreamEnErreur = true;
                erreurLecture = e;
                break;
            }
        }
        if (readInputStreamEnErreur) {
            Log.e("Ecodecheterie", "Erreur lecture readInputStream");
            erreurLecture.printStackTrace();
            try {
                out.close();
                in.close();
                bufferIn.close();
                socket.close();
            } catch (Exception e2) {
                Log.e("Ecodecheterie", "Erreur fermeture socket suite a probleme lecture");
                e2.printStackTrace();
            }
            throw new Exception("ERREUR DURANT LA LECTURE");
        }
        out.close();
        in.close();
        bufferIn.close();
        socket.close();

        // All CR and LF are removed, not just trailing ones, so two lines in one chunk merge, e.g.
        // "A\r\nB\r\n" gives "AB".
        String retourSansRC = trameRetour.replace("\n", "");
        retourSansRC = retourSansRC.replace("\r", "");

        Log.e("Ecodecheterie", "TRAME RETOUR CARTE IPX800 : " + retourSansRC);

        return retourSansRC;
    }


    // Ferme la socket apres le delai donne (en millisecondes)
    static class TimeOutSocket {
        /**
         * The timer runs its task on its own thread; closing a socket blocked in a read makes that
         * read throw, which is how the callers' loops are ended. Cancelling the timer inside the
         * task lets that thread finish.
         */
        Timer t;
        Socket socket;

        public TimeOutSocket(Socket s, int delaiMs) {
            t = new Timer();
            socket = s;
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        socket.close();
                        t.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, delaiMs);
        }
    }

    /**
     * Blocks for one byte, then takes only what available() reports, so a frame can come back over
     * several calls. Bytes map one-to-one to chars as in ISO-8859-1. Returns null at end of
     * stream, and also on InterruptedIOException, which covers SocketTimeoutException, after
     * closing the buffer. Any other failure, such as the socket closed by TimeOutSocket mid-read,
     * returns "TIMEOUTSECONDELECTURE".
     */
    private static String readInputStream(BufferedInputStream bufferIn) throws IOException {
        String resultatLecture = null;
        int donneesRecues = 0;
        try {
            donneesRecues = bufferIn.read();
            if (donneesRecues != -1) {
                // The first byte is cast straight to char, which matches ISO-8859-1 decoding for
                // values 0 to 255.
                String resultatSortie = "" + (char) donneesRecues;
                int nombreDonneesDispo = bufferIn.available();
                if (nombreDonneesDispo > 0) {
                    byte[] contents = new byte[nombreDonneesDispo];
                    bufferIn.read(contents);
                    resultatSortie = resultatSortie + new String(contents, StandardCharsets.ISO_8859_1);
                }
                resultatLecture = resultatSortie;
            } else {
                return null;
            }
        } catch (InterruptedIOException e) {
            Log.e("Ecodecheterie", "Arret de readImputStream suite a interruption");
            try {
                bufferIn.close();
            } catch (IOException e2) {
            }
        } catch (Exception e) {
            resultatLecture = "TIMEOUTSECONDELECTURE";
            Log.e("Ecodecheterie", "Erreur lecture readImputStream : TIMEOUT");
        }
        return resultatLecture;
    }


    /*
     * convert to a hex string
     */

    public static String convertStringToHex(String strToConvert) {

        // Each char becomes lowercase hex with no zero padding plus a space, e.g. "A\n" gives "41
        // a "; the capacity is only an initial size.
        StringBuffer sb = new StringBuffer(strToConvert.length() * 3);
        for (int i = 0; i < strToConvert.length(); i++) {
            sb.append(Integer.toHexString(strToConvert.charAt(i)));
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * convert to ASCII
     */
    public static String convertHexToString(String hex) {

        // An odd trailing character is ignored because the loop stops at length minus one, e.g.
        // "414" gives just "A"; a pair that is not hex throws NumberFormatException.
        StringBuilder sb = new StringBuilder();

        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for (int i = 0; i < hex.length() - 1; i += 2) {

            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char) decimal);
        }

        return sb.toString();
    }


    /**
     * Returns null for a null, empty or "ERROR" reply, in any case. Otherwise the offsets must fit
     * the reply, e.g. a 7-character reply with fin 10 throws StringIndexOutOfBoundsException.
     */
    public String getInfo(int debut, int fin) {
        String resultat = null;
        if (trameRetourPesee != null && !trameRetourPesee.equals("") && !trameRetourPesee.equalsIgnoreCase("ERROR")) {
            resultat = this.trameRetourPesee.substring(debut, fin);
        }
        return resultat;
    }


    /**
     * Only the end offset is tested for 0, so a field may start at offset 0. With reply
     * "xx012.5yy", offsets 2 and 7 give "012.5", which parses to 12.5; a null slice parses "0" and
     * text that is not numeric throws.
     */
    public double DemandePoids() {
        if (finIndexPoids == 0) {
            return 0;
        } else {
            String resultat = "0";
            if (getInfo(debutIndexPoids, finIndexPoids) != null) {
                resultat = getInfo(debutIndexPoids, finIndexPoids);
            }
            return Double.parseDouble(resultat);
        }
    }

    public double DemandePoidsSansErreur() {
        if (finIndexPoids == 0) {
            return 0;
        } else {
            String resultat = "0";
            if (getInfo(debutIndexPoids, finIndexPoids) != null) {
                resultat = getInfo(debutIndexPoids, finIndexPoids);
            }
            // The slice goes through StringUtilities.verifRetourPont before parsing, and a null
            // slice is still passed as "0".
            resultat = StringUtilities.verifRetourPont(resultat);
            return Double.parseDouble(resultat);
        }
    }


    public long DemandeInfoDrire() {
        if (finIndexDrire == 0) {
            return 0;
        } else {
            String resultat = "0";
            if (getInfo(debutIndexDrire, finIndexDrire) != null) {
                resultat = getInfo(debutIndexDrire, finIndexDrire);
            }
            // The slice is passed through StringUtilities.formatInt, then parsed as an int and
            // widened to long, so values beyond int range throw.
            resultat = StringUtilities.formatInt(resultat);

            return Integer.parseInt(resultat);
        }

    }


    public int DemandeHeure() {
        int resultatHeure;
        // Both offsets must be non-zero, so a 0 begin offset also falls back to the clock. The
        // fallback parses HHmm as an int, e.g. 09:05 gives "0905" and then 905.
        if (debutIndexHeure == 0 || finIndexHeure == 0) {
            resultatHeure = Integer.parseInt(new SimpleDateFormat("HHmm").format(new Date()));
        } else {
            String resultat = "0";
            if (getInfo(debutIndexHeure, finIndexHeure) != null) {
                resultat = getInfo(debutIndexHeure, finIndexHeure);
                resultat = resultat.replaceAll("\\.", "");
                resultat = resultat.replaceAll(":", "");
                resultat = resultat.trim();
            }
            // Dots and colons are removed first, so "14:32:10" becomes "143210" and is cut to
            // "1432"; lengths other than 6 are parsed as they are.
            if (resultat.length() == 6) {
                resultat = resultat.substring(0, 4);
            }
            resultatHeure = Integer.parseInt(resultat);
        }
        return resultatHeure;
    }


    public int DemandeDate() {
        int resultatDate;
        // The clock fallback parses ddMMyy as an int, so a leading zero in the day is lost.
        if (debutIndexDate == 0 || finIndexDate == 0) {
            resultatDate = Integer.parseInt(new SimpleDateFormat("ddMMyy").format(new Date()));
        } else {
            String resultat = "0";
            if (getInfo(debutIndexDate, finIndexDate) != null) {
                resultat = getInfo(debutIndexDate, finIndexDate);
                resultat = resultat.replaceAll("\\.", "");
                resultat = resultat.replaceAll(":", "");
                resultat = resultat.trim();

            }
            // An 8-digit value laid out as ddMMyyyy keeps its first four digits and the last two
            // year digits, giving the same ddMMyy form as the clock fallback.
            if (resultat.length() == 8) {
                resultat = resultat.substring(0, 4) + resultat.substring(6, 8);

            }

            resultatDate = Integer.parseInt(resultat);
        }
        return resultatDate;
    }

    public String getRetour() {
        return trameRetourPesee;
    }

    public int getDebutIndexDate() {
        return debutIndexDate;
    }

    public void setDebutIndexDate(int debutIndexDate) {
        this.debutIndexDate = debutIndexDate;
    }

    public int getDebutIndexDrire() {
        return debutIndexDrire;
    }

    public void setDebutIndexDrire(int debutIndexDrire) {
        this.debutIndexDrire = debutIndexDrire;
    }

    public int getDebutIndexHeure() {
        return debutIndexHeure;
    }

    public void setDebutIndexHeure(int debutIndexHeure) {
        this.debutIndexHeure = debutIndexHeure;
    }

    public int getDebutIndexPoids() {
        return debutIndexPoids;
    }

    public void setDebutIndexPoids(int debutIndexPoids) {
        this.debutIndexPoids = debutIndexPoids;
    }

    public int getFinIndexDate() {
        return finIndexDate;
    }

    public void setFinIndexDate(int finIndexDate) {
        this.finIndexDate = finIndexDate;
    }

    public int getFinIndexDrire() {
        return finIndexDrire;
    }

    public void setFinIndexDrire(int finIndexDrire) {
        this.finIndexDrire = finIndexDrire;
    }

    public int getFinIndexHeure() {
        return finIndexHeure;
    }

    public void setFinIndexHeure(int finIndexHeure) {
        this.finIndexHeure = finIndexHeure;
    }

    public int getFinIndexPoids() {
        return finIndexPoids;
    }

    public void setFinIndexPoids(int finIndexPoids) {
        this.finIndexPoids = finIndexPoids;
    }

    public boolean isDeconnecte() {
        return deconnecte;
    }

    public void setDeconnecte(boolean deconnecte) {
        this.deconnecte = deconnecte;
    }
}
