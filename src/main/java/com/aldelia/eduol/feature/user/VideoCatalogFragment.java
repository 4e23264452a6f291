/*
 * Shows a course's video catalog as a list, marks one entry as playing, and drives playback
 * through the hosting MyCourseVideoActivity. initData picks the starting entry from the "DATA"
 * list and an optional "LEARN_RECORD". After that, the item click listener and playNext move the
 * playing mark, keeping playingIndex equal to the adapter position of the marked entry. Every
 * switch goes through startPlayback, which starts the video at once and shows the entry's
 * courseware a second later, while markFinished records a full watch of the current entry.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import app.base.BaseFragment;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;
import app.ui.adapter2.VideoCatalogAdapter;
import app.util.AppHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class VideoCatalogFragment extends BaseFragment {

    @BindView(R.id.rv_video_catalog)
    public RecyclerView rvVideoCatalog;
    public ArrayList<VideoCatalogLocalBean> videoList = new ArrayList<>();
    public VideoCatalogAdapter adapter;
    public MyCourseVideoActivity activity;
    /**
     * Adapter position of the entry whose playing flag is set; read and updated by the click
     * listener and playNext, and read by markFinished.
     */
    public int playingIndex;
    public VideoCatalogLocalBean learnRecord; // 上次播放的记录

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_video_catalog;
    }

    @Override
    public void initData(Bundle savedInstanceState){
        initData();
    }

    private void initData() {
        // The cast means this fragment must be hosted by MyCourseVideoActivity; startPlayback and
        // the adapter setup both use this field.
        activity = (MyCourseVideoActivity) getActivity();
        videoList = (ArrayList<VideoCatalogLocalBean>) getArguments().getSerializable("DATA");
        // Without a learn record, playback starts at index 1, so the list needs at least two
        // entries.
        int currentIndex = 1; // 当前应该播放的对应videoList里面的位置
        learnRecord = (VideoCatalogLocalBean) getArguments().getSerializable("LEARN_RECORD");
        if (null != learnRecord) {
            boolean hasFound = false;
            // Matches by id and the first hit wins, carrying over the saved position: for [A, B,
            // C] and a record with C's id, playback starts at index 2.
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getId() == learnRecord.getId()) {
                    currentIndex = i;
                    videoList.get(currentIndex).setCurrentPosition(learnRecord.getCurrentPosition());
                    hasFound = true;
                    break;
                }
            }
            // A record id not in the list falls back to index 1, which still receives the saved
            // position.
            if (!hasFound) {
                currentIndex = 1;
                videoList.get(currentIndex).setCurrentPosition(learnRecord.getCurrentPosition());
            }
        }
        // The flag and playingIndex are set before the adapter gets the list, so the first bind
        // already shows the playing entry.
        videoList.get(currentIndex).setPlaying(true);
        startPlayback(videoList.get(currentIndex));
        playingIndex = currentIndex;
        getAdapter().setNewData(videoList);
    }

    /**
     * Sets up the RecyclerView and click listener on the first call only; rvVideoCatalog must
     * already be bound by then.
     */
    private VideoCatalogAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvVideoCatalog.setLayoutManager(linearLayoutManager);
            rvVideoCatalog.setHasFixedSize(true);
            rvVideoCatalog.setNestedScrollingEnabled(false);
            adapter = new VideoCatalogAdapter(null, activity.isFromCache);
            adapter.bindToRecyclerView(rvVideoCatalog);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            adapter.isFirstOnly(false);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    VideoCatalogLocalBean localBean = adapter.getData().get(position);
                    // 如果是分割线不做任何操作
                    if (localBean.getItemType() == 1) return;

                    // 如果当前播放和点击的不能存在重复的
                    if (position == playingIndex) return;

                    // 更新之前播放的位置
                    int curr = activity.getCurrentPlaySeconds();
                    // Watch time only grows: it keeps the largest second count the activity
                    // reports for that entry.
                    if (curr > adapter.getItem(playingIndex).getWatchTime()) {
                        adapter.getItem(playingIndex).setWatchTime(curr);
                    }
                    adapter.getItem(playingIndex).setPlaying(false);
                    adapter.notifyItemChanged(playingIndex);

                    // 更新下一个播放的视频
                    adapter.getItem(position).setPlaying(true);
                    adapter.notifyItemChanged(position);
                    startPlayback(adapter.getItem(position)); // 播放下一个视频
                    playingIndex = position;
                }
            });
        }
        return adapter;
    }

    /**
     * Moves to the next non-divider entry after playingIndex; the scan stops at the last index,
     * and if that entry is a divider nothing changes. With 5 entries, index 2 playing and dividers
     * at 3 and 4, nextIndex runs 3 then 4, item 4 is a divider, and the method returns.
     */
    public void playNext() {
        int currentIndex = playingIndex; // 当前应该播放的对应videoList里面的位置
        if (currentIndex < getAdapter().getData().size() - 1) {
            int nextIndex = currentIndex + 1;
            // 跳过分割线
            while (nextIndex < getAdapter().getData().size() - 1
                    && getAdapter().getItem(nextIndex).getItemType() == 1) {
                nextIndex++;
            }
            final VideoCatalogLocalBean localBean = getAdapter().getItem(nextIndex);
            if (localBean.getItemType() == 1) {
                return;
            } else {
                getAdapter().getItem(currentIndex).setPlaying(false);
                getAdapter().notifyItemChanged(currentIndex);
                getAdapter().getItem(nextIndex).setPlaying(true);
                getAdapter().notifyItemChanged(nextIndex);
                startPlayback(getAdapter().getItem(nextIndex));
                playingIndex = nextIndex;
            }
        }
    }

    private void startPlayback(VideoCatalogLocalBean localBean) {
        activity.playCatalog(localBean);
        // bindToLifecycle ties the one-second timer to this fragment's lifecycle; the courseware
        // page is then shown on the main thread.
        Observable.timer(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> activity.showPptPage(localBean.getCoursewareUrl()));
    }

    /**
     * Sets the current entry's watch time to its total length and redraws its row.
     */
    public void markFinished() {
        // 播放完毕
        videoList.get(playingIndex).setWatchTime(videoList.get(playingIndex).getTotalVideoTime()); // 记录播放时长
        getAdapter().notifyItemChanged(playingIndex);
    }

    @OnClick(R.id.rtv_group)
    public void onViewClicked() {
        AppHelper.launchArticlePage();
    }
}
