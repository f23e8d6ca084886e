/*
 * Collects a badge number and acts on it in one of four modes chosen by the "typePage" extra:
 * holder creation (3), site badge enrolment (4), stolen or lost badge (5), or badge lookup for any
 * other value. onCreate inflates the layout for the mode, turns on feature flags from the active
 * ParamEcodechetterie rows, and wires the input sources. These are typing, paste, NFC foreground
 * dispatch, zxing barcode scans and a BLE button. In lookup mode they all end in validEvent or
 * initializeBadge. Holder creation runs two chained server checks through VerifDataTask before
 * saving. The typePage value and the flags are shared state that the lifecycle callbacks read
 * again, and NFC dispatch is enabled in onResume and disabled in onPause using the static intent
 * and filters built in onCreate.
 */
package com.brirelin.mobile.ecodechetterie.vue;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.ble.server.BleFunction;
import com.brirelin.mobile.ecodechetterie.ble.server.BleServerHelper;
import com.brirelin.mobile.ecodechetterie.controllers.ECODechetterieApplication;
import com.brirelin.mobile.ecodechetterie.controllers.VerifDataTask;
import com.brirelin.mobile.ecodechetterie.customView.AutocompleteBakAdapter;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontButton;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontEditText;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontPopupDialog;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontSpinnerAdapter;
import com.brirelin.mobile.ecodechetterie.customView.CustomFontTextView;
import com.brirelin.mobile.ecodechetterie.customView.DelayAutoCompleteTextView;
import com.brirelin.mobile.ecodechetterie.dao.ActiviteDetenteur;
import com.brirelin.mobile.ecodechetterie.dao.ActiviteDetenteurDao;
import com.brirelin.mobile.ecodechetterie.dao.Bak;
import com.brirelin.mobile.ecodechetterie.dao.Chantier;
import com.brirelin.mobile.ecodechetterie.dao.ChantierEnrolement;
import com.brirelin.mobile.ecodechetterie.dao.Civilite;
import com.brirelin.mobile.ecodechetterie.dao.CiviliteDao;
import com.brirelin.mobile.ecodechetterie.dao.Client;
import com.brirelin.mobile.ecodechetterie.dao.Decheterie;
import com.brirelin.mobile.ecodechetterie.dao.MotifVolePerdu;
import com.brirelin.mobile.ecodechetterie.dao.MotifVolePerduDao;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the VerifDataTask listener so that the fiscal/SIRET check and the commune check both
 * report back to onVerifDataTaskFinished, which tells them apart by task id.
 */
public class BadgeActivity extends BaseActivity implements VerifDataTask.VerifDataTaskFinishedListener {

	/**
	 * Selects the layout, the title and which listeners act. 3, 4 and 5 are special-cased, and any
	 * other value, including the default 1, behaves as badge lookup.
	 */
	private int typePage;
	/**
	 * Read only when typePage is not 3. Pages 4 and 5 pass it back as "typePage" when they return
	 * to UserConnecteActivity.
	 */
	private int typePageUserConnecte;
	
	
	/**
	 * Request codes are matched in onActivityResult after IntentIntegrator.REQUEST_CODE, so a
	 * value equal to that code would be handled as a scan result.
	 */
	private static final int REQUEST_ENABLE_BT = 1;
	private static final int REQUEST_ENABLE_GPS = 2;

	/**
	 * Only used through null-checked onDestroy calls in onBackPressed, onStop and the popup's
	 * back-key handler.
	 */
	private BleServerHelper bleServer;


	/**
	 * Matched in onRequestPermissionsResult to restart the screen once both location permissions
	 * are granted.
	 */
	private static final int REQUEST_PERMISSION_LOCATION = 79;

	/**
	 * Requested together by prepareForScan whenever either of the two is not yet granted.
	 */
	String[] PERMISSIONS = { 
			Manifest.permission.ACCESS_FINE_LOCATION, 
			Manifest.permission.ACCESS_COARSE_LOCATION 
	};

	/**
	 * Stays null when the NFC setup branch in onCreate is not reached or the device has no
	 * adapter, and every use checks for null first.
	 */
	protected NfcAdapter nfcAdapter;
	/**
	 * Static so that the static setupForegroundDispatch can reach them. They are built only in
	 * onCreate's NFC branch, which must run before onResume enables dispatch.
	 */
	private static PendingIntent pendingIntent;
	private static IntentFilter[] writeTagFilters;

	/**
	 * Each of these flags starts false and becomes true only when a matching parameter row is
	 * active. A later inactive duplicate row never turns a flag back off.
	 */
	private boolean isLectureClefA = false ;
	private boolean isBadgeDecimal = false ;
	private boolean isGestionBadgeChantier = false ;
	private boolean isLectureBadgeCBetNFC = false ;
	private boolean isLectureNFCNonReverse = false ;
	private boolean badgeNFC = false ;
	private boolean saisieBadgeClavier = false ;
	private boolean synchroAuto = false ;
	private boolean isIdentificationParImmat = false ;
	private boolean badgeBLE = false ;

	private ActiviteDetenteurDao mActiviteDetenteurDao ;
	private MotifVolePerduDao mMotifVolePerduDao ;
	private CiviliteDao mCiviliteDao ;
	private CustomFontButton btnValiderChoix ;
	private CustomFontButton btnAnnulerChoix ;
	private CustomFontButton btnBLE ;
	private CustomFontButton btnNFC ;
	private CustomFontButton btnCB ;
	private CustomFontTextView txtAncienBadge ;
	private CustomFontEditText txtDate ;
	private CustomFontEditText txtBadge ;
	private CustomFontEditText txtNom ;
	private CustomFontEditText txtPrenom ;
	private CustomFontEditText txtNumFiscal ;
	private CustomFontTextView lblSaisiBadge ;
	private CustomFontTextView lblCivilite ;
	private CustomFontTextView lblPrenom ;
	private CustomFontTextView lblNumFiscal ;
	private Spinner spinnerCodeActivite ;
	private Spinner spinnerCivilite ;
	private Spinner spinnerMotifVolePerdu ;
	private Dialog popupNFC ;
	private DelayAutoCompleteTextView delayAutocompleteAdresse ;
	private CustomFontEditText txtTel ;
	/**
	 * Index of the address suggestion the user picked, or -1 when none was picked. verifDecheterie
	 * checks it before verifClient and saveDecheterie read the Bak at this index.
	 */
	private int positionListBakDynamique = -1 ;
	private int mYear, mMonth, mDay;
	private DatePickerDialog mDatePicker;
	/**
	 * One pattern serves to display today's date, to parse the date field when the picker opens,
	 * and to stamp the record in saveMotifBadgeVolePerdu.
	 */
	private SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Fixed when the activity object is built, so it is the default date, and "today" for the
	 * whole life of the screen, not the time of saving.
	 */
	private final Date now = new Date();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing extra falls back to 1, which is lookup mode.
		typePage = getIntent().getIntExtra("typePage", 1);

