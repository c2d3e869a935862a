/*
 * Click handler that shows the data loader dialog of the SetOnlineCategory screen.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

final class OnlineCategoryDialogClickListener implements View.OnClickListener {
    final SetOnlineCategory category;

    OnlineCategoryDialogClickListener(SetOnlineCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        this.category.getDataLoader().show();
    }
}
