/*
 * Shows two counts from an IntercourseView on the stat tab: recorded intercourse days on the first
 * value line and days without protection on the fourth, each number enlarged and colored pink.
 */
package com.obnolio.dayima.view.tabs;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.view.selfcenter.IntercourseView;

final class IntercourseCallback implements StatUpdateCallback {
	final StatItemClickListener owner;
	private final IntercourseView intercourseView;

	IntercourseCallback(StatItemClickListener owner, IntercourseView intercourseView) {
		super();
		this.owner = owner;
		this.intercourseView = intercourseView;
	}

	@Override
	public final void update() {
		this.owner.owner.valueView1.setVisibility(View.VISIBLE);
		this.owner.owner.valueView4.setVisibility(View.VISIBLE);
		SpannableString sp = new SpannableString("记录同房天数" + this.intercourseView.getIntercourseCount() + "天");
		// The six-character label is skipped and the trailing 天 is excluded: 3 days gives
		// "记录同房天数3天", length 8, so the span runs from 6 up to 7.
		sp.setSpan(new AbsoluteSizeSpan(this.owner.owner.extraHeight), 6, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(this.owner.owner.getResources().getColor(R.color.pink_tv_2)), 6, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.owner.valueView1.setText(sp);
		SpannableString sp2 = new SpannableString("无措施同房天数" + this.intercourseView.getNetCount() + "天");
		// This label has seven characters, so the span starts at 7: a count of 10 gives length 10
		// and a span from 7 up to 9.
		sp2.setSpan(new AbsoluteSizeSpan(this.owner.owner.extraHeight), 7, sp2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp2.setSpan(new ForegroundColorSpan(this.owner.owner.getResources().getColor(R.color.pink_tv_2)), 7, sp2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.owner.valueView4.setText(sp2);
	}
}
