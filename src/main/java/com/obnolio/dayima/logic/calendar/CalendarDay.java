/*
 * Represents one calendar day. Public flags, set by other code, describe its period, prediction,
 * fertility and pregnancy state, and calInfo carries what was recorded on that day. getHints reads
 * these fields and builds a SparseArray of display strings under fixed integer slots. When two
 * branches put the same slot the later put wins, so the order of the checks decides which message
 * is shown. getHints also attaches an empty CalendarInfo when calInfo is null, so calling it
 * changes the day, and toString prints the flags and, if present, the calInfo fields on one line.
 */
package com.obnolio.dayima.logic.calendar;

import android.util.SparseArray;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.WeightLogic;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

/**
 * Every field is public and set directly with no validation; within this class only getHints
 * writes anything, and it writes only calInfo.
 */
public final class CalendarDay {

	/** 当前日期. */
	public long dateline;
	/** 经期日. */
	public boolean isPeriod = false;
	/** 预测经期日. */
	public boolean isPredict = false;
	/** 危险期. */
	public boolean isDanger = false;
	/** 受孕期. */
	public boolean isEgg = false;
	/** 预测经期开始日. */
	public boolean isPreStart = false;
	/** 预测经期结束日. */
	public boolean isPreEnd = false;
	/** 经期开始日. */
	public boolean iconPeriodStart = false;
	/** 经期结束日. */
	public boolean iconPeriodEnd = false;
	/** 是否存在经期开始日. */
	public boolean hasStartHint = false;
	/** 是否存在经期结束日. */
	public boolean hasEndHint = false;
	/** 将来天. */
	public boolean isFuture = false;
	/** 怀孕期. */
	public boolean isPregnant = false;
	/** 怀孕期开始日. */
	public boolean iconPregnantStart = false;
	/** 怀孕期结束日. */
	public boolean iconPregnantEnd = false;
	/** 排卵日标记. */
	public boolean iconEgg = false;
	/** 日历信息. */
	public CalendarInfo calInfo = null;
	/** 不计入周期计算的日子. */
	public boolean isExcluded = false;

