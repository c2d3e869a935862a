/*
 * Feeds a list view from pages of T loaded by the subclass, appending the next page when the last
 * row is drawn. A page shorter than PER_PAGE marks the end and stops further loading. reload
 * clears the rows and starts again from page 1. initData must be called to load the first page.
 */
package com.obnolio.dayima.model.knowledge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseAutoLoadAdapter<T> extends BaseAdapter {
	
	protected ArrayList<T> list=new ArrayList<T>();
	protected int page = 1;
	protected boolean end=false;
	public static final int PER_PAGE=20;
	
	public BaseAutoLoadAdapter(ArrayList<T> list) {
		this.list = list;
	}
	
	private void loadNextPageAtEnd(int position)
	{
		if (position == getCount() - 1 && end == false) {
			page++;
			getData(page);
		}
	}
	
	protected abstract ArrayList<T> doGetDataPerPage(int page);
	
	
	protected abstract View createItemView(int position, View convertView);
	
	

	public int getCount() {
		return list.size();
	}
	public void getData(int page) {
		ArrayList<T> data=doGetDataPerPage(page);
		// A page with fewer than PER_PAGE items ends loading, so subclasses must return full pages
		// until the data runs out.
		if(data.size() < PER_PAGE){
			end = true;
		}
		list.addAll(data);
		notifyDataSetChanged();
	}

	public T getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		loadNextPageAtEnd(position);
		return createItemView(position ,convertView);
	}

	public void initData() {
		getData(1);
	}
	
	public void reload() {
		list.clear();
		notifyDataSetChanged();
		end = false;
		page = 1;
		getData(1);
	}
}
