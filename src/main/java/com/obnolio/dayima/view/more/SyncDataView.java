/*
 * Panel that shows a data time and starts a manual sync from its id_back_btn button. SyncRunnable
 * does the sync on TaskHub's thread pool, and messages are handled by SyncMessageCallback through
 * messageHandler, which uses getSyncTask to report errors.
 */
package com.obnolio.dayima.view.more;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.ProgressCallback;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.util.AppUtils;

public class SyncDataView extends LinearLayout{
	/**
	 * new Handler(callback) binds to the looper of the thread that constructs this view.
	 */
	Handler messageHandler = new Handler(new SyncMessageCallback(this));

	private ProgressCallback syncTask = null;
	
	public SyncDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.addView(AppUtils.inflateLayout(context, R.layout.sync_data));
		this.findViewById(R.id.id_back_btn).setOnClickListener(new SyncClickListener(this));
		this.showSyncStatus();
	}

	
	final void showSyncStatus(){
		TextView dataTime = (TextView)findViewById(R.id.id_data_time);
		// View.post runs UpdateTimeRefresher on the UI thread, and waits until the view is
		// attached if it is not attached yet.
		dataTime.post(new UpdateTimeRefresher(this));
	}
	
	/**
	 * 创建一个新的多线程进度显示任务对象
	 */
	final ProgressCallback getSyncTask(){
		// Created once and then reused; if the constructor throws, the exception is dropped and
		// null is returned, and the next call tries again.
		if(syncTask == null){
			try{
				syncTask = new ProgressCallback(AppUtils.getStringById(R.string.reg_sync_tip), Base.currentContext());
			}catch(Exception e){}
		}
		return syncTask;
	}

	/**
	 * 在线程池中执行同步任务
	 */
	static void startSync(SyncDataView view){
		TaskHub.getThreadPool().execute(new SyncRunnable(view));
	}
}
