package com.elroza.carapp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elroza.carapp.R;

public class ConvenientAgentActivity extends Activity
{
	final void showCallDialog()
	{
		final Dialog callDialog = new Dialog(this, R.style.dialog);
		callDialog.setContentView(R.layout.dialog_call);

		((TextView) callDialog.findViewById(R.id.dialog_label))
				.setText("呼叫");
		((TextView) callDialog.findViewById(R.id.dialog_content))
				.setText("拨打 400-000-0000");

		final Button cancelButton = (Button) callDialog
				.findViewById(R.id.btn_cancel);
		final Button confirmButton = (Button) callDialog
				.findViewById(R.id.btn_ok);

		cancelButton.setOnClickListener(new DialogDismissListener(this,
				callDialog));
		confirmButton.setOnClickListener(new ConvenientAgentDialListener(this,
				callDialog));

		callDialog.setCancelable(true);
		callDialog.setCanceledOnTouchOutside(true);
		callDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_convenient_agent);

		final Button backButton = (Button) this.findViewById(R.id.btn_back);

		final View claimsView = this.findViewById(R.id.ll_convenient_agent_claims);
		final View wreckerView = this.findViewById(R.id.ll_convenient_agent_wrecker);
		final View emergencyRoadRescueView = this.findViewById(R.id.ll_convenient_agent_emergency_road_rescue);
		final View customerCareView = this.findViewById(R.id.ll_convenient_agent_cusmtomer_care);

		backButton.setOnClickListener(new FinishClickListener(this));

		final ConvenientAgentClickListener convenientAgentClickListener = new ConvenientAgentClickListener(
				this);
		claimsView.setOnClickListener(convenientAgentClickListener);
		wreckerView.setOnClickListener(convenientAgentClickListener);
		emergencyRoadRescueView.setOnClickListener(convenientAgentClickListener);
		customerCareView.setOnClickListener(convenientAgentClickListener);
	}
}
