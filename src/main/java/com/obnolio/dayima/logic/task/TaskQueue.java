/*
 * Holds a list of tasks and one low-priority Worker that runs them, and each constructor call
 * starts its own worker thread. addTask hands the task to a short-lived AddTaskThread, so the
 * caller returns without taking the list's lock. Tasks join the list in whichever order those
 * threads get the lock.
 */
package com.obnolio.dayima.logic.task;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 任务队列.
 * 
 */
public final class TaskQueue {

	/** 工作线程. */
	Thread worker;
	/** 等待 100ms. */
	final int shortSleep = 100;
	/** 等待 200ms. */
	final int longSleep = 200;
	/** 超时. */
	final int timeout = 1000;
	/** 空闲计数器. */
	int idleCount = 0;
	/** 空闲门槛. 超过门槛后线程休眠加长 */
	final int idleThreshold = 30;
	/** 任务集合. */
	CopyOnWriteArrayList<Task> tasks = new CopyOnWriteArrayList<Task>();
	boolean running = false;

	public TaskQueue() {
		getWorker().start();
	}

	/**
	 * 工作者.
	 */
	private synchronized Thread getWorker() {
		if (worker == null) {
			worker = new Worker(this);
			worker.setPriority(Thread.MIN_PRIORITY);
		}
		return worker;
	}

	/**
	 * 添加任务.
	 * 
	 * @param task
	 *            需要执行的任务
	 */
	public final void addTask(Task task) {
		new AddTaskThread(this, task).start();
	}
}
