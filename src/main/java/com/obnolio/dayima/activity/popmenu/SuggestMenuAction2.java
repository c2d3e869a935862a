/*
 * Feedback menu action that opens WebViewActivity on the feedback_url string resource, passed as
 * "tag_url". It finishes the menu activity, whereas the email action only hides the menu.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.WebViewActivity;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

final class SuggestMenuAction2 implements ItemActionCallback {
    final SuggestPopMenu menu;

    SuggestMenuAction2(SuggestPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        Intent intent = new Intent(menu, WebViewActivity.class);
        intent.putExtra("tag_url", AppUtils.getStringById(R.string.feedback_url));
        AppUtils.startIntentWithFlags(menu, intent);
        menu.finish();
    }
}
