/*
 * JSON request task that, on any error, first runs the inherited error handling and then resets
 * the update dialog's shown state to false.
 */
package com.obnolio.dayima.util;

import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.extend.JsonRequestTask;

/**
 * 版本更新回调
 *
 */
final class UpdateCallback extends JsonRequestTask {

	/**
	 * 更新消息对话框
	 */
	final MessageDialog updateDialog;

	/**
	 * Constuctor
	 * 
	 * @param updateDialog
	 * @param callback
	 */
	UpdateCallback(final MessageDialog updateDialog,
			final JsonCallback callback) {
		super(callback);

		this.updateDialog = updateDialog;
	}

	@Override
	public final void onError(final Object e) {
		super.onError(e);
		// 重要 取消更新操作后 需要改回之前的状态
		this.updateDialog.onShowChanged(false);
	}
}
