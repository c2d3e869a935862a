/*
 * Avatar picker. A grid backed by AvatarAdapter takes item taps through AvatarItemClickListener,
 * and the OK button saves the choice through SaveAvatarClickListener.
 */
package com.obnolio.dayima.activity.account;

import android.os.Bundle;
import android.widget.GridView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;

/**
 * 设置头像界面
 */
public class SetAvatarActivity extends Main {
    private GridView avatarGrid;
    AvatarAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showOkBack(true);
        getOKButton().setOnClickListener(new SaveAvatarClickListener(this));
        // The adapter is a package-visible field, so the listeners, which are given this activity,
        // can reach it.
        adapter = new AvatarAdapter(this);
        avatarGrid = (GridView) findViewById(R.id.gridview);
        avatarGrid.setAdapter(adapter);
        avatarGrid.setOnItemClickListener(new AvatarItemClickListener(this));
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
