/*
 * Topic list screen in one of two modes. Tag mode takes its ids from "tag_from_ids"; category mode
 * uses "_id", with "digest" selecting the digest listing. Refreshes go through notifyRefresh. If a
 * ForumActivity is in front, it gets message 15 on its handler, which RefreshHandler processes.
 * Otherwise a RefreshRunnable is dispatched, and onResume sends the refresh once
 * RefreshRunnable.pending is set. Opened from a notification, the back key asks for confirmation
 * before leaving. Text-scale and theme changes redraw the list rows.
 */
package com.obnolio.dayima.activity.forum;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.ColorScheme;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.core.UiDispatcher;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.TopicListView;
import com.obnolio.dayima.logic.notify.Notifier;
import com.obnolio.dayima.model.forum.TopicAdapter2;
import com.obnolio.dayima.view.ForumBottomView;

import java.util.ArrayList;

/**
 * 话题主界面
 */
public class ForumActivity extends ForumMainActivity {
    int categoryId = -1;
    public TopicAdapter2 adapter;
    ArrayList<Integer> tagIds = null;
    private boolean digest = false;
    TopicListView topicList;
    ForumBottomView bottomView;
    Boolean fromNotify = null;

    /**
     * 发出刷新帖子的通知
     */
    public static void notifyRefresh() {
        // Only the foreground instance is refreshed directly; any other case is handed to the UI
        // dispatcher.
        if (Base.currentActivity() instanceof ForumActivity) {
            ((ForumActivity) Base.currentActivity()).sendRefresh();
        } else {
            UiDispatcher.dispatch(new RefreshRunnable());
        }
    }

    /**
     * 当前界面是否为话题主界面
     */
    static boolean isShowing() {
        return Base.currentActivity() instanceof ForumActivity;
    }

    /**
     * 获取帖子列表控件
     * 
     * @return {@link TopicListView}
     */
    private TopicListView getTopicList() {
        if (null == topicList) {
            // setCategory takes categoryId at the first call. In onCreate, categoryId is read
            // before the first getTopicList call, which is what keeps the list from getting -1.
            topicList = (TopicListView) this.findViewById(R.id.topic_list);
            topicList.setCategory(categoryId);
        }
        return topicList;
    }

    /**
     * 刷新主题帖子列表
     */
    final void sendRefresh() {
        // Goes through the handler so RefreshHandler does the refresh on the handler's looper.
        handler.obtainMessage(15).sendToTarget();
    }

    /**
     * Handler(Callback) binds to the looper of the thread that builds the activity, normally the
     * main thread.
     */
    Handler handler = new Handler(new RefreshHandler(this));

    @Override
    final void setTextScale(float scale) {
        super.setTextScale(scale);
        // invalidateViews redraws the visible rows with the new text size.
        getTopicList().invalidateViews();
    }

    @Override
    protected final void onThemeChanged(boolean night) {
        // Redraws the rows and resets the add_line divider from the current scheme before the base
        // hook runs.
        getTopicList().invalidateViews();
        findViewById(R.id.add_line).setBackgroundDrawable(ColorScheme.Divier.getDrawable());
        super.onThemeChanged(night);
    }

    /**
     * 是否从通知进入
     */
    public final boolean isFromNotify() {
        if (null == fromNotify) {
            // Boolean stays null until first read, then caches the extra. A missing "FROM_NOTIFY"
            // counts as false.
            fromNotify = getIntent().getBooleanExtra("FROM_NOTIFY", false);
        }
        return fromNotify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bottom view is created and attached before its filter options are shown below. Its
        // listener is set last.
        bottomView = new ForumBottomView(asContext(), null);
        this.addBottomView(bottomView);
        showLeftButton();
        showForumPost(true);
        findViewById(R.id.reply).setOnClickListener(new ReplyClickListener(this));

        Intent intent = getIntent();
        // 获取Tag Ids
        categoryId = intent.getIntExtra("_id", 0);
        tagIds = intent.getIntegerArrayListExtra("tag_from_ids");
        digest = intent.getBooleanExtra("digest", false);
        // A non-empty tag list selects tag mode, sets Notifier state 2, and titles the screen with
        // the tag count joined to the topic label. A null or empty list falls back to category
        // mode.
        if (null != tagIds && tagIds.size() > 0) {
            Notifier.getInstance().setState(2);
            this.adapter = new TopicAdapter2(tagIds, getTopicList(), isFromNotify());
            setTitleText(AppUtils.concatAll(tagIds.size(), AppUtils.getStringById(R.string.topic)));
        } else {
            String name = intent.getStringExtra("_name");
            this.adapter = new TopicAdapter2(categoryId, getTopicList(), digest);
            // Digest listings offer only the "all" filter. Normal category listings offer both tag
            // and "all" filters and take their title from "_name".
            if (digest) {
                setTitleText(AppUtils.getStringById(R.string.digest));
                bottomView.popupView.findViewById(R.id.filter_all).setVisibility(View.VISIBLE);
                bottomView.popupView.findViewById(R.id.filter_all_line).setVisibility(View.VISIBLE);
            } else {
                bottomView.popupView.findViewById(R.id.filter_tag).setVisibility(View.VISIBLE);
                bottomView.popupView.findViewById(R.id.filter_tag_line).setVisibility(View.VISIBLE);
                bottomView.popupView.findViewById(R.id.filter_all).setVisibility(View.VISIBLE);
                bottomView.popupView.findViewById(R.id.filter_all_line).setVisibility(View.VISIBLE);
                setTitleText(name);
            }
        }
        this.getTopicList().setAdapter(adapter);
        this.getTopicList().setOnItemClickListener(new TopicClickListener(this));
        bottomView.setListener(new BottomListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Opened from a notification, back shows the exit dialog and is consumed;
        // ExitConfirmListener and ExitCancelListener handle the answer. Every other case goes to
        // LightableActivity, which may close the menu panel.
        if (isFromNotify() && keyCode == KeyEvent.KEYCODE_BACK) {
            final AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.setTitle(AppUtils.getStringById(R.string.warn));
            builder.setMessage(AppUtils.getStringById(R.string.sure_to_exit));
            builder.setButton(AlertDialog.BUTTON_POSITIVE, AppUtils.getStringById(R.string.confim), new ExitConfirmListener(this));
            builder.setButton(AlertDialog.BUTTON_NEGATIVE, AppUtils.getStringById(R.string.cancel), new ExitCancelListener(this));
            builder.show();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bottom view text is refreshed on each resume.
        bottomView.setLightText();
        // A topic posted while another screen was in front is shown now.
        if (RefreshRunnable.pending) {
            // The flag is cleared before sending, so one pending post causes one refresh.
            RefreshRunnable.pending = false;
            sendRefresh();
        }
    }
}
