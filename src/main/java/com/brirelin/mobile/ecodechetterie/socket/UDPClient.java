package com.brirelin.mobile.ecodechetterie.socket;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class UDPClient
{

    public static void main(String args[]) throws Exception
    {

        String trameAEnvoyer ;

        // With no arguments the fixed test exchange runs. Otherwise args are host, port and frame;
        // the frame is sent as is, not hex-converted, and the reply is not printed.
        if (args.length == 0){
            test();
        }else {
            // args[0] => hote
            // args[1] => port
            // args[2] => trame
            try
            {
                for (int i = 0; i < args.length; i++)
                {
                    System.out.println("ARGS "+i+" : " + args[i]);
                }

                System.out.println("Connexion a : " + args[0] + " port " + args[1]);

                //Nom de l'hote
                String hote = args[0];
                int port = Integer.parseInt(args[1]);

                DatagramSocket socket = new DatagramSocket();
                InetAddress iPAddress = InetAddress.getByName(hote);


                trameAEnvoyer = args[2];

                System.out.println("Envoi de la trame : "+ trameAEnvoyer);

                UDPClient.envoieMessage( trameAEnvoyer, iPAddress, port, socket);


                        socket.close();

            }catch (UnknownHostException e)
            {
                System.err.println(e);
            } catch (IOException e1)
            {
                System.err.println(e1);
            }

        }

    }




    /**
     * Sends three fixed frames on one socket to a fixed host and port 1701, keeping only the
     * second reply. An UnknownHostException or IOException is printed, and whatever was read so
     * far is returned, possibly "".
     */
    public static String test() throws Exception
    {

        String ligne="";
        try
        {
            String hote = "192.168.10.160";
            DatagramSocket socket = new DatagramSocket();
            InetAddress iPAddress = InetAddress.getByName(hote);

            envoieMessage(convertHexToString("006401102F77312F7730303031002F6A312F62783239380010000701000000"), iPAddress, 1701, socket);
           ligne =  envoieMessage(convertHexToString("006401102F77312F7730303031002F6A312F777431303100200008000000"), iPAddress, 1701, socket);
            envoieMessage(convertHexToString("006401102F77312F7730303031002F6A312F62783239370010000901000000"), iPAddress, 1701, socket);

            socket.close();

        }catch (UnknownHostException e)
        {
            System.err.println(e);
        } catch (IOException e1)
        {
            System.err.println(e1);
        }
        return ligne;

    }

    /**
     * Sends one datagram, then waits up to 10 s for one reply. On timeout it returns "". Other
     * send or receive errors propagate.
     */
    public static String envoieMessage(String message, InetAddress iPAddress, int port, DatagramSocket socket) throws Exception
    {

        byte[] reponse = new byte[2048];

        // On envoie le message
        // Pour cela, il faut passer par un buffer de type byte[]
        byte[] buffer = message.getBytes();

        // creation d'un datagramme pour envoyer les donnees
        DatagramPacket OUT = new DatagramPacket(buffer, buffer.length, iPAddress, port);
        socket.send(OUT);

        // On attend la reponse
        // creation d'un datagramme pour recevoir les donnees
        DatagramPacket IN = new DatagramPacket(reponse, reponse.length);
        String reponseServeur ="";
        // Mise a jour du timer
        socket.setSoTimeout(10000);
        try
        {
            socket.receive(IN);
            reponseServeur = new String(IN.getData(), 0, IN.getLength());
        } catch (SocketTimeoutException e)
        {
            // Pas de reponse dans le delai : retour vide
        }
        return reponseServeur;
    }

    /**
     * convert to ASCII
     */
    public static String convertHexToString(String hex) {

        StringBuilder sb = new StringBuilder();

        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for (int i = 0; i < hex.length()-1; i+=2 ) {

            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char)decimal);
        }

        return sb.toString();
    }

}
