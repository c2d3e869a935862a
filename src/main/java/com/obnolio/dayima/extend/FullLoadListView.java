/*
 * Adds a pull-to-refresh header on top of PullLoadListView. The header is inflated once and
 * measured to record its natural height. It is then collapsed to one pixel and kept out of sight
 * by selecting row 1. Touch handling records where the drag starts on ACTION_DOWN and stretches
 * the header's top padding while headerState is 3. On release it either snaps the header back or
 * enters state 4, shows the progress bar and calls the refresh listener, and resetHeader returns
 * the state to 1.
 */
package com.obnolio.dayima.extend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * 带下拉刷新头部的ListView
 */
public class FullLoadListView extends PullLoadListView {
    /**
     * 1 means collapsed, 4 means a refresh is running and skips the release logic, and drag
     * padding is applied only in state 3.
     */
    int headerState;
    int loadState;

    private int touchStartY;
    boolean touchHandled;

    private LayoutInflater inflater;

    RelativeLayout headerView;
    TextView headerText;
    ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView lastUpdatedText;

    /**
     * The two rotations flip the arrow between 0 and -180 degrees about its centre in 250 ms and
     * keep the end angle.
     */
    RotateAnimation rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    RotateAnimation rotateDownAnimation;

    /**
     * Natural header height from the constructor's first measure; the release check compares the
     * header's bottom edge with it.
     */
    int headerHeight;

    /**
     * Top padding from the layout, restored by updateHeaderPadding after a drag has changed it.
     */
    int headerPaddingTop;

    /**
     * 何时刷新
     */
    private ListenerMarker refreshListener;

    private FullLoadScrollListener scrollHandler = null;

    AbsListView.OnScrollListener scrollListener2;

    public FullLoadListView(Context context) {
        this(context, null);
    }

    public FullLoadListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.rotateUpAnimation.setInterpolator(new LinearInterpolator());
        this.rotateUpAnimation.setDuration(250L);
        this.rotateUpAnimation.setFillAfter(true);
        this.rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        this.rotateDownAnimation.setInterpolator(new LinearInterpolator());
        this.rotateDownAnimation.setDuration(250L);
        this.rotateDownAnimation.setFillAfter(true);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.headerView = ((RelativeLayout) this.inflater.inflate(R.layout.essay_header, this, false));
        this.headerText = ((TextView) this.headerView.findViewById(R.id.pull_to_refresh_text));
        this.arrowImage = ((ImageView) this.headerView.findViewById(R.id.pull_to_refresh_image));
        this.progressBar = ((ProgressBar) this.headerView.findViewById(R.id.pull_to_refresh_progress));
        this.lastUpdatedText = ((TextView) this.headerView.findViewById(R.id.pull_to_refresh_updated_at));
        this.arrowImage.setMinimumHeight(50);
        this.headerPaddingTop = this.headerView.getPaddingTop();
        this.headerState = 1;

        // Added as a non-selectable header, so it is adapter position 0 and the first data row is
        // 1.
        addHeaderView(this.headerView, null, false);

