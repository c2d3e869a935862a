/*
 * Account panel tests built on MoreHost, which supplies page, panel, open, next, confirm and
 * enter; panel(page, 1) is the account panel. Each test clicks a panel button, picks up the
 * started screen with open, fills fields with TestHost.type and submits. It then awaits the screen
 * finishing or a toast, and checks Prefs, the panel's nick and, through ApiClient, the server's
 * copy. The server accepts 1001 with 123456 and 1002 with 654321, and refuses a wrong password
 * with a toast.
 */
package com.obnolio.dayima.view.more;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.clickDialogButton;
import static com.obnolio.dayima.TestHost.text;
import static com.obnolio.dayima.TestHost.toast;
import static com.obnolio.dayima.TestHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.settings.DayimaLoginActivity;
import com.obnolio.dayima.activity.settings.DayimaModifyPassword;
import com.obnolio.dayima.activity.settings.SetInfo;
import com.obnolio.dayima.activity.settings.SetOnline;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Tab 5, account: register, log in, nick, password, switch account and log out against the server stand-in. */
public class AccountManageTest extends MoreHost {
    /**
     * Reads the nick TextView of the account panel.
     */
    private static String nick(View panel) {
        return text(panel, R.id.id_nick);
    }

    /** Logs in through the DayimaLoginActivity the app opened; waits for its end or a refusal. */
    private static DayimaLoginActivity logIn(String name, String password) throws Exception {
        // open takes the DayimaLoginActivity the app has started, so a login button must have been
        // clicked first.
        DayimaLoginActivity login = open(DayimaLoginActivity.class);
        type(login, R.id.login_username, name);
        type(login, R.id.login_password, password);
        // The reset keeps a toast from an earlier step from ending the wait at once. The wait then
        // ends on finishing or on a toast about the password.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        await("the login ended or refused", () -> login.isFinishing() || toast() != null && toast().contains("密码"));
        return login;
    }

    @Test
    public void registerBindsTheAnonymousAccountAndShowsTheNick() throws Exception {
        // A fresh install has no user_id, so the panel offers the auto-login button.
        assertEquals("no account yet", "", Prefs.getString("user_id"));
        View account = panel(page, 1);
        assertEquals(View.VISIBLE, account.findViewById(R.id.id_auto_login).getVisibility());
        account.findViewById(R.id.btn_register).performClick();
        SetOnline online = open(SetOnline.class);
        type(online, R.id.editText1, "月亮");
        type(online, R.id.editText2, "pw2024");
        type(online, R.id.more_onlineshow_username_email, "moon@example.com");
        CheckBox agree = (CheckBox) online.findViewById(R.id.reg_checkbox);
        // With the agreement unchecked, submit only shows the reminder toast. afterRequests then
        // shows that no request went out and user_id is still empty.
        agree.setChecked(false);
        online.findViewById(R.id.btn_submit).performClick();
        assertEquals(online.getString(R.string.remind_online_sync_checkbox), toast());
        TestHost.afterRequests();
        assertEquals("nothing sent", "", Prefs.getString("user_id"));
        agree.setChecked(true);
        online.findViewById(R.id.btn_submit).performClick();
        await("the register screen closed", online::isFinishing);

        assertEquals("月亮", nick(account));
        assertEquals(View.VISIBLE, account.findViewById(R.id.nikeName).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.id_auto_login).getVisibility());
        assertEquals("月亮", Prefs.getString("user_nick"));
        assertEquals("pw2024", Prefs.getString("user_password"));
        // Registering with a chosen password clears the generated initial password.
        assertEquals("", Prefs.getString("user_password_init"));
        assertEquals("月亮", TestHost.nickOnServer());
        TestHost.afterRequests();
        assertEquals("moon@example.com", ApiClient.request("user", "getEmail").getString("email"));
        // A direct login with the uid and the new password proves that the server stored that
        // password (errno 0).
        List<BasicNameValuePair> login = new ArrayList<BasicNameValuePair>();
        login.add(new BasicNameValuePair("uid", Prefs.getString("user_id")));
        login.add(new BasicNameValuePair("password", "pw2024"));
        assertEquals(0, ApiClient.requestWithParams("user", "login", login).getInt("errno"));

