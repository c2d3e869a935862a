/*
 * Tip query helper that TipSearch uses to page tips by category.
 */
package com.obnolio.dayima.logic;

import com.obnolio.dayima.model.generic.ItemQueryCreator;
import com.obnolio.dayima.model.tips.Tip;

final class TipListModel extends ItemQueryCreator<Tip> {
}
