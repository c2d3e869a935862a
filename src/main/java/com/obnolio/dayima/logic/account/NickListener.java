/*
 * Callback contract through which NickUpdater reports progress text, errors, success and
 * completion of a nick or password change.
 */
package com.obnolio.dayima.logic.account;

public interface NickListener {
    
    public boolean onSuccess(Object finishTop, String message); // 设定成功

    
    public boolean onError(Object message);

    
    public void onComplete(Object message);


    public void onMessage(String message);
}
