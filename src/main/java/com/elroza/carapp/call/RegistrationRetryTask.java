/*
 * Re-registers by first removing the account and then refreshing registration, doing nothing while
 * the manager's core is null.
 */
package com.elroza.carapp.call;

class RegistrationRetryTask implements Runnable {
	final CallManager callManager;

	RegistrationRetryTask(CallManager callManager) {
		this.callManager = callManager;
	}

	public void run() {
		if (callManager.core != null) {
			callManager.removeAccount();
			callManager.refreshRegister();
		}
	}
}
