/*
 * Fills three stat lines from a MoodView: days recorded on the first value line, very good days on
 * the third and very bad days on the fifth, each number enlarged and colored pink.
 */
package com.obnolio.dayima.view.tabs;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.view.selfcenter.MoodView;

final class MoodCallback implements StatUpdateCallback {
	final StatItemClickListener owner;
	private final MoodView moodView;

	MoodCallback(StatItemClickListener owner, MoodView moodView) {
		super();
		this.owner = owner;
		this.moodView = moodView;
	}

	@Override
	public final void update() {
		this.owner.owner.valueView1.setVisibility(View.VISIBLE);
		this.owner.owner.valueView5.setVisibility(View.VISIBLE);
		// StatItemClickListener hides all six lines before it builds the chart, so only these
		// three reappear.
		this.owner.owner.valueView3.setVisibility(View.VISIBLE);
		SpannableString sp = new SpannableString("记录天数" + this.moodView.getMoodCount() + "天");
		// The span runs from the end of the four-character label to just before 天: 20 days gives
		// "记录天数20天", length 7, so the span runs from 4 up to 6.
		sp.setSpan(new AbsoluteSizeSpan(this.owner.owner.extraHeight), 4, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(this.owner.owner.getResources().getColor(R.color.pink_tv_2)), 4, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.owner.valueView1.setText(sp);
		SpannableString sp2 = new SpannableString("很好" + this.moodView.getGoodCount() + "天");
		// The labels 很好 and 很差 are two characters long, so these spans start at 2: 5 good days
		// gives "很好5天", length 4, and a span from 2 up to 3.
		sp2.setSpan(new AbsoluteSizeSpan(this.owner.owner.extraHeight), 2, sp2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp2.setSpan(new ForegroundColorSpan(this.owner.owner.getResources().getColor(R.color.pink_tv_2)), 2, sp2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.owner.valueView3.setText(sp2);
		SpannableString sp3 = new SpannableString("很差" + this.moodView.getBadCount() + "天");
		sp3.setSpan(new AbsoluteSizeSpan(this.owner.owner.extraHeight), 2, sp3.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp3.setSpan(new ForegroundColorSpan(this.owner.owner.getResources().getColor(R.color.pink_tv_2)), 2, sp3.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.owner.owner.valueView5.setText(sp3);
	}
}
