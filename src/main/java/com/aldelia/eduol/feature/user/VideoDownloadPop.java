/*
 * Bottom popup listing a course's videos for offline download. On creation it merges the passed
 * video list with stored VideoCache records so each row shows its saved download state, and it
 * shows how many downloads are running. Tapping an undownloaded video row starts a FileDownloader
 * task whose listener is downloadListener, stores a cache record holding the task id, and posts an
 * event so the cache count is refreshed elsewhere. The listener writes each task's progress, size
 * and model into FileDownloadManager and marks the cache record finished on completion.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import app.model.VideoCache;
import app.repository.VideoCacheRepository;
import app.config.AppConstants;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.MyCourseItemLocalBean;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;
import app.ui.adapter2.VideoDownloadPopAdapter;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.download.DownloadListenerAdapter;
import app.download.FileDownloadManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ruffian.library.RTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类名:VideoDownloadPop
 */
public class VideoDownloadPop extends BottomPopupView implements View.OnClickListener {

    public Context context;
    public RecyclerView recyclerView;
    public VideoDownloadPopAdapter adapter;
    public TextView titleView;
    public RTextView countText;
    public ImageView dismissIcon;
    public RelativeLayout countLayout;
    public MyCourseItemLocalBean courseItem;
    /**
     * Rows are changed in place by refreshList and the item click listener, and this same list is
     * handed to the adapter.
     */
    public List<VideoCatalogLocalBean> videoList;
    public int courseId; // 课程id
    public String courseTitle; // 课程标题
    public String courseCode; // 课程的curriculumSysid

    public VideoDownloadPop(@NonNull Context context, MyCourseItemLocalBean courseItem,
                            List<VideoCatalogLocalBean> list, int courseId, String courseTitle,
                            String courseCode) {
        super(context);
        this.context = context;
        this.courseItem = courseItem;
        this.videoList = list;
        this.courseId = courseId;
        this.courseTitle = courseTitle;
        this.courseCode = courseCode;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_video_download;
    }

