/*
 * Pairs four int arrays with index constants; each index named Prefix_attr lies inside the array
 * named Prefix, for example Rotate_py = 2 selects Rotate[2] = 2130771970.
 */
package com.obnolio.dayima.tv;

public final class R$styleable {
    public static final int DatePicker_endYear = 1;
    public static final int DatePicker_startYear = 0;
    public static final int HorizontalPageView_initalPosition = 0;
    public static final int HorizontalPageView_interruption = 1;
    public static final int NumberPicker_textSize = 0;
    public static final int Rotate_degrees = 0;
    public static final int Rotate_px = 1;
    public static final int Rotate_py = 2;
    /**
     * The array lengths bound the indexes: DatePicker and HorizontalPageView hold two values,
     * NumberPicker holds one, and Rotate holds three.
     */
    public static final int[] DatePicker = {2130771971, 2130771972};
    public static final int[] HorizontalPageView = {2130771974, 2130771975};
    public static final int[] NumberPicker = {2130771973};
    public static final int[] Rotate = {2130771968, 2130771969, 2130771970};
}
