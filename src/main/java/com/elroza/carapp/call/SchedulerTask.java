/*
 * Timer task that posts a core iteration to the manager's main handler, so iterate runs on that
 * handler's thread rather than the timer's.
 */
package com.elroza.carapp.call;

import java.util.TimerTask;

class SchedulerTask extends TimerTask {
	final CallManager callManager;

	SchedulerTask(CallManager callManager) {
		this.callManager = callManager;
	}

	public void run() {
		callManager.mainHandler.post(new IterateRunnable(this));
	}
}
