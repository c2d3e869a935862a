/*
 * Menu action that calls MainPageActivity.followWeiboAccount and then hides the menu rather than
 * finishing it.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

final class WeiBoRefreshClick implements ItemActionCallback {
    final WeiBoPopMenu menu;

    WeiBoRefreshClick(WeiBoPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        MainPageActivity.followWeiboAccount();
        menu.hide();
    }
}
