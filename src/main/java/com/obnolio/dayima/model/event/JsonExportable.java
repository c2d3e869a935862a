/*
 * Implemented by models that can serialise themselves to a JSONObject.
 */
package com.obnolio.dayima.model.event;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonExportable {
	JSONObject toJson() throws JSONException;
}
