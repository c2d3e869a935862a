/*
 * Shows one card, whose id comes from the int extra "id". onCreate sends a "getcards" request
 * handled by CardsCallback and loads the card image through CardLoader. Unless the "uid" extra is
 * the string "true", it also sends a "getcardrecent" request for the card's getters and shows the
 * share button. Otherwise it hides the getters list and its empty label.
 */
package com.obnolio.dayima.activity.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.JsonRequestTask;
import com.obnolio.dayima.logic.account.CardLoader;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 卡片详细页
 */
public class MafenCardActivity extends Main {
    ImageView avatarView = null;
    int cardId;
    int status;
    String uid;
    String text = "";
    ProgressDialog progressDialog;
    LinearLayout contentLayout = null;
    private TextView emptyLabel;

    /**
     * 获取获得者列表容器
     */
    LinearLayout getContentLayout() {
        // Looks up the getters container once and caches it in contentLayout, the same field
        // onCreate fills in its hidden-list branch.
        if (contentLayout == null) {
            contentLayout = (LinearLayout) this.findViewById(R.id.card_getters_content);
        }
        return contentLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitleText(AppUtils.getStringById(R.string.card));
        showLeftButton();
        findViewById(R.id.shareButton).setOnClickListener(new ToolbarClickListener(this));
        avatarView = (ImageView) findViewById(R.id.avatar_image);
        // A missing extra gives 0, which is sent to the server and to CardLoader unchanged.
        cardId = getIntent().getIntExtra("id", 0);
        progressDialog = new ProgressDialog(this);
        TextView countView = (TextView) findViewById(R.id.card_count);
        countView.setOnClickListener(new CardClickListener(this));
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The int id is turned into a string for the form parameter.
        params.add(new BasicNameValuePair("ids", cardId + ""));
        JsonRequestTask task = new JsonRequestTask(new CardsCallback(this));
        task.execute("muffin", "getcards", params);
        CardLoader loader = new CardLoader(new AvatarCallback(this, avatarView));
        loader.load(cardId);
        // uid为"true"时隐藏获得者列表
        String from = getIntent().getStringExtra("uid");
        // The null check comes first, so a missing extra counts as not "true" and the getters list
        // is requested.
        if (null == from || !from.equals("true")) {
            ArrayList<BasicNameValuePair> params2 = new ArrayList<BasicNameValuePair>();
            params2.add(new BasicNameValuePair("id", cardId + ""));
            JsonRequestTask apiTask = new JsonRequestTask(new RecentCallback(this));
            apiTask.execute("muffin", "getcardrecent", params2);
            showShareBtn(true);
        } else {
            showTitleHome(true);
            // Filling the cached field here means a later getContentLayout call returns this same
            // hidden view.
            if (contentLayout == null) contentLayout = (LinearLayout) this.findViewById(R.id.card_getters_content);
            if (emptyLabel == null) emptyLabel = (TextView) this.findViewById(R.id.card_getters_empty);
            contentLayout.setVisibility(View.GONE);
            emptyLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
