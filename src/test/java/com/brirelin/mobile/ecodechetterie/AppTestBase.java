package com.brirelin.mobile.ecodechetterie;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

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

    /** Starts the app and logs in on a site, answering the opening sheet when it is asked. */
    protected void connexion(String site, String login, String password) {
        serveurConfigure();
        tablet.start(SplashActivity.class);
        tablet.settle();
        tablet.pick("spinnerSite", site);
        tablet.type("txtLogin", login);
        tablet.type("txtPassword", password);
        tablet.tap("btnConnexion");
        tablet.settle();
        if (screen().equals("AccueilActivity")) {
            tablet.tap("rdOui:1");
            tablet.tap("rdOui:2");
            tablet.tap("btnValiderFiche");
            tablet.settle();
        }
        assertEquals("ClientActivity", screen());
    }
}