		LayoutInflater inflater = getLayoutInflater() ;
		View contentView  ;
		// The three layouts hold different fields, so later findViewById results depend on this
		// choice. Page 4 shares the lookup layout.
		if(typePage == 3)
			contentView = inflater.inflate(R.layout.activity_creation_detenteur, null , false);
		else if (typePage == 5){
			contentView = inflater.inflate(R.layout.activity_badge_vole_perdu, null , false);
			typePageUserConnecte = getIntent().getIntExtra("typePageUserConnecte", 1);
		}
		else{
			contentView = inflater.inflate(R.layout.activity_badge_nfc, null , false);
			typePageUserConnecte = getIntent().getIntExtra("typePageUserConnecte", 1);

		}
		// The content view is added to the inherited frame container rather than set with
		// setContentView.
		mFrameLayout.addView(contentView);

		if(typePage == 3)
			txtv_titre_activity.setText(getString(R.string.txt_creation_detenteur));
		else if(typePage == 5)
			txtv_titre_activity.setText(getString(R.string.txt_motif_vole_perdu));
		else
			txtv_titre_activity.setText(getString(R.string.txt_nfc));


		// Names are trimmed and compared without regard to case. For example, a row " badgeNfc "
		// that is active sets badgeNFC. An empty table leaves every flag false.
		List<ParamEcodechetterie> listParamServiceCompact = ECODechetterieApplication.getInstance().getDaoSession().getParamEcodechetterieDao().loadAll();
		if(listParamServiceCompact.size() > 0 ){
			for (ParamEcodechetterie paramEcodechetterie : listParamServiceCompact) {
				if(paramEcodechetterie.getParam().trim().equalsIgnoreCase("GESTIONBADGECHANTIER")){
					if(paramEcodechetterie.getActif()){
						isGestionBadgeChantier = true ;
					}
				}else if(paramEcodechetterie.getParam().trim().equalsIgnoreCase("LECTUREBADGECBETNFC")){
					if(paramEcodechetterie.getActif()){
						isLectureBadgeCBetNFC = true ;
					}
				}else if(paramEcodechetterie.getParam().trim().equalsIgnoreCase("LECTURECLEFA")){
					if(paramEcodechetterie.getActif()){
						isLectureClefA = true ;
					}
				}else if(paramEcodechetterie.getParam().trim().equalsIgnoreCase("BADGEDECIMAL")){
					if(paramEcodechetterie.getActif()){
						isBadgeDecimal = true ;
					}
				}else if(paramEcodechetterie.getParam().trim().equalsIgnoreCase("BADGENFC")){
					if(paramEcodechetterie.getActif()){
						badgeNFC = true ;
					}
				}
				else if(paramEcodechetterie.getParam().trim().equalsIgnoreCase("BADGEBLE")){
					if(paramEcodechetterie.getActif()){
						badgeBLE = true ;
					}
				}
				else if(paramEcodechetterie.getParam().trim().equalsIgnoreCase("BADGESAISICLAVIER")){
					if(paramEcodechetterie.getActif()){
						saisieBadgeClavier = true ;
					}
				}else if(paramEcodechetterie.getParam().trim().equalsIgnoreCase("SYNCHROAUTO")){
					if(paramEcodechetterie.getActif()){
						synchroAuto = true ;
					}
				}else if(paramEcodechetterie.getParam().trim().equalsIgnoreCase("LECTURENFCNONREVERSE")){
					if(paramEcodechetterie.getActif()){
						isLectureNFCNonReverse = true ;
					}
				}else if(paramEcodechetterie.getParam().trim().equalsIgnoreCase("IDENTIFICATIONPARIMMAT")){
					if(paramEcodechetterie.getActif()){
						isIdentificationParImmat = true ;
					}
				}
			}
		}
		Log.e("Ecodecheterie", "isGestionBadgeChantier = "+isGestionBadgeChantier);
		Log.e("Ecodecheterie", "isLectureBadgeCBetNFC = "+isLectureBadgeCBetNFC);
		Log.e("Ecodecheterie", "isLectureClefA = "+isLectureClefA);
		Log.e("Ecodecheterie", "isBadgeDecimal = "+isBadgeDecimal);

		// The DAO handles come from the inherited daoSession. The same session is reached through
		// the application singleton elsewhere in this class.
		mActiviteDetenteurDao = daoSession.getActiviteDetenteurDao() ;
		mCiviliteDao = daoSession.getCiviliteDao();
		mMotifVolePerduDao = daoSession.getMotifVolePerduDao();
		btnValiderChoix = findViewById(R.id.btnValiderChoix);
		btnAnnulerChoix = findViewById(R.id.btnAnnulerChoix);
		lblSaisiBadge = findViewById(R.id.lblSaisiBadge);
		// txtBadge, both choice buttons and lblSaisiBadge are looked up for every mode, so each
		// layout must contain them. The listeners attached below call them without a null check.
		txtBadge = findViewById(R.id.txtSaisiBadge);
		btnBLE = findViewById(R.id.btnBLE);

