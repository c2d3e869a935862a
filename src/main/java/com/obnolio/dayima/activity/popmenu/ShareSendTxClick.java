/*
 * Menu action that opens SendWeiboActivity with the menu's content and image path, marked by a
 * sharetoTX extra, then finishes the menu.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;

import com.obnolio.dayima.activity.settings.SendWeiboActivity;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

final class ShareSendTxClick implements ItemActionCallback {
    final SharePopMenu menu;

    ShareSendTxClick(SharePopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        Intent intent = new Intent();
        intent.setClass(menu, SendWeiboActivity.class);
        intent.putExtra("content", menu.content);
        // sharetoTX is sent as the String "true", not as a boolean.
        intent.putExtra("sharetoTX", "true");
        intent.putExtra("imgpath", menu.imagePath);
        if (menu.addNum) {
            // addNum is sent only when the menu's flag is set, with the key repeated as its value.
            intent.putExtra("addNum", "addNum");
        }
        AppUtils.startIntentWithFlags(menu, intent);
        menu.finish();
    }
}
