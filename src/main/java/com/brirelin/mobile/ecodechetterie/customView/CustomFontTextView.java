/*
 * TextView that takes its typeface from the bundled font family matching its text style and
 * applies the app text color. The constructors without attributes always set that color. The XML
 * constructors set it only when the layout gives no textColor resource reference, because
 * getAttributeResourceValue returns the default 0 for a value that is absent or literal.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brirelin.mobile.ecodechetterie.R;

public class CustomFontTextView extends TextView {

	public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

	public CustomFontTextView(Context context) {
		super(context);

		setTypeface(FontOverride.applyCustomFont(context, Typeface.NORMAL));
		addStyleTextView();
	}

	/**
	 * style picks the font through FontOverride, so 3 selects the light face.
	 */
	public CustomFontTextView(Context context, int style) {
		super(context);

		setTypeface(FontOverride.applyCustomFont(context, style));
		addStyleTextView();
	}

	public CustomFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(FontOverride.applyCustomFont(context, attrs));
		addStyleTextView(attrs);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
	}

	public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(FontOverride.applyCustomFont(context, attrs));
		addStyleTextView(attrs);
	}

	private void addStyleTextView() {
		setTextColor(getResources().getColor(R.color.txt_color));
	}

	private void addStyleTextView(AttributeSet attrs) {

		if (attrs.getAttributeResourceValue(ANDROID_SCHEMA, "textColor", 0) == 0) {
			setTextColor(getResources().getColor(R.color.txt_color));
		}
	}

}
