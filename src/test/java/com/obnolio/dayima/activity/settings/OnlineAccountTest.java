/*
 * Checks changing the nick in SetUsername and the e-mail screens, SetOnlineCategory and SetEmail,
 * against the TestHost.Server rule. Each test first logs in through TestHost.loginAs. User 1001
 * has a bound e-mail and user 1002 has none. Server answers arrive asynchronously, so results are
 * awaited by toast or view state. What the screens save is then compared with what the server
 * reports.
 */
package com.obnolio.dayima.activity.settings;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.awaitToast;
import static com.obnolio.dayima.TestHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nick and the e-mail of the account (binding an online account: AccountManageTest). */
@RunWith(RobolectricTestRunner.class)
public class OnlineAccountTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    /**
     * Asks the server for the logged-in user's current e-mail through ApiClient. This shows
     * whether a change really reached the server or was refused before it.
     */
    private static String emailOnServer() throws Exception {
        return ApiClient.request("user", "getEmail").getString("email");
    }

    @Test
    public void nickIsChangedUnlessEmptyOrTaken() throws Exception {
        TestHost.loginAs(1001, "123456", "小月");
        SetUsername page = Robolectric.buildActivity(SetUsername.class).setup().get();
        assertEquals("小月", ((TextView) page.findViewById(R.id.nick_input)).getText().toString());
        // An empty nick is refused before any request is sent. The next try uses the nick that
        // user 1002 holds in passwordRowHiddenWithoutEmail, which the server reports as taken.
        type(page, R.id.nick_input, "");
        page.findViewById(R.id.save).performClick();
        awaitToast("昵称不能为空");
        type(page, R.id.nick_input, "桃子");
        page.findViewById(R.id.save).performClick();
        awaitToast("该昵称已被使用");
        assertFalse(page.isFinishing());

        type(page, R.id.nick_input, "月月");
        page.findViewById(R.id.save).performClick();
        // Only an accepted nick finishes the page. The new nick is then stored both locally in
        // user_nick and on the server.
        await("finished", page::isFinishing);
        assertEquals("月月", Prefs.getString("user_nick"));
        assertEquals("月月", TestHost.nickOnServer());
    }

    @Test
    public void emailStatusAndChangeOfTheOwnAccount() throws Exception {
        TestHost.loginAs(1001, "123456", "小月");
        SetOnlineCategory category = Robolectric.buildActivity(SetOnlineCategory.class).setup().get();
        // categoryList becomes visible only once the bound e-mail is known. Its password row then
        // opens DayimaModifyPassword.
        await("password row shown with a bound e-mail",
                () -> category.findViewById(R.id.categoryList).getVisibility() == View.VISIBLE);
        category.findViewById(R.id.pswModRow).performClick();
        assertEquals(DayimaModifyPassword.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());

        SetEmail page = Robolectric.buildActivity(SetEmail.class).setup().get();
        TextView status = (TextView) page.findViewById(R.id.email_status);
        await("status", () -> status.getText().toString().equals("已绑定邮箱xiaoyue@example.com，可用于找回密码"));
        // A wrong account password is refused, and the server still holds the old address.
        type(page, R.id.email_password, "000000");
        type(page, R.id.email_input, "yue@example.com");
        page.findViewById(R.id.email_save).performClick();
        awaitToast("密码错误");
        assertEquals("xiaoyue@example.com", emailOnServer());

        type(page, R.id.email_password, "123456");
        page.findViewById(R.id.email_save).performClick();
        // With the right password, the status shows the confirmation message and the server
        // already returns the new address.
        await("sent", () -> status.getText().toString().equals("确认邮件已发送至yue@example.com，请登录邮箱完成绑定"));
        assertEquals("yue@example.com", emailOnServer());
    }

    @Test
    public void passwordRowHiddenWithoutEmail() throws Exception {
        TestHost.loginAs(1002, "654321", "桃子");
        SetOnlineCategory category = Robolectric.buildActivity(SetOnlineCategory.class).setup().get();
        // afterRequests lets the pending requests finish first, so GONE is the final state and not
        // just the state before the answer arrived.
        TestHost.afterRequests();
        assertEquals(View.GONE, category.findViewById(R.id.categoryList).getVisibility());
    }
}
