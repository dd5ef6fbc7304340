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
		Runnable run = task;
		// Peek before run and poll after keeps a task visible in the queue while it executes, so
		// size() counts it.
		do {
			try {
				run.run();
			} catch (RuntimeException e) {
				// a failed task must not stop the tasks queued behind it
				Logger.log(e);
			}
		} while ((run = queue.next()) != null); // if there is new tasks
	}
}
