/*
 * Menu action that shows the change-user dialog, creating it on first use, and then hides the
 * menu.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.utils.exview.ItemActionCallback;

final class NickRefreshClick implements ItemActionCallback {
    final NickPopMenu menu;

    NickRefreshClick(NickPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        menu.getManager().showChangeUser();
        menu.hide();
    }
}
