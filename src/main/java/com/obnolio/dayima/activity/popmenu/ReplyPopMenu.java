/*
 * Pop-up menu of actions on a reply. onCreate copies the reply's details from the launching intent
 * into fields, then adds five items in display order; the first two share one NotifyHelper, and
 * the last two use the RED style. showConfirmDialog opens a dialog whose message depends on type,
 * and it hands menu, type and value to a DialogConfirmListener. replyListener is static, so the
 * value set through setReplyListener is shared by every instance.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;
import android.os.Bundle;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.NotifyHelper;
import com.obnolio.dayima.utils.exview.ItemStyle;
import com.obnolio.dayima.utils.exview.PopMenuBase;
import com.obnolio.dayima.utils.exview.PopMenuItem;
import com.obnolio.dayima.utils.exview.dialog.ConfirmDialog;

/**
 * 回复弹出按钮
 */
public class ReplyPopMenu extends PopMenuBase {
    
    /**
     * Static, so it outlives each menu instance and the last setReplyListener call wins.
     */
    static ReplyListener replyListener;
    /**
     * The string fields default to "", so an absent extra leaves an empty string; dbId has no
     * default and stays null when "dbid" is absent.
     */
    String replyId = "";
    String nick = "";
    String time = "";
    String title = "";
    String topicId = "";
    String floor = "";
    String postType = "";
    String dbId;

    static void showConfirmDialog(ReplyPopMenu menu, int type, String value) {
        ConfirmDialog dialog = new ConfirmDialog(menu, 2);
        dialog.setTitle(AppUtils.getStringById(R.string.btn_tip));
        // Type 0 uses settext_52 and type 1 uses settext_53; any other type sets no message, but
        // the dialog is still shown.
        if (type == 0) {
            dialog.setMessage(AppUtils.getStringById(R.string.settext_52));
        } else if (type == 1) {
            dialog.setMessage(AppUtils.getStringById(R.string.settext_53));
        }
        dialog.setCallbacks(new DialogConfirmListener(menu, type, value, dialog));
        dialog.show();
    }

    public static void setReplyListener(ReplyListener l){
        replyListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent, an empty one is used, so every hasExtra check fails and all fields
        // keep their defaults.
        if (intent == null) {
            intent = new Intent();
        }
        // One helper instance is passed to both of the first two actions, so they share it.
        NotifyHelper notifyHelper = new NotifyHelper();
        if (intent.hasExtra("replyid")) {
            replyId = intent.getStringExtra("replyid");
        }
        if (intent.hasExtra("nick")) {
            nick = intent.getStringExtra("nick"); 
        }
        if (intent.hasExtra("time")) {
            time = intent.getStringExtra("time");
        }
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        if (intent.hasExtra("topicid")) {
            topicId = intent.getStringExtra("topicid");
        }
        if (intent.hasExtra("floor")) {
            floor = intent.getStringExtra("floor");   
        }
        if (intent.hasExtra("type")) {
            postType = intent.getStringExtra("type");
        }
        if (intent.hasExtra("dbid")) {
            dbId = intent.getStringExtra("dbid");
        }

        // addItem order sets menu order: replies_1, replies_1_reply, replies_2, then the two RED
        // items replies_3 and replies_4.
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.replies_1), ItemStyle.NORAML, new ReplyMenuAction1(this,notifyHelper)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.replies_1_reply), ItemStyle.NORAML, new ReplyMenuAction2(this,notifyHelper)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.replies_2), ItemStyle.NORAML, new ReplyMenuAction3(this)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.replies_3), ItemStyle.RED, new ReplyMenuAction4(this)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.replies_4), ItemStyle.RED, new ReplyMenuAction5(this)));
    }
}
