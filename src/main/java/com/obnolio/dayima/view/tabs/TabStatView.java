/*
 * Statistics tab built from summary_layout: a PeriodView chart in period_container, a
 * ViewStatistics menu list, and a detail container. onFinishInflate looks up these views and the
 * six value text views, attaches the chart, and installs a StatItemClickListener with the list's
 * StatisticsAdapter. refresh replays a click on the selected row.
 */
package com.obnolio.dayima.view.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.selfcenter.PeriodView;
import com.obnolio.dayima.view.selfcenter.StatisticsAdapter;
import com.obnolio.dayima.view.selfcenter.ViewStatistics;

public class TabStatView extends LinearLayout {

	/**
	 * The six value views are found by id in order: period length, period span, menstrual, period
	 * blanking, ovulation day and cycle length.
	 */
	TextView valueView1, valueView2, valueView3, valueView4, valueView5, valueView6;

	LinearLayout periodContainer;
	private LinearLayout detailContainer;
	private ViewStatistics statistics;
	/** 额外高度 */
	int extraHeight = 0;

	public TabStatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View v = AppUtils.inflateLayout(context, R.layout.summary_layout);
		this.addView(v);
	}

	public static void onResumeHook() {
	}

	public static void onPauseHook() {
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		periodContainer = (LinearLayout) findViewById(R.id.period_container);
		// The params are captured before the chart is attached and are then handed to
		// attachPeriodView to set the container height.
		ViewGroup.LayoutParams params = periodContainer.getLayoutParams();
		periodContainer.setVisibility(VISIBLE);

		statistics = (ViewStatistics) findViewById(R.id.stat_list);

		detailContainer = (LinearLayout) findViewById(R.id.stat_detail_view);
		// Hidden here, but attachPeriodView ends with setVisible, so the detail container is
		// visible once onFinishInflate returns.
		detailContainer.setVisibility(GONE);

		valueView1 = (TextView) findViewById(R.id.period_length_value);
		valueView2 = (TextView) findViewById(R.id.period_span_value);
		valueView3 = (TextView) findViewById(R.id.manstrual_value);
		valueView4 = (TextView) findViewById(R.id.period_blanking_value);
		valueView5 = (TextView) findViewById(R.id.ovulation_day_value);
		valueView6 = (TextView) findViewById(R.id.cycle_length_value);

		extraHeight = AppUtils.scaleForScreen(30.0F);

		attachPeriodView(params);

		// The cast requires ViewStatistics to already hold a StatisticsAdapter when this view
		// finishes inflating.
		StatisticsAdapter adapter = (StatisticsAdapter) statistics.getAdapter();
		statistics.setOnItemClickListener(new StatItemClickListener(this, adapter));
	}

	/**
	 * Creates a new PeriodView on each call and sizes the container to the chart height plus 50
	 * raw pixels, not scaled; a chartHeight of 300 gives 350. It then sets a PeriodCallback and
	 * shows the detail container.
	 */
	final void attachPeriodView(ViewGroup.LayoutParams params) {
		final PeriodView periodView = new PeriodView(getContext());
		periodContainer.addView(periodView);
		params.height = periodView.chartHeight + 50;
		periodContainer.setLayoutParams(params);
		periodView.setCallBack(new PeriodCallback(this, periodView));
		setVisible();
	}

	/**
	 * Rebuilds the chart of the selected row, so it reloads its data.
	 */
	public final void refresh() {
		StatisticsAdapter adapter = (StatisticsAdapter) statistics.getAdapter();
		// Passing a null view and id 0 is enough to trigger the list's item click listener for the
		// selected index.
		statistics.performItemClick(null, adapter.getSelectedIndex(), 0);
	}

	public void setInVisible() {
		detailContainer.setVisibility(View.GONE);
	}

	public void setVisible() {
		detailContainer.setVisibility(View.VISIBLE);
	}

}
