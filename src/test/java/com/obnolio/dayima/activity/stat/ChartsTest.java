/*
 * Seeds period and reading records through TestHost, with days given as offsets from today. It
 * then builds each chart activity in a landscape configuration and reads the chart view's private
 * dataset, renderer and x bounds by reflection. From these it checks series titles and values, the
 * y range and the visible x span. Other steps drive the zoom buttons, the tap and drag handling
 * that shows and hides the controls, and the reference temperature dialog, whose value lives in
 * Prefs. The remaining tests page through the temperature reference screen and the yearly cycle
 * list. TestHost.profile runs before every test.
 */
package com.obnolio.dayima.activity.stat;

import static com.obnolio.dayima.TestHost.day;
import static com.obnolio.dayima.TestHost.period;
import static com.obnolio.dayima.TestHost.record;
import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.WeightStateKey;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.picker.NumberPicker;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.achartengine.b.d;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** The chart screens: cycle graph and review, temperature with its reference, weight. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ChartsTest {
    @Before
    public void setUp() {
        TestHost.profile();
    }

    /**
     * The dataset is a private field looked up by name, so renaming it in the chart view fails
     * these tests at run time, not at compile time.
     */
    private static XYSeries[] series(CurvesDiagram page) {
        return ((XYMultipleSeriesDataset) ReflectionHelpers.getField(page.chartView, "dataset")).getSeries();
    }

    /**
     * Returns the renderer under its short type name d; tests read its yMin, yMax and xMin/xMax
     * fields to check the fitted axes.
     */
    private static d renderer(CurvesDiagram page) {
        return ReflectionHelpers.getField(page.chartView, "renderer");
    }

    /**
     * Copies only the y values, in series order from index 0, so the tests compare the plotted
     * values but not their dates.
     */
    private static double[] values(XYSeries s) {
        double[] y = new double[s.getItemCount()];
        for (int i = 0; i < y.length; i++) {
            y[i] = s.getY(i);
        }
        return y;
    }

    /**
     * The gap between the chart view's xMax and xMin fields: zooming in makes it smaller and
     * zooming out makes it larger.
     */
    private static double shownSpan(CurvesDiagram page) {
        double min = ReflectionHelpers.getField(page.chartView, "xMin");
        double max = ReflectionHelpers.getField(page.chartView, "xMax");
        return max - min;
    }

    /**
     * Each event uses the same time for its down time and event time, at y = 100 and with no
     * modifier keys, so only x and the timing differ between a tap and a drag.
     */
    private static void touch(View view, int action, float x, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 100, 0));
    }

    @Test
    public void cycleGraphPlotsBleedAndCycleLengthsAndZooms() {
        // Three 5-day periods (start to start + 4 inclusive) whose starts are 28 days apart,
        // giving two gaps of 28 between three starts.
        for (int start : new int[]{-86, -58, -30}) {
            period(day(start), day(start + 4));
        }
        StatCycleGraph page = Robolectric.buildActivity(StatCycleGraph.class).setup().get();
        XYSeries[] all = series(page);
        assertEquals(2, all.length);
        assertEquals("经期天数", all[0].getTitle());
        assertArrayEquals(new double[]{5, 5}, values(all[0]), 0);
        assertEquals("周期长度", all[1].getTitle());
        assertArrayEquals(new double[]{28, 28}, values(all[1]), 0);
        assertEquals(35, renderer(page).yMax, 0);

        double span = shownSpan(page);
        // The reset must restore the span to within 1e-9, so zooming in and resetting returns to
        // the exact initial window.
        page.findViewById(R.id.cycle_plus).performClick();
        assertTrue(shownSpan(page) < span);
        page.findViewById(R.id.cycle_reset).performClick();
        assertEquals(span, shownSpan(page), 1e-9);

        View controls = page.findViewById(R.id.chart_container);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same x 50 ms apart count as a tap and hide the controls. A down,
        // a 200 px move and an up count as a drag and show them. Idling the main looper for 4 s
        // then runs the delayed hide.
        touch(page.chartView, MotionEvent.ACTION_DOWN, 200, now);
        touch(page.chartView, MotionEvent.ACTION_UP, 200, now + 50);
        assertEquals("a tap hides the controls", View.GONE, controls.getVisibility());
        touch(page.chartView, MotionEvent.ACTION_DOWN, 200, now + 100);
        touch(page.chartView, MotionEvent.ACTION_MOVE, 400, now + 150);
        touch(page.chartView, MotionEvent.ACTION_UP, 400, now + 200);
        assertEquals("a drag shows them", View.VISIBLE, controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("and they fade out", View.GONE, controls.getVisibility());

        page.findViewById(R.id.cycle_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void temperatureChartSetsAndClearsTheReference() {
        record(day(-2), EventType.PERIOD_BBT, "36.3");
        record(day(-1), EventType.PERIOD_BBT, "36.9");
        // A reading 12 × 28 + 1 = 337 days back, which the asserted series leaves out, so only the
        // two recent values are plotted.
        record(day(-12 * 28 - 1), EventType.PERIOD_BBT, "38.0");
        StatTemperature page = Robolectric.buildActivity(StatTemperature.class).setup().get();
        assertArrayEquals(new double[]{36.3, 36.9}, values(series(page)[0]), 1e-9);
        // The asserted bounds sit 0.4 below the lowest reading (36.3 − 0.4 = 35.9) and 0.4 above
        // the highest (36.9 + 0.4 = 37.3).
        assertEquals(35.9, renderer(page).yMin, 1e-9);
        assertEquals(37.3, renderer(page).yMax, 1e-9);
        double span = shownSpan(page);
        page.findViewById(R.id.cycle_minus).performClick();
        assertTrue("zoomed out of the first 30 days", shownSpan(page) > span);

        // With no reference stored, the add button opens the number picker; once a reference
        // exists, the same button opens the options dialog used below.
        page.findViewById(R.id.cycle_plus_add).performClick();
        assertTrue(page.temperaturePickerDialog.isShowing());
        NumberPicker degrees = (NumberPicker) page.temperaturePickerDialog.findViewById(R.id.numberpick);
        NumberPicker hundredths = (NumberPicker) page.temperaturePickerDialog.findViewById(R.id.precise_numberpick);
        // Whole degrees 36 and hundredths 5 are stored as the string "36.05", with the fraction
        // padded to two digits.
        degrees.setCurrent(36);
        hundredths.setCurrent(5);
        TestHost.clickDialogButton(0);
        assertEquals("36.05", Prefs.getString("key_cache_per_temperature"));
        assertEquals("参考体温已设置", ShadowToast.getTextOfLatestToast());
        assertFalse(page.temperaturePickerDialog.isShowing());
        XYSeries reference = series(page)[1];
        assertEquals("参考体温", reference.getTitle());
        // The reference is drawn as a flat line with one point per plotted reading, both at 36.05.
        assertArrayEquals(new double[]{36.05, 36.05}, values(reference), 1e-9);

        page.findViewById(R.id.cycle_plus_add).performClick();
        assertTrue(page.optionsDialog.isShowing());
        // Option index 2 clears the reference: the stored string becomes empty and the reference
        // series goes away, leaving only the readings.
        TestHost.clickDialogButton(2);
        assertEquals("", Prefs.getString("key_cache_per_temperature"));
        assertEquals("已清除参考体温", ShadowToast.getTextOfLatestToast());
        assertEquals(1, series(page).length);
        page.findViewById(R.id.cycle_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void temperaturePickerReachesTheWholeDegreesBelowTheReadings() {
        // Both readings are above 36, and the picker must still allow 36 whole degrees; with 20
        // hundredths the stored string is "36.20".
        record(day(-2), EventType.PERIOD_BBT, "36.5");
        record(day(-1), EventType.PERIOD_BBT, "36.9");
        StatTemperature page = Robolectric.buildActivity(StatTemperature.class).setup().get();
        page.findViewById(R.id.cycle_plus_add).performClick();
        ((NumberPicker) page.temperaturePickerDialog.findViewById(R.id.numberpick)).setCurrent(36);
        ((NumberPicker) page.temperaturePickerDialog.findViewById(R.id.precise_numberpick)).setCurrent(20);
        TestHost.clickDialogButton(0);
        assertEquals("36.20", Prefs.getString("key_cache_per_temperature"));
    }

    @Test
    public void chartsWithoutReadingsSpanTheirWholeScale() {
        // With no records, each chart falls back to a fixed y scale: 34 to 43 for temperature and
        // 20 to 150 for weight.
        StatTemperature temperature = Robolectric.buildActivity(StatTemperature.class).setup().get();
        assertEquals(34, renderer(temperature).yMin, 0);
        assertEquals(43, renderer(temperature).yMax, 0);
        StatWeight weight = Robolectric.buildActivity(StatWeight.class).setup().get();
        assertEquals(20, renderer(weight).yMin, 0);
        assertEquals(150, renderer(weight).yMax, 0);
    }

    @Test
    public void weightChartFitsTheReadingsAndDrawsTheTarget() {
        // The 80.0 reading 366 days back lies outside the window that starts 365 days before
        // today, so only 50 and 58 are plotted. The y bounds are 2 below and 2 above them (48 and
        // 60), and the target adds a flat line at 55.
        record(day(-10), EventType.PERIOD_WEIGHT, "50.0");
        record(day(-1), EventType.PERIOD_WEIGHT, "58.0");
        record(day(-366), EventType.PERIOD_WEIGHT, "80.0");
        Prefs.put(WeightStateKey.CUR_TARGET_WEIGHT.getCategory(), 55);
        StatWeight page = Robolectric.buildActivity(StatWeight.class).setup().get();
        XYSeries[] all = series(page);
        assertEquals("体重", all[0].getTitle());
        assertArrayEquals(new double[]{50, 58}, values(all[0]), 0);
        assertEquals("目标体重", all[1].getTitle());
        assertArrayEquals(new double[]{55, 55}, values(all[1]), 0);
        d axes = renderer(page);
        assertEquals(48, axes.yMin, 0);
        assertEquals(60, axes.yMax, 0);
        assertEquals(CalendarDate.now().addField(Calendar.DATE, -365).dayStartSeconds(), axes.xMin, 0);
        assertEquals(CalendarDate.todayStartEpoch(), axes.xMax, 0);
    }

    @Test
    public void temperatureReferencePagesThroughItsTwoPages() {
        // Two pages with the arrow hidden at each end; clicking the hidden right arrow on the last
        // page leaves the indicator at 2/2.
        StatTemReference page = Robolectric.buildActivity(StatTemReference.class).setup().get();
        assertEquals("体温参考", text(page, R.id.window_title_text));
        assertEquals("1/2", text(page, R.id.page_indicator));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.cycle_left_arrow).getVisibility());
        page.findViewById(R.id.cycle_right_text).performClick();
        assertEquals("2/2", text(page, R.id.page_indicator));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.cycle_right_arrow).getVisibility());
        page.findViewById(R.id.cycle_right_arrow).performClick();
        assertEquals("no page past the last", "2/2", text(page, R.id.page_indicator));
        page.findViewById(R.id.cycle_left_arrow).performClick();
        assertEquals("1/2", text(page, R.id.page_indicator));
    }

    /**
     * Builds the row at the given index straight from the adapter of the list on the flipper's
     * current page, so rows off screen can be read too. Returns the start date text, the middle
     * column and the length.
     */
    private static String[] row(StatCycle page, int index) {
        ListView list = (ListView) ((ViewFlipper) page.findViewById(R.id.cycle_flipper)).getCurrentView()
                .findViewById(R.id.calendar_list);
        View v = list.getAdapter().getView(index, null, list);
        return new String[]{((TextView) v.findViewById(R.id.date_start)).getText().toString(),
                ((TextView) v.findViewById(R.id.stat_impinge)).getText().toString(),
                ((TextView) v.findViewById(R.id.stat_length)).getText().toString()};
    }

    /**
     * Counts adapter rows on the flipper's current page only, so the result changes when the shown
     * year changes.
     */
    private static int rows(StatCycle page) {
        return ((ListView) ((ViewFlipper) page.findViewById(R.id.cycle_flipper)).getCurrentView()
                .findViewById(R.id.calendar_list)).getAdapter().getCount();
    }

    @Test
    public void cycleReviewListsEachYearNewestFirst() {
        int year = (int) (day(0) / 10000);
        int last = year - 1;
        // Starts on the 15th of September, the 13th of October and the 10th of November of last
        // year, each 28 days after the last, each period 5 days long.
        for (int monthDay : new int[]{915, 1013, 1110}) {
            long start = last * 10000L + monthDay;
            period(start, start + 4);
        }
        StatCycle page = Robolectric.buildActivity(StatCycle.class).setup().get();
        assertEquals(year + "年", text(page, R.id.cycle_text));
        assertEquals("last year's periods stay off this year's page", 0, rows(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_data_tip).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.cycle_right_arrow).getVisibility());

        page.findViewById(R.id.cycle_prev_wrapper).performClick();
        assertEquals(last + "年", text(page, R.id.cycle_text));
        assertEquals(3, rows(page));
        // Rows run newest first. The newest start has no later start to measure a cycle from, so
        // its middle column shows "-". The older two show the 28-day gap, and every row shows the
        // 5-day length.
        assertArrayEquals(new String[]{last + ".11.10", "-", "5"}, row(page, 0));
        assertArrayEquals(new String[]{last + ".10.13", "28", "5"}, row(page, 1));
        assertArrayEquals(new String[]{last + ".9.15", "28", "5"}, row(page, 2));
        assertEquals("the first recorded year", View.INVISIBLE, page.findViewById(R.id.cycle_left_arrow).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cycle_right_arrow).getVisibility());
        page.findViewById(R.id.cycle_next_wrapper).performClick();
        assertEquals(year + "年", text(page, R.id.cycle_text));

        // A period from today to two days ahead, in a fresh activity, puts the current year's
        // first row into its open-cycle and ongoing-period texts.
        period(day(0), day(2));
        page = Robolectric.buildActivity(StatCycle.class).setup().get();
        // Month and day are printed without zero padding, matching the "9.15" form of the rows
        // above.
        String today = String.format(Locale.ROOT, "%d.%d.%d", year, day(0) / 100 % 100, day(0) % 100);
        assertArrayEquals("an open cycle, a period that runs past today",
                new String[]{today, "进行中", "经期中"}, row(page, 0));
    }
}
