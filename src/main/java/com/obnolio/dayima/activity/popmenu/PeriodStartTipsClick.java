/*
 * Menu action that opens TipsList with a fixed search term, a title taken from resources and a
 * category id, then finishes the menu.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.tip.TipsList;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

import java.util.ArrayList;

final class PeriodStartTipsClick implements ItemActionCallback {
    final PeriodStartPopMenu menu;

    PeriodStartTipsClick(PeriodStartPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        Intent intent = new Intent(DayimaApplication.getAppContext(), TipsList.class);
        // The search terms go as a one-element list holding a fixed Chinese phrase, which differs
        // from the phrase the period-end tips action sends.
        ArrayList<String> list = new ArrayList<String>();
        list.add("月经推迟");
        intent.putExtra("tip_tips_search", list);
        // The title comes from resource period_start_title.
        intent.putExtra("tag_title", AppUtils.getStringById(R.string.period_start_title));
        // The same fixed category id of -3 as the period-end tips action is sent.
        intent.putExtra("tips_catid", -3);
        AppUtils.startIntentWithFlags(menu, intent);
        menu.finish();
    }

}
