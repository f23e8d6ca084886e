/*
 * A CheckBox whose typeface comes from FontOverride, taken from the XML attributes or from the
 * given int. Unlike CustomFontButton, it changes no colours.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CustomFontCheckBox extends CheckBox {
	public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";


	public CustomFontCheckBox(Context context, AttributeSet attrs, int defStyle){
	        super(context, attrs, defStyle);

	        setTypeface(FontOverride.applyCustomFont(context, attrs));

	}

	public CustomFontCheckBox(Context context, AttributeSet attrs){
			super(context, attrs);

	        setTypeface(FontOverride.applyCustomFont(context, attrs));

	}

	public CustomFontCheckBox(Context context, int font){
        super(context);

        setTypeface(FontOverride.applyCustomFont(context, font));

	}

	public CustomFontCheckBox(Context context){
		super(context);
		// Without a font argument, Typeface.NORMAL is used, as in CustomFontButton.
		setTypeface(FontOverride.applyCustomFont(context, Typeface.NORMAL));

	}
	
}
