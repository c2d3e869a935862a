/*
 * Hook that SlotViewGroup asks before dispatching each touch event.
 */
package com.obnolio.dayima.widget.shortcut;

public interface OnDispatchTouchListener {
    //true, 停止继续分发
    boolean onDispatchTouch();

}
