package com.obnolio.dayima.utils.picker;

/**
 * Told the new value when the user changes a NumberPicker.
 */
public interface OnChangedListener {

    void onChanged(int value);
}
