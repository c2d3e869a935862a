/*
 * Holds one day's calendar result as flags for period, pregnancy, prediction, danger and
 * ovulation, plus start and end markers and matching icon flags. init sets the date to 0 and every
 * flag to false, so one instance can be reused for several days.
 */
package com.obnolio.dayima.model;

public class ResultItem {
	public long dateline;
	public boolean is_period;
	public boolean is_pregnant;
	public boolean is_predict;
	
	/**
	 * Boundary flags mark the first or last day of a period or pregnancy, while the icon_ flags
	 * below are kept apart from them.
	 */
	public boolean is_danger;
	public boolean is_egg; //排卵
	public boolean is_period_start;
	public boolean is_period_end;
	public boolean is_pregnant_start;
	public boolean is_pregnant_end;
	
	public boolean icon_egg;
	public boolean icon_period_start;
	public boolean icon_period_end;
	public boolean icon_pregnant_start;
	public boolean icon_pregnant_end;
	
	
	public void init(){
		this.dateline =0;
		this.is_period = false;
		this.is_pregnant = false;
		this.is_predict = false;
		this.is_danger = false;
		this.is_egg = false; //排卵
		this.is_period_start = false; //月经开始
		this.is_period_end = false; //月经结束
		this.is_pregnant_start = false; // 孕期开始
		this.is_pregnant_end = false; //孕期结束
		
		this.icon_egg = false;
		this.icon_period_start = false; //月经开始
		this.icon_period_end = false; //月经结束
		this.icon_pregnant_start = false; // 孕期开始
		this.icon_pregnant_end = false; //孕期结束
	}
}
