/*
 * Forwards a click on a NumberPicker's + or - button to stepBy with the direction fixed at
 * construction, 1 or -1.
 */
package com.obnolio.dayima.utils.picker;

import android.view.View;

/**
 * The picker's + (1) or - (-1) button.
 */
final class StepClickListener implements View.OnClickListener {
    final NumberPicker picker;
    private final int direction;

    StepClickListener(NumberPicker picker, int direction) {
        this.picker = picker;
        this.direction = direction;
    }

    @Override
    public final void onClick(View v) {
        this.picker.stepBy(this.direction);
    }
}
