/*
 * Opens the person-info activity from the personal center when clicked.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.view.View;

/**
 * 进入到个人信息
 */
class PersonalCenterInfoClickListener implements View.OnClickListener{

	final PersonalCenterFragment fragment;
	
	PersonalCenterInfoClickListener(final PersonalCenterFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(),PersonInfoActivity.class));
	}

}
