/*
 * Writes the bowel-movement day count from a BowelView into the stat tab's first value line, with
 * the number enlarged and colored pink.
 */
package com.obnolio.dayima.view.tabs;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.view.selfcenter.BowelView;

final class BowelCallback implements StatUpdateCallback {
	final StatItemClickListener owner;
	private final BowelView bowelView;

	BowelCallback(StatItemClickListener owner, BowelView bowelView) {
		super();
		this.owner = owner;
		this.bowelView = bowelView;
	}

	@Override
	public final void update() {
		this.owner.owner.valueView1.setVisibility(View.VISIBLE);
		SpannableString sp = new SpannableString("排便天数" + this.bowelView.getMarkedCount() + "天");
		// The span covers only the number, from after the four-character label to just before the
		// final 天: 12 days gives "排便天数12天", length 7, so the span runs from 4 up to 6 and holds
		// exactly "12".
		sp.setSpan(new AbsoluteSizeSpan(this.owner.owner.extraHeight), 4, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(this.owner.owner.getResources().getColor(R.color.pink_tv_2)), 4, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.owner.valueView1.setText(sp);
	}
}
