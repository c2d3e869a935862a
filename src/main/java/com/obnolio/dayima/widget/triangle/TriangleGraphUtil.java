/*
 * Declares no members; TriangleGraph keeps a field of this type.
 */
package com.obnolio.dayima.widget.triangle;

public final class TriangleGraphUtil {

}
