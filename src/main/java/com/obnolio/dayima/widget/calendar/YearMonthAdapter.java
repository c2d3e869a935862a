/*
 * Fills a fixed grid of 14 cells for picking a month: position 0 is the previous-year cell,
 * position 13 is the next-year cell, and positions 1 to 12 are months. Views are reused through
 * the TextView kept as the tag.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;

/**
 * 年月列表适配器
 */
final class YearMonthAdapter extends BaseAdapter {
    final CalendarWidget widget;
	YearMonthAdapter(CalendarWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public final int getCount() {
		return 14;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView item = null;

		if (null == convertView) {
			convertView = AppUtils.inflateLayout(Base.currentContext(), R.layout.a_k_widget_calendar_cell_yearmonth);
			item = (TextView) convertView.findViewById(R.id.cell_month_text);
			convertView.setTag(item);
		} else {
			item = (TextView) convertView.getTag();
		}

		if (position == 0) {
			item.setText("上一年");
			item.setTextColor(widget.getResources().getColor(R.color.word_gray));
		} else if (position == 13) {
			item.setText("下一年");
			item.setTextColor(widget.getResources().getColor(R.color.word_gray));
		} else {
			// Month cells treat the position as a 1-based month, so CalendarWidget.todayMonth is
			// compared with it directly. Position 3 shows "03", or "03月" in red when it is the
			// current month. Months 10 to 12 print without padding.
			if (position == CalendarWidget.todayMonth) {
				item.setText((position <= 9 ? "0" : "") + position + "月");
				item.setTextColor(widget.getResources().getColor(R.color.red));
			} else {
				item.setText((position <= 9 ? "0" : "") + position);
				item.setTextColor(widget.getResources().getColor(R.color.word_gray));
			}
		}

		return convertView;
	}
}
