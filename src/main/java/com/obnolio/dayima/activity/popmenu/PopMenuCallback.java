/*
 * Single-method callback that the period and change-period menus run once when their snooze entry
 * is used.
 */
package com.obnolio.dayima.activity.popmenu;

public interface PopMenuCallback {
    public void onAction();
}
