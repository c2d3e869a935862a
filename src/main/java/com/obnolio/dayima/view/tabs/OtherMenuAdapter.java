/*
 * Supplies the five settings menu rows of TabOtherView from a fixed title array, coloring the row
 * at selectedIndex pink and the others gray.
 */
package com.obnolio.dayima.view.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class OtherMenuAdapter extends BaseAdapter {
	final TabOtherView owner;
	/**
	 * The order of these titles must match the position cases in OtherItemClickListener.
	 */
	String[] titles = {"个人信息", "帐号管理", "软件设置", "隐私密码", "数据同步"};
	/**
	 * Written by OtherItemClickListener; row 0 starts out highlighted.
	 */
	public int selectedIndex = 0;

	OtherMenuAdapter(TabOtherView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final int getCount() {
		return this.titles.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.titles[position];
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so the color is set on every call and not only when a row is first
		// inflated.
		if (convertView == null) {
			convertView = AppUtils.inflateLayout(this.owner.getContext(), R.layout.moretab_item);
		}
		if (this.selectedIndex == position) {
			((TextView) convertView.findViewById(R.id.otherTitleTextView)).setTextColor(this.owner.getResources().getColor(R.color.pink_tv_2));
		} else {
			((TextView) convertView.findViewById(R.id.otherTitleTextView)).setTextColor(this.owner.getResources().getColor(R.color.gray_4));
		}
		((TextView) convertView.findViewById(R.id.otherTitleTextView)).setText(this.titles[position]);
		return convertView;
	}
}
