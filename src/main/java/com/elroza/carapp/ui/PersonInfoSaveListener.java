/*
 * Copies the trimmed text of six edit fields into the activity's user data, saves it, then starts
 * the user sync service.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.view.View;

import com.elroza.carapp.data.UserData;
import com.elroza.carapp.service.UserSync;
import com.elroza.carapp.update.CommonUtil;

/**
 * 上传个人信息
 *
 */
class PersonInfoSaveListener implements View.OnClickListener{

	final PersonInfoActivity activity;
	
	PersonInfoSaveListener(final PersonInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.userData.setUserName(CommonUtil.getTrimmedText(activity.userNameEdit));
		activity.userData.setIdCard(CommonUtil.getTrimmedText(activity.idCardEdit));
		activity.userData.setBankName(CommonUtil.getTrimmedText(activity.bankNameEdit));
		activity.userData.setBankCardAccount(CommonUtil.getTrimmedText(activity.bankCardAccountEdit));
		activity.userData.setBankCardNo(CommonUtil.getTrimmedText(activity.bankCardNoEdit));
		activity.userData.setPlateNumber(CommonUtil.getTrimmedText(activity.plateNumberEdit));
		// Saving happens before the service starts, so the sync service can find the new values in
		// local storage.
		UserData.save(activity.userData);
		activity.startService(new Intent(activity,UserSync.class));
	}

}
