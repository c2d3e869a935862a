/*
 * Login callback that closes the change-user dialog when login succeeds and otherwise behaves as
 * its ProgressCallback base, using a progress tip and the dialog's activity.
 */
package com.obnolio.dayima.logic.login;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.ProgressCallback;
import com.obnolio.dayima.util.AppUtils;

/**
 * 登陆成功后，关闭登陆界面
 */
public class DismissOnSuccessTask extends ProgressCallback{
    final ChangeUserDialog owner;
    /**
     * 登陆成功后，关闭登陆界面
     */
    public DismissOnSuccessTask(ChangeUserDialog dialogLogin){
        // Requires the dialog's activity to be set already; ChangeUserDialog sets it in its
        // constructor, before any submit can create this task.
        super(AppUtils.getStringById(R.string.login_dialog_progress), dialogLogin.getActivity());
        owner=dialogLogin;
    }

    public DismissOnSuccessTask(ChangeUserDialog dialogLogin,String tip){
        super(tip,dialogLogin.getActivity());
        owner=dialogLogin;
    }

    @Override
    public boolean onSuccess(Object data, String msg){
    	try{
			if (owner.isShowing()){
		        owner.dismiss();
        	}
    	}catch(Exception e){
    		AppUtils.logError("LINE2", e);
    	}
        return super.onSuccess(data,msg);
    }
}
