/*
 * Chooses a pop menu row's layout: RED gives the second style, NORAML the first.
 */
package com.obnolio.dayima.utils.exview;

public enum ItemStyle {
    NORAML, RED;
}
