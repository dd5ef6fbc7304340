package com.sy910.fusion.sdkimpl;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener {

	final TokenLoginTask task;

	ProgressCancelListener(TokenLoginTask tokenlogintask) {
		task = tokenlogintask;
	}

	@Override
	public void onCancel(DialogInterface paramDialogInterface) {
		// true lets the task be interrupted during its network request.
		task.cancel(true);
	}

}
