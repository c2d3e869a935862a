/*
 * Shows a cycle review one year per page, inside a ViewFlipper. Each page inflates
 * stat_cycle_calendar and fills its list with a CycleAdapter for January 1 of the selected year.
 * The "cycle" fields hold years. getTodayCycle takes the year from today's yyyyMMdd dateline, and
 * getFirstRecordCycle takes it from the earliest period-start row in the events table.
 * previousCycle moves one year back and nextCycle one year forward. Both then reset the
 * navigation, so next is hidden at the current year and previous is hidden at the first recorded
 * year. Cached fields use 0 or -1 to mean "not computed yet".
 */
package com.obnolio.dayima.activity.stat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.extend.AnimationPresets;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;

import java.util.ArrayList;

/**
 * 分析
 * 周期回顾
 */
public class StatCycle extends Main {

    /**
     * Static, so it is shared by every instance. It stays -1 until getCachedToday first reads the
     * date, and that value is returned from then on.
     */
    static long cachedToday = -1L;
    
    TextView cycleText;

    LinearLayout prevButton;

    ImageView prevArrow;

    TextView prevLabel;

    LinearLayout nextButton;

    ImageView nextArrow;

    TextView nextLabel;

    /**
     * Today's year, where 0 means not derived yet.
     */
    int todayCycle = 0;

    /**
     * The year on screen. 0 makes getSelectedCycle fall back to today's year.
     */
    int selectedCycle = 0;
    
    ViewFlipper flipper;
    
    /**
     * Stays 0 until the query returns a row, so a failed query is run again on the next call.
     */
    int firstRecordCycle = 0;

    private void setPrevEnabled(boolean enabled) {
        // Uses INVISIBLE rather than GONE, so the hidden arrow and label keep their layout space
        // and the bar does not shift.
        if (enabled) {
        	prevArrow.setVisibility(View.VISIBLE);
        	prevLabel.setVisibility(View.VISIBLE);
        } else {
        	prevArrow.setVisibility(View.INVISIBLE);
        	prevLabel.setVisibility(View.INVISIBLE);
        }
        prevButton.setClickable(enabled);
    }

    private void setNextEnabled(boolean enabled) {
        if (enabled) {
        	nextArrow.setVisibility(View.VISIBLE);
        	nextLabel.setVisibility(View.VISIBLE);
        } else {
        	nextArrow.setVisibility(View.INVISIBLE);
        	nextLabel.setVisibility(View.INVISIBLE);
        }
        nextButton.setClickable(enabled);
    }

    private void updateCycleText(int cycle) {
        // Produces the year number followed by the stat_cycle_unit string.
        cycleText.setText(AppUtils.concatAll(cycle, AppUtils.concatAll(new Object[]{AppUtils.getStringById(R.string.stat_cycle_unit)})));
    }
    
    static long getCachedToday() {
        // Reads the date once; later calls return the cached value.
        if (cachedToday < 0) {
            cachedToday = CalendarLogic20.getTodayDateline();
        }
        return cachedToday;
    }

    static long yearToDateline(int year) {
        // Builds the January 1 dateline of a year; for example, 2015 becomes "20150101", which is
        // 20150101L.
        return Long.parseLong(year + "0101");
    }
    
    private void addCycleView(){
    	// Builds a page for the selected year and appends it as the flipper's last child.
    	View cycleView = AppUtils.inflateLayout(this, R.layout.stat_cycle_calendar);

        CycleAdapter cycleAdapter = new CycleAdapter(this, yearToDateline(getSelectedCycle()));

        ListView cycleList = (ListView) cycleView.findViewById(R.id.calendar_list);

        cycleList.setAdapter(cycleAdapter);
 
        // The no-data tip shows only when the adapter has no rows for that year.
        if (cycleAdapter.getCount() == 0) {
            cycleView.findViewById(R.id.no_data_tip).setVisibility(View.VISIBLE);
        } else {
        	cycleView.findViewById(R.id.no_data_tip).setVisibility(View.INVISIBLE);
        }

        flipper.addView(cycleView);
    }
    
    final int getTodayCycle() {
        if (todayCycle == 0) {
            // Drops the month and day of a yyyyMMdd dateline; for example, 20150312 / 10000 is
            // 2015.
            todayCycle = (int)(CalendarLogic20.getTodayDateline() / 10000);
        }
        return todayCycle;
    }
    
