/*
 * Cancels the owning LenovoLoginTask, interrupting it, when its progress dialog is cancelled. The
 * task then reports a login cancel.
 */
package com.sy910.fusion.sdkimpl;

import android.content.DialogInterface;

class LenovoLoginCancelListener implements DialogInterface.OnCancelListener {
    final LenovoLoginTask task;

    LenovoLoginCancelListener(LenovoLoginTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
    }
}
