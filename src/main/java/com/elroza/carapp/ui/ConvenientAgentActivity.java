/*
 * Shows four agent-service entries that all open the same call dialog, plus a back button.
 * onCreate puts one shared listener on the four entry views. That listener, and the dialog's
 * cancel and dial listeners, each receive this activity so they can act on it. showCallDialog
 * builds a new dialog on every call.
 */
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
	/**
	 * Builds and shows a new dialog each time it is called, so no dialog state carries over
	 * between calls. The cancel and dial listeners both get this dialog instance. Besides its
	 * cancel button, the dialog closes on Back or on a touch outside it.
	 */
	final void showCallDialog()
	{
		final Dialog callDialog = new Dialog(this, R.style.myDialogTheme);
		callDialog.setContentView(R.layout.dialog_call);

		((TextView) callDialog.findViewById(R.id.title))
				.setText("呼叫");
		((TextView) callDialog.findViewById(R.id.content))
				.setText("拨打 400-000-0000");

		final Button cancelButton = (Button) callDialog
				.findViewById(R.id.close);
		final Button confirmButton = (Button) callDialog
				.findViewById(R.id.buttonDo);

		cancelButton.setOnClickListener(new ConvenientAgentCancelListener(this,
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

		final Button backButton = (Button) this.findViewById(R.id.buttonBack);

		final View annualSurveyView = this.findViewById(R.id.agentAnnualSurvey);
		final View violationView = this.findViewById(R.id.agentViolation);
		final View drivingLicenseView = this.findViewById(R.id.agentDrivingLicense);
		final View carSaleView = this.findViewById(R.id.agentSale);

		backButton.setOnClickListener(new ConvenientAgentBackListener(this));

		// One listener instance serves all four entries, so every entry leads to the same call
		// dialog.
		final ConvenientAgentCallDialogListener callDialogListener = new ConvenientAgentCallDialogListener(
				this);
		annualSurveyView.setOnClickListener(callDialogListener);
		violationView.setOnClickListener(callDialogListener);
		drivingLicenseView.setOnClickListener(callDialogListener);
		carSaleView.setOnClickListener(callDialogListener);
	}
}
