/*
 * Runs one core iteration on whatever thread posts it, skipping the iteration while the manager's
 * core is null.
 */
package com.elroza.carapp.call;

class IterateRunnable implements Runnable {
	final SchedulerTask schedulerTask;

	IterateRunnable(SchedulerTask schedulerTask) {
		this.schedulerTask = schedulerTask;
	}

	public void run() {
		if (schedulerTask.callManager.core != null) {
			schedulerTask.callManager.core.iterate();
		}
	}
}
