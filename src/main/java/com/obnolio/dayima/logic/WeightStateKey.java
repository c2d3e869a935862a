/*
 * Names the weight-loss values kept in preferences; getCategory prefixes each constant's name, so
 * CUR_TARGET_WEIGHT is stored as LOSE_WEIGHT_CUR_TARGET_WEIGHT.
 */
package com.obnolio.dayima.logic;

import com.obnolio.dayima.util.AppUtils;

/**
 * 体重辅助数定义
 *
 */
public enum WeightStateKey implements Categorized {

	/**
	 * 上次开始
	 */
	LAST_ST, 

	/**
	 * 上次结束
	 */
	LAST_END, 

	/**
	 * 上次结果
	 */
	LAST_RESULT, 

	/**
	 * 现在开始
	 */
	CUR_ST, 

	/**
	 * 现在开始时体重
	 */
	CUR_ST_WEIGHT, 

	/**
	 * 现在目标体重
	 */
	CUR_TARGET_WEIGHT, TODAY, TODAY_STEP, TODAY_STEP_DATA, 

	/**
	 * 上次开始时体重
	 */
	LAST_ST_WEIGHT,

	/**
	 * 上次目标体重
	 */
	LAST_TARGET_WEIGHT,

	/**
	 * 上次完成体重
	 */
	LAST_FINISH_WEIGHT,

	/**
	 * 上次弹出提示的日期
	 */
	LAST_DIALOG_DATE,

	/**
	 * 是否显示引导
	 */
	GUIDE_SHOW_FLAG;

	@Override
	public final String getCategory() {
		// Tied to name(), so renaming a constant detaches it from values already saved.
		return AppUtils.concatAll("LOSE_WEIGHT_", name());
	}
}
