/*
 * Talks SNMP v2c over UDP to one agent at a time: it reads a single OID value, polls that value
 * until it crosses a fixed threshold, appends readings to a file, or writes a value with SET.
 * Every public method builds its own UDP transport, community target and one-binding PDU, sends a
 * blocking request and logs failures to the Android log. The address, port, OID, poll period and
 * expected state live in static fields. Each public method except interTeracom and main overwrites
 * them from its arguments, so verifEtatBoucleTempo and interTeracom work with whatever the latest
 * call stored. Readings of 30 or more count as active and readings below 30 as inactive.
 */
package com.brirelin.mobile.ecodechetterie.socket;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcher;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.AbstractVariable;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpClient {
	/**
	 * Default agent address, used as is only until a public method stores its own address here.
	 * interTeracom reads whatever value the previous call left.
	 */
	private static String ipAddress = "10.0.130.191";
	private static String oidValue = "1.3.6.1.4.1.38783.3.7.0";
	/**
	 * Community string sent with every request; no method assigns it, so it never changes.
	 */
	private static String community = "public";
	private static boolean isCheckActif;						// true : attendre l'etat actif de la boucle, false : l'etat inactif
	/**
	 * Pause in milliseconds after a poll. It is set by isInputState and interTeracomBoucle, and
	 * its default is 1 ms.
	 */
	private static int tpsPolling = 1;
	/**
	 * Must match the only processing model registered on the dispatcher, MPv2c.
	 */
	private static int snmpVersion = SnmpConstants.version2c;
	/**
	 * Standard SNMP agent port, kept as a string because it is joined into the "address/port" text
	 * that UdpAddress parses.
	 */
	private static String port = "161";

	/**
	 * Takes ip, port, OID and value from the command line and performs one SET. With fewer than
	 * four arguments the array access throws, and the exception is only printed.
	 */
	public static void main(String[] args) {
		try {
			
			ecrireSnmp(args[0], args[1], args[2], args[3]);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends one GET using the shared static settings, so it targets whatever address, port and OID
	 * the last public call stored. Failures are logged with a timestamp, and nothing is returned
	 * to the caller.
	 */
	public static void interTeracom() throws Exception {
		Log.e("Ecodecheterie", "InterTeracom : "+ipAddress+"/"+port);

		// Create Transport Mapping
		TransportMapping<UdpAddress> transport = new DefaultUdpTransportMapping();
		// listen() has to run before a request goes out so the mapping can receive the agent's
		// reply.
		transport.listen();

		// Create Target
		CommunityTarget cTarget = new CommunityTarget();
		cTarget.setCommunity(new OctetString(community));
		cTarget.setVersion(snmpVersion);
		cTarget.setAddress(new UdpAddress(ipAddress + "/" + port));
		// Two retries after the first try, at 1000 ms each, give up to three attempts, about 3 s,
		// for one request.
		cTarget.setRetries(2);
		cTarget.setTimeout(1000);

		// Create PDU
		PDU pdu = new PDU();
		pdu.add(new VariableBinding(new OID(oidValue)));
		pdu.setType(PDU.GET);
		pdu.setRequestID(new Integer32(1));

		MessageDispatcher dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(new MPv2c());
		Snmp snmp = new Snmp(dispatcher, transport);
		// Blocking call that returns once the agent answers or all attempts have timed out.
		ResponseEvent response = snmp.get(pdu, cTarget);

		if (response != null) {
			PDU responsePDU = response.getResponse();

			if (responsePDU != null) {
				int errorStatus = responsePDU.getErrorStatus();
				int errorIndex = responsePDU.getErrorIndex();
				String errorStatusText = responsePDU.getErrorStatusText();

				if (errorStatus == PDU.noError) {
					// valeur lue, sans l'OID
					String tmp = responsePDU.get(0).getVariable().toString();

				} else {
					Log.e("Ecodecheterie", new Date().toString() + "Error: Request Failed");
					Log.e("Ecodecheterie", new Date().toString() + "Error Status = " + errorStatus);
					Log.e("Ecodecheterie", new Date().toString() + "Error Index = " + errorIndex);
					Log.e("Ecodecheterie", new Date().toString() + "Error Status Text = " + errorStatusText);
				}
				responsePDU.clear();
			} else {
				Log.e("Ecodecheterie", new Date().toString() + "Error: Response PDU is null");
			}
			Thread.sleep(tpsPolling);

			snmp.close();
		}

	}
	
	/**
	 * Blocks until the input reaches the wanted state: type true waits for a reading of 30 or
	 * more, type false for a reading below 30. When tpsAoConfirme is non-zero, a match is read
	 * again after that many milliseconds and kept only if it still holds. Error statuses and
	 * timeouts are logged and polling simply continues, with no limit on attempts.
	 */
	public static void isInputState(String ipAddr, String portVal, String oidVal, int tpsPollVal, boolean type, int tpsAoConfirme)
			throws Exception {
		// Stored in the shared fields because verifEtatBoucleTempo reads isCheckActif and logs the
		// address, port and OID from them.
		ipAddress = ipAddr;
		port = portVal;
		oidValue = oidVal;
		tpsPolling = tpsPollVal;
		isCheckActif = type;
		Log.e("Ecodecheterie", "isInputState : "+ipAddress+"/"+port);

		// Create Transport Mapping
		TransportMapping<UdpAddress> transport = new DefaultUdpTransportMapping();
		transport.listen();

		// Create Target
		CommunityTarget cTarget = new CommunityTarget();
		cTarget.setCommunity(new OctetString(community));
		cTarget.setVersion(snmpVersion);
		cTarget.setAddress(new UdpAddress(ipAddress + "/" + port));
		cTarget.setRetries(2);
		cTarget.setTimeout(1000);

		// Create PDU
		PDU pdu = new PDU();
		pdu.add(new VariableBinding(new OID(oidValue)));
		pdu.setType(PDU.GET);
		pdu.setRequestID(new Integer32(1));

		MessageDispatcher dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(new MPv2c());
		// The same session, PDU and target serve every poll and the confirmation read.
		Snmp snmp = new Snmp(dispatcher, transport);




		try {
			boolean booInput = false;

			// interroge la boucle jusqu'a ce qu'elle soit dans l'etat attendu
			while (!booInput) {
				ResponseEvent response = snmp.get(pdu, cTarget);

			if (response != null) {
				PDU responsePDU = response.getResponse();

				if (responsePDU != null) {
					int errorStatus = responsePDU.getErrorStatus();
					int errorIndex = responsePDU.getErrorIndex();
					String errorStatusText = responsePDU.getErrorStatusText();

					if (errorStatus == PDU.noError) {
						 
						String tmp = responsePDU.get(0).getVariable().toString();

						
						if (isCheckActif) {
							// Example with type true: 29 keeps polling and 30 stops it. A
							// non-numeric value makes parseInt throw, which leaves the loop
							// through the catch below.
							if (Integer.parseInt(tmp) >= 30) {
								booInput = true;
								Log.e("Ecodecheterie", "Boucle "+ipAddress+":"+port+" OID "+oidValue+" : Actif");
								// If the confirmation read disagrees, for example 35 and then 20,
								// booInput goes back to false and polling resumes.
								if (tpsAoConfirme != 0)
									booInput = verifEtatBoucleTempo(snmp,
											pdu, cTarget, tpsAoConfirme);
							}
						} else {
							if (Integer.parseInt(tmp) < 30) {
								booInput = true;
								Log.e("Ecodecheterie", "Boucle "+ipAddress+":"+port+" OID "+oidValue+" : Inactif");
								if (tpsAoConfirme != 0)
									booInput = verifEtatBoucleTempo(snmp,
											pdu, cTarget, tpsAoConfirme);
							}
						}

					} else {
						Log.e("Ecodecheterie", "Error: Request Failed");
						Log.e("Ecodecheterie", "Error Status = " + errorStatus);
						Log.e("Ecodecheterie", "Error Index = " + errorIndex);
						Log.e("Ecodecheterie", "Error Status Text = " + errorStatusText);
					}
					responsePDU.clear();
				} else {
					Log.e("Ecodecheterie", "Error: Response PDU is null");
				}
			} else {
				Log.e("Ecodecheterie", "Error: Agent Timeout... ");
			}
			// Runs on every pass, error and timeout passes included, so each poll is followed by
			// tpsPolling ms of waiting.
			Thread.sleep(tpsPolling);

			}
			snmp.close();
		} catch (Exception e) {
			snmp.close();
			throw e;
		}

	}

	/**
	 * Single read that returns false only when the agent sends a numeric value below 30. For
	 * example, 29 gives false and 30 gives true. Timeouts, error statuses and parse failures all
	 * leave the default of true.
	 */
	public static Boolean etatBoucle(String ipAddr, String portVal,
			String oidVal) throws Exception {
		ipAddress = ipAddr;
		port = portVal;
		oidValue = oidVal;
		Log.e("Ecodecheterie", "etatBoucle : "+ipAddress+"/"+port);

		// Create Transport Mapping
		TransportMapping<UdpAddress> transport = new DefaultUdpTransportMapping();
		transport.listen();

		// Create Target
		CommunityTarget cTarget = new CommunityTarget();
		cTarget.setCommunity(new OctetString(community));
		cTarget.setVersion(snmpVersion);
		cTarget.setAddress(new UdpAddress(ipAddress + "/" + port));
		cTarget.setRetries(2);
		cTarget.setTimeout(1000);

		// Create PDU
		PDU pdu = new PDU();
		pdu.add(new VariableBinding(new OID(oidValue)));

		pdu.setType(PDU.GET);
		pdu.setRequestID(new Integer32(1));

		MessageDispatcher dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(new MPv2c());

		Snmp snmp = new Snmp(dispatcher, transport);
		// Because of this default, an input that cannot be read is reported as active.
		Boolean boo = true;
		try {
			ResponseEvent response = snmp.get(pdu, cTarget);

			if (response != null) {
				PDU responsePDU = response.getResponse();

				if (responsePDU != null) {
					int errorStatus = responsePDU.getErrorStatus();
					int errorIndex = responsePDU.getErrorIndex();
					String errorStatusText = responsePDU.getErrorStatusText();

					if (errorStatus == PDU.noError) {
						String tmp = responsePDU.get(0).getVariable().toString();

						if (Integer.parseInt(tmp) < 30)
							boo = false;

					} else {
						Log.e("Ecodecheterie", "Error: Request Failed");
						Log.e("Ecodecheterie", "Error Status = " + errorStatus);
						Log.e("Ecodecheterie", "Error Index = " + errorIndex);
						Log.e("Ecodecheterie", "Error Status Text = "
								+ errorStatusText);
					}
					responsePDU.clear();
				} else {
					Log.e("Ecodecheterie", "Error: Response PDU is null");
				}
			} else {
				Log.e("Ecodecheterie", "Error: Agent Timeout... ");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		transport.close();
		snmp.close();

		return boo;
	}

	/**
	 * Returns the OID's value as an int; for example, a reading of "42" gives 42.
	 */
	public static int getTensionBoucle(String ipAddr, String portVal,
			String oidVal) throws Exception {
		// Stays null when the agent does not answer, reports an error or sends a non-numeric
		// value: the call then throws once the session is closed, so no reading is made up.
		Integer tension = null;
		ipAddress = ipAddr;
		port = portVal;
		oidValue = oidVal;

		// Create Transport Mapping
		TransportMapping<UdpAddress> transport = new DefaultUdpTransportMapping();
		transport.listen();

		// Create Target
		CommunityTarget cTarget = new CommunityTarget();
		cTarget.setCommunity(new OctetString(community));
		cTarget.setVersion(snmpVersion);
		cTarget.setAddress(new UdpAddress(ipAddress + "/" + port));
		cTarget.setRetries(2);
		cTarget.setTimeout(1000);

		// Create PDU
		PDU pdu = new PDU();
		pdu.add(new VariableBinding(new OID(oidValue)));

		pdu.setType(PDU.GET);
		pdu.setRequestID(new Integer32(1));

		MessageDispatcher dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(new MPv2c());

		Snmp snmp = new Snmp(dispatcher, transport);

		ResponseEvent response = snmp.get(pdu, cTarget);

		if (response != null) {
			PDU responsePDU = response.getResponse();

			if (responsePDU != null) {
				int errorStatus = responsePDU.getErrorStatus();
				int errorIndex = responsePDU.getErrorIndex();
				String errorStatusText = responsePDU.getErrorStatusText();

				if (errorStatus == PDU.noError) {
					String tmp = responsePDU.get(0).getVariable().toString();

					// A value that does not parse as an int, such as "12.5", is logged and leaves
					// tension null.
					try {
						tension = Integer.parseInt(tmp);
					} catch (NumberFormatException e) {
						Log.e("Ecodecheterie", "Error: value " + tmp);
					}
				} else {
					Log.e("Ecodecheterie", "Error: Request Failed");
					Log.e("Ecodecheterie", "Error Status = " + errorStatus);
					Log.e("Ecodecheterie", "Error Index = " + errorIndex);
					Log.e("Ecodecheterie", "Error Status Text = "
							+ errorStatusText);
				}
				responsePDU.clear();
			} else {
				Log.e("Ecodecheterie", "Error: Response PDU is null");
			}
		} else {
			Log.e("Ecodecheterie", "Error: Agent Timeout... ");
		}

		snmp.close();
		transport.close();
		pdu.clear();

		if (tension == null)
			throw new IOException("Boucle " + ipAddress + ":" + port + " OID " + oidValue + " : pas de lecture");
		return tension;
	}

	// relit l'etat de la boucle apres le delai de confirmation
	private static boolean verifEtatBoucleTempo(Snmp snmp, PDU pdu,
			CommunityTarget cTarget, int tpsAoConf) throws IOException, InterruptedException {
		Log.e("Ecodecheterie", "verifEtatBoucleTempo : "+ipAddress+"/"+port);
		// Waits the confirmation delay before the single extra read, using the caller's session,
		// PDU and target unchanged.
		Thread.sleep(tpsAoConf);
		// Stays false on a timeout, an error status or a reading on the wrong side of 30, and the
		// caller then keeps polling.
		boolean booInput = false;
		ResponseEvent response = snmp.get(pdu, cTarget);

		if (response != null) {
			PDU responsePDU = response.getResponse();

			if (responsePDU != null) {
				int errorStatus = responsePDU.getErrorStatus();
				int errorIndex = responsePDU.getErrorIndex();
				String errorStatusText = responsePDU.getErrorStatusText();

				if (errorStatus == PDU.noError) {

					String tmp = responsePDU.get(0).getVariable().toString();

					if (isCheckActif) {
						// Same threshold as isInputState. A non-numeric reading makes parseInt
						// throw, and the exception goes back out through isInputState's catch.
						if (Integer.parseInt(tmp) >= 30) {
							booInput = true;
							Log.e("Ecodecheterie", "Boucle "+ipAddress+":"+port+" OID "+oidValue+" : Actif");
						}
					} else {
						if (Integer.parseInt(tmp) < 30) {
							booInput = true;
							Log.e("Ecodecheterie", "Boucle "+ipAddress+":"+port+" OID "+oidValue+" : Inactif");
						}
					}
				} else {
					Log.e("Ecodecheterie", "Error: Request Failed");
					Log.e("Ecodecheterie", "Error Status = " + errorStatus);
					Log.e("Ecodecheterie", "Error Index = " + errorIndex);
					Log.e("Ecodecheterie", "Error Status Text = "+ errorStatusText);
				}
			} else {
				Log.e("Ecodecheterie", "Error: Response PDU is null");
			}
		}
		return booInput;
	}

	/**
	 * Appends one timestamped reading per poll to the file at chemin until an exception ends the
	 * loop. The writer is then closed and the method returns normally. If the file cannot be
	 * opened, the method prints the error and returns without polling.
	 */
	public static void interTeracomBoucle(String ipAddr, String portVal,
			String oidVal, int tpsPollVal, String chemin) throws Exception {
		ipAddress = ipAddr;
		port = portVal;
		oidValue = oidVal;
		tpsPolling = tpsPollVal;
		Log.e("Ecodecheterie", "interTeracomBoucle : "+ipAddress+"/"+port);
		PrintWriter writer = null;
		try {
			// The true flag opens the file in append mode, so readings already in the file are
			// kept.
			writer = new PrintWriter(new FileWriter(chemin, true));
		} catch (Exception e1) {
			e1.printStackTrace();
			return;
		}

		try {
			// enregistre la valeur de la boucle dans le fichier jusqu'a la premiere erreur
			while (true) {
				// Create Transport Mapping
				TransportMapping<UdpAddress> transport = new DefaultUdpTransportMapping();
				transport.listen();

				// Create Target
				CommunityTarget cTarget = new CommunityTarget();
				cTarget.setCommunity(new OctetString(community));
				cTarget.setVersion(snmpVersion);
				cTarget.setAddress(new UdpAddress(ipAddress + "/" + port));
				cTarget.setRetries(2);
				cTarget.setTimeout(1000);

				// Create PDU
				PDU pdu = new PDU();
				pdu.add(new VariableBinding(new OID(oidValue)));
				pdu.setType(PDU.GET);
				pdu.setRequestID(new Integer32(1));

				MessageDispatcher dispatcher = new MessageDispatcherImpl();
				dispatcher.addMessageProcessingModel(new MPv2c());
				Snmp snmp = new Snmp(dispatcher, transport);
				ResponseEvent response = snmp.get(pdu, cTarget);

				if (response != null) {
					PDU responsePDU = response.getResponse();

					if (responsePDU != null) {
						int errorStatus = responsePDU.getErrorStatus();
						int errorIndex = responsePDU.getErrorIndex();
						String errorStatusText = responsePDU.getErrorStatusText();

						if (errorStatus == PDU.noError) {
							String tmp = responsePDU.get(0).getVariable().toString();

							// The pattern writes day/month/year, 24-hour time and milliseconds
							// padded to at least two digits after a colon, followed by " / " and
							// the raw value.
							SimpleDateFormat tmpFormatDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SS");
							Date dateEnrgsmt = new Date();
							writer.println(tmpFormatDate.format(dateEnrgsmt) + " / " + tmp);

						} else {
							Log.e("Ecodecheterie", new Date().toString() + "Error: Request Failed");
							Log.e("Ecodecheterie", new Date().toString() + "Error Status = " + errorStatus);
							Log.e("Ecodecheterie", new Date().toString() + "Error Index = " + errorIndex);
							Log.e("Ecodecheterie", new Date().toString() + "Error Status Text = " + errorStatusText);
						}
						responsePDU.clear();
					} else {
						Log.e("Ecodecheterie", new Date().toString() + "Error: Response PDU is null");
					}
					// The sleep sits inside the response branch, so a pass that gets no event
					// starts the next request without waiting.
					Thread.sleep(tpsPolling);

				}
				snmp.close();
				pdu.clear();
				transport.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (writer != null)
				writer.close();
			return;
		}
	}

	/**
	 * Logs the relay state, waits 200 ms, and sends a SET of 1 when relayActif is true or 0
	 * otherwise. It then waits another 200 ms and logs the state again. The SET reply is not
	 * examined, so the two logged readings are the only record of whether the change happened.
	 */
	public static void activerRelaiTeracom(String ipAddr, String portVal,
			String oidVal, boolean relayActif) throws Exception {
		ipAddress = ipAddr;
		port = portVal;
		oidValue = oidVal;
		Log.e("Ecodecheterie", "activerRelaiTeracom : "+ipAddress+"-"+port+"-"+relayActif);

		// verifEtatRelay stores the same address, port and OID back into the shared fields, so the
		// SET below still targets this relay.
		Log.e("Ecodecheterie", "Verif etat avant activation : "+verifEtatRelay(ipAddress, port,oidValue));
		
		Thread.sleep(200);

		// Create Transport Mapping
		TransportMapping<UdpAddress> transport = new DefaultUdpTransportMapping();
		transport.listen();

		// Create Target
		CommunityTarget cTarget = new CommunityTarget();
		cTarget.setCommunity(new OctetString(community));
		cTarget.setVersion(snmpVersion);
		cTarget.setAddress(new UdpAddress(ipAddress + "/" + port));
		cTarget.setRetries(2);
		cTarget.setTimeout(1000);

		// Create PDU
		PDU pdu = new PDU();

		AbstractVariable valueRelayActif = null;

		if (relayActif)
			valueRelayActif = new Integer32(1);
		else
			valueRelayActif = new Integer32(0);
		
		pdu.add(new VariableBinding(new OID(oidValue), valueRelayActif));

		pdu.setType(PDU.SET);
		pdu.setRequestID(new Integer32(1));

		MessageDispatcher dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(new MPv2c());

		Snmp snmp = new Snmp(dispatcher, transport);
		snmp.set(pdu, cTarget);

		snmp.close();
		pdu.clear();
		transport.close();

		Thread.sleep(200);
		Log.e("Ecodecheterie", "Verif etat apres activation : "+verifEtatRelay(ipAddress, port,oidValue));
	}

	/**
	 * Returns the whole binding list as text, which keeps the OID next to the value. When the read
	 * fails or times out it returns an empty string rather than null.
	 */
	public static String verifEtatRelay(String ipAddr, String portVal,
			String oidVal) throws Exception {
		ipAddress = ipAddr;
		port = portVal;
		oidValue = oidVal;
		String tmp="";

		TransportMapping<UdpAddress> transport = new DefaultUdpTransportMapping();
		transport.listen();

		CommunityTarget cTarget = new CommunityTarget();
		cTarget.setCommunity(new OctetString(community));
		cTarget.setVersion(snmpVersion);
		cTarget.setAddress(new UdpAddress(ipAddress + "/" + port));
		cTarget.setRetries(2);
		cTarget.setTimeout(1000);
		
		PDU pdu = new PDU();
		pdu.add(new VariableBinding(new OID(oidValue)));

		pdu.setType(PDU.GET);
		pdu.setRequestID(new Integer32(1));
		
		MessageDispatcher dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(new MPv2c());
		Snmp snmp = new Snmp(dispatcher, transport);
		
		ResponseEvent response = snmp.get(pdu, cTarget);

		if (response != null) {
			PDU responsePDU = response.getResponse();

			if (responsePDU != null) {
				int errorStatus = responsePDU.getErrorStatus();
				int errorIndex = responsePDU.getErrorIndex();
				String errorStatusText = responsePDU.getErrorStatusText();

				if (errorStatus == PDU.noError) {
					// Unlike the other reads, this keeps the OID with the value instead of
					// extracting the variable alone.
					tmp = (responsePDU.getVariableBindings().toString());

					Log.e("Ecodecheterie", "Valeur tmp : " + tmp);

				} else {
					Log.e("Ecodecheterie", "Error: Request Failed");
					Log.e("Ecodecheterie", "Error Status = " + errorStatus);
					Log.e("Ecodecheterie", "Error Index = " + errorIndex);
					Log.e("Ecodecheterie", "Error Status Text = " + errorStatusText);
				}
				responsePDU.clear();
			} else {
				Log.e("Ecodecheterie", "Error: Response PDU is null");
			}
		} else {
			Log.e("Ecodecheterie", "Error: Agent Timeout... ");
		}
		snmp.close();
		transport.close();
		pdu.clear();
		
		return tmp;
	}
	
	/**
	 * Sends one SET and logs the agent's reply. Error statuses and timeouts are only logged, and
	 * the method returns normally.
	 */
	public static void ecrireSnmp(String ipAddr, String portVal,
			String oidVal, String value) throws Exception {
		ipAddress = ipAddr;
		port = portVal;
		oidValue = oidVal;
		Log.e("Ecodecheterie", "ecrireSnmp : "+ipAddress+"/"+port);

		TransportMapping<UdpAddress> transport = new DefaultUdpTransportMapping();
		transport.listen();

		CommunityTarget cTarget = new CommunityTarget();
		cTarget.setCommunity(new OctetString(community));
		cTarget.setVersion(snmpVersion);
		cTarget.setAddress(new UdpAddress(ipAddress + "/" + port));
		cTarget.setRetries(2);
		cTarget.setTimeout(1000);

		PDU pdu = new PDU();
		AbstractVariable valueRelayActif = null;
		// entier si la valeur est numerique, sinon chaine
		try {
			valueRelayActif = new Integer32(Integer.parseInt(value));
		}catch (Exception e) {
			valueRelayActif = new OctetString(value);
		}
		
		pdu.add(new VariableBinding(new OID(oidValue), valueRelayActif));

		pdu.setType(PDU.SET);
		pdu.setRequestID(new Integer32(1));

		MessageDispatcher dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(new MPv2c());

		Snmp snmp = new Snmp(dispatcher, transport);
		// Blocking call with the same three attempts as the GET requests.
		ResponseEvent response = snmp.set(pdu, cTarget);

		
	    if(response != null)
	    {
	      Log.e("Ecodecheterie", "\nResponse:\nGot Snmp Set Response from Agent");
	      PDU responsePDU = response.getResponse();

	      if (responsePDU != null) {
	        int errorStatus = responsePDU.getErrorStatus();
	        int errorIndex = responsePDU.getErrorIndex();
	        String errorStatusText = responsePDU.getErrorStatusText();
	          
	        if (errorStatus == PDU.noError) {
	          Log.e("Ecodecheterie", "Snmp Set Response = " + responsePDU.getVariableBindings());
	        } else {
	          Log.e("Ecodecheterie",("Error: Request Failed"));
	          Log.e("Ecodecheterie",("Error Status = " + errorStatus));
	          Log.e("Ecodecheterie",("Error Index = " + errorIndex));
	          Log.e("Ecodecheterie",("Error Status Text = " + errorStatusText));
	        }
	      } else {
	        Log.e("Ecodecheterie","Error: Response PDU is null");
	      }
	    }else{
	      Log.e("Ecodecheterie","Error: Agent Timeout... ");
	    }
	    snmp.close();
	    pdu.clear();
	    transport.close();

	}
}
