package com.obnolio.dayima.activity.settings;

import android.view.View;

final class InfoRefreshClickListener implements View.OnClickListener {
    final SetInfo info;

    InfoRefreshClickListener(SetInfo info) {
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to the static SetInfo.saveInfo for this listener's screen.
        SetInfo.saveInfo(this.info);
    }
}
