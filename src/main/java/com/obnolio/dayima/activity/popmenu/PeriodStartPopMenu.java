/*
 * Pop-up menu with three entries: open the main page with switchTab 1, open a tips list, and,
 * styled red, record the snooze day. The static listener set through setListener runs once and is
 * then cleared when the snooze entry is used.
 */
package com.obnolio.dayima.activity.popmenu;

import android.os.Bundle;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemStyle;
import com.obnolio.dayima.utils.exview.PopMenuBase;
import com.obnolio.dayima.utils.exview.PopMenuItem;

public class PeriodStartPopMenu extends PopMenuBase {

    /**
     * The field is static and shared by every instance, and a later setListener call replaces an
     * earlier listener.
     */
    static PopMenuCallback listener;

    public static void setListener(PopMenuCallback obj) {
        listener = obj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.peroid_delay_main_activity), ItemStyle.NORAML,
                new PeriodStartMainPageClick(this)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.period_delay_tips), ItemStyle.NORAML,
                new PeriodStartTipsClick(this)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.period_remind_later), ItemStyle.RED,
                new PeriodStartRemindClick(this)));
    }
}
