package com.elroza.carapp.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import logging.core.AppLogger;

import cn.jpush.android.b.f;

import com.baidu.mapapi.SDKInitializer;
import com.c.a.a.b.a.c_2;
import com.c.a.b.a.e;
import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.c.a.b.j;
import com.c.a.b.l;
import com.elroza.carapp.R;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.update.CommonUtil;

import java.io.File;

public class ThisApp extends Application {

	public static Activity currentActivity = null;
	public static Context appContext = null;
	public static String appSaveFolder = null;
	public static String photoSaveFolder = null;
	public static String localeName = "";
	public static int versionCode = 0;

	@Override
	public void onCreate() {
		File foldersd_externalfilesdir = null;
		super.onCreate();
		
		// Init logger and tag
		AppLogger.setPrinter(new LogcatLogger());
		AppLogger.setTag("carapp");
		
		appContext = getApplicationContext();
		localeName = getApplicationContext().getResources().getConfiguration().locale.toString();
		versionCode = CommonUtil.getVersionCode(appContext, appContext.getPackageName());
		
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {	
			foldersd_externalfilesdir = appContext.getExternalFilesDir(null);

			photoSaveFolder = Environment.getExternalStorageDirectory().getPath() + File.separator +
					Environment.DIRECTORY_DCIM + File.separator + appContext.getString(R.string.appName);
		} 
		
		if (foldersd_externalfilesdir == null)
			foldersd_externalfilesdir = appContext.getFilesDir();
		if (!foldersd_externalfilesdir.exists())
			foldersd_externalfilesdir.mkdirs();

		if (foldersd_externalfilesdir.canRead() && foldersd_externalfilesdir.canWrite())
			appSaveFolder = foldersd_externalfilesdir.getAbsolutePath();
		else
			appSaveFolder = appContext.getFilesDir().getAbsolutePath();
		AppLogger.log("appSaveFolder=" + appSaveFolder);
		
		if (photoSaveFolder == null)
			photoSaveFolder = appSaveFolder;
		AppLogger.log("photoSaveFolder=" + photoSaveFolder);

		// Init database
		DaoManager.init(appContext);

		d_2 options = new f_2().a(false).b(true).a(e.EXACTLY)
				.a(Bitmap.Config.RGB_565).a();
		j config = new l(
				getApplicationContext()).a(1).b(4)
				.a()
				.a(new c_2())
				.c(1024 * 1024 * 4) // 4MB
				.a(options).b();
		g_2 i = g_2.a();
		i.a(config);

		f.a(false);
		f.a(appContext);
		
		SDKInitializer.initialize(appContext);
	}

	@Override
	public void onTerminate() {
		DaoManager.close();
		super.onTerminate();
	}

}
