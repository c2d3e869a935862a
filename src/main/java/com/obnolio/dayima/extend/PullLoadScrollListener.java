/*
 * Starts the next page load when the last row comes into view and tracks drag state for the paging
 * list. onScroll moves owner.state to PAGE_LOAGING when more data remains and no load runs. The
 * field state remembers the last state shown, so the footer is updated and startLoading called
 * only on a change. onScrollStateChanged forwards to scrollListener, sets owner.dragging for any
 * non-idle state and reports it to scrollChangeCallBack.
 */
package com.obnolio.dayima.extend;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * 分页列表滚动事件监听
 */
final class PullLoadScrollListener implements OnScrollListener {
    final PullLoadListView owner;

    LoadState state;

    PullLoadScrollListener(PullLoadListView owner) {
        this.owner = owner;
        this.state = LoadState.NONE;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // While a load runs, nothing happens, not even forwarding to owner.scrollListener.
        if(this.owner.loading){
            return;
        }
        // Example: first visible 10, 5 visible and total 15 means the last row is showing.
        if (firstVisibleItem + visibleItemCount == totalItemCount) { // 最后一行
            if (this.owner.state.hasMore() && !this.owner.state.isLoading()) {
                this.owner.state = LoadState.PAGE_LOAGING;
            }
        }
        // Comparing with the remembered state keeps repeated scroll frames from calling
        // startLoading again for the same load.
        boolean r = this.owner.state.equals(this.state) ? false : true;
        if (r) {
            LoadFooter footer = this.owner.loadFooter;
            LoadState previous = this.state;
            footer.showState(this.owner.state);
            this.state = this.owner.state;
            if (this.owner.state == LoadState.PAGE_LOAGING) {
                this.owner.startLoading();
            }
        }
        if (this.owner.scrollListener != null) {
            this.owner.scrollListener
                    .onScroll(view, firstVisibleItem, visibleItemCount,
                            totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.owner.scrollListener != null) {
            this.owner.scrollListener.onScrollStateChanged(view, scrollState);
        }
        //标记滚动动作升始
        if(scrollState ==  OnScrollListener.SCROLL_STATE_IDLE){
            
        this.owner.dragging = false;
        }else{
            this.owner.dragging = true;
        }
        if(this.owner.scrollChangeCallBack != null){
            ScrollStateListener callback = this.owner.scrollChangeCallBack;
            callback.onScrollStateChanged(this.owner.dragging);
        }
    }
}
