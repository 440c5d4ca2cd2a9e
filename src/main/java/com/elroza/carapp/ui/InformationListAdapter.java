package com.elroza.carapp.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elroza.carapp.R;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.information.Information;
import com.nostra13.universalimageloader.core.ImageLoader;

/** Information rows: downloaded thumbnail, title, date. */
class InformationListAdapter extends CursorAdapter {

	InformationListAdapter(final Context context, final Cursor cursor) {
		super(context, cursor, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		Information information = DaoManager.informationDao.readEntity(cursor, 0);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
		ImageLoader.getInstance().displayImage("file://" + ThisApp.appSaveFolder + information.getThumbnail(), imageView);
		((TextView) view.findViewById(R.id.title)).setText(information.getTitle());
		((TextView) view.findViewById(R.id.date)).setText(information.getDate());
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.latest_information_list_item, parent, false);
	}
}
