/*
 * Static helpers called by the screens, the loading task and the database helper: local queries
 * and writes, JSON parsing, badge decoding, server sends and view walking. Almost every database
 * helper reaches the greenDAO session through session(), which takes it from the application
 * singleton, so they need the application to be running. sauveContentDb and restoreContentDb work
 * on a raw Database instead. They must run in that order around a drop and recreate of the tables,
 * and the map returned by the first is the input of the second. Server sends go through post,
 * which queues a Volley form POST. The getters taking aEnvoyer return only the rows whose transfer
 * flag says not yet sent.
 */
package com.brirelin.mobile.ecodechetterie.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.dao.Apport;
import com.brirelin.mobile.ecodechetterie.dao.ApportDao;
import com.brirelin.mobile.ecodechetterie.dao.BadgeChantierSupp;
import com.brirelin.mobile.ecodechetterie.dao.BadgeChantierSuppDao;
import com.brirelin.mobile.ecodechetterie.dao.Bak;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.BonDao;
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.dao.ChantierDao;
import com.brirelin.mobile.ecodechetterie.dao.ChantierEnrolement;
import com.brirelin.mobile.ecodechetterie.dao.ChantierEnrolementDao;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.dao.ClientDao;
import com.brirelin.mobile.ecodechetterie.dao.CodePostalVilleDao;
import com.brirelin.mobile.ecodechetterie.dao.CommentaireApportdecheterie;
import com.brirelin.mobile.ecodechetterie.dao.CommentaireApportdecheterieDao;
import com.brirelin.mobile.ecodechetterie.dao.Composte;
import com.brirelin.mobile.ecodechetterie.dao.ComposteDao;
import com.brirelin.mobile.ecodechetterie.dao.Contenant;
import com.brirelin.mobile.ecodechetterie.dao.DaoSession;
import com.brirelin.mobile.ecodechetterie.dao.Decheterie;
import com.brirelin.mobile.ecodechetterie.dao.DecheterieDao;
import com.brirelin.mobile.ecodechetterie.dao.FicheOuvertureDao;
import com.brirelin.mobile.ecodechetterie.dao.Gardien;
import com.brirelin.mobile.ecodechetterie.dao.GardienDao;
import com.brirelin.mobile.ecodechetterie.dao.HautDeQuaiData;
import com.brirelin.mobile.ecodechetterie.dao.ImageToSend;
import com.brirelin.mobile.ecodechetterie.dao.IncidentDao;
import com.brirelin.mobile.ecodechetterie.dao.InfosImages;
import com.brirelin.mobile.ecodechetterie.dao.InfosImagesDao;
import com.brirelin.mobile.ecodechetterie.dao.LogEcoMobile;
import com.brirelin.mobile.ecodechetterie.dao.LogEcoMobileDao;
import com.brirelin.mobile.ecodechetterie.dao.MotifVolePerdu;
import com.brirelin.mobile.ecodechetterie.dao.Paiement;
import com.brirelin.mobile.ecodechetterie.dao.PaiementDao;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;
import com.brirelin.mobile.ecodechetterie.dao.SiteUser;
import com.brirelin.mobile.ecodechetterie.dao.SiteUserDao;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissage;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissageDao;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehicule;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehiculeDao;
import com.brirelin.mobile.ecodechetterie.dao.Visiteur;
import com.brirelin.mobile.ecodechetterie.dao.VisiteurDao;
import com.google.gson.Gson;

import org.greenrobot.greendao.database.Database;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers shared by the screens, the loading task and the database helper.
 */
public class Utils {

