/*
 * Shows tab 2 with and without period records. With records that place today in the fertile phase,
 * the tab shows that phase's tip title, description, three features and a question list. Without
 * records it shows the input prompt instead. Selecting a question shows its detail, and the return
 * button shows the list again and removes the detail views.
 */
package com.obnolio.dayima.view.tabs;

import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The knowledge tab (tab 2): the tips and questions of the current phase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class KnowledgeTabTest {
    @Rule
    public final TestHost.Server server = new TestHost.Server();

    @Before
    public void setUp() {
        TestHost.profile();
        Prefs.put("user_nick", "小月");
    }

    @Test
    public void knownPhaseShowsItsTipsAndQuestions() throws Exception {
        // Starts 28 days apart put today in the fertile phase, whose egg tip and ovulation
        // questions are expected.
        TestHost.periods(-38, -34, -10, -6);
        MainPageActivity page = TestHost.startMain().get();
        TestHost.showTab(page, 2);
        // Records exist, so the prompt for entering period data is hidden and the phase content is
        // shown.
        assertEquals(View.GONE, page.findViewById(R.id.period_before_input).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.period_after_input).getVisibility());
        View tab = page.findViewById(R.id.knowledgeContent);
        assertEquals(page.getString(R.string.tip_egg_name), text(tab, R.id.tip_title));
        assertEquals(page.getString(R.string.tip_egg_desc), text(tab, R.id.tip_desc));
        ViewGroup features = (ViewGroup) tab.findViewById(R.id.tip_substance);
        assertEquals(3, features.getChildCount());
        assertEquals(page.getString(R.string.tip_egg_feature_one), text(features.getChildAt(0), R.id.phase_desc));
        // The ovulation set: a heading row and nine questions.
        ListView questions = (ListView) tab.findViewById(R.id.knowledge_phase_more_info_list_view);
        assertEquals(10, questions.getAdapter().getCount());
        assertEquals("易孕期常见问题", ((TextView) questions.getAdapter().getView(0, null, questions)).getText().toString());
        // Position 0 is the heading, so position 2 is the second question, matching
        // ovulation_question_2.
        questions.performItemClick(null, 2, 2);
        assertEquals(page.getString(R.string.ovulation_question_2), text(tab, R.id.knowledge_phase_more_info_question_detail_question));
        // The answer is shown indented by two ideographic spaces (U+3000).
        assertEquals("\u3000\u3000" + page.getString(R.string.ovulation_answer_2), text(tab, R.id.knowledge_phase_more_info_question_detail_answer));
        tab.findViewById(R.id.p_more_info_btn_return).performClick();
        assertEquals(View.VISIBLE, questions.getVisibility());
        // After return the detail views are removed from the tab, so the lookup finds nothing.
        assertEquals(null, tab.findViewById(R.id.knowledge_phase_more_info_question_detail_question));
    }

    @Test
    public void withoutRecordsItAsksForThePeriodData() throws Exception {
        // No periods are recorded here, so the phase is unknown.
        MainPageActivity page = TestHost.startMain().get();
        TestHost.showTab(page, 2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.period_before_input).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.period_after_input).getVisibility());
    }
}
