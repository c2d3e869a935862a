/*
 * Password change form. It looks up the old, new and confirmation fields and hands the whole
 * screen to ModifyPasswordClickListener, which acts when submit is tapped.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.widget.EditText;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;

/**
 * 修改密码
 */
public class DayimaModifyPassword extends Main {

	/**
	 * Package-visible so the click listener can read them; they are null until onCreate runs.
	 */
	EditText oldPassword;
	EditText newPassword;
	EditText confirmPassword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(AppUtils.getStringById(R.string.modify_password_title));
		oldPassword = (EditText) findViewById(R.id.old_password);
		newPassword = (EditText) findViewById(R.id.password);
		confirmPassword = (EditText) findViewById(R.id.password2);
		findViewById(R.id.btn_submit).setOnClickListener(new ModifyPasswordClickListener(this));
	}
}
