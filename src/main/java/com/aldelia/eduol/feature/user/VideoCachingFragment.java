/*
 * Lists the video downloads whose repository state is downloading, shows each one's size, speed or
 * status text in a RecyclerView, and lets the user start, pause, select and delete them. initData
 * first binds the FileDownloader service and opens its database, then loadCacheList rebuilds beans
 * and urlPositionMap from VideoCacheRepository, using bindBeanStatus to fill each row and reattach
 * downloadListener to tasks already running. Listener callbacks find their row through
 * urlPositionMap, and a completed download marks the record finished and reloads the list. In edit
 * mode, both bottom buttons and row clicks switch from task control to selection and deletion.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.VideoCachingLocalBean;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import app.base.BaseFragment;
import app.config.AppConstants;
import app.model.VideoCache;
import app.repository.VideoCacheRepository;
import app.ui.adapter2.VideoCachingAdapter;
import app.util.AppHelper;
import app.util.CacheUtils;
import app.download.DownloadListenerAdapter;
import app.download.FileDownloadManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class VideoCachingFragment extends BaseFragment {

    @BindView(R.id.rv_cache_loading)
    public RecyclerView rvCacheLoading;
    @BindView(R.id.tv_cache_loading_left)
    public TextView tvCacheLoadingLeft;
    @BindView(R.id.tv_cache_loading_right)
    public TextView tvCacheLoadingRight;
    @BindView(R.id.ll_cache_loading_state)
    public LinearLayout llCacheLoadingState;
    /**
     * Created lazily by getAdapter, so code should go through getAdapter rather than read this
     * field directly.
     */
    public VideoCachingAdapter adapter;
    /**
     * Set in initDownloader by casting getActivity(), so the host must be an OfflineCacheActivity
     * or that cast throws.
     */
    public OfflineCacheActivity activity;
    // Whether the list is in edit (select/delete) mode
    public boolean editMode = false;
    // Whether all items are selected
    public boolean allChecked = false;

    /**
     * Rebuilt by loadCacheList and handed to the adapter with setNewData; each bean's index is the
     * row position stored in urlPositionMap.
     */
    public List<VideoCachingLocalBean> beans = new ArrayList<>();
    // Position of each download in the list, keyed by video url
    public Map<String, Integer> urlPositionMap = new HashMap<>();

    /**
     * Downloader database used by bindBeanStatus; when it is null, sizes come from
     * FileDownloader's per-id getters instead.
     */
    public com.liulishuo.filedownloader.database.FileDownloadDatabase downloadStore;

    /**
     * Switches between edit mode and normal mode.
     */
    public void toggleEditMode() {
        // The selection is cleared on every switch, so entering edit mode always starts with
        // nothing checked.
        editMode = !editMode;
        allChecked = false;
        setAllChecked(false);
        getAdapter().setShowCheck(editMode);
        getAdapter().notifyDataSetChanged();

        if (editMode) {
            tvCacheLoadingLeft.setText("全选");
            tvCacheLoadingRight.setText("删除");
        } else {
            tvCacheLoadingLeft.setText("全部开始");
            tvCacheLoadingRight.setText("全部暂停");
        }

        // Keeps the host activity's own edit button in step with this mode.
        activity.updateRightText(editMode);
    }

    @Override
    public String getEmptyText() {
        return "暂无下载...";
    }

    @Override
    public boolean isEmptyRetryEnabled() {
        return false;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_video_caching;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before loadCacheList, because bindBeanStatus reads downloadStore and replaces
        // listeners on the bound service.
        initDownloader();
        loadCacheList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_cache_loading_left, R.id.tv_cache_loading_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cache_loading_left:  // select all || start all
                if (editMode) {
                    // Each press flips between checking and unchecking every row, whatever was
                    // checked by hand before.
                    allChecked = !allChecked;
                    setAllChecked(allChecked);
                    getAdapter().notifyDataSetChanged();
                } else {
                    showLoadingView();
                    // Every row gets a new download through startDownload, which saves a new id;
                    // the loading view is hidden after a fixed 1000 ms rather than on any
                    // callback.
                    for (VideoCachingLocalBean bean : getAdapter().getData()) {
                        startDownload(bean.getVideoCache());
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingView();
                        }
                    }, 1000);
                }
                break;
            case R.id.tv_cache_loading_right:  // delete || pause all
                if (editMode) {
                    // The event is posted even when deleteSelected returned early because nothing
                    // was checked.
                    deleteSelected();
                    EventBus.getDefault().post(new EventMessage("DELETE_VIDEO"));
                } else {
                    showLoadingView();
                    // pauseAll pauses every FileDownloader task; rows learn of it through the
                    // paused callback.
                    FileDownloader.getImpl().pauseAll();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingView();
                        }
                    }, 1000);
                }
                break;
        }
    }

    private void hideLoading() {
        llCacheLoadingState.setVisibility(View.GONE);
    }

    /**
     * Checks or unchecks every item in the list.
     *
     * @param value
     */
    private void setAllChecked(boolean value) {
        // Only bean flags change here; callers must notify the adapter to redraw.
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            getAdapter().getItem(i).setChecked(value);
        }
    }

    /**
     * Collects the checked rows' caches, skips null ones, and deletes each; with nothing checked
     * it shows a toast and returns without reloading.
     */
    private void deleteSelected() {
        List<VideoCache> selected = new ArrayList<>();
        for (VideoCachingLocalBean bean : getAdapter().getData()) {
            if (bean.isChecked()) {
                selected.add(bean.getVideoCache());
            }
        }
        if (selected.size() == 0) {
            ToastUtils.showShort("请选择删除视频");
            return;
        }

        for (VideoCache cache : selected) {
            if (null == cache) {
                continue;
            }
            deleteCacheFile(cache);
        }
        // reload the list after deleting
        loadCacheList();
    }

    /**
     * Deletes the cached file, the download task and the database record.
     *
     * @param cache
     */
    private void deleteCacheFile(VideoCache cache) {

        // The local video file is removed first, then the download model, the downloader's task
        // data and finally the repository record.
        File oldFile = CacheUtils.getVideoFile(cache.getVideoName());
        if (oldFile.isFile()) {
            oldFile.delete();
        }
        oldFile.exists();
        FileDownloadManager.getInstance().deleteModel(cache.getDownloadId());
        // clear() is given the same path that startDownload sets, and removes the temp file that
        // belongs to it. Exceptions are printed and swallowed so the
        // database record is still deleted.
        try {
            FileDownloader.getImpl().clear(cache.getDownloadId(), AppConstants.CHAPTER_VIDEO_CACHE_PATH + cache.getVideoName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VideoCacheRepository.getInstance().deleteByVideoId(cache.getVideoId());
    }

    private void loadCacheList() {
        // Both collections are cleared before reading, so positions always match the new result
        // list.
        urlPositionMap.clear();
        beans.clear();
        List<VideoCache> videoCacheList = VideoCacheRepository.getInstance().findByState(VideoCacheRepository.STATE_DOWNLOADING);
        // On a null or empty result, the state bar is hidden, the adapter is told its list
        // changed, and the method returns.
        if (videoCacheList == null || videoCacheList.size() == 0) {
            hideLoading();
            getAdapter().notifyDataSetChanged();
            return;
        }
        // Row positions equal indices in the repository result; if two records share a url, the
        // later index overwrites the earlier one in urlPositionMap, so callbacks update only that
        // row.
        llCacheLoadingState.setVisibility(View.VISIBLE);
        for (int i = 0; i < videoCacheList.size(); i++) {
            VideoCachingLocalBean bean = new VideoCachingLocalBean();
            bindBeanStatus(bean, videoCacheList.get(i));
            bean.setVideoCache(videoCacheList.get(i));
            beans.add(bean);
            // remember the position so status changes can update the row
            urlPositionMap.put(videoCacheList.get(i).getVideoUrl(), i);
        }
        if (beans.isEmpty()) {
            getStatusLayoutManager().showEmptyLayout();
        } else {
            getAdapter().setNewData(beans);
        }
    }

    /**
     * The first call also sets a vertical layout manager and attaches the adapter, so it needs
     * rvCacheLoading to be bound already.
     */
    private VideoCachingAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            rvCacheLoading.setLayoutManager(layoutManager);
            adapter = new VideoCachingAdapter(null);
            adapter.bindToRecyclerView(rvCacheLoading);
            adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // in edit mode a click toggles the selection, otherwise it changes the task state
                    if (editMode) {
                        toggleItemCheck(view, position);
                    } else {
                        // position indexes getData(), which is the beans list set by
                        // loadCacheList.
                        handleTaskStatus(getAdapter().getData().get(position).getVideoCache(), position);
                    }
                }
            });
        }
        return adapter;
    }

    /**
     * Attached to every task started here and to running tasks found by bindBeanStatus; each
     * callback updates only the row mapped from the task's url.
     */
    public DownloadListenerAdapter downloadListener = new DownloadListenerAdapter() {
        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            // Callbacks are ignored for tasks whose getListener() is not this listener, so tasks started
            // elsewhere do not change these rows. The same guard opens every callback below.
            if (task.getListener() != downloadListener) {
                return;
            }
            setStatusByUrl(task, "等待下载");
        }

        @Override
        public void started(BaseDownloadTask task) {
            super.started(task);
            if (task.getListener() != downloadListener) {
                return;
            }
            setStatusByUrl(task, "正在获取资源");
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            if (task.getListener() != downloadListener) {
                return;
            }
            // Bytes downloaded so far are saved under the task id when it pauses.
            FileDownloadManager.getInstance().updateProgress(task.getId(), soFarBytes);
            setStatusByUrl(task, "已暂停");
        }

        @Override
        public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            if (task.getListener() != downloadListener) {
                return;
            }
            setStatusByUrl(task, "正在获取资源");
        }

        @Override
        public void completed(BaseDownloadTask task) {  // download completed
            super.completed(task);
            if (task.getListener() != downloadListener) {
                return;
            }
            // The finished record leaves the downloading state, so the reload drops its row; when
            // the fragment is detached the reload is skipped but the event and toast still happen.
            VideoCacheRepository.getInstance().markFinished(task);
            if (getActivity() != null) {
                loadCacheList();
            }
            EventBus.getDefault().post(new EventMessage("DOWN_VIDEO_COMPLETED"));
            ToastUtils.showShort("《" + task.getFilename() + "》已缓存");
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            if (task.getListener() != downloadListener) {
                return;
            }

            // Used when the error type matches none of the cases below.
            String eMsg = "意外中断";
            switch (AppHelper.getErrorType(task.getErrorCause())) {
                case 1:
                    eMsg = "磁盘空间不足";
                    break;
                case 2:
                    eMsg = "任务已存在";
                    break;
                case 3:
                case 4:
                    eMsg = "网络异常";
                    break;
                case 5:
                    eMsg = "移动网络下停止下载";
                    break;
            }
            setStatusByUrl(task, eMsg);
            ToastUtils.showShort(eMsg);
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            if (task.getListener() != downloadListener) {
                return;
            }
            // Callbacks whose url is not in urlPositionMap are ignored.
            Integer position = urlPositionMap.get(task.getUrl());
            if (position == null) {
                return;
            }
            // scale both sizes down when the total does not fit in an int
            double fileLength = totalBytes;
            double intMax = Integer.MAX_VALUE;
            double scale = fileLength / intMax;
            if (scale > 1) {
                totalBytes = Integer.MAX_VALUE;
                soFarBytes = (int) (soFarBytes / scale);
            }
            // Sizes are shown in MB: a total of 10,485,760 bytes becomes 10,485,760 / 1024 / 1024
            // = 10.0.
            getAdapter().getData().get(position).setTotalSize(totalBytes / 1024F / 1024F);
            getAdapter().getData().get(position).setCurrentSize(soFarBytes / 1024F / 1024F);
            // Speed is rounded to two decimals and suffixed, so a speed of 123 is shown as
            // 123.0KB/s.
            getAdapter().getData().get(position).setNetworkSpeed(Math.round(task.getSpeed() * 100) / 100f + "KB/s");
            getAdapter().notifyItemChanged(position);
        }
    };

    private void initDownloader() {
        setCustomStatusView(rvCacheLoading);
        // The service is bound if needed, and the second check decides whether the network thread
        // limit is set now or in the bind callback.
        activity = (OfflineCacheActivity) getActivity();
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
        }
        // If isServiceConnected() is still false after bindService(), setMaxNetworkThreadCount(1) is passed in as a Runnable instead of being called
        // now.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService(new Runnable() {
                @Override
                public void run() {
                    // Sets the downloader's network thread count to 1.
                    FileDownloader.getImpl().setMaxNetworkThreadCount(1);
                }
            });
        } else {
            FileDownloader.getImpl().setMaxNetworkThreadCount(1);
        }
        // Stored for bindBeanStatus, which reads saved byte counts from it by download id.
        downloadStore = com.liulishuo.filedownloader.download.CustomComponentHolder.getImpl().getDatabaseInstance();
    }

    /**
     * Uses the stored model when the store has one for this id, and otherwise falls back to the
     * values from FileDownloader.getImpl(). Codes 1, 3 and 6 attach downloadListener so that later callbacks reach
     * this fragment.
     */
    private void bindBeanStatus(VideoCachingLocalBean bean, VideoCache cache) {
        // read the saved progress of the task
        FileDownloadModel model = null;
        if (null != downloadStore) {
            // find is looked up by the id stored on the cache, which startDownload replaces each
            // time a download is created.
            model = downloadStore.find(cache.getDownloadId());
        }

        long current;
        long total;
        if (null != model) {
            current = model.getSoFar();
            total = model.getTotal();
        } else {
            current = FileDownloader.getImpl().getSoFar(cache.getDownloadId());
            total = FileDownloader.getImpl().getTotal(cache.getDownloadId());
        }

        // Example: a stored total of 4,294,967,294 bytes gives scale 2.0, so total becomes
        // 2,147,483,647 and current is halved, keeping the shown ratio.
        double fileLength = total;
        double intMax = Integer.MAX_VALUE;
        double scale = fileLength / intMax;
        if (scale > 1) {
            total = Integer.MAX_VALUE;
            current = (int) (current / scale);
        }

        double totalSize = total / 1024F / 1024F;
        double currentSize = current / 1024F / 1024F;

        bean.setCurrentSize(currentSize);
        bean.setTotalSize(totalSize);

        // The displayed text is chosen from the downloader's status code for the saved id; codes
        // not listed keep the size values only.
        switch (FileDownloader.getImpl().getStatusIgnoreCompleted(cache.getDownloadId())) {
            case -4:
                bean.setNetworkSpeed("下载资源相同");
                break;
            case -3:
            case 4:
                // For codes -3 and 4 the row shows the cached label with current size zero, and
                // the repository record is reset by url.
                bean.setCurrentSize(0);
                bean.setNetworkSpeed("已缓存");
                VideoCacheRepository.getInstance().resetByUrl(cache.getVideoUrl());
                break;
            case -2:
            case 0:
                bean.setNetworkSpeed("已暂停");
                break;
            case -1:
                bean.setNetworkSpeed("下载意外中断");
                break;
            case 1:
                // When replaceListener reports 0, the row shows the paused label instead of the
                // waiting one.
                if (FileDownloader.getImpl().replaceListener(cache.getDownloadId(), downloadListener) == 0) {
                    bean.setNetworkSpeed("已暂停");
                    break;
                }
                bean.setNetworkSpeed("等待下载");
                break;
            case 2:
                bean.setNetworkSpeed("正在获取资源");
                break;
            case 3:
                bean.setNetworkSpeed("正在下载");
                FileDownloader.getImpl().replaceListener(cache.getDownloadId(), downloadListener);
                break;
            case 5:
                bean.setNetworkSpeed("正在重新连接");
                break;
            case 6:
                // For code 6 the label depends on whether the service is connected, but the
                // listener is replaced either way.
                if (FileDownloader.getImpl().isServiceConnected()) {
                    bean.setNetworkSpeed("正在下载");
                } else {
                    bean.setNetworkSpeed("已暂停");
                }
                FileDownloader.getImpl().replaceListener(cache.getDownloadId(), downloadListener);
                break;
            default:
                break;
        }
    }

    private void handleTaskStatus(VideoCache cache, int position) {
        // The loading view is shown and hidden around a synchronous choice of action, so it only
        // covers this call.
        showLoadingView();
        final int downloadId = cache.getDownloadId();
        byte status = FileDownloader.getImpl().getStatusIgnoreCompleted(downloadId);
        switch (status) {
            case -2:
            case 0:
                // Codes -2 and 0 start a new download, which gets a new id saved into the
                // repository.
                startDownload(cache);
                setItemStatus(position, "正在下载");
                break;
            case 3:
            case 6:
                // Codes 3 and 6 pause the running task; the label is set now instead of waiting
                // for the paused callback.
                FileDownloader.getImpl().pause(downloadId);
                setItemStatus(position, "已暂停");
                break;
            case 1:
                // When pause() returns 0, the id is cleared with an empty path, and then a fresh
                // download is started with a new id.
                if (FileDownloader.getImpl().pause(downloadId) == 0) {
                    FileDownloader.getImpl().clear(cache.getDownloadId(), "");
                    startDownload(cache);
                    setItemStatus(position, "等待下载");
                } else {
                    setItemStatus(position, "已暂停");
                }
                break;
            case 5:
                setItemStatus(position, "正在重新连接");
                break;
            case -4:
            case -1:
                // Codes -4 and -1 only offer a retry, and the row label stays as it was.
                showRetryDialog(cache);
                break;
            case 2:
            // Codes 2 and 4 leave the task and the row unchanged.
            case 4:
                break;
            default:
                // Any other code is shown as interrupted and offered a retry.
                setItemStatus(position, "意外中断");
                showRetryDialog(cache);
        }
        hideLoadingView();
    }

    /**
     * Starts the download and saves the new download id.
     *
     * @param cache
     */
    private void startDownload(VideoCache cache) {
        // The file path is the same one deleteCacheFile clears. The task has one automatic retry,
        // up to 500 progress callbacks at least 1500 ms apart, a 1500 ms minimum between speed
        // updates, and downloadListener as its listener.
        int downloadId = FileDownloader.getImpl().create(cache.getVideoUrl()).setPath(AppConstants.CHAPTER_VIDEO_CACHE_PATH + cache.getVideoName(), false).setAutoRetryTimes(1).setCallbackProgressTimes(500).setMinIntervalUpdateSpeed(1500).setCallbackProgressMinInterval(1500).setListener(downloadListener).start();
        // The new id replaces the old one and is saved, so later status lookups and deletions use
        // it.
        cache.setDownloadId(downloadId);
        VideoCacheRepository.getInstance().save(cache);
    }


    private void showRetryDialog(final VideoCache cache) {
        // Only confirming restarts the download; dismissing the dialog does nothing.
        new XPopup.Builder(getContext())
                .asConfirm("提示", "下载意外中断，是否重试", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        restartDownload(cache);
                    }
                }).show();
    }

    /**
     * Removes the downloader model and local file but keeps the repository record, which
     * startDownload then saves again with the new id.
     */
    private void restartDownload(VideoCache cache) {
        File oldFile = CacheUtils.getVideoFile(cache.getVideoName());
        FileDownloadManager.getInstance().deleteModel(cache.getDownloadId());
        if (oldFile.isFile()) {
            oldFile.delete();
        }
        oldFile.exists();
        startDownload(cache);
    }

    private void setItemStatus(int position, String statusStr) {
        // position must be a valid index in the adapter's data.
        getAdapter().getData().get(position).setNetworkSpeed(statusStr);
        getAdapter().notifyItemChanged(position);
    }

    /**
     * Urls not in urlPositionMap are ignored, as in the progress callback.
     */
    private void setStatusByUrl(BaseDownloadTask task, String statusStr) {
        if (urlPositionMap.get(task.getUrl()) != null) {
            getAdapter().getData().get(urlPositionMap.get(task.getUrl())).setNetworkSpeed(statusStr);
            getAdapter().notifyItemChanged(urlPositionMap.get(task.getUrl()));
        }
    }


    /**
     * Toggles the check box of the clicked item in edit mode.
     *
     * @param view
     * @param position
     */
    private void toggleItemCheck(View view, int position) {
        // The clicked row's check box is flipped and its new state copied to the bean, so
        // deleteSelected sees it; no adapter refresh is needed because the view already shows it.
        CheckBox checkBox = view.findViewById(R.id.cb_item_cache_loading);
        checkBox.setChecked(!checkBox.isChecked());
        getAdapter().getData().get(position).setChecked(checkBox.isChecked());
    }
}
