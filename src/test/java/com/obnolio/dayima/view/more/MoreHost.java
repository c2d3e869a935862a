package com.obnolio.dayima.view.more;

import static com.obnolio.dayima.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.tv.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The "more" area's tests: the main page of a user with a profile, its tab 5 panels and the SettingDialog the app opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class MoreHost {
    @Rule
    public final TestHost.Server server = new TestHost.Server();
    ActivityController<MainPageActivity> main;
    MainPageActivity page;

    @Before
    public void startMainPage() {
        TestHost.profile();
        main = TestHost.startMain();
        page = main.get();
    }

    /** Opens tab 5 and the given row of its menu; returns the panel shown. */
    public static View panel(MainPageActivity page, int row) {
        TestHost.showTab(page, 5);
        ListView menu = (ListView) page.findViewById(R.id.list);
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        idle();
        return ((ViewGroup) page.findViewById(R.id.layout_user)).getChildAt(0);
    }

    public static Intent next() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for, checking its class. */
    public static <T extends Activity> T open(Class<T> type) {
        Intent intent = next();
        assertNotNull("an activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the text into the SettingDialog the app opened and confirms with the IME's Done. */
    public static SettingDialog enter(String text) {
        SettingDialog dialog = open(SettingDialog.class);
        EditText field = (EditText) dialog.findViewById(R.id.input_field);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        return dialog;
    }

    /** Clicks the SettingDialog's confirm button. */
    public static SettingDialog confirm() {
        SettingDialog dialog = open(SettingDialog.class);
        dialog.findViewById(R.id.set_password_change_button).performClick();
        idle();
        return dialog;
    }
}
