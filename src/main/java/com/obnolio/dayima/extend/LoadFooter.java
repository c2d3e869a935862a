/*
 * Owns the paging list's footer view and tracks whether it is added to the list. The view is
 * inflated on first access and given a retry click listener. showState posts a FooterStateUpdater
 * to the current activity's UI thread, and that updater uses the getters and attachFooter.
 * attached guards against adding the footer twice and is cleared by FooterStateUpdater when it
 * removes the view.
 */
package com.obnolio.dayima.extend;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;

/**
 * 分页列表底部刷新视图
 */
final class LoadFooter {
    final PullLoadListView owner;
    View footerView;
    boolean attached;

    LoadFooter(PullLoadListView owner) {
        this.owner = owner;
        this.footerView = null;
        this.attached = false;
    }

    /**
     * 获取底部刷新视图
     */
    public final View getFooterView() {
        if (this.footerView == null) {
            this.footerView = Base.inflate(R.layout.loading_view);
            this.footerView.setOnClickListener(new RetryClickListener(this));
            this.footerView.setClickable(true);
        }
        return this.footerView;
    }
    
    /**
     * 设置加进度条态显示状态
     */
    public final void showState(LoadState state) {
        Base.currentActivity().runOnUiThread(new FooterStateUpdater(this, state));
    }

    final ProgressBar getProgressBar() {
        return (ProgressBar) this.getFooterView().findViewById(
                R.id.load_more_progressBar);
    }
    
    final TextView getStatusText() {
        return (TextView) this.getFooterView().findViewById(
                R.id.load_more_status);
    }
    
    final void attachFooter() {
        if (!this.attached) {
            // Added with no data object and as not selectable.
            this.owner.addFooterView(this.getFooterView(), null, false);
            this.attached = true;
        }
    }
}
