package com.obnolio.dayima.extend.list;

import android.widget.BaseAdapter;

/**
 * Adapter that holds an AdapterListener and makes subclasses implement reload and refresh.
 */
public abstract class ListenerAdapter extends BaseAdapter{
	AdapterListener listener;
	/**
	 * 重新加载时调用。
	 */
	public abstract void  reload();
	/**
	 * 刷新时调用。
	 */
	public abstract void refresh();
	public final void setListener(AdapterListener li){
		this.listener=li;
	}
	
}
