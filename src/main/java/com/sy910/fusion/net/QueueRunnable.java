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
		queue.poll(); // remove the done task
		Logger.log("网络任务队列的个数--> "+queue.size());
		Runnable run;
		// Peek before run and poll after keeps a task visible in the queue while it executes, so
		// size() counts it.
		while ((run = (Runnable) queue.peek()) != null) { // if there is new tasks
			run.run();
			queue.poll(); // remove that
			Logger.log("网络任务队列的个数--> "+queue.size());
		}
	}
}
