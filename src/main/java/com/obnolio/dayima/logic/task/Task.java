package com.obnolio.dayima.logic.task;

/**
 * 一个具体的任务.
 * 
 */
public interface Task {

	/**
	 * 执行任务. 执行期间工作线程持有任务队列的锁，耗时操作会阻塞任务的添加
	 */
	public void execute();

}