        if (this.scrollHandler == null) {
            this.scrollHandler = new FullLoadScrollListener(this);
        }
        // Calls ListView's setter directly, replacing the listener the parent constructor
        // installed; the overridden setOnScrollListener below only stores a listener.
        super.setOnScrollListener(this.scrollHandler);
        // The first measure with no height gives the natural size. The second forces height 0,
        // which becomes 1, and leaves the header collapsed.
        measureHeaderView(this.headerView, null);
        this.headerHeight = this.headerView.getMeasuredHeight();
        measureHeaderView(this.headerView, Integer.valueOf(0));
    }

    /**
     * 测量视图，高度为0时按1处理
     */
    private static void measureHeaderView(View view, Integer height) {
        // Fallback params are used only for this measurement and are not set on the view. When
        // params exist, a non-null height is written into them.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (height != null) {
            if (height.intValue() == 0) {
                height = Integer.valueOf(1);
            }
            layoutParams.height = height.intValue();
        }
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int i = layoutParams.height;
        int j;
        // A given height, or a positive layout height, is measured EXACTLY. Otherwise the measure
        // is UNSPECIFIED, so the view reports its natural size.
        if (height != null) {
            j = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.EXACTLY);
        } else if (i > 0) {
            j = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.EXACTLY);
        } else {
            j = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, j);
    }

    private void updateHeaderPadding() {
        if (this.headerState == 1) {
            collapseHeader();
        } else {
            expandHeader();
        }
        // Puts back the layout's top padding, undoing whatever the drag set.
        this.headerView.setPadding(this.headerView.getPaddingLeft(), this.headerPaddingTop, this.headerView.getPaddingRight(), this.headerView.getPaddingBottom());
    }

    private void collapseHeader() {
        this.headerView.getLayoutParams().height = 1;
    }

    final void expandHeader() {
        this.headerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Does nothing when already collapsed.
     */
    final void resetHeader() {
        if (this.headerState != 1) {
            this.headerState = 1;
            updateHeaderPadding();
            this.headerText.setText("");
            // The arrow image is reloaded because starting a refresh sets its drawable to null.
            this.arrowImage.setImageResource(R.drawable.pull_to_refresh_arrow);
            this.arrowImage.clearAnimation();
            this.arrowImage.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Selecting row 1 scrolls past the header row and collapses it.
        setSelection(1);
    }

    /**
     * 下拉回调
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int i = (int) motionEvent.getY();
        this.touchHandled = false;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The scrollbar is hidden while dragging and comes back on every release.
                if (!isVerticalScrollBarEnabled()) {
                    setVerticalScrollBarEnabled(true);
                }
                if ((getFirstVisiblePosition() == 0) && (this.headerState != 4)) {
                    // Applies only while the header row is first and no refresh is running. With
                    // headerState 3, a refresh starts unless the header's top is above the list
                    // and its bottom is below headerHeight. Otherwise, a fully shown header whose
                    // top is below the list's top is left as is, and every other case is reset and
                    // hidden.
                    if (((this.headerView.getBottom() < this.headerHeight) && (this.headerView.getTop() < 0)) || (this.headerState != 3)) {
                        if ((this.headerView.getBottom() >= this.headerHeight) && (this.headerView.getTop() > 0)) {
                            break;
                        }
                        resetHeader();
                        setSelection(1);
                        break;
                    }
                    // The tag, when set, must be an Integer timestamp in seconds. The text becomes
                    // the last-update label followed by the relative time.
                    if (this.lastUpdatedText.getTag() != null) {
                        this.lastUpdatedText.setText(AppUtils.concatAll(AppUtils.concatAll(new Object[]{AppUtils.getStringById(R.string.list_last_update)}),
                                AppUtils.concatAll(new Object[]{new CalendarDate(((Integer) this.lastUpdatedText.getTag()).intValue()).describeElapsed()})));
                    }
                    this.headerState = 4;
                    updateHeaderPadding();
                    this.arrowImage.setVisibility(View.GONE);
                    this.arrowImage.setImageDrawable(null);
                    this.progressBar.setVisibility(View.VISIBLE);
                    this.headerText.setText(R.string.pull_to_refresh_refreshing_label);
                    this.headerState = 4;
                    if (this.refreshListener != null) {
                        // Listener exceptions are logged and printed, and the header stays in the
                        // refreshing state.
                        try {
                            ListenerMarker listener = this.refreshListener;
                            listener.onRefresh();
                        } catch (Exception e) {
                            AppUtils.logDebug(new Object[]{AppUtils.getStringById(R.string.onRefreshErr)});
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int h = motionEvent.getHistorySize();
                // Only the batched historical points are applied, not the current one. Each maps
                // the drag to top padding damped by 1.7: start 100, y 400 and headerHeight 85 give
                // (400 - 100 - 85) / 1.7 = 126. Drags shorter than headerHeight give negative
                // padding, which hides part of the header.
                for (int i2 = 0; i2 < h; ++i2) {
                    if (this.headerState == 3) {
                        if (isVerticalScrollBarEnabled()) {
                            setVerticalScrollBarEnabled(false);
                        }
                        int j = (int) (((int) motionEvent.getHistoricalY(i2) - this.touchStartY - this.headerHeight) / 1.7D);
                        this.headerView.setPadding(this.headerView.getPaddingLeft(), j, this.headerView.getPaddingRight(), this.headerView.getPaddingBottom());
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                this.touchStartY = i;
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Runs only when the argument's static type is ListAdapter. A ListenerAdapter argument
        // resolves to PullLoadListView.setAdapter, which calls ListView's version directly and
        // skips this selection.
        super.setAdapter(adapter);
        setSelection(1);
    }

    public void setLastUpdated(CharSequence lastUpdated) {
        // Null hides the label, and a later refresh with the tag set overwrites this text.
        if (lastUpdated != null) {
            this.lastUpdatedText.setVisibility(View.VISIBLE);
            this.lastUpdatedText.setText(lastUpdated);
        } else {
            this.lastUpdatedText.setVisibility(View.GONE);
        }
    }

    public void setOnRefreshListener(ListenerMarker listener) {
        this.refreshListener = listener;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        // Only stored; the internal scrollHandler stays the list's real scroll listener.
        this.scrollListener2 = onScrollListener;
    }

    @Override
    public void setSelection(int position) {
        // Only position 1 collapses the header first.
        if (position == 1) {
            collapseHeader();
        }
        super.setSelection(position);
    }
}