	/**
	 * 获取提示信息.
	 */
	public final SparseArray<String> getHints() {
		// todayDateline is a copy of dateline, and the two are used interchangeably below.
		long todayDateline = dateline;

		// Creating calInfo here lets the info reads below run without a null check, and the new
		// object stays attached to this day.
		if (null == calInfo) {
			calInfo = new CalendarInfo();
		}

		CalendarInfo info = calInfo;

		// 返回结果
		SparseArray<String> hints = new SparseArray<String>();

		// 日期
		hints.put(0, AppUtils.stringOrNull(todayDateline));
		// Slot 0 holds the raw dateline as text and slot 1 the formatted date, obtained by turning
		// the dateline back into a timestamp for CalendarDate.
		hints.put(1, new CalendarDate(CalendarLogic20.toTimestamp(todayDateline)).toString());
		// 今天
		String todayStr = AppUtils.getStringById(R.string.mark_this_day);
		// todayStr starts as the mark_this_day text and becomes tip_today only when this day's
		// dateline equals today's; it prefixes many of the messages below.
		boolean today = (dateline == CalendarLogic20.getTodayDateline());
		if (today) {
			todayStr = AppUtils.getStringById(R.string.tip_today);
		}

		// Slot 15 goes to isFlower first; otherwise, if the weight state has a current weight, the
		// message is set only for a non-future day on or after the dateline derived from
		// getCurrentWeight().
		WeightLogic wl = new WeightLogic();
		if (info.isFlower) {
			hints.put(
					15,
					AppUtils.getStringById(R.string.other_224));
		} else if (wl.getWeightState().hasCurrentWeight()) {
			if (todayDateline >= CalendarLogic20.toDateline(wl.getWeightState().getCurrentWeight())
					&& !isFuture) {
				hints.put(
						15,
						AppUtils.getStringById(
								R.string.mark_message_ovulation_period));
			}
		}

		// Slot 2 joins the weight label, a full-width colon, info.weight and the unit text.
		if (info.hasWeight) {
			hints.put(2,
					AppUtils.concatAll(
							new StringBuilder(AppUtils.getStringById(
									R.string.mark_message_weight)).append(
									"：").toString(),
							info.weight, "Kg。"));
		}

		// On pregnant days slot 19 first gets the plain pregnancy text and may then be overwritten
		// by start or end wording, while slot 3 carries period text and slot 18 invalid-date
		// warnings.
		if (isPregnant) {

			// 怀孕期
			hints.put(
					19,
					AppUtils.concatAll(
							AppUtils
									.getStringById(R.string.mark_message_pregnant),
							"。"));
			// A pregnancy icon counts as a real start or end only together with isPreStart or
			// isPreEnd; e.g. iconPregnantStart true, iconPregnantEnd false and isPreStart false
			// reaches the fourth branch, writing the warning to slot 18 and leaving slot 19 at the
			// plain text.
			if (iconPregnantEnd && iconPregnantStart && isPreStart && isPreEnd) {
				hints.put(
						19,
						AppUtils.concatAll(todayStr, AppUtils
								.getStringById(R.string.mark_message_first_day),
								"。"));
			} else if (iconPregnantStart && isPreStart) {
				// 怀孕开始
				hints.put(
						19,
						AppUtils.concatAll(todayStr, AppUtils
								.getStringById(R.string.mark_renew_mcstart),
								"。"));

			} else if (iconPregnantEnd && isPreEnd) {
				// 怀孕结束
				hints.put(
						19,
						AppUtils.concatAll(todayStr, AppUtils
								.getStringById(R.string.mark_renew_mcend),
								"。"));

			} else if (iconPregnantStart) {
				// 无效怀孕开始日
				hints.put(
						18,
						AppUtils.concatAll(AppUtils
								.getStringById(R.string.mark_title_warning),
								"invalid_pregnant_begin", " ", AppUtils
										.getStringById(R.string.mark_date_alter)));
			} else if (iconPregnantEnd) {
				// 无效怀孕结束日
				hints.put(
						18,
						AppUtils.concatAll(AppUtils
								.getStringById(R.string.mark_title_warning),
								"invalid_pregnant_end", " ", AppUtils
										.getStringById(R.string.mark_date_alter)));
			}
			// A period icon on a period day gives start, end or single-day wording in slot 3,
			// while on a non-period day the same icon becomes an invalid-date warning in that
			// slot.
			if (isPeriod) {
				if (iconPeriodEnd && iconPeriodStart) {
					// 月经开始日同时是结束日
					hints.put(
							3,
							AppUtils.concatAll(
									todayStr,
									AppUtils.getStringById(R.string.text_concat_33),
									"。"));
				} else if (iconPeriodStart) {
					// 月经开始日
					hints.put(
							3,
							AppUtils.concatAll(
									todayStr,
									AppUtils.getStringById(R.string.mark_mcstart),
									"。"));
				} else if (iconPeriodEnd) {
					// 月经结束日
					hints.put(
							3,
							AppUtils.concatAll(
									todayStr,
									AppUtils.getStringById(R.string.mark_mcend),
									"。"));
				}
			} else {
				// The start check comes first, so when both icons are set only the begin warning
				// is written.
				if (iconPeriodStart) {
					// 无效经期开始日
					hints.put(
							3,
							AppUtils.concatAll(AppUtils
									.getStringById(R.string.mark_title_warning),
									"invalid_period_begin", " ", AppUtils
											.getStringById(R.string.mark_date_alter)));
				} else if (iconPeriodEnd) {
					// 无效经期结束日
					hints.put(
							3,
							AppUtils.concatAll(AppUtils
									.getStringById(R.string.mark_title_warning),
									"invalid_period_end", " ", AppUtils
											.getStringById(R.string.mark_date_alter)));
				}
			}

			// The egg icon adds slot 17 whatever the period and pregnancy checks above wrote.
			if (iconEgg) {
				hints.put(
						17,
						AppUtils.concatAll(todayStr, AppUtils
								.getStringById(R.string.egg_period),
								"。"));
			}

		} else {

			// Not pregnant and in a period, a predicted day gets the predicted text in slot 3 and
			// a recorded one the period text in slot 19.
			if (isPeriod) {
				if (isPredict) {
					hints.put(
							3,
							AppUtils.getStringById(
									R.string.mark_message_predict_period)
									+ "。");
				} else {
					hints.put(
							19,
							AppUtils.getStringById(
									R.string.mark_message_calender_period));
				}

				// Predicted days skip this block. Start or end wording needs the icon plus the
				// matching hasStartHint or hasEndHint; e.g. iconPeriodStart true with hasStartHint
				// false and iconPeriodEnd false leaves slot 19 at the plain period text.
				if (!isPredict) {
					if (hasStartHint && hasEndHint && iconPeriodEnd
							&& iconPeriodStart) {
						// 月经开始日同时是结束日
						hints.put(
								19,
								AppUtils.concatAll(
										todayStr,
										AppUtils.getStringById(R.string.text_concat_33),
										"。"));
					} else if (hasStartHint && iconPeriodStart) {
						// 月经开始日
						hints.put(
								19,
								AppUtils.concatAll(
										todayStr,
										AppUtils.getStringById(R.string.mark_mcstart),
										"。"));

					} else if (hasEndHint && iconPeriodEnd) {
						// 月经结束日
						hints.put(
								19,
								AppUtils.concatAll(
										todayStr,
										AppUtils.getStringById(R.string.mark_mcend),
										"。"));
					}
				}
				// Outside pregnancy any pregnancy icon is reported as an invalid date in slot 18,
				// with the start check taking precedence.
				if (iconPregnantStart) {
					// 无效怀孕开始日
					hints.put(
							18,
							AppUtils.concatAll(AppUtils
									.getStringById(R.string.mark_title_warning),
									"invalid_pregnant_begin", " ", AppUtils
											.getStringById(R.string.mark_date_alter)));
				} else if (iconPregnantEnd) {
					// 无效怀孕结束日
					hints.put(
							18,
							AppUtils.concatAll(AppUtils
									.getStringById(R.string.mark_title_warning),
									"invalid_pregnant_end", " ", AppUtils
											.getStringById(R.string.mark_date_alter)));
				}

				if (iconEgg) {
					hints.put(
							17,
							AppUtils.concatAll(todayStr, AppUtils
									.getStringById(R.string.egg_period),
									"。"));
				}

			} else {

				// A non-period day is treated as either danger or safe; in the danger case slot 19
				// starts as the danger text and is overwritten when the day is also an egg day.
				if (isDanger) {
					// 危险期
					hints.put(
							19,
							AppUtils.concatAll(
									AppUtils.getStringById(R.string.mark_message_are_in),
									todayStr,
									AppUtils.getStringById(R.string.mark_message_calender_danger),
									"。"));

					// isEgg without iconEgg gives the predicted ovulation wording and both
					// together the confirmed wording, while iconEgg alone keeps the danger text in
					// slot 19 and writes slot 17 instead.
					if (isEgg && (!iconEgg)) {
						// 危险期预测排卵日
						hints.put(
								19,
								AppUtils.concatAll(
										AppUtils.getStringById(R.string.mark_message_are_in),
										todayStr,
										AppUtils.getStringById(R.string.text_concat_36),
										AppUtils.getStringById(R.string.egg_predict_period),
										"。"));
					} else if (iconEgg) {
						if (isEgg) {
							// 危险期真实排卵日
							hints.put(
									19,
									AppUtils.concatAll(
											todayStr,
											AppUtils.getStringById(R.string.text_concat_36),
											AppUtils.getStringById(R.string.egg_period_true),
											"。"));
						} else {
							hints.put(
									17,
									AppUtils.concatAll(todayStr, AppUtils
											.getStringById(R.string.egg_period),
											"。"));
						}
					}

					// As in the pregnancy branch, a period icon on a non-period day becomes a
					// warning in slot 3, with start checked before end.
					if (iconPeriodStart) {
						// 无效经期开始日
						hints.put(
								3,
								AppUtils.concatAll(AppUtils
										.getStringById(R.string.mark_title_warning),
										"invalid_period_begin", " ", AppUtils
												.getStringById(R.string.mark_date_alter)));
					} else if (iconPeriodEnd) {
						// 无效经期结束日
						hints.put(
								3,
								AppUtils.concatAll(AppUtils
										.getStringById(R.string.mark_title_warning),
										"invalid_period_end", " ", AppUtils
												.getStringById(R.string.mark_date_alter)));

					}
					if (iconPregnantStart) {
						// 无效怀孕开始日
						hints.put(
								18,
								AppUtils.concatAll(AppUtils
										.getStringById(R.string.mark_title_warning),
										"invalid_pregnant_begin", " ", AppUtils
												.getStringById(R.string.mark_date_alter)));
					} else if (iconPregnantEnd) {
						// 无效怀孕结束日
						hints.put(
								18,
								AppUtils.concatAll(AppUtils
										.getStringById(R.string.mark_title_warning),
										"invalid_pregnant_end", " ", AppUtils
												.getStringById(R.string.mark_date_alter)));
					}
				} else {
					// The safe text is joined without the trailing '。' that the danger text has.
					// On safe days isEgg is not consulted, and only iconEgg adds slot 17.
					hints.put(
							19,
							AppUtils.concatAll(
									AppUtils.getStringById(R.string.mark_message_are_in),
									todayStr,
									AppUtils.getStringById(R.string.mark_message_calender_safe)));

					if (iconEgg) {
						hints.put(
								17,
								AppUtils.concatAll(todayStr, AppUtils
										.getStringById(R.string.egg_period),
										"。"));
					}

					if (iconPeriodStart) {
						// 无效经期开始日
						hints.put(
								3,
								AppUtils.concatAll(AppUtils
										.getStringById(R.string.mark_title_warning),
										"invalid_period_begin", " ", AppUtils
												.getStringById(R.string.mark_date_alter)));
					} else if (iconPeriodEnd) {
						// 无效经期结束日
						hints.put(
								3,
								AppUtils.concatAll(AppUtils
										.getStringById(R.string.mark_title_warning),
										"invalid_period_end", " ", AppUtils
												.getStringById(R.string.mark_date_alter)));

					}
					if (iconPregnantStart) {
						// 无效怀孕开始日
						hints.put(
								18,
								AppUtils.concatAll(AppUtils
										.getStringById(R.string.mark_title_warning),
										"invalid_pregnant_begin", " ", AppUtils
												.getStringById(R.string.mark_date_alter)));
					} else if (iconPregnantEnd) {
						// 无效怀孕结束日
						hints.put(
								18,
								AppUtils.concatAll(AppUtils
										.getStringById(R.string.mark_title_warning),
										"invalid_pregnant_end", " ", AppUtils
												.getStringById(R.string.mark_date_alter)));
					}
				}
			}
		}

		// 体温
		if (info.hasBbt) {
			// Slot 4 joins the temperature label, a colon, info.bbt and the degree unit.
			hints.put(4, AppUtils.concatAll(
					AppUtils.getStringById(R.string.mark_message_temper), "：",
					info.bbt, "℃。"));
		}

		if (info.hasSymptom) {
			// Symptom, period, mood, exercise, bowel and discharge hints are all found by
			// substring matching against this one string built from info.symptomText.
			String moodAndOther = new SymEvent(info.symptomText)
					.getRecordedStr(todayStr);

			// 症状
			{
				// Tags are matched with contains, so a tag that is a substring of some other
				// recorded text also counts as present.
				ArrayList<String> symptomList = SymptomHelper
						.getSymptomTags();

				StringBuilder symptom = new StringBuilder();
				// 现存本日症状集合
				for (String sym : symptomList) {
					if (moodAndOther.contains(sym)) {
						symptom.append(sym);
						symptom.append(",");
					}
				}
				// The last comma becomes '。'; e.g. matches A and B give "A,B," and then "A,B。".
				// With no match slot 5 is not put.
				int len = symptom.length();
				if (len > 0) {
					symptom.setCharAt(len - 1, '。');
					hints.put(5, symptom.toString());
				}
			}

			// 经血所属类别
			{
				ArrayList<String> menstrualList = SymptomHelper
						.getBloodFlowDetails();

				// Pain, flow amount, colour and blood quality are collected in separate builders.
				// Each item ends in '，', which is later turned into '；' for each part, and the
				// last character of the joined result becomes '。'.
				StringBuilder result_symptom = new StringBuilder();
				StringBuilder sb_pain = new StringBuilder();
				StringBuilder mSb_blood = new StringBuilder();
				StringBuilder mSb_color = new StringBuilder();
				StringBuilder periodSymptom = new StringBuilder();
				// 现存本日经期症状集合
				for (String mens : menstrualList) {
					if (moodAndOther.contains(mens)) {
						// These checks are separate ifs, not else-ifs, so one text can feed more
						// than one builder; within the blood check only the four exact values
						// listed add item text.
						if (mens.contains("经血")) {
							// The blood label is added once, before the first blood item.
							if (periodSymptom.length() == 0) {
								// 经血：
								periodSymptom.append(AppUtils
										.getStringById(R.string.mark_menstrual_blood));
							}
							// 判定经血详细
							if (mens.equals("经血正常")) {
								periodSymptom
										.append(AppUtils
												.getStringById(R.string.mark_menstrual_normal));
								periodSymptom.append("，");
							} else if (mens.equals("经血异味")) {
								periodSymptom
										.append(AppUtils
												.getStringById(R.string.mark_menstrual_weird));
								periodSymptom.append("，");
							} else if (mens.equals("经血渣状")) {
								periodSymptom
										.append(AppUtils
												.getStringById(R.string.mark_menstrual_stripe));
								periodSymptom.append("，");
							} else if (mens.equals("经血成块")) {
								periodSymptom
										.append(AppUtils
												.getStringById(R.string.mark_menstrual_lumpy));
								periodSymptom.append("，");
							}
						} 
						// Flow and colour wording comes from SymptomHelper.getMenstrualDetail
						// instead of string resources.
						if(mens.contains("血量")){
							// 血量
							mSb_blood.append(SymptomHelper
									.getMenstrualDetail(mens));
							mSb_blood.append("，");
						}
						if(mens.contains("血色")){
							// 血色
							mSb_color.append(SymptomHelper
									.getMenstrualDetail(mens));
							mSb_color.append("，");
						}
						if (mens.contains("痛经")) {						
							// 判定痛经详细
							if (mens.equals("痛经轻度")) {
								sb_pain
										.append(AppUtils
												.getStringById(R.string.mark_menstrual_pain_mild));
								sb_pain.append("，");
							} else if (mens.equals("痛经中度")) {
								sb_pain
										.append(AppUtils
												.getStringById(R.string.mark_menstrual_pain_moderate));
								sb_pain.append("，");
							} else if (mens.equals("痛经重度")) {
								sb_pain
										.append(AppUtils
												.getStringById(R.string.mark_menstrual_pain_serious));
								sb_pain.append("，");
							}
						}
					}
				}

				int dysmenorrheaLength = sb_pain.length();
				if (dysmenorrheaLength > 0) {
					sb_pain.setCharAt(dysmenorrheaLength - 1, '；');
				}
				int bloodLength = mSb_blood.length();
				if (bloodLength > 0) {
					mSb_blood.setCharAt(bloodLength - 1, '；');
				}
				int colorLength = mSb_color.length();
				if (colorLength > 0) {
					mSb_color.setCharAt(colorLength - 1, '；');
				}
				int menstrualLength = periodSymptom.length();
				if (menstrualLength > 0) {
					periodSymptom.setCharAt(menstrualLength - 1, '；');
				}

				// 将本日经血详情放置结果集中
				result_symptom.append(sb_pain);
				result_symptom.append(mSb_blood);
				result_symptom.append(mSb_color);
				result_symptom.append(periodSymptom);

				// e.g. pain "X，" and colour "Y，" become "X；" and "Y；", join to "X；Y；" and end as
				// "X；Y。" in slot 11.
				int len = result_symptom.length();
				if (len > 0) {
					// 将本日所有经期症状详情放置显示总集中
					result_symptom.setCharAt(len - 1, '。');
					hints.put(11, result_symptom.toString());
				}
			}

			// 心情
			{
				ArrayList<String> mood = SymptomHelper.getMoodOptions();
				StringBuilder moodSymptom = new StringBuilder();

				// 现存本日心情集合
				for (String mens : mood) {
					if (moodAndOther.contains(mens)) {
						// Mood labels are joined with no separator, and slot 8 is put only when at
						// least one matched.
						moodSymptom.append(SymptomHelper.getMoodLabel(mens));
					}
				}

				if (moodSymptom.length() > 0) {
					hints.put(8, moodSymptom.toString());
				}
			}

			// 运动
			if (moodAndOther.contains("运动普通")) {
				// Slots 9 and 12 match only the exact texts 运动普通 and 排便正常, so other exercise or
				// bowel values add nothing here.
				hints.put(9,
						AppUtils.getStringById(R.string.mark_exercise_copy));
			}

			// 排便
			if (moodAndOther.contains("排便正常")) {
				hints.put(12,
						AppUtils.getStringById(R.string.mark_noun_code_normal));
			}

			{
				// Discharge follows the blood-quality pattern: the label is added once before the
				// first match, each known value is followed by '，', and the last character becomes
				// '。' for slot 13.
				ArrayList<String> whiteList = SymptomHelper
						.getDischargeDetails();

				StringBuilder whiteSymptom = new StringBuilder();

				for (String white : whiteList) {
					if (moodAndOther.contains(white)) {
						if (whiteSymptom.length() == 0) {
							// 白带：
							whiteSymptom.append(AppUtils
									.getStringById(R.string.mark_title_white));
						}
						// 判定白带详细
						if (white.equals("白带异味")) {
							// 白带异味 reuses the mark_menstrual_weird string used for blood above.
							whiteSymptom.append(AppUtils
									.getStringById(R.string.mark_menstrual_weird));
							whiteSymptom.append("，");
						} else if (white.equals("白带发黄")) {
							whiteSymptom.append(AppUtils
									.getStringById(R.string.mark_white_yellow));
							whiteSymptom.append("，");
						} else if (white.equals("白带泡沫")) {
							whiteSymptom.append(AppUtils
									.getStringById(R.string.mark_white_bubble));
							whiteSymptom.append("，");
						} else if (white.equals("白带血色")) {
							whiteSymptom.append(AppUtils
									.getStringById(R.string.mark_white_red));
							whiteSymptom.append("，");
						} else if (white.equals("白带发白")) {
							whiteSymptom.append(AppUtils
									.getStringById(R.string.mark_white_white));
							whiteSymptom.append("，");
						} else if (white.equals("白带粘稠")) {
							whiteSymptom.append(AppUtils
									.getStringById(R.string.mark_white_sticky));
							whiteSymptom.append("，");
						} else if (white.equals("白带渣状")) {
							whiteSymptom.append(AppUtils
									.getStringById(R.string.addevent_bloodstate_zhazhuang));
							whiteSymptom.append("，");
						} else if (white.equals("白带块状")) {
							whiteSymptom.append(AppUtils
									.getStringById(R.string.mark_white_chunk));
							whiteSymptom.append("，");
						} else if (white.equals("白带量多")) {
							whiteSymptom.append(AppUtils
									.getStringById(R.string.mark_white_much));
							whiteSymptom.append("，");
						}
					}
				}
				int len = whiteSymptom.length();
				if (len > 0) {
					whiteSymptom.setCharAt(len - 1, '。');
					hints.put(13, whiteSymptom.toString());
				}
			}
		}

		// 睡眠
		if (info.hasSleepTime) {
			// An empty sleep time puts nothing.
			if (!info.sleepTime.equals("")) {
				// info.sleepTime must be non-null when hasSleepTime is set, because equals is
				// called on it before this put.
				hints.put(10, info.sleepTime);
			}
		}

		// 同房
		if (info.hasIntercourse) {
			// Key 6 wording depends on hasContraception.
			if (info.hasContraception) {
				hints.put(6, AppUtils.concatAll(todayStr, AppUtils
						.getStringById(R.string.mark_sex_fert),
						"。"));
			} else {
				hints.put(6, AppUtils.concatAll(todayStr, AppUtils
						.getStringById(R.string.mark_sex_nofert),
						"。"));
			}
		}

		// 吃药
		if (info.hasOralPill) {
			hints.put(14, AppUtils.concatAll(todayStr, AppUtils
					.getStringById(R.string.mark_drug), "。"));
		}

		// 笔记
		if (info.hasInfo) {
			// The note is stored as is, so a null info.info becomes a null value in slot 7.
			hints.put(7, info.info);
		}
		// Only the slots that were put exist, and SparseArray.get returns null for the others.
		return hints;
	}

