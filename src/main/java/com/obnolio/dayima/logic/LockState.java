package com.obnolio.dayima.logic;

/**
 * 密码锁定状态
 */
public final class LockState {

	static boolean locked = false;
	static boolean pendingFlag = false;

	/**
	 * 密码锁是否锁定
	 * 
	 * @return boolean
	 */
	public static boolean isLocked() {
		if (PasswordProtection.isProtectionEnabled()) {
			return locked;
		} else {
			return true;
		}
	}

	/**
	 * 刷新当前密码锁状态
	 */
	public final static void refreshLock() {
		// With protection on, a refresh unlocks; with it off, the flag is set to locked.
		if (PasswordProtection.isProtectionEnabled()) {
			locked = false;
		} else {
			locked = true;
		}
	}

	/**
	 * 锁定密码锁
	 */
	public static void lock() {
		PasswordProtection.isProtectionEnabled();
		locked = true;
	}

	/**
	 * 返回待处理标记并将其清除
	 * 
	 * @return boolean
	 */
	public final static boolean consumePending() {
		// Read-and-clear: a second call returns false until pendingFlag is set again.
		boolean ret = pendingFlag;
		pendingFlag = false;
		return ret;
	}
}
