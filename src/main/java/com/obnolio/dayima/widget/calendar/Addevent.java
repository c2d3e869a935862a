/*
 * Lays out one day's record entry as a vertical column of rows inside a scroll view. The data
 * comes from a map from event-type id to stored string. setParams copies that map into recordsMain
 * and recordsBackup and then calls rebuildRows. rebuildRows creates the two row lists once, then
 * refreshes each row and re-adds it. The rows and dialog code shown here read and write
 * recordsBackup. Each dialog holder is created on its first request and reused afterwards, and
 * refreshInBackground hands a SaveEventsTask to the TaskHub pool.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.logic.task.TaskHub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 输入日历事件 日历 经期 表面管理 症状 管理 体重 管理
 */
public class Addevent extends ScrollView {

	/**
	 * Sole child of the scroll view, which accepts only one direct child; every row is added here.
	 */
	LinearLayout container;
	/**
	 * Built on the first rebuildRows call and reused, so each row keeps its listeners across days.
	 */
	ArrayList<SymptomRow> periodRows;
	ArrayList<SymptomRow> otherRows;
	/**
	 * Both maps wrap HashMaps with Collections.synchronizedMap, so single calls are locked but
	 * iterating over one still needs a synchronized block on that map.
	 */
	Map<Long, String> recordsMain = Collections
			.synchronizedMap(new HashMap<Long, String>());
	/**
	 * setParams fills this map with the same entries as recordsMain; the rows and dialogs shown
	 * here read and write this copy.
	 */
	Map<Long, String> recordsBackup = Collections
			.synchronizedMap(new HashMap<Long, String>());
	long dateKey;
	boolean loaded = false;
	/**
	 * Each dialog holder stays null until its getter first runs.
	 */
	BloodStateDialogHolder bloodStateDialog = null;
	SymptomDialogHolder bloodColorDialog = null;
	SleepTimeDialogHolder sleepTimeDialog = null;
	LeucorrheaDialogHolder leucorrheaDialog = null;
	SymptomPopupManager symptomPopup = null;
	BbtDialogHolder temperatureDialog = null;
	/**
	 * Read once when the view is constructed; the temperature click listener fetches the latest
	 * value again itself.
	 */
	float defaultTemperature = SymptomHelper.getLatestBbt();
	ConditionPanel sexDialog = null;
	WeightDialogHolder weightDialog = null;

	public Addevent(Context context) {
		this(context, null);
	}

