/*
 * Looks up the logged-in warden by clefGardien and shows that warden's ecodecheterie code on
 * screen. The return button and the back key both finish the screen and open ClientActivity.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.dao.Gardien;
import com.brirelin.mobile.ecodechetterie.dao.GardienDao;

/**
 * The tablet is presented to the site's reader as a badge (BadgeHceService answers the reader):
 * the screen says so and shows the code it sends.
 */
public class HCEActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_hce, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_vert_droite));
        txtv_titre_activity.setText("Badge HCE");
        // limit(1) before unique() keeps the query to at most one row; no match gives null, and
        // the code is then shown empty.
        Gardien gardien = daoSession.getGardienDao().queryBuilder()
                .where(GardienDao.Properties.ClefGardien.eq(clefGardien)).limit(1).unique();
        ((CustomFontTextView) findViewById(R.id.txtCodeHce)).setText("Code : " + (gardien == null ? "" : gardien.getCodeEcodecheterie()));
        findViewById(R.id.btnRetourMenu).setOnClickListener(new View.OnClickListener() {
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
