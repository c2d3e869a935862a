/*
 * Pop-up menu with two entries: one opens the SetInfo screen, and one, styled red, snoozes the
 * reminder. A static listener is set through setListener before the menu is shown, and the snooze
 * entry runs it once and then clears it.
 */
package com.obnolio.dayima.activity.popmenu;

import android.os.Bundle;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemStyle;
import com.obnolio.dayima.utils.exview.PopMenuBase;
import com.obnolio.dayima.utils.exview.PopMenuItem;

public class ChangePeriodPopMenu extends PopMenuBase {

    /**
     * The field is static, so it outlives any one menu instance and holds only one listener at a
     * time.
     */
    static PopMenuCallback listener;

    public static void setListener(PopMenuCallback obj) {
        listener = obj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.change_period_setting), ItemStyle.NORAML,
                new ChangePeriodSettingsClick(this)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.period_remind_later), ItemStyle.RED,
                new ChangePeriodRemindClick(this)));
    }
}
