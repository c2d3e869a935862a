/*
 * Defines the calendar's colour slots, each with a built-in ARGB default and a display label, and
 * resolves the colour actually drawn. getCategory gives each constant the preferences key for a
 * user-chosen colour. getColor reads that key on first use, falls back to the default when nothing
 * is stored, and caches the result in the constant, so later changes to the stored value are not
 * seen until cachedColor is cleared.
 */
package com.obnolio.dayima.logic;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

/**
 * 日历颜色定义
 *
 */
public enum CalendarColor implements Categorized {

	DANGER(0xFFFFFDE0, AppUtils.getStringById(R.string.sidebar_colorsetting_item_1)), 
	SAFE(0xFFFFFFFF , AppUtils.getStringById(R.string.sidebar_colorsetting_item_2)), 
	PERIOD(0xFFFFE6F1 , AppUtils.getStringById(R.string.sidebar_colorsetting_item_3)), 
	FUTURE_PERIOD(0xFFF2F0F1 , AppUtils.getStringById(R.string.sidebar_colorsetting_item_4)), 
	BORDER(0xFFdddddd , AppUtils.getStringById(R.string.sidebar_colorsetting_item_5)), 
	CURSOR(0xFFFFF3AD , AppUtils.getStringById(R.string.sidebar_colorsetting_item_6)), 
	TEXTCOLOR(0xFFF64F8B , AppUtils.getStringById(R.string.sidebar_colorsetting_item_7)), 
	NORMAL(0xFFFFFFFF , AppUtils.getStringById(R.string.sidebar_colorsetting_item_8)),
	PREGNANT(0xFFDDFFCF, AppUtils.getStringById(R.string.calendar_pregnant_color));

	/**
	 * Null means not yet resolved; once getColor fills it, preferences are not read again for this
	 * constant.
	 */
	Integer cachedColor;
	int defaultColor;
	String colorLabel;

	CalendarColor(int clr, String label) {
		defaultColor = clr;
		colorLabel = label;

	}

	@Override
	public final String getCategory() {
		// Built from the constant's name(), so renaming a constant detaches it from any colour
		// already saved under the old key.
		return AppUtils.concatAll("CALENDAR_COLOR_", name());
	}

	/**
	 * 获取颜色
	 * 
	 * @return
	 */
	public final int getColor() {
		if (cachedColor == null) {
			// An empty entry means the user never picked this colour, so the built-in default is
			// used.
			if (Prefs.isEmpty(this)) {
				cachedColor = defaultColor;
			} else {
				cachedColor = Prefs.getInt(this,
						defaultColor);
			}
		}

		return cachedColor;
	}
}
