/*
 * Shows six cycle figures from a PeriodView on TabStatView: average, shortest and longest cycle on
 * the first three value lines, and average, shortest and longest period on the next three. Each
 * line is built the same way, from a four-character label, the number and a trailing 天, with the
 * number enlarged to extraHeight pixels and colored pink.
 */
package com.obnolio.dayima.view.tabs;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.view.selfcenter.PeriodView;

final class PeriodCallback implements StatUpdateCallback {
	/**
	 * Unlike the other stat callbacks, this one holds TabStatView directly rather than reaching it
	 * through StatItemClickListener.
	 */
	final TabStatView owner;
	private final PeriodView periodView;

	PeriodCallback(TabStatView owner, PeriodView periodView) {
		super();
		this.owner = owner;
		this.periodView = periodView;
	}

	@Override
	public final void update() {
		// The period figures use all six value lines, so all six are made visible; the other
		// charts show fewer.
		this.owner.valueView1.setVisibility(View.VISIBLE);
		this.owner.valueView2.setVisibility(View.VISIBLE);
		this.owner.valueView3.setVisibility(View.VISIBLE);
		this.owner.valueView4.setVisibility(View.VISIBLE);
		this.owner.valueView5.setVisibility(View.VISIBLE);
		this.owner.valueView6.setVisibility(View.VISIBLE);
		// Each value is joined into the text as PeriodView returns it, and sp.length() follows its
		// width, so the span always covers every character of the number.
		SpannableString sp = new SpannableString("平均周期" + this.periodView.getAvgCycle() + "天");
		// A 28-day average gives "平均周期28天", length 7, so the span runs from 4 up to 6 and holds
		// exactly "28".
		sp.setSpan(new AbsoluteSizeSpan(this.owner.extraHeight), 4, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(this.owner.getResources().getColor(R.color.pink_tv_2)), 4, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.valueView1.setText(sp);
		SpannableString sp2 = new SpannableString("最短周期" + this.periodView.getMinCycle() + "天");
		sp2.setSpan(new AbsoluteSizeSpan(this.owner.extraHeight), 4, sp2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp2.setSpan(new ForegroundColorSpan(this.owner.getResources().getColor(R.color.pink_tv_2)), 4, sp2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.valueView2.setText(sp2);
		SpannableString sp3 = new SpannableString("最长周期" + this.periodView.getMaxCycle() + "天");
		sp3.setSpan(new AbsoluteSizeSpan(this.owner.extraHeight), 4, sp3.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp3.setSpan(new ForegroundColorSpan(this.owner.getResources().getColor(R.color.pink_tv_2)), 4, sp3.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.valueView3.setText(sp3);
		// The period lines use the same four-character offset: a 5-day average period gives
		// "平均经期5天", length 6, and a span from 4 up to 5 around the single digit.
		SpannableString sp4 = new SpannableString("平均经期" + this.periodView.getAvgPeriod() + "天");
		sp4.setSpan(new AbsoluteSizeSpan(this.owner.extraHeight), 4, sp4.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp4.setSpan(new ForegroundColorSpan(this.owner.getResources().getColor(R.color.pink_tv_2)), 4, sp4.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.valueView4.setText(sp4);
		SpannableString sp5 = new SpannableString("最短经期" + this.periodView.getMinPeriod() + "天");
		sp5.setSpan(new AbsoluteSizeSpan(this.owner.extraHeight), 4, sp5.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp5.setSpan(new ForegroundColorSpan(this.owner.getResources().getColor(R.color.pink_tv_2)), 4, sp5.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.valueView5.setText(sp5);
		SpannableString sp6 = new SpannableString("最长经期" + this.periodView.getMaxPeriod() + "天");
		sp6.setSpan(new AbsoluteSizeSpan(this.owner.extraHeight), 4, sp6.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp6.setSpan(new ForegroundColorSpan(this.owner.getResources().getColor(R.color.pink_tv_2)), 4, sp6.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.valueView6.setText(sp6);
	}
}
