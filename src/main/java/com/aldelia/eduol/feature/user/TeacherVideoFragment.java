/*
 * Lists one teacher's posts of a single content type in a paged RecyclerView, 10 per page.
 * newInstance sets the type, teacher id and owning activity. The first lazy load, a resume while
 * userVisible is true, and a REFRESH_TEACHER_DETAILS event while userVisible is true all call
 * refresh, which resets to page 1; scrolling near the end advances pageNo instead. loadData
 * replaces the list on the first page and appends on later ones, and it reports the type's total
 * to the activity once. Tapping a row opens PostsDetailsActivity with that item.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;

import app.base.BaseFragment;
import app.ui.adapter2.VideoAdapter;
import app.util.AppHelper;
import app.widget.AdapterAnimation;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;

/**
 * @func 文章视频名师根据类型编号显示
 */
public class TeacherVideoFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Created lazily by getVideoAdapter, which also installs the layout manager and listeners, so
     * access it through that method rather than the field.
     */
    public VideoAdapter videoAdapter;

    /**
     * A value of 99 reports its total as the article count; any other value reports it as the
     * video count.
     */
    public int contentType;
    public int teacherId;
    public TeacherDetailsActivity activity;

    /**
     * When true, the next response replaces the list and a failure shows the empty layout. When
     * false, the response is appended and a failure ends load-more.
     */
    public boolean isFirstPage = true;
    public int pageNo = 1;
    //用于更新老师界面发文或者视频的数量
    public boolean shouldUpdateCount = true;

    /**
     * Guards onLazyLoad so the first-show load runs only once; later reloads come from onResume
     * and the refresh event.
     */
    public boolean needInitialLoad = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        setCustomStatusView(recyclerView);
        getVideoAdapter().openLoadAnimation(new AdapterAnimation());
    }

    /**
     * 是否在含有eventbus
     * @return true表示包含
     */
    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public boolean isEmptyRetryEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_video;
    }

    @Override
    public String getEmptyText() {
        return "暂无数据";
    }

    private void loadData() {
        RetrofitHelper.getUserService()
                .getTeacherArticle(String.valueOf(contentType), teacherId, pageNo, 10)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    switch (rsp.getS()) {
                        case "1": {
                            // 更新文章或视频的数量
                            if (shouldUpdateCount && rsp.getV().size() > 0) {
                                if (contentType == 99) {
                                    activity.setArticleCount(rsp.getV().get(0).getArticleSum());
                                } else {
                                    activity.setVideoCount(rsp.getV().get(0).getVideoSum());
                                }
                                shouldUpdateCount = false;
                            }

                            if (isFirstPage) {
                                getVideoAdapter().setNewData(rsp.getV());
                                // If the first page does not fill the screen, load-more is
                                // switched off so it does not fire right away.
                                getVideoAdapter().disableLoadMoreIfNotFullPage();
                            } else {
                                getVideoAdapter().addData(rsp.getV());
                            }
                            getVideoAdapter().loadMoreComplete();
                            break;
                        }

                        // A status other than "1" on page 1 shows the empty layout. On a later
                        // page, such as page 3, it calls loadMoreEnd so no further pages are
                        // requested.
                        default: {
                            if (isFirstPage) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getVideoAdapter().loadMoreEnd();
                            }
                            break;
                        }
                    }
                }, throwable -> {
                    if (isFirstPage) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getVideoAdapter().loadMoreEnd();
                    }
                    throwable.printStackTrace();
                });
    }




    private VideoAdapter getVideoAdapter() {
        if (videoAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false));
            videoAdapter = new VideoAdapter(null, contentType);
            videoAdapter.bindToRecyclerView(recyclerView);
            // Load-more fires when 2 items remain below the visible ones. Each time it fires, the
            // list moves to the next page (page 1 to page 2, for example) and requests 10 more
            // items.
            videoAdapter.setPreLoadNumber(2);
            videoAdapter.setOnLoadMoreListener(() -> {
                isFirstPage = false;
                pageNo++;
                loadData();
            }, recyclerView);
            videoAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (AppHelper.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(appContext, PostsDetailsActivity.class);
                intent.putExtra("DATA", videoAdapter.getItem(position));
                intent.putExtra("ITEM_TYPE", 1);
                startActivity(intent);
            });
        }
        return videoAdapter;
    }

    /**
     * The activity reference is stored so loadData can call setArticleCount or setVideoCount; the
     * fragment has no other link to the activity.
     */
    public static TeacherVideoFragment newInstance(int type, int teacherId, TeacherDetailsActivity activity) {
        TeacherVideoFragment fragment = new TeacherVideoFragment();
        fragment.contentType = type;
        fragment.teacherId = teacherId;
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // 首次显示时加载数据
        if (needInitialLoad) {
            refresh();
            needInitialLoad = false;
        }
    }

    public void refresh() {
        isFirstPage = true;
        pageNo = 1;
        loadData();
    }

    @Override
    public void onEventBus(EventMessage message) {
        switch (message.getAction()) {
            case "REFRESH_TEACHER_DETAILS": {
                if (userVisible) {
                    refresh();
                }
                break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume while userVisible is true, so returning from a detail
        // screen fetches the list again.
        if(userVisible){
            refresh();
        }
    }
}
