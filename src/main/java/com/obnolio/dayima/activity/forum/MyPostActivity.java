/*
 * Lists the user's own topics in a FullLoadListView backed by MyPostAdapter. getTitleText and
 * getRequestAction are the hooks that subclasses such as MyFavActivity override. onCreate sets the
 * title and attaches the adapter, and text-scale or theme changes redraw the list rows.
 */
package com.obnolio.dayima.activity.forum;

import android.os.Bundle;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.ColorScheme;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.FullLoadListView;

public class MyPostActivity extends ForumMainActivity {

	MyPostAdapter adapter = null;
	FullLoadListView listView = null;

	@Override
	final void setTextScale(float scale) {
		// invalidateViews redraws the visible rows so they pick up the new scale.
		getListView().invalidateViews();
		super.setTextScale(scale);
	}

	@Override
	protected final void onThemeChanged(boolean dark) {
		getListView().invalidateViews();
		// The divider drawable is reapplied so it matches the new theme.
		findViewById(R.id.divider).setBackgroundDrawable(
				ColorScheme.Divier.getDrawable());
		super.onThemeChanged(dark);
	}

	protected String getTitleText() {
		return AppUtils.getStringById(R.string.myText);
	}

	protected String getRequestAction() {
		return "getTopicMy";
	}

	public final MyPostAdapter getAdapter() {
		if (adapter == null) {
			adapter = new MyPostAdapter(this);
		}
		return adapter;
	}

	public final FullLoadListView getListView() {
		if (listView == null) {
			// Looked up and wired on first call only, so the refresh and item-click listeners are
			// attached once; the current layout must contain R.id.list.
			listView = (FullLoadListView) findViewById(R.id.list);
			listView.setOnRefreshListener(new PostRefreshListener(this));
			listView.setOnItemClickListener(new TopicClickListener(this));
		}
		return listView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		setTitleText(getTitleText());
		getListView().setAdapter(getAdapter());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
