package com.obnolio.dayima.logic;

/**
 * 密码锁定状态
 */
public final class LockState {

	static boolean unlocked = false;
	static boolean pendingFlag = false;

	/**
	 * 密码锁是否已解锁
	 * 
	 * @return boolean
	 */
	public static boolean isUnlocked() {
		if (PasswordProtection.isProtectionEnabled()) {
			return unlocked;
		} else {
			return true;
		}
	}

	/**
	 * 刷新当前密码锁状态
	 */
	public final static void refreshLock() {
		// With protection on, a refresh locks (the password must be entered again); with it off,
		// the flag is set to unlocked.
		if (PasswordProtection.isProtectionEnabled()) {
			unlocked = false;
		} else {
			unlocked = true;
		}
	}

	/**
	 * 解锁密码锁
	 */
	public static void unlock() {
		PasswordProtection.isProtectionEnabled();
		unlocked = true;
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
