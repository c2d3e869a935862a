/*
 * Base screen for one statistics detail: subclasses call these helpers from onCreate to add a
 * chart card, an optional tip and an optional filler section. addDetailItem builds a chart view by
 * reflection from the RecordType and places it in a card under detail_container. inflateSection
 * inflates a layout, calls the subclass's fillContent on it, then attaches it to the filler
 * container. showTip reveals the tips box only for non-empty text.
 */
package com.obnolio.dayima.activity.statistics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.record.RecordType;
import com.obnolio.dayima.view.tabs.StatResetCallback;

import java.lang.reflect.Constructor;

/**
 * 所有事件详情的基类
 */
public abstract class BaseDetailActivity extends Main {

	/**
	 * 由子类实现，填充统计区域的内容
	 */
	protected void fillContent(ViewGroup fillerView) {
		// The default throws, so any subclass that calls inflateSection must override this;
		// inflateSection always calls it.
		throw new RuntimeException("have not override method in class " + this.getClass().getName());
	}

	/**
	 * 添加记录类型对应的图表视图
	 */
	@SuppressWarnings("unchecked")
	protected final void addDetailItem(RecordType recordType, String title, String detailTitle, View.OnClickListener onClickListener) {
		// A null type returns before anything is made visible, so the screen keeps its initial
		// layout.
		if (recordType == null) {
			return;
		}

		View detainViewContainer = findViewById(R.id.mood_item_container);
		detainViewContainer.setVisibility(View.VISIBLE);

		// The header shows only for a non-empty title, and the extension text is set only when the
		// title is non-empty too.
		if (!TextUtils.isEmpty(title)) {
			findViewById(R.id.detail_title_container).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.detail_title)).setText(title);
			if (!TextUtils.isEmpty(detailTitle)) {
				((TextView) findViewById(R.id.detail_title_ext)).setText(detailTitle);
			}
		}

		LinearLayout statisticsLayout = (LinearLayout) getContentView().findViewById(R.id.detail_container);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each card gets a bottom margin of 4 screen-scaled units as a gap between stacked cards.
		lp.setMargins(0, 0, 0, AppUtils.scaleForScreen(4.0F));

		View containerView = AppUtils.inflateLayout(this, R.layout.mood_item_layout);

		try {
			// The view class needs a public constructor that takes a Context and must implement
			// StatResetCallback. Otherwise an exception is caught and printed, no card is added
			// and markUsed is skipped, though the item container stays visible.
			Class<View> customViewClass = (Class<View>) recordType.getViewClass();
			Constructor<View> constructor = customViewClass.getConstructor(Context.class);
			View customView = constructor.newInstance(this);
			customView.setOnClickListener(onClickListener);
			customView.setId(10086);

			((LinearLayout) containerView.findViewById(R.id.chart_container)).addView(customView);
			// The card's tag points at its chart view, so code holding only the card can reach the
			// chart.
			containerView.setTag(customView);
			((StatResetCallback) customView).reset();

			// markUsed and adding the card run only after construction and reset have succeeded.
			recordType.markUsed();
			statisticsLayout.addView(containerView, lp);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected final ViewGroup inflateSection(int layoutId) {
		View detainViewContainer = findViewById(R.id.mood_filler_contianer);
		detainViewContainer.setVisibility(View.VISIBLE);

		// Inflated with no parent; the layout params are supplied when the view is added below.
		ViewGroup v = (ViewGroup) ViewGroup.inflate(this, layoutId, null);
		
		// fillContent runs before the section is attached, so it can only find views inside the
		// passed group.
		this.fillContent(v);
		
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		((ViewGroup) findViewById(R.id.mood_filler_contianer)).addView(v, lp);
		
		return v;
	}

	protected final void showTip(String content) {
		// Null or empty text leaves the tips container untouched, so a null summary shows no tip.
		if (TextUtils.isEmpty(content)) {
			return;
		}
		View tipContainer = findViewById(R.id.tips_container);
		tipContainer.setVisibility(View.VISIBLE);
		TextView tv = (TextView) tipContainer.findViewById(R.id.tip);
		tv.setText(content);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The back button is set up after super.onCreate. Subclass onCreate code runs after both.
		showLeftButton();
	}
}
