/*
 * Lets the user enter a badge number by keyboard, by NFC tag or by barcode scan, then hands the
 * number to the inherited initializeBadge. onCreate reads the stored parameters into boolean
 * flags, sets up the screen from them, and builds the NFC popup, pending intent and intent
 * filters. onResume and onPause switch NFC foreground dispatch on and off, so tag intents reach
 * onNewIntent, which passes them to Utils.handleNfcIntent to fill the badge field. The field's
 * text watcher validates automatically when the field is tagged "nfc", and barcode results come
 * back through onActivityResult.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontButton;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontEditText;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontPopupDialog;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.util.List;

public class BadgeNFCActivity extends BaseActivity {

	private static final String LOGTAG = "Ecodecheterie";

	/**
	 * Each flag starts false and becomes true only when onCreate finds the matching parameter
	 * marked active.
	 */
	private boolean isLectureClefA=false;
	private boolean isBadgeDecimal=false;	
	private boolean isGestionBadgeChantier = false;
	private boolean isLectureBadgeCBetNFC = false;
	private boolean badgeNFC = false;

	private CustomFontButton btnValiderChoix;
	private CustomFontButton btnAnnulerChoix;	
	private CustomFontButton btnNFC;
	private CustomFontButton btnCB;

	private CustomFontTextView lblSaisiBadge;
	private CustomFontEditText txtBadge;

	protected NfcAdapter nfcAdapter;
	private Dialog popupNFC;

	/**
	 * Static, so they are shared by every instance of this screen; the static
	 * setupForegroundDispatch reads them, which needs an onCreate to have run first.
	 */
	private static PendingIntent pendingIntent;
	private static IntentFilter[] writeTagFilters;

	/**
	 * Comes from the "typePage" extra, defaulting to 1, and is forwarded by validEvent; the
	 * barcode path always passes 1 instead.
	 */
	private int typePage;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_badge_nfc);

		txtv_titre_activity.setText(getString(R.string.txt_nfc));

		typePage=getIntent().getIntExtra("typePage", 1);
		//initialisations des composants Graphiques
		btnValiderChoix=findViewById(R.id.btnValiderChoix);
		btnAnnulerChoix=findViewById(R.id.btnAnnulerChoix);		
		btnNFC=findViewById(R.id.btnNFC);
		btnCB=findViewById(R.id.btnCB);

		lblSaisiBadge = findViewById(R.id.lblSaisiBadge);
		txtBadge=findViewById(R.id.txtSaisiBadge);
		
		initiatePopupNFC();

		//**************RECUPERATION DES PARAMS*****************************************************************************************
		//***********************************************************************************************************************
		//***********************************************************************************************************************
		List<ParamEcodechetterie> listParams = daoSession.getParamEcodechetterieDao().loadAll();
		// Names are trimmed and upper-cased before matching, so " badgeNfc " sets badgeNFC;
		// unknown or inactive parameters, or an empty table, leave the flags false.
		if(listParams.size()>0){			
			for (ParamEcodechetterie param : listParams) {
				if(param.getParam().trim().toUpperCase().equals("GESTIONBADGECHANTIER")){ 
					if(param.getActif()){
						isGestionBadgeChantier = true;
					}
				}else if(param.getParam().trim().toUpperCase().equals("LECTUREBADGECBETNFC")){ 
					if(param.getActif()){
						isLectureBadgeCBetNFC = true;
					}
				}else if(param.getParam().trim().toUpperCase().equals("LECTURECLEFA")){
					if(param.getActif()){
						isLectureClefA=true;
					}
				}else if(param.getParam().trim().toUpperCase().equals("BADGEDECIMAL")){
					if(param.getActif()){
						isBadgeDecimal=true;
					}
				}else if(param.getParam().trim().toUpperCase().equals("BADGENFC")){
					if(param.getActif()){
						badgeNFC = true;
					}
				}							
			}			
		}		

		Log.e(LOGTAG, "isGestionBadgeChantier = "+isGestionBadgeChantier);
		Log.e(LOGTAG, "isLectureBadgeCBetNFC = "+isLectureBadgeCBetNFC);
		Log.e(LOGTAG, "isLectureClefA = "+isLectureClefA);
		Log.e(LOGTAG, "isBadgeDecimal = "+isBadgeDecimal);			

		if(isGestionBadgeChantier){
			lblSaisiBadge.setText(getString(R.string.txt_lbl_numbadge_chantier));
		}

		if(isLectureBadgeCBetNFC){
			//AFFICHAGE CB ET NFC
			btnCB.setVisibility(View.VISIBLE);
			btnNFC.setVisibility(View.VISIBLE);						
		}

		//**************GESTION DU NFC***************************************************************************************
		//***********************************************************************************************************************
		//***********************************************************************************************************************
		// Initialize NFC
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// The hardware check comes before isEnabled because getDefaultAdapter returns null on a
		// device without NFC; it also hides btnNFC even if LECTUREBADGECBETNFC made it visible
		// above.
		if(!(getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC))){
			btnNFC.setVisibility(View.GONE);
			Toast.makeText(this, "The device does not have NFC hardware.", Toast.LENGTH_LONG).show();   
		}else if (!nfcAdapter.isEnabled()) {
			Toast.makeText(getApplicationContext(), "Please activate NFC and press Back to return to the application!", Toast.LENGTH_LONG).show();  
			startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));   			
		}else{
			// The popup opens on its own only when the hardware exists, NFC is enabled and
			// BADGENFC is active.
			if(badgeNFC){
				btnNFC.setVisibility(View.VISIBLE);
				//Securation en cas de scan NFC specifique
				SessionUserUtils.setCurrentIdEditTextNFC(666);

				popupNFC.show();
			}
		}
		//***********************************************************************************************************************

		//CHAMP BADGE : validation automatique des que le champ est rempli par le lecteur NFC (tag "nfc");
		//une saisie au clavier se valide par le bouton
		txtBadge.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Any change closes the scan popup, but only a field tagged "nfc" validates at
				// once; otherwise the value waits for the validate button.
				String numBadge = s.toString().trim();
				Log.e(LOGTAG, "numBadge ="+numBadge);
				if(popupNFC.isShowing()){
					popupNFC.dismiss();
				}

				if("nfc".equals(txtBadge.getTag()))
					validEvent(numBadge);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});		

		//Specific Foreground Dispatch
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, BadgeNFCActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),0);

		// With FLAG_ACTIVITY_SINGLE_TOP the dispatched tag intent goes to onNewIntent of the
		// running screen instead of creating another one; these three filters, each with the
		// default category, decide which tags are caught.
		IntentFilter ndef = new IntentFilter(
				NfcAdapter.ACTION_NDEF_DISCOVERED);
		ndef.addCategory(Intent.CATEGORY_DEFAULT);
		IntentFilter techDetected = new IntentFilter(
				NfcAdapter.ACTION_TECH_DISCOVERED);
		techDetected.addCategory(Intent.CATEGORY_DEFAULT);
		IntentFilter tagDetected = new IntentFilter(
				NfcAdapter.ACTION_TAG_DISCOVERED);
		tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
		writeTagFilters = new IntentFilter[] { ndef, techDetected,
				tagDetected };



		//*************************METHODES ONCLICK**************************************************************************************
		//*******************************************************************************************************************************
		//*******************************************************************************************************************************
		//BOUTON SCAN NFC ----------------------------------------------------------------
		btnNFC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Securation en cas de scan NFC non present dans formulaire
				SessionUserUtils.setCurrentIdEditTextNFC(666);

				// getIntent() is the last intent stored by onNewIntent, so the button processes
				// the most recent tag intent delivered to this screen.
				popupNFC.show();					

				if (nfcAdapter != null) {
					if(nfcAdapter.isEnabled()) {	


						Utils.handleNfcIntent(getIntent(),popupNFC, txtBadge, isBadgeDecimal);
					}
				}
			}
		});

		// bouton SCAN CB ----------------------------------------------------------------
		btnCB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try{
					// The zxing scanner runs as a separate activity and returns through
					// onActivityResult; any launch failure is only printed.
					IntentIntegrator integrator = new IntentIntegrator(BadgeNFCActivity.this);
					integrator.setDesiredBarcodeFormats(list("CODE_39", "CODE_93","CODE_128","CODABAR"));
					integrator.setBeepEnabled(false);
					integrator.setBarcodeImageEnabled(true);
					integrator.initiateScan();					
				}catch(Exception e){ e.printStackTrace();			}


			}
		});	     

		// bouton btnANNULER ----------------------------------------------------------------
		btnAnnulerChoix.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				/* RETOUR MENU */
				BadgeNFCActivity.this.finish();
				// finish comes before starting ClientActivity, so the menu replaces this screen
				// rather than stacking on it, as in onBackPressed.
				Intent i = new Intent(getApplicationContext(),ClientActivity.class);
				BadgeNFCActivity.this.startActivity(i);	 																	
			}	
		});

		// bouton btnValiderChoix ----------------------------------------------------------------
		btnValiderChoix.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				String numBadge = txtBadge.getText().toString().trim();

				validEvent(numBadge);				
			}
		});
	}

	/**
	 * Built once and reused; an outside tap cannot close it, so it closes only through dismiss in
	 * the text watcher or the dialog's own controls.
	 */
	private void initiatePopupNFC() {
		CustomFontPopupDialog.Builder builder = new CustomFontPopupDialog.Builder(this);

		builder.setTitle("").setMessage(getString(R.string.txt_msg_scan));         

		popupNFC = builder.create();
		popupNFC.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the intent lets the NFC button later reread the same tag data through
		// getIntent().
		setIntent(intent);

		Log.e(LOGTAG, "onNewIntent DEBUT");


		if (nfcAdapter != null) {
			if(nfcAdapter.isEnabled()) {	
				Utils.handleNfcIntent(intent, popupNFC, txtBadge, isBadgeDecimal);
			}
		}

		Log.e(LOGTAG, "onNewIntent FIN");
	}

	@Override
	protected void onResume() {
		super.onResume();

		Log.e(LOGTAG, "onResume DEBUT");

		if (nfcAdapter != null) {
			if(nfcAdapter.isEnabled()) {		
				// Dispatch is enabled only while the screen is in the foreground; onPause undoes
				// it.
				setupForegroundDispatch(this, nfcAdapter);
			}
		}

		Log.e(LOGTAG, "onResume FIN");
	}

	@Override
	protected void onPause() {		
		Log.e(LOGTAG, "onPause DEBUT");
		if (nfcAdapter != null) {
			// Android requires disabling foreground dispatch before onPause completes, which is
			// why this runs before super.onPause.
			stopForegroundDispatch(this, nfcAdapter);
		}
		Log.e(LOGTAG, "onPause FIN");
		super.onPause();
	}


	public static void setupForegroundDispatch(final Activity activity,
			NfcAdapter adapter) {
		Log.e(LOGTAG, "enableForegroundDispatch DEBUT");
		// The null tech list leaves the three filters from onCreate as the only selection rule.
		adapter.enableForegroundDispatch(activity, pendingIntent,
				writeTagFilters, null);
		Log.e(LOGTAG, "enableForegroundDispatch FIN");
	}



	public static void stopForegroundDispatch(final Activity activity,
			NfcAdapter adapter) {
		Log.e(LOGTAG, "stopForegroundDispatch DEBUT");
		adapter.disableForegroundDispatch(activity);
		Log.e(LOGTAG, "stopForegroundDispatch FIN");
	}

	//Boutton Back
	@Override
	public void onBackPressed(){
		Intent i = new Intent(getApplicationContext(),ClientActivity.class);
		finish();
		startActivity(i);	
	}

	// premier scan cb ::
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// parseActivityResult returns null for results that are not from the scanner, and those go
		// to super.
		IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		if (scanResult != null) {
			// Null contents means the scan was cancelled or read nothing, so only a toast is
			// shown.
			if(scanResult.getContents()== null){
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.TXT_MSG_PROBLEME_SCAN), Toast.LENGTH_SHORT);
				toast.show();
			}else{
				Log.e(LOGTAG, "FORMAT DU SCAN : "+scanResult.getFormatName());						
				Log.e(LOGTAG, "RESULT SCAN : "+scanResult.getContents());
				// Spaces are stripped, so "12 34 56" becomes "123456", and the type is fixed at 1
				// whatever typePage holds.
				initializeBadge(scanResult.getContents().trim().replace(" ", ""),false, 1);	        		
			}
		}else{
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	private void validEvent(String numBadge) {
		try{
			// An empty or all-blank number only shows a toast and keeps the screen open.
			if(numBadge == null || numBadge.trim().equals("")){
				Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.TXT_MSG_BADGE_VIDE), Toast.LENGTH_SHORT);
				toast.show();
			}else{
				// The screen finishes before initializeBadge runs; " AB 12 " is passed as "AB12"
				// with the typePage from the launching intent, and any exception is only printed.
				BadgeNFCActivity.this.finish();
				initializeBadge(numBadge.trim().replace(" ", ""),false, typePage);	 	
			}									
		}catch(Exception e){ e.printStackTrace();}
	}	
}
