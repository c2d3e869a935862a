/*
 * Seeds sleep, intercourse, symptom, weight and period records relative to today. It then opens
 * each statistics detail activity through its full setup and compares its title, summaries,
 * frequency lines and tip text with fixed strings. Only records within the last 30 days, or within
 * the latest period for the blood page, are expected to count. Other tests click the views that
 * lead to the chart activities and read the started activity's class name through
 * TestHost.started. The blood page's chart is drawn once and then reset, to check that the reset
 * asks for a redraw.
 */
package com.obnolio.dayima.activity.statistics;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.day;
import static com.obnolio.dayima.TestHost.period;
import static com.obnolio.dayima.TestHost.record;
import static com.obnolio.dayima.TestHost.started;
import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.obnolio.dayima.activity.stat.StatTemReference;
import com.obnolio.dayima.activity.stat.StatTemperature;
import com.obnolio.dayima.activity.stat.StatWeight;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.view.selfcenter.BloodView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The detail pages of the statistics: counts and averages of the last 30 days, tips, chart links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class DetailPagesTest {
    /**
     * Typed to BaseDetailActivity subclasses so each test gets the concrete page back without a
     * cast.
     */
    private static <T extends BaseDetailActivity> T open(Class<T> page) {
        return Robolectric.buildActivity(page).setup().get();
    }

    @Test
    public void sleepAndSexPagesCountTheLastThirtyDays() {
        // The reading 31 days back falls outside the 30-day window: 3 days count, and the average
        // is (7 + 8 + 9) / 3 = 8.0 hours.
        record(day(-1), EventType.PERIOD_SLEEP_TIME, "7");
        record(day(-2), EventType.PERIOD_SLEEP_TIME, "8");
        record(day(-29), EventType.PERIOD_SLEEP_TIME, "9");
        record(day(-31), EventType.PERIOD_SLEEP_TIME, "2");
        SleepDetailActivity sleep = open(SleepDetailActivity.class);
        assertEquals("睡眠", text(sleep, R.id.window_title_text));
        assertEquals("记录 3 天", text(sleep, R.id.summary1));
        assertEquals("平均睡眠 8.0 小时", text(sleep, R.id.summary2));
        assertEquals("近30天睡眠基本充足，注意规律作息。", text(sleep, R.id.tip));

        // Intercourse is recorded on days −3 to −1 and contraception on days −1 and −5. Day −5 has
        // no intercourse, so only day −1 is protected, leaving 3 − 1 = 2 unprotected days.
        for (int d = -3; d <= -1; d++) {
            record(day(d), EventType.PERIOD_SEX, "1");
        }
        record(day(-1), EventType.PERIOD_CON, "1");
        record(day(-5), EventType.PERIOD_CON, "1");
        SexualDetailActivity sex = open(SexualDetailActivity.class);
        assertEquals("记录同房 3 天", text(sex, R.id.summary1));
        assertEquals("protection counts on intercourse days only", "无措施同房 2 天", text(sex, R.id.summary2));
        assertEquals("坚持记录同房和避孕情况，可以更准确地了解受孕机会。", text(sex, R.id.tip));
    }

    @Test
    public void symptomPagesCountMoodBowelAndExercise() throws Exception {
        // Each symptom record is one comma-separated string of several labels. The day −31 record
        // lies outside the window, so mood is found on 4 days: good on days −1 and −2, bad on day
        // −3.
        record(day(-1), EventType.PERIOD_SYM, "心情很好,排便正常");
        record(day(-2), EventType.PERIOD_SYM, "心情很好,运动普通");
        record(day(-3), EventType.PERIOD_SYM, "头痛,心情很差,排便正常");
        record(day(-4), EventType.PERIOD_SYM, "心情一般");
        record(day(-31), EventType.PERIOD_SYM, "心情很差,排便正常");
        MoodDetailActivity mood = open(MoodDetailActivity.class);
        // The first summary is waited on until it holds the expected count, and the later
        // summaries are then read directly.
        await("the mood count", () -> text(mood, R.id.summary1).equals("记录 4 天"));
        assertEquals("心情很好 2 天", text(mood, R.id.summary2));
        assertEquals("心情很差 1 天", text(mood, R.id.summary3));

        DefecationDetailActivity bowel = open(DefecationDetailActivity.class);
        // Normal bowel movements fall on days −1 and −3 within the window (day −31 is excluded),
        // and exercise is found only on day −2.
        assertEquals("近30天排便正常 2 次", text(bowel, R.id.frequency));
        assertEquals("排便正常的次数偏少，建议多喝水，多吃蔬菜水果。", text(bowel, R.id.tip));
        MovementDetailActivity movement = open(MovementDetailActivity.class);
        assertEquals("近30天运动 1 次", text(movement, R.id.frequency));
        assertEquals("运动偏少，建议每周至少运动三次。", text(movement, R.id.tip));
    }

    @Test
    public void bloodPageGivesTheTipsOfTheLatestPeriodAndRedrawsItsChart() throws Exception {
        period(day(-5), day(-1));
        // The three symptom days lie inside the period from day −5 to −1, while day −40 does not.
        // Days −3 and −2 carry the same labels, and the expected text holds one paragraph per
        // combination, each ending in a blank line.
        record(day(-4), EventType.PERIOD_SYM, "痛经,血量很少,血色很深");
        record(day(-3), EventType.PERIOD_SYM, "血量很多,血色很浅");
        record(day(-2), EventType.PERIOD_SYM, "血量很多,血色很浅");
        record(day(-40), EventType.PERIOD_SYM, "血量很少,血色很浅");
        BloodDetailActivity page = open(BloodDetailActivity.class);
        assertEquals("痛经且经量很少、颜色很深，可能与受寒或气血不畅有关，注意保暖，必要时就医。\r\n\r\n"
                + "经量很多而颜色很浅，可能与体虚有关，注意补充营养。\r\n\r\n", text(page, R.id.tip));

        BloodView chart = (BloodView) page.findViewById(10086);
        // The bitmap takes the chart's layout width so it is drawn once at its real width;
        // clearing the invalidated flag afterwards means only the reset can set it again.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getLayoutParams().width, 400, Bitmap.Config.ARGB_8888)));
        shadowOf(chart).clearWasInvalidated();
        chart.reset();
        await("the chart redrawn", () -> shadowOf(chart).wasInvalidated());
    }

    @Test
    public void temperatureAndWeightPagesOpenTheirCharts() {
        record(day(-10), EventType.PERIOD_WEIGHT, "50.0");
        record(day(-1), EventType.PERIOD_WEIGHT, "55.5");
        // A change from 50.0 to 55.5 within the month is expected to produce the large-change tip.
        WeightDetailActivity weight = open(WeightDetailActivity.class);
        assertEquals("近一个月体重变化较大，请坚持记录，注意饮食和运动。", text(weight, R.id.tip));
        weight.findViewById(10086).performClick();
        assertEquals(StatWeight.class.getName(), started(weight));
        weight.findViewById(R.id.stat_weight_chart).performClick();
        assertEquals(StatWeight.class.getName(), started(weight));

        TemperatureDetailActivity temperature = open(TemperatureDetailActivity.class);
        assertEquals("基础体温", text(temperature, R.id.window_title_text));
        temperature.findViewById(10086).performClick();
        assertEquals(StatTemperature.class.getName(), started(temperature));
        temperature.findViewById(R.id.record_help).performClick();
        assertEquals(StatTemperature.class.getName(), started(temperature));
        temperature.findViewById(R.id.temperature_count).performClick();
        assertEquals(StatTemReference.class.getName(), started(temperature));
        // After the three clicks have each been matched, no further started activity is expected.
        assertNull(started(temperature));
    }
}
