/*
 * Symptom event whose data is a list of symptom names joined by "||"; the getters turn that list
 * into display text or into a name-to-"1" map.
 */
package com.obnolio.dayima.model.event;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;

import java.util.HashMap;

public class SymEvent extends Event{

	EventType eventType = EventType.PERIOD_SYM;
	int eventTypeId = (int) eventType.getId();
	/**
	 * A separate field from Event's data: setData alone does not change it, and the string getters
	 * here read only this one.
	 */
	String data;

	public SymEvent(String data){
		// Sets this class's data and the parent's fields, so inherited methods see them too.
		this.data = data;
		setData(data);
		setType(eventType);
	}
	
	@Override
	public EventType getEventType() {
		return EventType.PERIOD_SYM;
	}
	
	@Override
	public long getEventTypeId() {
		// Always the PERIOD_SYM id, whatever setEventTypeId stored.
		return EventType.PERIOD_SYM.getId();
	}

	public String getFriendlyStr() {
		if (data != null) {
			return data.replace("||", " ");
		} else {
			return "";
		}
	}

	public String getLabelledStr() {
		String result = "";
		if (data != null) {
			result = AppUtils.concatAll(AppUtils.getStringById(R.string.text_concat_72), "\uff1a", data.replace("||", "\u3001"));
		}
		return result;
	}


	public String getRecordedStr(String beforeStr) {
		String result = "";
		if (data != null) {
			result = AppUtils.concatAll(beforeStr, AppUtils.getStringById(R.string.text_concat_73), "\uff1a", data.replace("||", "\u3001"));
		}
		return result;
	}

	// 返回原始的药症状字符串的买一个症状 的勾选状况
	public HashMap<String, String> getSymRecords() {
		HashMap<String, String> syms = new HashMap<String, String>();
		if (data != null) {
			// The pattern matches a literal "||"; empty pieces are skipped and repeated names
			// collapse, so "a||||b||a" gives {a=1, b=1}.
			String[] symArr = data.split("\\|\\|");
			for (String s : symArr) {
				if (s.length() > 0) { // 出现过空字符串
					syms.put(s, "1");
				}
			}
			return syms;
		}
		return syms;
	}

}
