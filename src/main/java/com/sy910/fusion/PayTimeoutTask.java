package com.sy910.fusion;

import java.util.TimerTask;

/**
 * Fires once after the delay set in PayOrderTask; cancels the task and its Timer and closes its
 * dialog.
 */
class PayTimeoutTask extends TimerTask {

    final PayOrderTask task;

    PayTimeoutTask(PayOrderTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.cancel(true);
        task.timer.cancel(); // this was its only task; ends the Timer's thread
        // Relies on progressDialog having been set in onPreExecute before the timer was scheduled.
        task.progressDialog.cancel();
    }

}
