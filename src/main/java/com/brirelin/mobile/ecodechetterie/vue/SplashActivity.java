/*
 * Launch screen that starts LoadingTask with the Intent's flags and waits for its callback.
 * onTaskFinished stops when no server address is set and warns, without blocking, when the
 * application's version is older than the server's. goOn then chooses the next screen. With no
 * warden stored it opens the settings; otherwise it opens ClientActivity for a refresh with a
 * connected warden, or AccueilActivity.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.controllers.LoadingTask;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;

import java.util.HashMap;

/**
 * Launcher: loads the data from the server with LoadingTask, then goes on to the login, or to the
 * main menu when a warden is connected and the run was a refresh (ISLOGIN).
 */
public class SplashActivity extends Activity implements LoadingTask.LoadingTaskFinishedListener {

    /**
     * Kept in a field because goOn runs later, from the task's callback or the version dialog.
     */
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Intent intent = getIntent();
        // IS_MAJ is also written to the session before the task starts.
        boolean isMaj = intent.getBooleanExtra("IS_MAJ", false);
        isLogin = intent.getBooleanExtra("ISLOGIN", false);
        if (isMaj) {
            SessionUserUtils.setMajDataFromServer(true);
        }
        // SYNCHROAUTO and PARAM default to true, while IS_MAJ, BASDEQUAIECOBENNES and
        // RELEVEREMPLISSAGE default to false when absent from the Intent.
        new LoadingTask((ProgressBar) findViewById(R.id.progressBar), this, this, isMaj,
                intent.getBooleanExtra("SYNCHROAUTO", true), intent.getBooleanExtra("PARAM", true),
                intent.getBooleanExtra("BASDEQUAIECOBENNES", false),
                intent.getBooleanExtra("RELEVEREMPLISSAGE", false)).execute();
    }

    @Override
    public void onTaskFinished() {
        HashMap<String, String> prefs = SessionUserUtils.getMpPreferences(this);
        // An empty server address ends this screen without going on to any other.
        if (prefs.get("prefIpEcodechetterie").equals("")) {
            // LoadingTask has opened the settings
            finish();
            return;
        }
        if (SessionUserUtils.isIncompatibleVersion()) {
            // The dialog cannot be dismissed without OK, and OK still leads to goOn, so an older
            // version only warns.
            new AlertDialog.Builder(this).setTitle("Version")
                    .setMessage("La version de l'application (" + SessionUserUtils.getEcoDechetterieVersion()
                            + ") est plus ancienne que celle du serveur (" + SessionUserUtils.getEcoDechetterieEcorecVersion()
                            + "). Veuillez mettre l'application à jour.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goOn();
                        }
                    }).show();
            return;
        }
        goOn();
    }

    private void goOn() {
        // The warden table is used as the sign that data exists: zero rows sends the user to
        // UserSettingActivity.
        if (ECODechetterieApplication.getInstance().getDaoSession().getGardienDao().count() == 0) {
            // nothing stored yet and the server did not answer: back to the settings
            Toast.makeText(this, "Serveur injoignable, vérifiez les paramètres", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, UserSettingActivity.class));
            finish();
            return;
        }
        // An idGardien of "0" in the preferences means no warden is connected.
        boolean connected = !SessionUserUtils.getMpPreferences(this).get("idGardien").equals("0");
        // ClientActivity opens only when both flags hold; a refresh with no connected warden, or a
        // normal launch, goes to AccueilActivity.
        startActivity(new Intent(this, isLogin && connected ? ClientActivity.class : AccueilActivity.class));
        finish();
    }
}
