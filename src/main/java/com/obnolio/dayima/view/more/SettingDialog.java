/*
 * Builds a dialog-styled activity configured only by intent extras: title, pre-filled input text,
 * input type, message, and labels for the confirm and cancel buttons. Callers set the static
 * resultListener before starting it; ConfirmClickListener passes the input text to that listener
 * and closes the dialog, and CancelClickListener only closes it. Because the listener is static,
 * it outlives each dialog and stays until the next setResultListener call.
 */
package com.obnolio.dayima.view.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;

public class SettingDialog extends Activity {

	private TextView messageView;
	EditText inputField;
	private Button confirmButton;
	private Button cancelButton;
	public static int defaultFlag = 0;
	static TextResultCallback resultListener;
	
	/**
	 * Extra keys: presence is what counts, and for hasBottom the value is never read.
	 */
	public static String hasTitle="has_title";
	public static String hasEdit="has_edit";
	public static String hasMessage="has_message";
	public static String hasBottom="has_bottom";
	public static String inputType="input_type";
	public static String buttonConfirm="button_confirm";
	public static String buttonCancel="button_cancel";
	
	public SettingDialog() {
		super();
	}
	
	public static void setResultListener(TextResultCallback listener){
		resultListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alart_setting_dialog);
		Intent intent = getIntent();
		// When there is no intent the activity finishes, and none of the views below are wired.
		if(intent==null){
			finish();
		}else{
			if (intent.hasExtra(hasTitle)) {
				((TextView) findViewById(R.id.id_title)).setText(intent.getStringExtra(hasTitle));
			}
			this.inputField = (EditText) findViewById(R.id.input_field);
			inputField.setOnEditorActionListener(new EditorActionListener(this));
			this.messageView = (TextView) findViewById(R.id.id_message);
			confirmButton = (Button) findViewById(R.id.set_password_change_button);
			cancelButton = (Button) findViewById(R.id.id_cancel_btn);
			// hasEdit does two jobs: it makes the field visible and focused, and its string value
			// becomes the initial text.
			if (intent.hasExtra(hasEdit)) {
				inputField.setFocusable(true);
				inputField.setFocusableInTouchMode(true);
				inputField.requestFocus();
				// The Handler is bound to the thread running onCreate, and ShowKeyboardTask asks
				// for the soft keyboard 500 ms later.
				Handler handler = new Handler();
				handler.postDelayed(new ShowKeyboardTask(this), 500);
				inputField.setVisibility(View.VISIBLE);
				inputField.setText(intent.getStringExtra(hasEdit));
			} else {
				inputField.setVisibility(View.GONE);
			}
			if(intent.hasExtra(inputType)){
				// The TYPE_CLASS_NUMBER default is used only if the stored extra is not an int,
				// because hasExtra was already checked.
				inputField.setInputType(intent.getIntExtra(inputType, InputType.TYPE_CLASS_NUMBER));
			}
			if (intent.hasExtra(hasMessage)) {
				messageView.setText(intent.getStringExtra(hasMessage));
				messageView.setVisibility(View.VISIBLE);
			} else {
				messageView.setVisibility(View.GONE);
			}
			// hasBottom sets the starting state of the button bar, but a confirm or cancel label
			// below forces it visible anyway; for example, AccountManage's logout sends both
			// labels and no hasBottom, and still gets the bar.
			if(intent.hasExtra(hasBottom)){
				findViewById(R.id.id_bottom_btn).setVisibility(View.VISIBLE);
			}else{
				findViewById(R.id.id_bottom_btn).setVisibility(View.GONE);
			}
			if(intent.hasExtra(buttonConfirm)){
				findViewById(R.id.id_bottom_btn).setVisibility(View.VISIBLE);
				findViewById(R.id.set_password_change_button).setVisibility(View.VISIBLE);
				((Button)findViewById(R.id.set_password_change_button)).setText(intent.getStringExtra(buttonConfirm));
			}
			if(intent.hasExtra(buttonCancel)){
				findViewById(R.id.id_bottom_btn).setVisibility(View.VISIBLE);
				findViewById(R.id.id_cancel_btn).setVisibility(View.VISIBLE);
				((Button)findViewById(R.id.id_cancel_btn)).setText(intent.getStringExtra(buttonCancel));
			}
			// Both listeners are attached even when a button was given no label and keeps its
			// layout visibility.
			confirmButton.setOnClickListener(new ConfirmClickListener(this));
			cancelButton.setOnClickListener(new CancelClickListener(this));
		}
	}
	
}
