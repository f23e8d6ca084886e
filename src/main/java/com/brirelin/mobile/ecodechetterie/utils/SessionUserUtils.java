/*
 * Keeps the app's session state in static fields that every caller in the process shares, each
 * with a getter and setter. It also offers a few stand-alone helpers: an IPv4 check, an integer
 * check, URL building, reading connection preferences, recursive directory deletion and listing
 * the files saved for a record. Several getters create an empty object or collection on first
 * read, so those getters never return null, and a few setters ignore null. getMpPreferences reads
 * the default SharedPreferences, works out the server IP and port from the stored URL, and
 * refreshes a cached map that it returns. Values last until a setter replaces them or the process
 * ends.
 */
package com.brirelin.mobile.ecodechetterie.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.brirelin.mobile.ecodechetterie.customView.FicheOuvertureAdapter;
import com.brirelin.mobile.ecodechetterie.dao.ActiviteDetenteur;
import com.brirelin.mobile.ecodechetterie.dao.Article;
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.dao.HautDeQuaiData;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehicule;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Every member is static, so callers use the class directly and all of them see the same values.
 */
public class SessionUserUtils implements Parameters
{
	private static final String IPV4_REGEX = "(([0-1]?[0-9]{1,2}\\.)|(2[0-4][0-9]\\.)|(25[0-5]\\.)){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))";
	
	/**
	 * Filled by getCurrentArticle on first read; setCurrentArticle never puts null back here.
	 */
	private static Article currentArticle;
	private static List<ParamEcodechetterie> listParamEcodechetterie;

	private static ArrayAdapter<Article> listArticleAdapter;
	/**
	 * Both keys stay 0 until a setter runs.
	 */
	private static long                  currentClefImage; 
	private static long                  currentClefBon; 
	private static Client                currentClient;
	private static Chantier              currentChantier;
	private static ActiviteDetenteur     currentActiviteDetenteur;
	private static TypeVehicule          currentTypeVehicule;
	private static ArrayList<Long>       listClefBon;
	
	/**
	 * Compiled once when the class loads and reused by every isValidIPV4 call.
	 */
	private static Pattern 				 IPV4_PATTERN = Pattern.compile(IPV4_REGEX);
	private static boolean               isConnected = false;
	private static boolean               isMissingParameter = false;
	private static String                logContent = "";
	private static String androidDeviceID = "";
	private static int networkType;
	private static String typeUser = "";
	private static String infosChauffeurCourant = "";
	private static boolean majDataFromServer = false;
	/**
	 * Cache that getMpPreferences refreshes and returns; it starts null until the first call.
	 */
	private static HashMap<String, String> mpPreferences;
	private static String currentUnite = "";
	private static String currentImmatriculationDecheterie = "";
	private static String currentNumBadgeDecheterieBon = "";
	
	private static double poidsTotal = 0.0;
	private static boolean signatureFaite = false;
	private static boolean isCommandQuit = false;

	private static String ecoDechetterieVersion = "";
	private static String ecoDechetterieEcorecVersion = "";

	private static boolean incompatibleVersion = false;
	private static HashMap<Integer, FicheOuvertureAdapter.DataFicheOuverture> listDataFicheOuverture;

	private static boolean isModifBonApport = false;
	private static HashMap<Integer,Double> listArticleSelectionne;
	
	private static boolean isModifQteDechetIcon;
	private static int currentIdEditTextNFC;
	/**
	 * The location values stay 0.0 until the setters below store real readings.
	 */
	private static double currentLatitude = 0.0;
	private static double currentLongitude = 0.0;
	private static double currentVitesse = 0.0;
	private static double currentPrecision = 0.0;
	private static boolean isLocationEnabled = false;

	/**
	 * Starts at 1 rather than the int default of 0.
	 */
	private static int typePage = 1;
	private static int nombreApportAnnee = 0; // Nombre d'apports de l'annee en cours
	private static double volumeApportAnnee = 0.0; // Volume d'apports de l'annee en cours

	private static List<HautDeQuaiData> listHautDeQuaiData;
	private static String fitreHautDeQuai = "";

	private static double resteSoldeTicket = 0.0;

