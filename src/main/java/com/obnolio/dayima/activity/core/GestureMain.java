/*
 * Base for screens that handle touch gestures. The constructor builds a GestureDetector with the
 * activity itself as listener. onCreate turns off long-press detection because longPressAllowed is
 * fixed at false. Subclasses supply the gesture and onTouch callbacks.
 */
package com.obnolio.dayima.activity.core;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;

public abstract class GestureMain extends Main implements GestureDetector.OnGestureListener, View.OnTouchListener {
    protected GestureDetector gestureDetector;
    public int maxOffset = 30;
    public int minDistance = 10;
    public int minVelocity = 1;
    public int timeout = 60;

    public GestureMain() {
        this.gestureDetector = null;
        this.gestureDetector = new GestureDetector(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean longPressAllowed = false;
        super.onCreate(savedInstanceState);
        if (!longPressAllowed) {
            this.gestureDetector.setIsLongpressEnabled(false);
        }
    }
}