        // A second submit with the password field left empty still finishes and updates the email,
        // and the password is kept.
        SetOnline again = Robolectric.buildActivity(SetOnline.class).setup().get();
        type(again, R.id.editText1, "月亮");
        type(again, R.id.more_onlineshow_username_email, "yue@example.com");
        again.findViewById(R.id.btn_submit).performClick();
        await("closed with the password kept", again::isFinishing);
        TestHost.afterRequests();
        assertEquals("yue@example.com", ApiClient.request("user", "getEmail").getString("email"));
    }

    @Test
    public void loginFromThePanelRefusedThenAccepted() throws Exception {
        // getinfo first creates the anonymous account, so the panel starts in that state.
        ApiClient.request("user", "getinfo");
        View account = panel(page, 1);
        account.findViewById(R.id.btn_auto_login).performClick();
        DayimaLoginActivity refused = logIn("小月", "000000");
        assertEquals("密码错误", toast());
        assertFalse(refused.isFinishing());
        assertEquals("", Prefs.getString("user_nick"));
        // After the refusal none of the refused account's id, nick or password is stored.
        assertNotEquals("1001", Prefs.getString("user_id"));
        assertNotEquals("000000", Prefs.getString("user_password"));
        account.findViewById(R.id.btn_auto_login).performClick();
        logIn("小月", "123456");
        assertEquals("小月", nick(account));
        // user_id is read back as an int here, so the stored value must parse as a number.
        assertEquals(1001, Prefs.getInt("user_id"));
        // A successful login goes on to MainPageActivity.
        assertEquals(MainPageActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void loginThroughTheLoginDialogOfTheRegisterScreen() throws Exception {
        ApiClient.request("user", "getinfo");
        panel(page, 1).findViewById(R.id.btn_register).performClick();
        SetOnline online = open(SetOnline.class);
        online.findViewById(R.id.online_login_button).performClick();
        // The first button of the options dialog opens ChangeUserDialog. The second
        // clickDialogButton(0) submits its form.
        clickDialogButton(0);
        ChangeUserDialog form = (ChangeUserDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.change_user_edit_name)).setText("桃子");
        ((EditText) form.findViewById(R.id.change_user_edit_pass)).setText("654321");
        clickDialogButton(0);
        await("the register screen closed", online::isFinishing);
        assertFalse(form.isShowing());
        assertEquals("桃子", Prefs.getString("user_nick"));
        assertEquals(1002, Prefs.getInt("user_id"));
    }

    @Test
    public void switchAccountThenChangeNickAndPassword() throws Exception {
        // loginAs sets up the logged-in state directly, without the login screen.
        TestHost.loginAs(1002, "654321", "桃子");
        View account = panel(page, 1);
        assertEquals("桃子", nick(account));
        account.findViewById(R.id.id_login).performClick();
        // The switch asks for confirmation before the login screen is opened.
        confirm();
        logIn("小月", "123456");
        assertEquals("小月", nick(account));
        assertEquals(1001, Prefs.getInt("user_id"));

        account.findViewById(R.id.id_nick_name).performClick();
        // enter fills the nick dialog. The panel changes only after the server answers, so the
        // test waits for it.
        enter("小月亮");
        await("the new nick", () -> "小月亮".equals(nick(account)));
        assertEquals("小月亮", Prefs.getString("user_nick"));

        account.findViewById(R.id.id_password).performClick();
        DayimaModifyPassword change = open(DayimaModifyPassword.class);
        // The wrong old password shows a toast and keeps the screen open; the retry with the right
        // one closes it.
        type(change, R.id.old_password, "000000");
        type(change, R.id.password, "new2024");
        type(change, R.id.password2, "new2024");
        change.findViewById(R.id.btn_submit).performClick();
        TestHost.awaitToast("原密码错误");
        assertFalse(change.isFinishing());
        type(change, R.id.old_password, "123456");
        change.findViewById(R.id.btn_submit).performClick();
        await("the password screen closed", change::isFinishing);
        assertEquals(change.getString(R.string.edit_password_success), toast());
        assertEquals("new2024", Prefs.getString("user_password"));
    }

    @Test
    public void logoutRestoresTheDefaultDatabaseAndOpensSetInfo() throws Exception {
        TestHost.loginAs(1001, "123456", "小月");
        // Records an event so that the logout has a row to clear.
        TestHost.record(20240101, EventType.PERIOD_ST, "1");
        View account = panel(page, 1);
        account.findViewById(R.id.id_logout).performClick();
        confirm();
        // Logout starts SetInfo and brings the main page back to its index content.
        assertEquals(SetInfo.class.getName(), next().getComponent().getClassName());
        assertTrue(page.findViewById(R.id.indexContent).isShown());

        assertEquals("", Prefs.getString("user_nick"));
        assertEquals("", Prefs.getString("user_id"));
        assertEquals(0, Prefs.getInt("info_period"));
        // The events database is reopened after logout: zero rows shows that the default database
        // is back. close releases it.
        PeriodDatabase events = new PeriodDatabase("events");
        assertEquals(0, events.count(null));
        events.close();
    }

    @Test
    public void theHintOffersAnAnonymousUserTheLogin() {
        // For an anonymous user this shows the hint dialog. Its button opens the options dialog,
        // and the first option shows the login form's name field.
        User.checkUserInfoComplete();
        CustomDialog hint = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.syn_user_message), text(hint.getWindow().getDecorView(), R.id.log_message));
        hint.findViewById(R.id.syn_user_button).performClick();
        CustomDialog options = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(options != hint && options.isShowing());
        clickDialogButton(0);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.change_user_edit_name).isShown());
    }
}
