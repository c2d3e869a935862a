/*
 * A list view that sets a StatisticsAdapter on itself when it is built. Two static getters map a
 * row position to the icon and the title string held at that position in two parallel arrays.
 */
package com.obnolio.dayima.view.selfcenter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * The statistics menu: ten rows in the order StatItemClickListener switches charts by.
 */
public class ViewStatistics extends ListView {
    /**
     * Indexed by row position in step with TITLES. Both arrays hold ten entries, so valid
     * positions run 0 to 9.
     */
    private static final int[] ICONS = new int[]{R.drawable.statistics_icon_0, R.drawable.statistics_icon_1,
            R.drawable.statistics_icon_2, R.drawable.statistics_icon_3, R.drawable.statistics_icon_4,
            R.drawable.statistics_icon_5, R.drawable.statistics_icon_6, R.drawable.statistics_icon_7,
            R.drawable.statistics_icon_8, R.drawable.statistics_icon_9};
    private static final int[] TITLES = new int[]{R.string.statistics_0, R.string.statistics_1,
            R.string.statistics_2, R.string.statistics_3, R.string.statistics_4, R.string.statistics_5,
            R.string.statistics_6, R.string.statistics_7, R.string.statistics_8, R.string.statistics_9};

    public ViewStatistics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new StatisticsAdapter(this));
    }

    /**
     * A position outside 0..9 throws ArrayIndexOutOfBoundsException; no default is returned.
     */
    public static int getItemIcon(int position) {
        return ICONS[position];
    }

    public static String getItemTitle(int position) {
        // The id is resolved to a string on every call, not cached.
        return AppUtils.getStringById(TITLES[position]);
    }
}
