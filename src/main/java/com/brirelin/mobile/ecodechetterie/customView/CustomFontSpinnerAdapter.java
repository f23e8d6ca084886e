/*
 * Spinner adapter that renders each item, by its toString, in a freshly built CustomFontTextView,
 * both in the closed spinner and in the drop-down rows. Text size, row height and minimum width
 * come from resources. Text color and the right-hand arrow drawable can be overridden through
 * setters, which take effect on views built afterwards.
 */
package com.brirelin.mobile.ecodechetterie.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.brirelin.mobile.ecodechetterie.R;
import com.brirelin.mobile.ecodechetterie.utils.Parameters;

import java.util.Arrays;
import java.util.List;

public class CustomFontSpinnerAdapter<T> extends BaseAdapter implements SpinnerAdapter, Parameters {

	private List<T> items;

	private final Context context;

	/**
	 * 0 means unset, and views then use a fixed hex color instead.
	 */
	private int textColor = 0;

	private int pictoSpinner = 0;

	/**
	 * When false, a set textColor is ignored and the view keeps the color that CustomFontTextView
	 * gives it.
	 */
	private boolean isColorTextView = true;

	public CustomFontSpinnerAdapter(Context context, List<T> items) {
		this.items = items;
		this.context = context;
	}

	public CustomFontSpinnerAdapter(Context context, T[] items) {

		this.context = context;
		this.items = Arrays.asList(items);
	}

	public boolean isColorTextView() {
		return isColorTextView;
	}

	public void setColorTextView(boolean isColorTextView) {
		this.isColorTextView = isColorTextView;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public void setTextColor(int color) {
		this.textColor = color;
	}

	public void setPictoSpinner(int res) {
		this.pictoSpinner = res;
	}

	public View getDropDownView(int position, View view, ViewGroup parent) {
		// The recycled view is never reused, so a new view is built on every call.
		TextView textView = new CustomFontTextView(context);
		textView.setPadding(5, 5, 5, 5);

		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setText(items.get(position).toString());

		TypedValue typedValue = new TypedValue();
		// getValue copies the raw resource value and getFloat reads it as a plain float, which
		// setTextSize treats as scaled pixels.
		context.getResources().getValue(R.dimen.testdim_text_size_global_spinner, typedValue, true);
		final float textSize = typedValue.getFloat();

		textView.setTextSize(textSize);
		if (textColor == 0)
			textView.setTextColor(Color.parseColor("#7F7F80"));
		else if (isColorTextView)
			textView.setTextColor(textColor);

		typedValue = new TypedValue();
		context.getResources().getValue(R.dimen.height_spinner, typedValue, true);
		final float heightSpinner = typedValue.getFloat();
		textView.setHeight((int) heightSpinner);

		return textView;
	}

	public View getView(int position, View view, ViewGroup parent) {
		TextView textView = new CustomFontTextView(context);
		textView.setGravity(Gravity.CENTER);

		textView.setPadding(5, 5, 5, 5);
		textView.setText(items.get(position).toString());
		textView.setCompoundDrawablePadding(12);

		// 0 means no custom picto, so the default spinner drawable is placed to the right of the
		// text.
		if (pictoSpinner == 0)
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rf_picto_spinner_global, 0);
		else			
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, pictoSpinner, 0);
			

		TypedValue typedValue = new TypedValue();
		context.getResources().getValue(R.dimen.testdim_text_size_global_spinner, typedValue, true);
		final float textSize = typedValue.getFloat();

		textView.setTextSize(textSize);
		if (textColor == 0)
			textView.setTextColor(Color.parseColor("#7F7F80"));
		else if (isColorTextView)
			textView.setTextColor(textColor);

		typedValue = new TypedValue();
		context.getResources().getValue(R.dimen.dim_width_spinner_layout_hour, typedValue, true);
		final float minWidth = typedValue.getFloat();
		textView.setMinWidth((int) minWidth);

		return textView;
	}

	/**
	 * Clears and refills the held list in place, so that list must be modifiable. The list given
	 * to the list constructor is held, not copied, so the caller's list changes too.
	 */
	public void updateData(List<T> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}
}
