/*
 * Runnable run on the UI thread that shows the owner's progress dialog if it is hidden and then
 * sets the stored message on it. Failures to show are logged, and any other exception is ignored.
 */
package com.obnolio.dayima.logic;

import com.obnolio.dayima.util.AppUtils;

final class MessageUpdater implements Runnable {
	final ProgressCallback owner;
	
	MessageUpdater(ProgressCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	private final String message;

	@Override
	public final void run() {
		try {
			if (!owner.getChangeDialog().isShowing()) {
				try {
					owner.getChangeDialog().show();
				} catch (Exception e) {
					e.printStackTrace();
					AppUtils.logError("DIALOG_TOKEN", e);
				}
			}
			owner.getChangeDialog().setMessage(message);
		} catch (Exception e) {}
	}
}
