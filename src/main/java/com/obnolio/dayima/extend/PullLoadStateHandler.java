package com.obnolio.dayima.extend;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Applies a load state to its list on the UI thread, whichever thread reports it.
 */
final class PullLoadStateHandler extends Handler {
    final PullLoadListView owner;

    PullLoadStateHandler(PullLoadListView owner, byte marker) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    final void post(LoadState state) {
        sendMessage(obtainMessage(0, state));
    }

    @Override
    public void handleMessage(Message msg) {
        LoadState state = (LoadState) msg.obj;
        this.owner.state = state;
        this.owner.loadFooter.showState(state);
        // A finished load also ends a pull-to-refresh.
        if (!state.isLoading() && this.owner instanceof FullLoadListView) {
            ((FullLoadListView) this.owner).resetHeader();
        }
    }
}
