/*
 * Click handler that opens MainPageActivity with the switchTab extra set to 0, starts it through
 * AppUtils.startIntentWithFlags, and then finishes the current Base activity.
 */
package com.obnolio.dayima.activity.core;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.util.AppUtils;

public final class MainPageClickListener implements View.OnClickListener {
    final Base base;

    public MainPageClickListener(Base base) {
        this.base = base;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.base.asContext(), MainPageActivity.class);
        intent.putExtra("switchTab", 0);
        AppUtils.startIntentWithFlags(this.base, intent);
        this.base.finish();
    }
}
