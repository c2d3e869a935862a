/*
 * Runs a queue's tasks forever on one thread and holds the task list's monitor for each whole
 * pass, including while tasks execute and while it sleeps; only wait() releases it mid-pass.
 */
package com.obnolio.dayima.logic.task;

import java.util.Iterator;

final class Worker extends Thread {
	final TaskQueue queue;

	Worker(TaskQueue taskQueue) {
		queue = taskQueue;
	}

	@Override
	public final void run() {
		while (true) {
			Task task = null;
			synchronized (queue.tasks) {
				// The CopyOnWriteArrayList iterator walks a snapshot, so removing each task after
				// it runs does not disturb the loop, and a task that throws RuntimeException is
				// still removed.
				for (Iterator<?> iter = queue.tasks.iterator(); iter.hasNext();) {
					task = (Task) iter.next();
					if (task != null) {
						try {
							task.execute();
						} catch (RuntimeException e) {
							e.printStackTrace();
						}
						try {
							queue.tasks.remove(task);
						} catch (Exception e) {
							continue;
						}
					}
				}

				// With the list empty it waits for AddTaskThread's notifyAll; otherwise it sleeps
				// 100 ms for the first 30 passes, then 200 ms, until an add resets idleCount.
				if (queue.tasks.size() == 0) {
					try {
						queue.tasks.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else if (queue.idleCount < queue.idleThreshold) {
					try {
						Thread.sleep(queue.shortSleep);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					queue.idleCount++;
				} else {
					try {
						Thread.sleep(queue.longSleep);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
