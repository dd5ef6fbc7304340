/*
 * Dialog cancel listener that cancels its TokenLoginTask with interruption, which leads AsyncTask
 * to call onCancelled instead of onPostExecute.
 */
package com.sy910.fusion.sdkimpl;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener {

	final TokenLoginTask task;

	ProgressCancelListener(TokenLoginTask tokenLoginTask) {
		task = tokenLoginTask;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}

}
