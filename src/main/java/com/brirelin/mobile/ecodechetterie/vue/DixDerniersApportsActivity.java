/*
 * Lists the ten most recent bons that have a creation timestamp, newest first, through a
 * cursor-backed BonApportAdapter. The cursor is opened in onResume and closed in onPause. As a
 * result, the list is queried again each time the screen returns to the front, for example after a
 * bon was edited elsewhere.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.BonApportAdapter;
import com.brirelin.mobile.ecodechetterie.dao.BonDao;

/**
 * The ten latest finished bons, newest first, with their articles and quantities.
 */
public class DixDerniersApportsActivity extends BaseActivity {

    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_dix_derniers_apports, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("10 derniers apports");
        findViewById(R.id.btnRetourMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String timestamp = BonDao.Properties.TimestampsCreationBon.columnName;
        // Rows with a timestamp of 0 are excluded; the last two arguments sort by that column
        // descending and cap the result at 10 rows.
        cursor = db.query(bonDao.getTablename(), bonDao.getAllColumns(), timestamp + " <> 0", null, null, null,
                timestamp + " DESC", "10");
        ((ListView) findViewById(R.id.listDerniersApports)).setAdapter(
                new BonApportAdapter(this, R.layout.layout_apport_item, cursor, new String[0], new int[0], bonDao));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closed here because onResume opens a new cursor each time the screen comes back.
        cursor.close();
    }

    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, ClientActivity.class));
    }
}
