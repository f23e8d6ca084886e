package com.brirelin.mobile.ecodechetterie;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.dao.DaoSession;
import com.brirelin.mobile.ecodechetterie.vue.SplashActivity;

import backoffice.BackOfficeServer;
import host.Tablet;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The app on the tablet stand-in, with the back-office stand-in started in-process. */
public abstract class AppTestBase {

    protected BackOfficeServer server;
    protected Tablet tablet;

    @Before
    public void startServer() throws Exception {
        server = new BackOfficeServer().start(0);
        tablet = new Tablet();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected String screen() {
        return tablet.current().getClass().getSimpleName();
    }

    /** The settings a warden entered earlier: the app starts on the login. */
    protected void serveurConfigure() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("prefIpEcodechetterie", "127.0.0.1")
                .putString("prefPortIpEcodechetterie", String.valueOf(server.port())).commit();
    }

    protected DaoSession dao() {
        return ECODechetterieApplication.getInstance().getDaoSession();
    }

    /** Starts the app and enters a login on a site. */
    protected void ecranDeConnexion(String site, String login, String password) {
        serveurConfigure();
        tablet.start(SplashActivity.class);
        tablet.settle();
        tablet.pick("spinnerSite", site);
        tablet.type("txtLogin", login);
        tablet.type("txtPassword", password);
        tablet.tap("btnConnexion");
        tablet.settle();
    }

    /** Starts the app and logs in on a site, answering the opening sheet when it is asked. */
    protected void connexion(String site, String login, String password) {
        ecranDeConnexion(site, login, password);
        if (screen().equals("AccueilActivity")) {
            tablet.tap("rdOui:1");
            tablet.tap("rdOui:2");
            tablet.tap("btnValiderFiche");
            tablet.settle();
        }
        assertEquals("ClientActivity", screen());
    }

    /** Reads a badge typed on the keyboard from the main menu. */
    protected void badgeAuClavier(String badge) {
        tablet.tap("btnLectureBadge");
        tablet.settle();
        tablet.type("txtSaisiBadge", badge);
        tablet.tap("btnValiderChoix");
        tablet.settle();
    }

    /** Records a deposit of one article, with a typed quantity, for the holder of a badge. */
    protected void apport(String badge, String article, String quantite) {
        badgeAuClavier(badge);
        tablet.tap("btnNouvelApport");
        tablet.settle();
        tablet.tap(article);
        tablet.type("txt_popup_edit_text", quantite);
        tablet.tap("Valider");
        tablet.tap("btnTerminerNouvelApportIcon");
        tablet.settle();
    }

    /** Functions screen, send, confirm. */
    protected void envoi() {
        tablet.tap("btnFonction");
        tablet.settle();
        tablet.tap("btnEnvoiDonnee");
        tablet.tap("OK");
        tablet.settle();
    }
}
