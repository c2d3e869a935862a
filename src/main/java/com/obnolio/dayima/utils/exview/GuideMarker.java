/*
 * Declares no methods, so implementing it only adds this type to a class.
 */
package com.obnolio.dayima.utils.exview;

public interface GuideMarker {
}
