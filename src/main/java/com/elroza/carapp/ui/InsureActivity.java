/*
 * Lists insurance companies from the local database and reloads the list when a background sync
 * reports new data. onCreate starts the sync service once. onResume registers a receiver for the
 * sync broadcast and refreshes the list, and onPause unregisters it, so updates arrive only while
 * the screen is in front. The activity owns the cursor and replaces it on each refresh.
 */
package com.elroza.carapp.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.elroza.carapp.R;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.service.InsuranceCompanySync;

public class InsureActivity extends Activity
{
	private BroadcastReceiver syncReceiver;
	private ListView insuranceList;

	private Cursor cursor;

	/**
	 * Closes the previous cursor before querying all rows and columns of the company table, so at
	 * most one cursor is held. A null result clears the adapter instead of binding one.
	 */
	final void refreshList()
	{
		if (cursor != null)
		{
			cursor.close();
		}

		cursor = DaoManager.insuranceCompanyDb.query(DaoManager.insuranceCompanyDao
				.getTablename(), DaoManager.insuranceCompanyDao.getAllColumns(), null,
				null, null, null, null);

		if (cursor != null)
		{
			insuranceList.setAdapter(new InsureListAdapter(this, this, cursor));
		}
		else
		{
			insuranceList.setAdapter(null);
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insure);

		final Button backButton = (Button) findViewById(R.id.buttonBack);
		insuranceList = (ListView) findViewById(R.id.listView);

		backButton.setOnClickListener(new InsureBackListener(this));

		cursor = null;

		startService(new Intent(this, InsuranceCompanySync.class));
	}

	@Override
	protected void onPause()
	{
		if (syncReceiver != null)
		{
			unregisterReceiver(syncReceiver);
		}

		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// A new receiver is made on every resume, paired with the unregister call in onPause.
		syncReceiver = new InsureSyncReceiver(this);
		registerReceiver(syncReceiver, new IntentFilter(
				"ACTION_COMPANY_SYNC"));

		refreshList();
	}
}
