/*
 * Binds a list of Contenant rows to a RecyclerView and lets the user enter counts per row, which
 * are kept in a session-wide list of HautDeQuaiData. For each row, onBindViewHolder reads the
 * current filter text from SessionUserUtils and looks up the stored entry for that row. It then
 * chooses which labels and spinners to show and restores earlier spinner positions. On each
 * selection, the spinner listeners re-read the session list, update or append the entry for that
 * contenant and filter, and write the list back. Row taps go through ViewHolderBasDeQuai to the
 * listener given to setRecyclerViewItemClickListener, which must be set before the first tap.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.dao.Contenant;
import com.brirelin.mobile.ecodechetterie.dao.HautDeQuaiData;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;
import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

import java.util.List;

public class BasDeQuaiAdapter<T> extends RecyclerView.Adapter<BasDeQuaiAdapter<T>.ViewHolderBasDeQuai> implements Parameters {
	/**
	 * Backing list; updateData empties and refills this same object, so the list handed to the
	 * constructor is changed in place.
	 */
	private List<Contenant> mContenantList;
	/**
	 * Receives taps from ViewHolderBasDeQuai.onClick; stays null until
	 * setRecyclerViewItemClickListener is called.
	 */
	private RecyclerViewItemClickListenner itemClickListener;
	Context mContext;
	/**
	 * Used only to resolve row background colours from resources; mContext is what builds the
	 * spinner adapters.
	 */
	final Activity mActivity;



	public BasDeQuaiAdapter(Context mContext, Activity mActivity, List<Contenant> mContenantList) {
		this.mContext = mContext;
		this.mActivity = mActivity;
		this.mContenantList = mContenantList;
	}

	@Override
	public ViewHolderBasDeQuai onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_bas_de_quai_details, null);

		// The holder looks up its child views once, so each later bind reuses them without new
		// lookups.
		ViewHolderBasDeQuai holder = new ViewHolderBasDeQuai(view);

		return holder;
	}
	
	@Override
	public void onBindViewHolder(final ViewHolderBasDeQuai viewHolder, int position) {

		// A null entry skips the whole bind and leaves a recycled row showing whatever it held
		// before.
		final Contenant mContenant = mContenantList.get(position);
		if(mContenant != null){

			final String mFiltre = SessionUserUtils.getFitreHautDeQuai();
			List<HautDeQuaiData> listHautDeQuaiData = SessionUserUtils.getListHautDeQuaiData();

			// On récupère l'index de la donnée HautDeQuai correspondant à ce contenant
			int mCount = -1;

			// For "DND" the lookup uses the filter alone, without this contenant; every other
			// filter, including the empty one, also passes the contenant. A negative result is
			// treated below as no stored entry.
			if(mFiltre.equals("DND")){
				mCount = Utils.getHautDeQuaiDataByContenant(mFiltre, listHautDeQuaiData);
			}else{
				mCount = Utils.getHautDeQuaiDataByContenant(mFiltre, listHautDeQuaiData, mContenant);
			}

			// Récupération de la donnée HautDeQuai du contenant
			final HautDeQuaiData mHautDeQuaiData;
			if(mCount >= 0){
				mHautDeQuaiData = listHautDeQuaiData.get(mCount);
			}else{
				mHautDeQuaiData = null;
			}


			// Maps the filter text to a layout case: "DND" gives 1, "AutresDDS" 2, "EcoDDS" 3 and
			// "DEEE" 4. Any other text, including the empty string, stays -1. Both 1 and -1 reach
			// the default layout, since no case handles 1.
			int position_filtre = -1;

			switch (mFiltre){
				case "DND":
					position_filtre = 1;
					break;
				case "EcoDDS":
					position_filtre = 3;
					break;
				case "AutresDDS":
					position_filtre = 2;
					break;
				case "DEEE":
					position_filtre = 4;
					break;
			}

			// DND (1) utilise l'affichage par défaut
			switch (position_filtre){
				// EcoDDS shows the article, the contenant and both the Ret and Dep labels and
				// spinners.
				case 3:
					viewHolder.mCustomFontTextViewArticle.setVisibility(View.VISIBLE);
					viewHolder.mCustomFontTextViewRet.setVisibility(View.VISIBLE);
					viewHolder.mCustomFontTextViewDep.setVisibility(View.VISIBLE);
					viewHolder.mSpinnerRet.setVisibility(View.VISIBLE);
					viewHolder.mSpinnerDep.setVisibility(View.VISIBLE);
					viewHolder.mCustomFontTextViewContenant.setVisibility(View.VISIBLE);
					viewHolder.mCustomFontTextViewContenant.setText(mContenant.toStringContenant());
					viewHolder.mCustomFontTextViewArticle.setText(mContenant.getLibelleArticle());

					// Both spinners share one adapter built from this list, so a given position
					// means the same value in each.
					List<Integer> listNumberEcoDDS = Utils.initialiseContentListContenant(10);

					final CustomFontSpinnerAdapter adapterEcoDDS = new CustomFontSpinnerAdapter(mContext, listNumberEcoDDS);
					viewHolder.mSpinnerRet.setAdapter(adapterEcoDDS);

					// A new listener is set on every bind, so a recycled holder drops the one that
					// captured an earlier contenant.
					viewHolder.mSpinnerRet.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
							// The item is read back as an Integer from the list the adapter was
							// built on. The session list is fetched fresh here rather than reusing
							// listHautDeQuaiData from bind time, because other rows' listeners may
							// have written it since.
							int nombreRet = (int) viewHolder.mSpinnerRet.getSelectedItem();
							List<HautDeQuaiData> hautDeQuaiDataList = SessionUserUtils.getListHautDeQuaiData();
							int index = Utils.getHautDeQuaiDataByContenant(mFiltre, hautDeQuaiDataList, mContenant);
							HautDeQuaiData hautDeQuaiData = new HautDeQuaiData();

							// An existing entry is updated in place. With no entry, one is
							// appended only for a nonzero count, so choosing 0 on a row without an
							// entry adds nothing. Example: a first pick at position 2 of a value v
							// above 0 appends an entry with Ret position 2, Ret value v, this
							// filter and this contenant.
							if (index >= 0){
								hautDeQuaiData = hautDeQuaiDataList.get(index);
								if(hautDeQuaiData.getPositionRet() != nombreRet){
									hautDeQuaiData.setTypeFiltre(mFiltre);
									hautDeQuaiData.setPositionRet(pos);
									hautDeQuaiData.setValeurRet(nombreRet);
									hautDeQuaiData.setContenant(mContenant);
									hautDeQuaiDataList.set(index, hautDeQuaiData);
								}
							}else if(nombreRet > 0) {
								hautDeQuaiData.setPositionRet(pos);
								hautDeQuaiData.setTypeFiltre(mFiltre);
								hautDeQuaiData.setValeurRet(nombreRet);
								hautDeQuaiData.setContenant(mContenant);
								hautDeQuaiDataList.add(hautDeQuaiData);
							}

							// While the Dep spinner still shows 0, it is moved to the same
							// position, so a Ret choice pre-fills Dep; a Dep value already set is
							// left alone.
							if( (int) viewHolder.mSpinnerDep.getSelectedItem() == 0){
								viewHolder.mSpinnerDep.setSelection(pos);
							}
							// The list is written back on every selection, even when no entry
							// changed.
							SessionUserUtils.setListHautDeQuaiData(hautDeQuaiDataList);
						}
						@Override
						public void onNothingSelected(AdapterView<?> adapterView) {
						}
					});

					// The Dep listener mirrors the Ret one, but it stores only Dep fields and
					// never moves the Ret spinner.
					viewHolder.mSpinnerDep.setAdapter(adapterEcoDDS);
					viewHolder.mSpinnerDep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
							int nombreDep = (int) viewHolder.mSpinnerDep.getSelectedItem();
							List<HautDeQuaiData> hautDeQuaiDataList = SessionUserUtils.getListHautDeQuaiData();
							int index = Utils.getHautDeQuaiDataByContenant(mFiltre, hautDeQuaiDataList, mContenant);
							HautDeQuaiData hautDeQuaiData = new HautDeQuaiData();

							if(index >= 0){
								hautDeQuaiData = hautDeQuaiDataList.get(index);
								if(hautDeQuaiData.getPositionDep() != nombreDep){
									hautDeQuaiData.setPositionDep(pos);
									hautDeQuaiData.setTypeFiltre(mFiltre);
									hautDeQuaiData.setValeurDep(nombreDep);
									hautDeQuaiData.setContenant(mContenant);
									hautDeQuaiDataList.set(index, hautDeQuaiData);
								}
							}else if(nombreDep > 0){
								hautDeQuaiData.setPositionDep(pos);
								hautDeQuaiData.setTypeFiltre(mFiltre);
								hautDeQuaiData.setValeurDep(nombreDep);
								hautDeQuaiData.setContenant(mContenant);
								hautDeQuaiDataList.add(hautDeQuaiData);
							}
							SessionUserUtils.setListHautDeQuaiData(hautDeQuaiDataList);
						}

						@Override
						public void onNothingSelected(AdapterView<?> adapterView) {
						}
					});

					// on sélectionne le nombre preédemment sélectionné dans le Spinner
					boolean checkRet = mHautDeQuaiData != null ? (mHautDeQuaiData.getPositionRet() > -1) : false;
					// A saved position is restored only when an entry exists and its position is
					// above -1; otherwise 0 is selected. Example: an entry with Ret position 3 and
					// Dep position -1 selects 3 on Ret and 0 on Dep.
					int positionRet = 0;
					if(checkRet){
						positionRet = mHautDeQuaiData.getPositionRet();
					}

					boolean checkDep = mHautDeQuaiData != null ? (mHautDeQuaiData.getPositionDep() > -1) : false;
					int positionDep = 0;
					if(checkDep){
						positionDep = mHautDeQuaiData.getPositionDep();
					}

					// Both selections are set on every bind, so a recycled holder never keeps the
					// previous row's choice.
					viewHolder.mSpinnerRet.setSelection(positionRet);
					viewHolder.mSpinnerDep.setSelection(positionDep);

					break;
				// AutresDDS uses the same layout and spinner handling as the EcoDDS case, with its
				// own adapter instance.
				case 2:
					viewHolder.mCustomFontTextViewArticle.setVisibility(View.VISIBLE);
					viewHolder.mCustomFontTextViewRet.setVisibility(View.VISIBLE);
					viewHolder.mCustomFontTextViewDep.setVisibility(View.VISIBLE);
					viewHolder.mSpinnerRet.setVisibility(View.VISIBLE);
					viewHolder.mSpinnerDep.setVisibility(View.VISIBLE);
					viewHolder.mCustomFontTextViewContenant.setVisibility(View.VISIBLE);
					viewHolder.mCustomFontTextViewContenant.setText(mContenant.toStringContenant());
					viewHolder.mCustomFontTextViewArticle.setText(mContenant.getLibelleArticle());

					List<Integer> listNumberAutreDDS = Utils.initialiseContentListContenant(10);

					final CustomFontSpinnerAdapter adapterChiffreAutresDDS = new CustomFontSpinnerAdapter(mContext, listNumberAutreDDS);
					viewHolder.mSpinnerRet.setAdapter(adapterChiffreAutresDDS);
					viewHolder.mSpinnerRet.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
							int nombreRet = (int) viewHolder.mSpinnerRet.getSelectedItem();
							List<HautDeQuaiData> hautDeQuaiDataList = SessionUserUtils.getListHautDeQuaiData();
							int index = Utils.getHautDeQuaiDataByContenant(mFiltre, hautDeQuaiDataList, mContenant);
							HautDeQuaiData hautDeQuaiData = new HautDeQuaiData();

							if (index >= 0){
								hautDeQuaiData = hautDeQuaiDataList.get(index);
								if(hautDeQuaiData.getPositionRet() != nombreRet){
									hautDeQuaiData.setTypeFiltre(mFiltre);
									hautDeQuaiData.setPositionRet(pos);
									hautDeQuaiData.setValeurRet(nombreRet);
									hautDeQuaiData.setContenant(mContenant);
									hautDeQuaiDataList.set(index, hautDeQuaiData);
								}
							}else if(nombreRet > 0) {
								hautDeQuaiData.setPositionRet(pos);
								hautDeQuaiData.setTypeFiltre(mFiltre);
								hautDeQuaiData.setValeurRet(nombreRet);
								hautDeQuaiData.setContenant(mContenant);
								hautDeQuaiDataList.add(hautDeQuaiData);
							}

							if( (int) viewHolder.mSpinnerDep.getSelectedItem() == 0){
								viewHolder.mSpinnerDep.setSelection(pos);
							}
							SessionUserUtils.setListHautDeQuaiData(hautDeQuaiDataList);
						}
						@Override
						public void onNothingSelected(AdapterView<?> adapterView) {
						}
					});

					viewHolder.mSpinnerDep.setAdapter(adapterChiffreAutresDDS);
					viewHolder.mSpinnerDep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
							int nombreDep = (int) viewHolder.mSpinnerDep.getSelectedItem();
							List<HautDeQuaiData> hautDeQuaiDataList = SessionUserUtils.getListHautDeQuaiData();
							int index = Utils.getHautDeQuaiDataByContenant(mFiltre, hautDeQuaiDataList, mContenant);
							HautDeQuaiData hautDeQuaiData = new HautDeQuaiData();

							if(index >= 0){
								hautDeQuaiData = hautDeQuaiDataList.get(index);
								if(hautDeQuaiData.getPositionDep() != nombreDep){
									hautDeQuaiData.setPositionDep(pos);
									hautDeQuaiData.setTypeFiltre(mFiltre);
									hautDeQuaiData.setValeurDep(nombreDep);
									hautDeQuaiData.setContenant(mContenant);
									hautDeQuaiDataList.set(index, hautDeQuaiData);
								}
							}else if(nombreDep > 0){
								hautDeQuaiData.setPositionDep(pos);
								hautDeQuaiData.setTypeFiltre(mFiltre);
								hautDeQuaiData.setValeurDep(nombreDep);
								hautDeQuaiData.setContenant(mContenant);
								hautDeQuaiDataList.add(hautDeQuaiData);
							}
							SessionUserUtils.setListHautDeQuaiData(hautDeQuaiDataList);
						}

						@Override
						public void onNothingSelected(AdapterView<?> adapterView) {
						}
					});

					// on sélectionne le nombre preédemment sélectionné dans le Spinner
					boolean checkRetAutresDds = mHautDeQuaiData != null ? (mHautDeQuaiData.getPositionRet() > -1) : false;
					int positionRetAutresDds = 0;
					if(checkRetAutresDds){
						positionRetAutresDds = mHautDeQuaiData.getPositionRet();
					}

					boolean checkDepAutresDds = mHautDeQuaiData != null ? (mHautDeQuaiData.getPositionDep() > -1) : false;
					int positionDepAutresDds = 0;
					if(checkDepAutresDds){
						positionDepAutresDds = mHautDeQuaiData.getPositionDep();
					}

					viewHolder.mSpinnerRet.setSelection(positionRetAutresDds);
					viewHolder.mSpinnerDep.setSelection(positionDepAutresDds);

					break;

				// DEEE shows only the article label and the Ret spinner; the contenant, the Dep
				// label and the Dep spinner are hidden.
				case 4:
					viewHolder.mCustomFontTextViewContenant.setVisibility(View.GONE);
					viewHolder.mCustomFontTextViewDep.setVisibility(View.GONE);
					viewHolder.mSpinnerDep.setVisibility(View.GONE);
					viewHolder.mCustomFontTextViewArticle.setVisibility(View.VISIBLE);
					viewHolder.mCustomFontTextViewRet.setVisibility(View.VISIBLE);
					viewHolder.mSpinnerRet.setVisibility(View.VISIBLE);
					viewHolder.mCustomFontTextViewArticle.setText(mContenant.getLibelleArticle());

					// The list is built with 30 here instead of 10, and this listener never
					// touches the hidden Dep spinner.
					List<Integer> listNumberDeee = Utils.initialiseContentListContenant(30);

					final CustomFontSpinnerAdapter adapterDeee = new CustomFontSpinnerAdapter(mContext, listNumberDeee);
					viewHolder.mSpinnerRet.setAdapter(adapterDeee);

					viewHolder.mSpinnerRet.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
							int nombreRet = (int) viewHolder.mSpinnerRet.getSelectedItem();
							List<HautDeQuaiData> hautDeQuaiDataList = SessionUserUtils.getListHautDeQuaiData();
							int index = Utils.getHautDeQuaiDataByContenant(mFiltre, hautDeQuaiDataList, mContenant);
							HautDeQuaiData hautDeQuaiData = new HautDeQuaiData();

							if (index >= 0){
								hautDeQuaiData = hautDeQuaiDataList.get(index);
								if(hautDeQuaiData.getPositionRet() != nombreRet){
									hautDeQuaiData.setPositionRet(pos);
									hautDeQuaiData.setTypeFiltre(mFiltre);
									hautDeQuaiData.setValeurRet(nombreRet);
									hautDeQuaiData.setContenant(mContenant);
									hautDeQuaiDataList.set(index, hautDeQuaiData);
								}
							}else if(nombreRet > 0) {
								hautDeQuaiData.setPositionRet(pos);
								hautDeQuaiData.setValeurRet(nombreRet);
								hautDeQuaiData.setTypeFiltre(mFiltre);
								hautDeQuaiData.setContenant(mContenant);
								hautDeQuaiDataList.add(hautDeQuaiData);
							}
							SessionUserUtils.setListHautDeQuaiData(hautDeQuaiDataList);
						}

						@Override
						public void onNothingSelected(AdapterView<?> adapterView) {
						}
					});

					// on sélectionne le nombre preédemment sélectionné dans le Spinner
					boolean checkSetNombreDeee = mHautDeQuaiData != null ? (mHautDeQuaiData.getPositionRet() > -1) : false;
					// Restores only the Ret position, with the same -1 check as the other cases.
					int positionNombredeee = 0;
					if(checkSetNombreDeee){
						positionNombredeee = mHautDeQuaiData.getPositionRet();
					}
					viewHolder.mSpinnerRet.setSelection(positionNombredeee);
					break;

				// The default layout serves "DND" and any unmatched filter. It shows only the
				// contenant label, using toString() rather than toStringContenant().
				default:
					viewHolder.mCustomFontTextViewArticle.setVisibility(View.GONE);
					viewHolder.mCustomFontTextViewRet.setVisibility(View.GONE);
					viewHolder.mCustomFontTextViewDep.setVisibility(View.GONE);
					viewHolder.mSpinnerRet.setVisibility(View.GONE);
					viewHolder.mSpinnerDep.setVisibility(View.GONE);
					viewHolder.mCustomFontTextViewContenant.setVisibility(View.VISIBLE);
					viewHolder.mCustomFontTextViewContenant.setText(mContenant.toString());
					break;
			}

			// Highlighting applies only with an empty filter or "DND". There, the row turns green
			// when the stored entry's contenant has the same clefBenneChantiers as this row. A
			// missing entry, or an entry without a contenant, keeps the normal background.
			if(mFiltre.equals("") || mFiltre.equals("DND")){
				boolean isSelected = false;
				if (mHautDeQuaiData != null) {
					if (mHautDeQuaiData.getContenant() != null) {

					if (mHautDeQuaiData.getContenant().getClefBenneChantiers().equals(mContenant.getClefBenneChantiers()))
						isSelected = true;

					}
				}
				// une ligne vert, si sélection
				if(isSelected){
					viewHolder.mLayoutBasQuaiDetail.setBackgroundColor(mActivity.getResources().getColor(R.color.ab_fond_vert_droite));
				}else{
					viewHolder.mLayoutBasQuaiDetail.setBackgroundColor(mActivity.getResources().getColor(R.color.fond_ligne));
				}

			}else {
				// fond de ligne par défaut dans les autres cas
				viewHolder.mLayoutBasQuaiDetail.setBackgroundColor(mActivity.getResources().getColor(R.color.fond_ligne));
			}
		}

	}

	@Override
	public int getItemCount() {
		// Null entries are counted too; each of them gets a row that is left unbound.
		return mContenantList.size();
	}

	public void setRecyclerViewItemClickListener(RecyclerViewItemClickListenner clickListener){
		itemClickListener = clickListener;
	}

	/**
	 * Copies the new items into the existing list and then notifies, which triggers a rebind of
	 * every visible row.
	 */
	public void updateData(List<Contenant> mContenantList) {
		this.mContenantList.clear();
		this.mContenantList.addAll(mContenantList);
		notifyDataSetChanged();
	}

	/**
	 * Holds the row's child views and forwards a click anywhere on the row.
	 */
	public class ViewHolderBasDeQuai extends RecyclerView.ViewHolder implements View.OnClickListener{

		public LinearLayout mLayoutBasQuaiDetail;
		public CustomFontTextView mCustomFontTextViewArticle;
		public CustomFontTextView mCustomFontTextViewContenant;
		public CustomFontTextView mCustomFontTextViewRet;
		public CustomFontTextView mCustomFontTextViewDep;
		public Spinner mSpinnerRet;
		public Spinner mSpinnerDep;
		public ViewHolderBasDeQuai(View itemView) {
			super(itemView);
			this.mLayoutBasQuaiDetail = itemView.findViewById(R.id.layoutBasQuaiDetail);
			this.mCustomFontTextViewArticle = itemView.findViewById(R.id.mCustomFontTextViewArticle);
			this.mCustomFontTextViewContenant = itemView.findViewById(R.id.mCustomFontTextViewContenant);
			this.mCustomFontTextViewRet = itemView.findViewById(R.id.mCustomFontTextViewRet);
			this.mCustomFontTextViewDep = itemView.findViewById(R.id.mCustomFontTextViewDep);
			this.mSpinnerRet = itemView.findViewById(R.id.mSpinnerRet);
			this.mSpinnerDep = itemView.findViewById(R.id.mSpinnerDep);

			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
			// removed, and that value is passed on unchanged.
			itemClickListener.onClickItem(view, getAdapterPosition());
		}
	}

}
