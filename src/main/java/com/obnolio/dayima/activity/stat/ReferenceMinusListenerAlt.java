/*
 * Shows the previous page of the reference view when clicked.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class ReferenceMinusListenerAlt implements View.OnClickListener {
    final StatTemReference reference;

    ReferenceMinusListenerAlt(StatTemReference reference) {
        this.reference = reference;
    }

    @Override
    public final void onClick(View view) {
        // Page indexes start at 0, so a click while on the first page does nothing.
        if (reference.pageIndex > 0) {
            StatTemReference.showPreviousPage(reference);
        }
    }
}
