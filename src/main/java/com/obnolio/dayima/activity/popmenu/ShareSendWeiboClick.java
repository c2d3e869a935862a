/*
 * Menu action that opens SendWeiboActivity with the menu's content and image path, then finishes
 * the menu.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;

import com.obnolio.dayima.activity.settings.SendWeiboActivity;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

final class ShareSendWeiboClick implements ItemActionCallback {
    final SharePopMenu menu;

    ShareSendWeiboClick(SharePopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        Intent intent = new Intent();
        intent.setClass(menu, SendWeiboActivity.class);
        intent.putExtra("content", menu.content);
        intent.putExtra("imgpath", menu.imagePath);
        // addNum is sent only when the menu's flag is set, with the key repeated as its value. It
        // is the same extra the sharetoTX action sends, but here sharetoTX itself is left out.
        if (menu.addNum) {
            intent.putExtra("addNum", "addNum");
        }
        AppUtils.startIntentWithFlags(menu, intent);
        menu.finish();
    }
}
