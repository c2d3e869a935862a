/*
 * Screen for writing a reply to a forum topic, or to one floor of it, and sending it in the
 * background. onCreate reads the topic id, reply target, floor and nickname from the intent and
 * builds a reply prefix for the input box. If a draft is stored under "lastInputContent", a draft
 * dialog is offered instead of the prefix. submitReply shows a progress dialog and checks the
 * static ReplyCache for a matching pending reply; if there is none, it adds the reply and runs a
 * ReplyTask on Notifier's executor. Every finish() saves the input, minus the prefix, as the next
 * draft.
 */
package com.obnolio.dayima.activity.forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.Scheduler;
import com.obnolio.dayima.logic.notify.Notifier;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.model.forum.Topic;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.utils.exview.dialog.GuideDialog;

import java.util.regex.Pattern;

public class ForumReply extends ForumMainActivity {

	String replyPrefix;
	int topicId;
	protected int replyToId;
	String replyNick;
	int floor;
	int selectedIndex = -1;
	Intent resultIntent = new Intent();
	String topicTitle = null;
	Topic topic = null;

	EditText inputView = null;
	GuideDialog draftDialog = null;

	/**
	 * Messages go to ReplyHandlerCallback; submitReply sends message 2 when the reply is already
	 * queued.
	 */
	Handler handler = new Handler(new ReplyHandlerCallback(this));

	ProgressDialog progressDialog = null;

	public static void clearLastInput() {
		Prefs.remove("lastInputContent");
	}

	/**
	 * Static flags are shared by every ForumReply instance: exiting is set by finishAndSave and
	 * onDestroy and cleared at the end of onCreate, and draftShowing tells onDestroy whether the
	 * draft dialog must be dismissed.
	 */
	static boolean exiting = false;
	static boolean draftShowing = false;

	static ReplyCache replyCache = null;

	/**
	 * Built on first use and held statically, so all instances check and fill the same
	 * pending-reply cache.
	 */
	public static ReplyCache getCache() {
		if (replyCache == null) {
			replyCache = new ReplyCache();
		}
		return replyCache;
	}

	static String getLastInputContent() {
		return Prefs.getString("lastInputContent");
	}

	private EditText getInputView() {
		if (inputView == null) {
			inputView = (EditText) findViewById(R.id.inputContent);
		}
		return inputView;
	}

	@Override
	final void setTextScale(float scale) {
		scaleText((EditText) findViewById(R.id.inputContent));
		super.setTextScale(scale);
	}

	public final synchronized void submitReply(int topicId, int floor,
			String body) {
		getProgressDialog().setMessage(AppUtils.getStringById(R.string.sending));
		getProgressDialog().show();
		// The PendingReply built here is both the value looked up in the cache and, when new, the
		// one added and handed to the task, so the task refers to the cached entry.
		PendingReply reply = new PendingReply(topicId, floor, body);
		ReplyTask submitTask = new ReplyTask(this, topicId, body, floor, reply);

		if (getCache().contains(reply)) {
			// 已经有一个待发送的该回复了
			Base.showGlobalToast(AppUtils.getStringById(R.string.reply_in_queue));
			getProgressDialog().dismiss();
			handler.obtainMessage(2)
					.sendToTarget();
		} else {
			// 加入缓存并发送
			getCache().add(reply);
			Notifier.getExecutor().execute(submitTask);
		}
	}

	public final void setInputText(String text) {
		getInputView().setText(text);
		// The caret goes to the end so typing continues after the prefix; text must not be null.
		getInputView().setSelection(text.length());
	}

	@Override
	protected final void onThemeChanged(boolean dark) {
		super.onThemeChanged(dark);
	}

	public final void saveInputContent(String content) {
		// The prefix is removed only at the very start, and Pattern.quote makes regex characters
		// in the nickname match literally. For example, with floor 3 and nick X, input of the
		// reply string plus "3# X：thanks" is saved as "thanks".
		Prefs.put(
				"lastInputContent",
				content.replaceFirst(
						AppUtils.concatAll("^", Pattern.quote(replyPrefix)), ""));
	}

