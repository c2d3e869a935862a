/*
 * Records scroll direction on a Base: movingForward becomes true only when the new position is
 * greater than the last, so an unchanged position counts as not forward.
 */
package com.obnolio.dayima.activity.core;

import com.obnolio.dayima.extend.PositionListener;

final class ComparisonFlagListener implements PositionListener {
    final Base base;

    ComparisonFlagListener(Base base) {
        this.base = base;
    }

    @Override
    public final void onPositionChanged(int lastPosition, int newPosition) {
        if (lastPosition < newPosition) {
            this.base.movingForward = true;
        } else {
            this.base.movingForward = false;
        }
    }
}
