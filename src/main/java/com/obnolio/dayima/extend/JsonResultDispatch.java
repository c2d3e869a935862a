/*
 * Queued task that later delivers a deferred JsonRequestTask's successful result to its callback;
 * exceptions from onSuccess are printed, not rethrown.
 */
package com.obnolio.dayima.extend;

import com.obnolio.dayima.logic.task.Task;

import org.json.JSONObject;

final class JsonResultDispatch implements Task {
    final JsonRequestTask owner;
    private final JSONObject result;

    JsonResultDispatch(JsonRequestTask owner,JSONObject result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void execute() {
        try {
            this.owner.callback.onSuccess(this.result);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
