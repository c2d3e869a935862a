/*
 * Runs ShareHelper.callback.onFinished; listeners post it only when the callback is set.
 */
package com.obnolio.dayima.share;

final class ShareFinishedRunnable implements Runnable {
	
	@Override
	public void run() {
		
		 ShareHelper.callback.onFinished();
	}
}
