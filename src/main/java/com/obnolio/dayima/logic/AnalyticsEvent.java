/*
 * Fixed catalogue of analytics events. Each constant holds the category, action and label strings
 * that Analytics.track passes on unchanged. Many constants share a category and action and differ
 * only by label, and the blank lines group them by those two fields.
 */
package com.obnolio.dayima.logic;

public enum AnalyticsEvent {
	/**
	 * Launch events record how the app was started or left, told apart by label.
	 */
	FORUM("APP", "Launch", "forum"), // 论坛
	PERIOD("APP", "Launch", "period"), // 大姨妈
	SYSTEM("APP", "Launch", "system"),
	NORMAL("APP", "Launch", "normal"), // 直接启动
	EXIT("APP", "Launch", "exit"), // 退出

	/**
	 * Pair sent when the app goes to the background and comes back to the foreground.
	 */
	BG("APP", "Switch", "bg"),
	FG("APP", "Switch", "fg"),

	/**
	 * Share events: the label names the kind of content shared.
	 */
	TIP("APP", "Share", "tip"), // 小贴士
	TABOO("APP", "Share", "taboo"), // 备孕禁忌
	PREGNANT("APP", "Share", "pregnant"), // 孕期反应
	TEST("APP", "Share", "test"), // 性情测试
	TESTSTAR("APP", "Share", "teststar"), // 星座分析
	SOFT("APP", "Share", "soft"), // 应用推荐
	MOSHOW("APP", "Share", "moshow"), // 我摸摸测试
	BIND("APP", "sina", "bind"), // 绑定微博
	FOCUS("APP", "sina", "focus"), // 关注微博
	NEWVER("APP", "app", "newver"), // 检测新版本
	ADVICE("APP", "app", "advice"), // 意见
	OPEN("APP", "moshow", "open"), // 打开摸摸看
	/**
	 * MANUAL and SYNC_MANUAL hold identical strings, so either one reports the same event.
	 */
	MANUAL("APP", "sync", "manual"), // 手动同步

	/**
	 * Calendar add events, one for each kind of record entered. ADD_EGG, ADD_PROPHYLACTIC and
	 * PREGNANTEND further down share this category and action.
	 */
	PERIOD_START("Calendar", "add", "periodstart"), // 记录月经开始
	PERIOD_END("Calendar", "add", "periodend"), // 记录月经结束
	DYSMENORRHEA("Calendar", "add", "dysmenorrhea"), // 记录痛经
	BLOOD_FLOW("Calendar", "add", "bloodflow"), // 流量
	BLOOD_COLOR("Calendar", "add", "bloodcolor"), // 颜色
	BLOOD_STATE("Calendar", "add", "bloodstatus"), // 狀態
	TEMPERATURE("Calendar", "add", "temperature"), // 记录体温
	WEIGHT("Calendar", "add", "weight"), // BMI
	SEX("Calendar", "add", "sex"), // 性生活
	MEMO("Calendar", "add", "memo"), // 笔记
	CARE("Calendar", "add", "care"), // 护理
	LEUKORRHEA("Calendar", "add", "leukorrhea"), // 白带
	CACATION("Calendar", "add", "cacation"),
	SPORTS("Calendar", "add", "sports"), // 运动
	SLEEP("Calendar", "add", "sleep"), // 睡眠
	PREGNANTSTART("Calendar", "add", "pregnantstart"), // 怀孕开始

	SHARE_WAP("APP", "Share", "wap"),

	SYNC_MANUAL("APP", "sync", "manual"),

	/**
	 * One event for each main tab, with the label naming the tab.
	 */
	MAINTAB_INDEX("APP", "maintab", "index"),
	MAINTAB_CALENDAR("APP", "maintab", "calendar"),
	MAINTAB_STAT("APP", "maintab", "stat"),
	MAINTAB_SCHOOL("APP", "maintab", "school"),
	MAINTAB_FORUM("APP", "maintab", "forum"),
	MAINTAB_MORE("APP", "maintab", "more"),

	TIP_LINKBTN("APP", "tip", "linkbtn"),
	
	FORUM_BANNER("APP", "forum", "banner"),
	FORUM_LAST_OFFER("APP", "forum", "last_offer"),
	FORUM_LAST_RECOMM("APP", "forum", "last_recomm"),
	
	/**
	 * Pregnancy events share action "pregnant"; the label names the screen or step.
	 */
	PREGNANT_NOW("APP", "pregnant", "now"),
	PREGNANT_HISTORY("APP", "pregnant", "history"),
	
