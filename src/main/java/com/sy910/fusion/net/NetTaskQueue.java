package com.sy910.fusion.net;

import java.util.concurrent.ConcurrentLinkedQueue;

import com.sy910.fusion.utils.Logger;

/**
 * 网络请求任务的队列
 * 
 */
class NetTaskQueue extends ConcurrentLinkedQueue {
	final TaskExecutor executor;
	NetTaskQueue(TaskExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Submits a QueueRunnable only when the queue was empty; a running drainer takes the rest.
	 */
	public synchronized boolean enqueue(Runnable task) {
		super.add(task);
		Logger.log("网络任务队列的个数--> "+size());
		if (size() == 1)
			executor.pool.execute(new QueueRunnable(this, task));
		return true;
	}

	/**
	 * Removes the done head and returns the next task, or null when the queue is drained; in step
	 * with enqueue, so each task runs once.
	 */
	synchronized Runnable next() {
		poll(); // remove the done task
		Logger.log("网络任务队列的个数--> "+size());
		return (Runnable) peek();
	}

	@Override
	public boolean add(Object object) {
		// Routes plain add() through enqueue, so a non-Runnable element fails here with
		// ClassCastException.
		return this.enqueue((Runnable)object);
	}
}
