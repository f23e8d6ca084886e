package com.brirelin.mobile.ecodechetterie.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import com.brirelin.mobile.ecodechetterie.dao.ContactEntree;
import com.brirelin.mobile.ecodechetterie.dao.ContactSortie;
import com.brirelin.mobile.ecodechetterie.dao.Potelet;
import com.brirelin.mobile.ecodechetterie.socket.SnmpClient;
import com.brirelin.mobile.ecodechetterie.socket.SocketCommunication;
import com.brirelin.mobile.ecodechetterie.socket.UDPClient;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static helpers that drive barrier relays and read loop sensors. Each output goes through UDP, an
 * IPX800 card command, or an SNMP relay, chosen by whether an OID and the IPX800 flag are set.
 */
public class BarriereUtils implements Parameters {

	public static void getParamsEcobadge(JSONObject jsonObject){

		try {
			// Every key is read with a throwing getter. If one key is missing or has the wrong
			// type, the whole map is dropped and the session parameters are not replaced.
			Map<String, Object> paramsEcobadge = new HashMap<String, Object>(88);

			paramsEcobadge.put("NOM_PORT",				jsonObject.getString("NOM_PORT"));
			paramsEcobadge.put("BAUD_RATE_FEU",			jsonObject.getInt("BAUD_RATE_FEU"));
			paramsEcobadge.put("DATA_BITS_FEU",			jsonObject.getInt("DATA_BITS_FEU"));
			paramsEcobadge.put("STOP_BITS_FEU",			jsonObject.getInt("STOP_BITS_FEU"));
			paramsEcobadge.put("PARITY_FEU",			jsonObject.getInt("PARITY_FEU"));
			paramsEcobadge.put("BAUD_RATE_CODE_BARRE",	jsonObject.getInt("BAUD_RATE_CODE_BARRE"));
			paramsEcobadge.put("DATA_BITS_CODE_BARRE",	jsonObject.getInt("DATA_BITS_CODE_BARRE"));
			paramsEcobadge.put("STOP_BITS_CODE_BARRE",	jsonObject.getInt("STOP_BITS_CODE_BARRE"));
			paramsEcobadge.put("PARITY_CODE_BARRE",		jsonObject.getInt("PARITY_CODE_BARRE"));
			paramsEcobadge.put("NB_CHAR_CODE_BARRE",	jsonObject.getInt("NB_CHAR_CODE_BARRE"));
			paramsEcobadge.put("NB_CHAR_CODE_RFID",		jsonObject.getInt("NB_CHAR_CODE_RFID"));
			paramsEcobadge.put("IP",					jsonObject.getString("IP"));
			paramsEcobadge.put("PORT_IP",				jsonObject.getInt("PORT_IP"));
			paramsEcobadge.put("IPIMP",					jsonObject.getString("IPIMP"));
			paramsEcobadge.put("PORT_IPIMP",			jsonObject.getInt("PORT_IPIMP"));
			paramsEcobadge.put("IS_NUMERO_BENNE",		jsonObject.getBoolean("IS_NUMERO_BENNE"));
			paramsEcobadge.put("IS_RASPBERRY",			jsonObject.getBoolean("IS_RASPBERRY"));
			paramsEcobadge.put("TTY_IMP",				jsonObject.getString("TTY_IMP"));
			paramsEcobadge.put("TTY_CB",				jsonObject.getString("TTY_CB"));
			paramsEcobadge.put("TTY_RFID",				jsonObject.getString("TTY_RFID"));
			paramsEcobadge.put("TTY_RFID2",				jsonObject.getString("TTY_RFID2"));
			paramsEcobadge.put("IS_POIDS_SEUL",			jsonObject.getBoolean("IS_POIDS_SEUL"));
			paramsEcobadge.put("PERIODE_ACTUALISATION",	jsonObject.getInt("PERIODE_ACTUALISATION"));
			paramsEcobadge.put("DUREE_STABILISATION",	jsonObject.getInt("DUREE_STABILISATION"));
			paramsEcobadge.put("IS_IMP_NPI",			jsonObject.getBoolean("IS_IMP_NPI"));
			paramsEcobadge.put("IS_IMP_CUSTOM",			jsonObject.getBoolean("IS_IMP_CUSTOM"));
			paramsEcobadge.put("IS_CLAVIER",			jsonObject.getBoolean("IS_CLAVIER"));
			paramsEcobadge.put("TEMPS_INTER_PESEE",		jsonObject.getInt("TEMPS_INTER_PESEE"));
			paramsEcobadge.put("TEMPS_BOUCLE_MILI",		jsonObject.getInt("TEMPS_BOUCLE_MILI"));
			paramsEcobadge.put("IP_CB",					jsonObject.getString("IP_CB"));
			paramsEcobadge.put("PORT_CB",				jsonObject.getInt("PORT_CB"));
			paramsEcobadge.put("IP_RFID",				jsonObject.getString("IP_RFID"));
			paramsEcobadge.put("PORT_RFID",				jsonObject.getInt("PORT_RFID"));
			paramsEcobadge.put("OFFSET_RFID",			jsonObject.getInt("OFFSET_RFID"));
			paramsEcobadge.put("IS_RFID_IDCAPT",		jsonObject.getBoolean("IS_RFID_IDCAPT"));
			paramsEcobadge.put("IS_BADGE_DECIMAL",		jsonObject.getBoolean("IS_BADGE_DECIMAL"));
			paramsEcobadge.put("IS_LECTEUR_DECIMAL",	jsonObject.getBoolean("IS_LECTEUR_DECIMAL"));
			paramsEcobadge.put("TTY_BLUE",				jsonObject.getString("TTY_BLUE"));
			paramsEcobadge.put("IS_IMP_ZPL",			jsonObject.getBoolean("IS_IMP_ZPL"));
			paramsEcobadge.put("IS_REIMP_TICKET",		jsonObject.getBoolean("IS_REIMP_TICKET"));
			paramsEcobadge.put("TEMPS_ATTENTE_TICKET",	jsonObject.getInt("TEMPS_ATTENTE_TICKET"));
			paramsEcobadge.put("IS_ACTIVATION_BOUCLE_INF", jsonObject.getBoolean("IS_ACTIVATION_BOUCLE_INF"));
			paramsEcobadge.put("TENSION_BOUCLE",		jsonObject.getInt("TENSION_BOUCLE"));
			paramsEcobadge.put("IP_BAR_E",				jsonObject.getString("IP_BAR_E"));
			paramsEcobadge.put("PORT_BAR_E",			jsonObject.getInt("PORT_BAR_E"));
			paramsEcobadge.put("OUV_BAR_E",				jsonObject.getString("OUV_BAR_E"));
			paramsEcobadge.put("FERM_BAR_E",			jsonObject.getString("FERM_BAR_E"));
			paramsEcobadge.put("OID_BAR_E",				jsonObject.getString("OID_BAR_E"));
			paramsEcobadge.put("IS_BAR_IMPULTION_E",	jsonObject.getBoolean("IS_BAR_IMPULTION_E"));
			paramsEcobadge.put("IS_CARTE_IPX800",		jsonObject.getBoolean("IS_CARTE_IPX800"));
			paramsEcobadge.put("TEMPO_BAR_E",			jsonObject.getInt("TEMPO_BAR_E"));
			paramsEcobadge.put("IP_BOUCLE_E",			jsonObject.getString("IP_BOUCLE_E"));
			paramsEcobadge.put("PORT_BOUCLE_E",			jsonObject.getInt("PORT_BOUCLE_E"));
			paramsEcobadge.put("OID_BOUCLE_E",			jsonObject.getString("OID_BOUCLE_E"));
			paramsEcobadge.put("CMD_BOUCLE_E",			jsonObject.getString("CMD_BOUCLE_E"));
			paramsEcobadge.put("IP_BAR",				jsonObject.getString("IP_BAR"));
			paramsEcobadge.put("PORT_BAR",				jsonObject.getInt("PORT_BAR"));
			paramsEcobadge.put("OUV_BAR",				jsonObject.getString("OUV_BAR"));
			paramsEcobadge.put("FERM_BAR",				jsonObject.getString("FERM_BAR"));
			paramsEcobadge.put("OID_BAR",				jsonObject.getString("OID_BAR"));
			paramsEcobadge.put("IS_BAR_IMPULTION",		jsonObject.getBoolean("IS_BAR_IMPULTION"));
			paramsEcobadge.put("OUV_BAR2",				jsonObject.getString("OUV_BAR2"));
			paramsEcobadge.put("FERM_BAR2",				jsonObject.getString("FERM_BAR2"));
			paramsEcobadge.put("OID_BAR2",				jsonObject.getString("OID_BAR2"));
			paramsEcobadge.put("IP_BOUCLE_S",			jsonObject.getString("IP_BOUCLE_S"));
			paramsEcobadge.put("PORT_BOUCLE_S",			jsonObject.getInt("PORT_BOUCLE_S"));
			paramsEcobadge.put("OID_BOUCLE_S",			jsonObject.getString("OID_BOUCLE_S"));
			paramsEcobadge.put("CMD_BOUCLE_S",			jsonObject.getString("CMD_BOUCLE_S"));
			paramsEcobadge.put("IS_POTELET",			jsonObject.getBoolean("IS_POTELET"));
			paramsEcobadge.put("IS_CREATION_BON_POTELET", jsonObject.getBoolean("IS_CREATION_BON_POTELET"));
			paramsEcobadge.put("IS_OUVRE_BAR_PRO",		jsonObject.getBoolean("IS_OUVRE_BAR_PRO"));
			paramsEcobadge.put("NB_VEHICULE_MAX",		jsonObject.getInt("NB_VEHICULE_MAX"));
			paramsEcobadge.put("NUM_BADGE_RAZ",			jsonObject.getString("NUM_BADGE_RAZ"));
			paramsEcobadge.put("NUM_BADGE_P1",			jsonObject.getString("NUM_BADGE_P1"));
			paramsEcobadge.put("NUM_BADGE_M1",			jsonObject.getString("NUM_BADGE_M1"));
			paramsEcobadge.put("NUM_BADGE_OUVRE_BARRIERE", jsonObject.getString("NUM_BADGE_OUVRE_BARRIERE"));
			paramsEcobadge.put("NUM_BADGE_RESET_COMPTEUR", jsonObject.getString("NUM_BADGE_RESET_COMPTEUR"));
			paramsEcobadge.put("IP_BUZZER_CB",			jsonObject.getString("IP_BUZZER_CB"));
			paramsEcobadge.put("PORT_BUZZER_CB",		jsonObject.getInt("PORT_BUZZER_CB"));
			paramsEcobadge.put("OUV_BUZZER_CB",			jsonObject.getString("OUV_BUZZER_CB"));
			paramsEcobadge.put("FERM_BUZZER_CB",		jsonObject.getString("FERM_BUZZER_CB"));
			paramsEcobadge.put("OID_BUZZER_CB",			jsonObject.getString("OID_BUZZER_CB"));
			paramsEcobadge.put("IP_BUZZER_PRO",			jsonObject.getString("IP_BUZZER_PRO"));
			paramsEcobadge.put("PORT_BUZZER_PRO",		jsonObject.getInt("PORT_BUZZER_PRO"));
			paramsEcobadge.put("OUV_BUZZER_PRO",		jsonObject.getString("OUV_BUZZER_PRO"));
			paramsEcobadge.put("FERM_BUZZER_PRO",		jsonObject.getString("FERM_BUZZER_PRO"));
			paramsEcobadge.put("OID_BUZZER_PRO",		jsonObject.getString("OID_BUZZER_PRO"));
			paramsEcobadge.put("ID_FEU",				jsonObject.getInt("ID_FEU"));
			paramsEcobadge.put("ID_FEU_PRESENCE",		jsonObject.getInt("ID_FEU_PRESENCE"));
			paramsEcobadge.put("TARE_AUTO",				jsonObject.getBoolean("TARE_AUTO"));
			paramsEcobadge.put("SEND_PARAM_BORNE",		jsonObject.getInt("SEND_PARAM_BORNE"));
			paramsEcobadge.put("DUREE_MESSAGE",			jsonObject.getInt("DUREE_MESSAGE"));
			paramsEcobadge.put("IS_DESTOCKAGE",			jsonObject.getBoolean("IS_DESTOCKAGE"));
			paramsEcobadge.put("IS_MULTISITE",			jsonObject.getBoolean("IS_MULTISITE"));
			paramsEcobadge.put("IS_BARRIERES_DOUBLE_SENS", jsonObject.getBoolean("IS_BARRIERES_DOUBLE_SENS"));
			paramsEcobadge.put("IS_TICKET_BON",			jsonObject.getBoolean("IS_TICKET_BON"));
			paramsEcobadge.put("ID_CAPTEUR_TEMP",		jsonObject.getInt("ID_CAPTEUR_TEMP"));
			paramsEcobadge.put("IS_SAISIE_NUMBON_MAN_ENTREE", jsonObject.getBoolean("IS_SAISIE_NUMBON_MAN_ENTREE"));
			paramsEcobadge.put("IP_IMMATRICULATION",	jsonObject.getString("IP_IMMATRICULATION"));
			paramsEcobadge.put("PORT_IMMATRICLATION",	jsonObject.getInt("PORT_IMMATRICLATION"));
			paramsEcobadge.put("IS_COHERENCE_TARE",		jsonObject.getBoolean("IS_COHERENCE_TARE"));
			paramsEcobadge.put("ERREUR_TARE",			jsonObject.getInt("ERREUR_TARE"));
			paramsEcobadge.put("ID_SITE",				jsonObject.getInt("ID_SITE"));
			// getPotelet catches its own errors, so a missing or malformed POTELET block never
			// stops the rest of the map from being stored.
			paramsEcobadge.put("POTELET", getPotelet(jsonObject));

			SessionUserUtils.setParamEcobadge(paramsEcobadge);

		} catch (Exception ee){
			ee.printStackTrace();
		}

	}

