package com.obnolio.dayima.activity.index2.banner;

final class FactorRefreshTask implements Runnable {
	final FactorView view;
	FactorRefreshTask(FactorView v){
		this.view = v;
	}
	@Override
	public void run() {
		// A progress update is sent only when isNotPregnant() returns true. In a pregnancy the bar is left
		// where it is.
		if (FactorView.isNotPregnant()) {
		    FactorInfo be = FactorView.computeFactor();
		    view.progressHandler.sendEmptyMessage(be.progress);
		}
	}
}
