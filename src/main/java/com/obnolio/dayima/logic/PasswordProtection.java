/*
 * Treats protection as on only when protect_status is exactly "on" and a non-empty password is
 * stored.
 */
package com.obnolio.dayima.logic;

import com.obnolio.dayima.utils.prefs.Prefs;

/**
 * 密码保护运行逻辑
 *
 */
final public class PasswordProtection {

	/**
	 * 判断密码保护是否开启
	 * 
	 * @return boolean
	 */
	public static boolean isProtectionEnabled() {
		if ("on".equals(Prefs.getString("protect_status"))
				&& Prefs.getString("protect_password").length() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
