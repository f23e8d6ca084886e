/*
 * Renders each bon row of a cursor as a card that lists the client or chantier and the article
 * quantities, with an optional comment, vehicle type and immatriculation. The constructor reads
 * four feature flags once from the session parameters. getView takes the id in the cursor's first
 * column, loads the Bon through BonDao and its Apport list through Utils, and fills a recycled or
 * newly inflated layout. The btnModifier button opens BonApportActivity for that bon. The context
 * passed in must be an Activity, since the constructor casts it.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.SimpleCursorAdapter;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.dao.Apport;
import com.brirelin.mobile.ecodechetterie.dao.Bon;
import com.brirelin.mobile.ecodechetterie.dao.BonDao;
import com.brirelin.mobile.ecodechetterie.dao.CommentaireApportdecheterie;
import com.brirelin.mobile.ecodechetterie.dao.ParamEcodechetterie;
import com.brirelin.mobile.ecodechetterie.dao.TypeVehicule;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;
import com.brirelin.mobile.ecodechetterie.vue.BonApportActivity;

import java.util.List;

public class BonApportAdapter  extends SimpleCursorAdapter implements Parameters {
	/**
	 * The flags start false and are only set to true in the constructor, so they hold for the
	 * adapter's lifetime; later changes to the session parameters need a new adapter.
	 */
	private boolean isGestionBadgeChantier =  false;
	private boolean isCommentaireActif =  false;
	private boolean isChoixTypeVehicule =  false;
	private boolean isSaisieImmatriculation =  false;
	private Cursor cursor;
	private Context context;
	final Activity activity;
	private BonDao bonDao;

	public BonApportAdapter(Context context, int layout, Cursor c, String[] from, int[] to, BonDao bonDao) {
		super(context, layout, c, from, to, 0);
		this.cursor = c;
		this.context = context;
		this.activity = (Activity) context;
		this.bonDao = bonDao;
		notifyDataSetChanged();

		List<ParamEcodechetterie> listParam = SessionUserUtils.getListParamEcodechetterie();

		if (listParam.size() > 0){
			for (ParamEcodechetterie paramEcodechetterie : listParam){

				// Names are compared after trimming and upper-casing, so " commentaireActif " also
				// matches. Any active entry for a name turns its flag on, and an inactive
				// duplicate cannot turn it off again.
				if (paramEcodechetterie.getParam().trim().toUpperCase().equals("GESTIONBADGECHANTIER")){
					if(paramEcodechetterie.getActif()) isGestionBadgeChantier = true;

				}else if(paramEcodechetterie.getParam().trim().toUpperCase().equals("COMMENTAIREACTIF")) {
					if(paramEcodechetterie.getActif()) isCommentaireActif = true;

				}else if(paramEcodechetterie.getParam().trim().toUpperCase().equals("CHOIXTYPEVEHICULE")) {
					if(paramEcodechetterie.getActif()) isChoixTypeVehicule = true;

				}else if(paramEcodechetterie.getParam().trim().toUpperCase().equals("SAISIEIMMATRICULATION")) {
					if(paramEcodechetterie.getActif()) isSaisieImmatriculation = true;
				}
			}
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		try {
			// The adapter's own cursor is moved to the row, and only column 0 is read, as the bon
			// id.
			cursor.moveToPosition(position);
			final ViewApportHolder holder;

			// A recycled view reuses the holder stored in its tag.
			if (convertView == null) {
				holder = new ViewApportHolder();
				convertView = View.inflate(context, R.layout.layout_apport_item, null);
				holder.initialiseHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewApportHolder) convertView.getTag();
			}
			
			Long id = cursor.getLong(0);

			Bon currentBon = this.bonDao.load(id);
			List<Apport> listApport = Utils.getListApportByClefBon(currentBon.getId());


			// With chantier badge handling on, the client label and text are replaced by the
			// chantier ones.
			if(!isGestionBadgeChantier){
				holder.txtClientApport.setText(currentBon.getLibelleClient());
			}else{
				holder.lblClientApport.setText(activity.getString(R.string.txt_lbl_chantier));
				holder.txtClientApport.setText(currentBon.getLibelleChantier());
			}
			
			// Article rows are cleared, then rebuilt from the bon's apports.
			Utils.removeAllViewLayoutDynamique(holder.llArticleQuantite);
			// Each apport gets a two-column grid with the bold article name followed by " : " and
			// then the quantity from Double.toString; for example, a quantity of 2 shows as 2.0.
			if(!listApport.isEmpty()){
				for (Apport apport : listApport){
					GridLayout gridLayoutArticleQuantite = new GridLayout(activity);
					gridLayoutArticleQuantite.setOrientation(GridLayout.HORIZONTAL);
					gridLayoutArticleQuantite.setColumnCount(2);
					gridLayoutArticleQuantite.setPadding(0, 0, 0, 15);

					CustomFontTextView txtArticle = new CustomFontTextView(activity, Typeface.BOLD);
					txtArticle.setTextSize(20);
					txtArticle.setText(apport.getLibelleArticle() +" : ");
					gridLayoutArticleQuantite.addView(txtArticle);

					CustomFontTextView txtQuantite = new CustomFontTextView(activity);
					txtQuantite.setTextSize(20);
					txtQuantite.setText(Double.toString(apport.getQuantiteApport()));
					gridLayoutArticleQuantite.addView(txtQuantite);

					holder.llArticleQuantite.addView(gridLayoutArticleQuantite);

				}
			}

			// Views here are only switched to visible when a flag is on; with the flag off, the
			// layout's own visibility stays. btnModifier is made visible only in this branch.
			if(isCommentaireActif){
				holder.lblCommentaire.setVisibility(View.VISIBLE);
				CommentaireApportdecheterie commentaireApportdecheterie = Utils.getComByClefComm(currentBon.getClefCommentaireApportDecheterie());

				if (commentaireApportdecheterie != null){
					holder.txtCommentaire.setVisibility(View.VISIBLE);
					holder.txtCommentaire.setText(commentaireApportdecheterie.getLibelleCommentaireApportDecheterie());
				}else{
					holder.txtCommentaire.setVisibility(View.GONE);
				}
				holder.btnModifier.setVisibility(View.VISIBLE);
			}

			if(isChoixTypeVehicule){
				holder.lblTypeVehicule.setVisibility(View.VISIBLE);
				TypeVehicule typeVehiculeSelected = Utils.getTypeVehiculeByClefTypeVehicule(currentBon.getClefTypeVehicule());
				holder.txtTypeVehicule.setVisibility(View.VISIBLE);

				if (typeVehiculeSelected != null){
					holder.txtTypeVehicule.setText(typeVehiculeSelected.getLibelleTypeVehicule());
				}else{
					// "Aucun" is shown when the vehicle type key finds no TypeVehicule.
					holder.txtTypeVehicule.setText("Aucun");
				}
			}

			if(isSaisieImmatriculation){
				holder.lblImmatriculation.setVisibility(View.VISIBLE);
				holder.txtImmatriculation.setVisibility(View.VISIBLE);
				holder.txtImmatriculation.setText(currentBon.getImmatriculationDecheterie());
			}

			// The listener is replaced on each bind so that it captures this row's bon id.
			holder.btnModifier.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(activity, BonApportActivity.class);
					intent.putExtra("idBon", currentBon.getId());
					activity.startActivity(intent);
				}
			});

		} catch (Exception e){
			// Any failure while binding is printed, and the view is returned as far as it was
			// filled.
			e.printStackTrace();
		}

		return convertView;
	}


}
