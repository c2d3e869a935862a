/*
 * Robolectric tests of the calendar tab's day editor. Each test opens the tab, opens the editor on
 * a day and changes rows by plain clicks, popup buttons, dialog choices or number pickers;
 * clicking cancel saves, and the test waits for the day's icons, reads the stored events keyed by
 * EventType id, and often reopens the editor to see the rows read back. Choices from many rows
 * share one SYM value whose entries are joined by ||, compared as a set through keys.
 */
package com.obnolio.dayima.widget.calendar;

import static com.obnolio.dayima.TestHost.await;
import static com.obnolio.dayima.TestHost.clickDialogButton;
import static com.obnolio.dayima.TestHost.record;
import static com.obnolio.dayima.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.picker.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The day-record editor of the calendar tab: each record kind set, saved on "cancel", read back. */
public class DayRecordEditorTest extends CalendarTabDriver {
    /**
     * 11 March 2024; it must be on or before today, because add refuses later days.
     */
    static final long DAY = 20240311;
    /**
     * EventType ids, the keys of the map that stored returns.
     */
    static final long PERIOD = EventType.PERIOD_ST.getId(), END = EventType.PERIOD_END.getId(),
            SYM = EventType.PERIOD_SYM.getId(), COC = EventType.PERIOD_COC.getId(),
            CON = EventType.PERIOD_CON.getId(), SEX = EventType.PERIOD_SEX.getId();

