/*
 * Runs ShareHelper.callback.onTokenCleared once stored Weibo token data is cleared.
 */
package com.obnolio.dayima.share;

final class TokenClearedRunnable implements Runnable {
	@Override
	public void run() {
		ShareHelper.callback.onTokenCleared();
	}
}
