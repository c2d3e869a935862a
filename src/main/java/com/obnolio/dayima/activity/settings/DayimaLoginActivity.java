/*
 * Login screen. A tap on the login button reads the typed name and password and passes them to a
 * new LoginManager, which reports to DayimaLoginCallback. A listener can be set beforehand through
 * the static setLoginListener.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.logic.login.LoginManager;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.MyTextView;

/**
 * 登录
 */
public class DayimaLoginActivity extends Main implements View.OnClickListener {

	/**
	 * Static, so it is shared by every instance and stays set after this screen closes, until it
	 * is replaced.
	 */
	static SettingsCallback loginListener;

	public static void setLoginListener(SettingsCallback listener) {
		loginListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(AppUtils.getStringById(R.string.login_title));
		AppUtils.setupFindPasswordLink((MyTextView) findViewById(R.id.forget_psw_btn));
		findViewById(R.id.btn_login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The fields are read at tap time, so the latest text is sent; empty fields give empty
		// strings.
		String name = ((EditText) findViewById(R.id.login_username)).getText().toString();
		String pwd = ((EditText) findViewById(R.id.login_password)).getText().toString();
		// A new manager and callback are built for each tap, so repeated taps start separate
		// logins.
		new LoginManager(new DayimaLoginCallback(this)).login(name, pwd, true);
	}
}
