/*
 * Lists the articles that can be chosen for one container and highlights the current choice. A row
 * is highlighted when its key equals the record's new-article key, or equals the original article
 * key when the new-article key is 0. For example, with clefArticle 12 and clefArticleNouveau 0,
 * row 12 is highlighted. Clicking row 15 sets the new-article key to 15, saves the record and
 * redraws the list, so that only row 15 stays highlighted.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.dao.ArticleContenant;
import com.brirelin.mobile.ecodechetterie.dao.Contenant;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissage;
import com.brirelin.mobile.ecodechetterie.dao.TauxRemplissageDao;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;

import java.util.List;

public class TauxRemplissageArticleAdapter extends RecyclerView.Adapter<ViewHolderTauxRemplissageArticle> implements Parameters{

    Context mContext;
    final Activity mActivity;
    final List<ArticleContenant> mArticleContenantList;
    private TauxRemplissageDao mTauxRemplissageDao;
    private Contenant mContenant;
    /**
     * This shared record is changed by every row click, so the highlight of all rows depends on
     * it.
     */
    private TauxRemplissage mTauxRemplissage;

    public TauxRemplissageArticleAdapter(Context context, Activity activity,
                                         TauxRemplissageDao tauxRemplissageDao, Contenant contenant,
                                         TauxRemplissage tauxRemplissage, List<ArticleContenant> articleContenantList){
        mContext = context;
        mActivity = activity;
        mTauxRemplissageDao = tauxRemplissageDao;
        mContenant = contenant;
        mTauxRemplissage = tauxRemplissage;
        mArticleContenantList = articleContenantList;
    }

    @NonNull
    @Override
    public ViewHolderTauxRemplissageArticle onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_article_details, null);
        ViewHolderTauxRemplissageArticle viewHolder = new ViewHolderTauxRemplissageArticle(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTauxRemplissageArticle viewHolder, int position) {
        final ArticleContenant articleContenant = mArticleContenantList.get(position);
        if(articleContenant != null) {
            viewHolder.mCustomFontTextViewArticle.setText(articleContenant.toString());
            // A new-article key of 0 means no article has been picked yet, so the record's
            // original article is the one highlighted.
            if (mTauxRemplissage != null &&
                    ((mTauxRemplissage.getClefArticleNouveau() != 0 && articleContenant.getClefArticleContenant() == mTauxRemplissage.getClefArticleNouveau()) ||
                    (mTauxRemplissage.getClefArticleNouveau() == 0 &&  articleContenant.getClefArticleContenant() == mTauxRemplissage.getClefArticle()))) {
                // Both branches set a color so that a recycled row never keeps the highlight of
                // another article.
                viewHolder.mLinearLayoutArticle.setBackgroundColor(mActivity.getResources().getColor(R.color.fond_editText));
            } else {
                viewHolder.mLinearLayoutArticle.setBackgroundColor(mActivity.getResources().getColor(R.color.fond_ligne));
            }
            String aNomImageFile;
            // A null value, an empty string or the literal text "null" all fall back to the
            // default pictogram.
            if (articleContenant.getNomFichierIconDecheterie() != null && !articleContenant.getNomFichierIconDecheterie().equals("") && !articleContenant.getNomFichierIconDecheterie().equals("null")) {
                // The name is the file name minus its last four characters, so "carton.png" gives
                // "carton".
                aNomImageFile = articleContenant.getNomFichierIconDecheterie().substring(0, articleContenant.getNomFichierIconDecheterie().length() - 4);
            } else {
                aNomImageFile = "picto_ecodechets_default";
            }
            int lIdImg = mActivity.getResources().getIdentifier(aNomImageFile.toLowerCase(), "drawable", mActivity.getPackageName());
            viewHolder.mAppCompatImageViewArticlePictoDechet.setImageResource(lIdImg);
            viewHolder.mLinearLayoutArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("Ecodecheterie", "click = " + articleContenant.getClefArticleContenant());
                    mTauxRemplissage.setClefArticleNouveau(articleContenant.getClefArticleContenant());
                    mTauxRemplissageDao.insertOrReplace(mTauxRemplissage);
                    // All rows are rebound, not only the clicked one, so the previously
                    // highlighted row also loses its color.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mArticleContenantList.size();
    }

}
