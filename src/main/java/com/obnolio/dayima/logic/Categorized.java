/*
 * Contract for objects that report a category as text.
 */
package com.obnolio.dayima.logic;

public interface Categorized {
    String getCategory();
}
