package com.obnolio.dayima.activity.forum;

import android.os.Handler;
import android.os.Message;

/**
 * Handler of a ForumThread; the loader and the adapter report on the UI thread already, so no
 * message is sent to it.
 */
final class ThreadHandlerCallback implements Handler.Callback {
    final ForumThread thread;

    ThreadHandlerCallback(ForumThread thread) {
        this.thread = thread;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return false;
    }
}
