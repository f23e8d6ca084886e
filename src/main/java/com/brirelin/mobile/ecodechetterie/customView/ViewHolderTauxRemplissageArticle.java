/*
 * Holds the pictogram, label and clickable layout of one article row in
 * TauxRemplissageArticleAdapter. The views are looked up once per inflated row.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelin.mobile.ecodechetterie.R;

public class ViewHolderTauxRemplissageArticle extends RecyclerView.ViewHolder{
    public AppCompatImageView mAppCompatImageViewArticlePictoDechet;
    public CustomFontTextView mCustomFontTextViewArticle;
    public LinearLayout mLinearLayoutArticle;

    public ViewHolderTauxRemplissageArticle(@NonNull View itemView) {
        super(itemView);
        mAppCompatImageViewArticlePictoDechet = itemView.findViewById(R.id.mAppCompatImageViewArticlePictoDechet);
        mCustomFontTextViewArticle = itemView.findViewById(R.id.mCustomFontTextViewArticle);
        // The adapter sets both the highlight color and the click listener on this layout, so the
        // whole row is the touch target.
        mLinearLayoutArticle = itemView.findViewById(R.id.mLinearLayoutArticle);
    }
}
