package com.obnolio.dayima.view.forum;

/**
 * Told the page a ScrollLayout shows.
 */
interface PageChangeListener {
    void onPageChanged(int position);
}
