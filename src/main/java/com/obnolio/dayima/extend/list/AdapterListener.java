package com.obnolio.dayima.extend.list;

/**
 * Paging reports of a ListenerAdapter. ListenerAdapter stores one through setListener.
 */
public interface AdapterListener {

    void onItemsLoaded(int start, int count);

    void onLoadEnd();

    void onLoadError(int position);
}
