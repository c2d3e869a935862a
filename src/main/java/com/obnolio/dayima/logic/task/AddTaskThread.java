/*
 * Adds one task to a queue under the list's monitor, wakes the waiting Worker and resets its idle
 * count.
 */
package com.obnolio.dayima.logic.task;

final class AddTaskThread extends Thread {
	final TaskQueue queue;
	private final Task task;

	AddTaskThread(TaskQueue taskQueue, Task task) {
		queue = taskQueue;
		this.task = task;
	}

	@Override
	public final void run() {
		synchronized (queue.tasks) {
			queue.tasks.add(task);
			queue.tasks.notifyAll();
			queue.idleCount = 0;
		}

	}
}
