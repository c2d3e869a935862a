/*
 * Action a pop menu row runs when its title button is clicked.
 */
package com.obnolio.dayima.utils.exview;

public interface ItemActionCallback {
    public abstract void perform();
}
