/*
 * Lists the user's favourite topics by reusing MyPostActivity's list and adapter, changing only
 * the title and the request action to "myfav". It adds a bottom bar with its own listener and
 * hides the bottom header. A long press on an item can open a confirmation dialog through
 * showFavDialog.
 */
package com.obnolio.dayima.activity.forum;

import android.os.Bundle;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.GuideDialog;
import com.obnolio.dayima.view.ForumBottomView;

public class MyFavActivity extends MyPostActivity {

	ForumBottomView bottomView;

	static void showFavDialog(MyFavActivity activity, Integer itemId) {
		// A new dialog is built on each call; the listener receives the dialog and the item id.
		GuideDialog dialog = new GuideDialog(activity, 2);
		dialog.setTitle(AppUtils.getStringById(R.string.dialog_title));
		dialog.setMessage(AppUtils.getStringById(R.string.fav_dialog_content));
		dialog.setCallbacks(new FavDialogListener(activity, itemId, dialog));
		dialog.show();
	}

	@Override
	protected final String getTitleText() {
		return AppUtils.getStringById(R.string.myFav);
	}

	@Override
	protected final String getRequestAction() {
		return "myfav";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bottomView = new ForumBottomView(asContext(), null);
		addBottomView(bottomView);
		bottomView.setListener(new FavBottomViewListener(this));
		findViewById(R.id.bottomHeader).setVisibility(View.INVISIBLE);
		// listView is already set, because MyPostActivity.onCreate called getListView.
		listView.setOnItemLongClickListener(new FavItemLongClickListener(this));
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
