/*
 * Home tab that inflates index_view_layout into itself and refreshes its widgets as soon as it is
 * built. refreshAll clears the CycleAnalyzer cache, then refreshes the top changer, tip widget,
 * factor view, lisa view and taboo view in that order. The widget references are looked up once
 * and kept in fields.
 */
package com.obnolio.dayima.view.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.activity.index2.MainScrollView;
import com.obnolio.dayima.activity.index2.TipWidget2;
import com.obnolio.dayima.activity.index2.TopChanger;
import com.obnolio.dayima.activity.index2.banner.FactorView;
import com.obnolio.dayima.activity.index2.banner.LisaView;
import com.obnolio.dayima.activity.index2.banner.TabooView;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

public class TabIndexView extends MainScrollView {

	/**
	 * Static, so it is shared by all instances; any construction sets it to true and nothing here
	 * resets it.
	 */
	static boolean initialized = false;
	TipWidget2 tipWidget = null;
	private FactorView factorView;
	private LisaView lisaView;
	private TabooView tabooView;

	public TabIndexView(Context context) {
		this(context, null);
	}

	public TabIndexView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TabIndexView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		View v = AppUtils.inflateLayout(context, R.layout.index_view_layout);
		this.addView(v);
		// Set before refreshAll, so it is already true while the first refresh runs.
		initialized = true;
		refreshAll();
	}

	public final void refreshTopChanger() {
		// Looked up on every call rather than cached in a field, unlike the other widgets.
		TopChanger tc = (TopChanger) findViewById(R.id.top_changer);
		tc.refresh();
	}

	public final void refreshAll() {
		// The cache is cleared before any widget refresh in this method runs.
		CycleAnalyzer.clearCache();
		refreshTopChanger();
		if (tipWidget == null) {
			tipWidget = (TipWidget2) findViewById(R.id.tips);
		}
		tipWidget.refresh();
		if (factorView == null) {
			factorView = (FactorView) findViewById(R.id.factor_month);
		}
		factorView.refreshFactor();
		if (lisaView == null) {
			lisaView = (LisaView) findViewById(R.id.lisa_view);
		}
		lisaView.reloadEvents();
		if (tabooView == null) {
			tabooView = (TabooView) findViewById(R.id.taboo_view);
		}
		tabooView.refreshTaboo();
	}

	/**
	 * 重新加载界面数据
	 */
	public final void reload() {
		refreshAll();
	}

	public static void onShowHook() {
	}

	public static void onHideHook() {
	}

}
