/*
 * Each constant pairs an event id with a title, an icon kind and a drawable name. Constants of
 * icon kind 0 all have a name, and those of kind 1 all have an empty one.
 */
package com.obnolio.dayima.logic.event;

/**
 * Kinds of day records by events.event id; ids from 101 only label rows kept in PERIOD_SYM.
 */
public enum EventType {
	/**
	 * Id 0 has an empty title and no icon.
	 */
	PERIOD_NULL(0, "", 1, ""),
	PERIOD_ST(1, "月经开始", 0, "event_period_st"),
	PERIOD_END(2, "月经结束", 0, "event_period_end"),
	PREGNANT_ST(3, "怀孕开始", 1, ""),
	PREGNANT_END(4, "怀孕结束", 1, ""),
	PERIOD_EGG(5, "排卵日", 1, ""),
	PERIOD_SYM(6, "症状", 0, "event_sym"),
	PERIOD_BBT(7, "基础体温", 0, "event_bbt"),
	PERIOD_WEIGHT(8, "体重", 0, "event_weight"),
	PERIOD_SEX(9, "同房", 0, "event_sex"),
	PERIOD_CON(10, "安全套", 1, ""),
	PERIOD_COC(11, "口服避孕药", 0, "event_coc"),
	PERIOD_INFO(12, "备注", 1, ""),
	PERIOD_SLEEP_TIME(13, "睡眠", 0, "event_sleep_time"),
	LOSE_WEIGHT_FLOWER(14, "减肥小红花", 1, ""),
	/**
	 * Ids jump from 14 to 101, so an id cannot be used as an ordinal index.
	 */
	PERIOD_DYS(101, "痛经", 0, "event_dys"),
	PERIOD_BLOOD_FLOW(102, "血量", 0, "event_blood_flow"),
	PERIOD_BLOOD_COLOR(103, "血色", 0, "event_blood_color"),
	PERIOD_BLOOD_STATE(104, "经血", 0, "event_blood_state"),
	PERIOD_MOOD(105, "心情", 0, "event_mood"),
	PERIOD_LEU(106, "白带", 0, "event_leu"),
	PERIOD_DEF(107, "排便", 0, "event_def"),
	PERIOD_MOVEMENT(108, "运动", 0, "event_movement");

	private final long id;
	private final String title;
	private final int iconType;
	private final String iconName;

	EventType(long id, String title, int iconType, String iconName) {
		this.id = id;
		this.title = title;
		this.iconType = iconType;
		this.iconName = iconName;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * 0: the icon is the drawable named getIconName(); 1: no icon.
	 */
	public int getIconType() {
		return iconType;
	}

	public String getIconName() {
		return iconName;
	}
}
