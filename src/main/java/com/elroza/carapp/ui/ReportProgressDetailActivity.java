/*
 * Shows one report chosen by the "taskId" extra and lists the task's stored photos in a grid, with
 * a ViewPager for full-size viewing. Back closes the pager before closing the screen. A photo
 * picked through an activity result with request code 1 is copied into the app's photo folder. It
 * is then stored as a Photo row that shares the directory of the task's latest photo, and
 * ActiveReceiver.startServices is called. All loading happens in onResume, which runs after
 * onActivityResult, so a newly added photo appears in the grid straight away.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.elroza.carapp.R;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.photo.Photo;
import com.elroza.carapp.dao.photo.PhotoDao;
import com.elroza.carapp.dao.report.Report;
import com.elroza.carapp.dao.report.ReportDao;
import com.elroza.carapp.receiver.ActiveReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReportProgressDetailActivity extends android.support.v4.app.FragmentActivity {
	private Report report;
	ViewPager photoPager;
	/**
	 * Holds only the paths of files that exist on disk. It is rebuilt in onResume and given to
	 * PhotoViewPager.
	 */
	List<String> photoPaths;
	/**
	 * Read from the intent in onResume. addUploadPhoto needs it for both its query and its insert.
	 */
	String taskId;
	
	PhotoViewPager photoViewPager;

	/**
	 * Created along with the activity and attached to the grid in every onResume.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ReportDetailItemClickListener(this);
	private ReportDetailAdapter photoAdapter;
	
	/**
	 * Copies the picked file into ThisApp.photoSaveFolder unless it is already there. It then
	 * finds the task's upload directory, inserts a Photo row and starts the services.
	 */
	private void addUploadPhoto(String uploadPhotoPath) {
		logging.core.AppLogger.log("ReportProgressDetailActivity addUploadPhoto " + uploadPhotoPath);
		
		SharedPreferences prefs = this.getSharedPreferences("appPreferences", android.content.Context.MODE_PRIVATE);
		// Defaults to "0" when no account is stored. The value is used as the file-name prefix and
		// as the photo's user.
		String user = prefs.getString("account", "0");
		
		SimpleDateFormat sdfFile = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);
		SimpleDateFormat sdfPhoto = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		
		File uploadFile = new File(uploadPhotoPath);
		String extension = ".jpg";
		// The extension keeps its dot; for example, "IMG_1.png" gives ".png", and a name with no
		// dot gives ".jpg".
		if (uploadFile.getName().lastIndexOf('.') != -1) {
			extension = uploadFile.getName().substring(uploadFile.getName().lastIndexOf('.'));
		}
		
		// 保存到应用的 存放目录
		File currentFile = new File(ThisApp.photoSaveFolder, user
				+ "_"
				+ sdfFile.format(uploadFile.lastModified())
				+ extension);
		// Copies only when the source's folder differs from the photo folder; otherwise the source
		// file is used in place. An IOException is only logged, and the row below is still
		// inserted.
		if (!currentFile.getParentFile().getAbsolutePath().contentEquals(uploadFile.getParentFile().getAbsolutePath())) {
			
			try {
				
				// FileOutputStream creates or truncates the file either way, so the target ends up
				// holding exactly the copied bytes.
				if (!currentFile.exists()) {
					currentFile.createNewFile();
				}
				
				FileChannel src = null;
				FileChannel dest = null;
				try {
					src = new FileInputStream(uploadFile).getChannel();
					dest = new FileOutputStream(currentFile).getChannel();
					// Copies src.size() bytes into dest starting at position 0.
					dest.transferFrom(src, 0, src.size());
				} finally {
					// Both channels are closed in the finally block even when the transfer throws.
					if (src != null) {src.close();}
					if (dest != null) {dest.close();}
				}
			} catch (IOException e) {
				logging.core.AppLogger.d("ReportProgressDetailActivity copy file IOException " + e.getMessage());
			}
		} else {
			// already in the photo folder: the photo is that file
			currentFile = uploadFile;
		}

		String directory = null;
		//查询已添加的照片数据
		List<Photo> photos = DaoManager.photoDao.queryBuilder().where(PhotoDao.Properties.Task_detail_id.eq(taskId))
			.orderDesc(PhotoDao.Properties.Id).limit(1)
			.list();
		// Reuses the directory of the task's newest photo, the one with the highest Id, so all of
		// a task's photos share one directory.
		if(photos != null && photos.size() > 0){
			//第一张相片所在的目录
			directory = photos.get(0).getDirectory();
		}
		//没有目录时生成新的目录
		if(TextUtils.isEmpty(directory)){
			// One Date feeds all three formats, so month, day and time cannot disagree across a
			// midnight boundary. The result follows the pattern
			// "/carappphoto/yyyyMM/yyyyMMdd/user_yyyyMMddHHmmssSSS".
			Date date = new Date();
			SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyyMM", Locale.ENGLISH);
			SimpleDateFormat sdfDay = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
			SimpleDateFormat sdfTime = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);
			directory = "/carappphoto/" + sdfMonth.format(date) + "/" + sdfDay.format(date) + "/" + user + "_" + sdfTime.format(date);
			
			logging.core.AppLogger.log("ReportProgressDetailActivity create new directory " + directory);
			
		}else{
			logging.core.AppLogger.log("ReportProgressDetailActivity get photo task directory " + directory);
		}

		// The photo date comes from the source file's modification time, and the file name is that
		// of the copied file.
		Photo photo = new Photo(null, taskId, user, sdfPhoto.format(new Date(uploadFile.lastModified())), currentFile.getName(), directory, 0, 614400,
				null, false, 123.123, 123.123, null, null, 1);

		DaoManager.photoDao.insert(photo);
		
		logging.core.AppLogger.log("ReportProgressDetailActivity add photo " + photo.getFilename());
		
		// Called after every added photo.
		ActiveReceiver.startServices(this);
	}
	
	/**
	 * If the full-size pager is showing, back only hides it; otherwise the activity closes.
	 */
	final void onBackRequested(){
		if(photoPager.getVisibility() == View.VISIBLE){
			photoPager.setVisibility(View.GONE);
		}else{
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with RESULT_OK is handled. The picked Uri is resolved to a file path
		// through the MediaStore DATA column.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				// Any failure here is logged and no photo is added, for example null data, a null
				// cursor or an empty cursor whose getString throws.
				try {
					Uri fileUri = data.getData();
					   String[] filePathColumn = {MediaStore.Images.Media.DATA};
					   Cursor cursor = this.getContentResolver().query(fileUri, filePathColumn, null, null, null);
					   cursor.moveToFirst();
					   String filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));

					   cursor.close();
					   addUploadPhoto(filePath);
				} catch (Exception e) {
					logging.core.AppLogger.d("ReportProgressDetailActivity onActivityResult Exception "+e.getMessage());
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		onBackRequested();
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_progress_detail);
		((Button) findViewById(R.id.buttonBack)).setOnClickListener(new ReportDetailCloseListener(this));
		photoPager = (ViewPager) findViewById(R.id.viewPagerPhoto);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Views are looked up on every resume because all content is rebuilt here.
		TextView plateNumber = (TextView) findViewById(R.id.plateNumber);
		TextView phone = (TextView) findViewById(R.id.reportPhone);
		TextView date = (TextView) findViewById(R.id.reportDate);
		TextView state = (TextView) findViewById(R.id.reportState);
		TextView driver = (TextView) findViewById(R.id.driver);
		TextView company = (TextView) findViewById(R.id.reportDepartment);
		TextView address = (TextView) findViewById(R.id.reportAddress);
		TextView description = (TextView) findViewById(R.id.reportDescription);
		TextView notes = (TextView) findViewById(R.id.reportNotes);
		ExpandableHeightGridView photoGrid = (ExpandableHeightGridView) findViewById(R.id.gridView);

		taskId = getIntent().getStringExtra("taskId");
		
		// With no taskId there is nothing to show, so the screen closes.
		if(TextUtils.isEmpty(taskId)){
			logging.core.AppLogger.d("ReportProgressDetailActivity taskId=null");
			finish();
		}else{
			List<Report> reports = DaoManager.reportDao.queryBuilder().where(ReportDao.Properties.Task_detail_id.eq(taskId))
					.list();
			// Only the first report for the task is shown.
			if(reports != null && reports.size() != 0){

				this.report = reports.get(0);
				
				plateNumber.setText(report.getPlateNumber());
				phone.setText(report.getPhone());
				date.setText(report.getDate());
				state.setText(report.getState());
				driver.setText(report.getDriver());
				company.setText(report.getCompany());
				address.setText(report.getAddress());
				//投报概要
				description.setText(report.getDescription());
				notes.setText(report.getNotes());
				
				// Rebuilt from the database on every resume. Rows whose files are missing are
				// skipped; for example, three rows with one file deleted give two paths.
				photoPaths = new ArrayList<String>();
				List<Photo> photos = DaoManager.photoDao.queryBuilder().where(PhotoDao.Properties.Task_detail_id.eq(taskId))
						.list();
				if(photos != null && photos.size() > 0){

					for(Photo photo:photos){
						// Files are looked up by name in photoSaveFolder alone; the row's
						// directory value is not used here.
						File path = new File(ThisApp.photoSaveFolder, photo.getFilename());
						if(path.exists()){
							photoPaths.add(path.getPath());
						}
					}
				}
				
				photoGrid.setExpanded(true);
				// A new adapter is built on every resume so the grid reflects the freshly built
				// photo list.
				photoAdapter = new ReportDetailAdapter(this, this);
				photoGrid.setAdapter(photoAdapter);
				photoGrid.setOnItemClickListener(itemClickListener);

				// The pager is rebuilt with the same photoPaths list the grid was built from.
				photoViewPager = new PhotoViewPager(getSupportFragmentManager(), photoPager, photoPaths);
				
			}else{
				logging.core.AppLogger.d("ReportProgressDetailActivity taskId=" + taskId + " reports error");
				// No report row for this taskId, so the screen closes.
				finish();
			}
		}
		
	}
}
