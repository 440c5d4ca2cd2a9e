package com.elroza.carapp.service;

import logging.core.AppLogger;
import com.a.a.ae;
import com.a.a.r;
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
			ResponseCustomerService customerService = new r().a().b().a(response.toString(), ResponseCustomerService.class);
			if (customerService.getCode() < 0) {
				onError(customerService.getMsg());
			} else {
				if (customerService.getData() != null) {
					List<CustomerService> customService = customerService.getData().getCustomService();
					if (customService != null && customService.size() > 0) {
						DaoManager.CustomerServiceQueries.f();
						DaoManager.CustomerServiceQueries.a(customService, true);
					}
				}
				sync.stopSelf();
			}
		} catch (ae e) {
			AppLogger.d("ResponseCustomerService JsonSyntaxException " + e.getMessage());
			sync.stopSelf();
		} catch (Exception e) {
			AppLogger.d("ResponseCustomerService Exception " + e.getMessage());
			sync.stopSelf();
		}
	}
	
}
