/*
 * Replaces the stored insurance-company list with the one in a sync reply, and broadcasts
 * ACTION_COMPANY_SYNC when it does. Gson parses the reply, and a negative code goes to onError.
 * Every path, parse errors included, ends by stopping the InsuranceCompanySync service.
 */
package com.elroza.carapp.service;

import android.content.Intent;

import logging.core.AppLogger;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.insurancecompany.InsuranceCompany;
import com.elroza.carapp.data.ResponseInsuranceCompanySync;
import com.elroza.carapp.update.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

class InsuranceCompanySyncCallback implements ResponseCallback {
	final InsuranceCompanySync sync;
	
	InsuranceCompanySyncCallback(InsuranceCompanySync sync) {
		this.sync = sync;
	}
	
	@Override
	public void onError(String message) {
		AppLogger.d("ResponseInsuranceCompanySync onFailure " + message);
		sync.stopSelf();
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		try {
			ResponseInsuranceCompanySync insuranceCompanySync = new GsonBuilder().serializeNulls().create().fromJson(
					response.toString(), ResponseInsuranceCompanySync.class);
			if (insuranceCompanySync.getCode() < 0) {
				onError(insuranceCompanySync.getMsg());
			} else {
				// Here getData is the list itself rather than a wrapper, so this null check is the
				// only guard before the size call.
				if (insuranceCompanySync.getData() != null) {
					List<InsuranceCompany> insuranceCompanies = 
							insuranceCompanySync.getData();
					// An empty list keeps the stored companies and sends no broadcast; the service
					// still stops below.
					if (insuranceCompanies.size() > 0) {
						// Clearing first removes companies missing from the reply. The broadcast
						// follows only after the insert has finished.
						DaoManager.insuranceCompanyDao.deleteAll();
						DaoManager.insuranceCompanyDao.insertOrReplaceInTx(insuranceCompanies, true);
						Intent intent = new Intent("ACTION_COMPANY_SYNC");
						intent.setPackage(sync.getPackageName());
						sync.sendBroadcast(intent);
					}
				}
				sync.stopSelf();
			}
		} catch (JsonSyntaxException e) {
			AppLogger.d("ResponseInsuranceCompanySync JsonSyntaxException " + e.getMessage());
			sync.stopSelf();
		} catch (Exception e) {
			AppLogger.d("ResponseInsuranceCompanySync Exception " + e.getMessage());
			sync.stopSelf();
		}
	}
}
