/*
 * Editor for a new thread in the category given by the "category_id" extra. submitThread disables
 * the submit button as a guard against repeat taps and shows progress. It then either reports a
 * duplicate, when the static ReplyCache already holds the same pending entry, or records the entry
 * and runs SubmitTask on Notifier's executor. Drafts are JSON with "title" and "content", stored
 * under the Prefs key "forum_add_input". A DraftLoader thread fills the inputs and sets
 * draftLoaded. Every finish goes through closeEditor, which saves the inputs as a draft only once
 * that load has happened.
 */
package com.obnolio.dayima.activity.forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.ColorScheme;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.Scheduler;
import com.obnolio.dayima.logic.notify.Notifier;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.utils.exview.dialog.GuideDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表新帖子
 */
public class ForumAddThread extends ForumMainActivity {
    Button submitButton = null;
    Intent intent = new Intent();
    /**
     * Static, so it is shared by every editor instance. It is set true in closeEditor and
     * onDestroy.
     */
    static boolean closed = false;
    int count = 0;
    /**
     * Static, so an entry added by one editor still counts as a duplicate in a later one.
     */
    static ReplyCache inputCache = null;
    Integer categoryId;
    GuideDialog categoryDialog = null;
    /**
     * AddThreadHandler processes this handler's messages; submitThread sends message 2 on a
     * duplicate.
     */
    Handler handler = new Handler(new AddThreadHandler(this));
    ProgressDialog progressDialog = null;
    /**
     * Set once DraftLoader has filled the inputs; until then they hold nothing of the stored draft.
     */
    boolean draftLoaded = false;

    /**
     * 提交帖子
     * 
     * @param title 帖子标题
     * @param content 帖子内容
     */
    synchronized final void submitThread(String title, String content) {
        // The button's enabled state is the guard. The first call disables it, and any call while
        // it is disabled returns at once. synchronized keeps two threads from both passing the
        // check.
        if (submitButton.isEnabled()) {
            submitButton.setEnabled(false);
        } else {
            return;

        }
        getProgressDialog().setMessage(AppUtils.getStringById(R.string.adding));
        getProgressDialog().show();
        // The entry is built from the category id, 0 and the content; the title is not part of it.
        PendingReply pending = new PendingReply(this.getCategoryId(), 0, content);
        SubmitTask task = new SubmitTask(this, title, content, pending);
        // On a duplicate, the progress dialog is dismissed straight away and nothing is sent.
        if (this.getInputCache().contains(pending)) {
            Base.showGlobalToast(AppUtils.getStringById(R.string.duplicate_submission));
            // 已提交的帖子不再提交
            getProgressDialog().dismiss();
            handler.obtainMessage(2).sendToTarget();
        } else {
            // Recorded before the task runs, so a repeat of the same entry is caught even while
            // the first is still in flight.
            this.getInputCache().add(pending);
            Notifier.getExecutor().execute(task);
        }

    }

    /**
     * 删除编辑区缓存
     */
    static void clearDraft() {
        // Removes the same key closeEditor(false) removes.
        Prefs.remove("forum_add_input");
    }

