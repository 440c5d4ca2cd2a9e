/*
 * Click handler for one row of the customer service list. It places a call to the chosen service
 * and then closes the service dialog.
 */
package com.elroza.carapp.call;

import android.view.View;

import com.elroza.carapp.dao.customerservice.CustomerService;

class CustomerServiceClickListener implements View.OnClickListener {
	final ServiceOptionAdapter adapter;

	CustomerServiceClickListener(ServiceOptionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		// ServiceOptionAdapter.getView sets this tag to the row's CustomerService. A view without
		// that tag would fail this cast or the calls below.
		CustomerService customerService = (CustomerService) view.getTag();
		// The identity is used as the address user part, the display name as its label, and the
		// app's call domain as the host.
		this.adapter.callManager.inviteAddress(customerService.getIdentity(), customerService.getDisplayName(), com.elroza.carapp.app.Settings.CALL_DOMAIN);
		this.adapter.callManager.dismissServiceDialog();
	}
}
