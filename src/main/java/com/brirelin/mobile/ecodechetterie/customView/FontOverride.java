/*
 * Maps a text style, either read from the layout's android:textStyle (NORMAL when absent) or
 * passed in directly, to one of the bundled font assets, which are loaded through FontCache. BOLD
 * gives bold, ITALIC gives italic, 3 gives light and any other value gives regular. Because
 * Typeface.BOLD_ITALIC is also 3, bold|italic in XML selects the light face.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class FontOverride {
	public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

	public static Typeface applyCustomFont(Context context, AttributeSet attrs) {
		int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
		return selectTypeface(context, textStyle);
	}

	public static Typeface applyCustomFont(Context context, int textStyle) {
		return selectTypeface(context, textStyle);
	}

	private static Typeface selectTypeface(Context context, int textStyle) {
		switch (textStyle) {
		case Typeface.BOLD: // bold
			return FontCache.getTypeface("fonts/neosanspro-bold.otf", context);

		case Typeface.ITALIC: // italic
			return FontCache.getTypeface("fonts/neosanspro-italic.otf", context);

		case 3: // light
			return FontCache.getTypeface("fonts/neosanspro-light.otf", context);

		case Typeface.NORMAL: // regular
			return FontCache.getTypeface("fonts/neosanspro-regular.ttf", context);
		default:
			return FontCache.getTypeface("fonts/neosanspro-regular.ttf", context);
		}
	}

}
