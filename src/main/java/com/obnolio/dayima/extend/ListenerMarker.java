package com.obnolio.dayima.extend;

/**
 * Declares no methods, so implementing it adds no behavior.
 */
public interface ListenerMarker {

}
