/*
 * Shows one banner slot for a received item. It makes the slot visible and focusable, sets the
 * selector background, and attaches a click listener built from the item, so each shown slot is
 * tied to exactly one item.
 */
package com.obnolio.dayima.view.tabs;

import android.view.View;
import android.widget.ImageView;

import com.obnolio.dayima.tv.R;

final class ShowImageRunnable implements Runnable {
    final AdvertCallback advertCallback;
    
    private final ImageView imageView;
	private final TabLinkInfo advertItem;
    
    ShowImageRunnable(AdvertCallback advertCallback, ImageView imageView, TabLinkInfo advertItem) {
        this.advertCallback = advertCallback;
        this.imageView = imageView;
        this.advertItem = advertItem;
    }
    
    public final void run() {
        imageView.setVisibility(View.VISIBLE);
        // Focusable so the slot can take focus and show the selector background's states.
        imageView.setFocusable(true);
        imageView.setBackgroundResource(R.drawable.switch_item_selector);
        imageView.setOnClickListener(new ForumLinkClickListener(this, advertItem));
    }
}
