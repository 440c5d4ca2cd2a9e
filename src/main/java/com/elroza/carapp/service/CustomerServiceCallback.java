/*
 * Handles the server reply to a customer-service sync. Gson parses the JSON, and a negative code
 * is sent to onError. A non-empty list replaces every stored customer-service row. Every path,
 * parse failures included, ends with stopSelf on the owning CustomerServiceSync.
 */
package com.elroza.carapp.service;

import logging.core.AppLogger;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.customerservice.CustomerService;
import com.elroza.carapp.data.ResponseCustomerService;
import com.elroza.carapp.update.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

class CustomerServiceCallback implements ResponseCallback {
	final CustomerServiceSync sync;
	
	CustomerServiceCallback(CustomerServiceSync sync) {
		this.sync = sync;
	}
	
	@Override
	public void onError(String message) {
		AppLogger.d("ResponseCustomerService onFailure " + message);
		sync.stopSelf();
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		try {
			ResponseCustomerService customerService = new GsonBuilder().serializeNulls().create().fromJson(response.toString(), ResponseCustomerService.class);
			// A negative code counts as a failure. onError logs the message and stops the service,
			// so this branch needs no stopSelf of its own.
			if (customerService.getCode() < 0) {
				onError(customerService.getMsg());
			} else {
				if (customerService.getData() != null) {
					List<CustomerService> customService = customerService.getData().getCustomService();
					// A missing or empty list leaves the table untouched, so a blank reply never
					// clears stored entries.
					if (customService != null && customService.size() > 0) {
						// deleteAll runs before the insert so that entries absent from the reply
						// disappear locally.
						DaoManager.customerServiceDao.deleteAll();
						DaoManager.customerServiceDao.insertOrReplaceInTx(customService, true);
					}
				}
				sync.stopSelf();
			}
		} catch (JsonSyntaxException e) {
			AppLogger.d("ResponseCustomerService JsonSyntaxException " + e.getMessage());
			sync.stopSelf();
		} catch (Exception e) {
			AppLogger.d("ResponseCustomerService Exception " + e.getMessage());
			sync.stopSelf();
		}
	}
	
}
