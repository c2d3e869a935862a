package com.obnolio.dayima.extend.list;

import android.widget.BaseAdapter;

/**
 * Paged adapter that reports its pages to an AdapterListener; refresh loads the next page.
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
	public void refresh() {
		getPageMore();
	}
	/**
	 * 加载下一页。
	 */
	public abstract void getPageMore();
	public abstract void setEnd(boolean end);
	public final void setListener(AdapterListener li){
		this.listener=li;
	}
	public final AdapterListener getCallBack() {
		return listener;
	}
	
}
