/*
 * Click listener that makes its detail view reload its questions with the string from resource
 * knowledge_period_detail_mentalstate, whichever view was clicked.
 */
package com.obnolio.dayima.activity.knowledge;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class PeriodDetailClickOne implements View.OnClickListener {
    final PeriodDetailView detailView;

    PeriodDetailClickOne(PeriodDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        detailView.updateQuestions(AppUtils.getStringById(R.string.knowledge_period_detail_mentalstate));
    }
}
