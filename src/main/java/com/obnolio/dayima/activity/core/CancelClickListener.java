package com.obnolio.dayima.activity.core;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final Base base;

    CancelClickListener(Base base) {
        this.base = base;
    }

    @Override
    public final void onClick(View v) {
        // Result code 0 is Activity.RESULT_CANCELED, set before the screen finishes.
        this.base.setResult(0);
        this.base.finish();
    }
}