    static JSONObject loadDraft() {
        String json = Prefs.getString("forum_add_input");
        // An empty string or invalid JSON gives null; JSONException is swallowed.
        if (json.length() > 0) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                // do nothing
            }
        }
        return null;
    }

    private static boolean hasDraft() {
        JSONObject draft = loadDraft();
        if (draft != null) {
            try {
                // True only when both fields are non-empty. A missing key throws and is caught,
                // giving false.
                return draft.getString("title").length() > 0 && draft.getString("content").length() > 0;
            } catch (Exception ex) {
                // ignore
            }
        }
        return false;
    }

    final int getCategoryId() {
        // Read once and cached. A missing extra gives 0, which onCreate rejects.
        if (categoryId == null) {
            categoryId = getIntent().getIntExtra("category_id", 0);
        }
        return categoryId;
    }

    static ReplyCache getInputCache() {
        if (inputCache == null) {
            inputCache = new ReplyCache();
        }
        return inputCache;
    }

    @Override
    final void setTextScale(float scale) {
        // Each view is scaled from the size first recorded for it by scaleText, then the base hook
        // runs.
        TextView title_text = (TextView) findViewById(R.id.text_add_title);
        scaleText((TextView) findViewById(R.id.title_topic));
        scaleText(title_text);
        scaleText((EditText) findViewById(R.id.title_input));
        scaleText((EditText) findViewById(R.id.text_input));
        super.setTextScale(scale);
    }

    @Override
    protected final void onThemeChanged(boolean night) {
        TextView title_text = (TextView) findViewById(R.id.text_add_title);
        title_text.setTextColor(ColorScheme.Black.getColor());
        TextView topicTitle = (TextView) findViewById(R.id.title_topic);
        topicTitle.setTextColor(ColorScheme.Black.getColor());
        EditText titleInput = (EditText) findViewById(R.id.title_input);
        titleInput.setBackgroundDrawable(ColorScheme.SingleBorder.getBorderDrawable());
        titleInput.setTextColor(ColorScheme.ReplyContent.getColor());
        EditText textInput = (EditText) findViewById(R.id.text_input);
        textInput.setBackgroundDrawable(ColorScheme.SingleBorder.getBorderDrawable());
        textInput.setTextColor(ColorScheme.ReplyContent.getColor());
        this.findViewById(R.id.add_line2).setBackgroundDrawable(ColorScheme.Divier.getDrawable());
        super.onThemeChanged(night);
    }

    /**
     * 关闭编辑器
     * 
     * @param draft true时保存草稿，false时删除草稿
     */
    public final void closeEditor(boolean draft) {
        // The static flag is set before anything else. true keeps a draft and dismisses the
        // category dialog, creating it first if it was never built; false deletes the stored
        // draft. Both paths end in super.finish.
        closed = true;
        if (draft) {
            // Saving before the draft is loaded would overwrite it with the empty inputs.
            if (draftLoaded) {
                saveDraft();
            }
            this.getCategoryDialog().dismiss();
        } else {
            Prefs.remove("forum_add_input");
        }
        super.finish();
    }

    /**
     * 保存草稿
     */
    final void saveDraft() {
        JSONObject draft = new JSONObject();
        try {
            // Both fields are taken from the current inputs, so empty inputs store empty strings.
            draft.put("title", this.getTitleText());
            draft.put("content", this.getContentText());
        } catch (JSONException e) {
            // should not happen
        }
        Prefs.put("forum_add_input", draft);
    }

    @Override
    public void finish() {
        // Every finish, including back, goes through closeEditor(true) and so keeps a draft.
        // closeEditor calls super.finish(), which avoids recursion.
        closeEditor(true);
    }

    /**
     * 获取分类切换模态框
     * 
     * @return {@link GuideDialog}
     */
    public final GuideDialog getCategoryDialog() {
        if (categoryDialog == null) {
            // Built once per editor. Its context is whatever Base reports as the current activity
            // at the first call.
            categoryDialog =
                    new GuideDialog(Base.currentActivity(), AppUtils.getStringById(R.string.notice), AppUtils.getStringById(R.string.category_ask),
                            new CategoryDialogListener(this));
        }
        return categoryDialog;
    }

    /**
     * 获取进度框
     * 
     * @return {@link ProgressDialog}
     */
    public final ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this.asContext());
        }
        return progressDialog;
    }

    /**
     * 获取提交按钮
     * 
     * @return {@link Button}
     */
    protected final Button getSubmitButton() {
        return submitButton;
    }

    final String getTitleText() {
        return this.getTitleInput().getText().toString();
    }

    /**
     * 获取帖子标题输入框
     * 
     * @return {@link EditText}
     */
    public final EditText getTitleInput() {
        return (EditText) this.findViewById(R.id.title_input);
    }

    final String getContentText() {
        return this.getContentInput().getText().toString();
    }

    /**
     * 获取帖子内容输入框
     * 
     * @return {@link EditText}
     */
    public final EditText getContentInput() {
        return (EditText) this.findViewById(R.id.text_input);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        disableForceLandscape();
        super.onCreate(savedInstanceState);

        this.setTitleText(AppUtils.getStringById(R.string.forum_add_thread));
        showLeftButton();
        // The shared OK button is reused as the submit button.
        submitButton = getOKButton();
        submitButton.setText(AppUtils.getStringById(R.string.category_submit));
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(new SubmitClickListener(this));

        // A category id of 0 or below ends the editor. That finish goes through closeEditor(true)
        // while draftLoaded is still false, so any stored draft is left as it was.
        if (this.getCategoryId() <= 0) {
            this.showToast(AppUtils.getStringById(R.string.category_name_required));
            finish();
            return;
        }

        // The category dialog is offered only when the stored draft has both a title and content;
        // CategoryDialogListener handles the answer.
        if (hasDraft()) {
            getCategoryDialog().show();
        }

        // The draft loads on a plain background thread. Until DraftLoader sets draftLoaded,
        // closing does not save.
        new Thread(new DraftLoader(this)).start();
    }

    @Override
    protected void onDestroy() {
        // Checked first because getProgressDialog would build a new dialog just to dismiss it.
        if (progressDialog != null) {
            getProgressDialog().dismiss();
        }
        // Also set here, for destroy paths that do not pass through closeEditor.
        closed = true;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Signed-in users get the scheduler's text scale; anonymous users get the profile check
        // instead.
        if (!User.isAnonymouse()) {
            this.setTextScale(Scheduler.getScale());
        } else {
            User.checkUserInfoComplete();
        }
    }
}
