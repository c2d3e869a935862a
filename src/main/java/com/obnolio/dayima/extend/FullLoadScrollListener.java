/*
 * Scroll listener that drives FullLoadListView's pull-to-refresh header through that view's shared
 * fields. onScrollStateChanged copies the platform scroll state into loadState (0 idle, 1 touch
 * scroll, 2 fling) and clears touchHandled on idle. onScroll reads loadState to switch the header
 * between its pull prompt (headerState 2) and release prompt (3) while dragging at the top, and to
 * keep a fling off the header. Both events are then passed to scrollListener2 when it is set.
 */
package com.obnolio.dayima.extend;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.obnolio.dayima.tv.R;

final class FullLoadScrollListener implements OnScrollListener {
    final FullLoadListView listView;
    
    FullLoadScrollListener(FullLoadListView view) {
        this.listView = view;
    }
    
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Together with the next check, expandHeader runs on every scroll frame unless headerState
        // is 1, and in state 1 only when item 1 is the first visible item.
        if ((firstVisibleItem == 1) && (this.listView.headerState == 1)) {
            this.listView.expandHeader();
        }
        if (this.listView.headerState != 1) {
            this.listView.expandHeader();
        }
        if ((this.listView.loadState == 1) && (this.listView.headerState != 4)) {
            if (firstVisibleItem == 0) {
                this.listView.arrowImage.setVisibility(View.VISIBLE);
                // Example with headerHeight 100: bottom 110 and top -10 shows the pull prompt.
                // Reaching bottom 120 or top 0 switches to release once. Dropping back below 120
                // from state 3 returns to the pull prompt, and the state 3 check keeps the release
                // animation from restarting each frame.
                if (((this.listView.headerView.getBottom() < this.listView.headerHeight + 20) && (this.listView.headerView.getTop() < 0)) || (this.listView.headerState == 3)) {
                    if ((this.listView.headerView.getBottom() < this.listView.headerHeight + 20) && (this.listView.headerState != 2)) {
                        this.listView.headerText.setText(R.string.pull_to_refresh);
                        // The down-arrow animation plays only when coming from a state other than
                        // 1.
                        if (this.listView.headerState != 1) {
                            this.listView.arrowImage.clearAnimation();
                            this.listView.arrowImage.startAnimation(this.listView.rotateDownAnimation);
                        }
                        this.listView.headerState = 2;
                    }
                } else {
                    this.listView.headerText.setText(R.string.release_to_refresh);
                    this.listView.arrowImage.clearAnimation();
                    this.listView.arrowImage.startAnimation(this.listView.rotateUpAnimation);
                    this.listView.headerState = 3;
                }
            } else {
                this.listView.arrowImage.setVisibility(View.GONE);
                this.listView.resetHeader();
            }

        } else if ((this.listView.loadState == 2) && (firstVisibleItem == 0) && (this.listView.headerState != 4)) {
            // A fling that reaches the top would expose the header, so the list jumps to item 1
            // instead. touchHandled then keeps forcing item 1 on each fling frame until the scroll
            // goes idle.
            this.listView.setSelection(1);
            this.listView.touchHandled = true;
        } else if ((this.listView.touchHandled) && (this.listView.loadState == 2)) {
            this.listView.setSelection(1);
        }
        if (this.listView.scrollListener2 != null) {
            this.listView.scrollListener2.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            return;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        this.listView.loadState = scrollState;
        if (this.listView.loadState == 0) {
            this.listView.touchHandled = false;
        }
        if (this.listView.scrollListener2 != null) {
            this.listView.scrollListener2.onScrollStateChanged(view, scrollState);
            return;
        }
    }

}
