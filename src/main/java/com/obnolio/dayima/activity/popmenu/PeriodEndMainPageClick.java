/*
 * Menu action that opens MainPageActivity with the extra switchTab set to 1, then finishes the
 * menu.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

final class PeriodEndMainPageClick implements ItemActionCallback {
    final PeriodEndPopMenu menu;

    PeriodEndMainPageClick(PeriodEndPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        Intent intent = new Intent(DayimaApplication.getAppContext(), MainPageActivity.class);
        // The value 1 is sent as an int extra under the key switchTab.
        intent.putExtra("switchTab", 1);
        AppUtils.startIntentWithFlags(menu, intent);
        // The menu is finished rather than hidden, so its static listener is not invoked.
        menu.finish();
    }

}
