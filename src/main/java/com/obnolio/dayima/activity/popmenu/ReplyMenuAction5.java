/*
 * Menu action that asks ReplyPopMenu to confirm deleting every notice, as confirm type 1, with no
 * row id.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.utils.exview.ItemActionCallback;

/**
 * Asks to delete all notices.
 */
final class ReplyMenuAction5 implements ItemActionCallback {
    final ReplyPopMenu menu;

    ReplyMenuAction5(ReplyPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        ReplyPopMenu.showConfirmDialog(menu, 1, "");
    }
}
