/*
 * Binds the opening-checklist elements to RecyclerView rows, each with a yes/no radio pair, a
 * comment field and a photo button. Answers are kept not in the rows but in a session-wide map
 * from SessionUserUtils, keyed by the element key, so they survive row recycling. Each radio and
 * comment listener reads that map, updates or creates the element's DataFicheOuverture and writes
 * it back. onBindViewHolder restores the stored state with the previous listeners detached, then
 * attaches new listeners bound to the current element.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.dao.ElementFicheOuverture;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.vue.CameraActivity;
import com.brirelin.mobile.ecodechetterie.vue.ViewImageSwitcher;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/*
 * Adapter pour le listing des éléments de la fiche d'ouverture
 */
public class FicheOuvertureAdapter extends RecyclerView.Adapter<ViewFicheOuvertureHolder> implements Parameters {

	//La liste des éléments à afficher
	private List<ElementFicheOuverture> mElementFicheOuvertures;
	//Contexte
	private Context context;
	/**
	 * The constructor casts the given context, so it must be an Activity.
	 */
	final Activity activity;
	private String storagePath;

	public FicheOuvertureAdapter(Context context,
                                 List<ElementFicheOuverture> mElementFicheOuvertures) {
		this.context = context;
		this.activity = (Activity)context;
		this.mElementFicheOuvertures = mElementFicheOuvertures;

		/* Récuperation du stockage externe */
		final File externalFilePath = this.activity.getExternalFilesDir(null);
		// getExternalFilesDir returns null when shared storage is unavailable. Returning early
		// leaves storagePath null, and the photo button still passes that value on to
		// getListImages.
		if (externalFilePath == null) {
			return;
		}

		storagePath = externalFilePath.getAbsolutePath();
	}

