/*
 * Cancels the verify task when its progress dialog is cancelled, so the task reports LOGIN_CANCEL
 * instead of a result.
 */
package com.sy910.fusion.sdkimpl;

import android.content.DialogInterface;

class AuthTaskCancelListener implements DialogInterface.OnCancelListener {

	final AuthCodeVerifyTask task;

	AuthTaskCancelListener(AuthCodeVerifyTask authCodeVerifyTask) {
		task = authCodeVerifyTask;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
}
