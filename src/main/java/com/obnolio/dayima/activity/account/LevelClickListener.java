/*
 * Click listener for the level button that shows a toast with the R.string.level_tip text; it
 * changes no state.
 */
package com.obnolio.dayima.activity.account;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class LevelClickListener implements View.OnClickListener {
    final MyAccountActivity activity;

    LevelClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showToast(AppUtils.getStringById(R.string.level_tip));
    }
}
