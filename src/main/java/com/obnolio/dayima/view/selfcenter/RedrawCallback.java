package com.obnolio.dayima.view.selfcenter;

import android.os.Handler;
import android.os.Message;

final class RedrawCallback implements Handler.Callback {
    final BloodView view;

    RedrawCallback(BloodView bloodView) {
        this.view = bloodView;
    }

    /**
     * Message 1 asks for a redraw and is ignored before the first draw.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (view.canvas != null)
                    view.invalidate();
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
