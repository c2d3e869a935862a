/*
 * Holds a CustomDialog and an inflated message layout, each created on first use under the
 * object's lock so that repeated calls share one instance. showMessage fills in the title, the
 * body and an optional HTML link line, then installs a BrowserLinkListener bound to the given url.
 * refreshMessage starts an UpdateCallback with a VersionChecker for this dialog, passing "app" and
 * "ver".
 */
package com.obnolio.dayima.util;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;

/**
 * 消息对象
 */
public class MessageDialog {
	CustomDialog dialog;
    Context context = null;
    View contentView = null;
    static int requestCount = 0;

	public MessageDialog(Context cx) {
		context = cx;
	}

	/**
	 * 获取上下文
	 * 
	 * @return
	 */
	final Context getContext() {
		return context;
	}

	/**
	 * @param title
	 * @param message
	 * @param lltxt
	 * @param url
	 */
	final void showMessage(String title, String message, String lltxt, String url) {
		((TextView) getContentView().findViewById(R.id.msgtitle)).setText(title);
		((TextView) getContentView().findViewById(R.id.msgtext)).setText(message);
		// lltxt must be non-null; an empty string leaves the link line at its layout's default
		// visibility.
		if (lltxt.length() > 0) {
			TextView lltxtView = (TextView) getContentView().findViewById(R.id.msglltext);
			lltxtView.setVisibility(View.VISIBLE);
			lltxtView.setText(Html.fromHtml(lltxt));
		}
		if (null != getDialog()) {
			BrowserLinkListener llistener = new BrowserLinkListener(this, url);
			getDialog().setCallbacks(llistener);
		}
	}

	/**
	 * 展现状态改变
	 * 
	 * @param showed
	 */
	protected void onShowChanged(boolean showed) {
	}


	/**
	 * 创建对话框
	 * 
	 * @return
	 */
	final synchronized CustomDialog getDialog() {
		if (null == dialog) {
			// The dialog's title is set only here, when it is created.
			dialog = new CustomDialog(context, 2);
			dialog.setTitle(AppUtils.getStringById(R.string.titleplease));
		}
		return dialog;
	}

	/**
	 * 创建内容显示
	 * 
	 * @return
	 */
	final synchronized View getContentView() {
		if (null == contentView) {
			contentView = AppUtils.inflateLayout(context, R.layout.message);
		}
		return contentView;
	}

	/**
	 * 执行更新显示
	 */
	public final void refreshMessage() {
		// 获取类别参数
		String type = "app", name = "ver";
		int count = requestCount;
		new UpdateCallback(this, new VersionChecker(this)).execute(type, name);
	}
}
