/*
 * Counts down the resend timer once per second, showing the remaining seconds on the verify-code
 * button.
 */
package com.elroza.carapp.ui;

import com.elroza.carapp.R;

class VerifyCodeCountdownTask implements Runnable{
	
	final VerifyCodeCallback callback;
	
	VerifyCodeCountdownTask(final VerifyCodeCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.countdown--;
    	// From 60, the first run shows 59. The run at 0 still shows "0". The next run reaches -1,
    	// restores the button text and re-enables it, so the button is off for about 61 seconds.
    	if(callback.activity.countdown<0){
    		callback.activity.verifyCodeButton.setText(callback.activity.getString(R.string.getVerificationCode));
    		callback.activity.verifyCodeButton.setEnabled(true);
    	}else{
    		callback.activity.verifyCodeButton.setText(callback.activity.countdown+callback.activity.getString(R.string.sendAgain));
    		callback.activity.handler.postDelayed(this, 1000);
    	}
	}

}