    /** True when table has the column; false as well when the table does not exist. */
    public static boolean checkColumnTable(Database db, String table, String column) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                // The comparison ignores case, so "clef_site" matches a column named CLEF_SITE.
                if (column.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("name")))) {
                    return true;
                }
            }
            return false;
        } finally {
            // The finally block closes the cursor even on the early return true.
            cursor.close();
        }
    }

    /** Table of the database for a name of Parameters.LIST_TABLES. */
    private static String tableName(String name) {
        // Only spaces are replaced and the case is kept: "TYPE VEHICULE" becomes
        // "ECODEC_TYPE_VEHICULE".
        return "ECODEC_" + name.replace(' ', '_');
    }

    /**
     * Reads the rows of the tables of Parameters.LIST_TABLES into memory, table name to list of
     * rows (column name to value), before the tables are dropped.
     */
    public static Map<String, Object> sauveContentDb(Database db) {
        Map<String, Object> sauv = new HashMap<>();
        for (String name : Parameters.LIST_TABLES) {
            String table = tableName(name);
            List<Map<String, Object>> rows = new ArrayList<>();
            Cursor cursor;
            try {
                // The SELECT fails when the table does not exist. continue then leaves that table
                // out of the map, so restoreContentDb writes nothing back for it.
                cursor = db.rawQuery("SELECT * FROM \"" + table + "\"", null);
            } catch (Exception e) {
                continue;
            }
            try {
                while (cursor.moveToNext()) {
                    Map<String, Object> row = new HashMap<>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Each cell keeps its SQLite storage class: INTEGER becomes Long, FLOAT
                        // Double, TEXT String and BLOB byte[]. NULL is still put under its column
                        // name with the value null, so the key is present.
                        switch (cursor.getType(i)) {
                            case Cursor.FIELD_TYPE_INTEGER: row.put(cursor.getColumnName(i), cursor.getLong(i)); break;
                            case Cursor.FIELD_TYPE_FLOAT: row.put(cursor.getColumnName(i), cursor.getDouble(i)); break;
                            case Cursor.FIELD_TYPE_STRING: row.put(cursor.getColumnName(i), cursor.getString(i)); break;
                            case Cursor.FIELD_TYPE_BLOB: row.put(cursor.getColumnName(i), cursor.getBlob(i)); break;
                            default: row.put(cursor.getColumnName(i), null);
                        }
                    }
                    rows.add(row);
                }
            } finally {
                cursor.close();
            }
            sauv.put(table, rows);
        }
        return sauv;
    }

    /**
     * Writes back the rows saved by sauveContentDb into the recreated tables. A saved column the
     * table no longer has is dropped; a NOT NULL column the rows did not have gets 0 or ''.
     */
    @SuppressWarnings("unchecked")
    public static void restoreContentDb(Database db, Map<String, Object> sauv) {
        for (Map.Entry<String, Object> entry : sauv.entrySet()) {
            String table = entry.getKey();
            // Built from the recreated table, this maps each current column to the value used when
            // a saved row lacks that column.
            Map<String, Object> defaults = new HashMap<>();
            Cursor info = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            try {
                while (info.moveToNext()) {
                    String type = info.getString(info.getColumnIndex("type"));
                    boolean notNull = info.getInt(info.getColumnIndex("notnull")) != 0;
                    // A nullable column maps to null, which leaves it out of the insert. A NOT
                    // NULL column maps to "" if its type contains TEXT, and to 0L otherwise. For
                    // example, a new CLEF_X INTEGER NOT NULL column gets 0 and a new LIBELLE TEXT
                    // NOT NULL column gets "".
                    defaults.put(info.getString(info.getColumnIndex("name")),
                            !notNull ? null : (type.toUpperCase().contains("TEXT") ? "" : (Object) 0L));
                }
            } finally {
                info.close();
            }
            for (Map<String, Object> row : (List<Map<String, Object>>) entry.getValue()) {
                StringBuilder columns = new StringBuilder();
                StringBuilder marks = new StringBuilder();
                List<Object> values = new ArrayList<>();
                // The loop runs over the table's current columns, not the saved keys, so a saved
                // column the table no longer has is never written.
                for (Map.Entry<String, Object> column : defaults.entrySet()) {
                    Object value = row.containsKey(column.getKey()) ? row.get(column.getKey()) : column.getValue();
                    // A null value, either a saved NULL or a missing nullable column, leaves the
                    // column out of the insert, so it takes its DEFAULT or NULL.
                    if (value == null) {
                        continue;
                    }
                    // Names are quoted, and a comma goes before every name but the first. The
                    // marks stay in step with values: two columns give ("_id","LIBELLE") VALUES
                    // (?,?).
                    columns.append(columns.length() == 0 ? "" : ",").append('"').append(column.getKey()).append('"');
                    marks.append(marks.length() == 0 ? "?" : ",?");
                    values.add(value);
                }
                // The values are passed as bind arguments, so text and blobs need no escaping. The
                // saved _id is inserted again, so row ids stay the same.
                db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") VALUES (" + marks + ")", values.toArray());
            }
        }
    }

    /**
     * All session-based helpers go through here, so they depend on ECODechetterieApplication
     * having been created.
     */
    private static DaoSession session() {
        return ECODechetterieApplication.getInstance().getDaoSession();
    }

    /** Body of a GET of url, or null when the server does not answer with a success. */
    public static String httpGet(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Integer division keeps the hundreds digit: 200 to 299 give 2 and pass, while a 404
            // gives 4 and returns null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            // readLine strips line ends, and the lines are joined with "\n" with no newline after
            // the last one, so a body ending in "\r\n" comes back without it.
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(body.length() == 0 ? "" : "\n").append(line);
            }
            reader.close();
            return body.toString();
        } catch (Exception e) {
            // A malformed URL, a timeout (10 s to connect, 20 s to read) or an I/O failure is
            // logged and gives null, the same result as a non-2xx answer.
            Log.e("Ecodecheterie", "httpGet " + url + " : " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /* ---------------------------------- parameters, site ---------------------------------- */

    /** True when an active server parameter has this name (case and spaces ignored). */
    public static boolean getParam(String name) {
        // All parameters are loaded on each call. The name is compared after trimming and ignoring
        // case, so " Barriere " matches "barriere", and only an active parameter counts.
        for (ParamEcodechetterie param : session().getParamEcodechetterieDao().loadAll()) {
            if (param.getParam() != null && param.getParam().trim().equalsIgnoreCase(name.trim()) && param.getActif()) {
                return true;
            }
        }
        return false;
    }

    public static SiteUser getSiteByClef(int clefSite) {
        // limit(1) keeps unique() from failing when several rows share the site key.
        SiteUser site = session().getSiteUserDao().queryBuilder()
                .where(SiteUserDao.Properties.ClefSite.eq(clefSite)).limit(1).unique();
        if (site == null) {
            // When no site is stored, an unsaved site with a null id and the asked key is
            // returned, so callers never receive null.
            site = new SiteUser(null, clefSite, "", "", "", false, false, false, false, 0);
        }
        // barriereLocal is set to false when it is null, so callers can read it as a boolean
        // without a null check.
        if (site.getBarriereLocal() == null) {
            site.setBarriereLocal(false);
        }
        return site;
    }

    public static void deleteCodePostalVilleByClefSite(int clefSite) {
        // The bulk SQL delete does not remove cached entities from greenDAO's identity scope, so
        // detachAll follows to keep deleted rows from being returned by later loads.
        session().getCodePostalVilleDao().queryBuilder().where(CodePostalVilleDao.Properties.ClefSite.eq(clefSite))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        session().getCodePostalVilleDao().detachAll();
    }

    public static CommentaireApportdecheterie getComByClefComm(Integer clef) {
        // A null key returns null without running a query.
        if (clef == null) {
            return null;
        }
        return session().getCommentaireApportdecheterieDao().queryBuilder()
                .where(CommentaireApportdecheterieDao.Properties.ClefCommentaireApportDecheterie.eq(clef)).limit(1).unique();
    }

    public static TypeVehicule getTypeVehiculeByClefTypeVehicule(Integer clef) {
        if (clef == null) {
            // A null key returns null; otherwise this gives the first type with that key, or null
            // if there is none.
            return null;
        }
        return session().getTypeVehiculeDao().queryBuilder()
                .where(TypeVehiculeDao.Properties.ClefTypeVehicule.eq(clef)).limit(1).unique();
    }

    public static boolean haveTypeVehicule() {
        // True as soon as at least one vehicle type is stored.
        return session().getTypeVehiculeDao().count() > 0;
    }

    public static List<Client> getListClient(String text) {
        // The text is trimmed and wrapped in %, so "dup" matches "Dupont", and an empty text
        // becomes "%%", which matches every non-null name. SQLite LIKE ignores case for ASCII
        // letters.
        String like = "%" + text.trim() + "%";
        return session().getClientDao().queryBuilder().whereOr(ClientDao.Properties.NomClient.like(like),
                ClientDao.Properties.PrenomClient.like(like)).orderAsc(ClientDao.Properties.NomClient).list();
    }

    public static List<Chantier> getListChantier(String text, boolean isTypeCommune) {
        String like = "%" + text.trim() + "%";
        // In commune mode the search looks at the worksite's city or postcode; otherwise it looks
        // at its number, SIRET or fiscal id. Both searches sort by worksite number.
        if (isTypeCommune) {
            return session().getChantierDao().queryBuilder().whereOr(ChantierDao.Properties.VilleChantier.like(like),
                    ChantierDao.Properties.CpChantier.like(like)).orderAsc(ChantierDao.Properties.NumChantier).list();
        }
        return session().getChantierDao().queryBuilder().whereOr(ChantierDao.Properties.NumChantier.like(like),
                ChantierDao.Properties.Siret.like(like), ChantierDao.Properties.NumIdFiscal.like(like))
                .orderAsc(ChantierDao.Properties.NumChantier).list();
    }

    /* ---------------------------------- JSON readers ---------------------------------- */

    private static Double optDouble(JSONObject o, String key) {
        // isNull is true for a missing key as well as for a JSON null, and both give 0.0; a value
        // that is not a number also gives the 0.0 fallback.
        return o.isNull(key) ? 0.0 : o.optDouble(key, 0.0);
    }

    public static Client lireClient(JSONObject o) {
        // A missing int gives 0, a missing boolean false and a missing string "". No id is set, so
        // the client counts as new until it is inserted.
        Client client = new Client();
        client.setClefClient(o.optInt("clefClient"));
        client.setNomClient(o.optString("nomClient", ""));
        client.setPrenomClient(o.optString("prenomClient", ""));
        client.setNumBadgeClient(o.optString("numBadgeClient", ""));
        client.setAdresse1Client(o.optString("adresse1Client", ""));
        client.setAdresse2Client(o.optString("adresse2Client", ""));
        client.setAdresse3Client(o.optString("adresse3Client", ""));
        client.setCodeClient(o.optString("codeClient", ""));
        client.setCpClient(o.optString("cpClient", ""));
        client.setVilleClient(o.optString("villeClient", ""));
        client.setPaysClient(o.optString("paysClient", ""));
        client.setTelClient(o.optString("telClient", ""));
        client.setMailClient(o.optString("mailClient", ""));
        client.setFaxClient(o.optString("faxClient", ""));
        client.setImmatriculation(o.optString("immatriculation", ""));
        client.setSeuilComposte(optDouble(o, "seuilComposte"));
        client.setSoldeClient(optDouble(o, "soldeClient"));
        client.setNombreApportAnnee(o.optInt("nombreApportAnnee"));
        client.setIsRetardPaiement(o.optBoolean("isRetardPaiement"));
        client.setIsBloquePassageJour(o.optBoolean("isBloquePassageJour"));
        client.setIsBloquePassageSemaine(o.optBoolean("isBloquePassageSemaine"));
        client.setIsBloquePassageMois(o.optBoolean("isBloquePassageMois"));
        client.setIsBloquePassageAnnee(o.optBoolean("isBloquePassageAnnee"));
        client.setIsVolumeApportJour(o.optBoolean("isVolumeApportJour"));
        client.setIsVolumeApportSemaine(o.optBoolean("isVolumeApportSemaine"));
        client.setIsVolumeApportAnnee(o.optBoolean("isVolumeApportAnnee"));
        // The JSON key blocagePassageDecheterieJour feeds BlocagePassageJour. The next three lines
        // also read keys whose names differ from their setters.
        client.setBlocagePassageJour(optDouble(o, "blocagePassageDecheterieJour"));
        client.setBlocagePassageSemaine(optDouble(o, "blocagePassageDecheterieSemaine"));
        client.setBlocagePassageMois(optDouble(o, "blocagePassageDecheterieMois"));
        client.setBlocagePassageAnnee(optDouble(o, "blocagePassageDecheterieAnnee"));
        client.setVolumeApportJour(optDouble(o, "volumeApportJour"));
        client.setVolumeApportSemaine(optDouble(o, "volumeApportSemaine"));
        client.setVolumeApportAn(optDouble(o, "volumeApportAn"));
        client.setVolumeApportAnnee(optDouble(o, "volumeApportAnnee"));
        client.setVolumeApportHebdo(optDouble(o, "volumeApportHebdo"));
        client.setVolumeApportJournalier(optDouble(o, "volumeApportJournalier"));
        return client;
    }

    public static Chantier lireChantier(JSONObject o) {
        Chantier chantier = new Chantier();
        chantier.setClefChantier(o.optInt("clefChantier"));
        chantier.setClefDemandeEcoGED(o.optInt("clefDemandeEcoGED"));
        chantier.setNumChantier(o.optString("numChantier", ""));
        chantier.setNumChantier2(o.optString("numChantier2", ""));
        chantier.setNumBadgeChantier(o.optString("numBadgeChantier", ""));
        chantier.setResponsableChantier(o.optString("responsableChantier", ""));
        chantier.setClefClientChantier(o.optInt("clefClientChantier"));
        chantier.setNomClientChantier(o.optString("nomClientChantier", ""));
        chantier.setNumBadgeClientChantier(o.optString("numBadgeClientChantier", ""));
        chantier.setImmatriculationChantier(o.optString("immatriculationChantier", ""));
        chantier.setImmatriculationClientChantier(o.optString("immatriculationClientChantier", ""));
        chantier.setActiviteDetenteurLibelle(o.optString("activiteDetenteurLibelle", ""));
        chantier.setNomDetenteur(o.optString("nomDetenteur", ""));
        chantier.setPrenomDetenteur(o.optString("prenomDetenteur", ""));
        chantier.setSiret(o.optString("siret", ""));
        chantier.setNumIdFiscal(o.optString("numIdFiscal", ""));
        chantier.setDateCreation(o.optString("dateCreation", ""));
        chantier.setAdresse1Chantier(o.optString("adresse1Chantier", ""));
        chantier.setAdresse2Chantier(o.optString("adresse2Chantier", ""));
        chantier.setAdresse3Chantier(o.optString("adresse3Chantier", ""));
        chantier.setCpChantier(o.optString("cpChantier", ""));
        chantier.setVilleChantier(o.optString("villeChantier", ""));
        chantier.setClefBAK(o.optInt("clefBAK"));
        chantier.setSeuilComposteClientChantier(optDouble(o, "seuilComposteClientChantier"));
        chantier.setIsComposteIllimite(o.optBoolean("isComposteIllimite"));
        chantier.setIsQuotaBloquant(o.optBoolean("isQuotaBloquant"));
        // The JSON key isCompteClientChantier is stored through setIsCompte.
        chantier.setIsCompte(o.optBoolean("isCompteClientChantier"));
        chantier.setSoldeClientChantier(optDouble(o, "soldeClientChantier"));
        chantier.setNombreApportAnnee(o.optInt("nombreApportAnnee"));
        chantier.setIsRetardPaiement(o.optBoolean("isRetardPaiement"));
        chantier.setIsBloquePassageJour(o.optBoolean("isBloquePassageJour"));
        chantier.setIsBloquePassageSemaine(o.optBoolean("isBloquePassageSemaine"));
        chantier.setIsBloquePassageMois(o.optBoolean("isBloquePassageMois"));
        chantier.setIsBloquePassageAnnee(o.optBoolean("isBloquePassageAnnee"));
        chantier.setIsVolumeApportJour(o.optBoolean("isVolumeApportJour"));
        chantier.setIsVolumeApportSemaine(o.optBoolean("isVolumeApportSemaine"));
        chantier.setIsVolumeApportAnnee(o.optBoolean("isVolumeApportAnnee"));
        chantier.setBlocagePassageJourClientChantier(optDouble(o, "blocagePassageDecheterieJourClientChantier"));
        chantier.setBlocagePassageSemaineClientChantier(optDouble(o, "blocagePassageDecheterieSemaineClientChantier"));
        chantier.setBlocagePassageMoisClientChantier(optDouble(o, "blocagePassageDecheterieMoisClientChantier"));
        chantier.setBlocagePassageAnneeClientChantier(optDouble(o, "blocagePassageDecheterieAnneeClientChantier"));
        chantier.setVolumeApportJourClientChantier(optDouble(o, "volumeApportJourClientChantier"));
        chantier.setVolumeApportSemaineClientChantier(optDouble(o, "volumeApportSemaineClientChantier"));
        chantier.setVolumeApportAnClientChantier(optDouble(o, "volumeApportAnClientChantier"));
        chantier.setVolumeApportAnnee(optDouble(o, "volumeApportAnnee"));
        chantier.setVolumeApportHebdo(optDouble(o, "volumeApportHebdo"));
        chantier.setVolumeApportJournalier(optDouble(o, "volumeApportJournalier"));
        // This must come after setNumBadgeChantier, because getNumBadgeCalc reads the badge back
        // from the entity.
        chantier.setNumBadgeCacl(getNumBadgeCalc(chantier, "chantier"));
        return chantier;
    }

    public static Bak lireBak(JSONObject o) {
        // The id is null, so an insert gives a new row; a missing latitude or longitude becomes
        // 0.0.
        return new Bak(null, o.optInt("clefBAK"), o.optString("name", ""), optDouble(o, "latitude"),
                optDouble(o, "longitude"), o.optString("city", ""), o.optString("postcode", ""));
    }

    /* ---------------------------------- badges ---------------------------------- */

    /**
     * The other form of a stored badge number, so that a reader giving decimal where the server
     * stored hexadecimal (or the reverse) still finds its holder.
     */
    public static String getNumBadgeCalc(Object owner, String type) {
        // The badge is taken from a BadgeChantierSupp or a Chantier; any other owner gives null,
        // and so "".
        String badge = owner instanceof BadgeChantierSupp ? ((BadgeChantierSupp) owner).getNumBadgeChantierSupp()
                : owner instanceof Chantier ? ((Chantier) owner).getNumBadgeChantier() : null;
        if (badge == null || badge.trim().isEmpty()) {
            return "";
        }
        badge = badge.trim();
        try {
            // A digits-only badge is read as decimal and turned into uppercase hexadecimal: "255"
            // gives "FF". Anything else is read as hexadecimal and turned into decimal: "FF" gives
            // "255". Digits-only is always read as decimal, so "10" gives "A". A value beyond the
            // long range, or a non-hex text such as "AB-1", throws and gives "".
            return badge.matches("[0-9]+") ? Long.toHexString(Long.parseLong(badge)).toUpperCase()
                    : String.valueOf(Long.parseLong(badge, 16));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static void handleNfcIntent(Intent intent, Dialog popup, EditText txtBadge, boolean isBadgeDecimal) {
        // This overload reads the tag id bytes in reverse order.
        handleNfcIntent(intent, popup, txtBadge, isBadgeDecimal, false);
    }

    /**
     * Puts the id of the NFC tag the intent carries into the badge field, tagged "nfc": bytes in
     * reverse order unless isLectureNFCNonReverse, in decimal or hexadecimal.
     */
    public static void handleNfcIntent(Intent intent, Dialog popup, EditText txtBadge, boolean isBadgeDecimal,
                                       boolean isLectureNFCNonReverse) {
        if (intent == null) {
            return;
        }
        // The id extra of the intent is used first, and the tag's own id is the fallback.
        byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (id == null && tag != null) {
            id = tag.getId();
        }
        // With no id, the badge field is left as it was.
        if (id == null || id.length == 0) {
            return;
        }
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < id.length; i++) {
            // Each byte becomes two uppercase hex digits. The bytes 01 02 03 04 give "04030201" by
            // default, and "01020304" with isLectureNFCNonReverse.
            hex.append(String.format("%02X", id[isLectureNFCNonReverse ? i : id.length - 1 - i]));
        }
        // BigInteger keeps ids longer than eight bytes from overflowing; "04030201" becomes
        // "67305985".
        String badge = isBadgeDecimal ? new java.math.BigInteger(hex.toString(), 16).toString() : hex.toString();
        // The field is tagged "nfc" so that code reading its tag can tell the text came from a tag
        // read.
        txtBadge.setTag("nfc");
        txtBadge.setText(badge);
    }

    /** AES key of the encrypted QR badges. */
    private static final byte[] CLE_QR_CODE = "Eco-Dechetterie!".getBytes(StandardCharsets.UTF_8);

    /** Badge number carried by an encrypted QR code (Base64 of IV and cipher text), or null. */
    public static String generateDecrypt(String contenu) {
        try {
            // The expected input is Base64 of a 16-byte IV followed by the cipher text; DEFAULT
            // decoding also accepts line breaks in the text.
            byte[] data = android.util.Base64.decode(contenu.trim(), android.util.Base64.DEFAULT);
            // Sixteen bytes or fewer leave no cipher text after the IV.
            if (data.length <= 16) {
                return null;
            }
            // The cipher is AES in CBC mode with PKCS5 padding, using the fixed key CLE_QR_CODE
            // and the first 16 bytes as IV. Bad Base64, a null input or bad padding throws, and
            // the method returns null.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CLE_QR_CODE, "AES"),
                    new IvParameterSpec(data, 0, 16));
            // The bytes after the IV are decrypted and read as UTF-8, then trimmed; a blank result
            // gives null instead of an empty badge.
            String badge = new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8).trim();
            return badge.isEmpty() ? null : badge;
        } catch (Exception e) {
            return null;
        }
    }

    private static String baseUrl(boolean isHttps, String ip, String port) {
        // The port must not be null. An empty port adds no colon, while "8080" gives host +
        // ":8080".
        return SessionUserUtils.createURLWithPortAndIP(isHttps, ip + (port.equals("") ? "" : ":" + port));
    }

    private static void post(String url, final Map<String, String> params, Response.Listener<String> listener, int timeoutMs) {
        // A form POST whose fields come from getParams. Errors are only logged, with no retry
        // here.
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Ecodecheterie", "envoi non abouti : " + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // The timeout is handed to the application's request queue along with the request.
        ECODechetterieApplication.getInstance().addToRequestQueue(request, timeoutMs);
    }

    public static void sendTraceServeurNumBadgeDescrypte(String contenu, String numBadge, boolean isHttps, String ip, String port) {
        Map<String, String> params = new HashMap<>();
        params.put("contenu", contenu);
        params.put("numBadge", numBadge);
        // No listener is given, so the server's reply is not read; the timeout is 5 s.
        post(baseUrl(isHttps, ip, port) + Parameters.URL_SEND_TRACE_NUM_BADGE_QR_CODE, params, null, 5000);
    }

    /* ---------------------------------- logs ---------------------------------- */

    public static void insertLog(Context context, int clefBon, int clefTypeOperation, long idObjet, int clefSite, int clefGardien) {
        LogEcoMobile log = new LogEcoMobile();
        // The date and the time come from one Date, so they always agree with each other.
        Date now = new Date();
        log.setDateLogString(new SimpleDateFormat("yyyy-MM-dd").format(now));
        log.setHeureLog(new SimpleDateFormat("HH:mm:ss").format(now));
        log.setCoordGPSLat(SessionUserUtils.getCurrentLatitude());
        log.setCoordGPSLong(SessionUserUtils.getCurrentLongitude());
        log.setVitesse(SessionUserUtils.getCurrentVitesse());
        log.setPrecision(SessionUserUtils.getCurrentPrecision());
        log.setClefTypeOperation(clefTypeOperation);
        // A null device id is stored as "".
        log.setDeviceID(SessionUserUtils.getAndroidDeviceID() == null ? "" : SessionUserUtils.getAndroidDeviceID());
        log.setClefBon(clefBon);
        log.setIdObjet(idObjet);
        try {
            // The app's version name is stored, or "" if the package lookup fails.
            log.setVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            log.setVersion("");
        }
        log.setVersionAndroid(Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
        log.setClesUser(clefGardien);
        log.setClesSite(clefSite);
        // The log is inserted as unsent, so getListLogAEnvoyer returns it until a send marks it.
        log.setIsTransfertServeur(false);
        session().getLogEcoMobileDao().insert(log);
    }

    public static void updateLogEcoMobileBon(long idBon, int clefBonServeur, int typeLog) {
        LogEcoMobileDao dao = session().getLogEcoMobileDao();
        // Logs are matched by IdObjet, the local bon id, and each one is given the server's bon
        // key and the log type, then updated on its own.
        for (LogEcoMobile log : dao.queryBuilder().where(LogEcoMobileDao.Properties.IdObjet.eq(idBon)).list()) {
            log.setClefBon(clefBonServeur);
            log.setTypeLog(typeLog);
            dao.update(log);
        }
    }

    public static List<LogEcoMobile> getListLogAEnvoyer() {
        // eq(false) does not match rows whose flag is NULL.
        return session().getLogEcoMobileDao().queryBuilder().where(LogEcoMobileDao.Properties.IsTransfertServeur.eq(false)).list();
    }

    public static void updateAllLogToServer(String ip, String port, boolean isHttps, final List<LogEcoMobile> logs) {
        Map<String, String> params = new HashMap<>();
        // The whole list goes as JSON in the single form field "listLog".
        params.put("listLog", new Gson().toJson(logs));
        post(baseUrl(isHttps, ip, port) + Parameters.URL_SAVE_ALL_LOG_TO_SERVER, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any non-null reply other than "0" (after trimming) marks every log of the list
                // as sent. A "0" reply or an error leaves them all unsent, so they are sent again
                // next time.
                if (response != null && !response.trim().equals("0")) {
                    for (LogEcoMobile log : logs) {
                        log.setIsTransfertServeur(true);
                        session().getLogEcoMobileDao().update(log);
                    }
                }
            }
        }, 20000);
    }

    public static void deleteAllLogSend() {
        // Only sent logs are deleted. detachAll then clears the cached entities that the bulk
        // delete left behind.
        session().getLogEcoMobileDao().queryBuilder().where(LogEcoMobileDao.Properties.IsTransfertServeur.eq(true))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        session().getLogEcoMobileDao().detachAll();
    }

    /** Sends the app's log (logcat) to the server's log folder. */
    public static void sendLogFileToTomcatLog(Context context, String ip, String port, boolean isHttps) throws Exception {
        // -d dumps the buffer and exits, so the read loop below ends. -s silences every tag except
        // Parameters.TAG_ECODECHETTERIE.
        Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-s", Parameters.TAG_ECODECHETTERIE});
        StringBuilder content = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        for (String line; (line = reader.readLine()) != null; ) {
            content.append(line).append('\n');
        }
        reader.close();
        Map<String, String> params = new HashMap<>();
        // The name is log_filename, then the separator, then a yyyyMMddHHmmss timestamp, then
        // ".txt"; the whole log text goes in the "file" field.
        params.put("fileName", Parameters.log_filename + Parameters.log_filename_separateur
                + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".txt");
        params.put("file", content.toString());
        post(baseUrl(isHttps, ip, port) + Parameters.URL_SEND_LOG, params, null, 20000);
    }

    /* ---------------------------------- bons ---------------------------------- */

    public static long saveBon(int clefActiviteDetenteur, String numBadgeDecheterieBon, String immatriculation, int clefCommentaire,
                               TypeVehicule typeVehicule, Chantier chantier, Client client, int clefGardien, int clefSite,
                               boolean isTermine, int typeBon) {
        Bon bon = new Bon();
        bon.setClefSite(clefSite);
        bon.setClefGardien(clefGardien);
        bon.setClefChantier(chantier != null ? chantier.getClefChantier() : 0);
        bon.setClefClient(client != null ? client.getClefClient() : 0);
        bon.setLibelleClient(client != null && client.getNomClient() != null ? client.getNomClient() : "");
        bon.setLibelleChantier(chantier != null && chantier.getNumChantier() != null ? chantier.getNumChantier() : "");
        // When no vehicle type is given, the bon's type key is null, not 0.
        bon.setClefTypeVehicule(typeVehicule != null ? typeVehicule.getClefTypeVehicule() : null);
        bon.setClefCommentaireApportDecheterie(clefCommentaire);
        bon.setImmatriculationDecheterie(immatriculation == null ? "" : immatriculation);
        bon.setNumBadgeDecheterieBon(numBadgeDecheterieBon == null ? "" : numBadgeDecheterieBon);
        bon.setClefActiviteDetenteurBon(clefActiviteDetenteur);
        bon.setTypeBon(typeBon);
        bon.setMoisAnnee("");
        bon.setNumBonApport("");
        bon.setIsToSend(false);
        bon.setIsRefuse(false);
        // The timestamp stays 0 and no creation date is set unless the bon is finished.
        bon.setTimestampsCreationBon(0L);
        if (isTermine) {
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();
            bon.setDateCreationBon(now);
            bon.setTimestampsCreationBon(now.getTime());
            // Hour, minute and second are not zero-padded, so 9:05:03 is stored as "9:5:3".
            bon.setHeure(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND));
        }
        // insert returns the new row id. Callers use it as the local bon id, the one
        // getListApportByClefBon and the log helpers take.
        return session().getBonDao().insert(bon);
    }

    /**
     * Records the old badge of a worksite as lost or stolen, with its replacement, to send to the
     * server, and gives the stored worksite its new badge.
     */
    public static void saveBadgeSuppOnBadgeVolePerdu(Chantier chantier, String dateVolePerdu, MotifVolePerdu motif,
                                                     String newBadge, String dateJour) {
        BadgeChantierSupp supp = new BadgeChantierSupp();
        supp.setClefChantier(chantier.getClefChantier());
        // This reads the badge before the worksite receives newBadge, so the record keeps the old
        // number; swapping the order would store the new one twice.
        supp.setNumBadgeChantierSupp(chantier.getNumBadgeChantier());
        supp.setBadgeVolePerdu(true);
        supp.setDateBadgeVolePerdu(dateVolePerdu);
        supp.setClefMotifVolePerdu(motif.getClefMotifVolePerdu());
        supp.setMotifVolePerdu(motif.getLibelle());
        supp.setDateCreation(dateJour);
        supp.setNumBadgeDecheterieNew(newBadge);
        supp.setDateCreationBadgeDecheterieNew(dateJour);
        supp.setIsTransfertServeur(false);
        // The converted form is computed from the old badge just copied into the record.
        supp.setNumBadgeSuppCacl(getNumBadgeCalc(supp, "badgeSupp"));
        session().getBadgeChantierSuppDao().insert(supp);
        // A worksite that was never stored (null id) keeps its old badge, and only the lost-badge
        // record is saved.
        if (chantier.getId() != null) {
            chantier.setNumBadgeChantier(newBadge);
            chantier.setNumBadgeCacl(getNumBadgeCalc(chantier, "chantier"));
            session().getChantierDao().update(chantier);
        }
    }

    public static List<Apport> getListApportByClefBon(long idBon) {
        return session().getApportDao().queryBuilder().where(ApportDao.Properties.ClefBon.eq(idBon)).list();
    }

    public static List<Paiement> getListPaiementByClefBon(long idBon) {
        return session().getPaiementDao().queryBuilder().where(PaiementDao.Properties.ClefBon.eq(idBon)).list();
    }

    public static List<Composte> getListComposteByClefBon(long idBon) {
        return session().getComposteDao().queryBuilder().where(ComposteDao.Properties.ClefBon.eq(idBon)).list();
    }

    /** Next apport number of the warden: his code, the month and a sequence of the month. */
    public static String getNumBonApport(Date date, int clefGardien) {
        Gardien gardien = session().getGardienDao().queryBuilder()
                .where(GardienDao.Properties.ClefGardien.eq(clefGardien)).limit(1).unique();
        String moisAnnee = new SimpleDateFormat("MMyy").format(date);
        // Counts this warden's bons of the same MMyy month that already have a number; an empty
        // NumBonApport means not yet numbered.
        long numerotes = session().getBonDao().queryBuilder().where(BonDao.Properties.ClefGardien.eq(clefGardien),
                BonDao.Properties.MoisAnnee.eq(moisAnnee), BonDao.Properties.NumBonApport.notEq("")).count();
        int depart = gardien != null ? gardien.getNbrBonApportEcoDecheterie() : 0;
        String code = gardien != null && gardien.getCodeEcodecheterie() != null ? gardien.getCodeEcodecheterie() : "";
        // With code "AB", a start of 12 and 3 numbered bons, the result is "AB", then the month,
        // then "0016". An unknown warden gives code "" and a start of 0, and a sequence above 9999
        // gets more digits.
        return code + moisAnnee + String.format("%04d", depart + numerotes + 1);
    }

    /** A typed quantity, with a comma or a dot; 0 when it is not a number. */
    public static double convertNumber(String text) {
        try {
            // "12,5" gives 12.5. "1.234,5" becomes "1.234.5", which fails and gives 0, and a null
            // text is caught the same way.
            return Double.parseDouble(text.trim().replace(',', '.'));
        } catch (Exception e) {
            return 0;
        }
    }

    /* ---------------------------------- lists to send ---------------------------------- */

    public static List<TauxRemplissage> getListTauxRemplissage(boolean aEnvoyer) {
        // With aEnvoyer, only readings flagged false are returned, so a NULL flag is not included;
        // without it, every row is returned.
        return aEnvoyer ? session().getTauxRemplissageDao().queryBuilder()
                .where(TauxRemplissageDao.Properties.IsTransfertServeur.eq(false)).list()
                : session().getTauxRemplissageDao().loadAll();
    }

    public static List<Visiteur> getListVisiteur(boolean aEnvoyer) {
        // Unlike the fill readings, a NULL flag counts as unsent here, so both false and NULL rows
        // are returned.
        return aEnvoyer ? session().getVisiteurDao().queryBuilder()
                .whereOr(VisiteurDao.Properties.IsTransfertServeur.eq(false), VisiteurDao.Properties.IsTransfertServeur.isNull()).list()
                : session().getVisiteurDao().loadAll();
    }

    public static List<Decheterie> getListDecheterie(boolean aEnvoyer) {
        // As for the visitor counts, both false and NULL flags count as unsent.
        return aEnvoyer ? session().getDecheterieDao().queryBuilder()
                .whereOr(DecheterieDao.Properties.IsTransfertServeur.eq(false), DecheterieDao.Properties.IsTransfertServeur.isNull()).list()
                : session().getDecheterieDao().loadAll();
    }

    public static List<ChantierEnrolement> getListEnrolement(boolean aEnvoyer) {
        return aEnvoyer ? session().getChantierEnrolementDao().queryBuilder()
                .where(ChantierEnrolementDao.Properties.IsTransfertServeur.eq(false)).list()
                : session().getChantierEnrolementDao().loadAll();
    }

    public static List<BadgeChantierSupp> getListBadgeChantierSupp(boolean aEnvoyer) {
        return aEnvoyer ? session().getBadgeChantierSuppDao().queryBuilder()
                .where(BadgeChantierSuppDao.Properties.IsTransfertServeur.eq(false)).list()
                : session().getBadgeChantierSuppDao().loadAll();
    }

    /* ---------------------------------- images, fiches ---------------------------------- */

    public static InfosImages getInfosImagesByClef(long clef, boolean isIncident) {
        // The type key is 8 when isIncident is true and 7 otherwise; the first matching row is
        // returned, or null.
        return session().getInfosImagesDao().queryBuilder().where(InfosImagesDao.Properties.ClefImage.eq(clef),
                InfosImagesDao.Properties.ClefType.eq(isIncident ? 8 : 7)).limit(1).unique();
    }

    public static ArrayList<String> getListImages(String path, long id, boolean isIncident) {
        return SessionUserUtils.getListImages(path, id, isIncident);
    }

    public static List<ImageToSend> getListImageToSend(String path, int clef, boolean isIncident) {
        List<ImageToSend> images = new ArrayList<>();
        // The int key is widened to the long id that getListImages takes; a null file list gives
        // an empty result.
        ArrayList<String> files = getListImages(path, clef, isIncident);
        if (files != null) {
            for (String file : files) {
                try {
                    // Each image is sent as its file name plus its whole content as one-line
                    // Base64, so the whole file is read into memory.
                    images.add(new ImageToSend(new File(file).getName(),
                            Base64.encodeBytes(org.apache.commons.io.FileUtils.readFileToByteArray(new File(file)))));
                } catch (Exception e) {
                    // An unreadable file is logged and skipped, and the other images are still
                    // returned.
                    Log.e("Ecodecheterie", "image illisible " + file);
                }
            }
        }
        return images;
    }

    /** Deletes the opening-sheet answers of earlier days that were sent. */
    public static void deleteAncienFiche() {
        // Today is formatted as yyyy-MM-dd text and compared with DateString. Today's sheets and
        // unsent sheets are kept.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        session().getFicheOuvertureDao().queryBuilder().where(FicheOuvertureDao.Properties.DateString.notEq(today),
                FicheOuvertureDao.Properties.IsTransfertServeur.eq(true)).buildDelete().executeDeleteWithoutDetachingEntities();
        session().getFicheOuvertureDao().detachAll();
    }

    /**
     * After the reference data was wiped for a full load: deletes the local records the server
     * already has (bons of earlier days and their lines, incidents, readings, counts, logs); the
     * unsent ones stay to be sent.
     */
    public static void effacerAncienAndSendData() {
        DaoSession session = session();
        Calendar debutDuJour = Calendar.getInstance();
        // Midnight today in local time: only bons created before it are deleted below.
        debutDuJour.set(Calendar.HOUR_OF_DAY, 0);
        debutDuJour.set(Calendar.MINUTE, 0);
        debutDuJour.set(Calendar.SECOND, 0);
        debutDuJour.set(Calendar.MILLISECOND, 0);
        // today's bons stay listed in the last ten deposits
        for (Bon bon : session.getBonDao().queryBuilder().where(BonDao.Properties.IsToSend.eq(true),
                BonDao.Properties.TimestampsCreationBon.lt(debutDuJour.getTimeInMillis())).list()) {
            // The lines that refer to the bon's local id are deleted before the bon itself.
            session.getApportDao().deleteInTx(getListApportByClefBon(bon.getId()));
            session.getPaiementDao().deleteInTx(getListPaiementByClefBon(bon.getId()));
            session.getComposteDao().deleteInTx(getListComposteByClefBon(bon.getId()));
            session.getBonDao().delete(bon);
        }
        // Incidents, fill readings and visitor counts flagged as sent are deleted whatever their
        // date; visitor counts with a NULL flag are kept.
        session.getIncidentDao().deleteInTx(session.getIncidentDao().queryBuilder()
                .where(IncidentDao.Properties.IsTransfertServeur.eq(true)).list());
        session.getTauxRemplissageDao().deleteInTx(session.getTauxRemplissageDao().queryBuilder()
                .where(TauxRemplissageDao.Properties.IsTransfertServeur.eq(true)).list());
        session.getVisiteurDao().deleteInTx(session.getVisiteurDao().queryBuilder()
                .where(VisiteurDao.Properties.IsTransfertServeur.eq(true)).list());
        // Sent logs go as well, through the same delete and detach as deleteAllLogSend.
        deleteAllLogSend();
    }

    /* ---------------------------------- views ---------------------------------- */

    public static List<View> getAllChildElements(View root) {
        // Depth-first, each child is listed before its own children, and the root itself is not
        // included. A root with A (holding A1) and B gives [A, A1, B], and a view that is not a
        // group gives an empty list.
        List<View> views = new ArrayList<>();
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.add(group.getChildAt(i));
                views.addAll(getAllChildElements(group.getChildAt(i)));
            }
        }
        return views;
    }

    public static void removeAllViewLayoutDynamique(ViewGroup layout) {
        layout.removeAllViews();
    }

    public static List<Integer> initialiseContentListContenant(int max) {
        List<Integer> values = new ArrayList<>();
        // The bound is inclusive: max 3 gives [0, 1, 2, 3], and a negative max gives an empty
        // list.
        for (int i = 0; i <= max; i++) {
            values.add(i);
        }
        return values;
    }

    public static int getHautDeQuaiDataByContenant(String filtre, List<HautDeQuaiData> list) {
        // Returns the first index whose filter type equals filtre, or -1; a null list also gives
        // -1, and filtre must not be null.
        for (int i = 0; list != null && i < list.size(); i++) {
            if (filtre.equals(list.get(i).getTypeFiltre())) {
                return i;
            }
        }
        return -1;
    }

    public static int getHautDeQuaiDataByContenant(String filtre, List<HautDeQuaiData> list, Contenant contenant) {
        for (int i = 0; list != null && i < list.size(); i++) {
            HautDeQuaiData data = list.get(i);
            // The entry must also carry a container whose chantier-container key equals that of
            // contenant; entries without a container are skipped.
            if (filtre.equals(data.getTypeFiltre()) && data.getContenant() != null
                    && data.getContenant().getClefBenneChantiers().equals(contenant.getClefBenneChantiers())) {
                return i;
            }
        }
        return -1;
    }

    /** The stored reading of a container, or a new one filled from the container. */
    public static TauxRemplissage getTauxByClefBenneChantier(Contenant contenant) {
        // The stored unsent reading for the container is reused, so edits made before a send
        // update that row instead of adding another.
        TauxRemplissage taux = session().getTauxRemplissageDao().queryBuilder()
                .where(TauxRemplissageDao.Properties.ClefBenneChantier.eq(contenant.getClefBenneChantiers()),
                        TauxRemplissageDao.Properties.IsTransfertServeur.eq(false)).limit(1).unique();
        if (taux == null) {
            // A new reading is returned unsaved with a null id, filled from the container; the
            // caller has to insert it.
            taux = new TauxRemplissage();
            taux.setClefBenneChantier(contenant.getClefBenneChantiers());
            taux.setClefBenne(contenant.getClefBenne());
            taux.setNumBenne(contenant.getNumBenne());
            taux.setClefTypeReleve(contenant.getClefTypeReleve());
            taux.setIsCompactable(contenant.getIsCompactable());
            taux.setClefArticle(contenant.getClefArticle());
            taux.setClefCubage(contenant.getClefCubage());
            taux.setClefTypeBenne(contenant.getClefTypeBenne());
        }
        return taux;
    }

    public static boolean isHostOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This checks only that the device has a connected network; it does not contact the
        // server.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