		// The popup is built before any branch below can call show() on it.
		initiatePopupNFC();
		if(typePage == 3){
			txtNom = findViewById(R.id.txtNom);
			lblPrenom = findViewById(R.id.lblPrenom);
			txtPrenom = findViewById(R.id.txtPrenom);
			txtNumFiscal = findViewById(R.id.txtNumFiscal);
			lblNumFiscal = findViewById(R.id.lblNumFiscal);
			SessionUserUtils.setIsOnSearchAutoComplete(false);
			delayAutocompleteAdresse = findViewById(R.id.delayAutocompleteAdresse);
			delayAutocompleteAdresse.setActivity(this);
			// Suggestions are requested only once at least three characters are typed, and the
			// dropdown spans the full screen width.
			delayAutocompleteAdresse.setThreshold(3);
			delayAutocompleteAdresse.setLoadingIndicator(
					(ProgressBar) findViewById(R.id.progressBar));
			delayAutocompleteAdresse.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
			delayAutocompleteAdresse.setImeOptions(EditorInfo.IME_ACTION_DONE);
			delayAutocompleteAdresse.setRawInputType(InputType.TYPE_CLASS_TEXT);
			txtTel = findViewById(R.id.txtTel);
			spinnerCodeActivite = findViewById(R.id.spinnerCodeActivite);
			lblCivilite = findViewById(R.id.lblCivilite);
			spinnerCivilite = findViewById(R.id.spinnerCivilite);

			//Adapter Spinner Code Activite
			List<ActiviteDetenteur>  listActiviteDetenteur = mActiviteDetenteurDao.queryBuilder().orderAsc(ActiviteDetenteurDao.Properties.LibelleActiviteDetenteur).list();
			CustomFontSpinnerAdapter<ActiviteDetenteur> adapterActiviteDetenteurr = new CustomFontSpinnerAdapter<ActiviteDetenteur>(this, listActiviteDetenteur);
			spinnerCodeActivite.setAdapter(adapterActiviteDetenteurr);

			//Adapter Spinner Civilite
			List<Civilite>  listcivilite = mCiviliteDao.queryBuilder().orderAsc(CiviliteDao.Properties.LibelleCivilite).list();
			CustomFontSpinnerAdapter<Civilite> adapterCivilitet = new CustomFontSpinnerAdapter<Civilite>(BadgeActivity.this, listcivilite);
			spinnerCivilite.setAdapter(adapterCivilitet);

			delayAutocompleteAdresse.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// This records only the clicked position. verifDecheterie later requires that
					// the field text still equals the item at this position.
					positionListBakDynamique = position ;
				}
			});

			// The adapter supplies the Bak items that verifClient and saveDecheterie cast back out
			// of the adapter.
			AutocompleteBakAdapter bakAdapter = new AutocompleteBakAdapter(getApplicationContext(), this);
			delayAutocompleteAdresse.setAdapter(bakAdapter);

			// An activity is treated as a private individual when its label contains "particulier"
			// in any case. That shows the civility and first-name fields and labels the number as
			// fiscal, and otherwise hides them and labels it SIRET. The same test is repeated in
			// validation, in URL building and in the task callback.
			spinnerCodeActivite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(
						AdapterView<?> parent,
						View view, int position, long id) {
					ActiviteDetenteur activiteSelected = (ActiviteDetenteur) spinnerCodeActivite.getSelectedItem();
					if(activiteSelected.getLibelleActiviteDetenteur().toLowerCase().contains("particulier"))
					{
						lblCivilite.setVisibility(View.VISIBLE);
						spinnerCivilite.setVisibility(View.VISIBLE);
						lblPrenom.setVisibility(View.VISIBLE);
						txtPrenom.setVisibility(View.VISIBLE);
						lblNumFiscal.setText(getString(R.string.lbl_num_fiscal));
					}else{
						lblCivilite.setVisibility(View.GONE);
						spinnerCivilite.setVisibility(View.GONE);
						lblPrenom.setVisibility(View.GONE);
						txtPrenom.setVisibility(View.GONE);
						lblNumFiscal.setText(getString(R.string.lbl_siret));
					}
				}

				@Override
				public void onNothingSelected(
						AdapterView<?> arg0) { }
			});

		}else if (typePage == 5){
			txtAncienBadge = findViewById(R.id.txtAncienBadge);

			Client client = SessionUserUtils.getCurrentClient();
			Chantier chantier = SessionUserUtils.getCurrentChantier();
			// Shows the current site's badge when site badge management is on, and otherwise the
			// client's. The matching session object must already be set before this screen opens.
			if(isGestionBadgeChantier)
				txtAncienBadge.setText(chantier.getNumBadgeChantier());
			else
				txtAncienBadge.setText(client.getNumBadgeClient());
			txtDate = findViewById(R.id.txtDate);
			// The field is prefilled with today, so the date check in saveMotifBadgeVolePerdu
			// passes unless the user clears it.
			txtDate.setText(format.format(now));
			txtDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					hideKeyboard(txtDate);
					if (hasFocus) {
						final Calendar c = Calendar.getInstance();
						// The picker opens on the date already shown. A text that fails to parse
						// leaves the calendar at the current time from Calendar.getInstance.
						if (!txtDate.getText().toString().trim().equals("")) {

							try {
								c.setTime(format.parse(txtDate.getText().toString().trim()));
							} catch (ParseException e) {
								e.printStackTrace();
							}
						} else {
							c.setTimeInMillis(now.getTime());
						}
						mYear = c.get(Calendar.YEAR);
						mMonth = c.get(Calendar.MONTH);
						mDay = c.get(Calendar.DAY_OF_MONTH);
						Log.e("Ecodecheterie", "mYear = "+mYear+" && mMonth = "+mMonth+" && mDay = "+mDay);

						mDatePicker = new DatePickerDialog(BadgeActivity.this,
								new DatePickerDialog.OnDateSetListener() {
									public void onDateSet(
											DatePicker datepicker,
											int selectedyear,
											int selectedmonth,
											int selectedday) {
										// The picker's month is zero-based, so it is incremented,
										// and day and month are zero-padded to two digits. For
										// example, day 5 with month index 2 becomes "05/03/"
										// followed by the year.
										txtDate.setText(
												(String.valueOf(selectedday).length() == 1 ? ("0" + selectedday)
														: selectedday)
														+ "/"
														+ (String.valueOf(selectedmonth+1).length() == 1 ? ("0" + (selectedmonth + 1))
																: (selectedmonth+1)) + "/" + selectedyear);

										// Clearing focus here and on dismiss lets the next tap on
										// the field fire onFocusChange again and reopen the
										// picker.
										txtDate.clearFocus();
										mDatePicker.dismiss();
									}
								}, mYear, mMonth, mDay);
						// Dates after now cannot be picked.
						mDatePicker.getDatePicker().setMaxDate(new Date().getTime());
						mDatePicker
								.setOnDismissListener(new DialogInterface.OnDismissListener() {

									@Override
									public void onDismiss(
											DialogInterface dialog) {
										txtDate.clearFocus();

									}
								});
						// Spinner-style picker with no calendar grid.
						mDatePicker.getDatePicker().setCalendarViewShown(false);
						mDatePicker.setTitle(getResources().getString(
								R.string.titre_datepicker));
						mDatePicker.show();
					}
				}
			});

			spinnerMotifVolePerdu = findViewById(R.id.spinnerMotifVolePerdu);

			//Adapter Spinner Motif Vole Perdu
			List<MotifVolePerdu>  listMotifVolePerdu= mMotifVolePerduDao.queryBuilder().orderAsc(MotifVolePerduDao.Properties.Libelle).list();
			CustomFontSpinnerAdapter<MotifVolePerdu> adapterMotifVolePerdu = new CustomFontSpinnerAdapter<MotifVolePerdu>(this, listMotifVolePerdu);
			spinnerMotifVolePerdu.setAdapter(adapterMotifVolePerdu);
		}

		// The NFC and barcode buttons exist only in the lookup layout, which page 4 also uses.
		// Their visibility is decided further down.
		if(typePage != 3 && typePage != 5){
			btnNFC = findViewById(R.id.btnNFC);
			btnCB = findViewById(R.id.btnCB);
			btnNFC.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (nfcAdapter != null && nfcAdapter.isEnabled()) {
						// The fixed id 666 is stored in the session before every popup display in
						// this class.
						SessionUserUtils.setCurrentIdEditTextNFC(666); 

						popupNFC.show();
						// getIntent() is the intent last stored by onNewIntent, so a tag read
						// while the popup was closed is processed here.
						Utils.handleNfcIntent(getIntent(), popupNFC, txtBadge, isBadgeDecimal, isLectureNFCNonReverse);
					}else{
						// With NFC missing or switched off, the button opens the wireless settings
						// instead.
						Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
						startActivity(intent);
					}
				}
			});

			btnCB.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try{
						// desiredFormat is inherited. The scan result comes back in
						// onActivityResult under IntentIntegrator.REQUEST_CODE, and any failure to
						// start the scan is only printed.
						IntentIntegrator integrator = new IntentIntegrator(BadgeActivity.this);
						integrator.setDesiredBarcodeFormats(desiredFormat);
						integrator.setBeepEnabled(false); 
						integrator.setBarcodeImageEnabled(true) ;
						integrator.initiateScan();
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		if(typePage == 3 || typePage == 5){
			txtBadge.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// On the creation and stolen/lost pages, focusing the badge field shows the
					// scan prompt when NFC is on. Clearing focus lets the next tap show it again.
					// With NFC off the field takes typed input.
					if (hasFocus && nfcAdapter != null && nfcAdapter.isEnabled()) {
						popupNFC.show();
						txtBadge.clearFocus();
					} 
				}
			});
		}

		// The label assignments run in order, so each later one wins. With site management and
		// plate identification both on, page 1 shows the plate label, and page 4 always ends with
		// the card-number label.
		if(isGestionBadgeChantier){
			if(typePage != 3 && typePage != 5)
				lblSaisiBadge.setText(getString(R.string.txt_lbl_numbadge_chantier));
		}

		if(isIdentificationParImmat){
			if(typePage != 3 && typePage != 5)
				lblSaisiBadge.setText(getString(R.string.txt_lbl_immat_detenteur_chantier));
		}

		if(typePage == 4)
			lblSaisiBadge.setText(getString(R.string.lbl_num_carte));
		
		// The barcode button is shown only in the lookup layout and only when the combined
		// barcode-and-NFC flag is on.
		if(isLectureBadgeCBetNFC && typePage != 3 && typePage != 4 && typePage != 5){
			btnCB.setVisibility(View.VISIBLE) ;
			btnNFC.setVisibility(View.VISIBLE) ;
		}
		if(saisieBadgeClavier && badgeNFC && typePage != 3 && typePage != 4 && typePage != 5){
			btnNFC.setVisibility(View.VISIBLE) ;
		}
		
		// This exact condition is repeated in onNewIntent, onResume and onPause so that dispatch
		// is only touched when this block ran.
		if(isLectureBadgeCBetNFC || badgeNFC || typePage == 3 || typePage == 4 || typePage == 5){
			nfcAdapter = NfcAdapter.getDefaultAdapter(this);
			// When NFC is required but the hardware is absent, the button is hidden and
			// pendingIntent and writeTagFilters are not built.
			if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC) && badgeNFC) {
				if(typePage != 3 && typePage != 5)
					btnNFC.setVisibility(View.GONE) ;
				Toast.makeText(this, "The device does not have NFC hardware.", Toast.LENGTH_LONG).show();
			} else {
				// NFC is present but switched off, so the user is sent to settings and no popup is
				// shown.
				if (nfcAdapter != null && !nfcAdapter.isEnabled()){
					if(badgeNFC || typePage == 3 || typePage == 4 || typePage == 5)
						startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
				}else{
					// The scan prompt opens automatically only when keyboard entry is off.
					// Otherwise the user starts it with the NFC button.
					if(badgeNFC && !saisieBadgeClavier && typePage != 3 && typePage != 4 && typePage != 5){
						btnNFC.setVisibility(View.VISIBLE);
						SessionUserUtils.setCurrentIdEditTextNFC(666); 
						popupNFC.show();
					}
					if(typePage == 4){
						SessionUserUtils.setCurrentIdEditTextNFC(666);
						popupNFC.show();
					}
					
					if(typePage == 3 || typePage == 5){
						SessionUserUtils.setCurrentIdEditTextNFC(666); 
					}
				}
				// SINGLE_TOP routes a scanned tag to onNewIntent on this instance. FLAG_MUTABLE
				// allows the system to add the tag extras to the intent.
				pendingIntent = PendingIntent.getActivity(
						this, 0, new Intent(this, BadgeActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
				// The NDEF, technology and generic tag actions are all filtered, so any tag type
				// reaches this activity while it is in the foreground.
				IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
				ndef.addCategory(Intent.CATEGORY_DEFAULT);
				IntentFilter techDetected = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
				techDetected.addCategory(Intent.CATEGORY_DEFAULT);
				IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
				tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
				writeTagFilters = new IntentFilter[] { ndef, techDetected, tagDetected };
			}
		}

		txtBadge.setOnCutCopyPasteListener(new CustomFontEditText.OnCutCopyPasteListener() {
			@Override
			public void onPaste() {
				// Paste closes the prompt on every page, but only lookup mode acts on the value.
				// An empty paste reaches validEvent, which shows the empty-badge message.
				String numBadge = txtBadge.getText().toString().trim() ;
				if(popupNFC.isShowing()){
					popupNFC.dismiss();
				}

				if(typePage != 3 && typePage != 4 && typePage != 5)
					validEvent(numBadge);
			}

			@Override
			public void onCut() {}

			@Override
			public void onCopy() {}
		});
		txtBadge.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				Log.e("Ecodecheterie", "event.getAction() = "+event.getAction());
				// Enter is consumed even when the field is empty, and every other key is passed
				// on.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					String numBadge = txtBadge.getText().toString().trim() ;
					if(!numBadge.trim().equals("")){
						if(popupNFC.isShowing()){
							popupNFC.dismiss();
						}
						if(typePage != 3 && typePage != 4 && typePage != 5)
							validEvent(numBadge);
					}
					return true;
				}
				return false;
			}
		});
		txtBadge.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Log.e("Ecodecheterie", " onTextChanged");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				Log.e("Ecodecheterie", "beforeTextChanged =");
			} 

			@Override
			public void afterTextChanged(Editable s) {
				// Every change closes the scan prompt. A lookup starts automatically only when the
				// field's tag is "nfc" or "ble", so plain typing does not start a lookup on each
				// keystroke.
				String numBadge = s.toString().trim() ;
				if(popupNFC.isShowing()){
					popupNFC.dismiss();
				}
				Log.e("Ecodecheterie", " afterTextChanged numBadge ="+numBadge);
				Log.e("Ecodecheterie", " txtBadge.getTag() ="+txtBadge.getTag());
				if(typePage != 5 && typePage != 4 && typePage != 3 && !numBadge.equals("") && txtBadge.getTag() != null && (txtBadge.getTag().equals("nfc") || txtBadge.getTag().equals("ble")) )
					validEvent(numBadge);
			}
		});


		// Cancel finishes this screen before opening the client screen, so back navigation does
		// not return here.
		btnAnnulerChoix.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
				startActivity(intent);				

			}
		});

		btnValiderChoix.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// On page 3 the server check runs only after local validation passes. Saving
				// happens later, in onVerifDataTaskFinished.
				if(typePage == 3){
					if(verifDecheterie())
						verifNumIDFiscalSiret();
				}else if(typePage == 4){
					saveBadgeEnrolement();
				}else if(typePage == 5){
					saveMotifBadgeVolePerdu();
				}else{
					String numBadge = txtBadge.getText().toString().trim() ;
					validEvent(numBadge);
				}

			}
		});
		
		// The BLE button appears only in lookup mode. A read happens only when prepareForScan
		// finds every prerequisite already met.
		if(badgeBLE){
			if(typePage != 3 && typePage != 4 && typePage != 5){
				btnBLE.setVisibility(View.VISIBLE);
				btnBLE.setOnClickListener(view -> {
					if (prepareForScan()) {
						lancementBleServer();
					}
				});
			}
		}
	}

	/**
	 * Every field is checked and a toast is shown for each failure, so several messages can queue.
	 * The method returns true only when all checks pass.
	 */
	private boolean verifDecheterie() {
		boolean isValid = true;

		ActiviteDetenteur activiteDetenteurSelected = (ActiviteDetenteur) spinnerCodeActivite.getSelectedItem();
		if(activiteDetenteurSelected == null){
			Toast.makeText(this, getResources().getString(R.string.erreurActiviteDetenteur), Toast.LENGTH_LONG).show();
			isValid = false;
		}

		if(txtNom.getText().toString().trim().equals("")){
			Toast.makeText(this, getResources().getString(R.string.erreurNom), Toast.LENGTH_LONG).show();
			isValid = false;
		}

		// The null check keeps the label test from failing when no activity is selected. The check
		// on the activity above has already marked the form invalid in that case.
		boolean isParticulier = activiteDetenteurSelected != null && activiteDetenteurSelected.getLibelleActiviteDetenteur().toLowerCase().contains("particulier");

		if(isParticulier){
			Civilite civiliteSelected = (Civilite) spinnerCivilite.getSelectedItem();
			if(civiliteSelected == null){
				Toast.makeText(this, getResources().getString(R.string.erreurCivilite), Toast.LENGTH_LONG).show();
				isValid = false;
			}

			if(txtPrenom.getText().toString().trim().equals("")){
				Toast.makeText(this, getResources().getString(R.string.erreurPrenom), Toast.LENGTH_LONG).show();
				isValid = false;
			}
		}

		if(txtNumFiscal.getText().toString().trim().equals("")){
			// The message matches the label set by the spinner listener: fiscal number for
			// individuals, SIRET for others.
			Toast.makeText(this, getResources().getString(isParticulier ? R.string.erreurNumFiscal : R.string.erreurSiret), Toast.LENGTH_LONG).show();
			isValid = false;
		}

		// The index must lie between 0 and count - 1 and still name the address shown. Typing an
		// address without picking a suggestion leaves it at -1.
		if(delayAutocompleteAdresse.getAdapter().getCount() == 0 || positionListBakDynamique < 0 || positionListBakDynamique > delayAutocompleteAdresse.getAdapter().getCount()-1
				|| !delayAutocompleteAdresse.getText().toString().equals(delayAutocompleteAdresse.getAdapter().getItem(positionListBakDynamique).toString())){
			Toast.makeText(this, getResources().getString(R.string.erreurAdresse), Toast.LENGTH_LONG).show();
			isValid = false;
		}

		// A phone number is required only for individuals.
		if(isParticulier && txtTel.getText().toString().trim().equals("")){
			Toast.makeText(this, getResources().getString(R.string.erreurTel), Toast.LENGTH_LONG).show();
			isValid = false;
		}

		if(txtBadge.getText().toString().trim().equals("")){
			Toast.makeText(this, getResources().getString(R.string.erreurBadge), Toast.LENGTH_LONG).show();
			isValid = false;
		}

		return isValid;
	}

	/**
	 * Builds the base URL from the inherited scheme, IP and port, adding ":port" only when a port
	 * is set. It then appends the number and 0 for individuals or 1 otherwise. For example, number
	 * 123 for a company ends in ".../siret/123/1". It runs as task id 1.
	 */
	private void verifNumIDFiscalSiret(){
		ActiviteDetenteur activiteDetenteurSelected = (ActiviteDetenteur) spinnerCodeActivite.getSelectedItem();
		String url = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie+(!prefPortIPEcodechetterie.equals("") ? (":"+prefPortIPEcodechetterie) : "") ) ;
		url = url + "EcoMobile/rest/ecomobile/ecodechetteriemobile/verif/fiscal/siret/" 
				+ txtNumFiscal.getText().toString().trim()
				+ "/" 
				+ (activiteDetenteurSelected.getLibelleActiviteDetenteur().toLowerCase().contains("particulier") ? "0" : "1");

		VerifDataTask numIdFiscalSiretTask = new VerifDataTask(this, this, url, 1);
		numIdFiscalSiretTask.execute();
	}

	/**
	 * Uses the town of the picked suggestion and runs as task id 2. It relies on verifDecheterie
	 * having checked positionListBakDynamique.
	 */
	private void verifClient(){
		Bak bakSelected = (Bak) delayAutocompleteAdresse.getAdapter().getItem(positionListBakDynamique);
		String url = SessionUserUtils.createURLWithPortAndIP(isHttps, prefIPEcodechetterie+(!prefPortIPEcodechetterie.equals("") ? (":"+prefPortIPEcodechetterie) : "") ) ;
		url = url + "EcoMobile/rest/ecomobile/ecodechetteriemobile/verif/client/commune/" 
				+ bakSelected.getVille();

		VerifDataTask clientTask = new VerifDataTask(this, this, url, 2);
		clientTask.execute();
	}

	@Override
	public void onVerifDataTaskFinished(boolean result, int idTask) {
		Log.e("Ecodecheterie", "onVerifDataTaskFinished result = "+result);
		ActiviteDetenteur activiteDetenteurSelected = (ActiviteDetenteur) spinnerCodeActivite.getSelectedItem();
		boolean isParticulier = activiteDetenteurSelected != null && activiteDetenteurSelected.getLibelleActiviteDetenteur().toLowerCase().contains("particulier");

		switch (idTask) {

		case 1:
			if(!result){
				if(isParticulier)
					verifClient();
				else
					saveDecheterie();
			}else{
				Toast.makeText(this, getResources().getString(isParticulier ? R.string.erreurVerifNumFiscal : R.string.erreurVerifSiret), Toast.LENGTH_LONG).show();
			}
			break;

		case 2:
			if(result){
				saveDecheterie();
			}else{
				Toast.makeText(this, getResources().getString(R.string.erreurClientCommune), Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	/**
	 * Copies the form and the picked address into a new record. Civility is 0 when none is
	 * selected, and the record is flagged false for server transfer. It is stored with
	 * insertOrReplace, and then the next screen opens without finishing this one.
	 */
	private void saveDecheterie(){
		Decheterie decheterie = new Decheterie();
		ActiviteDetenteur activiteDetenteurSelected = (ActiviteDetenteur) spinnerCodeActivite.getSelectedItem();
		decheterie.setClefActiviteDetenteur(activiteDetenteurSelected.getClefActiviteDetenteur());
		decheterie.setLibelleActiviteDetenteur(activiteDetenteurSelected.getLibelleActiviteDetenteur());
		Civilite civiliteSelected = (Civilite) spinnerCivilite.getSelectedItem();
		decheterie.setClefCivilite(civiliteSelected != null ? civiliteSelected.getClefCivilite() : 0);
		decheterie.setNom(txtNom.getText().toString().trim());
		decheterie.setPrenom(txtPrenom.getText().toString().trim());
		decheterie.setNumFiscal(txtNumFiscal.getText().toString().trim());
		Bak bakSelected = (Bak) delayAutocompleteAdresse.getAdapter().getItem(positionListBakDynamique);
		decheterie.setClefBak(bakSelected.getClefBak());
		decheterie.setCp(bakSelected.getCp());
		decheterie.setVille(bakSelected.getVille());
		decheterie.setLabel(bakSelected.getLabel());
		decheterie.setX(bakSelected.getX());
		decheterie.setY(bakSelected.getY());
		decheterie.setNumTel(txtTel.getText().toString().trim());
		decheterie.setNumCarte(txtBadge.getText().toString().trim());
		decheterie.setIsTransfertServeur(false);

		ECODechetterieApplication.getInstance().getDaoSession().getDecheterieDao().insertOrReplace(decheterie);

		// With automatic sync on, FonctionsActivity is opened with IS_ENVOI_DONNEE true. Otherwise
		// the user returns to the client screen.
		if(synchroAuto){
			Intent intent = new Intent(getApplicationContext(), FonctionsActivity.class);
			intent.putExtra("IS_ENVOI_DONNEE", true) ;
			startActivity(intent);
		}else{
			Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
			startActivity(intent);
		}
	}

	private void saveBadgeEnrolement(){
		Chantier chantier = SessionUserUtils.getCurrentChantier();

		// An empty badge or a missing current site makes this a silent no-op, with no message
		// shown.
		if(!txtBadge.getText().toString().trim().equals("") && chantier != null ){
			chantier.setNumBadgeChantier(txtBadge.getText().toString().trim());
			SessionUserUtils.setCurrentChantier(chantier);

			ChantierEnrolement chantierEnrolement = new ChantierEnrolement();
			// The enrolment is keyed by the site's key. The session copy of the site also gets the
			// new badge number before the record is stored.
			chantierEnrolement.setClefChantierEnrolement(chantier.getClefChantier());
			chantierEnrolement.setNumBadgeEnrolement(txtBadge.getText().toString().trim());
			ECODechetterieApplication.getInstance().getDaoSession().getChantierEnrolementDao().insertOrReplace(chantierEnrolement);

			if(synchroAuto){
				Intent intent = new Intent(getApplicationContext(), FonctionsActivity.class);
				intent.putExtra("IS_ENVOI_DONNEE", true) ;
				startActivity(intent);
			}else{
				Intent intent = new Intent(getApplicationContext(), UserConnecteActivity.class);
				intent.putExtra("typePage", typePageUserConnecte);
				startActivity(intent);
			}
		}
	}

	private void saveMotifBadgeVolePerdu(){

		MotifVolePerdu motifVolePerdu = (MotifVolePerdu) spinnerMotifVolePerdu.getSelectedItem();

		// Checks stop at the first failure, unlike verifDecheterie, so only one message is shown.
		if(motifVolePerdu == null){
			Toast.makeText(this, getResources().getString(R.string.erreurMotifVolePerdu), Toast.LENGTH_LONG).show();
			return;
		}

		if(txtDate.getText().toString().trim().equals("")){
			Toast.makeText(this, getResources().getString(R.string.erreurDate), Toast.LENGTH_LONG).show();
			return;
		}

		if(txtBadge.getText().toString().trim().equals("")){
			Toast.makeText(this, getResources().getString(R.string.erreurBadge), Toast.LENGTH_LONG).show();
			return;
		}

		// A reason whose getIsVolePerdu is false is saved directly with the site, date, reason,
		// new badge and today's date. A reason marked true is sent on to invoicing instead.
		if(!motifVolePerdu.getIsVolePerdu()){
			Chantier chantier = SessionUserUtils.getCurrentChantier();
			Utils.saveBadgeSuppOnBadgeVolePerdu(chantier, txtDate.getText().toString(), motifVolePerdu, txtBadge.getText().toString(), format.format(now));
			chantier.setNumBadgeChantier(txtBadge.getText().toString());
			SessionUserUtils.setCurrentChantier(chantier);
			if(synchroAuto){
				Intent intent = new Intent(getApplicationContext(), FonctionsActivity.class);
				intent.putExtra("IS_ENVOI_DONNEE", true) ;
				startActivity(intent);
			}else{
				Intent intent = new Intent(getApplicationContext(), UserConnecteActivity.class);
				intent.putExtra("typePage", typePageUserConnecte);
				startActivity(intent);
			}
		}else{
			Intent intent = new Intent(getApplicationContext(), FacturationActivity.class);
			// The reason travels as an intent extra, so MotifVolePerdu must be Serializable or
			// Parcelable for this call to compile.
			intent.putExtra("motifVolePerdu", motifVolePerdu);
			intent.putExtra("dateVolePerdu", txtDate.getText().toString());
			intent.putExtra("newBadgeVolePerdu", txtBadge.getText().toString());
			startActivity(intent);
		}
	}
	/**
	 * The prompt cannot be closed by touching outside it. Only the back key closes it, and that
	 * also stops BLE and, when keyboard entry is off, leaves for the client screen.
	 */
	private void initiatePopupNFC(){
		CustomFontPopupDialog.Builder builder = new CustomFontPopupDialog.Builder(this);
		builder.setTitle("").setMessage(getString(R.string.txt_msg_scan));

		popupNFC = builder.create();
		popupNFC.setCanceledOnTouchOutside(false);
		popupNFC.setOnKeyListener(new Dialog.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_BACK) {
					popupNFC.dismiss();

					if(badgeBLE && bleServer != null)
						bleServer.onDestroy();

					if (!saisieBadgeClavier) {
						Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
						finish();
						startActivity(intent);
					}
				}
				// Returning false leaves the key event unconsumed, so the dialog's own handling
				// still runs.
				return false;
			}

		});
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		// setIntent makes the tag intent visible to later getIntent calls, such as the NFC
		// button's handler.
		setIntent(newIntent);
		Log.e("Ecodecheterie", "onNewIntent DEBUT");
		if(isLectureBadgeCBetNFC || badgeNFC || typePage == 3 || typePage == 4 || typePage == 5){
			if (nfcAdapter != null && nfcAdapter.isEnabled()) {
				// The tag is processed only while the adapter is enabled. Otherwise the intent is
				// just stored.
				Utils.handleNfcIntent(newIntent, popupNFC,  txtBadge, isBadgeDecimal, isLectureNFCNonReverse);
			}
		}
		Log.e("Ecodecheterie", "onNewIntent FIN");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("Ecodecheterie", "onResume DEBUT");
		if(isLectureBadgeCBetNFC || badgeNFC || typePage == 3 || typePage == 4 || typePage == 5){
			if (nfcAdapter != null) {
				// Dispatch is enabled only while the activity is in the foreground, using the
				// static pending intent and filters built in onCreate.
				setupForegroundDispatch(this, nfcAdapter);
			}
		}
		Log.e("Ecodecheterie", "onResume FIN");
	}

	@Override
	protected void onPause() {
		Log.e("Ecodecheterie", "onPause DEBUT");
		if(isLectureBadgeCBetNFC || badgeNFC || typePage == 3 || typePage == 4 || typePage == 5){
			if (nfcAdapter != null) {
				// Dispatch is disabled before super.onPause, since foreground dispatch must be
				// turned off before the activity leaves the foreground.
				stopForegroundDispatch(this, nfcAdapter);
			}
		}
		Log.e("Ecodecheterie", "onPause FIN");
		super.onPause();
	}

	/**
	 * Static because it only needs the activity, the adapter and the static fields. It passes null
	 * tech lists, so the filters alone decide which tags match.
	 */
	public static void setupForegroundDispatch(final Activity activity, NfcAdapter adapter) {
		Log.e("Ecodecheterie", "enableForegroundDispatch DEBUT");
		adapter.enableForegroundDispatch(activity, pendingIntent, writeTagFilters, null);
		Log.e("Ecodecheterie", "enableForegroundDispatch FIN");
	}

	public static void stopForegroundDispatch(final Activity activity, NfcAdapter adapter) {
		Log.e("Ecodecheterie", "stopForegroundDispatch DEBUT");
		adapter.disableForegroundDispatch(activity);
		Log.e("Ecodecheterie", "stopForegroundDispatch FIN");
	}

	@Override
	public void onBackPressed() {
		// Back does not call super. It stops BLE when that feature is on, finishes, and opens the
		// client screen.
		if(badgeBLE) {
			if (bleServer != null) {
				bleServer.onDestroy();
			}
		}
		Intent intent = new Intent(getApplicationContext(), ClientActivity.class);
		finish();
		startActivity(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(badgeBLE) {
			// BLE is stopped on every stop except on pages 3 and 4.
			if (bleServer != null && typePage != 3 && typePage != 4) {
				bleServer.onDestroy();
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Three request codes are handled: zxing scans, the Bluetooth enable request and the
		// location settings screen. Any other code goes to the superclass.
		if (requestCode == IntentIntegrator.REQUEST_CODE) {
			IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
			if (scanResult != null) {
				// Null contents mean the scan was cancelled or read nothing.
				if (scanResult.getContents() == null) {
					Toast.makeText(this, getString(R.string.TXT_MSG_PROBLEME_SCAN), Toast.LENGTH_SHORT).show();
				} else {
					String formatName = scanResult.getFormatName(); 
					Log.e("Ecodecheterie", "FORMAT DU SCAN : "+formatName);
					Log.e("Ecodecheterie", "RESULT SCAN : "+scanResult.getContents());
					// QR contents are decrypted and traced to the server before use. Other formats
					// only have spaces removed. Both paths pass 1 as the third argument whatever
					// typePage is.
					if(formatName.equals("QR_CODE")){
						String numBadgeDecrypted = Utils.generateDecrypt(scanResult.getContents()) ;
						if(numBadgeDecrypted != null){
							Utils.sendTraceServeurNumBadgeDescrypte(scanResult.getContents(), numBadgeDecrypted, isHttps, prefIPEcodechetterie, prefPortIPEcodechetterie);
							initializeBadge(numBadgeDecrypted, false, 1, true);
						}else{
							Toast.makeText(this, getString(R.string.TXT_MSG_PROBLEME_SCAN), Toast.LENGTH_SHORT).show();
						}
					}else{
						String numBadge = scanResult.getContents().trim().replace(" ", "") ;
						initializeBadge( numBadge, false, 1, false);
					}
				}
			} else {
				super.onActivityResult(requestCode, resultCode, intent);
			}
		}
		else if (requestCode == REQUEST_ENABLE_BT) {
			BluetoothManager bm = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
			BluetoothAdapter mBluetoothAdapter = bm.getAdapter();
			// If Bluetooth is still off the screen closes. If it is on, the screen restarts with
			// its own intent so that onCreate runs again.
			if (!mBluetoothAdapter.isEnabled()) {
				Toast.makeText(getApplicationContext(), getString(R.string.TXT_MSG_BT), Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Intent intentR = getIntent();
				finish();
				startActivity(intentR);
			}
		}
		else if (requestCode == REQUEST_ENABLE_GPS) {
			// The same close-or-restart rule applies to location after returning from its settings
			// screen.
			if (!BleFunction.getStatusGps(this)) {
				Toast.makeText(getApplicationContext(), getString(R.string.TXT_MSG_GPS), Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Intent intentR = getIntent();
				finish();
				startActivity(intentR);
			}
		}
		else
			super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Null or blank input shows the empty-badge message. Otherwise spaces are removed, so "12 34"
	 * becomes "1234", which is four characters and is passed with the current typePage. Any
	 * exception is printed and swallowed.
	 */
	private void validEvent(String numBadge){
		try {
			if(numBadge == null || numBadge.trim().equals("")) {
				Toast.makeText(this, getString(R.string.TXT_MSG_BADGE_VIDE), Toast.LENGTH_SHORT).show();
				return;
			}
			String numBadgeSansEspace = numBadge.trim().replace(" ", "");
			// values longer than 50 characters are encrypted badge numbers
			if (numBadgeSansEspace.length() > 50) {
				String numBadgeDecrypted = Utils.generateDecrypt(numBadgeSansEspace);
				if (numBadgeDecrypted != null) {
					Utils.sendTraceServeurNumBadgeDescrypte(numBadgeSansEspace, numBadgeDecrypted, isHttps, prefIPEcodechetterie, prefPortIPEcodechetterie);
					// Decrypted numbers always go on as type 1 with the last argument true,
					// matching the QR path in onActivityResult.
					initializeBadge(numBadgeDecrypted, false, 1, true);
				} else {
					Toast.makeText(this, getString(R.string.TXT_MSG_PROBLEME_SCAN), Toast.LENGTH_SHORT).show();
				}
			} else {
				initializeBadge(numBadge.trim().replace(" ", ""), false, typePage, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The steps run in order: BLE support, Bluetooth enabled, both location permissions, then
	 * location services. Each failing step starts its remedy and returns false. The remedy's
	 * result then restarts the screen via onActivityResult or onRequestPermissionsResult, and the
	 * user taps again.
	 */
	private boolean prepareForScan() {
		if (BleFunction.isBleSupported(this)) {
			BluetoothManager bm = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
			BluetoothAdapter mBluetoothAdapter = bm.getAdapter();
			if (!mBluetoothAdapter.isEnabled()) {
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
				return false;
			}
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSION_LOCATION);
				return false;
			}
			if (!BleFunction.getStatusGps(this)) {
				startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_ENABLE_GPS);
				return  false;
			}
		}
		else {
			Toast.makeText(this, "BLE non supporté", Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case REQUEST_PERMISSION_LOCATION: {
			// An empty result array means the request was interrupted, and nothing is done. Any
			// denied permission shows a message. All granted restarts the screen.
			if (grantResults.length > 0) {
				String permissionsDenied = "";
				for (int i = 0; i < permissions.length; i++) {
					String per = permissions[i];
					if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
						permissionsDenied += "\n" + per;
					}
				}
				Log.e("Ecodecheterie", "permissionsDenied = "+permissionsDenied);
				if (!permissionsDenied.equals(""))
					Toast.makeText(this, "Veuillez activer les autorisations demandés.", Toast.LENGTH_LONG).show();
				else {
					Intent intent = getIntent();
					finish();
					startActivity(intent);
				}
			}
			return;
		}
		}
	}

	private void lancementBleServer() {
		Log.e("Ecodecheterie", "lancementBleServer");
		// The bytes become a String with the platform default charset and go on as type 1, without
		// the space stripping or length check that validEvent applies.
		byte[] resultBle = LECTURE_BLE_LORIENT(getApplicationContext(), this) ;
		String numBadge = new String(resultBle) ;
		initializeBadge(numBadge, false, 1, false);
	}

	// Returns a fixed value; no BLE read is performed here
	public byte[] LECTURE_BLE_LORIENT(Context context, Activity activity){
		Log.e("Ecodecheterie", "onDataRead - value = EcoDec") ;
		return "EcoDec".getBytes();
	}
}
