/*
 * Shows two figures from a SleepTimeView on the stat tab: the number of days with sleep recorded
 * on the first value line and the average sleep time in hours on the fourth, each number enlarged
 * and colored pink.
 */
package com.obnolio.dayima.view.tabs;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.view.selfcenter.SleepTimeView;

final class SleepCallback implements StatUpdateCallback {
	final StatItemClickListener owner;
	private final SleepTimeView sleepView;

	SleepCallback(StatItemClickListener owner, SleepTimeView sleepView) {
		super();
		this.owner = owner;
		this.sleepView = sleepView;
	}

	@Override
	public final void update() {
		this.owner.owner.valueView1.setVisibility(View.VISIBLE);
		this.owner.owner.valueView4.setVisibility(View.VISIBLE);
		SpannableString sp = new SpannableString("记录睡眠天数" + this.sleepView.getSleepCount() + "天");
		sp.setSpan(new AbsoluteSizeSpan(this.owner.owner.extraHeight), 6, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(this.owner.owner.getResources().getColor(R.color.pink_tv_2)), 6, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.owner.valueView1.setText(sp);
		SpannableString sp2 = new SpannableString("平均睡眠时间" + this.sleepView.getAvgSleep() + "小时");
		// The unit here is 小时, which is two characters, so the span ends at length minus 2: an
		// average of 8 gives "平均睡眠时间8小时", length 9, and a span from 6 up to 7.
		sp2.setSpan(new AbsoluteSizeSpan(this.owner.owner.extraHeight), 6, sp2.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp2.setSpan(new ForegroundColorSpan(this.owner.owner.getResources().getColor(R.color.pink_tv_2)), 6, sp2.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.owner.valueView4.setText(sp2);
	}
}
