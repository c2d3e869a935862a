/*
 * Holds the two resource ids the guide gallery adapter sets as one page's backgrounds.
 */
package com.obnolio.dayima.utils.exview;

public final class ImageResPair {
    int firstResId;
    int secondResId;

    public ImageResPair(int resId1, int resId2) {
        this.firstResId = resId1;
        this.secondResId = resId2;
    }
}
