/*
 * Type that joins ViewInflater and TitledItem and adds no members.
 */
package com.obnolio.dayima.view;

import com.obnolio.dayima.model.ViewInflater;

public interface NoteItem extends ViewInflater, TitledItem {

}
