/*
 * Shows one row per container with its pictogram, its label, a spinner for the fill rate and, when
 * the setting and the container both allow it, a compaction checkbox. Every change is saved at
 * once through the DAO. On each bind the row fetches the container's TauxRemplissage record with
 * Utils.getTauxByClefBenneChantier and shows its stored spinner position. The spinner and checkbox
 * listeners write into that same record and pass it to insertOrReplace. Containers with release
 * type 2 or 3 offer unit choices from 0U to 20U, and all others offer percentages. The edit button
 * opens SaisieTauxRemplissageModifArticleActivity with the container and the record as extras.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.dao.Contenant;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissage;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissageDao;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;
import com.brirelin.mobile.ecodechetterie.utils.Utils;
import com.brirelin.mobile.ecodechetterie.vue.SaisieTauxRemplissageModifArticleActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Liste des contenants avec la saisie du taux de remplissage
 * et, si active, la case de compactage
 */
public class TauxRemplissageAdapter<T> extends RecyclerView.Adapter<ViewHolderTauxRemplissage> implements Parameters{

    /**
     * The context supplies the spinner adapters, text colors and the edit intent, while the
     * activity supplies drawables and startActivity.
     */
    Context mContext;
    final Activity mActivity;
    private List<Contenant> mContenantList;
    private TauxRemplissageDao mTauxRemplissageDao;
    private boolean isCompactagePourcentageRemplissage;

    /**
     * This list and the next are read in parallel: onItemSelected takes the double at the spinner
     * position, so position 2 shows "50%" and stores 50.0, and both lists must keep the same
     * length and order.
     */
    public static final List<String> listPourcentage = Arrays.asList("0%", "25%", "50%", "75%", "100%", "110%");
    public static final List<Double> listPourcentageDouble = Arrays.asList(0.0, 25.0, 50.0, 75.0, 100.0, 110.0);
    /**
     * This list and the next are parallel in the same way for release types 2 and 3: position 7
     * shows "7U" and stores 7.0.
     */
    public static final List<String> listPourcentageReleve = Arrays.asList("0U", "1U", "2U", "3U", "4U", "5U", "6U",
            "7U", "8U", "9U", "10U", "11U", "12U", "13U", "14U", "15U", "16U",
            "17U", "18U", "19U", "20U");
    public static final List<Double> listPourcentageReleveDouble = Arrays.asList(0.0, 1.0, 2.0, 3.0, 4.0, 5.0, 6.0,
            7.0, 8.0, 9.0, 10.0, 11.0, 12.0, 13.0, 14.0, 15.0, 16.0,
            17.0, 18.0, 19.0, 20.0);

    public TauxRemplissageAdapter(Context context, Activity activity, TauxRemplissageDao tauxRemplissageDao,
                                  List<Contenant> contenantList){
        mContext = context;
        mActivity = activity;
        mTauxRemplissageDao = tauxRemplissageDao;
        mContenantList = contenantList;
        // The setting is read only once, so a later change reaches only adapters built after it.
        isCompactagePourcentageRemplissage = Utils.getParam("isCompactagePourcentageRemplissage");
    }

