/*
 * Records an incident whose type, comment and photos are kept in one Incident row. stocker writes
 * the current field values with insertOrReplace; the first call creates the row and gives it the
 * id under which its photos are filed. The photo button stores before opening the camera or the
 * image viewer, so that id exists beforehand. Saving checks the type and leaves through
 * retourMenu, while back deletes both the row and its photo folder.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontEditText;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontSpinnerAdapter;
import com.brirelin.mobile.ecodechetterie.dao.Incident;
import com.brirelin.mobile.ecodechetterie.dao.TypeIncident;
import com.brirelin.mobile.ecodechetterie.dao.TypeIncidentDao;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Reports an incident: its type, a comment and photos (under INCIDENT/<incident id>/), stored
 * to be sent by the Functions screen.
 */
public class IncidentActivity extends BaseActivity {

    /**
     * Stays null until the first stocker call; afterwards every call updates this same row instead
     * of adding a new one.
     */
    private Incident incident;
    private Spinner spinnerType;
    private CustomFontEditText txtCommentaire;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_incident, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Incident");

        spinnerType = findViewById(R.id.spinnerTypeIncident);
        List<TypeIncident> types = daoSession.getTypeIncidentDao().queryBuilder().orderAsc(TypeIncidentDao.Properties.Libelle).list();
        // The placeholder carries key 0, which the save button uses to recognise that no real type
        // was chosen.
        types.add(0, new TypeIncident(null, 0, "Choisir un type d'incident"));
        spinnerType.setAdapter(new CustomFontSpinnerAdapter<TypeIncident>(this, types));
        txtCommentaire = findViewById(R.id.txtCommentaireIncident);

        findViewById(R.id.btnPhotoIncident).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing before the camera opens guarantees an id for the photo folder, even
                // while the type is still the placeholder.
                long clef = stocker().getId();
                // If photos already exist for this incident the viewer opens instead of the
                // camera, so a second press shows the pictures taken before.
                boolean dejaPrises = !SessionUserUtils.getListImages(getExternalFilesDir(null).getAbsolutePath(), clef, true).isEmpty();
                Intent intent = new Intent(IncidentActivity.this, dejaPrises ? ViewImageSwitcher.class : CameraActivity.class);
                intent.putExtra("clefImage", clef);
                intent.putExtra("IS_INCIDENT", true);
                startActivity(intent);
            }
        });
        findViewById(R.id.btnEnregistrerIncident).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key 0 means the placeholder is still selected, so nothing is stored and the
                // screen stays open.
                if (((TypeIncident) spinnerType.getSelectedItem()).getClefTypeIncident() == 0) {
                    Toast.makeText(IncidentActivity.this, "Veuillez choisir le type d'incident", Toast.LENGTH_LONG).show();
                    return;
                }
                stocker();
                Toast.makeText(IncidentActivity.this, "L'incident a été enregistré", Toast.LENGTH_SHORT).show();
                // Leaving through retourMenu rather than onBackPressed matters: onBackPressed
                // would delete the incident just saved.
                retourMenu();
            }
        });
        findViewById(R.id.btnAnnulerIncident).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** Stores the incident as it is now (its id names the folder of its photos). */
    private Incident stocker() {
        // Creates the object only once, so repeated calls keep one id and one photo folder.
        if (incident == null) {
            incident = new Incident();
        }
        // Date and time come from one instant, so they always agree; both are refreshed on every
        // call.
        Date now = new Date();
        incident.setClefTypeIncident(((TypeIncident) spinnerType.getSelectedItem()).getClefTypeIncident());
        incident.setLibelleComm(txtCommentaire.getText().toString().trim());
        incident.setDate(now);
        incident.setHeure(new SimpleDateFormat("HH:mm:ss").format(now));
        incident.setClefUser(clefGardien);
        incident.setClefSite(clefSite);
        // Cleared on every store, so the Functions screen sends the row again after any change.
        incident.setIsTransfertServeur(false);
        // insertOrReplace inserts on the first call, when the id is null and gets assigned, and
        // replaces the same row on later calls.
        daoSession.getIncidentDao().insertOrReplace(incident);
        return incident;
    }

    @Override
    public void onBackPressed() {
        // Only an incident already stored, through a photo or a save, has a row and a folder to
        // delete; cancelling before either just leaves.
        if (incident != null) {
            SessionUserUtils.deleteDir(new File(getExternalFilesDir(null), "INCIDENT/" + incident.getId()));
            daoSession.getIncidentDao().delete(incident);
        }
        retourMenu();
    }

    private void retourMenu() {
        finish();
        startActivity(new Intent(this, ClientActivity.class));
    }
}