	private static Map paramEcobadge;

	private static boolean isLogCompletStarting= false;
	private static boolean isOnSearchAutoComplete = false;

	public static boolean isMajDataFromServer() 
	{
		return majDataFromServer;
	}

	public static void setMajDataFromServer(boolean majDataFromServer)
	{
		SessionUserUtils.majDataFromServer = majDataFromServer;
	}

	/**
	 * The empty Article is kept after the first call, so later calls return the same instance and
	 * changes made through it persist.
	 */
	public static Article getCurrentArticle() 
	{
		if(currentArticle == null) {
			currentArticle = new Article();
		}
		return currentArticle;
	}

	/**
	 * A null argument is ignored, so this setter cannot clear the current article; the previous
	 * one stays.
	 */
	public static void setCurrentArticle(Article currentArticle) 
	{
		if(null != currentArticle){
			SessionUserUtils.currentArticle = currentArticle;
		}
	}

	public static List<ParamEcodechetterie> getListParamEcodechetterie() 
	{
		if(listParamEcodechetterie == null) {
			listParamEcodechetterie = new ArrayList<ParamEcodechetterie>();
		}
		return listParamEcodechetterie;
	}

	/**
	 * Null is accepted here; the next getListParamEcodechetterie call then replaces it with a new
	 * empty list.
	 */
	public static void setListParamEcodechetterie(List<ParamEcodechetterie> listParamEcodechetterie)
	{
		SessionUserUtils.listParamEcodechetterie = listParamEcodechetterie;
	}

	public static ArrayAdapter<Article> getListArticleAdapter() 
	{
		return listArticleAdapter;
	}

	public static void setListArticleAdatper(ArrayAdapter<Article> listArticleAdapter) 
	{
		SessionUserUtils.listArticleAdapter = listArticleAdapter;
	}

	public static long getCurrentClefImage()
	{
		return currentClefImage;
	}

	public static void setCurrentClefImage(long currentClefImage)
	{
		SessionUserUtils.currentClefImage = currentClefImage;
	}

	public static long getCurrentClefBon()
	{
		return currentClefBon;
	}

	public static void setCurrentClefBon(long currentClefBon)
	{
		SessionUserUtils.currentClefBon = currentClefBon;
	}

	/**
	 * Same lazy pattern as getCurrentArticle: one empty Client is created and then reused.
	 */
	public static Client getCurrentClient()
	{
		if(currentClient == null){
			currentClient = new Client();
		}
		return currentClient;
	}

	/**
	 * As with the article, null is dropped and the previous client is kept.
	 */
	public static void setCurrentClient(Client currentClient) 
	{
		if(null != currentClient){
			SessionUserUtils.currentClient = currentClient;
		}
	}

	public static Chantier getCurrentChantier() 
	{
		if(currentChantier == null){
			currentChantier = new Chantier();
		}
		return currentChantier;
	}

	/**
	 * Unlike setCurrentClient this accepts null, and the next getCurrentChantier call then creates
	 * a fresh empty Chantier.
	 */
	public static void setCurrentChantier(Chantier currentChantier)
	{
		SessionUserUtils.currentChantier = currentChantier;
	}


	public static ActiviteDetenteur getCurrentActiviteDetenteur() 
	{
		if(currentActiviteDetenteur == null){
			currentActiviteDetenteur = new ActiviteDetenteur();
		}
		return currentActiviteDetenteur;
	}

	/**
	 * Accepts null; getCurrentActiviteDetenteur then builds a new empty instance on its next call.
	 */
	public static void setCurrentActiviteDetenteur(ActiviteDetenteur currentActiviteDetenteur) 
	{
		SessionUserUtils.currentActiviteDetenteur = currentActiviteDetenteur;
	}

	public static TypeVehicule getCurrentTypeVehicule() 
	{
		if(currentTypeVehicule == null){
			currentTypeVehicule = new TypeVehicule();
		}
		return currentTypeVehicule;
	}

	/**
	 * Accepts null; getCurrentTypeVehicule then returns a new empty TypeVehicule.
	 */
	public static void setCurrentTypeVehicule(TypeVehicule currentTypeVehicule)
	{
		SessionUserUtils.currentTypeVehicule = currentTypeVehicule;
	}

