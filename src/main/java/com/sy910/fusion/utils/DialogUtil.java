/*
 * Shows and dismisses ProgressDialogs while catching any exception they throw, so callers get null
 * or nothing instead of a crash.
 */
package com.sy910.fusion.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
	
	/**
	 * Shows a cancelable progress dialog.
	 * 
	 * @return dialog instance, or null if it could not be shown
	 */
	public static ProgressDialog showProgressDialog(Context context,
			String title, String message, DialogInterface.OnCancelListener listener) {
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(context);
			pd.setTitle(title);
			pd.setMessage(message);
			pd.setCancelable(true);
			pd.setOnCancelListener(listener);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			// Null signals the dialog is not on screen; dismissProgressDialog accepts it and does
			// nothing.
			pd = null;
		}
		return pd;
	}

	public static void dismissProgressDialog(ProgressDialog pd) {
		if (null != pd && pd.isShowing()) {
			// Dismissal is only attempted when the dialog is showing and still has a window.
			if (pd.getWindow() != null) {
				try {
					pd.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