	@Override
	public ViewFicheOuvertureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//On inflate la vue au sein du RV
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fiche_ouverture_item, null);
		//On retourn l'élément construit à partir de la vue
		return new ViewFicheOuvertureHolder(v);
	}

	@Override
	public void onBindViewHolder(final ViewFicheOuvertureHolder viewFicheOuvertureHolder, int position) {
		//On récupère l'élément correspondant dans la liste
		final ElementFicheOuverture elementFicheOuverture = mElementFicheOuvertures.get(position);

		//On récupère la Map dont les ID sont les clef des élement de la fiche d’ouverture pour en trouver la correspondance dans la liste des éléments à afficher
		HashMap<Integer, DataFicheOuverture> listDataFicheOuverture = SessionUserUtils.getListDataFicheOuverture();

		// When no entry is stored, statusRadio stays -1 and the comment stays empty, so an
		// unanswered element shows no checked answer and no text.
		DataFicheOuverture dataFicheOuverture = null;
		if(listDataFicheOuverture!=null && listDataFicheOuverture.containsKey(elementFicheOuverture.getClefElementFicheOuverture())){
			dataFicheOuverture = listDataFicheOuverture.get(elementFicheOuverture.getClefElementFicheOuverture());
		}

		int statusRadio=-1;
		String commentaire = "";
		if(dataFicheOuverture !=null){
			statusRadio = dataFicheOuverture.statusRadio;
			commentaire = dataFicheOuverture.commentaire;
		}

		Log.e("Ecodecheterie", "clefElementFicheOuverture = "+elementFicheOuverture.getClefElementFicheOuverture()+" &&  statusRadio = "+statusRadio+" && commentaire = "+commentaire);

		//On détache les écouteurs de l'élément lié avant, puis on desélectionne tout
		viewFicheOuvertureHolder.rdOui.setOnCheckedChangeListener(null);
		viewFicheOuvertureHolder.rdNon.setOnCheckedChangeListener(null);
		// The watcher is kept on the holder so that the next bind can remove it. Otherwise
		// watchers from earlier binds would pile up, each one writing to its own element.
		viewFicheOuvertureHolder.txt_libelleComm.removeTextChangedListener(viewFicheOuvertureHolder.watcherCommentaire);
		// All listeners must be off before the setChecked and setText calls below, which would
		// otherwise fire the previous element's listeners and store this element's values under
		// that element's key. statusRadio 0 checks rdNon, 1 checks rdOui, and any other value
		// leaves both unchecked.
		viewFicheOuvertureHolder.rgFiche.clearCheck();

		//On set les valeurs retournées
		if(statusRadio == 0)
			viewFicheOuvertureHolder.rdNon.setChecked(true);
		else if(statusRadio == 1)
			viewFicheOuvertureHolder.rdOui.setChecked(true);
		else
			viewFicheOuvertureHolder.rgFiche.clearCheck();
		viewFicheOuvertureHolder.txt_libelleComm.setText(commentaire);

		viewFicheOuvertureHolder.txtElementFiche.setText(elementFicheOuverture.getLibelle());


		//On set la gestion du photos
		viewFicheOuvertureHolder.btnPhotosFiche.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// An answer is required before photos. getCheckedRadioButtonId returns -1 when
				// neither radio is checked, and in that case the click ends after a toast.
				if(viewFicheOuvertureHolder.rgFiche.getCheckedRadioButtonId()==-1)
				{
					Toast.makeText(context, "Veuillez sélectionner une réponse !", Toast.LENGTH_SHORT).show();
					return;
				}
				// The element key becomes the session's current image key, and the activities
				// started below also receive it as the clefImage extra.
				SessionUserUtils.setCurrentClefImage(elementFicheOuverture.getClefElementFicheOuverture());

				// Only keys above 0 start an activity; for any other key the click does nothing
				// further.
				if (SessionUserUtils.getCurrentClefImage() > 0) {
					//On verifie si des photos ont déjà été prises pour cet élément
                    List images_apps = SessionUserUtils.getListImages(storagePath, SessionUserUtils
							.getCurrentClefImage(), false);
					// With no images yet (a null or empty list), CameraActivity is opened to take
					// the first one; otherwise ViewImageSwitcher shows the existing images. Both
					// receive IS_INCIDENT false.
					if (images_apps == null || images_apps.isEmpty()) {
						Intent intent = new Intent(context, CameraActivity.class);
						intent.putExtra("clefImage", SessionUserUtils.getCurrentClefImage());
						intent.putExtra("IS_INCIDENT", false);
						context.startActivity(intent);
				   } else {
						Intent intent = new Intent(context, ViewImageSwitcher.class);
						intent.putExtra("clefImage", SessionUserUtils.getCurrentClefImage());
						intent.putExtra("IS_INCIDENT", false);
						context.startActivity(intent);
					}
				}
			}
		});


		//On set la gestion des radiobuttons
		viewFicheOuvertureHolder.rdOui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only the newly checked button writes, and the uncheck event of the other button
				// is ignored. The stored status therefore matches the checked button: 1 here and 0
				// in rdNon's listener.
				if(isChecked){
					HashMap<Integer, DataFicheOuverture> listDataFicheOuverture = SessionUserUtils.getListDataFicheOuverture();
					DataFicheOuverture dataFicheOuverture = null;
					if(listDataFicheOuverture!=null && listDataFicheOuverture.containsKey(elementFicheOuverture.getClefElementFicheOuverture())){
						dataFicheOuverture = listDataFicheOuverture.get(elementFicheOuverture.getClefElementFicheOuverture());
					}else{
						// A new entry keeps the default empty comment, so answering first and
						// commenting later fill the same entry.
						dataFicheOuverture=  new DataFicheOuverture();
					}

					dataFicheOuverture.statusRadio = 1;

					listDataFicheOuverture.put(elementFicheOuverture.getClefElementFicheOuverture(), dataFicheOuverture);
					
					SessionUserUtils.setListDataFicheOuverture(listDataFicheOuverture);
				}
			}
		});

		// Same as rdOui's listener, but it stores statusRadio 0.
		viewFicheOuvertureHolder.rdNon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					HashMap<Integer, DataFicheOuverture> listDataFicheOuverture = SessionUserUtils.getListDataFicheOuverture();
					DataFicheOuverture dataFicheOuverture = null;
					if(listDataFicheOuverture!=null && listDataFicheOuverture.containsKey(elementFicheOuverture.getClefElementFicheOuverture())){
						dataFicheOuverture = listDataFicheOuverture.get(elementFicheOuverture.getClefElementFicheOuverture());
					}else{
						dataFicheOuverture=  new DataFicheOuverture();
					}

					dataFicheOuverture.statusRadio = 0;

					listDataFicheOuverture.put(elementFicheOuverture.getClefElementFicheOuverture(), dataFicheOuverture);

					SessionUserUtils.setListDataFicheOuverture(listDataFicheOuverture);
				}
			}
		});


		//Gestion du commentaire
		viewFicheOuvertureHolder.watcherCommentaire = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The text is trimmed, and a blank result is not stored, so emptying the field
				// leaves the earlier comment in the map. For example, "  abc " is stored as "abc".
				String commentaire;
				if (s.toString().trim() == null || s.toString().trim().equals(""))
					commentaire = "";
				else
					commentaire = s.toString().trim();

				if(!commentaire.equals("")){

					HashMap<Integer, DataFicheOuverture> listDataFicheOuverture = SessionUserUtils.getListDataFicheOuverture();
					DataFicheOuverture dataFicheOuverture = null;
					if(listDataFicheOuverture!=null && listDataFicheOuverture.containsKey(elementFicheOuverture.getClefElementFicheOuverture())){
						dataFicheOuverture = listDataFicheOuverture.get(elementFicheOuverture.getClefElementFicheOuverture());
					}else{
						dataFicheOuverture=  new DataFicheOuverture();
					}

					dataFicheOuverture.commentaire = commentaire;

					listDataFicheOuverture.put(elementFicheOuverture.getClefElementFicheOuverture(), dataFicheOuverture);

					SessionUserUtils.setListDataFicheOuverture(listDataFicheOuverture);
				}
			}
		};
		// The watcher is attached after the restoring setText, so only typing from here on is
		// saved under this element's key.
		viewFicheOuvertureHolder.txt_libelleComm.addTextChangedListener(viewFicheOuvertureHolder.watcherCommentaire);
	}

	@Override
	public int getItemCount() {
		//Retourn la taille de la liste des éléments à afficher
		return this.mElementFicheOuvertures.size();
	}

	//ITEM des éléments à stocker
	public static class DataFicheOuverture{
		/**
		 * Defaults to -1 (no answer), so an entry first created by the comment watcher shows no
		 * answer checked when rebound.
		 */
		public int statusRadio = -1;
		/**
		 * Holds the last non-blank trimmed comment for the element, and stays empty until one is
		 * typed.
		 */
		public String commentaire = "";

		@Override
		public String toString() {
			return " statusRadio = "+ statusRadio+" && commentaire = "+commentaire;
		}

	}
}
