package com.obnolio.dayima.activity.index2.banner;

final class FactorRefreshTask implements Runnable {
	final FactorView view;
	FactorRefreshTask(FactorView v){
		this.view = v;
	}
	@Override
	public void run() {
		// A progress update is sent only when hasNoData() returns true. Otherwise the bar is left
		// where it is.
		if (FactorView.hasNoData()) {
		    FactorInfo be = FactorView.computeFactor();
		    view.progressHandler.sendEmptyMessage(be.progress);
		}
	}
}
