/*
 * Runs twice: a first pass off the main thread waits 300 ms and reposts this same object to the UI
 * thread, and the second pass does the view work there. The Looper check tells the two passes
 * apart.
 */
package com.obnolio.dayima.activity.forum;

import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obnolio.dayima.tv.R;

/**
 * Once the editor is laid out, focuses the input and opens the keyboard, unless the editor is
 * already closing.
 */
final class ReplyLoadThread implements Runnable {
    final ForumReply activity;

    ReplyLoadThread(ForumReply activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // On a plain background thread myLooper() is not the main looper, so this branch is the
        // delay pass.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupt drops the whole request, so the keyboard is never shown.
                return;
            }
            activity.runOnUiThread(this);
        } else if (!ForumReply.exiting) {
            EditText input = (EditText) activity.findViewById(R.id.inputContent);
            input.requestFocus();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
        }
    }
}
