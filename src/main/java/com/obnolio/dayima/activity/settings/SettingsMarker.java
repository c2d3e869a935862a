/*
 * Marker interface for settings types; it declares no methods.
 */
package com.obnolio.dayima.activity.settings;

public interface SettingsMarker {
}