	public static double getPoidsTotal() 
	{
		return poidsTotal;
	}

	public static void setPoidTotal(double poidsTotal)
	{
		SessionUserUtils.poidsTotal = poidsTotal;
	}

	/**
	 * setCurrentUnite accepts null, so the getter swaps null for "" before returning.
	 */
	public static String getCurrentUnite()
	{
		if(currentUnite == null){
			currentUnite = "";
		}
		return currentUnite;
	}

	public static void setCurrentUnite(String currentUnite) 
	{
		SessionUserUtils.currentUnite = currentUnite;
	}

	public static boolean isSignatureFaite() 
	{
		return signatureFaite;
	}

	public static void setSignatureFaite(boolean signatureFaite)
	{
		SessionUserUtils.signatureFaite = signatureFaite;
	}

	public static boolean isMissingParameter() 
	{
		return isMissingParameter;
	}

	public static void setMissingParameter(boolean isMissingParameter)
	{
		SessionUserUtils.isMissingParameter = isMissingParameter;
	}

	public static boolean isConnected()
	{
		return isConnected;
	}

	public static void setConnected(boolean isConnected) 
	{
		SessionUserUtils.isConnected = isConnected;
	}

	public static boolean isValidIPV4(final String ip)
	{
		return IPV4_PATTERN.matcher(ip).matches();
	}

	/**
	 * True only when Integer.parseInt succeeds: an optional sign and digits within int range. "12"
	 * and "-3" give true. "1.5", "", "2147483648" (overflow) and null give false, because parseInt
	 * reports all of them with NumberFormatException.
	 */
	public static boolean isNumeric(String str)
	{
		boolean retour = true;

		try
		{
			Integer.parseInt( str );
		}
		catch(NumberFormatException e)
		{
			retour = false;

		}
		return retour;
	}

	public static String createURLWithPortAndIP(boolean isHttps,String parameterIP) 
	{
		String URL= "";
		if(isHttps)
			URL = "https://"+parameterIP+"/";
		else
			URL = "http://"+parameterIP+"/";
		return URL;
	}

	public static String getLogContent() 
	{
		return logContent;
	}

	public static void setLogContent(String logContent) 
	{
		SessionUserUtils.logContent = logContent;
	}

	/**
	 * Lazily created so callers can add keys straight to the returned list.
	 */
	public static ArrayList<Long> getListClefBon()
	{
		if(listClefBon == null) {
			listClefBon = new ArrayList<Long>();
		}
		return listClefBon;
	}

	public static void setListClefBon(ArrayList<Long> listClefBon)
	{
		SessionUserUtils.listClefBon = listClefBon;
	}

	public static String getAndroidDeviceID() 
	{
		return androidDeviceID;
	}

	public static void setAndroidDeviceID(String androidDeviceID) 
	{
		SessionUserUtils.androidDeviceID = androidDeviceID;
	}

	public static int getNetworkType() 
	{
		return networkType;
	}

	public static void setNetworkType(int networkType)
	{
		SessionUserUtils.networkType = networkType;
	}

	public static String getTypeUser() 
	{
		return typeUser;
	}

	public static void setTypeUser(String typeUser)
	{
		SessionUserUtils.typeUser = typeUser;
	}

	public static String getInfosChauffeurCourant() 
	{
		return infosChauffeurCourant;
	}

	public static void setInfosChauffeurCourant(String infosChauffeurCourant) 
	{
		SessionUserUtils.infosChauffeurCourant = infosChauffeurCourant;
	}

