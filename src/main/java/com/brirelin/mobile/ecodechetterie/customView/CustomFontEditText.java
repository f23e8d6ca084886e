/*
 * EditText that takes its typeface from the bundled font family chosen by text style, and applies
 * the app's edit-text color and background drawable. The constructors without attributes always
 * apply both, while the XML constructors apply each one only where the layout leaves it unset.
 * Context-menu cut, copy and paste are first carried out by the platform, then reported to an
 * optional OnCutCopyPasteListener.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brirelin.mobile.ecodechetterie.R;

public class CustomFontEditText extends EditText {

	public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

	private OnCutCopyPasteListener mOnCutCopyPasteListener;

	private final Context context;

	public CustomFontEditText(Context context) {
		super(context);

		setTypeface(FontOverride.applyCustomFont(context, Typeface.NORMAL));
		addStyleEditText();
		this.context = context;
	}

	public CustomFontEditText(Context context, int style) {
		super(context);

		setTypeface(FontOverride.applyCustomFont(context, style));
		addStyleEditText();

		this.context = context;
	}

	public CustomFontEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(FontOverride.applyCustomFont(context, attrs));
		addStyleEditText(attrs);
		this.context = context;
	}

	public CustomFontEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(FontOverride.applyCustomFont(context, attrs));
		addStyleEditText(attrs);
		this.context = context;
	}

	private void addStyleEditText() {
		setTextColor(getResources().getColor(R.color.txt_color_edittext_connexion));

		setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.custom_edittext_global));

	}

	/**
	 * getAttributeResourceValue returns the default 0 when the attribute is absent or is not a
	 * resource reference, so a literal value such as a hex color also counts as unset and is
	 * replaced.
	 */
	private void addStyleEditText(AttributeSet attrs) {

		if (attrs.getAttributeResourceValue(ANDROID_SCHEMA, "textColor", 0) == 0) {
			setTextColor(getResources().getColor(R.color.txt_color_edittext_connexion));
		}

		if (attrs.getAttributeResourceValue(ANDROID_SCHEMA, "background", 0) == 0) {
			setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.custom_edittext_global));

		}

	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		// The platform performs the action first, so a listener sees the text after the cut or
		// paste. The returned flag is passed through unchanged, and the listener is called whether
		// or not the action was consumed.
		boolean consumed = super.onTextContextMenuItem(id);
		switch (id) {
		case android.R.id.cut:
			onCut();
			break;
		case android.R.id.copy:
			onCopy();
			break;
		case android.R.id.paste:
			onPaste();
			break;
		}
		return consumed;
	}

	public void onCut() {
		if (mOnCutCopyPasteListener != null) {
			mOnCutCopyPasteListener.onCut();
		}
	}

	public void onCopy() {
		if (mOnCutCopyPasteListener != null) {
			mOnCutCopyPasteListener.onCopy();
		}
	}

	public void onPaste() {
		if (mOnCutCopyPasteListener != null) {
			mOnCutCopyPasteListener.onPaste();
		}
	}

	public void setOnCutCopyPasteListener(OnCutCopyPasteListener pListener) {
		mOnCutCopyPasteListener = pListener;
	}

	public interface OnCutCopyPasteListener {
		public void onCut();

		public void onCopy();

		public void onPaste();
	}
}
