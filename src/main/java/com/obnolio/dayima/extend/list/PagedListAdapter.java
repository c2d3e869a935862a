/*
 * Shows items in pages. loadFirstPage appends page 1, and whenever getView draws the last loaded
 * row while the end is not reached, it fetches the next page in the same call and appends it.
 * Subclasses supply fetchPage and the ListView, and each item inflates and fills its own row view.
 */
package com.obnolio.dayima.extend.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.model.ViewInflater;
import com.obnolio.dayima.view.TitledItem;

import java.util.ArrayList;

public abstract class PagedListAdapter<T extends TitledItem & ViewInflater> extends BaseAdapter {
	protected boolean endReached = false;
	/**
	 * Number of the last page fetched. It starts at 1 and is pre-incremented in getView, so the
	 * first fetch caused by scrolling asks for page 2.
	 */
	protected int page = 1;
	protected ArrayList<T> items =  new ArrayList<T>();
	
	protected abstract ArrayList<T> fetchPage(final int current);
	protected abstract ListView getListView();
	
	private T getItemAt(int i) {
		return items.get(i);
	}
	
	private void appendPage(int p) {
		ArrayList<T> page = fetchPage(p);
		// a page with fewer than 20 rows is the last one
		if (page.size() < 20) {
			this.endReached = true;
		}
		items.addAll(page);
		notifyDataSetChanged();
		getListView().requestFocusFromTouch();
	}
	
	public final void loadFirstPage() {
		appendPage(1);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return getItemAt(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Example: with 20 items loaded, drawing position 19 fetches page 2. If that page returns
		// 7 rows, endReached is set and no further page is requested.
		if (position == getCount() - 1 && !this.endReached) {
			appendPage(++this.page);
		}
		
		if (null == convertView) {
			// A new row view is built by the item only when the list offers no recycled view;
			// either way the item then fills it.
			convertView = getItemAt(position).inflate(Base.currentContext());
		}
		
		getItemAt(position).setView(Base.currentContext(), convertView);
		
		return convertView;
	}
	
}
