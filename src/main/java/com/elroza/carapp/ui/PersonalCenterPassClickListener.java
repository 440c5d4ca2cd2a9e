/*
 * Opens the change-password activity from the personal center when clicked.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.view.View;

/**
 * 进入到修改密码
 */
class PersonalCenterPassClickListener implements View.OnClickListener{

	final PersonalCenterFragment fragment;
	
	PersonalCenterPassClickListener(final PersonalCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(),PersonPassActivity.class));
	}

}
