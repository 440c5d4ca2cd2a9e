/*
 * Handles the response to a verification-code request: it closes the loading dialog, then reports
 * an error or starts the resend countdown.
 */
package com.elroza.carapp.ui;

import android.widget.Toast;

import com.elroza.carapp.update.ResponseCallback;

import org.json.JSONObject;

class VerifyCodeCallback implements ResponseCallback{
	
	final RegisterActivity activity;
	final LoadingDialog dialog;
	
	VerifyCodeCallback(final RegisterActivity activity, final LoadingDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onError(String errorMessage) {
		if(dialog.isShowing()){
        	dialog.dismiss();
        }
		Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(JSONObject json) {
		if(dialog.isShowing()){
        	dialog.dismiss();
        }
		// A missing code defaults to -1, and any nonzero code counts as failure.
		int code = json.optInt("code",-1);
    	if(code!=0){
    		String detail = json.optString("msg");
    		String errorMessage="获取验证码失败";
    		// A non-empty server message is appended after a colon to the failure text.
    		if(detail.length()>0){
    			errorMessage+=":"+detail;
    		}
    		onError(errorMessage);
    	}else{
    		Toast.makeText(activity, "验证码已发送,稍后输入短信中的验证码", Toast.LENGTH_LONG).show();
        	activity.verifyCodeButton.setEnabled(false);
        	// The button stays disabled while the countdown runs from 60, with the first tick
        	// posted one second later.
        	activity.countdown=60;
        	VerifyCodeCountdownTask task=new VerifyCodeCountdownTask(this);
        	activity.handler.postDelayed(task, 1000);
    	}
	}

}
