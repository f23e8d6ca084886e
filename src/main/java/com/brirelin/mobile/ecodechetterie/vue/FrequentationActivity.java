/*
 * Stores one Visiteur row with the typed visitor count, today's date and time, the current site
 * and the current warden, then returns to ClientActivity. Text that is not an integer is refused
 * with a message, and nothing is stored.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontEditText;
import com.brirelin.mobile.ecodechetterie.dao.Visiteur;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Visitor count entered by the warden, stored to be sent by the Functions screen.
 */
public class FrequentationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_frequentation, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Fréquentation");
        final CustomFontEditText txtNombre = findViewById(R.id.txtNombreVisiteur);
        findViewById(R.id.btnEnregistrerVisiteur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nombre;
                try {
                    // Surrounding spaces are trimmed before parsing; an empty field throws
                    // NumberFormatException and leads to the message below.
                    nombre = Integer.parseInt(txtNombre.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(FrequentationActivity.this, "Veuillez saisir le nombre de visiteurs", Toast.LENGTH_LONG).show();
                    return;
                }
                // One Date feeds both formats, so the stored date and time describe the same
                // instant: yyyy-MM-dd for the day and 24-hour HH:mm:ss for the time.
                Date now = new Date();
                daoSession.getVisiteurDao().insert(new Visiteur(null, nombre, new SimpleDateFormat("yyyy-MM-dd").format(now),
                        new SimpleDateFormat("HH:mm:ss").format(now), clefSite, clefGardien, false));
                Toast.makeText(FrequentationActivity.this, "La fréquentation a été enregistrée", Toast.LENGTH_SHORT).show();
                // After saving, this screen finishes and opens ClientActivity, the same path as
                // cancel.
                onBackPressed();
            }
        });
        findViewById(R.id.btnAnnulerVisiteur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, ClientActivity.class));
    }
}
