/*
 * Menu action that passes the menu's content text to AppUtils.shareText and then hides the menu
 * without finishing it.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

final class ShareCopyClick implements ItemActionCallback {
    final SharePopMenu menu;

    ShareCopyClick(SharePopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        AppUtils.shareText(menu.content);
        menu.hide();
    }
}
