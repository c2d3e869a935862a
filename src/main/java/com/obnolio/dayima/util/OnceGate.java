/*
 * Lets only the first tryAcquire call through. The counter is tested and raised under the object's
 * lock, so two threads cannot both see zero.
 */
package com.obnolio.dayima.util;

public final class OnceGate{
	/** 计数器 */
	int count=0;
	
	/**
	 * 获取或检查第一次执行权限
	 * @return
	 */
	private synchronized boolean markAndCheckFirst(){
		final boolean first = count<=0;
		count++;
		return first;
	}
	
	
	public final synchronized boolean tryAcquire(){
		return markAndCheckFirst();
	}
}
