/*
 * Click listener for a pop menu row's button that runs the row's action if one was given;
 * otherwise the click does nothing. It never closes the menu itself.
 */
package com.obnolio.dayima.utils.exview;

import android.view.View;

final class PopMenuItemClickListener implements View.OnClickListener {
    final PopMenuItem item;
    private final ItemActionCallback callback;

    PopMenuItemClickListener(PopMenuItem item, ItemActionCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    public final void onClick(View view) {
        if (callback != null) {
            callback.perform();
        }
    }
}
