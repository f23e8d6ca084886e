/*
 * ProgressDialog that switches its title and message text to the app's regular asset font once the
 * dialog has built its views. The static show configures a new instance and then shows it, and
 * showing is what runs onCreate.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * ProgressDialog donnant accès à la police spécifiée.
 */
public class CustomFontProgressDialog extends ProgressDialog {

	public CustomFontProgressDialog(Context context) {
		super(context);
	}

	public static CustomFontProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		CustomFontProgressDialog dialog = new CustomFontProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title view id is looked up by name in the android package because it is not public;
		// whichever view is not found is left unchanged by the null checks below.
		int alertTitleId = getContext().getResources().getIdentifier("alertTitle", "id", "android");
		View alertTitle = findViewById(alertTitleId);
		View message = findViewById(android.R.id.message);

		Typeface myCustomFont = FontOverride.applyCustomFont(getContext(), Typeface.NORMAL);

		if (alertTitle != null) {
			((TextView) alertTitle).setTypeface(myCustomFont);
		}

		if (message != null) {
			((TextView) message).setTypeface(myCustomFont);
		}
	}
}
