/*
 * Share menu that reads its source, content, image path and an add-number flag from the starting
 * intent. It then lists five share targets, and each target's action reads these fields from the
 * menu. The fields are filled in onCreate before any entry is added, so every action sees the
 * values from the intent.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;
import android.os.Bundle;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemStyle;
import com.obnolio.dayima.utils.exview.PopMenuBase;
import com.obnolio.dayima.utils.exview.PopMenuItem;

public class SharePopMenu extends PopMenuBase {
    /**
     * Defaults are empty strings, so an absent extra leaves a non-null value for the actions.
     */
    String source = "";
    String content = "";
    String imagePath = "";
    boolean addNum = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // An empty intent is used in place of null, so the hasExtra checks below need no null
        // test.
        if (intent == null) {
            intent = new Intent();
        }

        if (intent.hasExtra("source")) {
            source = intent.getStringExtra("source");
        }
        if (intent.hasExtra("content")) {
            content = intent.getStringExtra("content");
        }
        if (intent.hasExtra("imgpath")) {
            imagePath = intent.getStringExtra("imgpath");
        }

        // Only the key's presence matters and its value is never read, so even a false boolean
        // extra turns addNum on.
        if (intent.hasExtra("isAddNum")) {
            addNum = true;
        }
        // Five entries in fixed order: two compose screens, two image shares that differ only in
        // the flag they pass, and a text share.
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.share_sinaWeibo), ItemStyle.NORAML,
                new ShareSendWeiboClick(this)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.share_tengxunWeibo), ItemStyle.NORAML,
                new ShareSendTxClick(this)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.share_weChat), ItemStyle.NORAML,
                new ShareSaveClick(this)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.share_weChat_tlq), ItemStyle.NORAML,
                new ShareSaveAddNumClick(this)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.share_other), ItemStyle.NORAML,
                new ShareCopyClick(this)));

    }
}
