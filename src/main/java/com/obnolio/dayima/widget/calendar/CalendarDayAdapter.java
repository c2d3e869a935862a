/*
 * Feeds a list view with one cell per day of a month, where each DayCell holds a background icon
 * id and a list of content icon ids. setItemCount rebuilds the cells. getView reuses recycled
 * views through a DayViewHolder stored as the view's tag, then fills in the text, the background
 * and up to six small icons.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

/**
 * 月日视图列表适配器
 */
final class CalendarDayAdapter extends BaseAdapter {
	// 日条目列表
	ArrayList<DayCell> days = null;
    final CalendarWidget widget;  
	
	public CalendarDayAdapter(CalendarWidget widget) {
		this.widget = widget;
		days = new ArrayList<DayCell>();
	}
	
	/**
	 * 数据重设
	 * 
	 * @param count
	 */
	public final void setItemCount(int count) {
		// Every call discards the old cells, so icon data set on them earlier is lost, and the new
		// cells start with no icons.
		days.clear();
		for (int i = 0; i < count; i++) {
			days.add(new DayCell(widget));
		}
	}

	@Override
	public final int getCount() {
		return days.size();
	}

	@Override
	public final Object getItem(int position) {
		return days.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DayViewHolder holder;
		DayCell item = days.get(position);
		if (null == convertView) {
			convertView = AppUtils.inflateLayout(Base.currentContext(), R.layout.a_k_widget_calendar_cell_day);
			holder = new DayViewHolder(widget);
			holder.dayText = (TextView) convertView.findViewById(R.id.cell_day_text);
			holder.dayIcon = (ImageView) convertView.findViewById(R.id.imvDayIcon);
			holder.iconContainer = (LinearLayout) convertView.findViewById(R.id.lvwIconBox);
			convertView.setTag(holder);
		} else {
			holder = (DayViewHolder) convertView.getTag();
		}

		// Positions are 0-based, so position 4 shows day 5, printed as "05".
		// CalendarWidget.todayDay is compared with the position, not with the day.
		int day = position+1;
		// 是否本日
		if(position == CalendarWidget.todayDay ){
			holder.dayText.setText((day <= 9 ? "0" : "") + day + "日");
			holder.dayText.setTextColor(widget.getResources().getColor(R.color.red));
		} else {
			holder.dayText.setText((day <= 9 ? "0" : "") + day);
			holder.dayText.setTextColor(widget.getResources().getColor(R.color.word_gray));
		}

		// 背景图标
		if (item.iconRes > 0) {
			holder.dayIcon.setImageResource(item.iconRes);
		}else{
			// Clearing the image matters because a recycled view may still show the previous
			// cell's icon.
			holder.dayIcon.setImageResource(0);
		}
		// 内容图标
		holder.iconContainer.removeAllViews();
		// The container was just emptied for the same reason. At most six icons are added, each
		// sized to 48 scaled by AppUtils.scaleForScreen, so a cell with nine ids shows only the
		// first six.
		if (null != item.iconResList && item.iconResList.size() > 0) {
			int max = Math.min(item.iconResList.size(), 6);
			for (int i = 0; i < max; i++) {
				ImageView img = new ImageView(Base.currentContext());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtils.scaleForScreen(48.0f), AppUtils.scaleForScreen(48.0f));
				img.setLayoutParams(lp);
				img.setImageResource(item.iconResList.get(i));
				holder.iconContainer.addView(img);
			}
		}

		return convertView;
	}
}
