package com.sy910.fusion.net;

import java.util.concurrent.ConcurrentLinkedQueue;

import com.sy910.fusion.utils.Logger;

/**
 * 网络请求任务的队列
 * 
 */
class NetTaskQueue extends ConcurrentLinkedQueue {
	final TaskExecutor executor;
	NetTaskQueue(TaskExecutor exe) {
		this.executor = exe;
	}

	/**
	 * Every call submits a new QueueRunnable, because size() is at least 1 right after add;
	 * several drainers may run the same queued tasks concurrently.
	 */
	public boolean enqueue(Runnable task) {
		super.add(task);
		Logger.log("网络任务队列的个数--> "+size());
		if (size() >= 1)
			executor.pool.execute(new QueueRunnable(this, task));
		return true;
	}

	@Override
	public boolean add(Object object) {
		// Routes plain add() through enqueue, so a non-Runnable element fails here with
		// ClassCastException.
		return this.enqueue((Runnable)object);
	}
}
