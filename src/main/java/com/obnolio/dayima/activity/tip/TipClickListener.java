package com.obnolio.dayima.activity.tip;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obnolio.dayima.activity.knowledge.SearchItemDetailActivity;
import com.obnolio.dayima.util.AppUtils;

final class TipClickListener implements AdapterView.OnItemClickListener {
    final TipsList tipsList;

    TipClickListener(TipsList tipslist){
        tipsList = tipslist;
    }

    /**
     * Rows whose id is zero or negative return immediately.
     */
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, final long id) {
        if (id <= 0)
            return;
        Intent intent = new Intent();
        intent.setClass(tipsList, SearchItemDetailActivity.class);
        intent.putExtra("tip_id", (int) id);
        AppUtils.startIntentWithFlags(tipsList, intent);
    }
}