	/**
	 * Returns a Potelet even on failure, filled only up to the field that failed. Callers tell a
	 * usable potelet apart by its non-zero keys.
	 */
	private static Potelet getPotelet(JSONObject jsonObject){

		Potelet potelet = new Potelet();

		try {
			JSONObject jsonObjectPot = jsonObject.getJSONObject("POTELET");

			potelet.setClefPotelet(jsonObjectPot.getInt("clefPotelet"));

			JSONObject jsonObjectCS = jsonObjectPot.getJSONObject("contactSortie");

			ContactSortie contactSortie = new ContactSortie();

			contactSortie.setClefContactSortie(jsonObjectCS.getInt("clefContactSortieMobile"));
			contactSortie.setCarteIPX800(jsonObjectCS.getBoolean("carteIPX800"));
			contactSortie.setImpulsion(jsonObjectCS.getBoolean("impulsion"));
			contactSortie.setCmdActivation(jsonObjectCS.getString("cmdActivation"));
			contactSortie.setCmdDesactivation(jsonObjectCS.getString("cmdDesactivation"));
			contactSortie.setOid(jsonObjectCS.getString("oid"));
			contactSortie.setIp(jsonObjectCS.getString("ip"));
			contactSortie.setPort(jsonObjectCS.getInt("port"));

			potelet.setContactSortieBarriereEntree(contactSortie);

			JSONObject jsonObjectCE = jsonObjectPot.getJSONObject("contactEntree");

			ContactEntree contactEntree = new ContactEntree();

			contactEntree.setClefContactEntree(jsonObjectCE.getInt("clefContactEntreeMobile"));
			contactEntree.setCarteIPX800(jsonObjectCE.getBoolean("carteIPX800"));
			contactEntree.setActivationTensionInferieur(jsonObjectCE.getBoolean("activationTensionInferieur"));
			contactEntree.setOid(jsonObjectCE.getString("oid"));
			contactEntree.setTempoVerif(jsonObjectCE.getInt("tempoVerif"));
			contactEntree.setCmdGet(jsonObjectCE.getString("cmdGet"));
			contactEntree.setValeurSeuil(jsonObjectCE.getInt("valeurSeuil"));
			contactEntree.setIp(jsonObjectCE.getString("ip"));
			contactEntree.setPort(jsonObjectCE.getInt("port"));

			potelet.setContactEntreeBoucleCourantEntree(contactEntree);

		} catch (Exception ee){
			ee.printStackTrace();
		}

		return potelet;

	}

