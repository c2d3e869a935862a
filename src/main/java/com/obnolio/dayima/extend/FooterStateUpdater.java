/*
 * Applies one LoadState to the paging list's footer; LoadFooter.showState posts it to the UI
 * thread. The footer is unclickable only while a page loads, and the progress bar shows for any
 * loading state.
 */
package com.obnolio.dayima.extend;

import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class FooterStateUpdater implements Runnable {
    private final LoadState state;
    final LoadFooter footer;

    FooterStateUpdater(LoadFooter footer, LoadState state) {
        this.footer = footer;
        this.state = state;
    }

    @Override
    public final void run() {
        if (state == LoadState.PAGE_LOAGING) {
            this.footer.owner.setClickable(false);
        } else {
            this.footer.owner.setClickable(true);
        }
        if (state.isLoading()) 
            this.footer.getProgressBar().setVisibility(View.VISIBLE);
        else 
            this.footer.getProgressBar().setVisibility(View.GONE);
        switch (state) {
            case TOTAL_COMPLETE:
                // Once everything is loaded, an empty adapter keeps the footer to show the no-data
                // text. Otherwise the footer is removed, and attached is cleared so a later
                // attachFooter can add it again.
                if (this.footer.owner.getPullLoadAdapter().getCount() == 0) {
                    this.footer.getStatusText().setText(AppUtils.getStringById(
                            R.string.noData));
                    this.footer.attachFooter();
                } else {
                	if (this.footer.attached) {
				        footer.owner.removeFooterView(footer.getFooterView());
				        footer.attached = false;
				     }
                }
                break;
            default:
                this.footer.getStatusText().setText(state.getText());
                this.footer.attachFooter();
                break;
        }
    }
}
