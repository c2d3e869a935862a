package com.obnolio.dayima.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.index2.banner.FactorDetailActivity;
import com.obnolio.dayima.activity.popmenu.SharePopMenu;
import com.obnolio.dayima.activity.settings.SendWeiboActivity;
import com.obnolio.dayima.tv.R;
import com.tencent.mm.sdk.openapi.b;
import com.tencent.weibo.sdk.android.component.Authorize;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The share menu's items: Sina and Tencent Weibo through the post editor, WeChat chat and moments, other apps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ShareMenuTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    /** The share menu as the fertility advice screen opens it. */
    private SharePopMenu menu() throws Exception {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), FactorDetailActivity.class).putExtra("flag", 3);
        FactorDetailActivity screen = Robolectric.buildActivity(FactorDetailActivity.class, detail).setup().get();
        screen.findViewById(R.id.topMenuShareBtn).performClick();
        return Robolectric.buildActivity(SharePopMenu.class, TestHost.awaitStarted(screen)).setup().get();
    }

    /** The editor that a Weibo item opens, sent as the user sends it, waiting for the SDK's answer. */
    private SendWeiboActivity sendFrom(SharePopMenu menu, int item) throws Exception {
        TestHost.click(menu, menu.getString(item));
        assertTrue(menu.isFinishing());
        SendWeiboActivity editor = Robolectric.buildActivity(SendWeiboActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals(menu.getString(R.string.main_factor_share_text), ((EditText) editor.findViewById(R.id.weibo_content)).getText().toString());
        Intent signIn = shadowOf(editor).getNextStartedActivity();
        if (signIn != null) {
            Robolectric.buildActivity(Authorize.class, signIn).setup();
        }
        editor.findViewById(R.id.weibo_send).performClick();
        TestHost.await("the post sent", editor::isFinishing);
        return editor;
    }

    @Test
    public void shareMenuItemsSendThroughTheSdks() throws Exception {
        // Sina: the first post finds no token, signs in through the SDK and posts again.
        int sina = com.weibo.sdk.android.a.a.sent.size();
        SharePopMenu menu = menu();
        sendFrom(menu, R.string.share_sinaWeibo);
        assertEquals(sina + 1, com.weibo.sdk.android.a.a.sent.size());
        assertEquals(menu.getString(R.string.main_factor_share_text), com.weibo.sdk.android.a.a.sent.get(sina)[0]);
        assertEquals(menu.getIntent().getStringExtra("imgpath"), com.weibo.sdk.android.a.a.sent.get(sina)[1]);
        assertEquals(menu.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        // Tencent: its sign-in page first, then the post with the picture.
        int tencent = com.tencent.weibo.sdk.android.a.h.sent.size();
        sendFrom(menu(), R.string.share_tengxunWeibo);
        assertEquals(tencent + 1, com.tencent.weibo.sdk.android.a.h.sent.size());
        assertEquals(menu.getString(R.string.main_factor_share_text), com.tencent.weibo.sdk.android.a.h.sent.get(tencent)[0]);
        // WeChat chat (scene 0) and moments (scene 1) get the saved picture.
        int wechat = b.sent.size();
        TestHost.click(menu(), menu.getString(R.string.share_weChat));
        TestHost.click(menu(), menu.getString(R.string.share_weChat_tlq));
        assertEquals(wechat + 2, b.sent.size());
        assertEquals(0, b.sent.get(wechat).c_3);
        assertEquals(1, b.sent.get(wechat + 1).c_3);
        assertTrue(b.sent.get(wechat).b.thumbData.length > 0);
        // Other: the text goes to the system's share chooser.
        SharePopMenu other = menu();
        TestHost.click(other, menu.getString(R.string.share_other));
        Intent chooser = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(menu.getString(R.string.main_factor_share_text), text.getStringExtra(Intent.EXTRA_TEXT));
    }
}
