package com.obnolio.dayima.utils.exview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Gallery of guide pages: a tap moves to the next page, a tap on the last page leaves the guide.
 */
public class GuideGallery extends Gallery {

    public GuideGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new GuideGalleryItemClickListener(this));
    }

    final void onLastItemClicked() {
        if (getContext() instanceof BasicallyGuideactivity) {
            new GuideExitAnimator((BasicallyGuideactivity) getContext()).onComplete();
        }
    }

    final void onOtherItemClicked() {
        setSelection(getSelectedItemPosition() + 1, true);
    }
}
