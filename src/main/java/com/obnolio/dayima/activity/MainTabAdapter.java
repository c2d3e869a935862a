/*
 * Supplies the six rows of the main page's side tab menu, each an icon and a title. The row count
 * comes from titles, and getView looks up the same position in normalIcons or selectedIcons, so
 * the three arrays must keep the same length and order. The highlighted row is held in
 * selectedIndex, which starts at 0 and only changes through setSelectedIndex. After that call,
 * notifyDataSetChanged must be called for the list to redraw.
 */
package com.obnolio.dayima.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class MainTabAdapter extends BaseAdapter {
    final MainPageActivity activity;
    private int[] normalIcons = new int[]{R.drawable.tab_index_normal, R.drawable.tab_calendar_normal, R.drawable.tab_knowledge_normal, R.drawable.tab_stat_normal, R.drawable.tab_forum_normal, R.drawable.tab_more_normal};
    private int[] selectedIcons = new int[]{R.drawable.tab_index_selected, R.drawable.tab_calendar_selected, R.drawable.tab_knowledge_selected, R.drawable.tab_stat_selected, R.drawable.tab_forum_selected, R.drawable.tab_more_selected};
    private int selectedIndex = 0;
    private String[] titles = new String[]{"主页", "日历", "知识", "统计", "资讯", "更多"};

    MainTabAdapter(MainPageActivity mainPageActivity) {
        this.activity = mainPageActivity;
    }

    /**
     * Only stores the index and triggers no redraw. A value outside 0..5 matches no position, so
     * every row is drawn unselected.
     */
    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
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
    public final View getView(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = AppUtils.inflateLayout(this.activity.asContext(), R.layout.left_menu_item);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.left_menu_icon);
        TextView title = (TextView) convertView.findViewById(R.id.left_menu_title);
        // The height is reapplied on every call, recycled rows included, as 70 units scaled by
        // AppUtils.scaleForScreen.
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AppUtils.scaleForScreen(70.0f)));
        if (index == this.selectedIndex) {
            icon.setBackgroundResource(this.selectedIcons[index]);
            title.setTextColor(this.activity.getResources().getColor(R.color.pink_tv_1));
        } else {
            title.setTextColor(this.activity.getResources().getColor(R.color.gray_2));
            icon.setBackgroundResource(this.normalIcons[index]);
        }
        title.setText(this.titles[index]);
        return convertView;
    }
}
