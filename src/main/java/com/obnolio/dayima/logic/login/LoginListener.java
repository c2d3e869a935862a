/*
 * Callback contract through which LoginManager reports progress text, login errors, success with
 * the username, and completion.
 */
package com.obnolio.dayima.logic.login;

public interface LoginListener {

    public boolean onSuccess(Object finish, String finishTop);


    public boolean onError(Object message);


    public void onComplete(Object message);


    public void onMessage(String message);
}