    private int getFirstRecordCycle() {
        if (firstRecordCycle == 0) {

            PeriodDatabase db = null;

            DbRow dr = null;

            ArrayList<String> params = new ArrayList<String>();
            params.add(AppUtils.stringOrNull(EventType.PERIOD_ST.getId()));
            // Keeps only period-start events whose dateline is nonzero and later than 19700101.
            // The rows are sorted ascending, so the first row is the earliest.
            DbQuery dbq = new DbQuery("event = ? and dateline != 0 and dateline > 19700101", params);

            // A failure is printed and leaves dr null. The finally block closes the database on
            // both paths.
            try {
                db = new PeriodDatabase("events");
                dr = new DbRow(db.query(dbq, " dateline asc "));

            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                if (null != db) {
                    db.close();
                }
            }

            // With no row, firstRecordCycle stays 0, so the prev button stays enabled and the
            // query runs again next time.
            if (null != dr) {
                String dateline = dr.getString("dateline");
                int val = 0;
                try {
                    val = AppUtils.parseIntOrDefault(dateline, 0);
                } catch (Exception e) {
                }

                // Accepts only 8-digit values, 10000000 to 99999999; for example, 20140705 gives
                // 2014. Anything else, including the default 0, gives 2000.
                if (val > 9999999 && val < 100000000) {
                    firstRecordCycle = val / 10000;
                } else {
                    firstRecordCycle = 2000;
                }
            }
        }

        return firstRecordCycle;
    }
    
    public final void previousCycle(){
    	
		// Saved so that if any step fails, the year is rolled back and no flip or animation
		// happens.
		int previous = selectedCycle;
		try {			
			// Set time period
			selectedCycle = getSelectedCycle() - 1;

			// Set view and animation properties
			if(flipper.indexOfChild(flipper.getCurrentView()) == flipper.getChildCount() - 1){
				// Child k holds the page for today's year minus k, because stepping back always
				// moves forward in the flipper. A new page is needed only at the last child. After
				// nextCycle returns to index 0, going back again reuses the page already at index
				// 1.
				addCycleView();
			}
			// Next is disabled at today's year, and previous is disabled at the first recorded
			// year.
			setNextEnabled(getSelectedCycle() != getTodayCycle());
			setPrevEnabled(getFirstRecordCycle() != getSelectedCycle());
			updateCycleText(getSelectedCycle());			

		} catch (Exception e) {
			e.printStackTrace();
			selectedCycle = previous;
			return;
		}		 
		
		// The animation and flip run only if the block above completed.
		flipper.setInAnimation(AnimationPresets.slideDown);
		flipper.setOutAnimation(AnimationPresets.slideUp);	
    	// Moves to the page for the older year.
    	flipper.showNext();    	
    	
    }
    
    public final void nextCycle(){
    	
    	// Set time period
		selectedCycle = getSelectedCycle() + 1;
		
		// Set view and animation properties			
		setNextEnabled(getSelectedCycle() != getTodayCycle());
		setPrevEnabled(getFirstRecordCycle() != getSelectedCycle());
		updateCycleText(getSelectedCycle());
		
		flipper.setInAnimation(AnimationPresets.fadeIn);
		flipper.setOutAnimation(AnimationPresets.fadeOut);
		flipper.showPrevious();
    }
    
    public final int getSelectedCycle(){
    	if(selectedCycle == 0){
    		// Defaults to today's year on first use.
    		selectedCycle = getTodayCycle();
    	}
    	return selectedCycle;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showLeftButton();
        setTitleText(AppUtils.getStringById(R.string.stat_cycle_review));

        // These lookups need the layout, so they come after super.onCreate.
        prevArrow = (ImageView) findViewById(R.id.cycle_left_arrow);
        nextArrow = (ImageView) findViewById(R.id.cycle_right_arrow);
        
        prevLabel = (TextView) findViewById(R.id.cycle_left_text);
        nextLabel = (TextView) findViewById(R.id.cycle_right_text);
        
        cycleText = (TextView) findViewById(R.id.cycle_text);

        prevButton = (LinearLayout) findViewById(R.id.cycle_prev_wrapper);
        prevButton.setOnClickListener(new PrevCycleListener(this));

        nextButton = (LinearLayout) findViewById(R.id.cycle_next_wrapper);
        nextButton.setOnClickListener(new NextCycleListener(this));
        
        flipper = (ViewFlipper)findViewById(R.id.cycle_flipper);
        
        // The first page is for today's year. Creating the screen also runs the first-record
        // query, through setPrevEnabled below.
        addCycleView();
    	
        setNextEnabled(getSelectedCycle() != getTodayCycle());
        setPrevEnabled(getFirstRecordCycle() != getSelectedCycle());
        updateCycleText(getSelectedCycle());
       
    }
}
