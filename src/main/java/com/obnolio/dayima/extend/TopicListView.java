package com.obnolio.dayima.extend;

import android.content.Context;
import android.util.AttributeSet;

import com.obnolio.dayima.logic.CycleConfig;
import com.obnolio.dayima.model.forum.TopicAdapter2;
import com.obnolio.dayima.utils.cache.CacheStore;

/**
 * All constructors chain to the three-argument one, so the setup runs for every creation path.
 */
public class TopicListView extends FullLoadListView {
	int category;

	public TopicListView(Context context) {
		this(context, null);

	}

	public TopicListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public TopicListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Fast scroll is off when the stored flag is true.
		setFastScrollEnabled(!CacheStore.getBoolean(CycleConfig.fastScrollKey));

		setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * Assumes the adapter is a TopicAdapter2. Any other type throws ClassCastException.
	 */
	final TopicAdapter2 getTopicAdapter() {
		return (TopicAdapter2) adapter;
	}

	public void setCategory(int category) {
		this.category = category;
	}
}
