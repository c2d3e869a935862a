package com.obnolio.dayima.extend;

/**
 * Told by FullLoadListView when the header is released to refresh.
 */
public interface ListenerMarker {

    void onRefresh();
}
