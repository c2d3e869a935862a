/*
 * Builds the login dialog used to switch accounts: the constructor inflates the form once, wires
 * the submit, cancel and Enter-key listeners back to submit() or dismiss(), and raises the button
 * row by a margin based on screen height. submit() reads the name and password fields and hands
 * them to a LoginManager, which is created on first use with the caller's LoginListener or with a
 * DismissOnSuccessTask. show() opens the form directly for a signed-in user. An anonymous user
 * first sees a lazily built options dialog, whose first action calls showChangeUser() and so skips
 * that check.
 */
package com.obnolio.dayima.logic.login;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.view.MyTextView;

public final class ChangeUserDialog extends CustomDialog {
	// UI变量
	View contentView2;
	CustomDialog optionsDialog;
	// 业务变量
	LoginListener callback;
	LoginManager loginRequest = null;
	boolean dismissable = true;

	// 暂用变量
	Activity activity;

	public ChangeUserDialog(Activity activity) {
		super(activity);

		this.setTitle(AppUtils.getStringById(R.string.userpanel_login_dialog_title));
		this.setContentView(this.buildContentView());

		// Assigned after buildContentView, which uses getContext() rather than this field, so
		// getActivity() returns null until this line has run.
		this.activity=activity;
		
		this.setButton(0, null, new SubmitClickListener(this));
		this.setButton(2, null, new CancelClickListener(this));

		// The margin is half the display height minus 100 pixels; for example, a 1080-pixel-high
		// display gives 1080/2-100 = 440.
		int dw   = activity.getWindow().getWindowManager().getDefaultDisplay().getHeight();
		int mgin = dw/2-100;	

		
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((LinearLayout)this.findViewById(R.id.change_botton_layout)).getLayoutParams();
		lp.bottomMargin = mgin;
		
		((LinearLayout)this.findViewById(R.id.change_botton_layout)).setLayoutParams(lp);
	}

	// UI方法
	private View buildContentView() {
		// Returns the cached view, so submit() reads the same EditText instances the user typed
		// into instead of inflating a fresh empty form.
		if (null != contentView2) {
			return contentView2;
		}
		this.contentView2 = LayoutInflater.from(getContext()).inflate(R.layout.payment_login_dialog, null);
		
		// 绑定事件
		EditText editPass = (EditText) this.contentView2.findViewById(R.id.change_user_edit_pass);
		
		editPass.setOnEditorActionListener(new EditorActionListener(this));

		// 绑定忘记密码的超链接
		MyTextView forget_psw_btn = (MyTextView) this.contentView2.findViewById(R.id.forget_psw_btn);
		AppUtils.setupFindPasswordLink(forget_psw_btn);
		
		return this.contentView2;
	}
	
	public final Activity getActivity()
	{
	    return activity;
	}

	// 业务方法
	public final void setCallback(LoginListener cb) {
		this.callback = cb;
	}

	public final void submit() {
		String name = ((EditText) ChangeUserDialog.this.buildContentView().findViewById(R.id.change_user_edit_name)).getText().toString();
		String pwd = ((EditText) ChangeUserDialog.this.buildContentView().findViewById(R.id.change_user_edit_pass)).getText().toString();
		// The LoginManager is created only once and keeps the callback set at that moment; calling
		// setCallback after the first submit does not reach it.
		if (null == this.loginRequest) {
			if (null == this.callback) {
				this.callback = new DismissOnSuccessTask(this);
			}
			this.loginRequest = new LoginManager(this.callback);
		}

		// dismissable is read on every submit, so disableDismiss() affects any submit that comes
		// after it.
		this.loginRequest.login(name, pwd, dismissable);
	}

	public final void disableDismiss() {
		this.dismissable = false;
	}
	
	public final void showChangeUser(){
		Analytics.trackPage("change_user");
		super.show();
	}

	public final CustomDialog getOptionsDialog(){
		if (this.optionsDialog != null) {
			return optionsDialog;
		}

		// Built against whichever activity Base reports as current at the first call, then reused
		// for the life of this dialog.
		this.optionsDialog = new CustomDialog(Base.currentActivity(), 2);

		View view = Base.inflate(R.layout.login_options_dialog);
		TextView info=(TextView)view.findViewById(R.id.text_info);
		info.setText(AppUtils.getStringById(R.string.userpanel_login_dialog_info));

		this.optionsDialog.setCallbacks(new OptionsPanelCallback(this,view) );
		
		this.optionsDialog.getButton(0).setText(AppUtils.getStringById(R.string.userpanel_change_user));
		this.optionsDialog.getButton(2).setText(AppUtils.getStringById(R.string.userpanel_btn_cancel));
		this.optionsDialog.setTitle(AppUtils.getStringById(R.string.userpanel_change_user_title));
		
		return this.optionsDialog;
	}

	@Override
	public final void show(){
		if (!User.isAnonymouse()) {
			Analytics.trackPage("change_user");
			super.show();
		}else{
			this.getOptionsDialog().show();
		}
	}

}
