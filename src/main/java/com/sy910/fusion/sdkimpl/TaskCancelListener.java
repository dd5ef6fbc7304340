/*
 * Cancels the TokenVerifyTask when its progress dialog is cancelled, so that AsyncTask runs
 * onCancelled, which reports LOGIN_CANCEL, in place of onPostExecute.
 */
package com.sy910.fusion.sdkimpl;

import android.content.DialogInterface;

class TaskCancelListener implements DialogInterface.OnCancelListener {
	final TokenVerifyTask task;
	
	TaskCancelListener(TokenVerifyTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);

	}

}
