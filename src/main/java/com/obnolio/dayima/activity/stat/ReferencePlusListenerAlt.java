package com.obnolio.dayima.activity.stat;

import android.view.View;

final class ReferencePlusListenerAlt implements View.OnClickListener {
    final StatTemReference reference;

    ReferencePlusListenerAlt(StatTemReference reference) {
        this.reference = reference;
    }

    @Override
    public final void onClick(View view) {
        // Advances only while pageIndex is below pageCount.
        if (reference.pageIndex < reference.pageCount) {
            StatTemReference.incrementPage(reference);
        }
    }
}
