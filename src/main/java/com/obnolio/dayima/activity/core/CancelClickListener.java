/*
 * Click handler that closes its Base activity with a canceled result, setting the result before
 * finish so the caller receives RESULT_CANCELED.
 */
package com.obnolio.dayima.activity.core;

import android.app.Activity;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final Base base;

    CancelClickListener(Base base) {
        this.base = base;
    }

    @Override
    public final void onClick(View v) {
        this.base.setResult(Activity.RESULT_CANCELED);
        this.base.finish();
    }
}
