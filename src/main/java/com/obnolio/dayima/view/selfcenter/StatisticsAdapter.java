/*
 * List adapter for the statistics menu: it always reports ten rows, whose icon and title come from
 * ViewStatistics' static lookups by position. The row at selectedIndex gets the hover text color
 * and every other row the default color, so changing the selection only shows after the list
 * rebinds its rows.
 */
package com.obnolio.dayima.view.selfcenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

public final class StatisticsAdapter extends BaseAdapter {
    final ViewStatistics statistics;
    /**
     * Index of the highlighted row; starts at 0, and setSelectedIndex neither range-checks it nor
     * notifies the list of the change.
     */
    private int selectedIndex = 0;

    public StatisticsAdapter(ViewStatistics statistics) {
        this.statistics = statistics;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final int getCount() {
        // Fixed row count: positions 0 to 9 are passed to ViewStatistics.getItemIcon and
        // getItemTitle, which must handle each of them.
        return 10;
    }

    public final Object getItem(int position) {
        // The boxed position itself serves as the item, so getItem(3) returns Integer 3.
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when there is no recycled view; a recycled row keeps the
            // tag and layout params it got here.
            convertView = View.inflate(parent.getContext(), R.layout.stat_list_item, null);
            // Each row fills the list width and has a height of 78 units scaled by
            // AppUtils.scaleForScreen.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AppUtils.scaleForScreen(78.0F));
            // The tag records the position the row was first created for and is not updated when
            // the row is reused for another position.
            convertView.setTag(Integer.valueOf(position));
            convertView.setLayoutParams(params);
        }
        ImageView itemImgView = (ImageView) convertView.findViewById(R.id.iv_itemIcon);
        TextView itemTextView = (TextView) convertView.findViewById(R.id.tv_itemName);
        // Color is set on every bind, not only at creation, because a recycled row may carry the
        // highlight color of its previous position.
        if (selectedIndex == position) {
            itemTextView.setTextColor(statistics.getResources().getColor(R.color.stat_text_hover));
        } else {
            itemTextView.setTextColor(statistics.getResources().getColor(R.color.stat_text_default));
        }
        itemImgView.setBackgroundResource(ViewStatistics.getItemIcon(position));
        itemTextView.setText(ViewStatistics.getItemTitle(position));
        return convertView;
    }
}
