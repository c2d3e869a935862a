/*
 * Shows the next page of the reference view when the bound view is clicked.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class ReferencePlusListenerAlt implements View.OnClickListener {
    final StatTemReference reference;

    ReferencePlusListenerAlt(StatTemReference reference) {
        this.reference = reference;
    }

    @Override
    public final void onClick(View view) {
        // Advances only while a later page exists.
        if (reference.pageIndex < reference.pageCount - 1) {
            // With pageCount 3 the last index is 2, so a click at index 2 does nothing.
            StatTemReference.showNextPage(reference);
        }
    }
}
