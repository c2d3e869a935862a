/*
 * Click listener for the guide gallery that tells a click on its last item apart from a click on
 * any other item.
 */
package com.obnolio.dayima.utils.exview;

import android.view.View;
import android.widget.AdapterView;

final class GuideGalleryItemClickListener implements AdapterView.OnItemClickListener {
    final GuideGallery gallery;

    GuideGalleryItemClickListener(GuideGallery gallery) {
        this.gallery = gallery;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // With 4 items, only position 3 calls onLastItemClicked, and positions 0 to 2 call
        // onOtherItemClicked.
        if (position == gallery.getAdapter().getCount() - 1) {
            gallery.onLastItemClicked();
        } else {
            gallery.onOtherItemClicked();
        }
    }
}
