/*
 * Hides one banner slot with GONE, so it takes no layout space; AdvertCallback posts it for slots
 * beyond the number of items received.
 */
package com.obnolio.dayima.view.tabs;

import android.view.View;
import android.widget.ImageView;

final class HideImageRunnable implements Runnable {
    final AdvertCallback advertCallback;
    
    private final ImageView imageView;
    
    HideImageRunnable(AdvertCallback advertCallback, ImageView imageView) {
        this.advertCallback = advertCallback;
        this.imageView = imageView;
    }

    public final void run() {
        imageView.setVisibility(View.GONE);
    }
}