    @Override
    public int getPopupHeight() {
        // The popup takes 65% of the window height: a 2000-pixel window gives a 1300-pixel popup.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.65f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    /**
     * Set up once on first call; recyclerView must already be assigned by initViews.
     */
    private VideoDownloadPopAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new VideoDownloadPopAdapter(null);
            adapter.bindToRecyclerView(recyclerView);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            adapter.isFirstOnly(false);
            // Only rows of type 2 whose download state is 0 react; any other row, such as one
            // already queued, is ignored.
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {

                //未下载的直接下载
                if (getAdapter().getItem(position).getItemType() == 2 &&
                        getAdapter().getItem(position).getDownloadState() == 0) {
                    // 启动下载任务
                    int taskId = startDownload(getAdapter().getItem(position));
                    // The state changes before the record is saved, so the row redraws as
                    // downloading right away; taskId is the id returned by the started download
                    // and is kept in the cache record.
                    getAdapter().getItem(position).setDownloadState(VideoCacheRepository.STATE_DOWNLOADING);
                    getAdapter().notifyItemChanged(position);
                    // 保存一份到数据库
                    VideoCacheRepository.getInstance().save(AppHelper.buildVideoItem(courseItem,
                            getAdapter().getItem(position), taskId, courseId, courseTitle, courseCode));
                    // 刷新下载总数
                    refreshDownloadCount();
                    // 刷新适配器
                    getAdapter().notifyItemChanged(position);
                    //更新缓存页面总数
                    EventBusUtils.postEvent(new EventMessage("UPDATE_CACHE_VIDEO_COUNT"));
                }
            });
        }
        return adapter;
    }

    /**
     * Maps each video id to its list index, resets each row's state, then copies the state of
     * every cache record whose video id is in the map. With no cache records at all, rows keep the
     * states they arrived with. If two rows share an id, the later index wins and only that row
     * gets the record's state.
     */
    private void refreshList() {
        refreshDownloadCount();
        List<VideoCache> cacheList = VideoCacheRepository.getInstance().loadAll();
        if (cacheList != null && !cacheList.isEmpty()) {
            // 1. 把所有的加入到map
            Map<Integer, Integer> videoMap = new HashMap<>();
            for (int i = 0; i < videoList.size(); i++) {
                videoMap.put(videoList.get(i).getId(), i);
                videoList.get(i).setDownloadState(VideoCacheRepository.pendingCount);
            }
            for (VideoCache videoCache : cacheList) {
                // 2.查询对比
                if (videoMap.get(videoCache.getVideoId()) != null) {
                    videoList.get(videoMap.get(videoCache.getVideoId())).setDownloadState(videoCache.getState());
                }
            }
        }
        getAdapter().setNewData(videoList);
    }

    private void initViews() {
        // recyclerView
        recyclerView = (RecyclerView) findViewById(R.id.rv_pop_video_download);
        countText = (RTextView) findViewById(R.id.rtv_pop_video_download_count);
        dismissIcon = (ImageView) findViewById(R.id.iv_pop_video_download_dismiss);
        countLayout = (RelativeLayout) findViewById(R.id.rl_pop_video_download_count);
        dismissIcon.setOnClickListener(this);
        countLayout.setOnClickListener(this);
        refreshList();
    }

    /**
     * Expects findByState to return a list; an empty list hides the badge, otherwise it shows the
     * number of downloading records.
     */
    private void refreshDownloadCount() {
        List<VideoCache> downloadingList = VideoCacheRepository.getInstance()
                .findByState(VideoCacheRepository.STATE_DOWNLOADING);
        if (!downloadingList.isEmpty()) {
            countText.setVisibility(View.VISIBLE);
            countText.setText(AppHelper.stringOrEmpty(downloadingList.size()));
        } else {
            countText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The count layout case has no break, so it opens OfflineCacheActivity and then also
        // dismisses the popup.
        switch (view.getId()) {
            case R.id.rl_pop_video_download_count:
                context.startActivity(new Intent(context, OfflineCacheActivity.class));
            case R.id.iv_pop_video_download_dismiss:
                dismiss();
                break;
        }

    }

    // 下载监听
    public DownloadListenerAdapter downloadListener = new DownloadListenerAdapter() {
        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            // Each callback that writes state returns early unless the task's listener is this
            // same instance, so tasks driven by other listeners leave the stored records
            // untouched.
            if (task.getListener() != downloadListener) return;
            // Stores the bytes done so far, so a paused task's progress is kept.
            FileDownloadManager.getInstance().updateProgress(task.getId(), soFarBytes);
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            if (task.getListener() != downloadListener) return;
        }

        @Override
        public void warn(BaseDownloadTask task) {
            super.warn(task);
        }

        @Override
        public void started(BaseDownloadTask task) {
            super.started(task);
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
        }

        @Override
        public void connected(BaseDownloadTask task, String etag, boolean fromBreakpoint, int soFarBytes, int totalBytes) {
            super.connected(task, etag, fromBreakpoint, soFarBytes, totalBytes);
            if (task.getListener() != downloadListener) return;
            // Records the total size, ETag and file name once the server connection is made.
            FileDownloadManager.getInstance().updateTaskInfo(task.getId(), totalBytes, task.getEtag(), task.getFilename());
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            if (task.getListener() != downloadListener) return;
            // A task entering the queue gets a full model saved, built from its current fields.
            FileDownloadModel model = buildDownloadModel(task, soFarBytes, totalBytes);
            FileDownloadManager.getInstance().saveModel(model);
        }

        @Override
        public void completed(BaseDownloadTask task) {
            super.completed(task);
            if (task.getListener() != downloadListener) return;
            // The cache record is matched by URL, not by task id, and keeps the downloaded file's path.
            VideoCacheRepository.getInstance().markFinished(task);
            EventBus.getDefault().post(new EventMessage("DOWN_VIDEO_COMPLETED")); // 通知更新列表中的内容
        }
    };

    /**
     * Copies task fields into a new model. task.getErrorCause() is converted to text only when non-null.
     */
    @NonNull
    private FileDownloadModel buildDownloadModel(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        FileDownloadModel model = new FileDownloadModel();
        model.setId(task.getId());
        model.setUrl(task.getUrl());
        model.setPath(task.getPath(), task.isPathAsDirectory());
        model.setStatus(task.getStatus());
        model.setFilename(task.getFilename());
        model.setSoFar(soFarBytes);
        model.setTotal(totalBytes);
        if (task.getErrorCause() != null) model.setErrMsg(task.getErrorCause().toString());
        model.setETag(task.getEtag());
        return model;
    }

    /**
     * Returns the id from start(), which the click handler stores in the cache record. The file is
     * written to the chapter cache directory under the video title (the path names a file, not a
     * directory), is retried once on failure, reports progress at most 500 times and no more often
     * than once a second, and is tagged with the video id.
     */
    private int startDownload(VideoCatalogLocalBean item) {
        return FileDownloader.getImpl().create(item.getVideoUrl())
                .setPath(AppConstants.CHAPTER_VIDEO_CACHE_PATH + item.getVideoTitle(), false)
                .setAutoRetryTimes(1)
                .setCallbackProgressTimes(500)
                .setMinIntervalUpdateSpeed(1000)
                .setCallbackProgressMinInterval(1000)
                .setTag(item.getId())
                .setListener(downloadListener)
                .start();
    }
}
