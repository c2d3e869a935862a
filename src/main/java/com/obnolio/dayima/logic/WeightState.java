/*
 * Holds the two ints it is given, a current value and a target weight, and treats any value of 0
 * or less as absent in hasCurrentWeight and hasStandard.
 */
package com.obnolio.dayima.logic;

/**
 * 体重数据
 *
 */
public final class WeightState {

	final WeightLogic owner;
	int currentWeight;
	Integer cache;
	int targetWeight;

	public WeightState(WeightLogic owner, int state, int targetWeight) {
		this.owner = owner;
		this.currentWeight = state;
		this.cache = null;
		this.targetWeight = targetWeight;
	}

	/**
	 * 获取目标体重
	 * 
	 * @return int
	 */
	public final int getTargetWeight() {
		return targetWeight;
	}

	/**
	 * True only when a positive target weight is stored.
	 */
	public final boolean hasStandard() {
		return targetWeight > 0;
	}

	/**
	 * 是否有当前体重
	 * 
	 * @return
	 */
	public final boolean hasCurrentWeight() {
		return currentWeight > 0;
	}

	/**
	 * 获取当前体重
	 * 
	 * @return int
	 */
	public final int getCurrentWeight() {
		return currentWeight;
	}
}