	public final void finishAndSave(boolean save) {
		exiting = true;
		if (save) {
			saveInputContent(getInputText());
		} else {
			// An empty string counts as no draft, because onCreate only offers drafts of non-zero
			// length.
			saveInputContent("");
		}
		super.finish();
	}

	final String getInputText() {
		return ((EditText) findViewById(R.id.inputContent)).getText()
				.toString();
	}

	final String getReplyBody() {
		return getInputText().replaceFirst(
				AppUtils.concatAll("^", Pattern.quote(replyPrefix)), "");
	}

	@Override
	public void finish() {
		// Any call to finish() keeps the typed text as a draft; only finishAndSave(false) discards
		// it.
		finishAndSave(true);
	}

	public final GuideDialog getDraftDialog() {
		if (draftDialog == null) {
			// Built once per activity and reused by later calls.
			draftDialog = new DraftDialog(this, Base.currentActivity());
			draftDialog.setTitle(AppUtils.getStringById(R.string.tipTitle));
			draftDialog.setMessage(AppUtils.getStringById(R.string.sure));
			draftDialog.setCallbacks(new DraftDialogListener(this));
		}
		return draftDialog;
	}

	public final ProgressDialog getProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(asContext());
		}
		return progressDialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		disableForceLandscape();
		super.onCreate(savedInstanceState);

		final Intent i = getIntent();
		// Defaults: topic 0, reply target -1, floor -1. A reply target above 0 means replying to
		// one floor, and a floor above 0 adds "N# " to the prefix; floor 5 gives the reply string,
		// "5# ", the nick and a full-width colon.
		topicId = i.getIntExtra("topic_id", 0);
		replyToId = i.getIntExtra("reply_to_id", -1);
		topicTitle = i.getStringExtra("topic_title");
		replyNick = i.getStringExtra("RNICK");
		floor = i.getIntExtra("FLOOR", -1);
		showLeftButton();
		if (replyToId > 0) {
			if (floor > 0) {
				replyPrefix = AppUtils.concatAll(AppUtils.getStringById(R.string.reply),
						floor, "#\u0020", replyNick, "\uff1a");
			} else {
				replyPrefix = AppUtils.concatAll(AppUtils.getStringById(R.string.reply),
						replyNick, "\uff1a");
			}

			setTitleText(AppUtils.getStringById(R.string.reply) + "\u0020" + replyNick);
		} else {
			// ForumThread always sets "tag_forum", so replies opened from a thread get the
			// love_reply title.
			if (i.getStringExtra("tag_forum") != null) {
				setTitleText(AppUtils.concatAll(AppUtils.getStringById(R.string.love_reply),
						"\u0020", AppUtils.truncateWithSuffix(topicTitle, 4,
								AppUtils.getStringById(R.string.title))));

			} else {
				setTitleText(AppUtils.concatAll(AppUtils.getStringById(R.string.please_reply),
						"\u0020", AppUtils.truncateWithSuffix(topicTitle, 4,
								AppUtils.getStringById(R.string.title))));
			}

			// An empty prefix makes the prefix stripping in saveInputContent and getReplyBody
			// change nothing.
			replyPrefix = "";
		}
		final String s = Prefs.getString("lastInputContent");
		// A stored draft takes precedence, and the prefix is then not written into the box.
		if (s != null && s.length() > 0) {
			getDraftDialog().show();
			draftShowing = true;
		} else {
			setInputText(replyPrefix);
			draftShowing = false;
		}

		final TextView sendBtn = (TextView) findViewById(R.id.right_button);
		sendBtn.setText(AppUtils.getStringById(R.string.send));
		sendBtn.setVisibility(View.VISIBLE);
		sendBtn.setOnClickListener(new FinishClickListener(this));
		setTextScale(Scheduler.getScale());
		// Reset here because the static flag may still be true from an earlier instance that
		// finished.
		exiting = false;
		new Thread(new ReplyLoadThread(this)).start();
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when its activity is destroyed would leak its window, so both
		// dialogs are dismissed first.
		if (draftShowing) {
			draftShowing = false;
			getDraftDialog().dismiss();
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		exiting = true;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		User.checkUserInfoComplete();
	}
}
