/*
 * Lists the users who got a card. The card id arrives as a string extra "id" and is sent as "id"
 * in a "getcardrecent" request answered by UserListCallback. Row taps go to UserItemClickListener.
 */
package com.obnolio.dayima.activity.account;

import android.os.Bundle;
import android.widget.ListView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.JsonRequestTask;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 卡片获得者
 */
public class UserListActivity extends Main {
    private String cardId = null;
    ListView listView;
    ArrayList<AccountUser> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showLeftButton();
        showTitleHome(true);
        setTitleText(AppUtils.getStringById(R.string.card_getters));
        // Read as a String. getStringExtra returns null if "id" is missing or was stored under
        // another type, and the request then carries that null.
        cardId = this.getIntent().getStringExtra("id");
        listView = (ListView) this.findViewById(R.id.list_view);
        listView.setOnItemClickListener(new UserItemClickListener(this));
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("id", cardId));
        JsonRequestTask task = new JsonRequestTask(new UserListCallback(this));
        task.execute("muffin", "getcardrecent", params);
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
