package com.sy910.fusion.net;

import com.sy910.fusion.utils.Logger;

/**
 * 具体队列的runnable
 * 
 */
class QueueRunnable implements Runnable {
	final NetTaskQueue queue;
	final Runnable task;

	QueueRunnable(NetTaskQueue queue, Runnable task) {
		this.queue = queue;
		this.task = task;
	}

	@Override
	public void run() {
		task.run();
		Runnable run;
		// Peek before run and poll after keeps a task visible in the queue while it executes, so
		// size() counts it.
		while ((run = queue.next()) != null) { // if there is new tasks
			run.run();
		}
	}
}
