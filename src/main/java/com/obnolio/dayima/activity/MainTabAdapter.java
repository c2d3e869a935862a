package com.obnolio.dayima.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnolio.dayima.util.AppUtils;

final class MainTabAdapter extends BaseAdapter {
    final MainPageActivity activity;
    /**
     * normalIcons, selectedIcons and titles are parallel by position. Keep equal lengths, since
     * getCount uses titles only.
     */
    private int[] normalIcons = new int[]{2130837791, 2130837794, 2130837800, 2130837797, 2130837803, 2130837806};
    private int[] selectedIcons = new int[]{2130837792, 2130837795, 2130837801, 2130837798, 2130837804, 2130837807};
    private int selectedIndex = 0;
    private String[] titles = new String[]{"主页", "日历", "知识", "统计", "资讯", "更多"};

    MainTabAdapter(MainPageActivity mainPageActivity) {
        this.activity = mainPageActivity;
    }

    /**
     * Does not redraw; callers follow with notifyDataSetChanged.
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
            convertView = AppUtils.inflateLayout(this.activity.asContext(), 2130903119);
        }
        ImageView icon = (ImageView) convertView.findViewById(2131427592);
        TextView title = (TextView) convertView.findViewById(2131427593);
        // The row height is reset on every bind, including recycled views; the width matches the
        // parent.
        convertView.setLayoutParams(new AbsListView.LayoutParams(-1, AppUtils.scaleForScreen(70.0f)));
        // Both branches set the icon and the color, so a recycled row never keeps the previous
        // selection.
        if (index == this.selectedIndex) {
            icon.setBackgroundResource(this.selectedIcons[index]);
            title.setTextColor(this.activity.getResources().getColor(2131034185));
        } else {
            title.setTextColor(this.activity.getResources().getColor(2131034177));
            icon.setBackgroundResource(this.normalIcons[index]);
        }
        title.setText(this.titles[index]);
        return convertView;
    }
}
