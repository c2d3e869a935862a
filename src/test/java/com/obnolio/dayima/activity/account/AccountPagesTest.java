package com.obnolio.dayima.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.logic.account.ShaolinTask;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The muffin card pages: the account page, the avatar, a card and its holders. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    /**
     * The text of the shared window title view.
     */
    private static String title(Activity page) {
        return TestHost.text(page, R.id.window_title_text);
    }

    /**
     * Clicks a row as a user would, with a freshly built row view and the position used as its id.
     */
    private static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Waits until the grid holds exactly the given number of cards and the title matches. A
     * mismatch fails after TestHost.await's timeout.
     */
    private static MyAccountActivity account(Intent intent, String title, int cards) throws Exception {
        MyAccountActivity page = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        TestHost.await("cards", () -> page.avatarGrid.getAdapter() != null && page.avatarGrid.getAdapter().getCount() == cards);
        TestHost.await("title " + title, () -> title(page).equals(title));
        return page;
    }

    @Test
    public void accountPagesShowCardsAndLevel() throws Exception {
        TestHost.loginAs(1001, "123456", "小月");
        // The task runs on the test thread, so its stored card list and avatar can be checked
        // right after it.
        new ShaolinTask().run();
        assertEquals("1,2", Prefs.getString("muffin_cards"));
        assertEquals("2", Prefs.getString("muffin_avatar"));
        account(new Intent(), "小月 Lv.3", 2);

        // Another user's page is opened by uid. It lists that user's card ids 1 and 3 and hides
        // the logged-in section.
        MyAccountActivity other = account(new Intent().putExtra("uid", "1003"), "阿静 Lv.2", 2);
        assertEquals(1, other.items.get(0).getId());
        assertEquals(3, other.items.get(1).getId());
        assertEquals("Lv.2", TestHost.text(other, R.id.level));
        assertEquals(View.GONE, other.findViewById(R.id.islogin_layout).getVisibility());
    }

    @Test
    public void chosenAvatarIsSaved() throws Exception {
        TestHost.loginAs(1001, "123456", "小月");
        Prefs.put("muffin_cards", "1,2");
        Prefs.put("muffin_avatar", "2");
        SetAvatarActivity page = Robolectric.buildActivity(SetAvatarActivity.class).setup().get();
        // Picking position 0 replaces the stored avatar 2 with card 1.
        tap((AdapterView<?>) page.findViewById(R.id.gridview), 0);
        page.getOKButton().performClick();
        TestHost.await("finished", page::isFinishing);
        assertEquals("1", Prefs.getString("muffin_avatar"));
        // The server's view of the account confirms that the choice reached it, not just local
        // preferences.
        ArrayList<BasicNameValuePair> uid = new ArrayList<BasicNameValuePair>();
        uid.add(new BasicNameValuePair("uid", "1001"));
        assertEquals(1, ApiClient.requestWithParams("muffin", "others", uid).getInt("avatar"));
    }

    @Test
    public void cardPageListsItsHolders() throws Exception {
        // The card id is passed as an int extra. The holder list later receives it as the string
        // "1".
        MafenCardActivity card = Robolectric.buildActivity(MafenCardActivity.class, new Intent().putExtra("id", 1)).setup().get();
        LinearLayout holders = (LinearLayout) card.findViewById(R.id.card_getters_content);
        TestHost.await("holders", () -> holders.getChildCount() == 3);
        assertEquals("新手卡", title(card));
        assertEquals("欢迎来到大姨妈，开始记录你的经期吧。", TestHost.text(card, R.id.card_content));
        assertEquals("3人已获得", TestHost.text(card, R.id.card_count));

        card.findViewById(R.id.card_count).performClick();
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(UserListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        UserListActivity users = Robolectric.buildActivity(UserListActivity.class, next).setup().get();
        TestHost.await("rows", () -> users.listView.getAdapter() != null && users.listView.getAdapter().getCount() == 3);
        // Row 0 is the latest holder, and tapping it opens that holder's account page by uid.
        tap(users.listView, 0);
        next = shadowOf(users).getNextStartedActivity();
        assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("the latest holder", "1003", next.getStringExtra("uid"));

        // The uid extra "true" opens the card as one's own.
        MafenCardActivity own = Robolectric.buildActivity(MafenCardActivity.class,
                new Intent().putExtra("id", 1).putExtra("uid", "true")).setup().get();
        // Waits for the queued requests to finish, so the hidden, empty holder list is checked
        // after loading, not before.
        TestHost.afterRequests();
        assertEquals(View.GONE, own.findViewById(R.id.card_getters_content).getVisibility());
        assertTrue(((LinearLayout) own.findViewById(R.id.card_getters_content)).getChildCount() == 0);
    }
}
