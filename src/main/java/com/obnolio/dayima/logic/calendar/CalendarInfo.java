package com.obnolio.dayima.logic.calendar;

/**
 * What was recorded on one day, filled by CalendarLogic20.getRange with records.
 */
public final class CalendarInfo {
	/** PERIOD_SYM data: "||"-joined option labels. */
	public String symptomText = "";
	public boolean hasSymptom = false;
	/** A PERIOD_SYM record holding no label. */
	public boolean hasEmptySymptom = false;
	public boolean hasBbt = false;
	public double bbt = 0;
	public boolean hasWeight = false;
	public double weight = 0;
	public boolean hasIntercourse = false;
	public boolean hasContraception = false;
	/** Intercourse without contraception. */
	public boolean unprotected = false;
	public boolean hasOralPill = false;
	public boolean hasInfo = false;
	public String info = "";
	/** Weight plan flower. */
	public boolean isFlower = false;
	public boolean hasSleepTime = false;
	public String sleepTime = "";
	/** One of the 3 days before a period start. */
	public boolean isPremenstrual = false;
	public boolean isPregnant = false;
}
