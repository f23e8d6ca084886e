package com.brirelin.mobile.ecodechetterie.customView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import com.brirelin.mobile.ecodechetterie.utils.SessionUserUtils;
import com.brirelin.mobile.ecodechetterie.utils.Utils;

/**
 * Debounces filtering: each accepted change restarts a delay (1000 ms by default) and only the
 * last text is filtered.
 */
public class DelayAutoCompleteTextView extends AutoCompleteTextView {
	
	private static final int MESSAGE_TEXT_CHANGED = 100;
	private static final int DEFAULT_AUTOCOMPLETE_DELAY = 1000;

	/**
	 * Created on the thread that builds the view, so filtering runs on that thread's looper.
	 */
	private final Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// keyCode reaches the filter as 0, since the queued message carries only the text.
			DelayAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
		}
	};
	private int mMessageTextChanged = MESSAGE_TEXT_CHANGED;
	private int mAutoCompleteDelay = DEFAULT_AUTOCOMPLETE_DELAY;
	private ProgressBar mLoadingIndicator;
	private Activity mActivity;

	public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLoadingIndicator(ProgressBar progressBar) {
		mLoadingIndicator = progressBar;
	}
	
	public Activity getActivity() {
		return mActivity;
	}

	public void setActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}
	
	public void setAutoCompleteDelay(int autoCompleteDelay) {
		this.mAutoCompleteDelay = autoCompleteDelay;
	}
	
	/**
	 * The "what" code of the debounce message; removeMessages matches on it.
	 */
	public void setMessageTextChanged(int messageTextChanged) {
		this.mMessageTextChanged = messageTextChanged;
	}

	@Override
	protected void performFiltering(CharSequence text, int keyCode) {
		// No filtering offline; the activity must be set through setActivity first.
		if(!Utils.isHostOnline(mActivity)){
			return;
		}
		// The flag is shared session state: while a search is running in any instance, new text is
		// ignored until onFilterComplete clears it. During this view's delay a change restarts it.
		if(SessionUserUtils.isIsOnSearchAutoComplete() && !mHandler.hasMessages(mMessageTextChanged)){
			return;
		}

		//Si le composant loadingIndicator n'est pas null
		if (mLoadingIndicator != null) {
			//On le rend visible
			mLoadingIndicator.setVisibility(View.VISIBLE);
		}
		//Défini que une recherche est en cours
		SessionUserUtils.setIsOnSearchAutoComplete(true);
		
		// Drops a pending request so the delay restarts from this change.
		if (mHandler.hasMessages(mMessageTextChanged)) {
			mHandler.removeMessages(mMessageTextChanged);
		}
		mHandler.sendMessageDelayed(mHandler.obtainMessage(mMessageTextChanged, text), mAutoCompleteDelay);
	}

	@Override
	public void onFilterComplete(int count) {
		//Si ProgressBar n'est pas null
		if (mLoadingIndicator != null) {
			//On le cache
			mLoadingIndicator.setVisibility(View.GONE);
			
		}
		//Défini aucune recherche est en cours
		SessionUserUtils.setIsOnSearchAutoComplete(false);
		// The flag is cleared before super so the next change can start a search.
		super.onFilterComplete(count);
	}

}
