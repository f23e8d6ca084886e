/*
 * Synchronises the local database with a remote server in the background. doInBackground first
 * probes the server, and only if it answers does downloadResources queue a version check. It then
 * pulls the full reference data (parseJsonSynchro) and/or the parameter list (parseJsonParam) when
 * no gardien row is stored yet or the session asks for a refresh, and finally pushes pending logs.
 * The full response is parsed by parseJSONResponse into the DAO tables through the add* helpers,
 * which look a row up by its server key before inserting, replacing, updating or skipping it.
 * Server settings and the site key are read once from preferences in the constructor, and every
 * method shares the same database handle and DAO fields. onPostExecute clears the session refresh
 * flag and notifies the listener.
 */
package com.brirelin.mobile.ecodechetterie.controllers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.brirelin.mobile.ecodechetterie.dao.ActiviteDetenteur;
import com.brirelin.mobile.ecodechetterie.dao.ActiviteDetenteurDao;
import com.brirelin.mobile.ecodechetterie.dao.Article;
import com.brirelin.mobile.ecodechetterie.dao.ArticleContenant;
import com.brirelin.mobile.ecodechetterie.dao.ArticleDao;
import com.brirelin.mobile.ecodechetterie.dao.BadgeChantierSupp;
import com.brirelin.mobile.ecodechetterie.dao.BadgeChantierSuppDao;
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.dao.ChantierDao;
import com.brirelin.mobile.ecodechetterie.dao.Civilite;
import com.brirelin.mobile.ecodechetterie.dao.CiviliteDao;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.dao.ClientDao;
import com.brirelin.mobile.ecodechetterie.dao.CodePostalVille;
import com.brirelin.mobile.ecodechetterie.dao.CodePostalVilleDao;
import com.brirelin.mobile.ecodechetterie.dao.CommentaireApportdecheterie;
import com.brirelin.mobile.ecodechetterie.dao.CommentaireApportdecheterieDao;
import com.brirelin.mobile.ecodechetterie.dao.Contenant;
import com.brirelin.mobile.ecodechetterie.dao.ContenantDao;
import com.brirelin.mobile.ecodechetterie.dao.DaoSession;
import com.brirelin.mobile.ecodechetterie.dao.ElementFicheOuverture;
import com.brirelin.mobile.ecodechetterie.dao.ElementFicheOuvertureDao;
import com.brirelin.mobile.ecodechetterie.dao.Exutoire;
import com.brirelin.mobile.ecodechetterie.dao.ExutoireDao;
import com.brirelin.mobile.ecodechetterie.dao.Gardien;
import com.brirelin.mobile.ecodechetterie.dao.GardienDao;
import com.brirelin.mobile.ecodechetterie.dao.HoraireBasQuai;
import com.brirelin.mobile.ecodechetterie.dao.HoraireBasQuaiDao;
import com.brirelin.mobile.ecodechetterie.dao.LogEcoMobileDao;
import com.brirelin.mobile.ecodechetterie.dao.LogMajClientChantier;
import com.brirelin.mobile.ecodechetterie.dao.LogMajClientChantierDao;
import com.brirelin.mobile.ecodechetterie.dao.MotifVolePerdu;
import com.brirelin.mobile.ecodechetterie.dao.MotifVolePerduDao;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonApport;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonApportDao;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonComposte;
import com.brirelin.mobile.ecodechetterie.dao.NombreBonComposteDao;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterieDao;
import com.brirelin.mobile.ecodechetterie.dao.QuantiteIcon;
import com.brirelin.mobile.ecodechetterie.dao.QuantiteIconDao;
import com.brirelin.mobile.ecodechetterie.dao.QuantiteTypeContenant;
import com.brirelin.mobile.ecodechetterie.dao.QuantiteTypeContenantDao;
import com.brirelin.mobile.ecodechetterie.dao.SiteUser;
import com.brirelin.mobile.ecodechetterie.dao.SiteUserDao;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissageDao;
import com.brirelin.mobile.ecodechetterie.dao.Transporteur;
import com.brirelin.mobile.ecodechetterie.dao.TransporteurDao;
import com.brirelin.mobile.ecodechetterie.dao.TypeContenant;
import com.brirelin.mobile.ecodechetterie.dao.TypeContenantDao;
import com.brirelin.mobile.ecodechetterie.dao.TypeIncident;
import com.brirelin.mobile.ecodechetterie.dao.TypeIncidentDao;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehicule;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehiculeDao;
import com.brirelin.mobile.ecodechetterie.dao.Unite;
import com.brirelin.mobile.ecodechetterie.dao.UniteDao;
import com.brirelin.mobile.ecodechetterie.utils.AppStatus;
import com.brirelin.mobile.ecodechetterie.utils.BarriereUtils;
import com.brirelin.mobile.ecodechetterie.utils.HttpsTrustManager;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;
import com.brirelin.mobile.ecodechetterie.vue.UserSettingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as an AsyncTask whose String parameters are never read and whose Integer progress type is
 * never published. doInBackground always yields 1, so the result carries no status; callers only
 * learn that the work ended, through the listener.
 */
public class LoadingTask extends AsyncTask<String, Integer, Integer> implements Parameters{

	/**
	 * Receives one onTaskFinished call, from onPostExecute, whether or not the server could be
	 * reached and whether or not any data was written.
	 */
	private final LoadingTaskFinishedListener finishedListener;
	/**
	 * Gates the full data download in downloadResources. When false, parseJsonSynchro is not
	 * called even if a refresh is due, so reinitializeDB never runs either.
	 */
	private boolean is_synchro;
	/**
	 * Gates the separate parameter download (parseJsonParam). It sits in the same refresh branch
	 * as is_synchro, and both downloads may run in one pass.
	 */
	private boolean is_param;
	private boolean is_hautDeQuaiEcobennes;
	private boolean isReleveRemplissage;
	private boolean isRefreshData;
	/**
	 * Chooses the scheme for every URL built here, and is also passed to the connectivity probe
	 * and to the log upload. It stays false when the preference map is empty.
	 */
	private boolean isHttps = false;
	/**
	 * Host and optional port of the server. Every URL is built from the host, plus a colon and the
	 * port only when the port is non-empty. An empty host sends downloadResources to the settings
	 * screen instead of downloading.
	 */
	private String prefIPEcodechetterie = "";
	private String prefPortIPEcodechetterie = "";
	private Activity activity;
	/**
	 * Site key sent in the data and parameter URLs and passed on to parseJSONResponse. It stays 0
	 * when no preferences exist, which also keeps parseJsonClientChantier from running, because
	 * that call needs a key above 0.
	 */
	private int clefSite = 0;
	/**
	 * Preference values are read once through SessionUserUtils. A later change to the stored
	 * preferences is not seen by a task that has already been built.
	 */
	private HashMap<String, String> mpPrefs;


	private ClientDao clientsDao;
	private ChantierDao chantierDao;
	private BadgeChantierSuppDao badgeChantierSuppDao;
	private TypeVehiculeDao typeVehiculeDao;
	private ActiviteDetenteurDao mActiviteDetenteurDao;
	private CiviliteDao mCiviliteDao;
	private HoraireBasQuaiDao mHoraireBasQuaiDao;
	private MotifVolePerduDao mMotifVolePerduDao;
	private CommentaireApportdecheterieDao commentaireApportdecheterieDao;
	private GardienDao gardienDao;
	private UniteDao uniteDao;
	private ArticleDao articleDao;
	private QuantiteIconDao quantiteIconDao;
	private TransporteurDao transporteurDao;
	private TypeContenantDao typeContenantDao;
	private ExutoireDao exutoireDao;
	private SiteUserDao siteUserDao;
	private CodePostalVilleDao mCodePostalVilleDao;
	private ElementFicheOuvertureDao elementFicheOuvertureDao;
	private TypeIncidentDao typeIncidentDao;
	private ParamEcodechetterieDao paramEcodechetterieDao;
	private ContenantDao contenantDao;
	private TauxRemplissageDao mTauxRemplissageDao;
	private NombreBonApportDao nombreBonApportDao;
	private LogEcoMobileDao logEcoMobileDao;
	private QuantiteTypeContenantDao quantiteTypeContenantDao;
	private LogMajClientChantierDao logMajClientChantierDao;
	private NombreBonComposteDao nombreBonComposteDao;
	private DaoSession daoSession;
	/**
	 * Raw database handle used for the selection queries that find rows by server key. The DAOs
	 * then load, insert, update or delete by local id. Both come from the application singleton,
	 * so they work on the same store.
	 */
	private SQLiteDatabase db;



	public boolean isRefreshData() {
		return isRefreshData;
	}

	public void setRefreshData(boolean isRefreshData) {
		this.isRefreshData = isRefreshData;
	}


	/**
	 * Captures the flags and resolves all DAOs eagerly, so it must run after the application has
	 * opened its database and DAO session. isRefreshData is only kept for the accessors above.
	 */
	public LoadingTask(ProgressBar bar, LoadingTaskFinishedListener finishedListener, Activity activity, boolean isRefreshData, boolean is_synchro, boolean is_param, boolean is_hautDeQuaiEcobennes, boolean isReleveRemplissage){
		this.isRefreshData = isRefreshData;
		this.is_synchro = is_synchro;
		this.is_param = is_param;
		this.is_hautDeQuaiEcobennes = is_hautDeQuaiEcobennes;
		this.isReleveRemplissage = isReleveRemplissage;
		this.activity = activity;
		this.finishedListener = finishedListener;

		db = ECODechetterieApplication.getInstance().getDb();
		daoSession = ECODechetterieApplication.getInstance().getDaoSession();
		clientsDao = daoSession.getClientDao();
		chantierDao = daoSession.getChantierDao();
		badgeChantierSuppDao = daoSession.getBadgeChantierSuppDao();
		typeVehiculeDao = daoSession.getTypeVehiculeDao();
		mActiviteDetenteurDao = daoSession.getActiviteDetenteurDao();
		mCiviliteDao = daoSession.getCiviliteDao();
		mHoraireBasQuaiDao = daoSession.getHoraireBasQuaiDao();
		mMotifVolePerduDao = daoSession.getMotifVolePerduDao();
		commentaireApportdecheterieDao = daoSession.getCommentaireApportdecheterieDao();
		gardienDao = daoSession.getGardienDao();
		uniteDao = daoSession.getUniteDao();
		articleDao = daoSession.getArticleDao();
		quantiteIconDao = daoSession.getQuantiteIconDao();
		transporteurDao = daoSession.getTransporteurDao();
		typeContenantDao = daoSession.getTypeContenantDao();
		exutoireDao = daoSession.getExutoireDao();
		siteUserDao = daoSession.getSiteUserDao();
		mCodePostalVilleDao = daoSession.getCodePostalVilleDao();
		elementFicheOuvertureDao = daoSession.getElementFicheOuvertureDao();
		typeIncidentDao = daoSession.getTypeIncidentDao();
		paramEcodechetterieDao = daoSession.getParamEcodechetterieDao();
		contenantDao = daoSession.getContenantDao();
		mTauxRemplissageDao = daoSession.getTauxRemplissageDao();
		nombreBonApportDao = daoSession.getNombreBonApportDao();
		logEcoMobileDao = daoSession.getLogEcoMobileDao();
		quantiteTypeContenantDao = daoSession.getQuantiteTypeContenantDao();
		logMajClientChantierDao = daoSession.getLogMajClientChantierDao();
		nombreBonComposteDao = daoSession.getNombreBonComposteDao();

		mpPrefs = SessionUserUtils.getMpPreferences(activity);

		// With an empty map the defaults stand: plain HTTP, empty host and port, and site 0. A
		// non-empty map must hold an idSite that parses as an integer, or Integer.valueOf throws
		// and the task is not built.
		if(!mpPrefs.isEmpty()) {
			this.isHttps = Boolean.valueOf(mpPrefs.get("isHttps"));
			this.prefIPEcodechetterie = mpPrefs.get("prefIpEcodechetterie");
			this.prefPortIPEcodechetterie = mpPrefs.get("prefPortIpEcodechetterie");
			this.clefSite = Integer.valueOf(mpPrefs.get("idSite"));
		}
	}

