/*
 * Request task for the password step whose error handler reaches two owners up to
 * NickUpdater.finish, so password failures are reported like nick failures.
 */
package com.obnolio.dayima.logic.account;

import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.extend.JsonRequestTask;

final class NickUpdateResponseHandler extends JsonRequestTask {
    final NickUpdateCallback owner;


    NickUpdateResponseHandler(NickUpdateCallback owner, JsonCallback callback) {
        super(callback);
        this.owner = owner;
    }
    @Override
    public final void onError(Object message) {
        owner.owner.finish(message);
    }
}
