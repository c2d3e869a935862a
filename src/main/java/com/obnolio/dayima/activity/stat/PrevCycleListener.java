/*
 * Forwards each click on the bound view to the statistics screen's previousCycle method.
 */
package com.obnolio.dayima.activity.stat;

import android.view.View;

final class PrevCycleListener implements View.OnClickListener {
    final StatCycle cycle;

    PrevCycleListener(StatCycle cycle) {
        this.cycle = cycle;
    }

    @Override
    public final void onClick(View v) {
        cycle.previousCycle();
    }
}
