package com.obnolio.dayima.extend;

import com.obnolio.dayima.extend.list.AdapterListener;

/**
 * Keeps a reference to the owning list and defines no methods of its own.
 */
final class PullLoadListCallback implements AdapterListener {
    final PullLoadListView owner;

    PullLoadListCallback(PullLoadListView view) {
        this.owner = view;
    }
}
