/*
 * Screen showing one forum topic and its replies. It is entered either directly, with the topic
 * passed as a serialized map, or from a notification carrying only "topic_from_id", in which case
 * the topic is fetched through TopicLoader and TopicLoadCallback. getFromMode decides once which
 * entry applies, and getTopic builds the topic from the intent in the direct case. openReplyEditor
 * starts ForumReply for a result, and a RESULT_OK answer reloads the TopicAdapter. finish returns
 * the topic's list position to the caller.
 */
package com.obnolio.dayima.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.forum.TopicLoader;
import com.obnolio.dayima.logic.notify.Notifier;
import com.obnolio.dayima.model.forum.Reply;
import com.obnolio.dayima.model.forum.Topic;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.utils.exview.dialog.GuideDialog;
import com.obnolio.dayima.view.ForumBottomView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ForumThread extends ForumMainActivity {

	Topic topic;
	TopicAdapter adapter;
	ViewGroup topicView;
	ForumBottomView bottomView;

	/**
	 * 消息的来源: 1 从topic_from_id进入, 0 直接进入, -1 尚未判断
	 */
	int fromMode = -1;

	/**
	 * 该消息在消息列表中的位置
	 */
	int topicPosition;

	/**
	 * Sent with resultIntent by finish; 0 equals RESULT_CANCELED.
	 */
	int resultCode = 0;
	Intent resultIntent = new Intent();

	/**
	 * 消息处理类
	 */
	Handler handler = new Handler(new ThreadHandlerCallback(this));

	GuideDialog confirmDialog = null;

	void fetchTopic(int topicID) {
		// The header shows a loading state and is not clickable while the request runs; the single
		// id is wrapped in a mutable list for loadTopics.
		findViewById(R.id.loadingHeader).setVisibility(View.VISIBLE);
		findViewById(R.id.loadingHeader).setClickable(false);
		((TextView) findViewById(R.id.header_text_id)).setText(AppUtils
				.getStringById(R.string.loading));
		findViewById(R.id.header_arrow).setVisibility(View.VISIBLE);

		TopicLoader.loadTopics(new ArrayList<Integer>(Collections.singletonList(topicID)),
				new TopicLoadCallback(this));
	}

	// 只创建一次对话框, 不在此处显示
	static void showTopicDialog(ForumThread thread, String content,
			String message) {
		// Later calls keep the first dialog, so any new content or message passed after that is
		// ignored.
		if (thread.confirmDialog == null) {
			thread.confirmDialog = new GuideDialog(thread,
					AppUtils.getStringById(R.string.dialog_title), message,
					new TopicDialogListener(thread, content));
		}
	}

	final void initTopicView() {
		final Topic topic = getTopic();
		// In direct mode getTopic builds the topic from the intent before this inflates its full
		// view.
		topicView = topic.inflateFullView();

		setTitleText(topic.categoryStr + AppUtils.getStringById(R.string.topic_title_suffix));
		topicView.setOnClickListener(new TopicClickListener(this));
		topicView.setOnLongClickListener(new TopicLongClickListener(this));
		((Button) topicView.findViewById(R.id.btnGoBuy))
				.setOnClickListener(new GoBuyClickListener(this));
	}

	/**
	 * Opens the reply editor for the topic, or for one floor when a reply is given.
	 */
	final void openReplyEditor(Reply reply) {
		// Before the topic exists, for example while a notification load runs, the call does
		// nothing.
		if (getTopic() == null) {
			return;
		}
		Intent intent = new Intent(this, ForumReply.class);
		intent.putExtra("topic_id", getTopicId());
		intent.putExtra("topic_title", getTopic().title);
		intent.putExtra("tag_forum", "thread");
		// Without a reply, ForumReply keeps its defaults of -1 for the target and floor and treats
		// it as a reply to the whole topic.
		if (reply != null) {
			intent.putExtra("reply_to_id", reply.getId());
			intent.putExtra("FLOOR", reply.getFloorNum());
			intent.putExtra("RNICK", reply.nick);
		}
		startActivityForResult(intent, 0);
	}

	final void updateSortButton() {
		// A non-zero stored order labels the button with desc_order; 0 or no stored value labels
		// it asc_order.
		if (Prefs.getInt("KEY_FORUM_REPLY_ORDER", 0) != 0) {
			((Button) bottomView.popupView.findViewById(R.id.btnMenuOrder))
					.setText(AppUtils.getStringById(R.string.desc_order));
		} else {
			((Button) bottomView.popupView.findViewById(R.id.btnMenuOrder))
					.setText(AppUtils.getStringById(R.string.asc_order));
		}
	}

	@Override
	final void setTextScale(float scale) {
		super.setTextScale(scale);
		// Skipped while no topic exists, since in notification mode the views are set up only
		// after loading.
		if (getTopic() != null) {
			getAdapter().getListView().invalidateViews();
			getTopic().setFullView(topicView, asContext(), this);
		}
	}

	@Override
	protected final void onThemeChanged(boolean dark) {
		if (getTopic() != null) {
			getAdapter().getListView().invalidateViews();
			getTopic().setFullView(topicView, asContext(), this);
		}
		super.onThemeChanged(dark);
	}

	public final int getFromMode() {
		// Worked out on first call and cached: -1 means not yet known, 1 when the intent has a
		// "topic_from_id" other than -1, otherwise 0.
		if (fromMode < 0) {
			fromMode = getIntent().getIntExtra("topic_from_id", -1) != -1 ? 1
					: 0;
		}
		return fromMode;
	}

	public final TopicAdapter getAdapter() {
		if (adapter == null) {
			adapter = new TopicAdapter(this);
		}
		return adapter;
	}

	@Override
	public void finish() {
		// 返回当前消息在列表中的位置
		resultIntent.putExtra("topic_position", topicPosition);
		setResult(resultCode, resultIntent);
		super.finish();
	}

	final void ensureAdapter() {
		getAdapter();
	}

	public final Topic getTopic() {
		// Only direct mode builds the topic here; in notification mode it stays null until the
		// field is assigned.
		if (topic == null && getFromMode() == 0) {
			topic = new Topic((HashMap) getIntent().getSerializableExtra(
					"topic"));
		}
		if (getFromMode() == 0 && topic == null) {
			Base.showGlobalToast(AppUtils.getStringById(R.string.loadWrong));
			finish();
		}
		return topic;
	}

	public final synchronized int getTopicId() {
		final Topic topic = getTopic();
		// Returns -1 while no topic is available.
		return topic != null ? topic.getId() : -1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		bottomView = new ForumBottomView(asContext(), null);
		addBottomView(bottomView);
		final Intent i = getIntent();
		switch (getFromMode()) {
		case 1:
			final int topicID = i.getIntExtra("topic_from_id", -1);
			final ArrayList<Integer> notifyIds = i
					.getIntegerArrayListExtra("TAG_FORUM_NOTIFY_IDS");
			Notifier.getInstance().cancel(0x02);
			// Tapping the loading header retries with the same topic id and notification ids; set
			// before fetchTopic, because setting a listener makes the header clickable again.
			findViewById(R.id.loadingHeader).setOnClickListener(
					new RetryLoadClickListener(this, topicID, notifyIds));
			fetchTopic(topicID);
			break;

		default:
			// Default 0; finish returns this value as "topic_position".
			topicPosition = i.getIntExtra("topic_position", 0);
			initTopicView();
			ensureAdapter();
			break;
		}

		bottomView.setListener(new BottomViewListener(this));
		// The order button gets its own BottomViewListener instance, separate from the bottom
		// view's.
		bottomView.popupView.findViewById(R.id.btnMenuOrder).setOnClickListener(
				new BottomViewListener(this));
		bottomView.popupView.findViewById(R.id.btnMenuOrder).setVisibility(
				View.VISIBLE);
		bottomView.popupView.findViewById(R.id.btnMenuHottest).setVisibility(
				View.VISIBLE);
		findViewById(R.id.reload_header).setVisibility(View.VISIBLE);
		findViewById(R.id.header_button).setVisibility(View.VISIBLE);
		findViewById(R.id.title_action_button).setVisibility(View.VISIBLE);
		findViewById(R.id.title_action_button).setOnClickListener(
				new TopicClickListener(this));
		updateSortButton();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ForumReply answers RESULT_OK once the reply is sent; the list then shows it.
		if (resultCode == RESULT_OK && adapter != null) {
			// The null check covers notification mode, where the adapter may not have been built
			// yet.
			adapter.reload();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		bottomView.setLightText();
	}
}
