package com.obnolio.dayima.activity.index2;

import static org.junit.Assert.assertEquals;

import com.obnolio.dayima.TestHost;
import com.obnolio.dayima.activity.index2.banner.FactorView;
import com.obnolio.dayima.logic.event.EventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cycle phase of today, from the recorded periods, with the days to the next one and the fertility level. */
@RunWith(RobolectricTestRunner.class)
public class CycleAnalyzerTest {

    @Test
    public void phaseBeforeInAndAfterAPeriod() {
        TestHost.profile();
        Object[][] cases = {
            // periods (first and last day from today), an open start, phase and day, header, days to the next period, level
            {new int[] {-50, -46, -22, -18}, 0, "SAFE1 4", "周期状态：安全期第4天", 6, 7},
            {new int[] {-29, -25}, -1, "PERIOD 2", "周期状态：月经期第2天", 27, 8},
            {new int[] {-34, -30, -6, -2}, 0, "SAFE2 2", "周期状态：安全期第2天", 22, 2},
        };
        for (Object[] c : cases) {
            TestHost.clearRecords();
            TestHost.periods((int[]) c[0]);
            if ((int) c[1] != 0) {
                TestHost.record(TestHost.day((int) c[1]), EventType.PERIOD_ST, "1");
            }
            CycleAnalyzer.clearCache();
            assertEquals(c[2], CycleAnalyzer.getCurrentPhase().first + " " + CycleAnalyzer.getCurrentPhase().second);
            assertEquals(c[3], TopChanger.getTopText());
            assertEquals(c[4], CycleAnalyzer.getDaysToOvulation());
            assertEquals(c[5], FactorView.computeFactor().status);
        }
    }
}
