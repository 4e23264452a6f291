/*
 * Plays the videos of one purchased course, either fetched from the server or rebuilt from an
 * offline cache entry, with a catalog tab and a PPT tab below a 16:9 player. initData adds the
 * VideoPlayerFragment first, then fills catalogList from the cache item or from getVideoList, and
 * only after that does setupViewPager hand the list to VideoCatalogFragment. The player reports
 * back through PlayerCallback, and those callbacks plus onPause and onResume switch playerHelper's
 * enabled flag and reset its count. Progress is stored locally and uploaded by saveWatchRecord on
 * pause, on switching videos and on completion, but never for cached playback, and total time on
 * screen is reported once in onDestroy.
 */
package com.aldelia.eduol.feature.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.LearnRecordLocalBean;
import com.aldelia.eduol.data.local.MyCourseItemLocalBean;
import com.aldelia.eduol.data.local.VideoCacheItemLocalBean;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;
import com.aldelia.eduol.data.model.user.VideoCatalogRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.question.ErrorAndSuggestionPop;
import com.aldelia.eduol.widget.SlidingTabLayout;
import com.ruffian.library.RTextView;

import app.course.ui.TabPagerAdapter;
import app.model.VideoCache;
import app.player2.VideoPlayerFragment;
import app.util.AppHelper;
import app.util.PeriodicCounter;
import app.util.UserManager;

import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCancelListener;

public class MyCourseVideoActivity extends BaseActivity implements VideoPlayerFragment.PlayerCallback {

    @BindView(R.id.tv_course_video_credit)
    public TextView tvCourseVideoCredit;
    @BindView(R.id.rtv_course_video_suggestion)
    public RTextView rtvCourseVideoSuggestion;
    @BindView(R.id.iv_course_video_share)
    public ImageView ivCourseVideoShare;
    @BindView(R.id.iv_course_video_download)
    public ImageView ivCourseVideoDownload;
    @BindView(R.id.tl_course_video)
    public SlidingTabLayout tlCourseVideo;
    @BindView(R.id.vp_course_video)
    public ViewPager vpCourseVideo;
    @BindView(R.id.fl_my_course_video_player)
    public FrameLayout flMyCourseVideoPlayer;
    @BindView(R.id.ll_my_course_video_tool)
    public LinearLayout llMyCourseVideoTool;
    @BindView(R.id.v_my_course_video_tool)
    public View vMyCourseVideoTool;

    /**
     * Both fragments stay null until setupViewPager runs, which happens only after a catalog has
     * been built.
     */
    public VideoCatalogFragment catalogFragment;
    public VideoPPTFragment pptFragment;

    /**
     * Started in initPlayer and stopped in onDestroy; its count goes out with every watch-record
     * upload, and the player callbacks and lifecycle methods toggle whether it is enabled.
     */
    public PeriodicCounter playerHelper = new PeriodicCounter();
    public VideoPlayerFragment playerFragment;

    /**
     * Identify the course on the server; itemId falls back to -1 when ITEM_ID is absent and no
     * learn record is passed. None of these are set in cache mode.
     */
    public int itemId;
    public String itemName;
    public String itemCover;
    /**
     * Entry to resume from; set only when the intent carries a LEARN_RECORD, otherwise null, and
     * handed to the catalog fragment as its LEARN_RECORD argument.
     */
    public VideoCatalogLocalBean currentCatalog;

    public MyCourseItemLocalBean myCourseItem;

    /**
     * Flat list of one header entry (item type 1) followed by one entry (item type 2) per video.
     * Stays null until a catalog is built, which showDownloadPop checks.
     */
    public ArrayList<VideoCatalogLocalBean> catalogList;

