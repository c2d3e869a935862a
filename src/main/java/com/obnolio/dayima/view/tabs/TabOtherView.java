/*
 * Menu tab that inflates more_list_layout in the constructor and finishes wiring in
 * onFinishInflate. There it sets an OtherMenuAdapter on the list, points left focus at the
 * tab_tv_forum view, adds a SelfInfo view to the layout_user container, and installs an item click
 * listener that gets the same adapter.
 */
package com.obnolio.dayima.view.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.more.SelfInfo;

public class TabOtherView extends LinearLayout {
	private ListView listView;
	LinearLayout infoContainer;

	public TabOtherView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View v = AppUtils.inflateLayout(context, R.layout.more_list_layout);
		this.addView(v);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new OtherMenuAdapter(this));
		listView.setNextFocusLeftId(R.id.tab_tv_forum);
		infoContainer = (LinearLayout) findViewById(R.id.layout_user);
		SelfInfo selfInfo = new SelfInfo(this.getContext(), null);
		infoContainer.addView(selfInfo);
		// The adapter is read back from the list so that the click listener gets the instance set
		// just above.
		OtherMenuAdapter adapter = (OtherMenuAdapter) listView.getAdapter();
		listView.setOnItemClickListener(new OtherItemClickListener(this, adapter));
	}

	public static void onPauseHook() {
	}

	public static void onResumeHook() {
	}
}
