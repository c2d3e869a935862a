package com.obnolio.dayima.logic.account;

import com.obnolio.dayima.utils.prefs.Prefs;

/**
 * The user's own muffin cards and avatar, as ShaolinTask last read them from the server.
 */
public final class UserInfo {
	private static UserInfo instance = null;

	public static synchronized UserInfo getInstance() {
		if (instance == null) {
			instance = new UserInfo();
		}
		return instance;
	}

	/**
	 * Card ids joined with commas, e.g. "1,2,3"; empty before the first refresh.
	 */
	public static String getCardIds() {
		return Prefs.getString("muffin_cards");
	}

	public static String getAvatarId() {
		return Prefs.getString("muffin_avatar", "0");
	}

	public static void setAvatarId(String avatarId) {
		Prefs.put("muffin_avatar", avatarId);
	}

	static void setCardIds(String cardIds) {
		Prefs.put("muffin_cards", cardIds);
	}
}
