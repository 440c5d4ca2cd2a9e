/*
 * Validates the change-password form and, if every check passes, stores the new password locally
 * and starts a user sync. The checks run in a fixed order and stop at the first failure, which
 * shows a toast and moves focus to the field at fault. So the required-field checks come before
 * the old-password and match checks.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elroza.carapp.R;
import com.elroza.carapp.data.PrefsCipher;
import com.elroza.carapp.data.UserData;
import com.elroza.carapp.service.UserSync;
import com.elroza.carapp.update.CommonUtil;

class PersonPassSaveListener implements View.OnClickListener{
	
	final PersonPassActivity activity;
	
	PersonPassSaveListener(final PersonPassActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		if(TextUtils.isEmpty(CommonUtil.getTrimmedText(activity.oldPasswordEdit))){
			Toast.makeText(activity, activity.getString(R.string.hintInputOldPassword),Toast.LENGTH_SHORT).show();
			activity.oldPasswordEdit.requestFocus();
		}else if(TextUtils.isEmpty(CommonUtil.getTrimmedText(activity.newPasswordEdit))){
			Toast.makeText(activity, activity.getString(R.string.hintInputNewPassword), Toast.LENGTH_SHORT).show();
			activity.newPasswordEdit.requestFocus();
		}else if(TextUtils.isEmpty(CommonUtil.getTrimmedText(activity.confirmPasswordEdit))){
			Toast.makeText(activity, activity.getString(R.string.hintInputNewPasswordRepeat),Toast.LENGTH_SHORT).show();
			activity.confirmPasswordEdit.requestFocus();
		}else if(activity.isFieldChanged(activity.userData.getPassword(), activity.oldPasswordEdit)){
			Toast.makeText(activity, "旧密码错误", Toast.LENGTH_SHORT).show();
			activity.oldPasswordEdit.requestFocus();
		}else if(!CommonUtil.getTrimmedText(activity.newPasswordEdit).contentEquals(CommonUtil.getTrimmedText(activity.confirmPasswordEdit))){
			Toast.makeText(activity, "新密码不一致", Toast.LENGTH_SHORT).show();
			activity.confirmPasswordEdit.requestFocus();
		}else{
			activity.userData.setPassword(CommonUtil.getTrimmedText(activity.newPasswordEdit));
			UserData.save(activity.userData);
			// The password is also written, sealed by PrefsCipher, under the "pd" key that logout
			// removes.
			activity.getSharedPreferences("appPreferences", Context.MODE_PRIVATE).edit().putString("pd", PrefsCipher.seal(activity.userData.getPassword())).apply();
			Toast.makeText(activity, "修改成功",Toast.LENGTH_LONG).show();
			activity.startService(new Intent(activity,UserSync.class));
		}
	}

}