    @NonNull
    @Override
    public ViewHolderTauxRemplissage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_contenant_details, null);
        ViewHolderTauxRemplissage viewHolder = new ViewHolderTauxRemplissage(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTauxRemplissage viewHolder, int position) {
        final Contenant contenant = mContenantList.get(position);
        CustomFontSpinnerAdapter adapter;
        if(contenant != null){
            // Each listener below captures this record instance and changes it in place before
            // saving it.
            final TauxRemplissage mTauxRemplissage = Utils.getTauxByClefBenneChantier(contenant);
            String aNomImageFile ="";
            // The last four characters are dropped and the rest is lowercased to form a drawable
            // name, so "Verre.png" gives "verre".
            if(!contenant.getNomFichierIconDecheterie().equals("")){
                aNomImageFile = contenant.getNomFichierIconDecheterie().substring(0, contenant.getNomFichierIconDecheterie().length() - 4);
            }else{
                aNomImageFile = "picto_ecodechets_default";
            }
            // getIdentifier returns 0 when the package has no drawable with that name.
            int lIdImg = mActivity.getResources().getIdentifier(aNomImageFile.toLowerCase(), "drawable", mActivity.getPackageName());
            viewHolder.mAppCompatImageViewPictoDechet.setImageResource(lIdImg);
            viewHolder.mCustomFontTextViewContenant.setText(contenant.toLabel());
            // types de releve 2 et 3 : saisie en unites
            if(contenant.getClefTypeReleve() == 2 || contenant.getClefTypeReleve() == 3) {
                adapter = new CustomFontSpinnerAdapter(mContext, listPourcentageReleve);
            }else {
                adapter = new CustomFontSpinnerAdapter(mContext, listPourcentage);
            }
            adapter.setTextColor(mContext.getResources().getColor(R.color.txt_titre_activity));
            adapter.setColorTextView(false);
            viewHolder.mSpinnerTauxRemplissage.setAdapter(adapter);
            Log.e("Ecodecheterie", "taux.clefBenneChantier = " + contenant.getClefBenneChantiers());
            // Position 0 is not set explicitly because a newly set spinner adapter already shows
            // its first item.
            if(mTauxRemplissage.getPositionTauxRemplissage()>0){
                viewHolder.mSpinnerTauxRemplissage.setSelection(mTauxRemplissage.getPositionTauxRemplissage());
            }
            viewHolder.mSpinnerTauxRemplissage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    double taux = 0;
                    // The branch must test the same release types as the adapter choice above, or
                    // the position would index the wrong value list.
                    if(contenant.getClefTypeReleve() == 2 || contenant.getClefTypeReleve() == 3) {
                        taux = listPourcentageReleveDouble.get(position);
                    }else {
                        taux = listPourcentageDouble.get(position);
                    }
                    mTauxRemplissage.setTauxRemplissage(taux);
                    mTauxRemplissage.setPositionTauxRemplissage(position);
                    // The record is written on every selection, with no separate save step.
                    mTauxRemplissageDao.insertOrReplace(mTauxRemplissage);
                    Log.e("Ecodecheterie", "ajout taux ecodechet clefBenneChantier = " + contenant.getClefBenneChantiers());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // si checkbox compactable est activé remplissage et si contenant compactable
            if(isCompactagePourcentageRemplissage && contenant.getIsCompactable()) {
                if(mTauxRemplissage != null){
                    viewHolder.checkBoxIsCompactage.setChecked(mTauxRemplissage.getIsCompactage());
                }
                // Visibility is set in both branches because a recycled holder may still show the
                // checkbox from another container.
                viewHolder.checkBoxIsCompactage.setVisibility(View.VISIBLE);
                viewHolder.checkBoxIsCompactage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checkbox has already toggled when onClick runs, so isChecked returns
                        // the new state.
                        if(viewHolder.checkBoxIsCompactage.isChecked()){
                            mTauxRemplissage.setIsCompactage(true);
                        }else{
                            mTauxRemplissage.setIsCompactage(false);
                        }
                        mTauxRemplissageDao.insertOrReplace(mTauxRemplissage);
                    }
                });
            }else{
                viewHolder.checkBoxIsCompactage.setVisibility(View.GONE);
            }

            viewHolder.mCustomFontButtonModif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent lIntentSaisieTauxRemplissageModifArticleActivity = new Intent(mContext, SaisieTauxRemplissageModifArticleActivity.class);
                    // The Contenant and TauxRemplissage types must be Serializable or Parcelable
                    // to be passed as extras.
                    lIntentSaisieTauxRemplissageModifArticleActivity.putExtra("contenant", contenant);
                    lIntentSaisieTauxRemplissageModifArticleActivity.putExtra("tauxRemplissage", mTauxRemplissage);
                    mActivity.startActivity(lIntentSaisieTauxRemplissageModifArticleActivity);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Null entries still count as rows, but onBindViewHolder leaves them unbound.
        return mContenantList.size();
    }


}
