/*
 * Account-management screen for a logged-in user, with rows for email, username, password,
 * password recovery and switching user. Each row is handled by its own listener. Every time the
 * screen resumes, it asks the server for the user's email and passes the reply to
 * EmailVisibilityCallback. The user-switch dialog is created lazily and reused.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.extend.JsonRequestTask;
import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;

public class SetOnlineCategory extends Main {
	
	RelativeLayout categoryRow;
	LinearLayout categoryList;
	ChangeUserDialog dataLoader = null;
	
	/**
	 * 清空通知表
	 */
	static void clearNotifications() {
		// Errors are printed and swallowed. The database is closed only if its constructor
		// succeeded.
		PeriodDatabase db = null;
		try {
			db = new PeriodDatabase("notification");
			db.delete(null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
	
	public final ChangeUserDialog getDataLoader() {
		if (dataLoader==null) {
			dataLoader = new ChangeUserDialog(this);
			// The callback is attached once, when the dialog is first created.
			dataLoader.setCallback(new OnlineCategoryRequestCallback(this,dataLoader, AppUtils.getStringById(R.string.other_192)));
		}
		return dataLoader;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.other_274));
		
		findViewById(R.id.emailModRow).setOnClickListener(new EmailClickListener(this));
		categoryList = (LinearLayout)findViewById(R.id.categoryList);
		// The password-recovery listener is attached to categoryRow, which is kept in a field
		// together with categoryList.
		categoryRow = (RelativeLayout)findViewById(R.id.categoryRow);
		categoryRow.setOnClickListener(new FindPasswordClickListener(this));

		findViewById(R.id.switch_user_row).setOnClickListener(new OnlineCategoryDialogClickListener(this));
		findViewById(R.id.pswModRow).setOnClickListener(new PasswordClickListener(this));
		findViewById(R.id.nameModRow).setOnClickListener(new UsernameClickListener(this));
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		// The request is issued on every resume, before super.onResume, so the email state is
		// fetched again each time the user comes back to this screen.
		new JsonRequestTask(new EmailVisibilityCallback(this)).execute("user", "getEmail");
		super.onResume();
	}

}
