/*
 * Request task for the nick and e-mail calls that routes request errors to NickUpdater.finish,
 * which reports the error and completion to the listener.
 */
package com.obnolio.dayima.logic.account;

import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.extend.JsonRequestTask;

final class NickUpdateTask extends JsonRequestTask {
    final NickUpdater owner;


    NickUpdateTask(NickUpdater owner, JsonCallback callback) {
        super(callback);
        this.owner = owner;
    }
    @Override
    public final void onError(Object message) {
        owner.finish(message);
    }
}
