/*
 * Lists reply and vote notifications. Rows from the local NotifyDataStore are shown first, then a
 * refresh is requested from the server when NotifyHelper allows it. The rows are built from JSON
 * stored per record, and each one gets a click listener that carries its ids. Paging,
 * pull-to-refresh, reloads and the footer hint all go through loadNotifies and the footer helpers,
 * and they share the offset, loading and footer state.
 */
package com.obnolio.dayima.activity.notification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.activity.settings.PullLoadScrollView;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.JsonRequestTask;
import com.obnolio.dayima.extend.NotifyDataStore;
import com.obnolio.dayima.extend.NotifyHelper;
import com.obnolio.dayima.logic.notify.Notifier;
import com.obnolio.dayima.model.api.TopicNotify;
import com.obnolio.dayima.model.api.VoteReplyNotify;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.view.MenuPopView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplyNotificationActivity extends Main {

	/**
	 * Paging and loading state is package-visible, so the helper listeners, tasks and static
	 * methods below can read and change it.
	 */
	boolean noMoreData = false;
	int pageIndex = 1;
	int offset = 0;
	int lastFloor = 0;
	int selectedIndex = -1;
	boolean loading = false;
	ProgressBar loadingBar;
	LinearLayout listLayout;
	LinearLayout refreshButton;
	NotifyDataStore notifyDataStore;
	NotifyHelper notifyHelper;
	// 保存最后，一条记录的 dateline
	private long lastDateline;
	// 保存最后一条 提醒的状态
	private int readState;


	/**
	 * Created during field setup, so the handler is tied to the thread that builds the activity.
	 */
	Handler handler = new Handler(new NotifyMessageHandler(this));

	
	
	private MenuPopView menuPopView;
	private RelativeLayout menuContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(AppUtils.getStringById(R.string.set_reply_notify_2));
		if (MainPageActivity.isActivityCreated()) {
			showLeftButton();
		} else {
			findViewById(R.id.return_button).setVisibility(View.VISIBLE);
			findViewById(R.id.return_button).setOnClickListener(new BackClickListener(this));
		}
		loadingBar = (ProgressBar)findViewById(R.id.load_indicatior);
		refreshButton = (LinearLayout)findViewById(R.id.load_more_bar);
		notifyDataStore = new NotifyDataStore();
		notifyHelper = new NotifyHelper();
		
		menuPopView = new MenuPopView(this);
		listLayout = (LinearLayout)findViewById(R.id.activity_notify_listcontainer);
		menuPopView.setContent(R.layout.question_item_layout);
		menuContainer = (RelativeLayout) findViewById(R.id.rl_menu_tip);
		menuContainer.addView(menuPopView);
		PullLoadScrollView pullScrollerView = (PullLoadScrollView)listLayout.getParent();
		pullScrollerView.setPullListener(new NotifyScrollListener(this));

		refreshButton.setOnClickListener(new LoadMoreClickListener(this));
		refreshButton.setVisibility(View.VISIBLE);
		
		// Cached rows are shown first, without waiting for the network: offset 0, up to 20 rows,
		// added at the bottom.
		loadNotifies(0, 20, 0);
		
		// When a network request is allowed, the refresh bar becomes a spinner while the "all"
		// request (action 0) runs. Otherwise the footer is removed.
		if (NotifyHelper.canRequest()) {
			refreshButton.setVisibility(View.INVISIBLE);
			loadingBar.setVisibility(View.VISIBLE);
			requestNotifies("all", 0);
		} else {
			removeFooter();
		}
		new Thread(new NotifyLoadThread(this)).start();
		// Opening this screen resets the cached notify count to 0 and clears the related
		// notification badges.
		Prefs.put("cache_notify_count", 0);

		clearBadgeCounts();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key is consumed, because the method returns true. Back first closes the menu if it
		// is open. An activity opened from a notification, with no main page behind it, also sends
		// its task to the back after finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (menuPopView.isShown()) {
				menuPopView.dismiss();
			} else {
				if (getIntent() != null && getIntent().getStringExtra("notifycation") != null && !MainPageActivity.isActivityCreated()) {
					finish();
					moveTaskToBack(true);
				} else {
					finish();
				}
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU && !menuPopView.isShown()) {
			menuPopView.show();
		}
		return true;
	}

	/**
	 * Builds one list row from the record's JSON. If parsing fails, the numeric ids stay 0 and the
	 * strings stay empty, but the row still gets a click listener.
	 */
	private View buildNotifyItem(String content, String type, long dateline, String id) {
		LinearLayout itemview = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.secretpasswordview, null);
		TextView nickView = (TextView)itemview.findViewById(R.id.reply_nick);
		TextView contentView = (TextView)itemview.findViewById(R.id.home_item_content);
		contentView.setPadding(0, 0, 0, 0);
		TextView titleView = (TextView)itemview.findViewById(R.id.home_item_title);
		TextView timeView = (TextView)itemview.findViewById(R.id.online_footer);
		// 设置提醒状态小图标 
		ImageView readImgView = (ImageView) itemview.findViewById(R.id.home_item_read_status);
		timeView.setText(notifyHelper.formatTime(dateline));
		int topicId = 0;
		int toindex = 0;
		int floor = 0;
		String myContent = "";
		String repNickname = "";
		// The read or unread styling comes from the readState field, not from a parameter, so
		// callers must set it first.
		if (readState == 1) { // 已读
			titleView.setBackgroundResource(R.drawable.notify_title_read_bg);
			readImgView.setVisibility(View.VISIBLE);
		} else {
			// 未读状态，隐藏图标
			readImgView.setVisibility(View.INVISIBLE);
			titleView.setBackgroundResource(R.drawable.notify_title_unread_bg);
			contentView.setTextColor(getResources().getColor(R.color.selectblack));
		}
		if (type.equals("topic_reply")) {	//回复提醒
			TopicNotify notify = new TopicNotify();
			try {
				notify.parseCententJson(new JSONObject(content));
				myContent = notify.getMyContent();
				// With no own content, the title becomes other_196 + topic title + other_197.
				// Otherwise it becomes other_198 + the own content.
				if (myContent == null || myContent.equals("")) {
					myContent = AppUtils.getStringById(R.string.other_196) + notify.getTopicTitile() + AppUtils.getStringById(R.string.other_197);
				} else {
					myContent = AppUtils.getStringById(R.string.other_198) + myContent;
				}
				repNickname = notify.getNick();
				// Nicknames longer than 8 characters are cut. For example, a 10-character nick
				// shows its first 8 characters followed by the ellipsis string.
				nickView.setText(repNickname.length() > 8 ? repNickname.substring(0, 8) + AppUtils.getStringById(R.string.ellipsis) : repNickname);
				contentView.setText(notify.getReplyContent());
				SpannableStringBuilder builder = new SpannableStringBuilder(myContent);
				// Only the first 5 characters of the title get the selectblack color span.
				builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.selectblack)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				titleView.setText(builder);
				toindex = notify.getReplyId();
				topicId = notify.getTopicId();
				floor = notify.getFloor();
			} catch (JSONException e) {
				e.printStackTrace();
				floor = 0;
			}
		} else {
			// 投票提醒
			VoteReplyNotify notify = new VoteReplyNotify();
			try {
				notify.parseCententJson(new JSONObject(content));
				nickView.setText(notify.getNick());
				contentView.setText(notify.getReplyContent());
				SpannableStringBuilder builder = new SpannableStringBuilder(AppUtils.getStringById(R.string.other_199)+ notify.getVoteTitile() + AppUtils.getStringById(R.string.other_197));
				builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.selectblack)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				titleView.setText(builder);
				toindex = notify.getReplyId();
				topicId = notify.getVoteId();
				floor = notify.getFloor();
				repNickname = notify.getNick();
				myContent = "";
			} catch (JSONException e) {
				e.printStackTrace();
				myContent = "";
				repNickname = "";
			}
		}
		// 增加点击事件
		String ios_floor = floor + "";
		String ios_toindex = toindex + "";
		String ios_topicId = topicId + "";
		String ios_myContent = myContent + "";
		String ios_repNickname = repNickname + "";
		itemview.setOnClickListener(new NotifyItemClickListener(this, readImgView, titleView,
						id, contentView, ios_toindex, ios_repNickname, dateline, ios_myContent, ios_topicId, ios_floor, type, itemview));
		return itemview;
	}

	/**
	 * Type 0 appends rows at the bottom. Type 1 inserts the rows at the top in query order.
	 */
	final void loadNotifies(int offset, int count, int type) {
		// The list built here is replaced by the query result right away. A null result means
		// there are no more rows.
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		try {
			list = NotifyDataStore.query(offset, count);
			if (list != null) {
				int i = 0;
				int len = list.size();
				for (i = 0; i < len; ++i) {
					lastDateline = Long.parseLong(list.get(i).get("dateline"));
					readState = Integer.parseInt(list.get(i).get("isread"));
					String content = list.get(i).get("content");
					String type_i = list.get(i).get("type");
					String id = list.get(i).get("id");
					if (type == 0)
					listLayout.addView(buildNotifyItem(content, type_i, lastDateline, id));
					else 
						listLayout.addView(buildNotifyItem(content, type_i, lastDateline, id), i);
					// Runs once per row. Only the footer tracked in footerLayout is removed.
					removeFooter();
				}
			} else {
				noMoreData = true;
				removeFooter();
				// With rows already on screen, an end-of-data message is printed. With an empty
				// list, an in-list footer is shown at position 0 instead. Type 1 also adds a
				// footer at position 0.
				if (listLayout.getChildCount() > 0){
					AppUtils.printObject((Object) AppUtils.getStringById(R.string.aplacation_alert64));
				}else{
					showFooter(true,0);
				}
				if(type==1){
					showFooter(true,0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.printObject((Object) AppUtils.getStringById(R.string.aplacation_alert65));
		}
	}

	static void loadLatest(ReplyNotificationActivity activity, int count) {
		activity.loadNotifies(0, count, 1);
	}

	static void loadMore(ReplyNotificationActivity activity, int offset) {
		// A page here asks for 19 rows from the given offset and adds them at the bottom.
		activity.loadNotifies(offset, 19, 0);
	}

	static void refreshAll(ReplyNotificationActivity activity) {
		activity.offset = 0;
		activity.removeFooter();
		// The footer is shown with hasMore false, which shows the key image at the top, before the
		// network refresh (action 1). If requests are not allowed, the refresh bar is restored
		// instead.
		activity.showFooter(false, 0);
		if (NotifyHelper.canRequest()) {
			activity.requestNotifies("all", 1);
		} else {
			activity.refreshButton.setVisibility(View.VISIBLE);
			activity.loadingBar.setVisibility(View.INVISIBLE);
			activity.removeFooter();
		}
	}

	static void reloadNotifies(ReplyNotificationActivity activity) {
		activity.refreshButton.setVisibility(View.INVISIBLE);
		activity.loadingBar.setVisibility(View.VISIBLE);
		PullLoadScrollView ps = (PullLoadScrollView)activity.listLayout.getParent();
		ps.scrollTo(0, 0);
		// The list jumps to the top and the spinner shows on every call, but a new reload task is
		// only queued when no load is running.
		if (!activity.loading) {
			Notifier.getExecutor().execute(new NotifyReloadTask(activity));
		}
	}

	/**
	 * 在 pos 处插入底部提示
	 * @param hasMore 为 false 时显示 key 图标
	 * @param pos 插入位置
	 */
	private void showFooter(Boolean hasMore, int pos) {
		// Each call replaces footerLayout, so removeFooter only removes the footer that was added
		// last.
		footerLayout = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.setchart_listitem, null);
		listLayout.addView(footerLayout, pos);
		TextView refreshButton2 = (TextView)footerLayout.findViewById(R.id.refresh);
		refreshButton2.setVisibility(View.VISIBLE);
		if(!hasMore){
			footerLayout.findViewById(R.id.key_image).setVisibility(View.VISIBLE);
			refreshButton2.setText(AppUtils.getStringById(R.string.settext_54));
		}else{
			refreshButton2.setText(AppUtils.getStringById(R.string.settext_55));
		}
	}
	
	private RelativeLayout footerLayout;
	/**
	 * 加载提醒，type 为类型
	 * action(0加载, 1刷新)
	 */
	private void requestNotifies(String type, final int action) {
		LinkedHashMap replyParam = new LinkedHashMap();
		LinkedHashMap voteParam = new LinkedHashMap();
		// Fresh empty maps are handed to the callback together with the action, which tells a
		// first load (0) from a refresh (1).
		NotifyListCallback notifyCallback = new NotifyListCallback(this, replyParam, voteParam, action);
		JsonRequestTask task = new JsonRequestTask(notifyCallback);
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		// Each request asks the "notice"/"get" endpoint for 10 items of the given type, sent as a
		// UTF-8 form body.
		int num = 10;
		params.add(new BasicNameValuePair("num", num+""));
		params.add(new BasicNameValuePair("type", type));
		UrlEncodedFormEntity requestBody = null;
		try {
		requestBody = new UrlEncodedFormEntity(params, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		 task.execute("notice", "get", requestBody);
	}
	
	final void removeFooter() {
		if (footerLayout != null) {
			listLayout.removeView(footerLayout);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent makes fresh store and helper instances, resets the cached count, and then
		// does the same scroll-to-top and guarded reload as reloadNotifies.
		notifyDataStore = new NotifyDataStore();
		notifyHelper = new NotifyHelper();
	
		Prefs.put("cache_notify_count", 0);
		refreshButton.setVisibility(View.INVISIBLE);
		loadingBar.setVisibility(View.VISIBLE);
		PullLoadScrollView ps = (PullLoadScrollView)listLayout.getParent();
		ps.scrollTo(0, 0);
		if (!loading) {
			Notifier.getExecutor().execute(new NotifyReloadTask(ReplyNotificationActivity.this));
		}
		clearBadgeCounts();
	}

	/**
	 * Cancels the notifications with ids 2, 5 and 8 through the shared Notifier.
	 */
	static void clearBadgeCounts() {
		Notifier.getInstance().cancel(2);
		Notifier.getInstance().cancel(5);
		Notifier.getInstance().cancel(8);
	}

}
