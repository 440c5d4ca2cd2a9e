/*
 * List adapter for the customer service dialog: one button per entry, labelled with its display
 * name. A click on a button calls that entry through CustomerServiceClickListener.
 */
package com.elroza.carapp.call;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.elroza.carapp.R;
import com.elroza.carapp.dao.customerservice.CustomerService;
import com.elroza.carapp.service.CustomerServiceSync;

import java.util.List;

class ServiceOptionAdapter extends BaseAdapter {
	private List<CustomerService> services;
	final CallManager callManager;

	public ServiceOptionAdapter(CallManager callManager) {
		this.callManager = callManager;
		// The list is fetched once here; getCount, getItem and getView all use this one reference.
		this.services = CustomerServiceSync.getList();
	}

	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object getItem(int i) {
		return services.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the item id.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			// A recycled row view is reused; a new one is inflated against the parent for layout
			// parameters, without being attached to it.
			view = LayoutInflater.from(callManager.context).inflate(R.layout.customer_service_item, viewGroup, false);
		}
		CustomerService service = services.get(i);
		Button button = (Button) view.findViewById(R.id.buttonCustomerService);
		// Text, tag and listener are set on every call, because a recycled view still holds the
		// previous row's values.
		button.setText(service.getDisplayName());
		// CustomerServiceClickListener reads this tag back to find which service to call.
		button.setTag(service);
		button.setOnClickListener(new CustomerServiceClickListener(this));
		return view;
	}
}
