/*
 * Shows either the signed-in user's own account, when no "uid" extra is given, or another user's,
 * identified by that extra. onCreate requests level info, then builds a comma-separated list of
 * card ids. For the own account the ids come from UserInfo; for another user they come from the
 * "others" API call. It then starts ShaolinTask if it is not already running, loads the avatar and
 * requests the card list. onResume covers the own account only: it checks the profile and reloads
 * cards or avatar when the stored values differ from those last loaded.
 */
package com.obnolio.dayima.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.extend.JsonRequestTask;
import com.obnolio.dayima.logic.account.CardLoader;
import com.obnolio.dayima.logic.account.ShaolinTask;
import com.obnolio.dayima.logic.account.UserInfo;
import com.obnolio.dayima.model.User;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的账户
 */
public class MyAccountActivity extends Main {
    GridView avatarGrid;
    private Button editButton;
    String uid = null;
    private Button levelButton;
    /**
     * -1 until known. It is set from the "others" response for another user, or from UserInfo in
     * onResume for the own account.
     */
    private int avatarId = -1;
    ArrayList<AccountItem> items;
    // 加载所有的卡片id
    String cardIds = "";

    /**
     * 读取帐户信息，以便组装卡片界面
     */
    private void loadOtherUsers() {
        if (uid == null) {
            UserInfo.getInstance();
            cardIds = UserInfo.getCardIds();
        } else {
            ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("uid", uid));
            try {
                // The response object is returned directly, so onCreate waits for this call before
                // going on.
                JSONObject obj = ApiClient.requestWithParams("muffin", "others", params);
                if (null != obj && obj.getInt("errno") == 0) {
                    // "current" holds a JSON array encoded as a string. A comma follows every
                    // element but the last, so [3,7,9] becomes "3,7,9", appended to the current
                    // cardIds.
                    JSONArray cards = new JSONArray(obj.getString("current"));
                    for (int i = 0, len = cards.length(); i < len; i += 1) {
                        if (i != (cards.length() - 1)) {
                            cardIds += cards.get(i);
                            cardIds += ",";
                        } else {
                            cardIds += cards.get(i);
                        }
                    }
                    // The avatar is read only when errno is 0. Any exception, from the network or
                    // a missing key, is printed and leaves avatarId at -1 and cardIds as far as it
                    // got.
                    avatarId = obj.getInt("avatar");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 加载卡片列表
     */
    private void loadCards() {
        ArrayList<BasicNameValuePair> params2 = new ArrayList<BasicNameValuePair>();
        params2.add(new BasicNameValuePair("ids", cardIds));
        // "short" is sent as "1" alongside the id list; CardListCallback receives the result.
        params2.add(new BasicNameValuePair("short", "1"));
        JsonRequestTask task = new JsonRequestTask(new CardListCallback(this));
        task.execute("muffin", "getcards", params2);
    }

    /**
     * 获取头像
     */
    private void loadAvatar() {
        ImageView avatarView = (ImageView) findViewById(R.id.avatar);
        CardLoader loader = new CardLoader(new AvatarCallback(this, avatarView));
        if (uid == null) { // 只有自己才会编辑头像
            // The own account passes the fixed id -10 to CardLoader. Another user's avatar uses
            // avatarId, which is still -1 if the "others" request failed.
            loader.load(-10);
        } else {
            loader.load(avatarId);
        }
        if (uid == null) {
            // Only the own avatar is clickable, matching the comment above that only the owner
            // edits it.
            avatarView.setOnClickListener(new AvatarClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(AppUtils.getStringById(R.string.my_account2));
        showLeftButton();
        showOkBack(true);
        // 查看他人帐户时传入uid
        uid = getIntent().getStringExtra("uid");
        avatarGrid = (GridView) this.findViewById(R.id.gridview);
        editButton = (Button) this.findViewById(R.id.protip);
        // The own account gets the profile edit and add-user buttons. Another user's view hides
        // the edit button and the login layout and shows the title home control.
        if (uid == null) {
            editButton.setText(AppUtils.getStringById(R.string.person_info));
            editButton.setOnClickListener(new EditClickListener(this));
            this.findViewById(R.id.card_add).setOnClickListener(new AddUserClickListener(this));
        } else {
            editButton.setVisibility(View.GONE);
            this.showTitleHome(true);
            this.findViewById(R.id.islogin_layout).setVisibility(View.GONE);
        }

        avatarGrid.setOnItemClickListener(new CardItemClickListener(this));

        levelButton = (Button) this.findViewById(R.id.level);
        ArrayList<BasicNameValuePair> session = new ArrayList<BasicNameValuePair>();
        session.add(new BasicNameValuePair("uid", uid));
        JsonRequestTask nettask = new JsonRequestTask(new LevelCallback(this));
        // The own account hides the level button and calls "getlvinfomy" with no parameters.
        // Another user calls "getlvinfo" with the uid list and gets a clickable level button.
        if (null == uid) {
            levelButton.setVisibility(View.GONE);
            nettask.execute("user", "getlvinfomy");
        } else {
            levelButton.setVisibility(View.VISIBLE);
            nettask.execute("user", "getlvinfo", session);
            levelButton.setOnClickListener(new LevelClickListener(this));
        }
        // Must run before loadAvatar and loadCards, because both read the avatarId and cardIds it
        // fills.
        loadOtherUsers();

        // 开始任务
        if (!ShaolinTask.isRunning()) {
            ShaolinTask st = new ShaolinTask();
            st.start();
        }

        loadAvatar();
        loadCards();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null == uid) {
            // 检查用户资料是否完整
            User.checkUserInfoComplete(R.string.no_title);
            // 卡片和头像可能已有变化，需要重新加载
            if (cardIds != UserInfo.getCardIds()) {
                // Reloads the card list when the stored ids differ from the ones last shown.
                cardIds = UserInfo.getCardIds();
                loadCards();
            }
            // Integer.parseInt throws NumberFormatException if the stored avatar id is not a
            // number.
            int id = Integer.parseInt(UserInfo.getAvatarId());
            if (avatarId != id) {
                avatarId = id;
                loadAvatar();
            }
        }
    }
}
