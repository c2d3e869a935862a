/*
 * Runs the view's blood-record load off the UI thread and, only when the load reports success,
 * sends message 1 through the view's handler to ask for a redraw.
 */
package com.obnolio.dayima.view.selfcenter;

import android.os.Message;

final class RefreshTask implements Runnable {
    final BloodView view;

    RefreshTask(BloodView monthlyBloodRefreshView) {
        this.view = monthlyBloodRefreshView;
    }

    @Override
    public final void run() {
        boolean loaded = view.loadBloodRecords();

        if (loaded) {
            final Message message = new Message();
            message.what = 1;
            view.handler.sendMessage(message);
        }
    }
}
