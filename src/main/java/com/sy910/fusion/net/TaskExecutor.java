package com.sy910.fusion.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background tasks one after another, through one NetTaskQueue whose drainer
 * runs on the pool.
 */
public class TaskExecutor {
	private static TaskExecutor instance;
	final ExecutorService pool = Executors.newCachedThreadPool();
	private final NetTaskQueue queue = new NetTaskQueue(this);

	/**
	 * Synchronized so two threads making the first call together still share one executor and one
	 * queue.
	 */
	public synchronized static TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	public void execute(Runnable task) {
		queue.enqueue(task);
	}
}
