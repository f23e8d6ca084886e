/*
 * Stand-in for the back-office server the app loads its data from and sends its records to
 * (the EcoMobile REST web application, and the Ecobadge barrier command on the same host).
 * A small HTTP server on 127.0.0.1 serving, from seed.json, every path the app calls: it filters
 * the seed data for the lookups, computes balances and prices from it, and stores what the app
 * sends, answering with new keys. GET /stub/received lists what it stored.
 */
package backoffice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers every request from the in-memory seed and from what was sent since start, so nothing
 * outlasts the process: enrolments and badge replacements rewrite the seed's worksites, balances
 * subtract only the bons received in this run, and the keys it hands out come from one counter
 * starting at 1, shared by all paths and by the extra badges. Unknown paths get a 404 with no
 * body, and any exception while routing becomes a 500 whose body is the exception's text.
 */
public class BackOfficeServer {

    public static final String BASE = "/EcoMobile/rest/ecomobile/ecodechetteriemobile/";
    public static final String BARRIERE = "/Ecobadge/rest/ecobadge/commande/barriere/sortie/";

    private final JsonObject seed;
    private final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();
    private HttpServer server;
    private int nextKey = 1;

    public BackOfficeServer() {
        try (InputStream in = BackOfficeServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts listening on 127.0.0.1 (port 0: any free port). */
    public BackOfficeServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject seed() {
        return seed;
    }

    /** Points the barrier settings of the local-barrier site at the device stand-ins. */
    public synchronized void peripheriques(int portRelais, int portCarte, int portAgent) {
        JsonObject param = seed.getAsJsonObject("paramEcobadge");
        boolean carte = param.get("IS_CARTE_IPX800").getAsBoolean();
        param.addProperty("PORT_BAR", carte ? portCarte : portRelais);
        param.addProperty("PORT_BOUCLE_S", carte ? portCarte : portAgent);
    }

    /** Switches a server parameter of a site on or off. */
    public synchronized void setParam(String site, String param, boolean actif) {
        JsonArray params = site(site).getAsJsonArray("params");
        for (int i = params.size() - 1; i >= 0; i--) {
            if (params.get(i).getAsString().equalsIgnoreCase(param)) {
                params.remove(i);
            }
        }
        if (actif) {
            params.add(param);
        }
    }

    /** What the app sent to a path (form fields, or the path segments of a GET). */
    public synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> list = received.get(path);
        return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        try {
            answer = route(exchange);
            if (answer == null) {
                status = 404;
                answer = "";
            }
        } catch (Exception e) {
            status = 500;
            answer = String.valueOf(e);
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private synchronized String route(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        if (rawPath.equals("/stub/received")) {
            return new GsonBuilder().setPrettyPrinting().create().toJson(received);
        }
        if (rawPath.startsWith(BARRIERE)) {
            return store("barriere/sortie", segments("site", rawPath.substring(BARRIERE.length())), "1");
        }
        if (!rawPath.startsWith(BASE)) {
            return null;
        }
        String path = rawPath.substring(BASE.length());
        String[] p = path.split("/");
        for (int i = 0; i < p.length; i++) {
            p[i] = URLDecoder.decode(p[i], "UTF-8");
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            return save(path.endsWith("/") ? path.substring(0, path.length() - 1) : path, form(exchange));
        }
        if (path.startsWith("save/bon_sortie/")) {
            return store("save/bon_sortie", segments("date,clefSite,clefClient,clefUnite,clefArticle,qte,libelleArticle,tarif,"
                    + "clefTransporteur,clefExutoire,clefTypeContenant,immatriculation,heure,clefGardien", path.substring(16)), key());
        }
        switch (p[0] + "/" + (p.length > 1 ? p[1] : "")) {
            case "get/version":
                return seed.get("version").getAsString();
            case "get/user":
                return user(p[2]).toString();
            case "get/params":
                return params(p[2]).toString();
            case "get/list":
                return clientsChantiers().toString();
            case "get/client":
                return wrap("listClients", p[4].equals("numbadge") ? filter("listClients", p[3], "numBadgeClient", "numBadgeClient")
                        : filter("listClients", p[3], "nomClient", "prenomClient"));
            case "get/chantier":
                return wrap("listChantierMobiles", p[4].equals("numbadge")
                        ? chantiersParBadge(p[3])
                        : Boolean.parseBoolean(p[5]) ? filter("listChantierMobiles", p[3], "villeChantier", "cpChantier")
                        : filter("listChantierMobiles", p[3], "numChantier", "numChantier"));
            case "get/bak":
                return filter("listBak", p[3], "name", "city").toString();
            case "get/immatriculation":
                JsonElement plaques = seed.getAsJsonObject("plaques").get(p[3] + "/" + p[2]);
                return plaques == null ? "[]" : plaques.toString();
            case "get/solde":
                return String.valueOf(solde(Integer.parseInt(p[2]), Integer.parseInt(p[3])));
            case "get/tarifarticle":
                return String.valueOf(prix(p[2], Double.parseDouble(p[3])));
            case "verif/fiscal":
                return String.valueOf(fiscalConnu(p[3]));
            case "verif/client":
                return String.valueOf(communeDesservie(p[3]));
            default:
                return null;
        }
    }

    private JsonObject site(String clefSite) {
        for (JsonElement site : seed.getAsJsonArray("sites")) {
            if (site.getAsJsonObject().get("clefSite").getAsString().equals(clefSite)) {
                return site.getAsJsonObject();
            }
        }
        return null;
    }

    /** The site's parameters, every known one with its state. */
    private JsonArray params(String clefSite) {
        JsonObject site = site(clefSite);
        List<String> actifs = new ArrayList<>();
        if (site != null) {
            for (JsonElement param : site.getAsJsonArray("params")) {
                actifs.add(param.getAsString().toUpperCase());
            }
        }
        JsonArray params = new JsonArray();
        int clef = 1;
        for (JsonElement name : seed.getAsJsonArray("allParams")) {
            JsonObject param = new JsonObject();
            param.addProperty("clefParamEcodechetterie", String.valueOf(clef++));
            param.addProperty("param", name.getAsString());
            param.addProperty("actif", actifs.contains(name.getAsString()));
            params.add(param);
        }
        return params;
    }

    /** Everything the app loads for a site (0 before the login: the wardens and the shared lists). */
    private JsonObject user(String clefSite) {
        JsonObject user = new JsonObject();
        JsonArray users = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject gardien = element.getAsJsonObject().deepCopy();
            JsonArray sites = new JsonArray();
            for (JsonElement clef : gardien.remove("sites").getAsJsonArray()) {
                JsonObject site = site(clef.getAsString()).deepCopy();
                site.remove("params");
                sites.add(site);
            }
            gardien.add("listSiteGardien", sites);
            users.add(gardien);
        }
        user.add("listUsers", users);
        user.add("listParamEcodechetterie", params(clefSite));
        for (String list : Arrays.asList("listTypeVehiculeMobiles", "listActiviteDetenteurMobiles", "listCiviliteMobiles",
                "listMotifVolePerduMobile", "listCommentaireApportDecheterieMobile", "listArticleMobiles",
                "listTransporteurMobile", "listTypeContenantMobile", "listQuantiteTypeContenantDecheterie",
                "listExutoireMobile", "listChampsFicheOuverture", "listTypeIncident", "listHoraireBasQuaiMobile",
                "listArticleContenantMobile")) {
            user.add(list, seed.get(list));
        }
        JsonArray contenants = new JsonArray();
        for (JsonElement contenant : seed.getAsJsonArray("contenants")) {
            if (contenant.getAsJsonObject().get("site").getAsString().equals(clefSite)) {
                contenants.add(contenant);
            }
        }
        user.add("listContenantMobile", contenants);
        user.add("paramEcobadge", seed.get("paramEcobadge"));
        user.add("soldeMiniEcodecheterie", seed.get("soldeMiniEcodecheterie"));
        user.add("coefSoldeVolumeDecheterie", seed.get("coefSoldeVolumeDecheterie"));
        return user;
    }

    private JsonObject clientsChantiers() {
        JsonObject answer = new JsonObject();
        Date now = new Date();
        answer.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(now));
        answer.addProperty("heure", new SimpleDateFormat("HH:mm:ss").format(now));
        answer.add("listClients", seed.get("listClients"));
        answer.add("listChantierMobiles", seed.get("listChantierMobiles"));
        return answer;
    }

    private JsonArray filter(String list, String text, String key1, String key2) {
        JsonArray found = new JsonArray();
        String wanted = text.trim().toLowerCase();
        for (JsonElement element : seed.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (contains(item, key1, wanted) || contains(item, key2, wanted)) {
                found.add(item);
            }
        }
        return found;
    }

    /** Worksites whose badge holds the text, or with an extra badge of that number. */
    private JsonArray chantiersParBadge(String badge) {
        JsonArray found = filter("listChantierMobiles", badge, "numBadgeChantier", "numBadgeChantier");
        for (JsonElement element : seed.getAsJsonArray("listChantierMobiles")) {
            for (JsonElement supp : element.getAsJsonObject().getAsJsonArray("listBadgeEcodecheterieSupp")) {
                if (supp.getAsJsonObject().get("numBadgeChantierSupp").getAsString().equals(badge.trim()) && !found.contains(element)) {
                    found.add(element);
                }
            }
        }
        return found;
    }

    private static boolean contains(JsonObject item, String key, String wanted) {
        return item.has(key) && item.get(key).getAsString().toLowerCase().contains(wanted);
    }

    private static String wrap(String key, JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add(key, list);
        return answer.toString();
    }

    private JsonObject find(String list, String key, int value) {
        for (JsonElement element : seed.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsInt() == value) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private double prix(String clefArticle, double quantite) {
        for (JsonElement article : seed.getAsJsonArray("listArticleMobiles")) {
            if (article.getAsJsonObject().get("clefArticle").getAsString().equals(clefArticle)) {
                return article.getAsJsonObject().get("tarifArticle").getAsDouble() * quantite;
            }
        }
        return 0;
    }

    /** Balance of a worksite (or of a client): the seed balance less the bons received for it. */
    private double solde(int clefClient, int clefChantier) {
        JsonObject chantier = clefChantier > 0 ? find("listChantierMobiles", "clefChantier", clefChantier) : null;
        JsonObject client = find("listClients", "clefClient", clefClient);
        double solde = chantier != null ? chantier.get("soldeClientChantier").getAsDouble()
                : client != null ? client.get("soldeClient").getAsDouble() : 0;
        for (Map<String, String> bon : received("save/bon")) {
            JsonObject entete = JsonParser.parseString(bon.get("bon")).getAsJsonObject();
            boolean pourLui = chantier != null ? entete.has("clefChantier") && entete.get("clefChantier").getAsInt() == clefChantier
                    : entete.get("clefClient").getAsInt() == clefClient;
            if (pourLui && bon.get("listApport") != null && !bon.get("listApport").equals("null")) {
                for (JsonElement apport : JsonParser.parseString(bon.get("listApport")).getAsJsonArray()) {
                    solde -= prix(apport.getAsJsonObject().get("clefArticle").getAsString(),
                            apport.getAsJsonObject().get("quantiteApport").getAsDouble());
                }
            }
        }
        return solde;
    }

    private boolean fiscalConnu(String numero) {
        for (JsonElement chantier : seed.getAsJsonArray("listChantierMobiles")) {
            JsonObject item = chantier.getAsJsonObject();
            if (numero.equals(item.get("siret").getAsString()) || numero.equals(item.get("numIdFiscal").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private boolean communeDesservie(String ville) {
        for (JsonElement site : seed.getAsJsonArray("sites")) {
            for (JsonElement commune : site.getAsJsonObject().getAsJsonArray("listCodePostalMobile")) {
                if (commune.getAsJsonObject().get("ville").getAsString().equalsIgnoreCase(ville.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private String key() {
        return String.valueOf(nextKey++);
    }

    /** Stores a send; the answer is a new key (send/image answers "0", which tells the app the file arrived). */
    private String save(String path, Map<String, String> fields) {
        if (path.equals("send/enrolement")) {
            // an enrolled badge becomes the worksite's badge
            for (JsonElement element : JsonParser.parseString(fields.get("listChantierEnrolement")).getAsJsonArray()) {
                JsonObject enrolement = element.getAsJsonObject();
                JsonObject chantier = find("listChantierMobiles", "clefChantier", enrolement.get("clefChantierEnrolement").getAsInt());
                if (chantier != null) {
                    chantier.addProperty("numBadgeChantier", enrolement.get("numBadgeEnrolement").getAsString());
                }
            }
        } else if (path.equals("send/badge/supp")) {
            // the replaced badge stays as a stolen or lost extra badge, the new one is the worksite's badge
            for (JsonElement element : JsonParser.parseString(fields.get("listBadgeDecheterieSupp")).getAsJsonArray()) {
                JsonObject supp = element.getAsJsonObject();
                JsonObject chantier = find("listChantierMobiles", "clefChantier", supp.get("clefChantier").getAsInt());
                if (chantier != null) {
                    JsonObject ancien = new JsonObject();
                    ancien.addProperty("numBadgeChantierSupp", supp.get("numBadgeChantierSupp").getAsString());
                    ancien.addProperty("clefBadgeChantierSupp", Integer.parseInt(key()));
                    ancien.addProperty("badgeVolePerdu", supp.get("badgeVolePerdu").getAsBoolean());
                    chantier.getAsJsonArray("listBadgeEcodecheterieSupp").add(ancien);
                    if (supp.has("numBadgeDecheterieNew") && !supp.get("numBadgeDecheterieNew").getAsString().isEmpty()) {
                        chantier.addProperty("numBadgeChantier", supp.get("numBadgeDecheterieNew").getAsString());
                    }
                }
            }
        }
        return store(path, fields, path.equals("send/image") ? "0" : key());
    }

    private String store(String path, Map<String, String> fields, String answer) {
        for (String image : Arrays.asList("file", "base64")) {
            String contenu = fields.get(image);
            if (contenu != null && !contenu.isEmpty() && !path.equals("send/log")) {
                fields.put(image, "(image, " + Base64.getMimeDecoder().decode(contenu).length + " bytes)");
            }
        }
        fields.put("_key", answer);
        received.computeIfAbsent(path, k -> new ArrayList<>()).add(fields);
        return answer;
    }

    private static Map<String, String> segments(String names, String path) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String[] keys = names.split(",");
        String[] values = path.split("/");
        for (int i = 0; i < keys.length && i < values.length; i++) {
            fields.put(keys[i], URLDecoder.decode(values[i], "UTF-8"));
        }
        return fields;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    public static void main(String[] args) throws IOException {
        BackOfficeServer server = new BackOfficeServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("back-office stand-in on 127.0.0.1:" + server.port());
    }
}
