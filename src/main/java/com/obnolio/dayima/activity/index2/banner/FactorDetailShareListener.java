/*
 * Share-button handler that starts a new thread running FactorShareTask on each click, so image
 * building stays off the click thread.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.view.View;

final class FactorDetailShareListener  implements View.OnClickListener {
	final FactorDetailActivity activity;
	FactorDetailShareListener(FactorDetailActivity a){
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		Runnable worker = new FactorShareTask(this);
		new Thread(worker).start();
	}
}
