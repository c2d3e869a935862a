/*
 * Runnable posted by SendWeiboCallback that, when run, resets the send state of the callback's
 * owning activity.
 */
package com.obnolio.dayima.activity.settings;

/**
 * delayed refresh task
 */
final class DelayedRefreshTask implements Runnable {
	
	final SendWeiboCallback outer;
	
	DelayedRefreshTask(SendWeiboCallback outer){
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.owner.resetSendState();
	}
}
