/*
 * Keeps the word-count label of SendWeiboActivity current: after every edit it counts the whole
 * text again and shows how many of the 140 allowed units remain.
 */
package com.obnolio.dayima.activity.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * watch char count
 */
final class CharCountWatcher implements TextWatcher {

	private final EditText text;

	final SendWeiboActivity activity;

	CharCountWatcher(SendWeiboActivity activity, EditText contentText) {
		this.activity = activity;
		text = contentText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The remainder can go negative, e.g. a count of 150 shows -10 between the two label
		// strings.
		activity.wordCountView.setText(AppUtils.getStringById(R.string.text_number) + (140L - SendWeiboActivity.countWeiboChars(text.getText().toString()))
				+ AppUtils.getStringById(R.string.text_wenzi));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
