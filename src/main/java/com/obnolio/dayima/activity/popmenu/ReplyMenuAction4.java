/*
 * Menu action that asks ReplyPopMenu to confirm deleting the single notice whose database row id
 * is menu.dbId, as confirm type 0.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.utils.exview.ItemActionCallback;

/**
 * Asks to delete this notice.
 */
final class ReplyMenuAction4 implements ItemActionCallback {
    final ReplyPopMenu menu;

    ReplyMenuAction4(ReplyPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        ReplyPopMenu.showConfirmDialog(menu, 0, menu.dbId);
    }
}
