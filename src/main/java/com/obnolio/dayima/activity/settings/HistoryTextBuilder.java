/*
 * Builds styled text for the history screen in one SpannableStringBuilder: titles get a fixed size
 * span and body text is appended without styling.
 */
package com.obnolio.dayima.activity.settings;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

final class HistoryTextBuilder {
	final SetHistory activity;

	SpannableStringBuilder text;

	HistoryTextBuilder(SetHistory activity) {
		this.activity = activity;
		this.text = new SpannableStringBuilder();
	}

	private void append(CharSequence partial) {
		this.text.append(partial);
	}

	public final void appendTitle(CharSequence text) {
		SpannableStringBuilder titleText = new SpannableStringBuilder(text);
		// With dip set to true, 22 means 22 density-independent pixels; the span covers only this
		// title, from 0 to its length.
		titleText.setSpan(new AbsoluteSizeSpan(22, true), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		append(titleText);
	}

	public final void appendText(CharSequence partial) {
		append(new SpannableStringBuilder(partial));
	}
}