	public Addevent(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setVerticalScrollBarEnabled(false);
		this.container = new LinearLayout(context);
		this.container.setOrientation(LinearLayout.VERTICAL);
		// The column fills the scroll view.
		addView(this.container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Can run again after any record change: rows are created only once, and each call refreshes
	 * every row from the maps and re-adds it.
	 */
	final void rebuildRows() {
		int rcnt = 0;
		// Rows are re-added on every call, and a view that still has a parent cannot be added
		// again, so the column is emptied first.
		this.container.removeAllViews();
		// One params object serves every row: full width, with height taken from the row's
		// content.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (null == this.periodRows) {
			this.periodRows = new ArrayList<SymptomRow>();
			this.periodRows.add(new PeriodStartRow(this, getContext(),
					EventType.PERIOD_ST));
			this.periodRows.add(new PeriodEndItem(this, getContext(),
					EventType.PERIOD_END));
			this.periodRows.add(new DysmenorrheaItem(this, getContext(),
					EventType.PERIOD_DYS));
			this.periodRows.add(new BloodVolumeItem(this, getContext(),
					EventType.PERIOD_BLOOD_FLOW));
			this.periodRows.add(new BloodColorItem(this, getContext(),
					EventType.PERIOD_BLOOD_COLOR));
			this.periodRows.add(new MenstruationSymptomItem(this, getContext(),
					EventType.PERIOD_BLOOD_STATE));
		}

		// Period rows go on top, in the order they were added to the list.
		Iterator<SymptomRow> rsi = this.periodRows.iterator();
		while (rsi.hasNext()) {
			SymptomRow r = rsi.next();
			// Refresh before adding so each row shows the current day's values.
			r.onRefresh();
			this.container.addView(r, params);
		}
		if (null == this.otherRows) {
			this.otherRows = new ArrayList<SymptomRow>();
			this.otherRows.add(new BbtRow(this, getContext(),
					EventType.PERIOD_BBT));
			this.otherRows.add(new WeightRow(this, getContext(),
					EventType.PERIOD_WEIGHT));
			this.otherRows.add(new SexRow(this, getContext(),
					EventType.PERIOD_SEX));
			this.otherRows.add(new AddeventEntryPanel(this, getContext(),
					EventType.PERIOD_COC));
			this.otherRows.add(new MoodItem(this, getContext(),
					EventType.PERIOD_MOOD));
			this.otherRows.add(new CareItem(this, getContext(),
					EventType.PERIOD_SYM));
			this.otherRows.add(new LeukorrheaItem(this, getContext(),
					EventType.PERIOD_LEU));
			this.otherRows.add(new BowelItem(this, getContext(),
					EventType.PERIOD_DEF));
			this.otherRows.add(new ExerciseItem(this, getContext(),
					EventType.PERIOD_MOVEMENT));
			this.otherRows.add(new SleepItem(this, getContext(),
					EventType.PERIOD_SLEEP_TIME));
		}

		Iterator<SymptomRow> i = this.otherRows.iterator();
		while (i.hasNext()) {
			SymptomRow r = i.next();
			r.onRefresh();
			this.container.addView(r, params);
			// rcnt counts only the other rows; with ten entries it reaches 10 on the sleep row.
			rcnt++;
			// the last row hides its icon
			if (rcnt == this.otherRows.size()) {
				r.iconView.setVisibility(View.GONE);
			}
		}

	}

	final BloodStateDialogHolder getBloodStateDialog() {
		// Created with this view as owner on first use, then returned unchanged on later calls.
		if (this.bloodStateDialog == null) {
			this.bloodStateDialog = new BloodStateDialogHolder(this,
					getContext());
		}
		return this.bloodStateDialog;
	}

	final SymptomDialogHolder getBloodColorDialog() {
		if (this.bloodColorDialog == null) {
			this.bloodColorDialog = new SymptomDialogHolder(this, getContext());
		}
		return this.bloodColorDialog;
	}

	final SleepTimeDialogHolder getSleepTimeDialog() {
		if (this.sleepTimeDialog == null) {
			this.sleepTimeDialog = new SleepTimeDialogHolder(this, getContext());
		}
		return this.sleepTimeDialog;
	}

	final LeucorrheaDialogHolder getLeucorrheaDialog() {
		if (this.leucorrheaDialog == null) {
			this.leucorrheaDialog = new LeucorrheaDialogHolder(this, getContext());
		}
		return this.leucorrheaDialog;

	}

	public final SymptomPopupManager getSymptomPopup() {
		if (symptomPopup == null) {
			symptomPopup = new SymptomPopupManager(this);
		}
		return symptomPopup;
	}

	public final BbtDialogHolder getTemperatureDialog() {
		if (this.temperatureDialog == null) {
			this.temperatureDialog = new BbtDialogHolder(this);
		}
		return this.temperatureDialog;
	}

	public final void refreshInBackground() {
		// Returns at once; the task runs on a TaskHub pool thread.
		TaskHub.getThreadPool().execute(new SaveEventsTask(this));
	}

	/**
	 * 性生活
	 */
	public final ConditionPanel getSexDialog() {
		if (this.sexDialog == null) {
			// Built with Base.currentContext() rather than this view's context.
			this.sexDialog = new ConditionPanel(this, Base.currentContext());
		}
		return this.sexDialog;
	}

	/**
	 * 体重
	 */
	public final WeightDialogHolder getWeightDialog() {
		if (this.weightDialog == null) {
			this.weightDialog = new WeightDialogHolder(this, getContext());
		}
		return this.weightDialog;
	}

	/**
	 * 设置日期
	 */
	public void setParams(long timestamp, Map<Long, String> maps) {
		this.dateKey = timestamp;
		// Clearing first drops every key of the previous day, so a record that is missing for the
		// new day does not linger.
		this.recordsBackup.clear();
		this.recordsMain.clear();
		// putAll copies the entries into this view's own maps, so later edits here do not change
		// the caller's map.
		this.recordsBackup.putAll(maps);
		this.recordsMain.putAll(maps);
		// Rebuilds views, so call this from the UI thread.
		rebuildRows();
	}

}