	@Override
	public final String toString() {
		// Unlike getHints, toString leaves a null calInfo alone and prints it as null.
		StringBuilder st = new StringBuilder();
		st.append("{");
		st.append("dateline: " + dateline);
		st.append(" ,isPeriod: " + isPeriod);
		st.append(" ,isPredict: " + isPredict);
		st.append(" ,isFuture: " + isFuture);
		st.append(" ,isEgg: " + isEgg);
		st.append(" ,isDanger: " + isDanger);
		st.append(" ,iconPeriodStart: " + iconPeriodStart);
		st.append(" ,iconPeriodEnd: " + iconPeriodEnd);
		st.append(" ,isPreSt: " + isPreStart);
		st.append(" ,isPreEnd: " + isPreEnd);
		st.append(" ,iconPregentStart: " + iconPregnantStart);
		st.append(" ,iconPregentEnd: " + iconPregnantEnd);
		st.append(" ,isPregant: " + isPregnant);
		st.append(" ,iconEgg: " + iconEgg);
		if (null == calInfo) {
			st.append(" ,calinfo: " + calInfo);
		} else {
			st.append(" ,isFlower: " + calInfo.isFlower);
			st.append(" ,hasBbt: " + calInfo.hasBbt);
			st.append(" ,hasWeight: " + calInfo.hasWeight);
			st.append(" ,hasOralPill: " + calInfo.hasOralPill);
			st.append(" ,hasContraception: " + calInfo.hasContraception);
			st.append(" ,hasInfo: " + calInfo.hasInfo);
			st.append(" ,hasSleepTime: " + calInfo.hasSleepTime);
			st.append(" ,hasIntercourse: " + calInfo.hasIntercourse);
			st.append(" ,hasSymptom: " + calInfo.hasSymptom);
			st.append(" ,info: " + calInfo.info);
			st.append(" ,bbt: " + calInfo.bbt);
			st.append(" ,symptomText: " + calInfo.symptomText);
			st.append(" ,sleepTime: " + calInfo.sleepTime);
			st.append(" ,weight: " + calInfo.weight);
		}

		st.append("}");
		return st.toString();
	}

}
