package com.obnolio.dayima.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.stub.server.StubServer;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Binding an online account, the nick and the e-mail of the account. */
@RunWith(RobolectricTestRunner.class)
public class OnlineAccountTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String nickOnServer() throws Exception {
        return ApiClient.request("user", "getlvinfomy").getJSONObject("data").getString("nick");
    }

    private static String emailOnServer() throws Exception {
        return ApiClient.request("user", "getEmail").getString("email");
    }

    private static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    @Test
    public void anonymousAccountIsBoundWithNickPasswordAndEmail() throws Exception {
        ApiClient.request("user", "getinfo");
        String uid = Prefs.getString("user_id");
        assertEquals("a fresh anonymous account", "", Prefs.getString("user_nick"));
        SetOnline page = Robolectric.buildActivity(SetOnline.class).setup().get();
        type(page, R.id.editText1, "小花");
        type(page, R.id.editText2, "888888");
        type(page, R.id.more_onlineshow_username_email, "xiaohua@example.com");
        page.findViewById(R.id.reg_checkbox).performClick();
        page.findViewById(R.id.btn_submit).performClick();
        Looping.untilToast("请先阅读并同意用户协议");
        Looping.afterRequests();
        assertEquals("nothing sent", "", nickOnServer());

        page.findViewById(R.id.reg_checkbox).performClick();
        page.findViewById(R.id.btn_submit).performClick();
        Looping.until("finished", page::isFinishing);
        assertEquals("小花", Prefs.getString("user_nick"));
        assertEquals("888888", Prefs.getString("user_password"));
        assertEquals("小花", nickOnServer());
        Looping.afterRequests();
        assertEquals("xiaohua@example.com", emailOnServer());
        List<BasicNameValuePair> login = new ArrayList<BasicNameValuePair>();
        login.add(new BasicNameValuePair("uid", uid));
        login.add(new BasicNameValuePair("password", "888888"));
        assertEquals(0, ApiClient.requestWithParams("user", "login", login).getInt("errno"));
    }

    @Test
    public void nickIsChangedUnlessEmptyOrTaken() throws Exception {
        Looping.loginAs(1001, "123456", "小月");
        SetUsername page = Robolectric.buildActivity(SetUsername.class).setup().get();
        assertEquals("小月", ((TextView) page.findViewById(R.id.nick_input)).getText().toString());
        type(page, R.id.nick_input, "");
        page.findViewById(R.id.save).performClick();
        Looping.untilToast("昵称不能为空");
        type(page, R.id.nick_input, "桃子");
        page.findViewById(R.id.save).performClick();
        Looping.untilToast("该昵称已被使用");
        assertFalse(page.isFinishing());

        type(page, R.id.nick_input, "月月");
        page.findViewById(R.id.save).performClick();
        Looping.until("finished", page::isFinishing);
        assertEquals("月月", Prefs.getString("user_nick"));
        assertEquals("月月", nickOnServer());
    }

    @Test
    public void emailStatusAndChangeOfTheOwnAccount() throws Exception {
        Looping.loginAs(1001, "123456", "小月");
        SetOnlineCategory category = Robolectric.buildActivity(SetOnlineCategory.class).setup().get();
        Looping.until("password row shown with a bound e-mail",
                () -> category.findViewById(R.id.categoryList).getVisibility() == View.VISIBLE);
        category.findViewById(R.id.pswModRow).performClick();
        assertEquals(DayimaModifyPassword.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());

        SetEmail page = Robolectric.buildActivity(SetEmail.class).setup().get();
        TextView status = (TextView) page.findViewById(R.id.email_status);
        Looping.until("status", () -> status.getText().toString().equals("已绑定邮箱xiaoyue@example.com，可用于找回密码"));
        type(page, R.id.email_password, "000000");
        type(page, R.id.email_input, "yue@example.com");
        page.findViewById(R.id.email_save).performClick();
        Looping.untilToast("密码错误");
        assertEquals("xiaoyue@example.com", emailOnServer());

        type(page, R.id.email_password, "123456");
        page.findViewById(R.id.email_save).performClick();
        Looping.until("sent", () -> status.getText().toString().equals("确认邮件已发送至yue@example.com，请登录邮箱完成绑定"));
        assertEquals("yue@example.com", emailOnServer());
    }

    @Test
    public void passwordRowHiddenWithoutEmail() throws Exception {
        Looping.loginAs(1002, "654321", "桃子");
        SetOnlineCategory category = Robolectric.buildActivity(SetOnlineCategory.class).setup().get();
        Looping.afterRequests();
        assertEquals(View.GONE, category.findViewById(R.id.categoryList).getVisibility());
    }
}
