/*
 * A ListView that drives a ListenerAdapter for incremental loading. Its PullLoadScrollListener is
 * installed on ListView at construction, and setOnScrollListener only stores the caller's listener
 * in scrollListener. setAdapter links the adapter back to this view through PullLoadListCallback
 * and starts a reload.
 */
package com.obnolio.dayima.extend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.obnolio.dayima.extend.list.AdapterListener;
import com.obnolio.dayima.extend.list.ListenerAdapter;

/**
 * 默认滚动支持
 */
public class PullLoadListView extends ListView {
    /**
     * 加载中时禁止自动加载更多数据
     */
    public boolean loading = false;
    ScrollStateListener scrollChangeCallBack;

    AdapterListener externCallback;

    AbsListView.OnScrollListener scrollListener;

    ListenerAdapter pullLoadAdapter;

    LoadFooter loadFooter = new LoadFooter(this);

    /**
     * Created on demand by getStateHandler and kept in this field afterwards.
     */
    PullLoadStateHandler stateHandler = null;

    LoadState state = LoadState.NONE;

    /**
     * 处于拖动列表状态
     */
    boolean dragging = false;

    private PullLoadScrollListener scrollDispatcher = null;

    public PullLoadListView(Context context) {
        this(context, null);
    }

    public PullLoadListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (this.scrollDispatcher == null)
            this.scrollDispatcher = new PullLoadScrollListener(this);
        super.setOnScrollListener(this.scrollDispatcher);
    }

    /**
     * 按需创建状态处理器
     */
    static PullLoadStateHandler getStateHandler(PullLoadListView view) {
        if (view.stateHandler == null) {
            view.stateHandler = new PullLoadStateHandler(view, (byte) 0);
        }
        return view.stateHandler;
    }

    final ListenerAdapter getPullLoadAdapter() {
        return pullLoadAdapter;
    }

    final void startLoading() {
        // Does nothing until an adapter is set through setAdapter or setPullLoadAdapter.
        if (pullLoadAdapter != null) {
            pullLoadAdapter.refresh();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean flag = false;
        try {
            // Any exception from normal dispatch is printed, and the event is reported as not
            // consumed.
            flag = super.dispatchTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public void setAdapter(ListenerAdapter adapter) {
        // The adapter is attached and recorded and its listener set, with reload() run last. A
        // null adapter throws at setListener.
        super.setAdapter(adapter);
        setPullLoadAdapter(adapter);
        adapter.setListener(new PullLoadListCallback(this));
        pullLoadAdapter.reload();
    }

    public void setExternCallback(AdapterListener callback) {
        this.externCallback = callback;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        // Only stored; scrollDispatcher stays ListView's actual scroll listener.
        this.scrollListener = onScrollListener;
    }

    public void setPullLoadAdapter(ListenerAdapter adapter) {
        this.pullLoadAdapter = adapter;
    }

    public void setScrollChangeCallBack(ScrollStateListener callback) {
        this.scrollChangeCallBack = callback;
    }
}
