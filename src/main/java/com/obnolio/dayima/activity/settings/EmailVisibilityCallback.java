/*
 * Shows or hides the category list and row on SetOnlineCategory, based on a JSON reply that
 * carries an email. The received hook does nothing; all the work happens in onSuccess.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.utils.prefs.Prefs;

final class EmailVisibilityCallback implements JsonCallback {
    final SetOnlineCategory category;

    EmailVisibilityCallback(SetOnlineCategory category) {
        this.category = category;
    }

    @Override
    public final void onReceived(JSONObject json) {}

    @Override
    public final void onSuccess(JSONObject json) throws JSONException {
        // A null reply or a non-zero errno leaves the visibility unchanged.
        if (json != null && json.getInt("errno") == 0) {
            String userId = Prefs.getString("user_id");
            String email = json.getString("email");
            String emailCache = Prefs.getString("KEY_CACHE_EMAIL");
            // Both views are shown only when the email is non-empty and the cache is either empty
            // or equal to userId|email. For example, user 42 with email x matches the cache
            // "42|x"; anything else hides both views.
            if (!"".equals(email) && 
                    (emailCache.equals("")
                    || emailCache.equals(new StringBuilder(String.valueOf(userId)).append("|").append(email).toString()))) {
                this.category.categoryList.setVisibility(View.VISIBLE);
                this.category.categoryRow.setVisibility(View.VISIBLE);
            } else {
                this.category.categoryList.setVisibility(View.GONE);
                this.category.categoryRow.setVisibility(View.GONE);
            }
        }
    }
}