	public static HashMap<String, String> getMpPreferences(Context packageContext)
	{

		// The same map instance is reused and its keys are overwritten on every call, so earlier
		// references see the refreshed values.
		if(mpPreferences == null) {
			mpPreferences = new HashMap<String, String>();
		}

		// Each call re-reads the preferences; values saved since the last call are picked up here.
		SharedPreferences mpPref = PreferenceManager.getDefaultSharedPreferences(packageContext);
		//On récupère les information utiles
		String ipExisting = mpPref.getString("prefIpEcodechetterie","");
		String portExisting = mpPref.getString("prefPortIpEcodechetterie", "");
		String urlServeurExisting = mpPref.getString("prefUrlServeurEcodechetterie", "");
		
		int idGardien = mpPref.getInt("idGardien", 0);
		int idSite = mpPref.getInt("idSite", 0);
		
		String lastJourConnected = mpPref.getString("lastJourConnected", "");
		// Unlike the other numeric preferences, the minimum balance falls back to 80 when it was
		// never saved.
		int soldeMini = mpPref.getInt("soldeMiniDecheterie", 80);

		float coefSoldeVolumeDecheterie = mpPref.getFloat("coefSoldeVolumeDecheterie", 0.00f);

		boolean isHttps = mpPref.getBoolean("isHttps", false);

		// Splitting on ":" separates the scheme, the "//host" part and an optional port. An empty
		// URL gives one empty element, so neither branch below runs and the IP and port come from
		// their own preferences.
		String[] str = urlServeurExisting.split(":");
		// Taken from the URL's scheme and used only to choose a default port; the "isHttps" value
		// put in the map comes from the separate boolean preference.
		boolean isHttpsBis = str[0].equals("https");

		// Décomposition si default IP, Port
		if(str.length > 2) {
			ipExisting = str[1].substring(2);
			portExisting = str[2];
			
		} else if (str.length > 1) {
			 
			 ipExisting = str[1].substring(2);
			 portExisting = (isHttpsBis) ? "443" : "80";
			 // Ajout du port dans le cas ou juste l'URL est fournie
			 if(StringUtils.countMatches(urlServeurExisting, "/") == 3){
				String[] strBis = str[1].substring(2).split("/");
				String portUrl = isHttpsBis ? "443" : "80";
				ipExisting = (strBis.length == 2) ? strBis[0] + ":" + portUrl +  "/" + strBis[1] : ipExisting; 
				portExisting = "";
			 }
			
		}

		// Every value is stored as a String, so numeric and boolean entries must be parsed back by
		// callers.
		mpPreferences.put("prefIpEcodechetterie",ipExisting );
		mpPreferences.put("prefPortIpEcodechetterie", portExisting);
		mpPreferences.put("prefUrlServeurEcodechetterie", urlServeurExisting);
		mpPreferences.put("isHttps", String.valueOf(isHttps));
		
		// Both ids read as 0 when the preference was never saved.
		mpPreferences.put("idGardien", String.valueOf(idGardien));
		mpPreferences.put("idSite", String.valueOf(idSite));
		
		mpPreferences.put("lastJourConnected", lastJourConnected);
		mpPreferences.put("soldeMiniDecheterie", String.valueOf(soldeMini));
		mpPreferences.put("coefSoldeVolumeDecheterie", String.valueOf(coefSoldeVolumeDecheterie));
		return mpPreferences;
	}

	public static void setMpPreferences(HashMap<String, String> mpPreferences) 
	{
		SessionUserUtils.mpPreferences = mpPreferences;
	}

