/*
 * Edits the address of the back-office server the app loads its data from: host, port, URL path
 * and an HTTPS flag, all kept in the default shared preferences. The fields are filled from the
 * stored values when the screen is created. The save button writes them back and restarts loading
 * from the splash screen.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontButton;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontCheckBox;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontEditText;

/**
 * Settings of the server the data is loaded from; saving starts the loading again.
 */
public class UserSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_user_setting, null, false));
        txtv_titre_activity.setText("Paramètres");

        // On first use no key exists yet, so each field shows its default: empty text and an
        // unchecked HTTPS box.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final CustomFontEditText txtIp = findViewById(R.id.txtIpServeur);
        final CustomFontEditText txtPort = findViewById(R.id.txtPortServeur);
        final CustomFontEditText txtUrl = findViewById(R.id.txtUrlServeur);
        final CustomFontCheckBox chkHttps = findViewById(R.id.chkHttps);
        txtIp.setText(prefs.getString("prefIpEcodechetterie", ""));
        txtPort.setText(prefs.getString("prefPortIpEcodechetterie", ""));
        txtUrl.setText(prefs.getString("prefUrlServeurEcodechetterie", ""));
        chkHttps.setChecked(prefs.getBoolean("isHttps", false));

        ((CustomFontButton) findViewById(R.id.btnEnregistrer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so spaces typed around the host, port or path are not
                // stored; an empty field is saved as an empty string.
                editor.putString("prefIpEcodechetterie", txtIp.getText().toString().trim());
                editor.putString("prefPortIpEcodechetterie", txtPort.getText().toString().trim());
                editor.putString("prefUrlServeurEcodechetterie", txtUrl.getText().toString().trim());
                editor.putBoolean("isHttps", chkHttps.isChecked());
                // commit writes synchronously, so the new values are already stored when the
                // splash screen is started on the next line.
                editor.commit();
                startActivity(new Intent(UserSettingActivity.this, SplashActivity.class));
                // Closing this screen keeps Back from returning to the settings after the reload.
                finish();
            }
        });
    }
}
