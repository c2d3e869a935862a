/*
 * Forwards each click on the bound view to the statistics screen's nextCycle method.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class NextCycleListener implements View.OnClickListener {
    final StatCycle cycle;

    NextCycleListener(StatCycle cycle) {
        this.cycle = cycle;
    }

    @Override
    public final void onClick(View v) {
        cycle.nextCycle();
    }
}
