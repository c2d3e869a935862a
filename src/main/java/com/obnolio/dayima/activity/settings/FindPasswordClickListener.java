/*
 * Opens an in-app web view on a password recovery page when clicked. The page is passed as the
 * tag_url extra, and the intent is started through AppUtils with the category screen as context.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.core.WebViewActivity;
import com.obnolio.dayima.util.AppUtils;

final class FindPasswordClickListener implements View.OnClickListener {
    final SetOnlineCategory category;

    FindPasswordClickListener(SetOnlineCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent();
            intent.setClass(Base.currentContext(), WebViewActivity.class);
            intent.putExtra("tag_url", "http://tracker.example/findpwd");
            AppUtils.startIntentWithFlags(this.category.asContext(), intent);
        } catch (Exception e) {
            // Failures while building or starting the intent are only printed, so the click then
            // has no visible effect.
            e.printStackTrace();
        }
    }
}
