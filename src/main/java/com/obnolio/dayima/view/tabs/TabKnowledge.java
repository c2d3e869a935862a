/*
 * Knowledge tab that shows one of two panels. If CycleAnalyzer has no full cycle data or no
 * current phase, it shows period_before_input. Otherwise it shows period_after_input, with
 * PeriodDetailView bound to the current TipType phase and the MoreQuestionView.
 */
package com.obnolio.dayima.view.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.activity.index2.TipType;
import com.obnolio.dayima.activity.knowledge.MoreQuestionView;
import com.obnolio.dayima.activity.knowledge.PeriodDetailView;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

public class TabKnowledge extends LinearLayout {

	TipType currentItem;
	Context context;

	public TabKnowledge(Context context) {
		this(context, null);
	}

	public TabKnowledge(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The layout is added in the constructor, so its children exist when onFinishInflate looks
		// them up.
		View v = AppUtils.inflateLayout(context, R.layout.knowledge_view_layout);
		this.addView(v);
	}

	private PeriodDetailView periodDetail;
	private MoreQuestionView moreQuestion;

	/**
	 * Runs only when this view is inflated from XML; if the view is built in code, periodDetail
	 * stays null and refresh would fail once a phase is found.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		periodDetail = (PeriodDetailView) findViewById(R.id.period_week_info);
		moreQuestion = (MoreQuestionView) findViewById(R.id.sign_three);
	}

	public final void refresh() {
		// A new analyzer is created on each refresh, so the phase is computed afresh every time.
		CycleAnalyzer ca = new CycleAnalyzer();
		Pair p = ca.getCurrentPhase();
		if (!ca.hasFullCycleData() || p == null || p.first==null) {
			// 显示未填写月经信息的界面
			findViewById(R.id.period_before_input).setVisibility(VISIBLE);
			findViewById(R.id.period_after_input).setVisibility(GONE);
			return;
		}
		// setData runs only when the phase differs from the last one bound, so repeated refreshes
		// in the same phase do not rebind the detail view.
		if (currentItem == null || !currentItem.equals(p.first)) {
			currentItem = (TipType) p.first;
			periodDetail.setData(currentItem, moreQuestion);
		}
		findViewById(R.id.period_before_input).setVisibility(GONE);
		findViewById(R.id.period_after_input).setVisibility(VISIBLE);
	}


	public static void releaseHook() {
	}
}
