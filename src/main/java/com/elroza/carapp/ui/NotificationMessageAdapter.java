/*
 * Binds rows of a message cursor to list items showing each message's title and date, and tags
 * each row with its message id.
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
import com.elroza.carapp.dao.message.Message;

class NotificationMessageAdapter extends CursorAdapter {
	
	NotificationMessageAdapter(final Context context, final Cursor cursor){
		// The false flag turns off automatic requery, so the list changes only when a new or
		// changed cursor is supplied to the adapter.
		super(context, cursor, false);
	}
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		//绑定listItem数据
		TextView messageTitle = (TextView)view.findViewById(R.id.title);
		TextView messageDate = (TextView)view.findViewById(R.id.date);
		// Offset 0 tells the DAO that the entity's columns start at the cursor's first column.
		Message message = DaoManager.messageDao.readEntity(cursor, 0);
		messageTitle.setText(message.getTitle());
		messageDate.setText(message.getDate());
		// The click handler in NotificationMessagePageFragment reads this msgId back.
		view.setTag(message.getMsgId());
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// 根据listitem的xml生成对象
		return LayoutInflater.from(context).inflate(R.layout.notification_message_list_item, parent,false);
	}

}
