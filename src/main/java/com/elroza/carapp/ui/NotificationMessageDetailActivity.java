/*
 * Shows one stored notification message, chosen by the "msgId" intent extra, and marks it as read.
 * The lookup runs in onResume, so the message DAO is queried again on every return to the screen.
 * A missing id, or an id with no matching row, shows a short toast and closes the activity.
 */
package com.elroza.carapp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.elroza.carapp.R;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.message.Message;
import com.elroza.carapp.dao.message.MessageDao;

import java.util.List;

public class NotificationMessageDetailActivity extends Activity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_message_detail);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		String msgId = getIntent().getStringExtra("msgId");
		if(!TextUtils.isEmpty(msgId)){
			// Only the first matching row is used; any other rows with the same msgId are ignored.
			List<Message> list = DaoManager.messageDao.queryBuilder().where(MessageDao.Properties.MsgId.eq(msgId))
					.list();
			if(list != null && list.size() > 0){
				Message message = list.get(0);
				((TextView) findViewById(R.id.title)).setText(message.getTitle());
				((TextView) findViewById(R.id.date)).setText(message.getDate());
				((TextView) findViewById(R.id.content)).setText(message.getContent());
				
				// The read flag is written back through the DAO so it persists beyond this screen,
				// and it is set again on each resume.
				message.setIsRead(true);
				DaoManager.messageDao.update(message);
			}else{
				Toast.makeText(this, "内部错误", Toast.LENGTH_SHORT).show();
				finish();
			}
		}else{
			Toast.makeText(this, "任务单错误", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
