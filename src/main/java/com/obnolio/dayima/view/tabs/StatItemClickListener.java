/*
 * Handles taps on TabStatView's statistics list. It clears the chart container, hides all six
 * value lines, marks the tapped row as selected, then builds the chart view for that row. Each
 * chart goes into the container, whose height is set from the chart's own vertical extent plus a
 * scaled margin of 50. Rows 1 to 4 call setInVisible; rows 5 to 9 call setVisible and install a
 * StatUpdateCallback that fills in the value lines that chart needs. Row 0 is handed to
 * TabStatView.attachPeriodView.
 */
package com.obnolio.dayima.view.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.selfcenter.BloodView;
import com.obnolio.dayima.view.selfcenter.BowelView;
import com.obnolio.dayima.view.selfcenter.IntercourseView;
import com.obnolio.dayima.view.selfcenter.MoodView;
import com.obnolio.dayima.view.selfcenter.SleepTimeView;
import com.obnolio.dayima.view.selfcenter.SportView;
import com.obnolio.dayima.view.selfcenter.StatisticsAdapter;
import com.obnolio.dayima.view.selfcenter.SymView;
import com.obnolio.dayima.view.selfcenter.TempView;
import com.obnolio.dayima.view.selfcenter.WeightView;

final class StatItemClickListener implements AdapterView.OnItemClickListener {
	final TabStatView owner;
	private final StatisticsAdapter adapter;

	StatItemClickListener(TabStatView owner, StatisticsAdapter adapter) {
		super();
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Everything is reset first so each case turns on only the lines it uses; the callbacks
		// set those lines VISIBLE again.
		this.owner.periodContainer.removeAllViews();
		this.owner.periodContainer.setVisibility(View.VISIBLE);
		this.owner.valueView1.setVisibility(View.GONE);
		this.owner.valueView2.setVisibility(View.GONE);
		this.owner.valueView3.setVisibility(View.GONE);
		this.owner.valueView4.setVisibility(View.GONE);
		this.owner.valueView5.setVisibility(View.GONE);
		this.owner.valueView6.setVisibility(View.GONE);
		// The same LayoutParams object is edited and set back, so only its height changes.
		ViewGroup.LayoutParams lps = this.owner.periodContainer.getLayoutParams();
		// The selection is updated before the switch, so the list highlight follows the tap even
		// for a position that no case handles.
		this.adapter.setSelectedIndex(position);
		this.adapter.notifyDataSetChanged();
		switch (position) {
			case 0:
				// Row 0 passes lps on to attachPeriodView and does not set a height here.
				this.owner.attachPeriodView(lps);
				return;
			case 1:
				BloodView bloodView = new BloodView(this.owner.getContext());
				this.owner.periodContainer.addView(bloodView);
				// The height is the chart's labelBaseY plus 50 scaled by AppUtils.scaleForScreen;
				// the other rows use chartHeight or barHeight the same way.
				lps.height = bloodView.labelBaseY + AppUtils.scaleForScreen(50.0F);
				this.owner.periodContainer.setLayoutParams(lps);
				this.owner.setInVisible();
				return;
			case 2:
				WeightView weightView = new WeightView(this.owner.getContext());
				this.owner.periodContainer.addView(weightView);
				lps.height = weightView.chartHeight + AppUtils.scaleForScreen(50.0F);
				this.owner.periodContainer.setLayoutParams(lps);
				this.owner.setInVisible();
				return;
			case 3:
				SymView symView = new SymView(this.owner.getContext());
				this.owner.periodContainer.addView(symView);
				lps.height = symView.barHeight + AppUtils.scaleForScreen(50.0F);
				this.owner.periodContainer.setLayoutParams(lps);
				this.owner.setInVisible();
				return;
			case 4:
				TempView tempView = new TempView(this.owner.getContext());
				this.owner.periodContainer.addView(tempView);
				lps.height = tempView.chartHeight + AppUtils.scaleForScreen(50.0F);
				this.owner.periodContainer.setLayoutParams(lps);
				this.owner.setInVisible();
				return;
			case 5:
				IntercourseView intercourseView = new IntercourseView(this.owner.getContext());
				this.owner.periodContainer.addView(intercourseView);
				lps.height = intercourseView.barHeight + AppUtils.scaleForScreen(50.0F);
				this.owner.periodContainer.setLayoutParams(lps);
				this.owner.setVisible();
				// The callback keeps this listener so it can reach TabStatView's value lines
				// through owner.owner.
				intercourseView.setCallBack(new IntercourseCallback(this, intercourseView));
				return;
			case 6:
				final SportView sportView = new SportView(this.owner.getContext());
				this.owner.periodContainer.addView(sportView);
				lps.height = sportView.barHeight + AppUtils.scaleForScreen(50.0F);
				this.owner.periodContainer.setLayoutParams(lps);
				sportView.setCallBack(new SportCallback(this, sportView));
				this.owner.setVisible();
				return;
			case 7:
				final BowelView bowelView = new BowelView(this.owner.getContext());
				this.owner.periodContainer.addView(bowelView);
				lps.height = bowelView.barHeight + AppUtils.scaleForScreen(50.0F);
				this.owner.periodContainer.setLayoutParams(lps);
				bowelView.setCallBack(new BowelCallback(this, bowelView));
				this.owner.setVisible();
				return;
			case 8:
				final SleepTimeView sleepView = new SleepTimeView(this.owner.getContext());
				this.owner.periodContainer.addView(sleepView);
				lps.height = sleepView.chartHeight + AppUtils.scaleForScreen(50.0F);
				this.owner.periodContainer.setLayoutParams(lps);
				sleepView.setCallBack(new SleepCallback(this, sleepView));
				this.owner.setVisible();
				return;
			case 9:
				final MoodView moodView = new MoodView(this.owner.getContext());
				this.owner.periodContainer.addView(moodView);
				lps.height = moodView.barHeight + AppUtils.scaleForScreen(50.0F);
				this.owner.periodContainer.setLayoutParams(lps);
				moodView.setCallBack(new MoodCallback(this, moodView));
				this.owner.setVisible();
				return;
			// Any other position leaves the container visible but empty, with all value lines
			// hidden.
			default:
				return;
		}
	}
}
