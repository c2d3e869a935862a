/*
 * Menu action that shares the menu's image path through ShareHelper.shareImageToWeixin with the
 * flag true, then hides the menu.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.share.ShareHelper;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

final class ShareSaveAddNumClick implements ItemActionCallback {
    final SharePopMenu menu;

    ShareSaveAddNumClick(SharePopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        ShareHelper.shareImageToWeixin(menu, menu.imagePath, true);
        menu.hide();
    }
}
