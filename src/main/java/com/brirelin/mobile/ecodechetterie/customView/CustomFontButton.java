/*
 * A Button whose typeface comes from FontOverride and whose text and background colours default to
 * application colours. The XML constructors read the font from the attributes and keep any
 * textColor or background that the layout gives as a resource. The constructors used from code
 * always apply both defaults.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.brirelin.mobile.ecodechetterie.R;

public class CustomFontButton extends Button {
	/**
	 * Namespace used to read the standard android: attributes from the XML attribute set.
	 */
	public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

	public CustomFontButton(Context context, AttributeSet attrs, int defStyle){
	        super(context, attrs, defStyle);

	        setTypeface(FontOverride.applyCustomFont(context, attrs));
	        addStyleButton(attrs);
	}

	public CustomFontButton(Context context, AttributeSet attrs){
			super(context, attrs);
			
	        setTypeface(FontOverride.applyCustomFont(context, attrs));
	        addStyleButton(attrs);
	}
	
	public CustomFontButton(Context context, int font){
        super(context);
        
        setTypeface(FontOverride.applyCustomFont(context, font));
        addStyleButton();
	}

	public CustomFontButton(Context context){
		super(context);
		// Without a font argument, Typeface.NORMAL is used.
		setTypeface(FontOverride.applyCustomFont(context, Typeface.NORMAL));
        addStyleButton();
	}

	private void addStyleButton(){
		setTextColor(getResources().getColor(R.color.fond_appli));
		setBackgroundColor(getContext().getResources().getColor(R.color.fond_button));
	}
	
	private void addStyleButton(AttributeSet attrs){
		// A result of 0 means the attribute gave no resource id, and only then is the default
		// colour applied; the same holds for the background below.
		if (attrs.getAttributeResourceValue(ANDROID_SCHEMA, "textColor", 0) == 0){
			setTextColor(getResources().getColor(R.color.fond_appli));
		}
		if(attrs.getAttributeResourceValue(ANDROID_SCHEMA, "background", 0) == 0){
			setBackgroundColor(getContext().getResources().getColor(R.color.fond_button));
		}
		
	}
	
}
