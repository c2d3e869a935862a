/*
 * Builds an account panel from one inflated layout and routes six clickable items through a single
 * onClick switch. The nickname shown comes from Prefs "user_nick", and the layout is flipped to
 * the anonymous view when User reports an anonymous user. The login and register actions hand this
 * panel to a listener set on the target activity class, so that listener can change the panel's
 * views later. The nickname, switch-account and logout actions all use SettingDialog, which keeps
 * one static listener, so each of those clicks replaces the listener set by the previous one.
 */
package com.obnolio.dayima.view.more;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.settings.DayimaLoginActivity;
import com.obnolio.dayima.activity.settings.DayimaModifyPassword;
import com.obnolio.dayima.activity.settings.SetOnline;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

/**
 * Account panel that switches between a logged-in view and an anonymous view. Each action opens an
 * activity through Base.currentActivity(), and any result callback is registered before the
 * activity starts.
 */
public class AccountManage extends FrameLayout implements View.OnClickListener {
    /**
     * Field initializers run after the super constructor call, so getContext() already returns the
     * context passed to the constructor when this layout is inflated.
     */
    View layoutView = AppUtils.inflateLayout(getContext(), R.layout.avarta_info);
    //已登录状态视图
    View loggedInView;
    //未登录状态视图
    View anonymousView;

    /**
     * Both shorter constructors chain into the three-argument one, which does all the setup;
     * defStyle defaults to 0.
     */
    public AccountManage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountManage(Context context) {
        this(context, null);
    }

    public AccountManage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout must be attached before the findViewById calls below, since they search this
        // view's children.
        this.addView(this.layoutView, 0);

        // The logged-in view is the element with id nikeName, and the anonymous view is
        // id_auto_login; onDone in AccountRefreshListener swaps the same pair.
        loggedInView = findViewById(R.id.nikeName);
        anonymousView = findViewById(R.id.id_auto_login);
        findViewById(R.id.btn_auto_login).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.id_nick_name).setOnClickListener(this);
        findViewById(R.id.id_password).setOnClickListener(this);
        findViewById(R.id.id_login).setOnClickListener(this);
        findViewById(R.id.id_logout).setOnClickListener(this);
        //更新昵称
        ((TextView) findViewById(R.id.id_nick)).setText(Prefs.getString("user_nick"));
        //匿名用户
        if (User.isAnonymouse()) {
            // Only the anonymous case changes visibility here; for a logged-in user the layout's
            // own visibility settings stay in force.
            loggedInView.setVisibility(View.GONE);
            anonymousView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case builds its own Intent, and a click on any other id starts nothing.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_register://注册
                intent = new Intent();
                intent.setClass(getContext(), SetOnline.class);
                SetOnline.setRegisterListener(new AccountRefresher(this));
                Base.currentActivity().startActivity(intent);
                break;
            case R.id.btn_auto_login://登陆
                intent = new Intent();
                intent.setClass(getContext(), DayimaLoginActivity.class);
                // On a completed login, AccountRefreshListener.onDone hides the anonymous view,
                // shows the logged-in view and reloads the nickname.
                DayimaLoginActivity.setLoginListener(new AccountRefreshListener(this));
                Base.currentActivity().startActivity(intent);
                break;
            case R.id.id_nick_name:
                // The hasEdit extra both makes the dialog's input field visible and pre-fills it
                // with the current nickname; confirm then hands the edited text to NickUpdater.
                SettingDialog.setResultListener(new NickUpdater(this));
                intent = new Intent();
                intent.setClass(getContext(), SettingDialog.class);
                intent.putExtra(SettingDialog.hasEdit, Prefs.getString("user_nick"));
                intent.putExtra(SettingDialog.hasMessage, AppUtils.getStringById(R.string.nick_tip));
                // Passing TYPE_CLASS_TEXT explicitly overrides SettingDialog's TYPE_CLASS_NUMBER
                // fallback.
                intent.putExtra(SettingDialog.inputType, InputType.TYPE_CLASS_TEXT);
                intent.putExtra(SettingDialog.hasTitle, AppUtils.getStringById(R.string.nick_title));
                Base.currentActivity().startActivity(intent);
                break;
            case R.id.id_password:
                intent = new Intent();
                intent.setClass(getContext(), DayimaModifyPassword.class);
                Base.currentActivity().startActivity(intent);
                break;
            case R.id.id_login:
                // No hasEdit extra is sent, so the dialog hides its input field and shows only the
                // title, the message and the two labelled buttons.
                SettingDialog.setResultListener(new LoginLauncher(this));
                intent = new Intent();
                intent.setClass(getContext(), SettingDialog.class);
                intent.putExtra(SettingDialog.buttonConfirm, AppUtils.getStringById(R.string.btn_ok));
                intent.putExtra(SettingDialog.buttonCancel, AppUtils.getStringById(R.string.btn_cancel));
                intent.putExtra(SettingDialog.hasMessage, AppUtils.getStringById(R.string.account_manage_tip));
                intent.putExtra(SettingDialog.hasTitle, AppUtils.getStringById(R.string.account_manage));
                Base.currentActivity().startActivity(intent);
                break;
            case R.id.id_logout:
                // The confirm label is btn_logout instead of btn_ok, and LogoutHandler receives
                // whatever the hidden input field holds.
                SettingDialog.setResultListener(new LogoutHandler(this));
                intent = new Intent();
                intent.setClass(getContext(), SettingDialog.class);
                intent.putExtra(SettingDialog.hasMessage, AppUtils.getStringById(R.string.account_logout_tip));
                intent.putExtra(SettingDialog.buttonConfirm, AppUtils.getStringById(R.string.btn_logout));
                intent.putExtra(SettingDialog.buttonCancel, AppUtils.getStringById(R.string.btn_cancel));
                intent.putExtra(SettingDialog.hasTitle, AppUtils.getStringById(R.string.account_manage));
                Base.currentActivity().startActivity(intent);
            default:
                break;
        }
    }
}
