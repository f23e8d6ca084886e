/*
 * Captures the visitor's signature for the bon whose id arrives in the Intent and then finalises
 * that bon. SignatureView collects the finger strokes in one Path. valider saves it as a JPEG
 * under the bon's folder, records an InfosImages row, stamps the bon with the date and time and,
 * when enabled, a per-month bon number. It then resets the deposit state in SessionUserUtils and
 * goes either to the Functions screen for sending or back to ClientActivity.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.InfosImages;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The visitor signs the bon on screen. The signature goes to BON/<bon id>/ where the Functions
 * screen sends it, and the bon is finalised.
 */
public class SignActivity extends BaseActivity {

    private long clefBon;
    private SignatureView signatureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_sign, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Signature");
        // A missing extra gives 0, and valider then refuses to go on when no bon loads for that
        // key.
        clefBon = getIntent().getLongExtra("clefBon", 0);

        // The remaining balance is shown only when it is not zero; the text view otherwise stays
        // as in the layout.
        if (SessionUserUtils.getResteSoldeTicket() != 0) {
            CustomFontTextView txtSolde = findViewById(R.id.txtSoldeRestant);
            txtSolde.setText("Solde restant : " + SessionUserUtils.getResteSoldeTicket());
            txtSolde.setVisibility(View.VISIBLE);
        }
        signatureView = new SignatureView(this);
        ((FrameLayout) findViewById(R.id.layoutSignature)).addView(signatureView);
        findViewById(R.id.btnEffacerSignature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });
        findViewById(R.id.btnValiderSignature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valider();
            }
        });
    }

    private void valider() {
        Bon bon = bonDao.load(clefBon);
        // Both a missing bon and a blank pad show the same prompt, and nothing is written.
        if (bon == null || signatureView.isEmpty()) {
            Toast.makeText(this, "Veuillez signer", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any failure while writing the file stops validation before the database is touched, so
        // the bon is not finalised without its signature image.
        try {
            File dossier = new File(getExternalFilesDir(null), "BON/" + clefBon);
            dossier.mkdirs();
            // A fixed file name means signing the same bon again overwrites the earlier image.
            FileOutputStream out = new FileOutputStream(new File(dossier, "signature.jpg"));
            signatureView.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            Toast.makeText(this, "Signature non enregistrée", Toast.LENGTH_SHORT).show();
            return;
        }
        // The image is recorded only after the file has been written successfully.
        daoSession.getInfosImagesDao().insert(new InfosImages(null, clefBon, 9, "", false));

        Date myDate = new Date();
        bon.setTimestampsCreationBon(myDate.getTime());
        bon.setDateCreationBon(myDate);
        Calendar calendar = Calendar.getInstance();
        // The parts are not zero-padded, so 09:05:03 is stored as "9:5:3".
        bon.setHeure(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND));
        if (Utils.getParam("ISNUMEROTATIONAPPORT")) {
            // MMyy gives a four-character string, two digits of month followed by the last two
            // digits of the year.
            bon.setMoisAnnee(new SimpleDateFormat("MMyy").format(myDate));
            bon.setNumBonApport(Utils.getNumBonApport(myDate, clefGardien));
        }
        // Everything on the bon is set before this one write, so it is saved either fully
        // finalised or not at all.
        bonDao.insertOrReplace(bon);
        addNombreApportParJour();
        SessionUserUtils.setSignatureFaite(true);
        SessionUserUtils.setModifQteDechetIcon(false);
        // Clearing the selected articles and the icon flag stops the next deposit from starting
        // with this one's data.
        SessionUserUtils.setListArticleSelectionne(null);
        Toast.makeText(this, "L'apport a ete bien enregistre dans le telephone.", Toast.LENGTH_SHORT).show();

        // The screen is finished before the next one starts, so back cannot return to the
        // signature pad.
        finish();
        // With SYNCHROAUTO on, the Functions screen opens with IS_ENVOI_DONNEE set to true;
        // otherwise ClientActivity opens.
        if (Utils.getParam("SYNCHROAUTO")) {
            Intent intent = new Intent(this, FonctionsActivity.class);
            intent.putExtra("IS_ENVOI_DONNEE", true);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, ClientActivity.class));
        }
    }

    /** Surface the visitor signs on with a finger. */
    static class SignatureView extends View {
        /**
         * One Path holds every stroke: each touch-down begins a new sub-path, and clear empties
         * all of them.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignatureView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the down and move actions change the path, and invalidate redraws after every
            // event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the whole gesture, so move events keep arriving after the
            // down.
            return true;
        }

        void clear() {
            path.reset();
            invalidate();
        }

        boolean isEmpty() {
            // True until the first touch-down has added a point to the path.
            return path.isEmpty();
        }

        Bitmap getBitmap() {
            // The size is at least 1 by 1 so createBitmap still works before layout, when width or
            // height may be 0.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // RGB_565 has no alpha, so the white fill gives the saved JPEG the same background as
            // on screen.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