	/**
	 * Reports whether the table chosen by tableName holds a row whose server key equals idData.
	 * tableName is a fixed label, not the SQL table name; it only selects which DAO and key column
	 * to query. A label that matches no branch leaves the cursor null; the close call then throws,
	 * the exception is caught and false is returned.
	 */
	private boolean isDataExistInDB(String tableName, long idData) {
		boolean isDataExist = false;
		try {
			Cursor cursor = null;
			if (tableName.equals("clients")){
				// The selection is built by concatenating the numeric key. For example, idData 42
				// gives the key column name followed by "=42"; since the value is a long, it needs
				// no quoting.
				String query =  ClientDao.Properties.ClefClient.columnName + "=" + idData;
				cursor =  db.query(clientsDao.getTablename(), clientsDao.getAllColumns(), query, null, null, null, null);
			}			
			if (tableName.equals("badgeChantierSupp")){
				String query =  BadgeChantierSuppDao.Properties.ClefBadgeChantierSupp.columnName + "=" + idData;
				cursor =  db.query(badgeChantierSuppDao.getTablename(), badgeChantierSuppDao.getAllColumns(), query, null, null, null, null);
			}
			if (tableName.equals("chantier")){
				String query =  ChantierDao.Properties.ClefChantier.columnName + "=" + idData;
				cursor =  db.query(chantierDao.getTablename(), chantierDao.getAllColumns(), query, null, null, null, null);
			}
			if (tableName.equals("typeVehicule")){
				String query =  TypeVehiculeDao.Properties.ClefTypeVehicule.columnName + "=" + idData;
				cursor =  db.query(typeVehiculeDao.getTablename(), typeVehiculeDao.getAllColumns(), query, null, null, null, null);
			}
			if (tableName.equals("activiteDetenteur")){
				String query =  ActiviteDetenteurDao.Properties.ClefActiviteDetenteur.columnName + "=" + idData;
				cursor =  db.query(mActiviteDetenteurDao.getTablename(), mActiviteDetenteurDao.getAllColumns(), query, null, null, null, null);
			}
			if (tableName.equals("civilite")){
				String query =  CiviliteDao.Properties.ClefCivilite.columnName + "=" + idData;
				cursor =  db.query(mCiviliteDao.getTablename(), mCiviliteDao.getAllColumns(), query, null, null, null, null);
			}
			if (tableName.equals("horaireBasQuai")){
				String query =  HoraireBasQuaiDao.Properties.ClefHoraireBasQuai.columnName + "=" + idData;
				cursor =  db.query(mHoraireBasQuaiDao.getTablename(), mHoraireBasQuaiDao.getAllColumns(), query, null, null, null, null);
			}
			// From here the labels run through one if/else chain, while the earlier checks and the
			// motifVolePerdu check are separate ifs. The labels are distinct, so at most one
			// branch assigns the cursor either way.
			if (tableName.equals("commentaireApportDecheterie")){
				String query =  CommentaireApportdecheterieDao.Properties.ClefCommentaireApportDecheterie.columnName + "=" + idData;
				cursor =  db.query(commentaireApportdecheterieDao.getTablename(), commentaireApportdecheterieDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("users")){
				String query =  GardienDao.Properties.ClefGardien.columnName + "=" + idData;
				cursor =  db.query(gardienDao.getTablename(), gardienDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("article")){
				String query =  ArticleDao.Properties.ClefArticle.columnName + "=" + idData;
				cursor =  db.query(articleDao.getTablename(), articleDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("quantiteIcon")){
				String query =  QuantiteIconDao.Properties.ClefQuantiteIcon.columnName + "=" + idData;
				cursor =  db.query(quantiteIconDao.getTablename(), quantiteIconDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("unite")){
				String query =  UniteDao.Properties.ClefUnite.columnName + "=" + idData;
				cursor =  db.query(uniteDao.getTablename(), uniteDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("transporteur")){
				String query =  TransporteurDao.Properties.ClefTransporteur.columnName + "=" + idData;
				cursor =  db.query(transporteurDao.getTablename(), transporteurDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("type_contenant")){
				String query =  TypeContenantDao.Properties.ClefTypeContenant.columnName + "=" + idData;
				cursor =  db.query(typeContenantDao.getTablename(), typeContenantDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("exutoire")){
				String query =  ExutoireDao.Properties.ClefExutoire.columnName + "=" + idData;
				cursor =  db.query(exutoireDao.getTablename(), exutoireDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("siteUser")){
				String query =  SiteUserDao.Properties.ClefSite.columnName + "=" + idData;
				cursor =  db.query(siteUserDao.getTablename(), siteUserDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("elementFicheOuverture")){
				String query =  ElementFicheOuvertureDao.Properties.ClefElementFicheOuverture.columnName + "=" + idData;
				cursor =  db.query(elementFicheOuvertureDao.getTablename(), elementFicheOuvertureDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("typeIncident")){
				String query =  TypeIncidentDao.Properties.ClefTypeIncident.columnName + "=" + idData;
				cursor =  db.query(typeIncidentDao.getTablename(), typeIncidentDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("paramEcodechetterie")){
				String query =  ParamEcodechetterieDao.Properties.ClefParamEcodechetterie.columnName + "=" + idData;
				cursor =  db.query(paramEcodechetterieDao.getTablename(), paramEcodechetterieDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("quantite_type_contenant")){
				String query =  QuantiteTypeContenantDao.Properties.ClefQuantiteTypeContenant.columnName + "=" + idData;
				cursor =  db.query(quantiteTypeContenantDao.getTablename(), quantiteTypeContenantDao.getAllColumns(), query, null, null, null, null);
			}else if (tableName.equals("contenant")){
				String query =  ContenantDao.Properties.ClefBenneChantiers.columnName + "=" + idData;
				cursor =  db.query(contenantDao.getTablename(), contenantDao.getAllColumns(), query, null, null, null, null);
			}
			if (tableName.equals("motifVolePerdu")){
				String query =  MotifVolePerduDao.Properties.ClefMotifVolePerdu.columnName + "=" + idData;
				cursor =  db.query(mMotifVolePerduDao.getTablename(), mMotifVolePerduDao.getAllColumns(), query, null, null, null, null);
			}
			// moveToFirst is true as soon as at least one row matched, so a key stored twice still
			// just counts as present.
			if (cursor != null && cursor.moveToFirst()) {
				isDataExist = true;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isDataExist;
	}

	/**
	 * Upserts a gardien by its server key. A new key is inserted. For a known key the stored row
	 * is fetched, its local id is copied onto the incoming object, the old row is deleted and the
	 * incoming one is inserted with that id. Rows pointing at the local id keep pointing at it,
	 * while every other field takes the server value.
	 */
	private void addUser(Gardien gardien){
		boolean isExist = isDataExistInDB("users", gardien.getClefGardien());
		if(!isExist){
			gardienDao.insert(gardien);
		}else{
			Gardien gardienByClefGardien = getGardienByClefGardien(gardien.getClefGardien());
			gardien.setId(gardienByClefGardien.getId());
			gardienDao.delete(gardienByClefGardien);
			gardienDao.insert(gardien);
		}
	}

	/**
	 * Returns the stored gardien with this server key, or a fresh empty Gardien when none matches.
	 * The caller checks existence first, so the empty fallback is only reached if the row
	 * disappears in between.
	 */
	private Gardien getGardienByClefGardien(long clefGardien){
		Gardien gardien = new Gardien();
		Cursor cursor = null;
		Gardien unGardien = null;
		String query =  GardienDao.Properties.ClefGardien.columnName + "=" + clefGardien;
		cursor =  db.query(gardienDao.getTablename(), gardienDao.getAllColumns(), query, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			// Column 0, the first of getAllColumns, is read as the local primary key and reloaded
			// through the DAO, so the returned entity comes from the DAO rather than from the
			// cursor.
			unGardien = gardienDao.load(cursor.getLong(0));	
		}else{
			unGardien = gardien;
		}
		cursor.close();				
		return unGardien;
	}

	/**
	 * Same replace-by-server-key scheme as addUser. The final write here is insertOrReplace, so
	 * the row with the copied local id is overwritten even if it were still present.
	 */
	private void addClient(Client client){
		boolean isExist = isDataExistInDB("clients", client.getClefClient());
		if(!isExist){
			clientsDao.insert(client);
		}else{
			Client clientByClefClient = getClientByClefClient(client.getClefClient());
			client.setId(clientByClefClient.getId());
			clientsDao.delete(clientByClefClient);
			clientsDao.insertOrReplace(client);
		}
	}

	/**
	 * Lookup by server key with an empty Client as fallback. It is only used on the update path of
	 * addClient, after existence has been confirmed.
	 */
	private Client getClientByClefClient(long clefClient){
		Client client = new Client();
		Cursor cursor = null;
		Client unClient = null;
		String query =  ClientDao.Properties.ClefClient.columnName + "=" + clefClient;
		cursor =  db.query(clientsDao.getTablename(), clientsDao.getAllColumns(), query, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			unClient = clientsDao.load(cursor.getLong(0));	
		}else{
			unClient = client;
		}
		cursor.close();				
		return unClient;
	}

	/**
	 * Insert only: a badge whose server key is already stored keeps all its local fields and
	 * flags, and the incoming values are discarded. The badge table is not emptied by
	 * reinitializeDB, so this check applies on every run.
	 */
	private void addBadgeChantierSupp(BadgeChantierSupp badgeChantierSupp){
		boolean isExist = isDataExistInDB("badgeChantierSupp", badgeChantierSupp.getClefBadgeChantierSupp());
		if(!isExist){			
			badgeChantierSuppDao.insert(badgeChantierSupp);		
		}
	}

	/**
	 * Upserts a chantier the same way as addClient: keep the local id, delete the old row, then
	 * write the server version with insertOrReplace.
	 */
	private void addChantier(Chantier chantier){
		// For one chantier number, compared case-insensitively with the literal shown, the
		// existence check runs an extra time only so that it can be logged. Its result does not
		// affect what follows.
		if(chantier.getNumChantier().toLowerCase().equals("acmesite")){
			Log.e("Ecodecheterie","isDataExistInDB(\"chantier\", chantier.getClefChantier()) = "+isDataExistInDB("chantier", chantier.getClefChantier()));
		}
		boolean isExist = isDataExistInDB("chantier", chantier.getClefChantier());
		if(!isExist){			
			chantierDao.insert(chantier);		
		}else{
			//Mettre à jour la base
			Chantier chantierByClefChantier = getChantierByClefChantier(chantier.getClefChantier());
			chantier.setId(chantierByClefChantier.getId());
			chantierDao.delete(chantierByClefChantier);
			chantierDao.insertOrReplace(chantier);
		}
	}

	private Chantier getChantierByClefChantier(long clefChantier){
		Chantier chantier = new Chantier();
		Cursor cursor = null;
		Chantier unChantier = null;
		String query =  ChantierDao.Properties.ClefChantier.columnName + "=" + clefChantier;
		cursor =  db.query(chantierDao.getTablename(), chantierDao.getAllColumns(), query, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			unChantier = chantierDao.load(cursor.getLong(0));	
		}else{
			unChantier = chantier;
		}
		cursor.close();				
		return unChantier;
	}

	/**
	 * Insert-only adder, like the others down to addUnite: an existing server key leaves the
	 * stored row unchanged. After reinitializeDB has emptied this table, the check only matters
	 * when the same key appears twice in one response.
	 */
	private void addTypeVehicule(TypeVehicule typeVehicule){
		boolean isExist = isDataExistInDB("typeVehicule", typeVehicule.getClefTypeVehicule());
		if(!isExist){			
			typeVehiculeDao.insert(typeVehicule);		
		}
	}

	private void addActiviteDetenteur(ActiviteDetenteur activiteDetenteur){
		boolean isExist = isDataExistInDB("activiteDetenteur", activiteDetenteur.getClefActiviteDetenteur());
		if(!isExist){			
			mActiviteDetenteurDao.insert(activiteDetenteur);		
		}
	}

	private void addCivilite(Civilite civilite){
		boolean isExist = isDataExistInDB("civilite", civilite.getClefCivilite());
		if(!isExist){			
			mCiviliteDao.insert(civilite);		
		}
	}

	/**
	 * The horaire table is not emptied by reinitializeDB. An horaire already stored therefore
	 * keeps its old label even if the server sends a new one; only new keys are added.
	 */
	private void addHoraireBasQuai(HoraireBasQuai horaireBasQuai){
		boolean isExist = isDataExistInDB("horaireBasQuai", horaireBasQuai.getClefHoraireBasQuai());
		if(!isExist){			
			mHoraireBasQuaiDao.insert(horaireBasQuai);		
		}
	}

	/**
	 * Like the horaires, the motif table survives reinitializeDB. Known keys keep their stored
	 * label and flag, and only unseen keys are inserted.
	 */
	private void addMotifVolePerdu(MotifVolePerdu motifVolePerdu){
		boolean isExist = isDataExistInDB("motifVolePerdu", motifVolePerdu.getClefMotifVolePerdu());
		if(!isExist){			
			mMotifVolePerduDao.insert(motifVolePerdu);		
		}
	}

	private void addCommentaireApportDecheterie(CommentaireApportdecheterie commentaireApportdecheterie){
		boolean isExist = isDataExistInDB("commentaireApportDecheterie", commentaireApportdecheterie.getClefCommentaireApportDecheterie());
		if(!isExist){			
			commentaireApportdecheterieDao.insert(commentaireApportdecheterie);		
		}
	}

	private void addTransporteur(Transporteur transporteur){
		boolean isExist = isDataExistInDB("transporteur", transporteur.getClefTransporteur());
		if(!isExist){			
			transporteurDao.insert(transporteur);		
		}
	}

	private void addTypeContenant(TypeContenant typeContenant){
		boolean isExist = isDataExistInDB("type_contenant", typeContenant.getClefTypeContenant());
		if(!isExist){			
			typeContenantDao.insert(typeContenant);		
		}
	}

	private void addQuatiteTypeContenant(QuantiteTypeContenant quantiteTypeContenant){
		boolean isExist = isDataExistInDB("quantite_type_contenant", quantiteTypeContenant.getClefQuantiteTypeContenant());
		if(!isExist){			
			quantiteTypeContenantDao.insert(quantiteTypeContenant);		
		}
	}

	private void addExutoire(Exutoire exutoire){
		boolean isExist = isDataExistInDB("exutoire", exutoire.getClefExutoire());
		if(!isExist){			
			exutoireDao.insert(exutoire);		
		}
	}

	private void addArticle(Article article){
		boolean isExist = isDataExistInDB("article", article.getClefArticle());
		if(!isExist){			
			articleDao.insert(article);		
		}
	}

	private void addQuantiteIcon(QuantiteIcon quantiteIcon){
		boolean isExist = isDataExistInDB("quantiteIcon", quantiteIcon.getClefQuantiteIcon());
		if(!isExist){			
			quantiteIconDao.insert(quantiteIcon);		
		}
	}

	/**
	 * parseJSONResponse calls this once per article. Many articles sharing one unite key therefore
	 * leave a single unite row, thanks to this existence check.
	 */
	private void addUnite(Unite unite){
		boolean isExist = isDataExistInDB("unite", unite.getClefUnite());
		if(!isExist){			
			uniteDao.insert(unite);		
		}
	}

	/**
	 * Finds the site-gardien link by the pair (site key, user key). It returns an empty SiteUser
	 * when the pair is absent; the only caller checks for the pair first.
	 */
	private SiteUser getSiteUserByClefSiteUser(long clefSite, long clefUser){
		SiteUser siteUser = new SiteUser();
		Cursor cursor = null;
		SiteUser unSiteUser = null;
		String query =  SiteUserDao.Properties.ClefSite.columnName + "=" + clefSite +" AND "+SiteUserDao.Properties.ClefUser.columnName + " = "+clefUser;
		cursor =  db.query(siteUserDao.getTablename(), siteUserDao.getAllColumns(), query, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			unSiteUser = siteUserDao.load(cursor.getLong(0));	
		}else{
			unSiteUser = siteUser;
		}
		cursor.close();				
		return unSiteUser;
	}

	/**
	 * Upserts a site-gardien link keyed by the pair of keys. A known pair keeps its stored number,
	 * name and town, and only the four access flags are copied from the server and written with
	 * update. After reinitializeDB the update path is only taken when a pair repeats within one
	 * response.
	 */
	private void addSiteUser(SiteUser siteUser){
		boolean isExist = isSiteGardienExistInDB(siteUser.getClefSite(), siteUser.getClefUser());
		if(!isExist){			
			siteUserDao.insert(siteUser);		
		}else{
			//Mettre à jour la base
			SiteUser siteUserByClefSiteUser = getSiteUserByClefSiteUser(siteUser.getClefSite(), siteUser.getClefUser());	
			siteUserByClefSiteUser.setAccesDechetterieLimite(siteUser.getAccesDechetterieLimite());
			siteUserByClefSiteUser.setBarriereLocal(siteUser.getBarriereLocal());
			siteUserByClefSiteUser.setChoixDateBasQuai(siteUser.getChoixDateBasQuai());
			siteUserByClefSiteUser.setChoixHoraireBasQuai(siteUser.getChoixHoraireBasQuai());
			siteUserDao.update(siteUserByClefSiteUser);
		}
	}

	/**
	 * Uses the same pair selection as getSiteUserByClefSiteUser, but only reports whether a row
	 * matched.
	 */
	private boolean isSiteGardienExistInDB(long idSite, long clefUser) {
		boolean isDataExist = false;
		Cursor cursor = null;
		String query =  SiteUserDao.Properties.ClefSite.columnName + "=" + idSite +" AND "+SiteUserDao.Properties.ClefUser.columnName + " = "+clefUser;
		cursor =  db.query(siteUserDao.getTablename(), siteUserDao.getAllColumns(), query, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			isDataExist = true;
		}
		cursor.close();
		return isDataExist;
	}

	/**
	 * Lookup by server key with an empty ElementFicheOuverture as fallback when no row matches.
	 */
	private ElementFicheOuverture getElementFicheOuvertureByClefElementFicheOuverture(long clefElementFicheOuverture){
		ElementFicheOuverture elementFicheOuverture = new ElementFicheOuverture();
		Cursor cursor = null;
		ElementFicheOuverture unElementFicheOuverture = null;
		String query =  ElementFicheOuvertureDao.Properties.ClefElementFicheOuverture.columnName + "=" + clefElementFicheOuverture;
		cursor =  db.query(elementFicheOuvertureDao.getTablename(), elementFicheOuvertureDao.getAllColumns(), query, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			unElementFicheOuverture = elementFicheOuvertureDao.load(cursor.getLong(0));	
		}else{
			unElementFicheOuverture = elementFicheOuverture;
		}
		return unElementFicheOuverture;
	}

	private void addElementFicheOuverture(ElementFicheOuverture elementFicheOuverture){
		boolean isExist = isDataExistInDB("elementFicheOuverture", elementFicheOuverture.getClefElementFicheOuverture());
		if(!isExist){			
			elementFicheOuvertureDao.insert(elementFicheOuverture);		
		}else{
			//Mettre à jour la base
			ElementFicheOuverture elementFicheOuvertureByClefElementFicheOuverture = getElementFicheOuvertureByClefElementFicheOuverture(elementFicheOuverture.getClefElementFicheOuverture());
			elementFicheOuvertureDao.update(elementFicheOuvertureByClefElementFicheOuverture);
		}
	}

	private TypeIncident getTypeIncident(long id){
		TypeIncident typeIncident = new TypeIncident();
		Cursor cursor = null;
		TypeIncident unTypeIncident = null;
		String query =  TypeIncidentDao.Properties.ClefTypeIncident.columnName + "=" + id;
		cursor =  db.query(typeIncidentDao.getTablename(), typeIncidentDao.getAllColumns(), query, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			unTypeIncident = typeIncidentDao.load(cursor.getLong(0));	
		}else{
			unTypeIncident = typeIncident;
		}
		return unTypeIncident;
	}

	private void addTypeIncident(TypeIncident typeIncident){
		boolean isExist = isDataExistInDB("typeIncident", typeIncident.getClefTypeIncident());
		if(!isExist){			
			typeIncidentDao.insert(typeIncident);		
		}else{
			//Mettre à jour la base
			TypeIncident typeIncidentEtat = getTypeIncident(typeIncident.getClefTypeIncident());
			typeIncidentDao.insertOrReplace(typeIncidentEtat);
		}
	}

	/**
	 * Lookup by server key with an empty ParamEcodechetterie as fallback. It is reached only after
	 * addParamEcodechetterie has confirmed the key exists.
	 */
	private ParamEcodechetterie getParamByClef(long id){
		ParamEcodechetterie paramEcodechetterie = new ParamEcodechetterie();
		Cursor cursor = null;
		ParamEcodechetterie unParamEcodechetterie = null;
		String query =  ParamEcodechetterieDao.Properties.ClefParamEcodechetterie.columnName + "=" + id;
		cursor =  db.query(paramEcodechetterieDao.getTablename(), paramEcodechetterieDao.getAllColumns(), query, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			unParamEcodechetterie = paramEcodechetterieDao.load(cursor.getLong(0));	
		}else{
			unParamEcodechetterie = paramEcodechetterie;
		}
		return unParamEcodechetterie;
	}

	/**
	 * A known parameter key keeps its stored name and takes the incoming active flag and site key;
	 * a new key is inserted as received. parseJSONResponse tests the name from the response, not
	 * the stored one, when it looks for ICONARTICLE and LISTEBADGEDYNAMIQUE.
	 */
	private void addParamEcodechetterie(ParamEcodechetterie paramEcodechetterie){
		boolean isExist = isDataExistInDB("paramEcodechetterie", paramEcodechetterie.getClefParamEcodechetterie());
		if(!isExist){			
			paramEcodechetterieDao.insert(paramEcodechetterie);		
		}else{
			//Mettre à jour la base
			ParamEcodechetterie param = getParamByClef(paramEcodechetterie.getClefParamEcodechetterie());
			param.setActif(paramEcodechetterie.getActif());
			param.setClefSite(paramEcodechetterie.getClefSite());
			paramEcodechetterieDao.update(param);
		}
	}

	private Contenant getContenant(long id){
		Contenant contenant = new Contenant();
		Cursor cursor = null;
		Contenant unContenant = null;
		String query =  ContenantDao.Properties.ClefBenneChantiers.columnName + "=" + id;
		cursor =  db.query(contenantDao.getTablename(), contenantDao.getAllColumns(), query, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			unContenant = contenantDao.load(cursor.getLong(0));	
		}else{
			unContenant = contenant;
		}
		return unContenant;
	}

	/**
	 * Upserts a container keyed by ClefBenneChantiers. New keys go through insertOrReplace. A
	 * known key keeps its labels, icon, number and quantity, and only takes the type-benne,
	 * cubage, article and reading-type keys and the two flags from the server.
	 */
	private void addContenant(Contenant contenant){
		boolean isExist = isDataExistInDB("contenant", contenant.getClefBenneChantiers());
		if(!isExist){			
			contenantDao.insertOrReplace(contenant);		
		}else{
			//Mettre à jour la base
			Contenant contenantEtat = getContenant(contenant.getClefBenneChantiers());
			contenantEtat.setClefTypeBenne(contenant.getClefTypeBenne());
			contenantEtat.setClefCubage(contenant.getClefCubage());
			contenantEtat.setClefArticle(contenant.getClefArticle());
			contenantEtat.setClefTypeReleve(contenant.getClefTypeReleve());
			contenantEtat.setIsCompactable(contenant.getIsCompactable());
			contenantEtat.setIsGestionUnitaire(contenant.getIsGestionUnitaire());
			contenantDao.update(contenantEtat);
		}
	}


	/**
	 * Probes the server with a request for user 0 before anything else. When the probe fails there
	 * is no download, no version check and no log upload, yet the task still returns 1, so
	 * onPostExecute and the listener run either way.
	 */
	@Override
	protected Integer doInBackground(String... params) {		
		Log.e("Ecodecheterie","doInBackground debut");
		// On vérifie la connexion avec le serveur distant 
		Log.e("Ecodecheterie","LoadingTask.doInBackground - Test Connexion");
		boolean isConnected = false;
		AppStatus status = new AppStatus();
		// The address is the host, plus a colon and the port when a port is set, passed through
		// createURLWithPortAndIP, then followed by the REST path. The same host:port construction
		// is repeated for every request in this class.
		String urlTest = SessionUserUtils.createURLWithPortAndIP(this.isHttps, prefIPEcodechetterie+(prefPortIPEcodechetterie.equals("") ? "" : ":"+prefPortIPEcodechetterie)) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/user/0";
		Log.e("Ecodecheterie","doInBackground url = "+urlTest);
		isConnected = status.isOnline(this.activity,urlTest,"",this.isHttps);
		Log.e("Ecodecheterie","doInBackground isConnected = "+isConnected);
		if(isConnected){
			downloadResources();//récupération de données
		}
		Log.e("Ecodecheterie","doInBackground fin");
		return 1;//retour de la tache asynchrone
	}

	/**
	 * Does the network work for one run. It checks the version, decides whether a refresh is due,
	 * then uploads logs. Every exception, including those thrown by the synchronous full download,
	 * is caught here and only printed.
	 */
	private void downloadResources() {
		Log.e("Ecodecheterie","downloadResources - debut");
		try {
			if(isHttps) {
				HttpsTrustManager.allowAllSSL();
			}
			// With no host configured, the settings screen is opened and nothing is downloaded or
			// uploaded in this run.
			if(prefIPEcodechetterie.equals("")) {
				Intent intent = new Intent(activity,UserSettingActivity.class);
				activity.startActivity(intent);
			}
			else {
				String urlVersion = SessionUserUtils.createURLWithPortAndIP(this.isHttps, prefIPEcodechetterie+(prefPortIPEcodechetterie.equals("") ? "" : ":"+prefPortIPEcodechetterie)) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/version";
				Log.e("Ecodecheterie","downloadResources - urlVersion = "+urlVersion);
				StringRequest stringRequest = new StringRequest(Request.Method.GET, urlVersion.toString(),
						new Response.Listener<String>() {
					@Override
					public void onResponse(String responseVersionEcodechetterie) {						

						// Get the version name
						PackageManager packageManager = activity.getPackageManager();
						String version = "";						
						try {
							version = packageManager.getPackageInfo(activity.getPackageName(), 0).versionName;
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}						
						// The installed version name is compared segment by segment through
						// normalisedVersion. If it can't be read it stays empty, and "" normalises
						// to five spaces, which sorts below any server version that has a digit in
						// its first segment. The app is then marked incompatible.
						boolean isUptodateEcodechetterieVersion = isUpToDate(version,responseVersionEcodechetterie);
						// Only an outdated app changes session state. A matching or newer version
						// leaves the incompatible flag as it was, and a failed version request is
						// ignored entirely.
						if(!isUptodateEcodechetterieVersion){
							SessionUserUtils.setIncompatibleVersion(true);
							SessionUserUtils.setEcoDechetterieVersion(version);
							SessionUserUtils.setEcoDechetterieEcorecVersion(responseVersionEcodechetterie);

						}									
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});	

				// The version answer is not awaited. downloadResources moves straight on to the
				// refresh decision, and the listener above runs whenever Volley delivers the
				// answer.
				ECODechetterieApplication.getInstance().addToRequestQueue(stringRequest,1000);

				Log.e("Ecodecheterie","SessionUserUtils.isMajDataFromServer(): "+SessionUserUtils.isMajDataFromServer());
				Log.e("Ecodecheterie","!isUserExist: "+!isUserExist());
				Log.e("Ecodecheterie","is_synchro: "+ is_synchro);
				// The condition reduces to: refresh when no gardien is stored yet, or when the
				// session flag asks for it. isUserExist loads the whole gardien table each time it
				// is evaluated, including in the log lines above.
				if((SessionUserUtils.isMajDataFromServer() && isUserExist())||!isUserExist()) { //Faire la synchro pour la première fois ou si il y a besoin			   		
					if(is_synchro){			   		
						// parseJsonSynchro blocks this background thread until the response or an
						// error arrives. The parameter request below is therefore only queued
						// after the full data has been written.
						parseJsonSynchro();
					}

					if(is_param){
						parseJsonParam();
					}			
				}
				List listLogAEnvoyer = Utils.getListLogAEnvoyer();
				Log.e("Ecodecheterie","logEcoMobileList = "+listLogAEnvoyer.toString());
				// Pending logs are sent whether or not a refresh ran, once a non-empty list is
				// returned.
				if(listLogAEnvoyer != null && !listLogAEnvoyer.isEmpty()){
					Utils.updateAllLogToServer(prefIPEcodechetterie, prefPortIPEcodechetterie, isHttps,listLogAEnvoyer);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		Log.e("Ecodecheterie","downloadResources - fin");
	}

	/**
	 * True once any gardien row exists. The whole table is loaded just to test its size.
	 */
	private boolean isUserExist(){
		List<Gardien> loadAll = gardienDao.loadAll();
		if(loadAll.size() > 0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Empties the reference tables before a full reload. Clients, chantiers, extra badges,
	 * horaires, motifs, daily counters, the update logs and the article-container links are not
	 * touched here, so those rows survive and their adders' existence checks decide what happens.
	 * Utils.effacerAncienAndSendData runs last.
	 */
	private void reinitializeDB(){

		contenantDao.deleteAll();
		mTauxRemplissageDao.deleteAll();
		typeVehiculeDao.deleteAll();
		commentaireApportdecheterieDao.deleteAll();
		gardienDao.deleteAll();
		uniteDao.deleteAll();
		articleDao.deleteAll();
		transporteurDao.deleteAll();
		typeContenantDao.deleteAll();
		exutoireDao.deleteAll();
		siteUserDao.deleteAll();
		mCodePostalVilleDao.deleteAll();
		elementFicheOuvertureDao.deleteAll();
		typeIncidentDao.deleteAll();
		paramEcodechetterieDao.deleteAll();
		quantiteIconDao.deleteAll();
		quantiteTypeContenantDao.deleteAll();
		mActiviteDetenteurDao.deleteAll();
		mCiviliteDao.deleteAll();
		Utils.effacerAncienAndSendData();

	}

	/**
	 * Called just before a parameter-list reload, so addParamEcodechetterie takes the insert path
	 * for every entry.
	 */
	private void reinitializeDBParam(){
		paramEcodechetterieDao.deleteAll();
	}

	/**
	 * Called just before a container-list reload, so addContenant takes the insert path for every
	 * distinct key.
	 */
	private void reinitializeDBContenant(){
		contenantDao.deleteAll();
	}	

	/**
	 * Writes each section of the full response into its table in a fixed order: gardiens with
	 * their sites and postal codes, parameters, reference lists, containers, article-container
	 * links, barrier settings, then balance settings. Required sections are read with
	 * getJSONArray, getInt or getDouble, so a missing key or a bad number throws. The outer catch
	 * then logs it, and every later section, the client/chantier fetch and the counter cleanup are
	 * skipped. The declared JSONException never leaves the method.
	 */
	private void parseJSONResponse(String jsonObject, int idSiteCourant) throws JSONException{
		try{	
			Log.e("Ecodecheterie","parseJSONResponse debut");
			// Set from the LISTEBADGEDYNAMIQUE parameter. It stays false if that parameter is
			// absent, which lets the client/chantier download run.
			boolean isBadgeDynamique = false; 
			// A null or empty body skips every section, but the client/chantier fetch and the
			// counter cleanup below still run.
			if(jsonObject != null && !jsonObject.equals("")){
				JSONObject jsonDonneObject = new JSONObject(jsonObject);
				if(true){
					//==============================Gardien=========================================					
					JSONArray listUsers = jsonDonneObject.getJSONArray("listUsers");
					if(true){
						int clefGardien;
						int clefSiteGardien;
						String nomGardien;
						String loginGardien;
						String passwordGardien;
						String codeEcodecheterie;
						int nbrApportEcodecheterie;
						for(int i=0;i<listUsers.length();i++){
							JSONObject unGardien = listUsers.getJSONObject(i);
							clefGardien = unGardien.getInt("clefGardien");
							clefSiteGardien = unGardien.getInt("clefSite");
							nomGardien = unGardien.getString("nomGardien");
							loginGardien = unGardien.getString("loginGardien");
							passwordGardien = unGardien.getString("passwordGardien");
							codeEcodecheterie = unGardien.getString("codeEcodecheterie");
							nbrApportEcodecheterie = unGardien.getInt("nbrApportEcodecheterie");
							// Only gardiens with a positive key are stored. For a skipped gardien,
							// its site list is not read either.
							if(clefGardien > 0 && nomGardien != null && loginGardien != null){
								Gardien gardien = new Gardien();
								gardien.setClefGardien(clefGardien);
								gardien.setClefSite(clefSiteGardien);
								gardien.setNomGardien(nomGardien);
								gardien.setLoginGardien(loginGardien);
								gardien.setPasswordGardien(passwordGardien);		
								gardien.setCodeEcodecheterie(codeEcodecheterie);
								gardien.setNbrBonApportEcoDecheterie(nbrApportEcodecheterie);
								addUser(gardien);
								
								// Each site listed for the gardien produces one SiteUser link for
								// that gardien key and reloads that site's postal codes.
								JSONArray listSiteGardien = unGardien.getJSONArray("listSiteGardien");
								
								for(int k=0;k<listSiteGardien.length();k++){
									JSONObject unSiteGardien = listSiteGardien.getJSONObject(k);
									String clefSiteStr = unSiteGardien.getString("clefSite");
									String numSite = unSiteGardien.getString("numSite");
									String site = unSiteGardien.getString("site");
									String villeSite = unSiteGardien.getString("villeSite");
									boolean accesDechetterieLimite = unSiteGardien.getBoolean("accesDechetterieLimite");
									boolean barriereLocal = unSiteGardien.getBoolean("barriereLocal");
									boolean choixDateBasQuai = unSiteGardien.getBoolean("choixDateBasQuai");
									boolean choixHoraireBasQuai = unSiteGardien.getBoolean("choixHoraireBasQuai");

									SiteUser siteUser = new SiteUser();
									// clefSite arrives as a string and is parsed. A non-numeric
									// value throws and stops the whole parse.
									siteUser.setClefSite(Integer.parseInt(clefSiteStr));
									siteUser.setNumSite(numSite);
									siteUser.setSite(site);							
									siteUser.setVille(villeSite);
									siteUser.setAccesDechetterieLimite(accesDechetterieLimite);
									siteUser.setBarriereLocal(barriereLocal);
									siteUser.setChoixDateBasQuai(choixDateBasQuai);
									siteUser.setChoixHoraireBasQuai(choixHoraireBasQuai);
									siteUser.setClefUser(clefGardien);
									addSiteUser(siteUser);

									// The site's postal codes are deleted before they are
									// reinserted. When several gardiens share a site, its list is
									// rebuilt once per gardien, and the copy read last is what
									// remains.
									Utils.deleteCodePostalVilleByClefSite(Integer.parseInt(clefSiteStr));

									JSONArray listCodePostalMobiles = unSiteGardien.getJSONArray("listCodePostalMobile");

									for(int j=0;j<listCodePostalMobiles.length();j++){
										JSONObject unCodePostalMobile = listCodePostalMobiles.getJSONObject(j);
										int clefCodePostalVille = unCodePostalMobile.getInt("clefCodePostalVille");
										String codePostal = unCodePostalMobile.getString("codePostal");
										String ville = unCodePostalMobile.getString("ville");

										CodePostalVille codePostalVille = new CodePostalVille();
										codePostalVille.setClefCodePostalVille(clefCodePostalVille);
										codePostalVille.setClefSite(Integer.parseInt(clefSiteStr));
										codePostalVille.setCodePostal(codePostal);
										codePostalVille.setVille(ville);

										// insertOrReplace lets a repeated postal-code key
										// overwrite the earlier row instead of failing on it.
										mCodePostalVilleDao.insertOrReplace(codePostalVille);
									}
								}
							}
						}
						
					}
					
					//============================Paramètre===================================
					JSONArray listParamEcodechetterie = jsonDonneObject.getJSONArray("listParamEcodechetterie");

					String clefParamEcodechetterie;
					String param;
					boolean actif;
					boolean actifIconarticle = false;
					// Parameters are read before articles because the ICONARTICLE flag set here
					// decides whether article icons and quantity icons are read below.
					for(int i=0;i<listParamEcodechetterie.length();i++){
						JSONObject unParamEcodechetterie = listParamEcodechetterie.getJSONObject(i);
						clefParamEcodechetterie = unParamEcodechetterie.getString("clefParamEcodechetterie");
						param = unParamEcodechetterie.getString("param");
						actif = unParamEcodechetterie.getBoolean("actif");
						ParamEcodechetterie paramEcode = new ParamEcodechetterie();
						paramEcode.setClefParamEcodechetterie(Integer.parseInt(clefParamEcodechetterie));
						paramEcode.setParam(param);
						paramEcode.setActif(actif);

						addParamEcodechetterie(paramEcode);

						// Names are compared after trimming and upper-casing, so " iconArticle "
						// also matches. If a name appears twice, the flag of the last entry wins.
						if(param.trim().toUpperCase().equals("ICONARTICLE")){
							actifIconarticle = actif;
						}
						
						if(param.trim().toUpperCase().equals("LISTEBADGEDYNAMIQUE")){
							isBadgeDynamique = actif;
						}
					}

					//=========================Type véhicule===================================	
					if(true){
						JSONArray listTypeVehiculeMobiles = jsonDonneObject.getJSONArray("listTypeVehiculeMobiles");

						int clefTypeVehicule;
						String libelleTypeVehicule;
						int clefIconTypeVehicule;
						String libelleIconTypeVehicule;
						for(int i=0;i<listTypeVehiculeMobiles.length();i++){
							JSONObject unTypeVehiculeMobile = listTypeVehiculeMobiles.getJSONObject(i);
							clefTypeVehicule = unTypeVehiculeMobile.getInt("clefTypeVehicule");
							libelleTypeVehicule = unTypeVehiculeMobile.getString("libelleTypeVehicule");
							clefIconTypeVehicule = unTypeVehiculeMobile.getInt("clefIconTypeVehicule");
							libelleIconTypeVehicule = unTypeVehiculeMobile.getString("libelleIconTypeVehicule");

							TypeVehicule typeVehicule = new TypeVehicule();
							typeVehicule.setClefTypeVehicule(clefTypeVehicule);
							typeVehicule.setLibelleTypeVehicule(libelleTypeVehicule);
							typeVehicule.setClefIconTypeVehicule(clefIconTypeVehicule);							
							typeVehicule.setLibelleIconTypeVehicule(libelleIconTypeVehicule);
							addTypeVehicule(typeVehicule);
						}	
					}


					//===========================Activité Détenteur=================================
					if(true){
						JSONArray listActiviteDetenteurMobiles = jsonDonneObject.getJSONArray("listActiviteDetenteurMobiles");

						int clefActiviteDetenteur;
						String libelleActiviteDetenteur;

						for(int i=0;i<listActiviteDetenteurMobiles.length();i++){
							JSONObject unActiviteDetenteurMobile = listActiviteDetenteurMobiles.getJSONObject(i);
							clefActiviteDetenteur = unActiviteDetenteurMobile.getInt("clefActiviteDetenteur");
							libelleActiviteDetenteur = unActiviteDetenteurMobile.getString("libelleActiviteDetenteur");


							ActiviteDetenteur activiteDetenteur = new ActiviteDetenteur();
							activiteDetenteur.setClefActiviteDetenteur(clefActiviteDetenteur);
							activiteDetenteur.setLibelleActiviteDetenteur(libelleActiviteDetenteur);							
							addActiviteDetenteur(activiteDetenteur);
						}	
					}

					//===========================Civilité=================================
					if(true){
						JSONArray listCiviliteMobiles = jsonDonneObject.getJSONArray("listCiviliteMobiles");

						int clefCivilite;
						String libelleCivilite;

						for(int i=0;i<listCiviliteMobiles.length();i++){
							JSONObject unCiviliteMobile = listCiviliteMobiles.getJSONObject(i);
							clefCivilite = unCiviliteMobile.getInt("clefCivilite");
							libelleCivilite = unCiviliteMobile.getString("libelleCivilite");


							Civilite civilite = new Civilite();
							civilite.setClefCivilite(clefCivilite);
							civilite.setLibelleCivilite(libelleCivilite);							
							addCivilite(civilite);
						}	
					}

					//===========================Motif vole perdu=================================
					if(true){
						JSONArray listMotifVolePerduMobiles = jsonDonneObject.getJSONArray("listMotifVolePerduMobile");

						int clefMotifVolePerdu;
						String libelle;
						boolean isVolePerdu;

						for(int i=0;i<listMotifVolePerduMobiles.length();i++){
							JSONObject unMotifVolePerdu = listMotifVolePerduMobiles.getJSONObject(i);
							clefMotifVolePerdu = unMotifVolePerdu.getInt("clefMotifVolePerdu");
							libelle = unMotifVolePerdu.getString("libelle");
							isVolePerdu = unMotifVolePerdu.getBoolean("isVolePerdu");

							MotifVolePerdu motifVolePerdu = new MotifVolePerdu();
							motifVolePerdu.setClefMotifVolePerdu(clefMotifVolePerdu);
							motifVolePerdu.setLibelle(libelle);
							motifVolePerdu.setIsVolePerdu(isVolePerdu);							
							addMotifVolePerdu(motifVolePerdu);
						}	
					}

					//===========================CommentaireApportDecheterie=================================
					if(true){
						JSONArray listCommentaireApportDecheterieMobiles = jsonDonneObject.getJSONArray("listCommentaireApportDecheterieMobile");

						int clefCommentaireApportDecheterie;
						String libelleCommentaireApportDecheterie;

						for(int i=0;i<listCommentaireApportDecheterieMobiles.length();i++){
							JSONObject unCommentaireApportDecheterie = listCommentaireApportDecheterieMobiles.getJSONObject(i);
							clefCommentaireApportDecheterie = unCommentaireApportDecheterie.getInt("clefCommentaireApportDecheterie");
							libelleCommentaireApportDecheterie = unCommentaireApportDecheterie.getString("libelleCommentaireApportDecheterie");

							CommentaireApportdecheterie commentaireApportdecheterie = new CommentaireApportdecheterie();
							commentaireApportdecheterie.setClefCommentaireApportDecheterie(clefCommentaireApportDecheterie);
							commentaireApportdecheterie.setLibelleCommentaireApportDecheterie(libelleCommentaireApportDecheterie);							
							addCommentaireApportDecheterie(commentaireApportdecheterie);
						}	
					}

					//========================Liste des articles===============================
					if(true){
						JSONArray listArticleMobiles = jsonDonneObject.getJSONArray("listArticleMobiles");

						String clefArticle;
						String  libelleArticle;
						double  tarifArticle;
						String  codeArticle;
						double tva;
						String commentaireFact;
						double qteOffSetFact;
						boolean offSetFact;
						boolean prixFranco;
						boolean qteSupp;
						boolean tarifQte;
						boolean fluxMajoritaire;
						String positionFluxMajoritaire;

						for(int i=0;i<listArticleMobiles.length();i++){
							JSONObject unArticleMobile = listArticleMobiles.getJSONObject(i);
							// clefArticle and positionFluxMajoritaire arrive as strings and go
							// through Integer.parseInt. "3" becomes 3, while an empty or decimal
							// string throws and ends the parse for every later section.
							clefArticle = unArticleMobile.getString("clefArticle");
							libelleArticle = unArticleMobile.getString("libelleArticle");
							tarifArticle = unArticleMobile.getDouble("tarifArticle");
							codeArticle = unArticleMobile.getString("codeArticle");
							tva = unArticleMobile.getDouble("tva");
							commentaireFact = unArticleMobile.getString("commentaireFact");
							qteOffSetFact = unArticleMobile.getDouble("qteOffSetFact");
							offSetFact = unArticleMobile.getBoolean("offSetFact");
							prixFranco = unArticleMobile.getBoolean("prixFranco");
							qteSupp = unArticleMobile.getBoolean("qteSupp");
							tarifQte = unArticleMobile.getBoolean("tarifQte");
							fluxMajoritaire = unArticleMobile.getBoolean("fluxMajoritaire");
							positionFluxMajoritaire = unArticleMobile.getString("positionFluxMajoritaire");

							Article article = new Article();
							article.setClefArticle(Integer.parseInt(clefArticle));
							article.setLibelleArticle(libelleArticle);
							article.setTarifArticle(tarifArticle);
							article.setCodeArticle(codeArticle);
							article.setTva(tva);
							article.setCommentaireFact(commentaireFact);
							article.setQteOffSetFact(qteOffSetFact);
							article.setOffSetFact(offSetFact);
							article.setPrixFranco(prixFranco);
							article.setQteSupp(qteSupp);
							article.setTarifQte(tarifQte);
							article.setIsFluxMajoritaire(fluxMajoritaire);
							article.setPositionFluxMajoritaire(Integer.parseInt(positionFluxMajoritaire));

							//Récupérer les icones
							if(actifIconarticle){
								// These keys are read only when ICONARTICLE is active, and are
								// then required. Each quantity icon is tied to its article by the
								// same parsed article key.
								int clefIconDecheterie = unArticleMobile.getInt("clefIconDecheterie");
								String libelleIconDecheterie = unArticleMobile.getString("libelleIconDecheterie");
								article.setClefIconDecheterie(clefIconDecheterie);
								article.setLibelleIconDecheterie(libelleIconDecheterie);

								JSONArray listQteIconMobiles = unArticleMobile.getJSONArray("listQteIconMobiles");

								//La liste des quantites
								int clefQuantiteIcon;
								String libelleQteIcon;
								double quantiteIcon;
								for(int j=0;j<listQteIconMobiles.length();j++){
									JSONObject unQuantiteIconMobiles = listQteIconMobiles.getJSONObject(j);
									clefQuantiteIcon = unQuantiteIconMobiles.getInt("clefQuantiteIcon");
									libelleQteIcon = unQuantiteIconMobiles.getString("libelle");
									quantiteIcon = unQuantiteIconMobiles.getDouble("quantiteIcon");

									QuantiteIcon quatiteIcon= new QuantiteIcon();
									quatiteIcon.setClefQuantiteIcon(clefQuantiteIcon);
									quatiteIcon.setClefArticle(Integer.valueOf(clefArticle));
									quatiteIcon.setLibelle(libelleQteIcon);
									quatiteIcon.setQuantiteIcon(quantiteIcon);							
									addQuantiteIcon(quatiteIcon);
								}
							}

							//Récupérer l'unité
							JSONObject uneUnite = unArticleMobile.getJSONObject("unite");
							// Every article carries a unite object. Its label is copied onto the
							// article, and it is also stored once per key in the unite table.
							int clefUnite = uneUnite.getInt("clefUnite");
							String libelleUnite = uneUnite.getString("libelleUnite");

							Unite unite = new Unite();
							unite.setClefUnite(clefUnite);
							unite.setLibelleUnite(libelleUnite);

							article.setLibelleUnite(libelleUnite);
							article.setClefUnite(clefUnite);
							addUnite(unite);

							// The article is inserted last, after its unite and icons, with the
							// unite fields already set.
							addArticle(article);
						}	
					}

					if(true){
						//=========================Liste des transporteurs================================
						JSONArray listTransporteurMobiles = jsonDonneObject.getJSONArray("listTransporteurMobile");

						String clefTransporteur;
						String  nomTransporteur;

						for(int i=0;i<listTransporteurMobiles.length();i++){
							JSONObject unTransporteurMobile = listTransporteurMobiles.getJSONObject(i);
							clefTransporteur = unTransporteurMobile.getString("clefTransporteur");
							nomTransporteur = unTransporteurMobile.getString("nomTransporteur");

							Transporteur transporteur = new Transporteur();
							transporteur.setClefTransporteur(Integer.parseInt(clefTransporteur));
							transporteur.setNomTransporteur(nomTransporteur);

							addTransporteur(transporteur);
						}
					}

					//=========================Liste de type contenant================================
					if(true){
						JSONArray listTypeContenantMobiles = jsonDonneObject.getJSONArray("listTypeContenantMobile");

						String clefTypeContenant;
						String  libelleTypeBenne;
						String libelleCubageBenne;
						String libelleUnite;
						boolean isComposte;

						for(int i=0;i<listTypeContenantMobiles.length();i++){
							JSONObject uneTypeContenantMobile = listTypeContenantMobiles.getJSONObject(i);
							clefTypeContenant = uneTypeContenantMobile.getString("clefTypeContenant");
							libelleTypeBenne = uneTypeContenantMobile.getString("libelleTypeBenne");
							libelleCubageBenne = uneTypeContenantMobile.getString("libelleCubageBenne");
							libelleUnite = uneTypeContenantMobile.getString("libelleUnite");
							isComposte = uneTypeContenantMobile.getBoolean("isComposte");

							TypeContenant typeContenant = new TypeContenant();
							typeContenant.setClefTypeContenant(Integer.parseInt(clefTypeContenant));
							typeContenant.setLibelleTypeBenne(libelleTypeBenne);
							typeContenant.setLibelleCubageBenne(libelleCubageBenne);
							typeContenant.setLibelleUnite(libelleUnite);
							typeContenant.setIsComposte(isComposte);
							// The numeric cubage is parsed from the label, so "7.5" gives 7.5. A
							// label carrying a unit or a comma makes parseDouble throw and ends
							// the parse.
							typeContenant.setCubageBenne(Double.parseDouble(libelleCubageBenne));


							addTypeContenant(typeContenant);
						}
					}

					//========================QuantiteTypeContenant========================================
					if(true){
						JSONArray listQuantiteTypeContenant = jsonDonneObject.getJSONArray("listQuantiteTypeContenantDecheterie");


						int clefQuantiteTypeContenantDecheterie;
						int clefTypeContenant;
						String libelle;
						double qte;
						for(int i=0;i<listQuantiteTypeContenant.length();i++){
							JSONObject uneQuantiteTypeContenant = listQuantiteTypeContenant.getJSONObject(i);
							clefQuantiteTypeContenantDecheterie = uneQuantiteTypeContenant.getInt("clefQuantiteTypeContenantDecheterie");
							clefTypeContenant = uneQuantiteTypeContenant.getInt("clefTypeContenant");
							libelle = uneQuantiteTypeContenant.getString("libelle");
							qte = uneQuantiteTypeContenant.getDouble("qte");
							QuantiteTypeContenant quantiteTypeContenant = new QuantiteTypeContenant();
							quantiteTypeContenant.setClefQuantiteTypeContenant(clefQuantiteTypeContenantDecheterie);
							quantiteTypeContenant.setClefTypeContenant(clefTypeContenant);
							quantiteTypeContenant.setLibelle(libelle);
							quantiteTypeContenant.setQte(qte);

							addQuatiteTypeContenant(quantiteTypeContenant);
						}
					}

					if(true){
						//=========================Liste des Exutoires================================
						JSONArray listExutoireMobiles = jsonDonneObject.getJSONArray("listExutoireMobile");

						String clefExutoire;
						String  nomExutoire;

						for(int i=0;i<listExutoireMobiles.length();i++){
							JSONObject unExutoireMobile = listExutoireMobiles.getJSONObject(i);
							clefExutoire = unExutoireMobile.getString("clefExutoire");
							nomExutoire = unExutoireMobile.getString("nomExutoire");

							Exutoire exutoire = new Exutoire();
							exutoire.setClefExutoire(Integer.parseInt(clefExutoire));
							exutoire.setNomExutoire(nomExutoire);
							addExutoire(exutoire);
						}
					}

					if(true){
						//=========================Liste des Élements fiche ouvertures================================
						JSONArray listChampsFicheOuverture = jsonDonneObject.getJSONArray("listChampsFicheOuverture");

						String clef;
						String  libelle;

						for(int i=0;i<listChampsFicheOuverture.length();i++){
							JSONObject unChampsFicheOuverture = listChampsFicheOuverture.getJSONObject(i);
							clef = unChampsFicheOuverture.getString("clef");
							libelle = unChampsFicheOuverture.getString("libelle");

							ElementFicheOuverture elementFicheOuverture = new ElementFicheOuverture();
							// The server key arrives as a string named clef and is parsed to the
							// int key used by the existence check.
							elementFicheOuverture.setClefElementFicheOuverture(Integer.parseInt(clef));
							elementFicheOuverture.setLibelle(libelle);
							addElementFicheOuverture(elementFicheOuverture);
						}
					}

					if(true){
						//=========================Liste des type d'incidents================================
						JSONArray listTypeIncident = jsonDonneObject.getJSONArray("listTypeIncident");

						String clef;
						String  libelle;

						for(int i=0;i<listTypeIncident.length();i++){
							JSONObject unTypeIncident = listTypeIncident.getJSONObject(i);
							clef = unTypeIncident.getString("clef");
							libelle = unTypeIncident.getString("libelle");

							TypeIncident typeIncident = new TypeIncident();
							typeIncident.setClefTypeIncident(Integer.parseInt(clef));
							typeIncident.setLibelle(libelle);
							addTypeIncident(typeIncident);
						}
					}
					
					if(true){
						//=========================Liste de touts les contenants================================
						JSONArray listContenantMobiles = jsonDonneObject.getJSONArray("listContenantMobile");

						String  cubage, libelleFamille, libelleUnite, 
						libelleDechet, clefDechet, clefBenneChantiers,
						clefTypeContenant, numBenne, nomFichierIconDecheterie,
						libelleIconDecheterie;
						int clefBenne;
						int clefTypeReleve, clefCubageContenant,
						clefFamilleContenant, clefIconDecheterie,qteContenant;
						boolean isCompactable, isGestionUnitaire, isDIS, isDEEE;
						String codeEcoDDS;

						// Each container is assembled from the nested objects cubage, article,
						// unite and famille. All of them are required, as are the top-level
						// fields.
						for(int i=0;i<listContenantMobiles.length();i++){
							JSONObject unContenantMobile = listContenantMobiles.getJSONObject(i);
							clefBenneChantiers = unContenantMobile.getString("clefBenneChantiers");

							JSONObject unCubage = unContenantMobile.getJSONObject("cubage");
							cubage = unCubage.getString("cubage");
							clefCubageContenant = unCubage.getInt("clefCubageContenant");

							JSONObject unArticleaMobile = unContenantMobile.getJSONObject("article");
							clefDechet = unArticleaMobile.getString("clefDechet");
							libelleDechet = unArticleaMobile.getString("libelleDechet");

							clefIconDecheterie = unArticleaMobile.getInt("clefIconDecheterie");
							libelleIconDecheterie = unArticleaMobile.getString("libelleIconDecheterie");
							nomFichierIconDecheterie = unArticleaMobile.getString("nomFichierIconDecheterie");
							isDIS = unArticleaMobile.getBoolean("isDIS");
							codeEcoDDS = unArticleaMobile.getString("codeEcoDDS");
							isDEEE = unArticleaMobile.getBoolean("isDEEE");

							JSONObject uneUnite = unContenantMobile.getJSONObject("unite");
							libelleUnite = uneUnite.getString("libelleUnite");

							JSONObject uneFamille = unContenantMobile.getJSONObject("famille");
							libelleFamille = uneFamille.getString("libelle");
							clefFamilleContenant = uneFamille.getInt("clefFamilleContenant");

							clefTypeContenant = unContenantMobile.getString("clefTypeContenant");
							clefBenne = unContenantMobile.getInt("clefBenne");
							numBenne = unContenantMobile.getString("numBenne");
							clefTypeReleve = unContenantMobile.getInt("clefTypeReleve");
							isCompactable = unContenantMobile.getBoolean("isCompactable");
							isGestionUnitaire = unContenantMobile.getBoolean("isGestionUnitaire");
							qteContenant = unContenantMobile.getInt("qteContenant");

							Contenant contenant = new Contenant();
							contenant.setClefBenneChantiers(Integer.parseInt(clefBenneChantiers));
							contenant.setClefTypeContenant(Integer.parseInt(clefTypeContenant));
							contenant.setClefArticle(Integer.parseInt(clefDechet));
							contenant.setLibelleCubage(cubage);
							contenant.setLibelleFamille(libelleFamille);
							contenant.setLibelleUnite(libelleUnite);
							contenant.setLibelleArticle(libelleDechet);
							contenant.setClefBenne(clefBenne);
							contenant.setNumBenne(numBenne);
							contenant.setClefTypeReleve(clefTypeReleve);
							contenant.setIsCompactable(isCompactable);
							contenant.setClefCubage(clefCubageContenant);
							// The container's type-benne key is taken from the famille's
							// clefFamilleContenant. clefTypeContenant is stored separately, and
							// addContenant's update path copies the type-benne key.
							contenant.setClefTypeBenne(clefFamilleContenant);
							contenant.setIsGestionUnitaire(isGestionUnitaire);
							contenant.setClefIconDecheterie(clefIconDecheterie);
							contenant.setLibelleIconDecheterie(libelleIconDecheterie);
							contenant.setNomFichierIconDecheterie(nomFichierIconDecheterie);
							contenant.setIsDIS(isDIS);
							contenant.setCodeEcoDDS(codeEcoDDS);
							contenant.setIsDEEE(isDEEE);
							contenant.setQteContenant(qteContenant);

							// reinitializeDB has emptied the contenant table, so this takes the
							// insert path unless a key repeats in the response.
							addContenant(contenant);
						}
					}

					//=========================Liste des référentiels de créneaux/horaires================================
					if(true){
						JSONArray listHoraireBasQuaiMobiles = jsonDonneObject.getJSONArray("listHoraireBasQuaiMobile");

						int clefHoraireBasQuai;
						String libelleHoraireBasQuai;

						for(int i=0;i<listHoraireBasQuaiMobiles.length();i++){
							JSONObject unHoraireBasQuaiMobile = listHoraireBasQuaiMobiles.getJSONObject(i);
							clefHoraireBasQuai = unHoraireBasQuaiMobile.getInt("clefHoraireBasQuai");
							libelleHoraireBasQuai = unHoraireBasQuaiMobile.getString("libelleHoraireBasQuai");


							HoraireBasQuai horaireBasQuai = new HoraireBasQuai();
							horaireBasQuai.setClefHoraireBasQuai(clefHoraireBasQuai);
							horaireBasQuai.setLibelleHoraireBasQuai(libelleHoraireBasQuai);							
							addHoraireBasQuai(horaireBasQuai);
						}	
					}

					//=========================Articles que peuvent recevoir les contenants================================
					JSONArray listArticleContenantMobiles = jsonDonneObject.optJSONArray("listArticleContenantMobile");
					// This list is optional. When the key is absent, the stored article-container
					// rows are left as they are. When it is present, all rows are deleted and the
					// list is inserted, so an empty array clears the table.
					if(listArticleContenantMobiles != null){
						daoSession.getArticleContenantDao().deleteAll();
						for(int i=0;i<listArticleContenantMobiles.length();i++){
							JSONObject unArticleContenant = listArticleContenantMobiles.getJSONObject(i);
							daoSession.getArticleContenantDao().insert(new ArticleContenant(null, unArticleContenant.getInt("clefArticleContenant"),
									unArticleContenant.getString("libelle"), unArticleContenant.getInt("clefIconDecheterie"),
									unArticleContenant.getString("libelleIconDecheterie"), unArticleContenant.getString("nomFichierIconDecheterie")));
						}
					}

					//=========================Paramètre Ecobadge================================
					SiteUser siteByclef = Utils.getSiteByClef(idSiteCourant);
					// Barrier settings are read only when the ouvertureBarriere parameter is
					// active and the current site has a local barrier; paramEcobadge is then
					// required. Both the parameter and the site are looked up in tables that this
					// same parse has just rewritten.
					if(Utils.getParam("ouvertureBarriere")){
						if(siteByclef.getBarriereLocal()){
							JSONObject paramEcobadgeArray = jsonDonneObject.getJSONObject("paramEcobadge");	
							BarriereUtils.getParamsEcobadge(paramEcobadgeArray);
						}
					}	

					//=========================Paramètre Solde Mini et Coeff solde pesée décheterie================================
					int soldeMiniEcodecheterie = jsonDonneObject.getInt("soldeMiniEcodecheterie");
					// These two values are required. They are stored in the default
					// SharedPreferences under soldeMiniDecheterie and coefSoldeVolumeDecheterie,
					// with the coefficient narrowed to float.
					Log.e("Ecodecheterie","soldeMiniEcodecheterie = "+soldeMiniEcodecheterie);
					double coefSoldeVolumeDecheterie = jsonDonneObject.getDouble("coefSoldeVolumeDecheterie");

					SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putInt("soldeMiniDecheterie", soldeMiniEcodecheterie);
					editor.putFloat("coefSoldeVolumeDecheterie", (float) coefSoldeVolumeDecheterie);
					editor.commit();
					editor.apply();
				}
			}
			//====================================Récupérer les client chantier depuis le serveur==========================
			Log.e("Ecodecheterie","isListebadgeDynamique = "+isBadgeDynamique);
			Log.e("Ecodecheterie","clefSite = "+idSiteCourant);
			// Client and chantier data are fetched only for a real site key, and only when the
			// dynamic badge list parameter is off or absent.
			if(isBadgeDynamique == false && idSiteCourant > 0){
				parseJsonClientChantier(idSiteCourant);
			}		
			// After the reload, the daily counters that are not dated today are purged.
			deleteNombreApport();
			deleteNombreBonComposte();
		}catch(Exception e){
			e.printStackTrace();
			Log.e("Ecodecheterie","Erreur parseJSONResponse : "+e.getMessage());
		}
		Log.e("Ecodecheterie","parseJSONResponse FIN ");
	}

	/**
	 * Deletes every apport counter whose stored date string differs from today's date formatted as
	 * dd/MM/yyyy. The comparison is textual, so a row stored in any other format is deleted too.
	 * Each matching row is reloaded by the local key in column 0 and deleted one at a time.
	 */
	private void deleteNombreApport(){
		try {
			Cursor cursor = null;
			String query =  NombreBonApportDao.Properties.DateBonApport.columnName + " != '" + new SimpleDateFormat("dd/MM/yyyy").format(new Date())+"'";
			cursor =  db.query(nombreBonApportDao.getTablename(), nombreBonApportDao.getAllColumns(), query, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				do{
					NombreBonApport nombreBonApport = nombreBonApportDao.load(cursor.getLong(0));
					nombreBonApportDao.delete(nombreBonApport);
				}while(cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same purge as deleteNombreApport, applied to the NombreBonComposte rows through their
	 * DateBonComposte column.
	 */
	private void deleteNombreBonComposte(){
		try {
			Cursor cursor = null;
			String query =  NombreBonComposteDao.Properties.DateBonComposte.columnName + " != '" + new SimpleDateFormat("dd/MM/yyyy").format(new Date())+"'";
			cursor =  db.query(nombreBonComposteDao.getTablename(), nombreBonComposteDao.getAllColumns(), query, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				do{
					NombreBonComposte nombreBonComposte = nombreBonComposteDao.load(cursor.getLong(0));	
					nombreBonComposteDao.delete(nombreBonComposte);	
				}while(cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}	


	@Override
	protected void onPostExecute(Integer result) {
		Log.e("Ecodecheterie","onPostExecute debut");
		super.onPostExecute(result);
		// The session refresh flag is cleared at the end of every run, including a run where the
		// server was unreachable and no refresh happened.
		if(SessionUserUtils.isMajDataFromServer()==true){
			SessionUserUtils.setMajDataFromServer(false);
		}
		// Called after the flag reset. The listener gets no result, and requests still queued in
		// Volley may not have been answered yet.
		finishedListener.onTaskFinished();
		Log.e("Ecodecheterie","onPostExecute fin");
	}

	/**
	 * Fetches the full data for clefSite synchronously: the request is queued, then future.get
	 * blocks the background thread until Volley answers. Only a successful answer triggers
	 * reinitializeDB and the parse, so a network error or an interruption leaves the stored tables
	 * as they were.
	 */
	private void parseJsonSynchro(){				
		String urlParams = SessionUserUtils.createURLWithPortAndIP(this.isHttps, prefIPEcodechetterie+(prefPortIPEcodechetterie.equals("") ? "" : ":"+prefPortIPEcodechetterie)) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/user/"+clefSite;
		// Waits one second before queueing, after the version request that downloadResources has
		// already queued.
		try {Thread.sleep(1000);} catch (InterruptedException e1) {e1.printStackTrace();}

		Log.e("Ecodecheterie","URL de donnée: "+urlParams);

		RequestFuture<JSONObject> future = RequestFuture.newFuture();

		// A null body makes this a GET. The error listener logs the error and forwards it to the
		// future, so get throws ExecutionException instead of waiting.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(urlParams, null,future, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("Ecodecheterie","volley Error = "+error.getMessage());
				future.onErrorResponse(error);
			}
		});

		ECODechetterieApplication.getInstance().addToRequestQueue(jsObjRequest,25000);
		try {
			// The wait has no timeout of its own; it ends when Volley delivers the response or the
			// error forwarded above.
			String reponse = future.get().toString();
			Log.e("Ecodecheterie","reinitializeDB avant parse ");
			reinitializeDB();	//On nettoie et recupère les données une fois la réponse reçue
			// The site key passed here comes from preferences, so the client/chantier fetch inside
			// parseJSONResponse runs only when that key is above 0.
			parseJSONResponse(reponse,clefSite);
		} catch (JSONException e) {e.printStackTrace();} catch (InterruptedException e) {e.printStackTrace();} catch (ExecutionException e) {e.printStackTrace();} catch (Exception e){e.printStackTrace();}
		Log.e("Ecodecheterie","recup data fin ");
	}	

	/**
	 * Requests only the clients and chantiers changed since the last recorded server timestamp.
	 * Unlike parseJsonSynchro, it does not wait: the response is handled by the listener later,
	 * possibly after the whole task has finished. onTaskFinished therefore does not mean these
	 * rows are written.
	 */
	private void parseJsonClientChantier(final int idSite){				
		LogMajClientChantier logMajClientChantier = getLastLogMajClientChantier();
		// Without a usable log entry, the request starts from this fixed date and time. A log
		// whose date or hour is null or empty falls back the same way.
		String dateTimeChargement = "2000-01-01";
		String heureTimeChargement = "00:00:00";
		if(logMajClientChantier != null && logMajClientChantier.getDateS() != null && !logMajClientChantier.getDateS().equals("") && logMajClientChantier.getHeureS() != null && !logMajClientChantier.getHeureS().equals("")){
			dateTimeChargement = logMajClientChantier.getDateS();
			heureTimeChargement = logMajClientChantier.getHeureS();
		}
		// For example, site 12 with no usable log gives a path ending in /12/2000-01-01/00:00:00;
		// otherwise the stored date and hour strings are inserted as they are.
		String urlClients = SessionUserUtils.createURLWithPortAndIP(this.isHttps, prefIPEcodechetterie+(prefPortIPEcodechetterie.equals("") ? "" : ":"+prefPortIPEcodechetterie)) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/list/clients/chantiers/"+idSite+"/"+dateTimeChargement+"/"+heureTimeChargement;
		Log.e("Ecodecheterie","LoadingTask.parseJsonClientChantier - URL GET CLIENT CHANTIER:"+urlClients);
		JsonObjectRequest jsObjRequestClient = new JsonObjectRequest(Request.Method.GET,urlClients, null, new Response.Listener<JSONObject>() {
		    @Override
		    public void onResponse(JSONObject response) {
		        try {
		        	Log.e("Ecodecheterie","LoadingTask.parseJSONClientResponse - DEBUT");
		           parseJSONClientResponse(response);
		       	   Log.e("Ecodecheterie","LoadingTask.parseJSONClientResponse - FIN");
		        } catch (JSONException e) {
		            e.printStackTrace();
		        }
		    }
		}, new Response.ErrorListener() {

		    @Override
		    public void onErrorResponse(VolleyError error) {
		        // Errors are only logged. No log entry is written, so the next request reuses the
		        // same starting timestamp.
		        Log.e("Ecodecheterie", "LoadingTask.parseJSONClientResponse - ERREUR  = " + error.getMessage());
		    }
		});

		ECODechetterieApplication.getInstance().addToRequestQueue(jsObjRequestClient,25000);
		Log.e("Ecodecheterie","LoadingTask.parseJsonClientChantier - URL GET CLIENT CHANTIER:"+urlClients);
	}

	/**
	 * Records the server's date and heure first, then upserts the clients and the chantiers with
	 * their extra badges. Because the log is written before the lists, the next request starts
	 * from this timestamp even if reading stops part way through. Any exception is caught and
	 * printed here.
	 */
	private void parseJSONClientResponse(JSONObject jsonObject) throws JSONException{
		try{
				insertLogMajClient(jsonObject.getString("date"),jsonObject.getString("heure"));
			
				Log.e("Ecodecheterie","LoadingTask.parseJsonClientChantier - URL GET CLIENT");
			
				JSONArray listClients = jsonObject.getJSONArray("listClients");
					
				for(int i=0;i<listClients.length();i++){
					JSONObject unClientMobile = listClients.getJSONObject(i);
					// Utils.lireClient builds the entity from the JSON. addClient then replaces
					// any existing client with the same server key while keeping its local id.
					Client client = Utils.lireClient(unClientMobile);
					addClient(client);
				}
			
				Log.e("Ecodecheterie","LoadingTask.parseJsonClientChantier - URL GET CLIENT");
			
				Log.e("Ecodecheterie","LoadingTask.parseJsonClientChantier - URL GET CHANTIER");
			
				JSONArray listChantierMobiles = jsonObject.getJSONArray("listChantierMobiles");
			
				JSONArray listBadgeEcodecheterieSupp;
				for(int i=0;i<listChantierMobiles.length();i++){
					JSONObject unChantierMobile = listChantierMobiles.getJSONObject(i);				
					Chantier chantier =  Utils.lireChantier(unChantierMobile);					
					addChantier(chantier);	
				
					// The badge array is required for every chantier. A chantier without it stops
					// the loop after the chantier itself has been stored.
					listBadgeEcodecheterieSupp = unChantierMobile.getJSONArray("listBadgeEcodecheterieSupp");
				
					for(int j=0;j<listBadgeEcodecheterieSupp.length();j++){
						JSONObject unBadgeEcodecheterieSupp = listBadgeEcodecheterieSupp.getJSONObject(j);
						String numBadgeChantierSupp = unBadgeEcodecheterieSupp.getString("numBadgeChantierSupp");
						int clefBadgeChantierSupp = unBadgeEcodecheterieSupp.getInt("clefBadgeChantierSupp");
					
						BadgeChantierSupp badgeChantierSupp = new BadgeChantierSupp();
						
						badgeChantierSupp.setClefBadgeChantierSupp(clefBadgeChantierSupp);
						// Badges are tied to their chantier by its server key, read back from the
						// entity just built.
						badgeChantierSupp.setClefChantier(chantier.getClefChantier());
						badgeChantierSupp.setNumBadgeChantierSupp(numBadgeChantierSupp);
						badgeChantierSupp.setBadgeVolePerdu(false);
						badgeChantierSupp.setDateBadgeVolePerdu("");
						badgeChantierSupp.setClefMotifVolePerdu(0);
						badgeChantierSupp.setMotifVolePerdu("");
						badgeChantierSupp.setDateCreation("");
						badgeChantierSupp.setNumBadgeDecheterieNew("");
						badgeChantierSupp.setDateCreationBadgeDecheterieNew("");
						// Badges from the server start with empty dates and replacement fields, a
						// zero motif key, the vole/perdu flag false and the transfer flag true.
						// addBadgeChantierSupp ignores a badge whose key is already stored, so
						// these defaults only reach new badges.
						badgeChantierSupp.setIsTransfertServeur(true);

						//Obtenir le numBadgeSupp calc						
						String numBadgeSuppCalc = Utils.getNumBadgeCalc(badgeChantierSupp, "badgeSupp");
						// The computed number is set before insertion. Utils.getNumBadgeCalc
						// receives the finished badge along with the "badgeSupp" label.
						badgeChantierSupp.setNumBadgeSuppCacl(numBadgeSuppCalc);

						addBadgeChantierSupp(badgeChantierSupp);	
					}
				}
			
				Log.e("Ecodecheterie","LoadingTask.parseJsonClientChantier - URL GET CHANTIER");
			
		}catch(Exception e){
			e.printStackTrace();		
		}
	}	
	
	/**
	 * Returns the log with the latest Datetime, or null when the table is empty.
	 */
	public LogMajClientChantier getLastLogMajClientChantier(){
		Cursor cursor = null;
		LogMajClientChantier unLogMajClientChantier = null;
		// ORDER BY and LIMIT are appended to an always-true selection because the selection string
		// is placed after WHERE. The generated SQL reads WHERE 1 = 1 ORDER BY the datetime column
		// DESC LIMIT 1.
		String query =  "1 = 1 ORDER BY "+LogMajClientChantierDao.Properties.Datetime.columnName + " DESC LIMIT 1";
		cursor =  db.query(logMajClientChantierDao.getTablename(), logMajClientChantierDao.getAllColumns(), query, null, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			unLogMajClientChantier = logMajClientChantierDao.load(cursor.getLong(0));	
		}
		cursor.close();				
		return unLogMajClientChantier;
	}

	/**
	 * Skips the insert when either string is null or empty. An answer without a timestamp then
	 * leaves the previous log as the newest, and the next request asks for the same window again.
	 * Datetime is the local clock and only orders the logs; dateS and heureS are the values sent
	 * to the server.
	 */
	private void insertLogMajClient(String dateS,String heureS){
		if(dateS != null && !dateS.equals("") && heureS != null && !heureS.equals("")){
			LogMajClientChantier logMajClientChantier =  new LogMajClientChantier();
			Date dateNow = new Date();	
			logMajClientChantier.setDateS(dateS);
			logMajClientChantier.setHeureS(heureS);
			logMajClientChantier.setDatetime(dateNow);
			logMajClientChantierDao.insert(logMajClientChantier);
		}
	}

	/**
	 * The request is queued and left to Volley. The parameter table is emptied only once a
	 * non-blank body arrives, so an error or an empty answer keeps the current parameters.
	 */
	private void parseJsonParam(){				
		String urlParams = SessionUserUtils.createURLWithPortAndIP(this.isHttps, prefIPEcodechetterie+(prefPortIPEcodechetterie.equals("") ? "" : ":"+prefPortIPEcodechetterie)) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/params/"+clefSite;
		Log.e("Ecodecheterie","URL de donnée: "+urlParams);
		StringRequest stringRequest = new StringRequest(Request.Method.GET, urlParams.toString(),
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {		
				if(response != null && !response.trim().equals("")){
					reinitializeDBParam();//On nettoie et recupère les données
					try {
						parseJSONResponseParam(response);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		},
		new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});	
		ECODechetterieApplication.getInstance().addToRequestQueue(stringRequest,2000);						
	}	

	/**
	 * Expects a bare JSON array of parameter objects, whereas the full response nests them under
	 * listParamEcodechetterie. Each entry's key string must parse as an integer.
	 */
	private void parseJSONResponseParam(String jsonObject) throws JSONException{
		if(jsonObject != null && !jsonObject.equals("")){
			JSONArray jsonArray = new JSONArray(jsonObject);						
			//============================Paramètre===================================
			JSONArray listParamEcodechetterie = jsonArray;

			String clefParamEcodechetterie;
			String param;
			boolean actif;
			for(int i=0;i<listParamEcodechetterie.length();i++){
				JSONObject unParamEcodechetterie = listParamEcodechetterie.getJSONObject(i);
				clefParamEcodechetterie = unParamEcodechetterie.getString("clefParamEcodechetterie");
				param = unParamEcodechetterie.getString("param");
				actif = unParamEcodechetterie.getBoolean("actif");
				ParamEcodechetterie paramEcode = new ParamEcodechetterie();
				paramEcode.setClefParamEcodechetterie(Integer.parseInt(clefParamEcodechetterie));
				paramEcode.setParam(param);
				paramEcode.setActif(actif);

				addParamEcodechetterie(paramEcode);								
			}
		}		
	}	

	/**
	 * Reloads the containers of clefSite on their own. On a non-blank answer the contenant table
	 * is emptied and parseJSONResponseBasQuai refills it; an error or blank answer changes
	 * nothing.
	 */
	private void parseJsonBasQuai(){				
		String urlParams = SessionUserUtils.createURLWithPortAndIP(this.isHttps, prefIPEcodechetterie+(prefPortIPEcodechetterie.equals("") ? "" : ":"+prefPortIPEcodechetterie)) + "EcoMobile/rest/ecomobile/ecodechetteriemobile/get/contenants/site/"+clefSite;
		Log.e("Ecodecheterie","URL de donnée: "+urlParams);
		StringRequest stringRequest = new StringRequest(Request.Method.GET, urlParams.toString(),
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {		
				if(response != null && !response.trim().equals("")){
					reinitializeDBContenant();//On nettoie et recupère les données
					try {
						parseJSONResponseBasQuai(response);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		},
		new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});	
		ECODechetterieApplication.getInstance().addToRequestQueue(stringRequest,5000);						
	}	

	/**
	 * Reads a bare array of containers using the same fields and mapping as the container section
	 * of parseJSONResponse, including the type-benne key taken from famille. A missing field
	 * throws out of the loop, and only the containers read before it are kept.
	 */
	private void parseJSONResponseBasQuai(String jsonObject) throws JSONException{
		if(jsonObject != null && !jsonObject.equals("")){
			JSONArray jsonArray = new JSONArray(jsonObject);						
			//============================Contenants===================================
			JSONArray listContenantMobiles = jsonArray;

			String  cubage, libelleFamille, libelleUnite, 
			libelleDechet, clefDechet, clefBenneChantiers,
			clefTypeContenant, numBenne, nomFichierIconDecheterie,
			libelleIconDecheterie;
			int clefBenne;
			int clefTypeReleve, clefCubageContenant,
			clefFamilleContenant, clefIconDecheterie,qteContenant;
			boolean isCompactable, isGestionUnitaire, isDIS, isDEEE;
			String codeEcoDDS;

			for(int i=0;i<listContenantMobiles.length();i++){
				JSONObject unContenantMobile = listContenantMobiles.getJSONObject(i);
				clefBenneChantiers = unContenantMobile.getString("clefBenneChantiers");

				JSONObject unCubage = unContenantMobile.getJSONObject("cubage");
				cubage = unCubage.getString("cubage");
				clefCubageContenant = unCubage.getInt("clefCubageContenant");

				JSONObject unArticleaMobile = unContenantMobile.getJSONObject("article");
				clefDechet = unArticleaMobile.getString("clefDechet");
				libelleDechet = unArticleaMobile.getString("libelleDechet");

				clefIconDecheterie = unArticleaMobile.getInt("clefIconDecheterie");
				libelleIconDecheterie = unArticleaMobile.getString("libelleIconDecheterie");
				nomFichierIconDecheterie = unArticleaMobile.getString("nomFichierIconDecheterie");
				isDIS = unArticleaMobile.getBoolean("isDIS");
				codeEcoDDS = unArticleaMobile.getString("codeEcoDDS");
				isDEEE = unArticleaMobile.getBoolean("isDEEE");

				JSONObject uneUnite = unContenantMobile.getJSONObject("unite");
				libelleUnite = uneUnite.getString("libelleUnite");

				JSONObject uneFamille = unContenantMobile.getJSONObject("famille");
				libelleFamille = uneFamille.getString("libelle");
				clefFamilleContenant = uneFamille.getInt("clefFamilleContenant");

				clefTypeContenant = unContenantMobile.getString("clefTypeContenant");
				clefBenne = unContenantMobile.getInt("clefBenne");
				numBenne = unContenantMobile.getString("numBenne");
				clefTypeReleve = unContenantMobile.getInt("clefTypeReleve");
				isCompactable = unContenantMobile.getBoolean("isCompactable");
				isGestionUnitaire = unContenantMobile.getBoolean("isGestionUnitaire");
				qteContenant = unContenantMobile.getInt("qteContenant");

				Contenant contenant = new Contenant();
				contenant.setClefBenneChantiers(Integer.parseInt(clefBenneChantiers));
				contenant.setClefTypeContenant(Integer.parseInt(clefTypeContenant));
				contenant.setClefArticle(Integer.parseInt(clefDechet));
				contenant.setLibelleCubage(cubage);
				contenant.setLibelleFamille(libelleFamille);
				contenant.setLibelleUnite(libelleUnite);
				contenant.setLibelleArticle(libelleDechet);
				contenant.setClefBenne(clefBenne);
				contenant.setNumBenne(numBenne);
				contenant.setClefTypeReleve(clefTypeReleve);
				contenant.setIsCompactable(isCompactable);
				contenant.setClefCubage(clefCubageContenant);
				contenant.setClefTypeBenne(clefFamilleContenant);
				contenant.setIsGestionUnitaire(isGestionUnitaire);
				contenant.setClefIconDecheterie(clefIconDecheterie);
				contenant.setLibelleIconDecheterie(libelleIconDecheterie);
				contenant.setNomFichierIconDecheterie(nomFichierIconDecheterie);
				contenant.setIsDIS(isDIS);
				contenant.setCodeEcoDDS(codeEcoDDS);
				contenant.setIsDEEE(isDEEE);
				contenant.setQteContenant(qteContenant);

				Log.e("Ecodecheterie","libelleDechet = "+libelleDechet);

				addContenant(contenant); 								
			}
		}		
	}	
	
	/**
	 * Implemented by the caller and invoked from onPostExecute, once the background work and the
	 * flag reset are done.
	 */
	public interface LoadingTaskFinishedListener {
		void onTaskFinished();
	}

	/**
	 * Cet utilitaire détermine si l'application est à jour vis à vis de la version disponible sur 
	 * le serveur
	 * @param version version de l'application
	 * @param versionRef version du serveur
	 * @return true si la version de l'application est supérieure ou égale à celle du serveur
	 */
	private boolean isUpToDate(String version,String versionRef){
		// For example, installed 1.2.10 against server 1.2.9 gives the segments "    1","    2","
		// 10" and "    1","    2","    9". At the third segment '1' sorts above a space, so the
		// result is true. A version with fewer segments compares as a prefix, so 1.2 against 1.2.0
		// gives false.
		return ( normalisedVersion(version).compareTo( normalisedVersion(versionRef) ) >= 0 ) ;
	}

	/**
	 * Normalise un numéro de version en complétant chaque segment sur 5 caractères
	 * afin de pouvoir comparer deux versions
	 * @param version numéro de version séparé par des points
	 * @return la version normalisée
	 */
	public static String normalisedVersion(String version)
	{
		// Pattern.LITERAL makes the dot a plain character rather than the any-character wildcard.
		// split also drops trailing empty segments, so "1.2." yields two parts.
		String[] split = Pattern.compile(".", Pattern.LITERAL).split(version);
		StringBuilder OutputBuilder = new StringBuilder();
		for (String s : split) {
			// %5s right-aligns each segment in five characters using leading spaces. A segment
			// longer than five characters is appended whole, without being cut.
			OutputBuilder.append(String.format("%5s", s));
		}
		// The result is compared as a plain string. Numeric order holds while each segment fits
		// the width: "    9" sorts below "   10" because a space sorts below any digit.
		return OutputBuilder.toString();
	}

}
