package com.brirelin.mobile.ecodechetterie.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;

/**
 * Refusal: the holder may not deposit (balance too low with isBlocageSolde, or a block the
 * server set on the holder or its badge). Back to the menu.
 */
public class ErrorTotalVolumeApport extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout.addView(getLayoutInflater().inflate(R.layout.activity_error_total_volume_apport, null, false));
        toolbar.setBackgroundColor(getResources().getColor(R.color.ab_fond_rouge_gauche));
        txtv_titre_activity.setText("Apport refusé");
        ((CustomFontTextView) findViewById(R.id.txtMessageRefus)).setText(getIntent().getBooleanExtra("isBlocageSolde", false)
                ? getString(R.string.txt_solde_neg) : "Le passage de ce détenteur est bloqué.");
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
