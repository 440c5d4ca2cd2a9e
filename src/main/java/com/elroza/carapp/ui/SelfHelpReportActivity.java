/*
 * Walks the user through a numbered series of photo steps for a report, keyed by a task id.
 * onResume resolves the task id, picks the photo directory, registers the preview surface callback
 * and rebuilds the thumbnail strip from the photo table. onPause releases the camera and forgets
 * an unused temporary id. takePhoto disables the shutter and asks the camera to autofocus through
 * AutoFocusCallbackImpl. capturePhoto hands the shutter and picture callbacks to the camera, and
 * stopTakePhoto re-enables the shutter, whose enabled flag is the busy state. submitOrder records
 * a pending commit for the task and starts OrderCommitService.
 */
package com.elroza.carapp.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import logging.core.AppLogger;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.carapp.R;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.call.CallManager;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.ordercommit.OrderCommit;
import com.elroza.carapp.dao.ordercommit.OrderCommitDao;
import com.elroza.carapp.dao.photo.Photo;
import com.elroza.carapp.dao.photo.PhotoDao;
import com.elroza.carapp.dao.report.Report;
import com.elroza.carapp.dao.report.ReportDao;
import com.elroza.carapp.service.OrderCommitService;
import com.elroza.carapp.update.CommonUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelfHelpReportActivity extends FragmentActivity {

    SharedPreferences prefs;

    Handler handler;

    ViewPager photoPager;

    RelativeLayout tipLayout;

    TextView tipText;

    ImageView tipImage;

    Button btnPrevStep;

    Button btnNextStep;

    private ImageButton btnShutter;

    Button btnStepHint;

    /**
     * Current step, used as an index into stepTexts and stepImageIds. It is 0 on a fresh start and
     * is kept across recreation through the saved state.
     */
    int step;

    /**
     * Child position in thumbLayout that carries the selection marker. The marker is cleared here
     * before it moves.
     */
    int selectIndex;

    private Button btnBack;

    private Button btnComplete;

    private LinearLayout thumbLayout;

    private PhotoViewPager photoPagerAdapter;

    private ImageButton btnService;

    private SurfaceView previewSurface;

    MediaPlayer mediaPlayer;

    private CameraSurfaceCallback previewCallback;

    /**
     * True between startPreview and stopPreview or releaseCamera. takePhoto does nothing while
     * this is false.
     */
    boolean previewing;

    boolean takingPhoto;

    /**
     * Left null by the constructor, initCamera and releaseCamera. Every method here checks it
     * before using the camera.
     */
    Camera camera;

    /**
     * Key that filters photos, reports and commit records. Ids starting with "TaskTempPrefix" mark
     * a temporary task made in onResume.
     */
    String taskId;

    String account;

    /**
     * Directory for this task's photos. It is reused from the newest stored photo or built from
     * the current time in onResume.
     */
    String photoDirectory;

    /**
     * Absolute paths of the shown thumbnails in strip order. The same list is handed to the
     * PhotoViewPager adapter.
     */
    private List<String> photoPaths;

    /**
     * Parallel to stepTexts: entry i is the hint picture for step i, and both arrays hold 11
     * entries.
     */
    int[] stepImageIds = new int[]{R.drawable.step_hint1, R.drawable.step_hint2, R.drawable.step_hint3, R.drawable.step_hint4, R.drawable.step_hint5, R.drawable.step_hint6,
            R.drawable.step_hint7, R.drawable.step_hint8, R.drawable.step_hint9, R.drawable.step_hint10, R.drawable.step_hint11};

    String[] stepTexts = new String[]{"从车前方45°角度拍摄事故全景照片", "请按示意图指示方位拍摄车架号", "从车后方45°角度拍摄事故全景照片",
            "请拍摄驾驶证正副本", "请拍摄行驶证正副本", "请拍摄身份证正面", "请拍摄身份证反面", "请拍摄银行卡照片", "请拍摄碰撞部位的照片",
            "请拍摄汽车受损部位的照片", "请拍摄多张汽车受损部位的照片"};

    Camera.AutoFocusCallback autoFocusCallback;

    private Camera.ShutterCallback shutterCallback;

    private Camera.PictureCallback pictureCallback;

    /**
     * The three camera callbacks are built once per activity and each is given this activity.
     */
    public SelfHelpReportActivity() {
        previewing = false;
        takingPhoto = false;
        camera = null;
        autoFocusCallback = new AutoFocusCallbackImpl(this);
        shutterCallback = new ShutterSoundCallback(this);
        pictureCallback = new PictureSaveCallback(this);
    }


    /**
     * Moves the marker from selectIndex to index, stops the preview and shows the pager at the
     * same position. It does nothing while the strip is empty. index must be an existing child
     * position.
     */
    void selectThumb(int index) {
        if (thumbLayout.getChildCount() == 0)
            return;
        stopPreview();
        AppLogger.log("setSelectThumb index=" + index + " selectIndex=" + selectIndex);
        ImageView imageView = (ImageView) thumbLayout.getChildAt(selectIndex).findViewById(R.id.photoSelected);
        imageView.setVisibility(View.GONE);
        imageView = (ImageView) thumbLayout.getChildAt(index).findViewById(R.id.photoSelected);
        imageView.setVisibility(View.VISIBLE);
        selectIndex = index;
        photoPager.setVisibility(View.VISIBLE);
        photoPagerAdapter.showPage(index);
    }


    /**
     * The raw callback is null, so only the shutter callback and the JPEG data passed to
     * pictureCallback arrive.
     */
    void capturePhoto(final Camera camera) {
        camera.takePicture(shutterCallback, null, pictureCallback);
    }

    /**
     * Does the same marker move as selectThumb but leaves the preview and the pager untouched.
     */
    final void highlightThumb(final int index) {
        if (thumbLayout.getChildCount() == 0) {
            return;
        }
        AppLogger.log("setThumbSelectedBackground index=" + index + " selectIndex=" + selectIndex);
        ImageView imageView = (ImageView) thumbLayout.getChildAt(selectIndex).findViewById(R.id.photoSelected);
        imageView.setVisibility(View.GONE);
        imageView = (ImageView) thumbLayout.getChildAt(index).findViewById(R.id.photoSelected);
        imageView.setVisibility(View.VISIBLE);
        selectIndex = index;
    }

    // Lets the separate callback and listener classes reach the private camera and thumbnail methods
    static void callCapturePhoto(SelfHelpReportActivity activity, Camera camera) {
        activity.capturePhoto(camera);
    }

    static void callSelectThumb(SelfHelpReportActivity activity, int index) {
        activity.selectThumb(index);
    }

    /**
     * Clears camera state and registers CameraSurfaceCallback on the preview surface; no camera is
     * opened here. The push-buffer type is needed by camera previews on old Android versions and
     * is ignored on newer ones.
     */
    private void initCamera() {
        previewing = false;
        takingPhoto = false;
        camera = null;
        previewCallback = new CameraSurfaceCallback(this);
        final SurfaceHolder holder = previewSurface.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(previewCallback);
    }


    private void releaseCamera() {
        // The callback is removed first, so surface events after a pause no longer reach it.
        previewSurface.getHolder().removeCallback(previewCallback);
        if (camera != null) {
            try {
                // Preview is stopped before release. A failure is only logged, and camera keeps
                // its value if the failure happens before release.
                if (previewing) {
                    camera.stopPreview();
                    previewing = false;
                }
                camera.release();
                camera = null;
            } catch (Exception err) {
                AppLogger.log("SelfHelpReportActivity onPause camera stop " + err.getMessage());
            }
        }
    }

    final void startPreview() {
        if (this.camera != null) {
            this.camera.startPreview();
            previewing = true;
        }
    }

    private void stopPreview() {
        if (this.camera != null) {
            this.camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Runs only with an open camera that is previewing. Disabling the shutter marks the activity
     * busy (see isBusy) until stopTakePhoto enables it again. The gc call asks for memory to be
     * freed before a full-size picture arrives.
     */
    final void takePhoto() {
        if (this.camera == null || !previewing) {
            return;
        }
        btnShutter.setEnabled(false);
        takingPhoto = false;
        System.gc();
        camera.autoFocus(autoFocusCallback);
    }

    final boolean isBusy() {
        return !btnShutter.isEnabled();
    }

    /**
     * Rebuilds the strip newest-first from the photo table.
     */
    final void showPhotos() {
        thumbLayout.removeAllViews();
        final List<Photo> photos = DaoManager.photoDao.queryBuilder()
                .where(PhotoDao.Properties.Task_detail_id.eq(taskId)).orderDesc(PhotoDao.Properties.Id).list();
        // With no photo rows the strip is left empty, but photoPaths and photoPagerAdapter keep
        // their previous contents.
        if (photos == null || photos.isEmpty()) {
            AppLogger.log("showPhotoView photoList isEmpty");
            return;
        }
        photoPaths.clear();
        final LayoutInflater inflater = LayoutInflater.from(this);
        int index = 0;
        for (final Photo photo : photos) {
            View photoThumb = inflater.inflate(R.layout.photograph_thumb_view, thumbLayout, false);
            // A row whose view fails to inflate, or whose file is missing, is skipped without
            // advancing index. This keeps thumbnail positions, index tags and photoPaths entries
            // aligned.
            if (photoThumb == null) {
                AppLogger.error("showPhotoView newLayoutPhotoThumb null");
                continue;
            }
            final File file = new File(ThisApp.photoSaveFolder, photo.getFilename());
            if (!file.exists()) {
                AppLogger.log("showPhotoView " + file.getPath() + " not exists");
                continue;
            }
            photoPaths.add(file.getAbsolutePath());

            final TextView photoNoText = (TextView) photoThumb.findViewById(R.id.photoSize);
            // The label counts down from the number of rows: with 3 rows the newest is labelled
            // "第3张", the next "第2张". Skipped rows therefore leave gaps at the low end.
            photoNoText.setText("第" + String.valueOf(photos.size() - index) + "张");
            final ImageView thumbImage = (ImageView) photoThumb.findViewById(R.id.photoThumb);
            // The Photo is the default tag, and the strip position goes under R.id.tagPhoto for
            // PhotoThumbClickListener.
            thumbImage.setTag(photo);
            thumbImage.setTag(R.id.tagPhoto, index);
            thumbImage.setOnClickListener(new PhotoThumbClickListener(this));
            // Each thumbnail is a 70dp square with a 5dp margin on every side, converted to pixels
            // for the screen density.
            final int thumbSize = CommonUtil.dpToPx(this, 70f);
            final int thumbMargin = CommonUtil.dpToPx(this, 5f);
            final android.view.ViewGroup.MarginLayoutParams layoutParams =
                    new android.view.ViewGroup.MarginLayoutParams(thumbSize, thumbSize);
            layoutParams.setMargins(thumbMargin, thumbMargin, thumbMargin, thumbMargin);
            thumbLayout.addView(photoThumb, layoutParams);
            final String uri = "file://" + file.getPath();
            ImageLoader.getInstance().displayImage(uri, thumbImage);
            ++index;
        }
        // A new adapter is built on every rebuild over the same path list.
        photoPagerAdapter = new PhotoViewPager(getSupportFragmentManager(), photoPager, photoPaths);
    }

    /**
     * Adds at most one commit per real task. Temporary ids, and tasks that already have a commit
     * record, stop here.
     */
    final void submitOrder() {
        boolean exists = taskId.startsWith("TaskTempPrefix") || DaoManager.orderCommitDao.queryBuilder()
                .where(OrderCommitDao.Properties.Task_detail_id.eq(taskId))
                .count() != 0L;
        if (exists) {
            AppLogger.log("SelfHelpReportActivity orderCommit already exists taskId=" + taskId);
            return;
        }
        List<Report> reportList = DaoManager.reportDao.queryBuilder()
                .where(ReportDao.Properties.Task_detail_id.eq(taskId)).list();
        // With no report row for the task, nothing is queued.
        if (reportList == null || reportList.size() <= 0)
            return;

        final Report report = reportList.get(0);
        // The report's current state is copied into the commit before the report is overwritten
        // with the pending state, so this order matters.
        final OrderCommit orderCommit = new OrderCommit(null, taskId, report.getState(), "未审核");
        DaoManager.orderCommitDao.insert(orderCommit);

        report.setState("未审核");
        DaoManager.reportDao.update(report);
        Intent commitIntent = new Intent(this, OrderCommitService.class);
        startService(commitIntent);
    }

    /**
     * Ends a capture: the shutter is enabled again, which clears isBusy.
     */
    final void stopTakePhoto() {
        AppLogger.log("SelfHelpReportActivity stopTakePhoto");
        takingPhoto = false;
        btnShutter.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_self_help_report);
        btnBack = (Button) findViewById(R.id.buttonBack1);
        btnPrevStep = (Button) findViewById(R.id.buttonPrevious);
        btnNextStep = (Button) findViewById(R.id.buttonNext);
        btnComplete = (Button) findViewById(R.id.buttonComplete);
        thumbLayout = (LinearLayout) findViewById(R.id.layoutThumb);
        tipLayout = (RelativeLayout) findViewById(R.id.layoutHint);
        tipText = (TextView) findViewById(R.id.textViewStep);
        tipImage = (ImageView) findViewById(R.id.imageViewStep);
        btnStepHint = (Button) findViewById(R.id.buttonStepHint);
        btnService = (ImageButton) findViewById(R.id.callService);
        btnShutter = (ImageButton) findViewById(R.id.buttonTakePhoto);
        previewSurface = (SurfaceView) findViewById(R.id.surfaceView);
        photoPager = (ViewPager) findViewById(R.id.viewPagerPhoto);
        this.mediaPlayer = null;
        prefs = getSharedPreferences("appPreferences", MODE_PRIVATE);
        btnBack.setOnClickListener(new SelfHelpReportBackListener(this));
        btnShutter.setOnClickListener(new ReportToggleListener(this));
        btnComplete.setOnClickListener(new SubmitExitListener(this));
        // Only a fresh start sets the first step. After recreation, onRestoreInstanceState runs
        // after onCreate and restores step and selectIndex.
        if (bundle == null) {
            selectIndex = 0;
            step = 0;
            btnPrevStep.setVisibility(View.GONE);
            tipText.setText(stepTexts[step]);
            tipImage.setImageResource(stepImageIds[step]);
        }
        btnPrevStep.setOnClickListener(new PreviousStepListener(this));
        btnNextStep.setOnClickListener(new NextStepListener(this));
        btnStepHint.setOnClickListener(new ToggleHelpListener(this));
        photoPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
        handler = new Handler();
        // Created here because showPhotos, called from onResume, clears and fills this list.
        this.photoPaths = new ArrayList<String>();
    }

    @Override
    protected void onDestroy() {
        // onCreate leaves the player null, so it is released only if it was created later.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        CallManager.getInstance().onActivityPause(this);
        // taskId is always set by the time onPause runs, because onResume assigns it first. A
        // temporary task that still has no photos has its saved id removed, so the next visit
        // starts a new temporary task.
        boolean tempTask = taskId.startsWith("TaskTempPrefix");
        if (tempTask) {
            final long count = DaoManager.photoDao.queryBuilder()
                    .where(PhotoDao.Properties.Task_detail_id.eq(taskId)).count();
            if (count == 0L) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove("tempTaskId");
                editor.apply();
            }
        }
        // The camera is released on every pause; onResume's initCamera sets up the surface
        // callback again.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AppLogger.log("onSaveInstanceState");
        step = savedInstanceState.getInt("step");
        selectIndex = savedInstanceState.getInt("selectIndex");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An account of "0" is used when none is stored; it feeds the temporary id and directory
        // names.
        account = prefs.getString("account", "0");
        taskId = getIntent().getStringExtra("taskId");
        // Resolution order is the intent extra, then the saved temporary id, then a newly made
        // one.
        if (TextUtils.isEmpty(taskId)) {
            AppLogger.log("SelfHelpReportActivity getStringExtra taskId=null get temp task");
            taskId = prefs.getString("tempTaskId", "");
        } else {
            AppLogger.log("SelfHelpReportActivity getStringExtra taskId=" + taskId);
        }
        if (TextUtils.isEmpty(taskId)) {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);
            // The id has the form "TaskTempPrefix_" + account + "_" + a 17-digit yyyyMMddHHmmssSSS
            // stamp. Saving it lets a later visit continue the same temporary task.
            taskId = "TaskTempPrefix_" + account + "_" + sdf.format(new Date());
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("tempTaskId", taskId);
            editor.apply();
            AppLogger.log("create new temp taskId " + taskId);
        } else {
            AppLogger.log("continue taskId " + taskId);
        }
        this.photoDirectory = null;
        // The newest photo's directory is reused, so new photos join the earlier ones.
        List<Photo> photos = DaoManager.photoDao.queryBuilder()
                .where(PhotoDao.Properties.Task_detail_id.eq(taskId)).orderDesc(PhotoDao.Properties.Id).limit(1).list();
        if (photos != null && photos.size() > 0) {
            photoDirectory = photos.get(0).getDirectory();
        }
        if (TextUtils.isEmpty(photoDirectory)) {
            final Date now = new Date();
            final SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyyMM", Locale.ENGLISH);
            final SimpleDateFormat sdfDay = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            final SimpleDateFormat sdfHms = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);
            // The path has the form
            // /carappphoto/<yyyyMM>/<yyyyMMdd>/<account>_<yyyyMMddHHmmssSSS>. All parts come from
            // one Date, so they agree.
            this.photoDirectory = "/carappphoto/" + sdfMonth.format(now) + "/"
                    + sdfDay.format(now) + "/" + account + "_" + sdfHms.format(now);
            AppLogger.log("create new directory " + this.photoDirectory);
        } else {
            AppLogger.log("get photo task directory " + this.photoDirectory);
        }
        // The camera callback is set up before the strip is rebuilt. showPhotos needs photoPaths
        // from onCreate.
        initCamera();
        showPhotos();
        // Pairs with onActivityPause in onPause and gives the service button its three call-state
        // images.
        CallManager.getInstance().onActivityResume(this, btnService,
                R.drawable.img_call_head,
                R.drawable.call_head_gary,
                R.drawable.call_head_green, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        AppLogger.log("onSaveInstanceState");
        outState.putInt("step", step);
        outState.putInt("selectIndex", selectIndex);
        super.onSaveInstanceState(outState);
    }

}
