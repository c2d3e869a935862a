/*
 * Footer click handler: shows PAGE_LOAGING on the footer at once, then calls refresh on the owning
 * list's adapter.
 */
package com.obnolio.dayima.extend;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final LoadFooter footer;

    RetryClickListener(LoadFooter footer) {
        this.footer = footer;
    }

	@Override
    public final void onClick(View paramView) {
        LoadFooter footer = this.footer;
        LoadState failState = LoadState.PAGE_FAIL;
        footer.showState(LoadState.PAGE_LOAGING);
        this.footer.owner.getPullLoadAdapter().refresh();
    }
}