	PREGNANT_ON("APP", "pregnant", "on"),
	PREGNANT_CALCULATE("APP", "pregnant", "calculate"),
	PREGNANT_INPUT("APP", "pregnant", "input"),
	
	PREGNANT_MODIFY("APP", "pregnant", "modify"),
	PREGNANT_MODIFY_HISTORY("APP", "pregnant", "modify_history"),
	PREGNANT_DELETE_HISTORY("APP", "pregnant", "delete_history"),
	PREGNANT_DELETE_ICON("APP", "pregnant", "delete_icon"),
	PREGNANT_INPUT_SEX("APP", "pregnant", "input_sex"),
	PREGNANT_INPUT_PERIOD("APP", "pregnant", "input_period"),
	
	ACCOUNT_FIND_PW("APP", "account", "findpsd"),
	
	TEST_PROCESS("APP", "test", "process"),
	TEST_RESULT("APP", "test", "result"),
	
	TEST_DAREN_PROCESS("APP", "test", "daren_process"),
	TEST_DAREN_RESULT("APP", "test", "daren_result"),
	
	/**
	 * Knows events cover pages, tabs, search, notifications and recommendations, and the action
	 * names the area.
	 */
	PAGE_SEARCHLIST("Knows", "page", "searchlist"),
	PAGE_CATEGORY("Knows", "page", "category"),
	PAGE_TIP("Knows", "page", "tip"),
	PAGE_KNOWLEDGE("Knows", "page", "knowledge"),
	PAGE_TOPIC("Knows", "page", "topic"),
	
	TAB_TIP("Knows", "tab", "tip"),
	TAB_KNOWLEDGE("Knows", "tab", "knowledge"),
	TAB_TOPIC("Knows", "tab", "topic"),
	
	SEARCH_CATEGORY("Knows", "search", "category"),
	SEARCH_CUSTOM("Knows", "search", "custom"),
	
	NOTIFICATION_SYSTEM("Knows", "notification", "system"),
	NOTIFICATION_REPLY("Knows", "notification", "reply"),
	
	RECOMMEND_TAB_1("Knows", "recommend", "tab_1"),
	RECOMMEND_TAB_2("Knows", "recommend", "tab_2"),
	
	ADD_EGG("Calendar", "add", "egg"), // 记录排卵
	ADD_PROPHYLACTIC("Calendar", "add", "prophylactic"), // 记录避孕
	
	SYMS_TIP("Calendar", "syms", "tip"),
	SYMS_TEST("Calendar", "syms", "test"),
	
	/**
	 * Widget events: the action names the widget kind and the label names what was tapped.
	 */
	WIDGET_TIP_CALENDAR("widget", "tip", "calendar"),
	WIDGET_TIP_FORUM("widget", "tip", "forum"),
	WIDGET_TIP_TIP("widget", "tip", "tip"),
	WIDGET_TIP_ADD("widget", "tip", "add"),

	WIDGET_PERIOD_FORUM("widget", "period", "forum"),
	WIDGET_PERIOD_PERIOD("widget", "period", "period"),
	WIDGET_PERIOD_ADD("widget", "period", "add"),

	WIDGET_FACTOR_FACTOR("widget", "factor", "factor"),
	WIDGET_FACTOR_FORUM("widget", "factor", "forum"),
	WIDGET_FACTOR_ADD("widget", "factor", "add"),
	
	PREGNANTEND("Calendar", "add", "pregnantend"),

	TIP_INDEX_ID("Tips", "index", ""),
	TIP_WIDGET_ID("Tips", "widget", ""),
	
	KNOWS_WHISPER_INDEX("Knows", "whisper", "index"),
	KNOWS_WHISPER_LIST("Knows", "whisper", "list"),
	
	/**
	 * Ad events for the judge, show and download steps.
	 */
	ADS_MEIYAN_JUDGE("ads", "meiyan", "judge"),
	ADS_MEIYAN_SHOW("ads", "meiyan", "show"),
	ADS_MEIYAN_DOWNLOAD("ads", "meiyan", "download"),
	;

	/**
	 * Set only by the constructor and read through the getters below.
	 */
	String category;
	String action;
	String label;

	AnalyticsEvent(String category, String action, String label) {
		this.category = category;
		this.action = action;
		this.label = label;
	}

	public final String getCategory() {
		return category;
	}

	public final String getAction() {
		return action;
	}

	public final String getLabel() {
		return label;
	}
}
