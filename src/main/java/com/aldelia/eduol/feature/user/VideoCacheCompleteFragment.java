/*
 * Lists finished video caches as one row per course and opens a course's cached videos on a normal
 * tap. In edit mode the user can select several rows and delete them. initData registers for
 * events and calls loadData, which reads finished caches from VideoCacheRepository, groups them by
 * course id and hands the grouped beans to a lazily built adapter. editMode and allChecked are
 * shared by the click handlers, toggleEditMode and the adapter, while each row's checked state
 * lives on its bean. A delete removes repository records and video files, reloads, leaves edit
 * mode and posts DELETE_VIDEO, and a DOWN_VIDEO_COMPLETED event reloads the list.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;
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
import com.aldelia.eduol.data.local.VideoCacheCompleteLocalBean;

import app.base.BaseFragment;
import app.model.VideoCache;
import app.repository.VideoCacheRepository;
import app.ui.adapter2.VideoCacheCompleteAdapter;
import app.util.CacheUtils;
import app.util.EventBusUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCacheCompleteFragment extends BaseFragment {
    @BindView(R.id.rv_video_cache_complete)
    public RecyclerView rvVideoCacheComplete;
    @BindView(R.id.tv_video_cache_complete_check_all)
    public TextView tvVideoCacheCompleteCheckAll;
    @BindView(R.id.tv_video_cache_complete_delete)
    public TextView tvVideoCacheCompleteDelete;
    @BindView(R.id.ll_video_cache_complete_bottom)
    public LinearLayout llVideoCacheCompleteBottom;

    /**
     * Set by a cast in initActivityAndBus, which fails unless the host is an OfflineCacheActivity.
     * The host's right-hand text follows editMode.
     */
    public OfflineCacheActivity activity;
    public VideoCacheCompleteAdapter adapter;

    /**
     * editMode decides whether a tap selects a row or opens it. allChecked drives the check-all
     * label and is reset whenever edit mode ends.
     */
    public boolean editMode = false;
    public boolean allChecked = false;

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_video_cache_complete;
    }

    @Override
    public void initData(Bundle bundle) {
        //状态布局切换
        setCustomStatusView(rvVideoCacheComplete);

        // Registration happens before the first load and is undone in onDestroyView, so events
        // reload the list only while the view exists.
        initActivityAndBus();

        loadData();
    }

    /**
     * 初始化Activity和EventBus
     */
    private void initActivityAndBus() {
        EventBusUtils.register(this);
        activity = (OfflineCacheActivity) getActivity();
    }

    /**
     * 切换编辑模式, 显示或隐藏下方Bar, 刷新Adapter
     */
    public void toggleEditMode() {
        editMode = !editMode;
        if (editMode && llVideoCacheCompleteBottom != null) {
            llVideoCacheCompleteBottom.setVisibility(View.VISIBLE);
        } else {
            // Leaving edit mode clears every bean's checked flag and resets the check-all label,
            // so the next edit session starts with nothing selected.
            llVideoCacheCompleteBottom.setVisibility(View.GONE);
            setAllChecked(false);
            allChecked = false;
            tvVideoCacheCompleteCheckAll.setText("全选");
        }
        // The adapter receives the new mode and is fully redrawn, since every row may change.
        getAdapter().setEditMode(editMode);
        getAdapter().notifyDataSetChanged();
        activity.updateRightText(editMode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onEventBus(EventMessage message) {
        if ("DOWN_VIDEO_COMPLETED".equals(message.getAction())) {
            loadData();
        }
    }

    private void loadData() {
        List<VideoCache> videoCaches =
                VideoCacheRepository.getInstance().findByState(VideoCacheRepository.STATE_FINISHED);
        // The success layout is shown first so that an earlier empty state is cleared before
        // either branch runs.
        getStatusLayoutManager().showSuccessLayout();

        if (videoCaches == null || videoCaches.isEmpty()) {
            getAdapter().setNewData(null);
            getStatusLayoutManager().showEmptyLayout();
            return;
        }

        List<VideoCacheCompleteLocalBean> completeBeans = new ArrayList<>();
        // Example: finished caches with course ids 7, 3, 7 give two entries, course 7 with two
        // caches and course 3 with one. Within a course the repository order is kept.
        Map<Integer, List<VideoCache>> videoCacheMap = new HashMap<>();
        //key为CourseID, value为具体的VideoCache
        for (VideoCache videoCache : videoCaches) {
            if (videoCacheMap.get(videoCache.getCourseId()) == null) {
                List<VideoCache> videoCacheList = new ArrayList<>();
                videoCacheList.add(videoCache);
                videoCacheMap.put(videoCache.getCourseId(), videoCacheList);
            } else {
                List<VideoCache> videoCacheList = videoCacheMap.get(videoCache.getCourseId());
                videoCacheList.add(videoCache);
                videoCacheMap.put(videoCache.getCourseId(), videoCacheList);
            }
        }

        //组装
        for (int courseId : videoCacheMap.keySet()) {
            VideoCacheCompleteLocalBean completeBean = new VideoCacheCompleteLocalBean();
            completeBean.setCourseId(courseId);
            completeBean.setCourseName(videoCacheMap.get(courseId).get(0).getCourseName());
            completeBean.setCourseCover(videoCacheMap.get(courseId).get(0).getCourseCover());
            completeBean.setVideoCaches(videoCacheMap.get(courseId));
            completeBeans.add(completeBean);
        }

        getAdapter().setNewData(completeBeans);
    }

    private VideoCacheCompleteAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            rvVideoCacheComplete.setLayoutManager(layoutManager);
            rvVideoCacheComplete.setHasFixedSize(true);
            rvVideoCacheComplete.setNestedScrollingEnabled(false);
            adapter = new VideoCacheCompleteAdapter(null);
            adapter.bindToRecyclerView(rvVideoCacheComplete);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                //编辑模式下点击则选中, 否则正常跳转
                if (editMode) {
                    toggleItemChecked(view, position);
                } else {
                    Intent intent = new Intent(getActivity(), VideoCacheItemActivity.class);
                    // The bean goes under "DATA", the key VideoCacheItemActivity reads back with
                    // getSerializableExtra.
                    intent.putExtra("DATA", getAdapter().getItem(position));
                    startActivity(intent);
                }
            });
        }
        return adapter;
    }

    @Override
    public String getEmptyText() {
        return "暂无缓存...";
    }

    @Override
    public boolean isEmptyRetryEnabled() {
        return false;
    }

    @OnClick({R.id.tv_video_cache_complete_check_all, R.id.tv_video_cache_complete_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_video_cache_complete_check_all: {
                // Only the beans change here; notifyDataSetChanged then redraws the rows with the
                // new flags.
                allChecked = !allChecked;
                if (allChecked) {
                    tvVideoCacheCompleteCheckAll.setText("取消全选");
                    setAllChecked(true);
                } else {
                    tvVideoCacheCompleteCheckAll.setText("全选");
                    setAllChecked(false);
                }
                getAdapter().notifyDataSetChanged();
                break;
            }
            case R.id.tv_video_cache_complete_delete: {
                deleteSelected();
                //发送删除通知
                EventBusUtils.postEvent(new EventMessage("DELETE_VIDEO"));
                break;
            }
        }
    }

    /**
     * 切换Item选中
     */
    private void toggleItemChecked(View view, int position) {
        // The row's check box is flipped directly for immediate feedback, and its new state is
        // copied to the bean, which is what deleteSelected reads.
        CheckBox checkBox = view.findViewById(R.id.cb_item_video_cache_complete);
        checkBox.setChecked(!checkBox.isChecked());
        getAdapter().getData().get(position).setChecked(checkBox.isChecked());
    }

    /**
     * 设置所有选项是否被选中
     */
    private void setAllChecked(boolean checked) {
        // Changes only the data; callers must redraw the list themselves.
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            getAdapter().getItem(i).setChecked(checked);
        }
    }

    /**
     * 删除选中项, 同时删除缓存记录以及本地视频文件
     */
    private void deleteSelected() {
        // Selected beans are collected first, so the repository deletes and the reload do not run
        // while the adapter data is being iterated.
        List<VideoCacheCompleteLocalBean> selectedItems = new ArrayList<>();
        for (VideoCacheCompleteLocalBean completeBean : getAdapter().getData()) {
            if (completeBean.isChecked()) {
                selectedItems.add(completeBean);
            }
        }

        if (selectedItems.isEmpty()) {
            ToastUtils.showShort("请选择后再进行删除操作");
            return;
        }

        for (VideoCacheCompleteLocalBean completeBean : selectedItems) {
            // All cache records for the course are removed by course id. Then each video file of
            // the bean is deleted if it exists, and a missing file is skipped.
            VideoCacheRepository.getInstance().deleteByCourseId(completeBean.getCourseId());
            for (VideoCache cache : completeBean.getVideoCaches()) {
                File cacheFile = CacheUtils.getVideoFile(cache.getVideoName());
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
            }
        }

        // The reload shows the deletions. The delete bar is visible only in edit mode, so
        // toggleEditMode here ends editing and clears the selection state.
        loadData();
        toggleEditMode();
    }
}
