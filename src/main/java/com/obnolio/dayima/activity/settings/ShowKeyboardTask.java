/*
 * TimerTask that asks the input method manager to show the soft keyboard for the content field; it
 * runs on the timer's thread, and the 0 argument passes no flags.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * show the keyboard task
 */
final class ShowKeyboardTask extends TimerTask {

	private final EditText text;

	final SendWeiboActivity activity;

	ShowKeyboardTask(SendWeiboActivity activity, EditText contentText) {
		this.activity = activity;
		text = contentText;
	}

	@Override
	public void run() {
		((InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(text, 0);
	}
}
