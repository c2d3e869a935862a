/*
 * onCreate reads the text, image path and target from the intent, then fills the editor and wires
 * the counter, send and close buttons. It also opens the keyboard after half a second. startUpload
 * runs UploadWeiboTask on a new thread, and onSendSuccess passes success back to the main thread
 * as message 1 of uiHandler. A static reference gives other classes the last created screen. For
 * Tencent Weibo with no stored token, the sign-in flow starts at once.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.weibo.sdk.android.a.b.j;
import com.weibo.sdk.android.b_2;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.share.ShareHelper;
import com.obnolio.dayima.share.WeiboAuthListener;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.util.Timer;

/**
 * Editor for a Weibo post of the shared text and image, sent to Sina Weibo or, with "sharetoTX",
 * to Tencent Weibo.
 */
public class SendWeiboActivity extends Main {
    /**
     * Set in onCreate to the most recently created screen; null before any is created.
     */
    private static SendWeiboActivity instance = null;

    TextView wordCountView;
    View sendButton;
    View progressBar;
    Handler uiHandler;
    boolean shareToTencent = false;
    /**
     * The typed text and the path of the picture, stored by SendClickListener.
     */
    String shareMessage = "";
    String shareImagePath = "";

    public static SendWeiboActivity getInstance() {
        return instance;
    }

    /**
     * Length as Weibo counts it: a character outside ASCII counts 1, an ASCII one half.
     */
    static long countWeiboChars(String text) {
        // Halves add up in a double, so two ASCII characters make one unit. For example, "ab中"
        // gives 0.5 + 0.5 + 1 = 2.
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 0.5 : 1;
        }
        // Math.round rounds halves up: "abc" gives 1.5, which becomes 2.
        return Math.round(length);
    }

    static void startUpload(SendWeiboActivity activity) {
        // Network work stays off the UI thread; each call starts its own thread, so calls are not
        // serialized.
        new Thread(new UploadWeiboTask(activity)).start();
    }

    static void onSendSuccess(SendWeiboActivity activity) {
        // uiHandler was made in onCreate on the main thread, so SendWeiboHandler handles message 1
        // there. onCreate must have run first.
        activity.uiHandler.sendEmptyMessage(1);
    }

    final void authorizeWeibo() {
        b_2 weibo = b_2.a("YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html");
        // The listener gets the image path and message as they are at this call, so they need to
        // be stored before authorizing.
        new com.weibo.sdk.android.b.a(this, weibo).a(new WeiboAuthListener(this, shareImagePath, shareMessage));
    }

    /**
     * Undoes the sending state: the send button shows again and the progress bar hides.
     */
    final void resetSendState() {
        sendButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setTitleText(AppUtils.getStringById(R.string.activity_title_sendweibo));
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        String imagePath = intent.getStringExtra("imgpath");
        // Only the exact string "true" selects Tencent. Calling equals on the literal makes a
        // missing extra give false.
        shareToTencent = "true".equals(intent.getStringExtra("sharetoTX"));
        uiHandler = new Handler(new SendWeiboHandler(this));
        // Set statically on ShareHelper, so the newest screen replaces any earlier screen's
        // callback.
        ShareHelper.setCallback(new SendWeiboCallback(this));
        // Any "addNum" value, even an empty one, marks the share pending; only its absence clears
        // it.
        ShareHelper.setSharePending(intent.getStringExtra("addNum") != null);

        EditText contentText = (EditText) findViewById(R.id.weibo_content);
        wordCountView = (TextView) findViewById(R.id.weibo_word_count);
        sendButton = findViewById(R.id.weibo_send);
        progressBar = findViewById(R.id.weibo_progress);
        // The watcher is added before setText, so the prefilled text is counted at once.
        contentText.addTextChangedListener(new CharCountWatcher(this, contentText));
        // A missing "content" extra gives an empty editor instead of null.
        contentText.setText(content == null ? "" : content);
        sendButton.setOnClickListener(new SendClickListener(this, contentText, imagePath));
        findViewById(R.id.weibo_close).setOnClickListener(new CloseClickListener(this));
        // Runs once on a Timer background thread after 500 ms.
        new Timer().schedule(new ShowKeyboardTask(this, contentText), 500);
        // Without a Tencent Weibo account yet, its sign-in page opens first (no Tencent app to sign in with).
        if (shareToTencent && j.a(this, "ACCESS_TOKEN").length() == 0) {
            new AuthorizeCallback(this, this).a();
        }
    }
}
