/*
 * Serves as the callbacks of a confirm dialog and as the callback of the request that dialog
 * sends. The first button posts topic_id to topic/delfav and closes the dialog at once, and a
 * successful reply reloads the favourites adapter. The second and third buttons do nothing, and no
 * custom content view is supplied.
 */
package com.obnolio.dayima.activity.forum;

import android.view.View;

import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.extend.JsonRequestTask;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;
import com.obnolio.dayima.utils.exview.dialog.GuideDialog;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Confirming removes the topic from the favourites (topic/delfav), then reloads the list.
 */
final class FavDialogListener implements DialogCallbacks, JsonCallback {
    final MyFavActivity activity;
    /**
     * A boxed Integer; String.valueOf turns a null into "null" rather than throwing.
     */
    final Integer itemId;
    final GuideDialog dialog;

    FavDialogListener(MyFavActivity activity, Integer itemId, GuideDialog dialog) {
        this.activity = activity;
        this.itemId = itemId;
        this.dialog = dialog;
    }

    @Override
    public final void onFirstClick() {
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("topic_id", String.valueOf(itemId)));
        new JsonRequestTask(this).execute("topic", "delfav", params);
        // Dismissed without waiting for the reply, so the list changes only once onSuccess reloads
        // it.
        dialog.dismiss();
    }

    @Override
    public final void onSecondClick() {
    }

    @Override
    public final void onThirdClick() {
    }

    @Override
    public final View getContentView() {
        return null;
    }

    @Override
    public final void onSuccess(JSONObject result) {
        activity.getAdapter().reload();
    }

    @Override
    public final void onReceived(JSONObject result) {
    }
}
