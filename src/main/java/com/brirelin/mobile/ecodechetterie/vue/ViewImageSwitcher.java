/*
 * Shows the photos stored for one element or incident, one at a time, cycling with a next button,
 * and hands over to the camera screen to add another. The list of image paths is read once in
 * onCreate from the app's external files directory, keyed by the long from the intent and the
 * incident flag. position indexes into that list, and afficher redraws the image and the counter
 * from both.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;

import java.util.List;

/**
 * Shows the photos already taken for an element (or an incident), one at a time; another photo
 * can be added.
 */
public class ViewImageSwitcher extends BaseActivity {

    private List<String> images;
    /**
     * Index of the shown photo; it starts at 0 and stays below images.size() whenever the list is
     * not empty.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_view_image_switcher, null, false));
        txtv_titre_activity.setText("Photos");
        final long clefImage = getIntent().getLongExtra("clefImage", 0);
        final boolean isIncident = getIntent().getBooleanExtra("IS_INCIDENT", false);
        images = SessionUserUtils.getListImages(getExternalFilesDir(null).getAbsolutePath(), clefImage, isIncident);
        afficher();
        findViewById(R.id.btnImageSuivante).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard avoids a modulo by zero; with three photos the index goes 0, 1, 2 and
                // back to 0.
                if (!images.isEmpty()) {
                    position = (position + 1) % images.size();
                    afficher();
                }
            }
        });
        findViewById(R.id.btnPrendrePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewImageSwitcher.this, CameraActivity.class);
                intent.putExtra("clefImage", clefImage);
                intent.putExtra("IS_INCIDENT", isIncident);
                startActivity(intent);
                // The list is loaded only in onCreate, so this screen closes rather than wait for
                // the camera; a new photo shows when the screen is opened again.
                finish();
            }
        });
        findViewById(R.id.btnRetourImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void afficher() {
        CustomFontTextView txtPosition = findViewById(R.id.txtPositionImage);
        if (images.isEmpty()) {
            txtPosition.setText("Aucune photo");
            // With no photo the image view is left as it is and only the counter text changes.
            return;
        }
        ((ImageView) findViewById(R.id.imageSwitcher)).setImageBitmap(BitmapFactory.decodeFile(images.get(position)));
        // The counter is 1-based: index 0 of 3 photos shows Photo 1 / 3.
        txtPosition.setText("Photo " + (position + 1) + " / " + images.size());
    }
}
