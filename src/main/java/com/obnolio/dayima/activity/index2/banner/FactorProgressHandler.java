/*
 * Moves the bar image inside a FactorView to the percentage carried in msg.what.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class FactorProgressHandler extends Handler {
	final FactorView view;
	FactorProgressHandler(FactorView v){
		this.view = v;
	}
	@Override
	public final void handleMessage(Message msg) {
		/** 更新进度条 **/
		view.barWidth = AppUtils.scaleForScreen(495.0F);
		ImageView bar = (ImageView) view.findViewById(R.id.bar);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bar
		        .getLayoutParams();
		// The margin is the progress share of the bar plus a fixed offset. For example, if the
		// scaled values were 495 and 10, progress 80 gives 495/100*80 = 396, plus 10, for a margin
		// of 406.
		lp.leftMargin = (int) (view.barWidth / 100f * msg.what) + AppUtils.scaleForScreen(10.0F);
		bar.setLayoutParams(lp);
		super.handleMessage(msg);
	};
}
