/*
 * List view for forum topics that sets fast scrolling from a preference and installs a refresh
 * listener. Every constructor chains to the three-argument one, so this setup runs however the
 * view is created.
 */
package com.obnolio.dayima.extend;

import android.content.Context;
import android.util.AttributeSet;

import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.model.forum.TopicAdapter2;
import com.obnolio.dayima.utils.prefs.Prefs;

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

		// Fast scroll is on when the stored flag is false, the inverse of the flag.
		setFastScrollEnabled(!Prefs.getBoolean(PeriodPrefs.forumFastScrollKey));

		setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * Casts the inherited adapter, so it throws ClassCastException if an adapter of another type
	 * was set.
	 */
	final TopicAdapter2 getTopicAdapter() {
		return (TopicAdapter2) pullLoadAdapter;
	}

	public void setCategory(int category) {
		this.category = category;
	}
}
