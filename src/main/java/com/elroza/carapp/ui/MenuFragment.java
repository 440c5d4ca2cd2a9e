/*
 * Builds the home menu: a set of buttons that open other screens, a badge counting reports in four
 * listed states, and an auto-scrolling head pager of up to five information thumbnails with one
 * dot per page. While resumed it registers receivers for the thumbnail and report sync broadcasts,
 * the thumbnail one rebuilding the pager; onPause unregisters both and stops the scroll timer. The
 * pager and timer are shared with the listener and timer classes, which read headViewPager
 * directly, and each rebuild stops the old timer before swapping the adapter.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.elroza.carapp.R;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.dao.DaoManager;
import com.elroza.carapp.dao.information.Information;
import com.elroza.carapp.dao.information.InformationDao;
import com.elroza.carapp.dao.report.ReportDao;
import com.elroza.carapp.service.DownloadThumbnail;
import com.elroza.carapp.update.CommonUtil;

import logging.core.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MenuFragment extends Fragment {

    private Timer timer;

    private BroadcastReceiver syncReportReceiver;

    private BroadcastReceiver syncThumbnailReceiver;

    ViewPager headViewPager;

    private List<ImageView> headViewImages;

    private View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 按钮
        initMenuButtons();

        // Start as null so onPause can tell whether onResume has registered the receivers yet.
        syncReportReceiver = null;
        syncThumbnailReceiver = null;

        // 异步加载缩略图
        getActivity().startService(new Intent(getActivity(), DownloadThumbnail.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);

        return rootView;
    }

    @Override
    public void onPause() {
        if (syncThumbnailReceiver != null) {
            getActivity().unregisterReceiver(syncThumbnailReceiver);
        }

        if (syncReportReceiver != null) {
            getActivity().unregisterReceiver(syncReportReceiver);
        }

        stopAutoScroll();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshReportCount();

        initHeadView();

        // Fresh receiver objects are created on each resume; onPause unregisters the current ones.
        syncThumbnailReceiver = new HeadThumbnailReceiver(this);
        getActivity().registerReceiver(syncThumbnailReceiver, new IntentFilter("ACTION_THUMBNAIL_SYNC"));

        syncReportReceiver = new ReportCountReceiver(this);
        getActivity().registerReceiver(syncReportReceiver, new IntentFilter("ACTION_REPORT_SYNC"));
    }

    /**
     * Counts reports whose State is any of the four listed values and shows the count on the
     * badge, hiding the badge when the count is zero. The text is set in both branches, so a
     * hidden badge still holds the latest value.
     */
    final void refreshReportCount() {
        TextView countText = (TextView) rootView.findViewById(R.id.textViewReportCount);

        long reportCount = DaoManager.reportDao.queryBuilder().whereOr(ReportDao.Properties.State.eq("已调度未完成"),
                ReportDao.Properties.State.eq("未审核"),
                ReportDao.Properties.State.eq("审核中"),
                ReportDao.Properties.State.eq("审核退回")).count();

        if (reportCount <= 0) {
            countText.setText(String.valueOf(reportCount));
            countText.setVisibility(View.GONE);
        } else {
            countText.setText(String.valueOf(reportCount));
            countText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the head pager from stored information items, newest Date first. An item is skipped
     * when its thumbnail name or MD5 is empty, or when the file under the app save folder is
     * missing or its MD5 differs, so a file with other contents never shows. Each kept image is
     * decoded synchronously at the pager's size and tagged with the item id for
     * ImagePageClickListener; with no usable item, a single placeholder tagged -1 is shown
     * instead. The dots are then rebuilt one per page, the first dot selected, and scrolling
     * restarted.
     */
    final void initHeadView() {
        AppLogger.debug("MenuFragment initHeadView");//***DEBUG_LOG***

        headViewPager = (ViewPager) rootView.findViewById(R.id.scrollViewPager);
        LinearLayout dotLayout = (LinearLayout) rootView.findViewById(R.id.layoutScrollPoint);

        List<ImageView> headViewImageList = new ArrayList<>();
        int count = 0;
        for (Information information : DaoManager.informationDao.queryBuilder()
                .orderDesc(InformationDao.Properties.Date).list()) {
            if (TextUtils.isEmpty(information.getThumbnail())
                    || TextUtils.isEmpty(information.getThumbnailMd5())) {
                AppLogger.warn("information thumbnail empty " + information.getTitle());

                continue;
            }

            File imageFile = new File(ThisApp.appSaveFolder, information.getThumbnail());
            if (!imageFile.exists() || !information.getThumbnailMd5().contentEquals(
                    CommonUtil.getFileMd5(imageFile.getPath()))) {
                AppLogger.debug("initHeadView headViewImage not exists "
                        + information.getThumbnail());//***DEBUG_LOG***

                continue;
            }

            ImageSize dsize = new ImageSize(headViewPager.getWidth(),
                    headViewPager.getHeight());
            Bitmap image = ImageLoader
                    .getInstance().loadImageSync("file://" + imageFile.getPath(), dsize);
            ImageView headViewImage = new ImageView(getActivity());
            headViewImage.setImageBitmap(image);
            headViewImage.setScaleType(ImageView.ScaleType.FIT_XY);
            headViewImage.setTag(information.getId());

            headViewImageList.add(headViewImage);

            AppLogger.debug("initHeadView add image " + imageFile.getPath());//***DEBUG_LOG***

            // 最多显示5张
            ++count;
            // Items come newest first, so this keeps the first 5 valid ones.
            if (count >= 5) {
                break;
            }
        }

        if (headViewImageList.isEmpty()) {
            // 添加默认头图片显示
            ImageView headViewImage = new ImageView(getActivity());
            headViewImage.setImageResource(R.drawable.default_head_image);
            headViewImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // A -1L tag makes ImagePageClickListener ignore clicks; it must be a Long, because
            // that listener casts the tag to Long.
            headViewImage.setTag(-1L);

            headViewImageList.add(headViewImage);
        }

        // Stopping first clears timer, so the startAutoScroll call at the end schedules a new one
        // instead of keeping the old schedule.
        stopAutoScroll();

        headViewPager.setAdapter(new ImagePagerAdapter(this, headViewImageList));

        // 实现滑动事件
        headViewPager.setOnPageChangeListener(new HeadPageChangeListener(this));

        headViewImages = new ArrayList<>();

        // 移除子View
        dotLayout.removeAllViews();

        // One dot per page; with a single page no dot is ever highlighted, because updateDots
        // needs more than one.
        for (int i = 0; i < headViewImageList.size(); ++i) {
            ImageView image = new ImageView(getActivity());
            image.setBackgroundResource(R.drawable.dot_normal);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // 圆点间距
            layoutParam.leftMargin = 10;
            layoutParam.rightMargin = 10;
            dotLayout.addView(image, layoutParam);

            headViewImages.add(image);
        }

        // 显示第一个点
        updateDots(0);

        startAutoScroll();
    }

    /**
     * Marks dot current as selected and all others as normal. Nothing happens with one or no dots,
     * or when current is out of range; for example, with 3 dots, current 3 is ignored.
     */
    final void updateDots(int current) {
        if (headViewImages.size() > 1 && headViewImages.size() > current) {
            for (int i = 0; i < headViewImages.size(); ++i) {
                headViewImages.get(i).setImageResource(R.drawable.dot_normal);
            }

            headViewImages.get(current).setImageResource(R.drawable.dot_selected);
        }
    }

    /**
     * Schedules a page advance every 3000 ms after a 3000 ms delay, only when the pager has more
     * than one page and no timer is running. The daemon flag keeps the timer thread from holding
     * the process open.
     */
    private void startAutoScroll() {
        if (headViewPager.getAdapter().getCount() > 1) {
            if (timer == null) {
                timer = new Timer(true);
                timer.schedule(new AutoScrollTimerTask(this), 3000, 3000);
            }
        }
    }

    /**
     * cancel stops future ticks and purge drops the cancelled task; clearing the field lets
     * startAutoScroll create a new timer, since a cancelled Timer cannot schedule again.
     */
    private void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Wires each menu button, plus the report progress row, to its own listener holding this
     * fragment; rootView must already be inflated.
     */
    private void initMenuButtons() {
        ImageButton reportButton = (ImageButton) rootView.findViewById(R.id.buttonSelfReport);
        RelativeLayout reportProgressLayout = (RelativeLayout) rootView.findViewById(R.id.layoutReportProgress);
        ImageButton serviceButton = (ImageButton) rootView.findViewById(R.id.buttonConvenientAgent);
        ImageButton liabilityManualButton = (ImageButton) rootView.findViewById(R.id.buttonBuyCar);
        ImageButton autoRepairButton = (ImageButton) rootView.findViewById(R.id.buttonAutoRepair);
        ImageButton roadsideAssistanceButton = (ImageButton) rootView.findViewById(R.id.buttonRoadsideAssistance);

        // 自助报案
        reportButton.setOnClickListener(new ReportClickListener(this));

        reportProgressLayout.setOnClickListener(new MenuReportProgressClickListener(this));

        serviceButton.setOnClickListener(new MenuServiceClickListener(this));

        liabilityManualButton.setOnClickListener(new MenuLiabilityManualClickListener(this));

        autoRepairButton.setOnClickListener(new MenuAutoRepairClickListener(this));

        roadsideAssistanceButton.setOnClickListener(new MenuRoadsideAssistanceClickListener(this));
    }
}