	/**
	 * Gere la barriere de sortie
	 *
	 * @param paramsEcobadge
	 */
	@SuppressLint("SimpleDateFormat")
	public static void gestionBarriereSortie(Map paramsEcobadge) {
		Log.e("Ecodecheterie", "paramsEcobadge = " + paramsEcobadge);

		// Vrai tant qu'une tempo de message reste a faire avant la fermeture
		boolean isMobileGate = true;

		try {
			int tempoBoucle = 0;

			if (paramsEcobadge.get("TEMPS_BOUCLE_MILI") != null)
				tempoBoucle = (int) paramsEcobadge.get("TEMPS_BOUCLE_MILI");

			Potelet potelet = null;

			if (paramsEcobadge.get("POTELET") != null)
				potelet = (Potelet) paramsEcobadge.get("POTELET");

			ContactSortie barriere = null;

			// The potelet contact replaces the IP_BAR keys only when the potelet and its exit
			// contact both have a non-zero key; a zero key means "not configured", so a partly
			// filled potelet falls back to the map keys.
			if (potelet != null && potelet.getClefPotelet() != 0 && potelet.getContactSortieBarriereEntree().getClefContactSortie() != 0)
				barriere = potelet.getContactSortieBarriereEntree();

			ContactEntree contactEntree = null;

			if (potelet != null && potelet.getClefPotelet() != 0 && potelet.getContactEntreeBoucleCourantEntree().getClefContactEntree() != 0)
				contactEntree = potelet.getContactEntreeBoucleCourantEntree();

			// Récupère la tempo pour la vérification de la boucle.
			if (contactEntree != null)
				tempoBoucle = contactEntree.getTempoVerif();

			Log.e("Ecodecheterie", "paramsEcobadge.get(\"IP_BAR\") = " + paramsEcobadge.get("IP_BAR"));

			// Runs only when either the IP_BAR key or the potelet contact IP is non-empty. A
			// missing IP_BAR key throws here and is caught by the outer handler, so nothing is
			// switched.
			if (!paramsEcobadge.get("IP_BAR").equals("") || (barriere != null && !barriere.getIp().equals(""))) {

				// Unboxing throws if TEMPS_ATTENTE_TICKET is missing; the outer handler catches it
				// before any relay is touched.
				int tempoAttenteTicket = (int) paramsEcobadge.get("TEMPS_ATTENTE_TICKET");

				// Attente que le ticket soit pris
				if (tempoAttenteTicket != 0)
					Thread.sleep(tempoAttenteTicket * 1000);

				try {
					//Ouverture de la barriere
					if (barriere != null)
					{
						Log.e("Ecodecheterie", "barriere!=null + gestionBarriereSortie - call fermerContact");
						// fermerContact sends the activation command, so closing the relay is what
						// raises the barrier. ouvrirContact later releases the relay to lower it.
						fermerContact(barriere);
					}
					else
					{
						Log.e("Ecodecheterie", "else barriere!=null + gestionBarriereSortie - call ouvrirBarriere");
						ouvrirBarriere(paramsEcobadge, false);
					}

					// Si l'output est impulsionnel (celui du contact de potelet quand il y en a un)
					if (barriere != null ? barriere.isImpulsion() : Boolean.TRUE.equals(paramsEcobadge.get("IS_BAR_IMPULTION"))) {

						Thread.sleep(500);

						if (barriere != null)
						{
							Log.e("Ecodecheterie", "IS_BAR_IMPULTION true  + gestionBarriereSortie - call ouvrirContact");
							ouvrirContact(barriere);
						}
						else
						{
							Log.e("Ecodecheterie", "IS_BAR_IMPULTION false + gestionBarriereSortie - call fermerBarriere");
							fermerBarriere(paramsEcobadge, false);
						}
					}

				} catch (InterruptedException e1) {
					e1.printStackTrace(System.err);
				}

				// charge la presence d'un vehicule
				if (contactEntree != null && barriere != null && !barriere.isImpulsion()) {

					// Attente du vehicule à la pesée de sortie : vehicule présent => attente départ vehicule
					Log.e("Ecodecheterie", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()) + " : Attente activation boucle courant");

					// On attend que la boucle soit activée
					boolean isBoucleActive = false;

					// Debounce: a reading above the threshold counts only if it still holds after
					// tempoBoucle ms, e.g. tempoVerif 2000 means two readings 2 s apart. Failed
					// checks are retried every 1500 ms. There is no time limit, so this thread
					// blocks until a vehicle is detected.
					while (!isBoucleActive) {
						if (isEntreeActif(contactEntree)) {
							if (tempoBoucle == 0) {
								isBoucleActive = true;
							} else {
								Log.e("Ecodecheterie", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()) + " : boucle active, verif si activation pendant plus de tempoVerif");
								Thread.sleep(tempoBoucle);
								// On vérifie si la boucle se déclenche en tensionBoucle
								isBoucleActive = isEntreeActif(contactEntree);
							}
						}
						if (!isBoucleActive)
							Thread.sleep(1500);
					}

					// Vehicule present
					Log.e("Ecodecheterie", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()) + " : boucle courant activee, attente desactivation");
					// On attend que la boucle se désactive avant de fermer la barrière de sortie
					while (isBoucleActive) {
						// Same debounce in reverse: a single low reading must still be low after
						// tempoBoucle ms before the vehicle counts as gone. This keeps a dropped
						// measurement from lowering the barrier onto the vehicle.
						if (!isEntreeActif(contactEntree)) {
							// on vérifie si c'est pas une coupure de mesure:
							if (tempoBoucle == 0) {
								isBoucleActive = false;
							} else {
								Log.e("Ecodecheterie", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()) + " : boucle desactive, verif si desactivation pendant plus de tempoVerif");
								Thread.sleep(tempoBoucle);
								// On vérifie si la boucle se déclenche en tensionBoucle
								isBoucleActive = isEntreeActif(contactEntree);
							}
						}
						if (isBoucleActive)
							Thread.sleep(1500);
					}

