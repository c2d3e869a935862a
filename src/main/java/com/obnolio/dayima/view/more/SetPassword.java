/*
 * Builds a password screen whose mode depends on which intent extra is present: log_password,
 * up_password, or neither. The stored protect_password is read once in onCreate and passed to the
 * listeners for the log_password and up_password modes. Back in log_password mode also relaunches
 * MainPageActivity with exitApp set.
 */
package com.obnolio.dayima.view.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

/**
 * Activity for setting, changing or checking the privacy password.
 */
public class SetPassword extends Activity{

    // UI references.
	static TextResultCallback resultCallback;
    /**
     * The EditText fields are package-visible so the confirm listeners, which receive this
     * activity, can read them.
     */
    EditText passwordField;
    EditText confirmField;
    private Button submitButton;
    EditText oldPasswordField;
    private Intent intent;

    /**
     * The callback is static, so it is shared by every instance and stays set until the next call
     * replaces it.
     */
    public static void setResultCallback(TextResultCallback resultCallback) {
       SetPassword.resultCallback = resultCallback;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_set_password);

        oldPasswordField = (EditText) findViewById(R.id.old_password);
        passwordField = (EditText) findViewById(R.id.password);
        confirmField = (EditText) findViewById(R.id.password2);
        submitButton = (Button) findViewById(R.id.set_password_change_button);
		// Read before the mode is chosen, so the log_password and up_password listeners both get
		// the value stored when the screen opened.
		String checkPassword = Prefs.getString("protect_password");
        intent = getIntent();
        // Extras are tested in order, so an intent carrying both log_password and up_password
        // takes the log_password branch.
        if(intent!=null){
        	if(intent.hasExtra("log_password")){
        		// With the old-password and confirm fields hidden, only the single password field
        		// is left for entry.
        		oldPasswordField.setVisibility(View.GONE);
        		confirmField.setVisibility(View.GONE);
        		submitButton.setOnClickListener(new ConfirmPasswordListener(this,checkPassword));
        	}else if(intent.hasExtra("up_password")){
        		// Change mode keeps all three fields visible: old password, new password and
        		// confirmation.
        		submitButton.setOnClickListener(new ChangePasswordConfirmListener(this,checkPassword));
        	}else{
        		// Set mode hides only the old-password field and keeps the new and confirm fields.
        		oldPasswordField.setVisibility(View.GONE);
        		submitButton.setOnClickListener(new SetPasswordConfirmListener(this));
        	}
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Only in log_password mode does back also launch MainPageActivity with exitApp. The
        // event still goes to the superclass afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK && intent!=null && intent.hasExtra("log_password")){
            Intent mintent = new Intent();
            mintent.setClass(this, MainPageActivity.class);
            mintent.putExtra("exitApp", true);
            AppUtils.startIntentWithFlags(this, mintent);
        }
        return super.onKeyDown(keyCode, event);
    }

   
}
