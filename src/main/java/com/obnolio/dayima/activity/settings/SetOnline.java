/*
 * Screen for registering an account online and for logging in as an existing user. The submit,
 * login and terms-link clicks are handled by separate listener classes that work on this activity,
 * and a SyncStatusHandler holds a reference to it. The sync helper and the user-switch dialog are
 * each created on first request, so each keeps its listener and callback for the life of the
 * screen. A static setter stores a RegisterDoneListener for other code in the package to read.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.extend.ResizeLayout;
import com.obnolio.dayima.logic.account.NickUpdater;
import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;

public class SetOnline extends Main {
	
	private TextView linkText;
	CheckBox checkBox;
	Handler handler = new SyncStatusHandler(this);
	NickUpdater syncHelper;
	/**
	 * This field is static, so it outlives any single instance of the screen and is replaced by
	 * each call to setRegisterListener.
	 */
	static RegisterDoneListener registerListener;

	public static void setRegisterListener(RegisterDoneListener listener) {
		registerListener = listener;
	}
	
	/**
	 * The footer, login button and tip are always shown or hidden together.
	 */
	static void setOptionsVisible(SetOnline online, boolean visible) {
		if (visible) {
			online.findViewById(R.id.online_footer).setVisibility(View.VISIBLE);
			online.findViewById(R.id.online_login_button).setVisibility(View.VISIBLE);
			online.findViewById(R.id.online_tip).setVisibility(View.VISIBLE);
		} else {
			online.findViewById(R.id.online_footer).setVisibility(View.GONE);
			online.findViewById(R.id.online_login_button).setVisibility(View.GONE);
			online.findViewById(R.id.online_tip).setVisibility(View.GONE);
		}
	}
	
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
	
	/**
	 * 在需要的时候只读取一次
	 */
	public final NickUpdater getSyncHelper() {
		if (syncHelper ==null) {
			syncHelper = new NickUpdater(new RegisterSuccessListener(this,AppUtils.getStringById(R.string.other_191), this));
		}
		return syncHelper;
	}
	
	
	ChangeUserDialog dataLoader = null;
	/**
	 * The dialog and its callback are created together on the first call, and every later call
	 * returns the same dialog.
	 */
	public final ChangeUserDialog getDataLoader() {
		if (dataLoader==null) {
			dataLoader = new ChangeUserDialog(this);
			dataLoader.setCallback(new SetOnlineRequestCallback(this,dataLoader, AppUtils.getStringById(R.string.other_192)));
		}
		return dataLoader;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.other_274));
		
		((LinearLayout)findViewById(R.id.setinfo_layout)).requestFocus();
		Button btn = (Button) this.findViewById(R.id.btn_submit);
		btn.setOnClickListener(new OnlineSaveClickListener(this));

		btn = (Button) this.findViewById(R.id.online_login_button);
		btn.setOnClickListener(new OnlineDialogClickListener(this));

		ResizeLayout resizeLayout = (ResizeLayout)this.findViewById(R.id.parentLayout);
		resizeLayout.setOnResizeListener(new SyncProgressListener(this));
		checkBox = (CheckBox)this.findViewById(R.id.reg_checkbox);
		
		linkText = (TextView)this.findViewById(R.id.link);
		// Only the second string is underlined, marking it as the clickable part. Html.fromHtml
		// turns the <u> tag into underline styling.
		String link = AppUtils.getStringById(R.string.other_510)+"<u>"+AppUtils.getStringById(R.string.other_511)+"</u>";
		linkText.setText(Html.fromHtml(link));
		linkText.setOnClickListener(new UserProClickListener(this));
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