    /**
     * Parallel lists feeding the tab adapter; setupViewPager appends to them, so it must run only
     * once per activity.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();


    /**
     * Set in initData; reportStudyDuration measures elapsed time from it.
     */
    public long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_video;
    }

    public com.tbruyelle.rxpermissions2.RxPermissions permissions;

    /**
     * When true, cacheItem is the only data source and saveWatchRecord does nothing.
     */
    public boolean isFromCache;
    public VideoCacheItemLocalBean cacheItem;

    /**
     * initPlayer runs on both paths and before any catalog exists, so playerFragment is non-null
     * by the time lifecycle methods or catalog clicks reach saveWatchRecord.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        startTime = System.currentTimeMillis();

        isFromCache = getIntent().getBooleanExtra("IS_FROM_CACHE", false);
        initPlayer();
        if (isFromCache) {
            initFromCache();
        } else {
            initPlayerState();
            initFromIntent();
        }
    }

    /**
     * Sends whole minutes since startTime, truncated: 150,000 ms on screen gives 150000 / 60000 =
     * 2, and anything under a minute reports 0.
     */
    private void reportStudyDuration() {
        AppHelper.recordCountTask("9",
                                  String.valueOf(((int) ((System.currentTimeMillis() - startTime) / 60_000))));
    }

    /**
     * Same shape as buildCatalogFromList but for offline data: the video URL is the local file
     * path and the PPT fields come from the cache. The header name is taken from the first cache
     * entry, so getVideoCaches() must not be empty or get(0) throws.
     */
    private void buildCatalogFromCache() {
        catalogList = new ArrayList<>();
        VideoCatalogLocalBean bean = new VideoCatalogLocalBean();
        bean.setItemType(1);
        bean.setMateriaProperName(cacheItem.getVideoCaches()
                                          .get(0)
                                          .getMateriaProperName());
        catalogList.add(bean);

        for (VideoCache videoCache : cacheItem.getVideoCaches()) {
            VideoCatalogLocalBean temp = new VideoCatalogLocalBean();
            temp.setItemType(2);
            temp.setMateriaProperName(videoCache.getMateriaProperName());
            temp.setMateriaProper(videoCache.getMateriaProper());
            temp.setCoursewareUrl(videoCache.getPptUrl());
            temp.setCoursewareUrlName(videoCache.getPptName());
            temp.setId(videoCache.getVideoId());
            temp.setTotalVideoTime(videoCache.getTotalVideoTime());
            temp.setWatchTime(videoCache.getWatchTime());
            temp.setUpLoadTime(videoCache.getUpLoadTime());
            temp.setVideoTitle(videoCache.getVideoName());
            temp.setVideoUrl(videoCache.getLocalPath());
            temp.setVideoType(videoCache.getVideoType());
            temp.setDuration(videoCache.getDuration());

            catalogList.add(temp);
        }

        setupViewPager();
    }

    /**
     * Fetches the catalog for the current user, itemId and myCourseItem, so initFromIntent must
     * set myCourseItem first. Results arrive on the main thread because building the catalog
     * touches views; network errors are only printed, leaving catalogList null.
     */
    private void loadVideoList() {
        RetrofitHelper.getUserService()
                      .getVideoList(
                              UserManager.getInstance()
                                         .getUserId(),
                              String.valueOf(itemId),
                              myCourseItem.getId(),
                              myCourseItem.getMateriaProper())
                      .compose(bindToLifecycle())
                      .subscribeOn(Schedulers.io())
                      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                      .subscribe(videoCatalogRsBean -> {
                          // Status "1" is success, and the catalog is built only if the first
                          // group has at least one video; otherwise no tabs are set up. Any other
                          // status shows the server's message.
                          switch (videoCatalogRsBean.getS()) {
                          case "1":
                              if (videoCatalogRsBean.getV()
                                                    .size() > 0) {
                                  VideoCatalogRsBean.VBean temp = videoCatalogRsBean.getV()
                                                                                    .get(0);
                                  if (temp.getVideos()
                                          .size() > 0) {
                                      buildCatalogFromList(videoCatalogRsBean.getV());
                                  }
                              }
                              break;

                          default:
                              ToastUtils.showShort(videoCatalogRsBean.getMsg());
                          }
                      }, Throwable::printStackTrace);
    }

    /**
     * Hides the tool row and the view beside it; both stay GONE for the activity's whole life in
     * cache mode.
     */
    private void initFromCache() {
        cacheItem = (VideoCacheItemLocalBean) getIntent().getSerializableExtra("DATA");
        llMyCourseVideoTool.setVisibility(View.GONE);
        vMyCourseVideoTool.setVisibility(View.GONE);
        buildCatalogFromCache();
    }

    /**
     * A LEARN_RECORD extra takes priority over the separate ITEM_* and DATA extras and also
     * supplies currentCatalog for resuming; either way the catalog is then fetched from the
     * server.
     */
    private void initFromIntent() {
        LearnRecordLocalBean learnRecord = (LearnRecordLocalBean) this.getIntent()
                                                                      .getSerializableExtra("LEARN_RECORD");
        if (learnRecord == null) {
            itemId = getIntent().getIntExtra("ITEM_ID", -1);
            itemName = getIntent().getStringExtra("ITEM_NAME");
            itemCover = getIntent().getStringExtra("ITEM_COVER");
            myCourseItem = (MyCourseItemLocalBean) this.getIntent()
                                                       .getSerializableExtra("DATA");
        } else {
            itemId = learnRecord.getItemId();
            itemName = learnRecord.getItemName();
            itemCover = learnRecord.getItemCover();
            myCourseItem = learnRecord.getMyCourseItemLocalBean();
            currentCatalog = learnRecord.getVideoCatalogLocalBean();
        }
        loadVideoList();

    }

    /**
     * setMaxNetworkThreadCount(1) runs either at once or from the callback passed to bindService(Runnable), depending on isServiceConnected() after the bindService()
     * attempt.
     */
    private void initPlayerState() {
        if (!FileDownloader.getImpl()
              .isServiceConnected()) FileDownloader.getImpl()
                     .bindService();
        if (!FileDownloader.getImpl()
              .isServiceConnected()) {
            FileDownloader.getImpl()
             .bindService(() -> FileDownloader.getImpl()
                        .setMaxNetworkThreadCount(1));
        } else {
            FileDownloader.getImpl()
             .setMaxNetworkThreadCount(1);
        }
    }

    /**
     * The counter starts before the player fragment is added, so counting begins as soon as the
     * activity is set up.
     */
    private void initPlayer() {
        playerHelper.startTimer();

        // Integer division runs before the multiply: a 1080 px wide screen gives 1080 / 16 = 67,
        // then 67 * 9 = 603 px, a little under an exact 16:9 height.
        flMyCourseVideoPlayer.getLayoutParams().height = ScreenUtils.getScreenWidth() / 16 * 9;
        flMyCourseVideoPlayer.requestLayout();

        // The fragment gets this activity as its PlayerCallback and is added into the player
        // frame.
        playerFragment = new VideoPlayerFragment(this);
        getSupportFragmentManager().beginTransaction()
                                   .add(R.id.fl_my_course_video_player, playerFragment)
                                   .commit();
    }

    /**
     * Tab order fixes the pager indices: catalog at position 0, PPT at 1.
     */
    private void setupViewPager() {
        tabTitles.add("目录");
        tabTitles.add("PPT");

        catalogFragment = new VideoCatalogFragment();
        pptFragment = new VideoPPTFragment();

        Bundle bundle = new Bundle();
        // The catalog fragment gets the full list and the resume entry (null unless a learn record
        // was passed); the PPT fragment gets no arguments and is filled later through showPptPage.
        bundle.putSerializable("DATA", this.catalogList);
        bundle.putSerializable("LEARN_RECORD", this.currentCatalog);
        catalogFragment.setArguments(bundle);

        fragments.add(catalogFragment);
        fragments.add(pptFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        vpCourseVideo.setAdapter(adapter);
        tlCourseVideo.setViewPager(vpCourseVideo);
        tlCourseVideo.setCurrentTab(0);
    }

    /**
     * Confirm opens the system Wi-Fi settings; cancel only dismisses the dialog, and neither
     * button starts a download.
     */
    private void showWifiDialog() {
        new XPopup.Builder(activityContext).asConfirm("提示",
                                              "当前不是WiFi状态,请打开wifi下载",
                                              new OnConfirmListener() {
                                                  @Override
                                                  public void onConfirm() {
                                                      MyCourseVideoActivity.this.activityContext
                                                              .startActivity(
                                                                      new Intent(
                                                                              Settings.ACTION_WIFI_SETTINGS));
                                                  }
                                              }, new OnCancelListener() {
                                                  @Override
                                                  public void onCancel() {

                                                  }
                                              })
                                          .show();
    }

    /**
     * IS_WIFI_DOWNLOAD defaults to true when never set. Only when it is on and the device is on
     * mobile data does the Wi-Fi dialog appear instead; in every other case the download popup
     * opens.
     */
    private void checkNetworkAndDownload() {

        //使用4g时是否允许下载
        if (SPUtils.getInstance()
                   .getBoolean("IS_WIFI_DOWNLOAD", true)) {//开启
            if (NetworkUtils.isMobileData()) {//4g状态
                showWifiDialog();
            } else {
                showDownloadPop();
            }
        } else {
            showDownloadPop();
        }
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                      Manifest.permission.WRITE_EXTERNAL_STORAGE)
                   .subscribe(aBoolean -> {
                       if (aBoolean) {
                           checkNetworkAndDownload();
                       } else {
                           ToastUtils.showShort("您拒绝了部分权限,下载功能无法正常使用");
                       }
                   });
    }

    /**
     * The generated view binding routes clicks on all four tool views here.
     */
    @OnClick({ R.id.tv_course_video_credit, R.id.rtv_course_video_suggestion, R.id.iv_course_video_share,
               R.id.iv_course_video_download })
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.tv_course_video_credit: {
            startActivity(new Intent(MyCourseVideoActivity.this, CreditCenterActivity.class));
        }
        break;

        case R.id.rtv_course_video_suggestion: {
            if (AppHelper.ensureLoggedIn(activityContext)) {
                startActivity(new Intent(activityContext, UserFeedbackActivity.class));
            }
        }
        break;

        case R.id.iv_course_video_share: {
            // Sharing needs a video already loaded in the player; without one the click does
            // nothing. The share bean gets the video URL and title with an empty last argument.
            if (playerFragment != null && playerFragment.currentVideo != null) {
                AppHelper.shareBeanWithType(3, activityContext,
                                            AppHelper.buildShareBean(1,
                                                                     playerFragment.currentVideo.getVideoUrl(),
                                                                     playerFragment.currentVideo.getVideoTitle(),
                                                                     ""
                                            ));

            }
        }
        break;

        case R.id.iv_course_video_download:
            // With both storage permissions already granted the download flow starts at once;
            // otherwise an explanation dialog is shown first and its callback starts the runtime
            // request.
            if (androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    androidx.core.content.ContextCompat.checkSelfPermission(activityContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                checkNetworkAndDownload();
            } else {
                AppHelper.showRequestPermission(activityContext, "教师伴想获取您的存储权限,为您提供下载功能", () -> {
                    requestStoragePermission();
                });
            }
            break;
        }

    }

    /**
     * Returns silently while the catalog is not built, for example while getVideoList is pending
     * or after it failed.
     */
    private void showDownloadPop() {
        if (catalogList == null || catalogList.isEmpty()) return;

        new XPopup.Builder(this)
                .asCustom(new VideoDownloadPop(this, this.myCourseItem, this.catalogList, this.itemId, this.itemName,
                                        this.itemCover))
                .show();
    }

    private void showErrorPop() {
        new XPopup.Builder(this).asCustom(new ErrorAndSuggestionPop(this, 2, null)).show();
    }

    /**
     * Flattens every group's videos, in order, into one list after a single header entry named
     * after the first video's name plus a fixed suffix. The caller has checked that result and its
     * first group's video list are non-empty, which the get(0) calls rely on.
     */
    private void buildCatalogFromList(List<VideoCatalogRsBean.VBean> result) {
        catalogList = new ArrayList<>();
        VideoCatalogLocalBean headerItem = new VideoCatalogLocalBean();
        headerItem.setItemType(1);

        VideoCatalogRsBean.VBean header = result.get(0);
        headerItem.setMateriaProperName(header.getVideos()
                                         .get(0)
                                         .getMateriaProperName() + "视频");

        catalogList.add(headerItem);

        for (VideoCatalogRsBean.VBean item : result) {
            List<VideoCatalogRsBean.VBean.VideosBean> catalogs = item.getVideos();
            for (VideoCatalogRsBean.VBean.VideosBean catalog : catalogs) {
                VideoCatalogLocalBean temp = new VideoCatalogLocalBean();
                temp.setItemType(2);
                temp.setMateriaProperName(catalog.getMateriaProperName());
                temp.setMateriaProper(catalog.getMateriaProper());
                temp.setCoursewareUrl(catalog.getCoursewareUrl());
                temp.setCoursewareUrlName(catalog.getCoursewareUrlName());
                temp.setId(catalog.getId());
                temp.setTotalVideoTime(catalog.getTotalVideoTime());
                temp.setWatchTime(catalog.getWatchTime());
                temp.setUpLoadTime(catalog.getUpLoadTime());
                temp.setVideoTitle(catalog.getVideoTitle());
                // Every space becomes %20 (replaceAll treats " " as a regex matching a literal
                // space), then every "tk" substring becomes "s1.v": "a tk b" turns into
                // "a%20s1.v%20b".
                temp.setVideoUrl(catalog.getVideoUrl()
                                        .replaceAll(" ", "%20")
                                        .replace("tk", "s1.v"));
                temp.setVideoType(catalog.getVideoType());
                temp.setDuration(catalog.getDuration());

                catalogList.add(temp);
            }
        }

        setupViewPager();
    }

    /**
     * Whole seconds, truncated: a position of 61,500 ms gives 61.
     */
    public int getCurrentPlaySeconds() {
        return playerFragment.player.getCurrentPositionWhenPlaying() / 1000;
    }

    /**
     * A newly prepared video resets the count and disables the counter; onPlayError and onComplete
     * enable it again and onPlayEnd disables it.
     */
    @Override
    public void onPrepared() {
        playerHelper.resetCount();
        playerHelper.setEnabled(false);
    }

    @Override
    public void onPlayError() {

        playerHelper.setEnabled(true);
    }

    @Override
    public void onPlayEnd() {

        playerHelper.setEnabled(false);
    }

    /**
     * Ignored until setupViewPager has created the PPT fragment.
     */
    public void showPptPage(String pptUrl) {
        if (pptFragment == null) return;
        pptFragment.setPptUrl(pptUrl);
    }

    @Override
    public void onComplete() {

        playerHelper.setEnabled(true);
        catalogFragment.markFinished();
        saveWatchRecord(true);

        catalogFragment.playNext();

    }

    /**
     * Does nothing for cached playback or when no video is loaded. Otherwise it writes the current
     * position in seconds into the video's own catalog entry, stores a local learn record with the
     * course data, and uploads the watched time: the current position, or the video's total time
     * when isFinish is true. The loading message is hidden on both success and failure.
     */
    private void saveWatchRecord(boolean isFinish) {
        if (playerFragment.currentVideo != null && !isFromCache) {
            LearnRecordLocalBean item = new LearnRecordLocalBean();
            item.setItemId(itemId);
            item.setItemName(itemName);
            item.setItemCover(itemCover);
            item.setMyCourseItemLocalBean(myCourseItem);

            playerFragment.currentVideo.setCurrentPosition(getCurrentPlaySeconds());

            item.setVideoCatalogLocalBean(playerFragment.currentVideo);
            UserManager.getInstance()
                       .setLearnRecord(item);

            int time = getCurrentPlaySeconds();

            if (isFinish) {
                time = playerFragment.currentVideo.getTotalVideoTime();
            }

            showLoadingMessage("学时上传中...");

            // Client type is a fixed prefix followed by the app's version name.
            String clientType = "jsb_Android_" + AppHelper.getVersionName(activityContext);
            RetrofitHelper.getUserService()
                          .saveUserVideoWatchRecord(
                                  playerFragment.currentVideo.getId(),
                                  UserManager.getInstance()
                                             .getUserId(), "11",
                                  itemId,
                                  myCourseItem.getId(),
                                  myCourseItem.getMateriaProper(),
                                  time,
                                  playerHelper.getCount(),
                                  clientType
                          )
                          .subscribeOn(Schedulers.io())
                          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                          .subscribe(noDataRsBean -> {
                              hideLoading();
                              ToastUtils.showShort(noDataRsBean.getMsg());
                          }, throwable -> {
                              hideLoading();
                              throwable.printStackTrace();
                          });

        }


    }

    /**
     * Saves the progress of the video being left before switching, because playCatalogAt replaces
     * currentVideo.
     */
    public void playCatalog(VideoCatalogLocalBean catalog) {
        saveWatchRecord(false);
        playerFragment.playCatalogAt(catalog, false);
    }

    /**
     * Reports study time before stopping the counter and tearing down the activity.
     */
    @Override
    public void onDestroy() {
        reportStudyDuration();

        playerHelper.stopTimer();
        super.onDestroy();
    }

    /**
     * On back, backToProtVideo() always runs first. If backFromWindowFull(this) returns true the key is consumed
     * and the activity stays. Otherwise a normal back press follows.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // orientationUtils may not exist yet, so it is checked before restoring portrait.
            if (playerFragment.orientationUtils != null) {
                playerFragment.orientationUtils.backToProtVideo();
            }
            if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
                return true;
            } else {
                onBackPressed();
                return true;
            }
        }

        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        playerHelper.setEnabled(true);
        saveWatchRecord(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        playerHelper.resetCount();
        playerHelper.setEnabled(false);
        super.onResume();
    }
}
