/*
 * Static holder for shared queues and executors; loading the class constructs both TaskQueues,
 * which starts two worker threads.
 */
package com.obnolio.dayima.logic.task;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务中心.
 * 
 */
public final class TaskHub {

	/** 主队列. */
	static TaskQueue mainQueue = new TaskQueue();
	/** 副队列. */
	static TaskQueue secondaryQueue = new TaskQueue();
	/** 定时器. */
	static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	/** 简易线程池. */
	static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(4, 10, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

	/**
	 * 获取主任务队列.
	 */
	public static TaskQueue getMainQueue() {
		return mainQueue;
	}

	/**
	 * 获取线程池.
	 */
	public static ThreadPoolExecutor getThreadPool() {
		// With an unbounded LinkedBlockingQueue, submissions beyond four busy threads wait in the
		// queue instead of growing the pool toward ten.
		return threadPool;
	}

}
