package com.obnolio.dayima.logic.notify;

import android.app.NotificationManager;
import android.content.Context;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.task.TaskHub;

import java.util.concurrent.ExecutorService;

/**
 * 状态栏通知: cancels the app's notifications by id and runs the notice tasks.
 */
public final class Notifier {
	private static Notifier instance = null;

	public static synchronized Notifier getInstance() {
		if (instance == null) {
			instance = new Notifier();
		}
		return instance;
	}

	/**
	 * Executor for the notice and forum background tasks.
	 */
	public static ExecutorService getExecutor() {
		return TaskHub.getThreadPool();
	}

	// Nothing here depends on the section in the foreground.
	public final void setState(int state) {
	}

	public final void cancel(int id) {
		((NotificationManager) Base.currentContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
	}
}
