/*
 * Sets up process-wide state when the application starts. Logging is routed to Logcat, and the
 * context, locale and version code are stored in static fields. Storage folders are chosen next,
 * and then the database, image loader, push and map libraries are started. Both folder fields are
 * non-null before anything is opened, and onTerminate closes the databases opened here.
 */
package com.elroza.carapp.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import logging.core.AppLogger;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.elroza.carapp.R;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.update.CommonUtil;

import java.io.File;

public class ThisApp extends Application {

	/**
	 * These static fields are filled in onCreate and read elsewhere as globals, so they keep their
	 * defaults until onCreate has run.
	 */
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
		
		// When external storage is mounted, the app-specific external files folder is tried first,
		// and photos go to a DCIM subfolder named after the app.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {	
			foldersd_externalfilesdir = appContext.getExternalFilesDir(null);

			photoSaveFolder = Environment.getExternalStorageDirectory().getPath() + File.separator +
					Environment.DIRECTORY_DCIM + File.separator + appContext.getString(R.string.appName);
		} 
		
		// getExternalFilesDir can return null, so the internal files folder is the fallback, and
		// it is created if it does not exist yet.
		if (foldersd_externalfilesdir == null)
			foldersd_externalfilesdir = appContext.getFilesDir();
		if (!foldersd_externalfilesdir.exists())
			foldersd_externalfilesdir.mkdirs();

		// A folder that cannot be both read and written is replaced by the internal files folder.
		if (foldersd_externalfilesdir.canRead() && foldersd_externalfilesdir.canWrite())
			appSaveFolder = foldersd_externalfilesdir.getAbsolutePath();
		else
			appSaveFolder = appContext.getFilesDir().getAbsolutePath();
		AppLogger.log("appSaveFolder=" + appSaveFolder);
		
		// Without mounted storage no photo folder was set, so photos share the app save folder.
		if (photoSaveFolder == null)
			photoSaveFolder = appSaveFolder;
		AppLogger.log("photoSaveFolder=" + photoSaveFolder);

		// Init database
		DaoManager.openAll(appContext);

		// Images are cached on disk but not in memory by default, scaled exactly, and decoded as
		// RGB_565 at two bytes per pixel.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// Uses one loader thread at priority 4, just below Java's normal 5, and a weak-reference
		// memory cache that keeps one size per image.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).threadPoolSize(1).threadPriority(4)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.memoryCacheSize(1024 * 1024 * 4) // 4MB
				.defaultDisplayImageOptions(options).build();
		ImageLoader.getInstance().init(config);

		JPushInterface.setDebugMode(false);
		JPushInterface.init(appContext);
		
		SDKInitializer.initialize(appContext);
	}

	@Override
	public void onTerminate() {
		DaoManager.closeAll();
		super.onTerminate();
	}

}
