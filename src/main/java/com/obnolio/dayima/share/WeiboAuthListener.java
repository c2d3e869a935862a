/*
 * Finishes Weibo authorization for one pending post. After WeiboTokenStore saves it, the message
 * and image path given to the constructor are posted through ShareHelper.postWeiboStatus, once the
 * returned Bundle yields an a_2 whose a() is true. An exception on that path reports onFinished
 * and a share-failure message; the other callbacks only print their error or do nothing.
 */
package com.obnolio.dayima.share;

import android.content.Context;
import android.os.Bundle;

import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.d;
import com.weibo.sdk.android.h;
import com.weibo.sdk.android.i;
import com.obnolio.dayima.activity.settings.SetAbout;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

public final class WeiboAuthListener implements d {

    private String message;
    private Context context;
    private String imagePath;
    
    public WeiboAuthListener(Context context, String imagePath, String message) {
        this.message = message;
        this.context = context;
        this.imagePath = imagePath;
    }
	
	@Override
	public void a() {
		
		
	}

	@Override
	public void a(Bundle values) {
		
		try{
		
		// A null Bundle throws here and is handled by the catch below.
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		SetAbout.accessToken = new a_2(token, expires_in);
		if (SetAbout.accessToken.a()) {
		    WeiboTokenStore.saveToken(this.context, SetAbout.accessToken);

		    ShareHelper.postWeiboStatus(this.context, this.message, this.imagePath);
		}
		}catch(Exception e){
			e.printStackTrace();
			if (ShareHelper.callback != null) {
				ShareHelper.callback.onFinished();
			}
			AppUtils.printObject(AppUtils.getStringById(R.string.share_failure));
		}
		
		
	}

	@Override
	public void a(h e) {
		
		e.printStackTrace();
		
	}

	@Override
	public void a(i e) {
		e.printStackTrace();
		
	}

}
