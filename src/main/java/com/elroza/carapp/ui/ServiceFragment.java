/*
 * Service menu fragment that wires its entry views to click listeners for the car-buying guide,
 * insurance, convenient-agent and shopping entries. It can also build the call dialog.
 * onCreateView inflates and keeps the root view, and onActivityCreated then looks up the entries
 * in it.
 */
package com.elroza.carapp.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elroza.carapp.R;

public class ServiceFragment extends Fragment {
	private View rootView;

	/**
	 * Builds a dialog whose cancel button only dismisses it and whose confirm button dials the
	 * service number shown in its text. CallDialogClickListener calls this method.
	 */
	final void showCallDialog() {
		Dialog dialog = new Dialog(getActivity(), R.style.myDialogTheme);
		dialog.setContentView(R.layout.dialog_call);

		TextView callTitle = (TextView) dialog.findViewById(R.id.title);
		callTitle.setText("呼叫");

		TextView hintText = (TextView) dialog.findViewById(R.id.content);
		hintText.setText("拨打 400-555-0100");

		Button cancel = (Button) dialog.findViewById(R.id.close);
		cancel.setOnClickListener(new CallDialogCancelListener(this, dialog));

		Button confirm = (Button) dialog.findViewById(R.id.buttonDo);
		confirm.setOnClickListener(new CallDialogConfirmListener(this, dialog));

		// Back, cancel and a touch outside the dialog all close it without dialing.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		dialog.show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// rootView comes from onCreateView, which the fragment lifecycle runs before
		// onActivityCreated.
		View guideBuyCar = rootView.findViewById(R.id.carMarketGuide);
		View insure = rootView.findViewById(R.id.agentInsurance);
		View convenientAgent = rootView.findViewById(R.id.convenientAgent);
		View shoppingMall = rootView.findViewById(R.id.shopping);

		guideBuyCar.setOnClickListener(new GuideBuyCarClickListener(this));
		insure.setOnClickListener(new InsureClickListener(this));
		convenientAgent.setOnClickListener(new ConvenientAgentClickListener(
				this));

		CallDialogClickListener callDialogClickListener = new CallDialogClickListener(
				this);

		shoppingMall.setOnClickListener(new ShoppingMallClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_shopping,
				container, false);
		return rootView;
	}
}
