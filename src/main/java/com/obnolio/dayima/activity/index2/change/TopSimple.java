/*
 * A LinearLayout whose refresh() does its work off the UI thread. It queues a TopSimpleRefreshTask
 * on TaskHub's pool, and that task posts messages to messageHandler, whose TopSimpleHandler
 * callback writes the results into the views.
 */
package com.obnolio.dayima.activity.index2.change;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.view.tabs.ViewRefreshListener;

public class TopSimple extends LinearLayout implements ViewRefreshListener {

    public TopSimple(Context context) {
        this(context, null, 0);
    }

    public TopSimple(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopSimple(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs);
    }

    Handler messageHandler;

    {
        // This runs inside the three-argument constructor that the other two chain to, so it runs
        // once per instance. The Handler binds to the Looper of the constructing thread, so the
        // callback's view updates run on that thread.
        messageHandler = new Handler(new TopSimpleHandler(this));
    }

    @Override
    public final void refresh() {
        TaskHub.getThreadPool().execute(new TopSimpleRefreshTask(this));
    }
}