    @Test
    public void addRefusesADayAfterToday() throws Exception {
        openTab();
        long today = CalendarLogic20.getTodayDateline();
        // Tomorrow: add leaves the editor hidden, keeps the explanation and shows the not-allowed
        // toast.
        chooseDay(CalendarLogic20.addDays(today, 1));
        tab.findViewById(R.id.add).performClick();
        TestHost.idle();
        assertEquals(View.GONE, tab.addEvent.getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.explain).getVisibility());
        assertEquals(str(R.string.check_date_not_allow), ShadowToast.getTextOfLatestToast());
        openEditor(today);
        // While the editor is open, the add button itself is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.add).getVisibility());
    }

    @Test
    public void recordSavedOnCancelIsReadBackShownAndCleared() throws Exception {
        openTab();
        openEditor(DAY);
        assertEquals(16, tab.addEvent.container.getChildCount());
        // End, pill, bowel and exercise are plain toggles: one click checks each.
        for (int row : new int[] {1, 9, 13, 14}) {
            assertFalse(rowChecked(row));
            clickRow(row);
            assertTrue(rowChecked(row));
        }
        // Main icon plus four small ones; the small icons come as end, exercise, bowel, pill, not
        // in click order.
        save(DAY, () -> icons(DAY).size() == 5);
        assertEquals(List.of(0, R.drawable.calendar_icon_end, R.drawable.calendar_icon_exercise,
                R.drawable.calendar_icon_bowel, R.drawable.calendar_icon_pill), icons(DAY));
        Map<Long, String> stored = stored(DAY);
        assertEquals("1", stored.get(END));
        assertEquals("1", stored.get(COC));
        // Bowel and exercise are stored as entries in SYM, not as events of their own.
        assertTrue(stored.get(SYM).contains("排便正常") && stored.get(SYM).contains("运动普通"));

        openEditor(DAY);
        // A second click unchecks each row; the start row was never checked.
        for (int row : new int[] {1, 9, 13, 14}) {
            assertTrue(rowChecked(row));
            clickRow(row);
        }
        assertFalse(rowChecked(0));
        save(DAY, () -> icons(DAY).size() == 1);
        stored = stored(DAY);
        // Cleared toggles are stored as 0 and the emptied SYM as an empty string, while the start,
        // never set, has no entry.
        assertEquals("0", stored.get(END));
        assertEquals("0", stored.get(COC));
        assertEquals("", stored.get(SYM));
        assertEquals(null, stored.get(PERIOD));
    }

    /**
     * Clicks a button in the symptom popup's content and lets pending work run.
     */
    void popup(int button) {
        tab.addEvent.getSymptomPopup().popup.getContentView().findViewById(button).performClick();
        TestHost.idle();
    }

    static Set<String> keys(String sym) {
        // The regex escapes the pipes, so the split is on the literal ||; order is then ignored.
        return new HashSet<String>(Arrays.asList(sym.split("\\|\\|")));
    }

    @Test
    public void popUpRowsKeepOneLevelOfPainFlowAndMood() throws Exception {
        openTab();
        openEditor(DAY);
        clickRow(2);
        popup(R.id.pain_length_mid);
        // A second pain choice replaces the first: only the severe level is stored.
        clickRow(2);
        popup(R.id.pain_length_danger);
        clickRow(3);
        popup(R.id.blood_length_many);
        clickRow(10);
        popup(R.id.happy_length_sgood);
        // The pain and flow entries bring the period-detail icon, which marks the save.
        save(DAY, () -> icons(DAY).contains(R.drawable.calendar_icon_period_detail));
        assertEquals(Set.of("痛经重度", "血量较多", "心情较好"), keys(stored(DAY).get(SYM)));

        openEditor(DAY);
        assertEquals(str(R.string.symptoms_pain_severe), rowText(2));
        assertEquals(str(R.string.bbs_record_bloodvolume_5), rowText(3));
        assertEquals(str(R.string.mood_good), rowText(10));
        clickRow(2);
        // The flow popup's clear button has the same id as the pain popup's.
        popup(R.id.pain_length_all);
        clickRow(3);
        popup(R.id.pain_length_all);
        clickRow(10);
        popup(R.id.happy_length_all);
        assertEquals(str(R.string.addevent_unknown), rowText(2));
        assertEquals(str(R.string.bbs_record_normal_1), rowText(3));
        assertEquals(str(R.string.addevent_unknown), rowText(10));
        save(DAY, () -> icons(DAY).size() == 1);
        // With pain, flow and mood all cleared, SYM is stored as 无, unlike the empty string left
        // by clearing toggles and dialogs.
        assertEquals("无", stored(DAY).get(SYM));
    }

    static void tap(int id) {
        dialog().findViewById(id).performClick();
    }

    @Test
    public void dialogRowsSetColourBloodLeucorrheaSexAndSymptoms() throws Exception {
        openTab();
        openEditor(DAY);
        clickRow(4);
        // Button 0 confirms each dialog: normal colour, blood with odor and clots, leucorrhea with
        // odor and yellow, intercourse with a condom.
        tap(R.id.drop_normal_box);
        clickDialogButton(0);
        clickRow(5);
        tap(R.id.bad_limit_chk);
        tap(R.id.block_limit_chk);
        clickDialogButton(0);
        clickRow(12);
        tap(R.id.cb_leucorrhea_odor);
        tap(R.id.cb_leucorrhea_yellow);
        clickDialogButton(0);
        clickRow(8);
        tap(R.id.normal_limit_rl);
        clickDialogButton(0);
        clickRow(11);
        // The symptom list is the first child of its frame; its row 0 is stored as 头痛.
        ListView symptoms = (ListView) ((ViewGroup) dialog().findViewById(R.id.symptoms_frame)).getChildAt(0);
        symptoms.performItemClick(row(symptoms, 0), 0, 0);
        clickDialogButton(0);
        assertEquals("同房 使用安全套", rowText(8));
        save(DAY, () -> icons(DAY).size() > 1);
        assertEquals(List.of(0, R.drawable.calendar_icon_period_detail, R.drawable.calendar_icon_condom,
                R.drawable.calendar_icon_sex, R.drawable.calendar_icon_symptom, R.drawable.calendar_icon_leucorrhea),
                icons(DAY));
        Map<Long, String> stored = stored(DAY);
        // Colour, blood, leucorrhea and symptom choices all merge into SYM, while the intercourse
        // dialog sets CON and SEX.
        assertEquals(Set.of("血色正常", "经血异味", "经血成块", "白带异味", "白带发黄", "头痛"), keys(stored.get(SYM)));
        assertEquals("1", stored.get(CON));
        assertEquals("1", stored.get(SEX));

        openEditor(DAY);
        assertEquals(str(R.string.bbs_record_bloodcolor_3), rowText(4));
        assertEquals("异味 成块", rowText(5));
        assertEquals("异味 发黄", rowText(12));
        assertEquals(str(R.string.addevent_syms_1), rowText(11));
        clickRow(8);
        // The saved condom choice comes back checked; picking the other option unchecks it, so CON
        // is later stored as 0 while SEX stays 1.
        assertTrue(((CheckBox) dialog().findViewById(R.id.slag_limit_chk)).isChecked());
        tap(R.id.block_limit_rl);
        assertFalse(((CheckBox) dialog().findViewById(R.id.slag_limit_chk)).isChecked());
        clickDialogButton(0);
        // Button 2 clears each of these dialogs.
        for (int row : new int[] {4, 5, 12, 11}) {
            clickRow(row);
            clickDialogButton(2);
        }
        // The colour dialog, confirmed after its clear without a new pick, stores no colour.
        clickRow(4);
        clickDialogButton(0);
        save(DAY, () -> icons(DAY).size() == 2);
        // Only the intercourse icon is left.
        assertEquals(List.of(0, R.drawable.calendar_icon_sex), icons(DAY));
        stored = stored(DAY);
        assertEquals("", stored.get(SYM));
        assertEquals("0", stored.get(CON));
        assertEquals("1", stored.get(SEX));
    }

    static NumberPicker picker(int id) {
        return (NumberPicker) dialog().findViewById(id);
    }

    /** Types the text into the picker's field, then clicks its + (1) or - (-1) button that often. */
    static String enter(NumberPicker picker, String typed, int steps) {
        // The text is set first and each click steps from it, so the returned text shows how the
        // picker wraps at its bounds.
        picker.getInputView().setText(typed);
        for (int i = 0; i < Math.abs(steps); i++) {
            (steps > 0 ? picker.getIncrementButton() : picker.getDecrementButton()).performClick();
        }
        return picker.getInputView().getText().toString();
    }

    @Test
    public void pickersKeepTheirRangesAndStoreTemperatureWeightAndSleep() throws Exception {
        record(20240301, EventType.PERIOD_BBT, "36.7");
        openTab();
        openEditor(DAY);
        clickRow(6);
        NumberPicker whole = picker(R.id.bbt_integer_picker), part = picker(R.id.bbt_decimal_picker);
        // The temperature picker starts from the 36.7 recorded on 1 March, split as 36 and 70.
        assertEquals("36", whole.getInputView().getText().toString());
        assertEquals("70", part.getInputView().getText().toString());
        // The whole part runs 34 to 41 and wraps: 36 plus five steps is 41, and one more gives 34.
        assertEquals("41", enter(whole, "36", 5));
        assertEquals("34", enter(whole, "41", 1));
        // The two-digit part wraps from 00 down to 99, and 36 with 57 shows as 36.57℃.
        assertEquals("99", enter(part, "00", -1));
        enter(whole, "36", 0);
        enter(part, "57", 0);
        clickDialogButton(0);
        assertEquals("36.57℃", rowText(6));

        clickRow(7);
        whole = picker(R.id.bbt_integer_picker);
        part = picker(R.id.bbt_decimal_picker);
        assertEquals("50", whole.getInputView().getText().toString());
        // Weight starts at 50; its whole part wraps both ways between 20 and 150, and its
        // one-digit part wraps 9 to 0.
        assertEquals("150", enter(whole, "20", -1));
        assertEquals("20", enter(whole, "150", 1));
        assertEquals("0", enter(part, "9", 1));
        enter(whole, "52", 0);
        enter(part, "5", 0);
        clickDialogButton(0);

        clickRow(15);
        whole = picker(R.id.hourpicker);
        part = picker(R.id.minutepicker);
        assertEquals("8", whole.getInputView().getText().toString());
        // Hours wrap from 23 to 0; the sleep part steps 0 to 5 and 5 back to 0, and an empty field
        // steps to 5.
        assertEquals("0", enter(whole, "23", 1));
        assertEquals("5", enter(part, "0", 1));
        assertEquals("0", enter(part, "5", 1));
        assertEquals("5", enter(part, "", 1));
        enter(whole, "7", 0);
        // Hour 7 with the part stepped to 5 shows as 7.5 hours.
        enter(part, "0", 1);
        clickDialogButton(0);
        assertEquals("7.5小时", rowText(15));
        save(DAY, () -> icons(DAY).size() == 3);
        // Sleep adds no icon; only temperature and weight do.
        assertEquals(List.of(0, R.drawable.calendar_icon_bbt, R.drawable.calendar_icon_weight), icons(DAY));
        Map<Long, String> stored = stored(DAY);
        assertEquals("36.57", stored.get(EventType.PERIOD_BBT.getId()));
        assertEquals("52.5", stored.get(EventType.PERIOD_WEIGHT.getId()));
        assertEquals("7.5", stored.get(EventType.PERIOD_SLEEP_TIME.getId()));

        openEditor(DAY);
        assertEquals("36.57℃", rowText(6));
        assertTrue(rowText(7).startsWith("52.5"));
        // Button 2 clears all three; a cleared temperature is stored as an empty string.
        for (int row : new int[] {6, 7, 15}) {
            clickRow(row);
            clickDialogButton(2);
        }
        assertEquals(str(R.string.event_value_none), rowText(6));
        save(DAY, () -> icons(DAY).size() == 1);
        assertEquals("", stored(DAY).get(EventType.PERIOD_BBT.getId()));
    }

    /**
     * Draws the page before reading, so each poll of the waits below sees current text.
     */
    String pageText(int id) {
        TestHost.draw(page);
        return text(page, id);
    }

    @Test
    public void recordedPeriodStartMovesThePredictionsOfCalendarHomeAndStatistics() throws Exception {
        long today = CalendarLogic20.getTodayDateline();
        // A single period starting 50 days ago: the statistics show no cycle yet, and the home tab
        // counts 6 days to the next period.
        long before = CalendarLogic20.addDays(today, -50), start = CalendarLogic20.addDays(today, -10);
        record(before, EventType.PERIOD_ST, "1");
        record(CalendarLogic20.addDays(before, 4), EventType.PERIOD_END, "1");
        PeriodPrefs.refreshCalendarLastPeriod();
        openTab();
        TestHost.showTab(page, 0);
        await("6 days to the period", () -> pageText(R.id.today_period_remain_time).equals("距离下次月经还有 6 天"));
        TestHost.showTab(page, 3);
        await("no cycle yet", () -> pageText(R.id.period_length_value).equals("平均周期0天"));

        TestHost.showTab(page, 1);
        // The new start, 40 days after the first, closes one 40-day cycle; after saving, the
        // predicted period falls on today plus 24, as the home tab then counts, with a fertile day
        // at today plus 6.
        openEditor(start);
        clickRow(0);
        assertTrue(rowChecked(0));
        save(start, () -> icons(start).equals(List.of(R.drawable.calendar_main_period_start)));
        // Saving updates the stored last period to the new start.
        assertEquals(start, PeriodPrefs.getCalendarLastPeriod());
        chooseDay(CalendarLogic20.addDays(today, 24));
        assertEquals(R.drawable.calendar_main_period, (int) icons(CalendarLogic20.addDays(today, 24)).get(0));
        chooseDay(CalendarLogic20.addDays(today, 6));
        assertEquals(R.drawable.calendar_main_fertile, (int) icons(CalendarLogic20.addDays(today, 6)).get(0));
        TestHost.showTab(page, 0);
        await("24 days to the period", () -> pageText(R.id.today_period_remain_time).equals("距离下次月经还有 24 天"));
        TestHost.showTab(page, 3);
        await("a 40-day cycle", () -> pageText(R.id.period_length_value).equals("平均周期40天"));
    }
}
