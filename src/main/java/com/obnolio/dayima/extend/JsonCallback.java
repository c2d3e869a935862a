package com.obnolio.dayima.extend;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json回调函数
 */
public interface JsonCallback {
    /**
     * 任务完成后回调
     */
	public void onSuccess(JSONObject result) throws JSONException;

	/**
	 * 无关错误码
	 */
	public void onReceived(JSONObject result);
}
