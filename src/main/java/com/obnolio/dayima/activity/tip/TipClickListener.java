/*
 * Opens the tapped tip in TipsList, using the row id that the list reports as the tip id.
 */
package com.obnolio.dayima.activity.tip;

import android.view.View;
import android.widget.AdapterView;

final class TipClickListener implements AdapterView.OnItemClickListener {
    final TipsList tipsList;

    TipClickListener(TipsList tipslist){
        tipsList = tipslist;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int position, final long id) {
        // Ids of zero or less are ignored; only positive ids are cast to int and passed to
        // openTip.
        if (id <= 0)
            return;
        tipsList.openTip((int) id);
    }
}