	/**
	 * Deletes depth-first: children first, then the directory itself, because a directory must be
	 * empty before File.delete can remove it. It stops at the first child that fails and returns
	 * false, leaving the remaining entries in place. A plain file skips the loop and is deleted
	 * directly.
	 */
	public static boolean deleteDir(File dir) 
	{
		if (dir.isDirectory())
		{
			String[] children = dir.list();
			for (int i=0; i<children.length; i++) 
			{
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success)
				{
					return false;
				}
			}
		}
		// The directory is now empty so delete it
		return dir.delete();
	}


	/**
	 * Builds <path>/INCIDENT/<id>/ or <path>/FICHE/<id>/ and returns one path string for each
	 * entry in that folder. With path "/data", id 42 and isIncident false, a file photo.jpg gives
	 * "/data/FICHE/42//photo.jpg", with a doubled slash because pathObjet already ends in "/".
	 */
	public static ArrayList<String> getListImages(String path, long id, boolean isIncident)
	{
		ArrayList<String> listPathImages = new ArrayList<String>();
		String pathToExists = (isIncident) ? path + "/INCIDENT/" : path + "/FICHE/";
		String pathObjet = pathToExists + id + "/" ;
		Log.e("Path Images", "" + pathObjet);
		// Récuperation de la liste appartir du dossier
		File dossier  = new File(pathObjet);
		// A missing folder returns an empty list rather than null.
		if(dossier.exists())
		{
			File[] listFile = dossier.listFiles();
			// Every entry is added, subdirectories included, in whatever order listFiles returns
			// them.
			for (File file : listFile) 
			{
				Log.e("List Images :::",file.getName());
				listPathImages.add(pathObjet + "/" + file.getName());
			}
		}
		return listPathImages;
	}

	public static boolean isCommandQuit() 
	{
		return isCommandQuit;
	}

	public static void setCommandQuit(boolean isCommandQuit)
	{
		SessionUserUtils.isCommandQuit = isCommandQuit;
	}

	public static String getEcoDechetterieVersion() 
	{
		return ecoDechetterieVersion;
	}

	public static void setEcoDechetterieVersion(String ecoDechetterieVersion) 
	{
		SessionUserUtils.ecoDechetterieVersion = ecoDechetterieVersion;
	}

	public static boolean isIncompatibleVersion() 
	{
		return incompatibleVersion;
	}

	public static void setIncompatibleVersion(boolean incompatibleVersion) 
	{
		SessionUserUtils.incompatibleVersion = incompatibleVersion;
	}

	public static String getEcoDechetterieEcorecVersion() {
		return ecoDechetterieEcorecVersion;
	}

	public static void setEcoDechetterieEcorecVersion(
			String ecoDechetterieEcorecVersion) {
		SessionUserUtils.ecoDechetterieEcorecVersion = ecoDechetterieEcorecVersion;
	}

	/**
	 * Created empty on first read so callers can put entries directly into the returned map.
	 */
	public static HashMap<Integer, Double> getListArticleSelectionne() {
		if(listArticleSelectionne == null){
			listArticleSelectionne = new HashMap<Integer, Double>();
		}
		return listArticleSelectionne;
	}

	public static void setListArticleSelectionne(
			HashMap<Integer, Double> listArticleSelectionne) {
		SessionUserUtils.listArticleSelectionne = listArticleSelectionne;
	}

	public static boolean isModifQteDechetIcon() {
		return isModifQteDechetIcon;
	}

	public static void setModifQteDechetIcon(boolean isModifQteDechetIcon) {
		SessionUserUtils.isModifQteDechetIcon = isModifQteDechetIcon;
	}

	public static boolean isModifBonApport() {
		return isModifBonApport;
	}

	public static void setIsModifBonApport(boolean isModifBonApport) {
		SessionUserUtils.isModifBonApport = isModifBonApport;
	}

	/**
	 * Lazily created like the other collections; setListDataFicheOuverture(null) makes the next
	 * call start from an empty map.
	 */
	public static HashMap<Integer, FicheOuvertureAdapter.DataFicheOuverture> getListDataFicheOuverture()
	{
		if(listDataFicheOuverture == null) {
			listDataFicheOuverture = new HashMap<Integer, FicheOuvertureAdapter.DataFicheOuverture>();
		}
		return listDataFicheOuverture;
	}


	public static void setListDataFicheOuverture(HashMap<Integer, FicheOuvertureAdapter.DataFicheOuverture> listDataFicheOuverture)
	{
		SessionUserUtils.listDataFicheOuverture = listDataFicheOuverture;
	}

	public static String getCurrentImmatriculationDecheterie() 
	{
		return currentImmatriculationDecheterie;
	}

	public static void setCurrentImmatriculationDecheterie(String currentImmatriculationDecheterie) 
	{
		SessionUserUtils.currentImmatriculationDecheterie = currentImmatriculationDecheterie;
	}

	public static String getCurrentNumBadgeDecheterieBon() {
		return currentNumBadgeDecheterieBon;
	}

	public static void setCurrentNumBadgeDecheterieBon(
			String currentNumBadgeDecheterieBon) {
		SessionUserUtils.currentNumBadgeDecheterieBon = currentNumBadgeDecheterieBon;
	}

	public static int getCurrentIdEditTextNFC() {
		return currentIdEditTextNFC;
	}

	public static void setCurrentIdEditTextNFC(int currentIdEditTextNFC) {
		SessionUserUtils.currentIdEditTextNFC = currentIdEditTextNFC;
	}

	public static double getCurrentLatitude() {
		return currentLatitude;
	}

	public static void setCurrentLatitude(double currentLatitude) {
		SessionUserUtils.currentLatitude = currentLatitude;
	}

	public static double getCurrentLongitude() {
		return currentLongitude;
	}

	public static void setCurrentLongitude(double currentLongitude) {
		SessionUserUtils.currentLongitude = currentLongitude;
	}

	public static double getCurrentVitesse() {
		return currentVitesse;
	}

	public static void setCurrentVitesse(double currentVitesse) {
		SessionUserUtils.currentVitesse = currentVitesse;
	}

	public static double getCurrentPrecision() {
		return currentPrecision;
	}

	public static void setCurrentPrecision(double currentPrecision) {
		SessionUserUtils.currentPrecision = currentPrecision;
	}

	public static boolean isLocationEnabled() {
		return isLocationEnabled;
	}

	public static void setIsLocationEnabled(boolean isLocationEnabled) {
		SessionUserUtils.isLocationEnabled = isLocationEnabled;
	}

	public static int getTypePage() {
		return typePage;
	}

	public static void setTypePage(int typePage) {
		SessionUserUtils.typePage = typePage;
	}

	public static int getNombreApportAnnee() {
		return nombreApportAnnee;
	}

	public static void setNombreApportAnnee(int nombreApportAnnee) {
		SessionUserUtils.nombreApportAnnee = nombreApportAnnee;
	}

	/**
	 * An empty list is created on first read and kept for later calls.
	 */
	public static List<HautDeQuaiData> getListHautDeQuaiData() {

		if(listHautDeQuaiData == null) {
			listHautDeQuaiData = new ArrayList<HautDeQuaiData>();
		}
		return listHautDeQuaiData;
	}

	public static void setListHautDeQuaiData(List<HautDeQuaiData> listHautDeQuaiData) {
		SessionUserUtils.listHautDeQuaiData = listHautDeQuaiData;
	}

	public static String getFitreHautDeQuai() {
		return fitreHautDeQuai;
	}

	public static void setFitreHautDeQuai(String fitreHautDeQuai) {
		SessionUserUtils.fitreHautDeQuai = fitreHautDeQuai;
	}

	public static double getResteSoldeTicket() {
		return resteSoldeTicket;
	}

	public static void setResteSoldeTicket(double resteSoldeTicket) {
		SessionUserUtils.resteSoldeTicket = resteSoldeTicket;
	}

	/**
	 * Raw map created empty on first read; the constructor argument only sets the initial
	 * capacity, not a size.
	 */
	public static Map getParamEcobadge() {

		if (paramEcobadge == null){
			paramEcobadge = new HashMap(88);
		}
		return paramEcobadge;
	}
	/**
	 * Accepts null, after which getParamEcobadge creates a new empty map.
	 */
	public static void setParamEcobadge(Map paramEcobadge) {
		SessionUserUtils.paramEcobadge = paramEcobadge;
	}

	public static boolean isIsLogCompletStarting() {
		return isLogCompletStarting;
	}

	public static void setIsLogCompletStarting(boolean isLogCompletStarting) {
		SessionUserUtils.isLogCompletStarting = isLogCompletStarting;
	}

	public static boolean isIsOnSearchAutoComplete() {
		return isOnSearchAutoComplete;
	}

	public static void setIsOnSearchAutoComplete(boolean isOnSearchAutoComplete) {
		SessionUserUtils.isOnSearchAutoComplete = isOnSearchAutoComplete;
	}

	/**
	 * Paired with nombreApportAnnee; it starts at 0.0 until a caller stores the yearly volume.
	 */
	public static double getVolumeApportAnnee() {
		return  volumeApportAnnee;
	}

	public static void setVolumeApportAnnee(double volumeApportAnnee) {
		SessionUserUtils.volumeApportAnnee = volumeApportAnnee;
	}
}