					// Une fois le véhicule sorti de la pesée, fermeture de la barrière de sortie
					Log.e("Ecodecheterie", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()) + " : boucle courant desactivee");
					// Releasing the relay lowers the exit barrier. This is the only place the
					// potelet path closes it, so the maintained-output close further down is
					// skipped when barriere is set.
					ouvrirContact(barriere);
					Log.e("Ecodecheterie", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()) + " : barriere fermee");
					isMobileGate = false;
				}
				// Sans contact de potelet
				else if (barriere == null) {
					// No exit loop is configured: the barrier stays open for DUREE_MESSAGE
					// seconds, then closes below. This wait replaces the one at the end, so
					// isMobileGate is cleared here.
					if (paramsEcobadge.get("IP_BOUCLE_S").equals("")) {
						// Pas de boucle de sortie : tempo pour le message si l'output est maintenu
						if (Boolean.FALSE.equals(paramsEcobadge.get("IS_BAR_IMPULTION"))) {
							// DUREE_MESSAGE is in seconds, e.g. 10 keeps the barrier open 10000 ms
							// before it closes.
							Thread.sleep((int) paramsEcobadge.get("DUREE_MESSAGE") * 1000);
						}
						isMobileGate = false;
					}
					// Si l'output est maintenu
					else if (Boolean.FALSE.equals(paramsEcobadge.get("IS_BAR_IMPULTION"))) {

						try {
							Log.e("Ecodecheterie", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()) + " : Attente boucle courant sortie");

							// On attend que la boucle soit activée
							boolean isBoucleActive = false;

							// Exit loop read through the map keys (IP_BOUCLE_S, TENSION_BOUCLE).
							// Same 1500 ms polling and tempoBoucle debounce as the potelet loop,
							// also with no time limit.
							while (!isBoucleActive) {
								if (isBoucleActive(paramsEcobadge, getTensionBoucle(paramsEcobadge, false))) {
									if (tempoBoucle == 0) {
										isBoucleActive = true;
									} else {
										Thread.sleep(tempoBoucle);
										// On vérifie si la boucle se déclenche en tensionBoucle
										isBoucleActive = isBoucleActive(paramsEcobadge, getTensionBoucle(paramsEcobadge, false));
									}
								}
								if (!isBoucleActive)
									Thread.sleep(1500);
							}

							Log.e("Ecodecheterie", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()) + " : boucle courant sortie activee");
							// On attend que la boucle se désactive avant de fermer la barrière de sortie
							boolean isBoucleDesactive = false;

							while (!isBoucleDesactive) {
								if (!isBoucleActive(paramsEcobadge, getTensionBoucle(paramsEcobadge, false))) {
									// on vérifie si c'est pas une coupure de mesure:
									if (tempoBoucle == 0) {
										isBoucleDesactive = true;
									} else {
										Thread.sleep(tempoBoucle);
										isBoucleDesactive = !isBoucleActive(paramsEcobadge, getTensionBoucle(paramsEcobadge, false));
									}
								}
								if (!isBoucleDesactive)
									Thread.sleep(1500);
							}
							Log.e("Ecodecheterie", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()) + " : boucle courant sortie desactivee");
							isMobileGate = false;

						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						// Impulse barrier with an exit loop: the pulse already handled opening and
						// closing, so there is nothing to wait for.
						isMobileGate = false;
					}
				} else {
					// Potelet contact present but either pulsed or without an entry contact.
					// Nothing is left to do, and the final close block is skipped because barriere
					// is set.
					isMobileGate = false;
				}

				// Si l'output est maintenu
				if (Boolean.FALSE.equals(paramsEcobadge.get("IS_BAR_IMPULTION")) && barriere == null) {

					try {
						if (isMobileGate) {
							// Tempo pour le message
							Thread.sleep((int) paramsEcobadge.get("DUREE_MESSAGE") * 1000);
						}

						Log.e("Ecodecheterie", "IS_BAR_IMPULTION - false + gestionBarriereSortie - call fermerBarriere");
						// Fermeture de la Barrière
						fermerBarriere(paramsEcobadge, false);

						Log.e("Ecodecheterie", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()) + " : barriere sortie fermee");

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Activates one exit contact: UDP command, IPX800 command, or SNMP relay on. All errors are
	 * only logged, so the caller cannot tell whether the barrier moved.
	 */
	public static void fermerContact(ContactSortie contact) {

		Log.e("Ecodecheterie", "fermerContact - contact.getIp() = " + contact.getIp());
		Log.e("Ecodecheterie", "fermerContact - contact.getPort() = " + contact.getPort());
		Log.e("Ecodecheterie", "fermerContact - contact.getOid() = " + contact.getOid());
		Log.e("Ecodecheterie", "fermerContact - contact.isCarteIPX800() = " + contact.isCarteIPX800());
		Log.e("Ecodecheterie", "fermerContact - fin ---------------");

		try {
			// An empty IP means no contact is configured, and nothing is sent. A non-empty OID
			// selects SNMP; otherwise the command goes over UDP or to an IPX800 card.
			if (!contact.getIp().equals("")) {
				// Sans OID : contact UDP ou carte IPX800
				if (contact.getOid().equals("")) {

					// Ouvre le contact UDP
					if (!contact.isCarteIPX800()) {
						// Declaration d'un nouveau socket pour l'envoie du message
						DatagramSocket datagramSocket = new DatagramSocket();
						// Déclaration de l'adresse IP
						InetAddress adresseIP = InetAddress.getByName(contact.getIp());

						// Envoie de la commande UDP au port destination
						UDPClient.envoieMessage(contact.getCmdActivation(), adresseIP, contact.getPort(), datagramSocket);

						// Deconnexion du socket
						datagramSocket.close();
					} else {
						SocketCommunication.socketCommunicationIPX800(contact.getIp(), contact.getPort(), contact.getCmdActivation());
					}

				} else {
					// Active le contact SNMP
					SnmpClient.activerRelaiTeracom(contact.getIp(), Integer.toString(contact.getPort()), contact.getOid(), true);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mirror of fermerContact: sends the deactivation command, or switches the SNMP relay off.
	 */
	public static void ouvrirContact(ContactSortie contact) {

		try {
			Log.e("Ecodecheterie", "ouvrirContact - contact.getIp() = " + contact.getIp());
			Log.e("Ecodecheterie", "ouvrirContact - contact.getPort() = " + contact.getPort());
			Log.e("Ecodecheterie", "ouvrirContact - contact.getOid() = " + contact.getOid());
			Log.e("Ecodecheterie", "ouvrirContact - contact.isCarteIPX800() = " + contact.isCarteIPX800());

			if (!contact.getIp().equals("")) {
				// Sans OID : contact UDP ou carte IPX800
				if (contact.getOid().equals("")) {

					// Ouvre le contact UDP
					if (!contact.isCarteIPX800()) {
						// Declaration d'un nouveau socket pour l'envoie du message
						DatagramSocket datagramSocket = new DatagramSocket();
						// Déclaration de l'adresse IP
						InetAddress adresseIP = InetAddress.getByName(contact.getIp());

						// Envoie de la commande UDP au port destination
						UDPClient.envoieMessage(contact.getCmdDesactivation(), adresseIP, contact.getPort(), datagramSocket);

						// Deconnexion du socket
						datagramSocket.close();
					} else {
						SocketCommunication.socketCommunicationIPX800(contact.getIp(), contact.getPort(), contact.getCmdDesactivation());
					}

				} else {
					// Ouvre le contact SNMP
					SnmpClient.activerRelaiTeracom(contact.getIp(), Integer.toString(contact.getPort()), contact.getOid(), false);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ouvre les barrieres de sortie ou entrée
	 *
	 * @param paramsEcobadge
	 * @param isBarriereEntree
	 */
	public static void ouvrirBarriere(Map paramsEcobadge, boolean isBarriereEntree) {

		try {
			Log.e("Ecodecheterie", "ouvrirBarriere + isBarriereEntree = " + isBarriereEntree);
			Log.e("Ecodecheterie", "ouvrirBarriere + IP_BAR_E = " + paramsEcobadge.get("IP_BAR_E"));
			Log.e("Ecodecheterie", "ouvrirBarriere + IS_CARTE_IPX800 = " + paramsEcobadge.get("IS_CARTE_IPX800"));
			Log.e("Ecodecheterie", "ouvrirBarriere + OUV_BAR_E = " + paramsEcobadge.get("OUV_BAR_E"));
			Log.e("Ecodecheterie", "ouvrirBarriere + PORT_BAR_E = " + paramsEcobadge.get("PORT_BAR_E"));
			Log.e("Ecodecheterie", "ouvrirBarriere + OID_BAR_E = " + paramsEcobadge.get("OID_BAR_E"));

			Log.e("Ecodecheterie", "ouvrirBarriere +  IP_BAR = " + paramsEcobadge.get("IP_BAR"));
			Log.e("Ecodecheterie", "ouvrirBarriere + IS_CARTE_IPX800 = " + paramsEcobadge.get("IS_CARTE_IPX800"));
			Log.e("Ecodecheterie", "ouvrirBarriere + OID_BAR = " + paramsEcobadge.get("OID_BAR"));
			Log.e("Ecodecheterie", "ouvrirBarriere + PORT_BAR = " + paramsEcobadge.get("PORT_BAR"));
			Log.e("Ecodecheterie", "ouvrirBarriere + OUV_BAR = " + paramsEcobadge.get("OUV_BAR"));

			// Si barrière entrée ou sortie
			if (isBarriereEntree) {
				// Entrance barrier uses the _E keys. Unlike the exit, it has no second output.
				if (!paramsEcobadge.get("IP_BAR_E").toString().isEmpty()) {

					// Sans OID : contact UDP ou carte IPX800
					if (paramsEcobadge.get("OID_BAR_E").equals("")) {

						// Ouvre le contact UDP
						if (Boolean.FALSE.equals(paramsEcobadge.get("IS_CARTE_IPX800"))) {

							// Declaration d'un nouveau socket pour l'envoie du message
							DatagramSocket datagramSocket = new DatagramSocket();
							// Déclaration de l'adresse IP
							InetAddress adresseIP = InetAddress.getByName(paramsEcobadge.get("IP_BAR_E").toString());

							// Envoie de la commande UDP au port destination
							UDPClient.envoieMessage(paramsEcobadge.get("OUV_BAR_E").toString(), adresseIP, (int) paramsEcobadge.get("PORT_BAR_E"), datagramSocket);

							// Deconnexion du socket
							datagramSocket.close();
						} else {
							// Ouvre le contact via la carte IPX800
							SocketCommunication.socketCommunicationIPX800(paramsEcobadge.get("IP_BAR_E").toString(), (int) paramsEcobadge.get("PORT_BAR_E"), paramsEcobadge.get("OUV_BAR_E").toString());
						}
					} else {
						// Ouvre le relais SNMP
						SnmpClient.activerRelaiTeracom(paramsEcobadge.get("IP_BAR_E").toString(), paramsEcobadge.get("PORT_BAR_E").toString(), paramsEcobadge.get("OID_BAR_E").toString(), true);
					}

				}
			} else {
				if (!paramsEcobadge.get("IP_BAR").toString().isEmpty()) {

					// Sans OID : contact UDP ou carte IPX800
					if (paramsEcobadge.get("OID_BAR").equals("")) {

						// Ouvre le contact UDP
						if (Boolean.FALSE.equals(paramsEcobadge.get("IS_CARTE_IPX800"))) {
							// Declaration d'un nouveau socket pour l'envoie du message
							DatagramSocket datagramSocket = new DatagramSocket();
							// Déclaration de l'adresse IP
							InetAddress adresseIP = InetAddress.getByName(paramsEcobadge.get("IP_BAR").toString());

							// Envoie de la commande UDP au port destination
							UDPClient.envoieMessage(paramsEcobadge.get("OUV_BAR").toString(), adresseIP, (int) paramsEcobadge.get("PORT_BAR"), datagramSocket);

							// Deconnexion du socket
							datagramSocket.close();
						} else {
							// Ouvre le contact via la carte IPX800
							SocketCommunication.socketCommunicationIPX800(paramsEcobadge.get("IP_BAR").toString(), (int) paramsEcobadge.get("PORT_BAR"), paramsEcobadge.get("OUV_BAR").toString());
						}
					} else {
						// Ouvre le relais SNMP
						SnmpClient.activerRelaiTeracom(paramsEcobadge.get("IP_BAR").toString(), paramsEcobadge.get("PORT_BAR").toString(), paramsEcobadge.get("OID_BAR").toString(), true);
					}

					// Second exit output on the same IP and port as the first. When OUV_BAR2 is
					// set it is sent as a command, and OID_BAR2 is then ignored. OID_BAR2 is used
					// through SNMP only when OUV_BAR2 is empty.
					if (!paramsEcobadge.get("OUV_BAR2").equals("") || !paramsEcobadge.get("OID_BAR2").equals("")) {
						if (!paramsEcobadge.get("OUV_BAR2").equals("")) {
							// Ouvre le contact UDP
							if (Boolean.FALSE.equals(paramsEcobadge.get("IS_CARTE_IPX800"))) {
								// Declaration d'un nouveau socket pour l'envoie du message
								DatagramSocket datagramSocket = new DatagramSocket();
								// Déclaration de l'adresse IP
								InetAddress adresseIP = InetAddress.getByName(paramsEcobadge.get("IP_BAR").toString());

								// Envoie de la commande UDP au port destination
								UDPClient.envoieMessage(paramsEcobadge.get("OUV_BAR2").toString(), adresseIP, (int) paramsEcobadge.get("PORT_BAR"), datagramSocket);

								// Deconnexion du socket
								datagramSocket.close();
							} else {
								// Ouvre le contact via la carte IPX800
								SocketCommunication.socketCommunicationIPX800(paramsEcobadge.get("IP_BAR").toString(), (int) paramsEcobadge.get("PORT_BAR"), paramsEcobadge.get("OUV_BAR2").toString());
							}
						} else {
							if (!paramsEcobadge.get("OID_BAR2").equals("")) {
								// Ouvre le relais SNMP
								SnmpClient.activerRelaiTeracom(paramsEcobadge.get("IP_BAR").toString(), paramsEcobadge.get("PORT_BAR").toString(), paramsEcobadge.get("OID_BAR2").toString(), true);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ferme les barrieres de sortie ou entrée
	 *
	 * @param paramsEcobadge
	 * @param isBarriereEntree
	 */
	public static void fermerBarriere(Map paramsEcobadge, boolean isBarriereEntree) {

		try {
			if (isBarriereEntree) {
				if (!paramsEcobadge.get("IP_BAR_E").toString().isEmpty()) {

					// Sans OID : contact UDP ou carte IPX800
					if (paramsEcobadge.get("OID_BAR_E").equals("")) {

						// Ferme le contact UDP
						if (Boolean.FALSE.equals(paramsEcobadge.get("IS_CARTE_IPX800"))) {

							// Declaration d'un nouveau socket pour l'envoie du message
							DatagramSocket datagramSocket = new DatagramSocket();
							// Déclaration de l'adresse IP
							InetAddress adresseIP = InetAddress.getByName(paramsEcobadge.get("IP_BAR_E").toString());

							// Envoie de la commande UDP au port destination
							UDPClient.envoieMessage(paramsEcobadge.get("FERM_BAR_E").toString(), adresseIP, (int) paramsEcobadge.get("PORT_BAR_E"), datagramSocket);

							// Deconnexion du socket
							datagramSocket.close();
						} else {
							// Ferme le contact via la carte IPX800
							SocketCommunication.socketCommunicationIPX800(paramsEcobadge.get("IP_BAR_E").toString(), (int) paramsEcobadge.get("PORT_BAR_E"), paramsEcobadge.get("FERM_BAR_E").toString());
						}
					} else {
						// Desactive le relais SNMP
						SnmpClient.activerRelaiTeracom(paramsEcobadge.get("IP_BAR_E").toString(), paramsEcobadge.get("PORT_BAR_E").toString(), paramsEcobadge.get("OID_BAR_E").toString(), false);
					}

				}
			} else {
				if (!paramsEcobadge.get("IP_BAR").toString().isEmpty()) {

					// Sans OID : contact UDP ou carte IPX800
					if (paramsEcobadge.get("OID_BAR").equals("")) {

						// Ferme le contact UDP
						if (Boolean.FALSE.equals(paramsEcobadge.get("IS_CARTE_IPX800"))) {
							// Declaration d'un nouveau socket pour l'envoie du message
							DatagramSocket datagramSocket = new DatagramSocket();
							// Déclaration de l'adresse IP
							InetAddress adresseIP = InetAddress.getByName(paramsEcobadge.get("IP_BAR").toString());

							// Envoie de la commande UDP au port destination
							UDPClient.envoieMessage(paramsEcobadge.get("FERM_BAR").toString(), adresseIP, (int) paramsEcobadge.get("PORT_BAR"), datagramSocket);

							// Deconnexion du socket
							datagramSocket.close();
						} else {
							// Ferme le contact via la carte IPX800
							SocketCommunication.socketCommunicationIPX800(paramsEcobadge.get("IP_BAR").toString(), (int) paramsEcobadge.get("PORT_BAR"), paramsEcobadge.get("FERM_BAR").toString());
						}
					} else {
						// Desactive le relais SNMP
						SnmpClient.activerRelaiTeracom(paramsEcobadge.get("IP_BAR").toString(), paramsEcobadge.get("PORT_BAR").toString(), paramsEcobadge.get("OID_BAR").toString(), false);
					}

					// Same precedence as in ouvrirBarriere: FERM_BAR2 as a command first, OID_BAR2
					// through SNMP only when FERM_BAR2 is empty.
					if (!paramsEcobadge.get("FERM_BAR2").equals("") || !paramsEcobadge.get("OID_BAR2").equals("")) {
						if (!paramsEcobadge.get("FERM_BAR2").equals("")) {
							// Ferme le contact UDP
							if (Boolean.FALSE.equals(paramsEcobadge.get("IS_CARTE_IPX800"))) {
								// Declaration d'un nouveau socket pour l'envoie du message
								DatagramSocket datagramSocket = new DatagramSocket();
								// Déclaration de l'adresse IP
								InetAddress adresseIP = InetAddress.getByName(paramsEcobadge.get("IP_BAR").toString());

								// Envoie de la commande UDP au port destination
								UDPClient.envoieMessage(paramsEcobadge.get("FERM_BAR2").toString(), adresseIP, (int) paramsEcobadge.get("PORT_BAR"), datagramSocket);

								// Deconnexion du socket
								datagramSocket.close();
							} else {
								// Ferme le contact via la carte IPX800
								SocketCommunication.socketCommunicationIPX800(paramsEcobadge.get("IP_BAR").toString(), (int) paramsEcobadge.get("PORT_BAR"), paramsEcobadge.get("FERM_BAR2").toString());
							}
						} else {
							if (!paramsEcobadge.get("OID_BAR2").equals("")) {
								// Desactive le relais SNMP
								SnmpClient.activerRelaiTeracom(paramsEcobadge.get("IP_BAR").toString(), paramsEcobadge.get("PORT_BAR").toString(), paramsEcobadge.get("OID_BAR2").toString(), false);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Activation / Desactivation des boucles
	 *
	 * @param contactEntree
	 * @return
	 */
	public static boolean isEntreeActif(ContactEntree contactEntree)
	{
		boolean isActif = false;

		try {
			int tensionBoucle = 0;
			// Si l'on doit verifier l'etat d'une boucle
			if (!contactEntree.isCarteIPX800()) {
				// Without an IPX800 card the reading comes from SNMP at the contact's OID; with
				// one, the reply to cmdGet must parse as an integer.
				tensionBoucle = SnmpClient.getTensionBoucle(contactEntree.getIp(), Integer.toString(contactEntree.getPort()), contactEntree.getOid());
			} else {
				// Si l'on doit verifier l'etat d'un contact
				tensionBoucle = Integer.parseInt(SocketCommunication.socketCommunicationIPX800(contactEntree.getIp(), contactEntree.getPort(), contactEntree.getCmdGet()));
			}

			// On test si l'etat d'un contact SNMP ou d'une boucle atteint le seuil de declenchement ( Sinon 0 )
			int tensionSeuil = contactEntree.getValeurSeuil();

			// A threshold of 0 means "use the default": 30 for an SNMP reading, 300 for an IPX800
			// reading.
			if (tensionSeuil == 0) {
				if (!contactEntree.isCarteIPX800()) {
					tensionSeuil = 30;
				} else {
					tensionSeuil = 300;
				}
			}
			// Si la boucle se déclenche au dessus d'une tension
			if (!contactEntree.isActivationTensionInferieur()) {
				if (tensionBoucle > tensionSeuil)
					isActif = true;
			} else {
				// Si la boucle se déclenche en dessous d'une tension
				if (tensionBoucle < tensionSeuil)
					isActif = true;
			}
		}catch (Exception ee){
			// Any read or parse failure, such as a non-numeric IPX800 reply, returns false, i.e.
			// "not active".
			ee.printStackTrace(System.err);
		}
		return isActif;
	}

	/**
	 * Renvoie une tension en fonction des parametre de l'Ecobadge
	 *
	 * @param paramsEcobadge
	 * @param isBouclesDeEntree
	 * @return
	 */
	public static int getTensionBoucle(Map paramsEcobadge, boolean isBouclesDeEntree){
		// A failed read or parse is no reading: it is thrown to the wait, which then ends, and the
		// barrier closes after the message time as it does without a loop.
		int tensionBoucle = 0;
		try {
			if (isBouclesDeEntree) {
				// A missing IS_CARTE_IPX800 is not FALSE, so it takes the IPX800 branch and sends
				// CMD_BOUCLE_E instead of using the OID.
				if (Boolean.FALSE.equals(paramsEcobadge.get("IS_CARTE_IPX800")))
					tensionBoucle = SnmpClient.getTensionBoucle(paramsEcobadge.get("IP_BOUCLE_E").toString(), paramsEcobadge.get("PORT_BOUCLE_E").toString(), paramsEcobadge.get("OID_BOUCLE_E").toString());
				else {
					tensionBoucle = Integer.parseInt(SocketCommunication.socketCommunicationIPX800(paramsEcobadge.get("IP_BOUCLE_E").toString(), (int) paramsEcobadge.get("PORT_BOUCLE_E"), paramsEcobadge.get("CMD_BOUCLE_E").toString()));
				}
			} else {
				// Same choice for the exit loop: SNMP with OID_BOUCLE_S, otherwise IPX800 with
				// CMD_BOUCLE_S, whose reply must be an integer.
				if (Boolean.FALSE.equals(paramsEcobadge.get("IS_CARTE_IPX800")))
					tensionBoucle = SnmpClient.getTensionBoucle(paramsEcobadge.get("IP_BOUCLE_S").toString(), paramsEcobadge.get("PORT_BOUCLE_S").toString(), paramsEcobadge.get("OID_BOUCLE_S").toString());
				else {
					tensionBoucle = Integer.parseInt(SocketCommunication.socketCommunicationIPX800(paramsEcobadge.get("IP_BOUCLE_S").toString(), (int) paramsEcobadge.get("PORT_BOUCLE_S"), paramsEcobadge.get("CMD_BOUCLE_S").toString()));
				}
			}
		}catch (Exception ee){
			ee.printStackTrace();
			throw new IllegalStateException(ee);
		}
		return tensionBoucle;

	}

	/**
	 * renvoie VRAI si la boucle est active
	 *
	 * @param paramsEcobadge
	 * @param tensionBoucle
	 * @return
	 */
	public static boolean isBoucleActive(Map paramsEcobadge, int tensionBoucle){

		boolean boucleEstActive = true;

		// Unboxing throws when TENSION_BOUCLE is missing. This method does not catch it, so the
		// caller's handler receives it.
		int tensionSeuil = (int) paramsEcobadge.get("TENSION_BOUCLE");

		// Same defaults as isEntreeActif: 30 over SNMP, 300 through an IPX800 card.
		if (tensionSeuil == 0) {
			if (Boolean.FALSE.equals(paramsEcobadge.get("IS_CARTE_IPX800"))) {
				tensionSeuil = 30;
			} else {
				tensionSeuil = 300;
			}
		}

		// Si la boucle se déclenche au dessus d'une tension
		if (Boolean.FALSE.equals(paramsEcobadge.get("IS_ACTIVATION_BOUCLE_INF"))) {
			if (tensionBoucle > tensionSeuil) {
				boucleEstActive = true;
			} else {
				boucleEstActive = false;
			}
		} else {
			// Si la boucle se déclenche en dessous d'une tension
			if (tensionBoucle < tensionSeuil) {
				boucleEstActive = true;
			} else {
				boucleEstActive = false;
			}
		}
		return boucleEstActive;
	}
}
