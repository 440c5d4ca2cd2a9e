/*
 * Handles the reply to one order commit. Code 0 deletes that commit locally and asks
 * OrderCommitService to send the next one. Any other code stops the service through onError.
 */
package com.elroza.carapp.service;

import logging.core.AppLogger;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.ordercommit.OrderCommit;
import com.elroza.carapp.update.ResponseCallback;

import org.json.JSONObject;

class OrderCommitCallback implements ResponseCallback {
	final OrderCommitService service;
	final OrderCommit commit;
	
	OrderCommitCallback(OrderCommitService service, OrderCommit commit) {
		this.service = service;
		this.commit = commit;
	}
	
	@Override
	public void onError(String message) {
		AppLogger.d("OrderCommitService onFailure " + message);
		service.stopSelf();
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		AppLogger.log("OrderCommitService onSuccess " + response);
		// A missing code reads as -1, so such a reply counts as a failure and the commit stays
		// stored.
		if (response.optInt("code", -1) == 0) {
			DaoManager.orderCommitDao.delete(commit);
			service.sendCommit();
		} else {
			onError(response.optString("msg"));
		}
	}
}
