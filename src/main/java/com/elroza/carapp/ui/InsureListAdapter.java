/*
 * Cursor-backed list adapter for the insurance screen. It turns each row into an InsuranceCompany
 * through the DAO and fills one item view with its texts. The hotline view gets the telephone
 * number as its tag and a click listener, and InsureCallClickListener reads that tag to offer a
 * call.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.elroza.carapp.R;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.insurancecompany.InsuranceCompany;

final class InsureListAdapter extends CursorAdapter {
	final InsureActivity activity;

	InsureListAdapter(InsureActivity insureActivity, Context context,
			Cursor cursor) {
		// With autoRequery false the cursor is not requeried when its content changes, so list
		// changes must arrive as a new cursor.
		super(context, cursor, false);
		activity = insureActivity;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView slogan = (TextView) view.findViewById(R.id.slogan);

		TextView enterpriseTitle = (TextView) view
				.findViewById(R.id.enterpriseTitle);
		TextView enterpriseContent = (TextView) view
				.findViewById(R.id.enterpriseContent);
		TextView companyTitle = (TextView) view
				.findViewById(R.id.allName);
		TextView telephone = (TextView) view.findViewById(R.id.hotline);

		// readEntity reads columns starting at offset 0, so the cursor's columns must be laid out
		// as the DAO expects.
		InsuranceCompany company = DaoManager.insuranceCompanyDao.readEntity(cursor, 0);
		title.setText(company.getTitle());
		slogan.setText(company.getSlogan());
		enterpriseTitle.setText(company.getEnterpriseTitle());
		enterpriseContent.setText(company.getEnterpriseContent());
		companyTitle.setText(company.getCompanyTitle());
		telephone.setText(company.getTelephone());
		telephone.setTag(company.getTelephone());

		// A new listener is attached on every bind, so a recycled view always carries the tag and
		// listener of its current row.
		telephone.setOnClickListener(new InsureCallClickListener(this, context));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// The item is inflated against the parent for its layout params but not attached, because
		// the adapter adds it itself.
		return LayoutInflater.from(context).inflate(R.layout.insurance_company_item,
				parent, false);
	}
}
