/*
 * Each item inflates and binds its own row. The adapter only supplies the current context from
 * Base and reuses recycled rows; row ids come from the items' getId.
 */
package com.obnolio.dayima.extend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.model.ViewInflater;
import com.obnolio.dayima.view.TitledItem;

import java.util.ArrayList;

/**
 * Adapter over a fixed list of items that inflate and bind their own rows.
 */
public class ItemAdapter<T extends TitledItem & ViewInflater> extends BaseAdapter {
	/**
	 * Held by reference, so the caller's later changes to the list appear after
	 * notifyDataSetChanged.
	 */
	protected ArrayList<T> items;

	public ItemAdapter(ArrayList<T> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			// A recycled row may have been inflated by a different item, so setView must fully
			// rebind it.
			convertView = getItem(position).inflate(Base.currentContext());
		}
		// Binding runs for both new and recycled rows.
		getItem(position).setView(Base.currentContext(), convertView);
		return convertView;
	}
}
