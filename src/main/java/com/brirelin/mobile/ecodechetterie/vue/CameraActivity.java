/*
 * Starts the system camera at once in onCreate and handles only its reply. On success, the bitmap
 * from the result's data extra is written as a JPEG into a per-key folder under the app's external
 * files directory. An InfosImages row for that key and kind is inserted if none exists yet.
 * Cancelled, empty or failed captures save nothing, and the activity finishes in every case.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.dao.InfosImages;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes a photo with the tablet's camera application and stores it under FICHE/<clefImage>/ or,
 * for an incident, INCIDENT/<clefImage>/, where the Functions screen sends it from.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    private long clefImage;
    private boolean isIncident;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing clefImage extra gives 0, so photos then go to the folder named 0.
        clefImage = getIntent().getLongExtra("clefImage", 0);
        isIncident = getIntent().getBooleanExtra("IS_INCIDENT", false);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an output URI passed to the camera, it returns only a small preview bitmap under
        // the data extra.
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (photo != null) {
            try {
                File dossier = new File(getExternalFilesDir(null), (isIncident ? "INCIDENT/" : "FICHE/") + clefImage);
                dossier.mkdirs();
                // The millisecond timestamp in the name keeps successive photos for one key from
                // overwriting each other.
                FileOutputStream out = new FileOutputStream(new File(dossier, "photo_" + System.currentTimeMillis() + ".jpg"));
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                // Only one InfosImages row is kept per key and kind: type 8 for incidents, 7
                // otherwise.
                if (Utils.getInfosImagesByClef(clefImage, isIncident) == null) {
                    ECODechetterieApplication.getInstance().getDaoSession().getInfosImagesDao()
                            .insert(new InfosImages(null, clefImage, isIncident ? 8 : 7, "", false));
                }
            } catch (Exception e) {
                Toast.makeText(this, "Photo non enregistrée", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
