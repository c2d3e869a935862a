/*
 * JsonRequestTask variant that shows the global progress dialog before running and dismisses it on
 * error or when the result is dispatched. submit takes url, product and a NameValuePair list,
 * form-encodes a non-empty list as UTF-8 and passes the entity to the parent submit.
 */
package com.obnolio.dayima.extend;

import com.obnolio.dayima.activity.core.Base;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

public final class PostJsonRequestTask extends JsonRequestTask {
    public PostJsonRequestTask(JsonCallback callback) {
        super(callback);
    }

    @Override
    protected final JSONObject submit(Object... arr) {
        UrlEncodedFormEntity entity = null;
        String url = "";
        String product = "";
        if (arr.length > 0) {
            url = (String) arr[0];
        }
        if (arr.length > 1) {
            product = (String) arr[1];
        }
        // An empty or null list, or an encoding failure, sends the request with no entity.
        if (arr.length > 2) {
            ArrayList<NameValuePair> data = (ArrayList<NameValuePair>) arr[2];
            if (data != null && data.size() > 0) {
                try {
                    entity = new UrlEncodedFormEntity(data, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    entity = null;
                }
            }
        }
        return super.submit(url, product, entity);
    }

    @Override
    public final void onError(Object msg) {
        // Both onError and dispatchResult dismiss the dialog; a failed request reaches both, since
        // submit's errors call onError and the null result is still dispatched.
        Base.dismissProgressDialog();
        super.onError(msg);
    }

    @Override
    protected final void dispatchResult(JSONObject result) {
        Base.dismissProgressDialog();
        super.dispatchResult(result);
    }

    @Override
    protected final void onPreExecute() {
        Base.showProgressDialog();
        super.onPreExecute();
    }
}
