/*
 * Ends the alert activity it was built for when the arrow is clicked.
 */
package com.obnolio.dayima.view.muffin;

import android.view.View;

/**
 * The arrow closes the alert.
 */
final class ArrowClickListener implements View.OnClickListener {
    final AlertActivity activity;

    ArrowClickListener(AlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
