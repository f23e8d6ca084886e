/*
 * Caches typefaces loaded from assets in a static map keyed by asset path, so a font that loaded
 * once is reused. A failed load returns null and is not cached, so later calls try it again.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontname, Context context) {

        Typeface typeface = fontCache.get(fontname);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontname);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(fontname, typeface);
        }
        return typeface;
    }

}
