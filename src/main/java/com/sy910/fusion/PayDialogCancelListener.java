/*
 * Cancels the pay-order task when the user cancels its progress dialog, so no payment is started.
 */
package com.sy910.fusion;

import android.content.DialogInterface;

class PayDialogCancelListener implements DialogInterface.OnCancelListener {
    final PayOrderTask task;

    PayDialogCancelListener(PayOrderTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
    }

}
