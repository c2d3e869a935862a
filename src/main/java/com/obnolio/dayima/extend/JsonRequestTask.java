/*
 * Runs an API request off the main thread and hands the parsed JSON back on it. execute takes a
 * url, a product string and optional params (a NameValuePair ArrayList or an HttpEntity);
 * doInBackground passes them to submit, which calls ApiClient.requestWithEntity. onPostExecute
 * then gives the result to dispatchResult, which calls onReceived first when a callback is set and
 * then checks errno. A nonzero errno shows a dialog or toast and calls onError; zero calls
 * onSuccess directly or, for deferred tasks, through TaskHub's main queue.
 */
package com.obnolio.dayima.extend;

import android.os.AsyncTask;
import android.text.Html;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.net.api.ApiException;
import com.obnolio.dayima.net.api.EmptyResponseException;
import com.obnolio.dayima.net.api.MissingCredentialsException;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

/**
 * 请求JSON数据的异步任务类
 */
public class JsonRequestTask extends AsyncTask {
    /**
     * User id captured at construction; if the logged-in user differs when submit runs, no request
     * is made and null is dispatched.
     */
    int uid;
    boolean deferred = false;
    /**
     * When false, a nonzero errno's description is not toasted; the device-deny dialog and onError
     * still happen.
     */
    boolean showError = true;
    JsonCallback callback;

    /**
     * A null callback leaves callback null, so results are parsed but delivered to nobody.
     */
    public JsonRequestTask(JsonCallback callback) {
        uid = User.getUid();
        if(callback != null){
        	this.callback = callback;
        }
    }

    /**
     * Only the presence of the byte argument matters: it selects deferred delivery of onSuccess
     * through TaskHub's main queue.
     */
    public JsonRequestTask(JsonCallback callback, byte marker) {
    	uid = User.getUid();
    	if(callback != null){
        	this.callback = callback;
        }
    	this.deferred = true;
    }
    /**
     * Absent or null arguments fall back to an empty url and product and no entity, and a third
     * argument of another type is logged and ignored. Each caught exception logs url and product
     * and reports data_error with its own number (31, 32, 33 or 35) through onError, then null is
     * returned.
     */
    protected JSONObject submit(Object... arr) {
        if (uid != User.getUid()) {
            return null;
        }
        try {
            String url = "";
            String product = "";
            HttpEntity params = null;
            if (arr.length > 0 && arr[0] != null) {
                url = (String) arr[0];
            }
            if (arr.length > 1 && arr[1] != null) {
                product = (String) arr[1];
            }
            if (arr.length > 2 && arr[2] != null) {
                // Only an ArrayList is form-encoded as UTF-8; other List types are not HttpEntity
                // and get logged.
                if (arr[2] instanceof ArrayList<?>) {
                    params = new UrlEncodedFormEntity((List<? extends NameValuePair>) arr[2], "utf-8");
                } else if (arr[2] instanceof HttpEntity) {
                    params = (HttpEntity) arr[2];
                } else {
                    AppUtils.logDebug("GetJSON: param wrong type error");
                }
            }
            JSONObject result = ApiClient.requestWithEntity(url, product, params);
            boolean debug = Base.isDebug;
            return result;
        } catch (EmptyResponseException e) {
            e.printStackTrace();
            AppUtils.logDebug(arr[0]);
            AppUtils.logDebug(arr[1]);
            onError(AppUtils.getStringById(R.string.data_error) + "\uff1a31");
        } catch (ApiException e) {
            e.printStackTrace();
            AppUtils.logDebug(arr[0]);
            AppUtils.logDebug(arr[1]);
            onError(AppUtils.getStringById(R.string.data_error) + "\uff1a32");
        } catch (MissingCredentialsException e) {
            e.printStackTrace();
            AppUtils.logDebug(arr[0]);
            AppUtils.logDebug(arr[1]);
            onError(AppUtils.getStringById(R.string.data_error) + "\uff1a33");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AppUtils.logDebug(arr[0]);
            AppUtils.logDebug(arr[1]);
            onError(AppUtils.getStringById(R.string.data_error) + "\uff1a35");
        }
        return null;
    }

    public void onError(Object msg) {
        AppUtils.logDebug("GetJSON Err: " + msg);
        // Prints a new exception's stack trace so the log shows which call reported the error.
        new Exception().printStackTrace();
        return;
    }

    /**
     * 回调
     */
    protected void dispatchResult(JSONObject jo) {
    	if(callback != null){
    		callback.onReceived(jo);
    	}
        // A null result, from a failed or skipped submit, reaches only onReceived.
        if (jo != null) {
            try {
                if (jo.getInt("errno") != 0) {
                    int errno = jo.getInt("errno");
                    if (jo != null) {
                        String desc = "";
                        if (jo.has("errdesc")) {
                            desc = jo.getString("errdesc");
                        }
                        // errno 12, DEVICE_DENY, opens a dialog titled with the Tips string and
                        // showing the HTML-rendered description, which its second button closes;
                        // no toast is shown.
                        if (errno == ErrorCode.DEVICE_DENY.getCode()) {
                            ErrorCode errorCode = ErrorCode.DEVICE_DENY;
                            switch (errorCode) {
                            case DEVICE_DENY:
                                CustomDialog dialog = new CustomDialog(Base.currentContext(), 1);
                                dialog.setTitle(AppUtils.getStringById(R.string.Tips));
                                dialog.setMessage(Html.fromHtml(desc));
                                dialog.setCallbacks(new DialogCloseCallback(dialog));
                                dialog.show();
                                break;
                            default:
                                break;
                            }
                        } else if (desc.length() > 0 && showError) {
                            Base.showGlobalToast(desc);
                        }
                    }
                    onError(jo.getString("errdesc"));
                } else {
                    // A successful response may still carry an errdesc, which is only logged
                    // through onError before onSuccess.
                    if ((jo != null) && jo.has("errdesc") && (jo.getString("errdesc").length() > 0)) {
                        onError(jo.getString("errdesc"));
                    }
	                if(callback != null) {
	                    if (deferred) {
	                        TaskHub.getMainQueue().addTask(new JsonResultDispatch(this,jo));
	                    } else {
	                        callback.onSuccess(jo);
	                    }
	                }
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(AppUtils.getStringById(R.string.data_error) + "\uff1a1");
            }
        }
    }

    @Override
    protected Object doInBackground(Object... arg) {
        return submit(arg);
    }

    @Override
    protected void onProgressUpdate(Object... progresses) {
    }

    @Override
    protected void onPostExecute(Object ret) {
        JSONObject jo = (JSONObject) ret;
        dispatchResult(jo);
    }
}
