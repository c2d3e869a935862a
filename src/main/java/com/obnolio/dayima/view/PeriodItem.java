/*
 * Same pairing as NoteItem: ViewInflater plus TitledItem, with no added members.
 */
package com.obnolio.dayima.view;

import com.obnolio.dayima.model.ViewInflater;

public interface PeriodItem extends ViewInflater, TitledItem {

}
