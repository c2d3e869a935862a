/*
 * onItemsLoaded maps to PAGE_COMPLETE, onLoadEnd to TOTAL_COMPLETE and onLoadError to PAGE_FAIL.
 * Each state is posted through PullLoadListView.getStateHandler before the same arguments reach
 * externCallback, which may be null.
 */
package com.obnolio.dayima.extend;

import com.obnolio.dayima.extend.list.AdapterListener;

/**
 * Turns the adapter's paging reports into list load states and passes them on to externCallback.
 */
final class PullLoadListCallback implements AdapterListener {
    final PullLoadListView owner;

    PullLoadListCallback(PullLoadListView view) {
        this.owner = view;
    }

    @Override
    public void onItemsLoaded(int start, int count) {
        PullLoadListView.getStateHandler(this.owner).post(LoadState.PAGE_COMPLETE);
        if (this.owner.externCallback != null) {
            this.owner.externCallback.onItemsLoaded(start, count);
        }
    }

    @Override
    public void onLoadEnd() {
        PullLoadListView.getStateHandler(this.owner).post(LoadState.TOTAL_COMPLETE);
        if (this.owner.externCallback != null) {
            this.owner.externCallback.onLoadEnd();
        }
    }

    @Override
    public void onLoadError(int position) {
        // The failed position goes only to externCallback; the posted state carries no position.
        PullLoadListView.getStateHandler(this.owner).post(LoadState.PAGE_FAIL);
        if (this.owner.externCallback != null) {
            this.owner.externCallback.onLoadError(position);
        }
    }
}
