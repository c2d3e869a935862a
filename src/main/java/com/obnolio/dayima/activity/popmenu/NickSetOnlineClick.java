/*
 * Menu action that opens the SetOnline screen.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;

import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.settings.SetOnline;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

final class NickSetOnlineClick implements ItemActionCallback {
    final NickPopMenu menu;

    NickSetOnlineClick(NickPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        // Started from the menu, which is then finished rather than only hidden.
        Intent intent = new Intent(DayimaApplication.getAppContext(), SetOnline.class);
        AppUtils.startIntentWithFlags(menu, intent);
        menu.finish();
    }
}
