package com.obnolio.dayima.extend;

/**
 * Told by PullLoadListView when the list starts or stops being dragged or flung.
 */
public interface ScrollStateListener {

    void onScrollStateChanged(boolean dragging);
}
