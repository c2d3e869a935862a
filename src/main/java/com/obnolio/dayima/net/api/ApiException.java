/*
 * Marks a failed API call and may carry the server's JSON reply, which printStackTrace logs before
 * the normal trace.
 */
package com.obnolio.dayima.net.api;

import com.obnolio.dayima.util.AppUtils;

public final class ApiException extends Exception {

    Object payload = null;

    public ApiException() {
    }

    public ApiException(Object payload) {
        this.payload = payload;
    }

    @Override
    public final void printStackTrace() {
        AppUtils.logDebug(payload);
        super.printStackTrace();
    }
}
