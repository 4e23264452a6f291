/*
 * Shows posts the user has commented on, each paired with that comment, as a multi-type list.
 * loadData fetches a page of 10 for the cached user id at pagerIndex. formatData turns each server
 * entry into a UserCommentLocalBean whose itemType picks a video, one-image, multi-image or text
 * layout, and the adapter replaces or appends the result. jumpTo uses the same itemType to open
 * the video player for type 0 and the post details screen for types 1 to 3.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.data.local.UserCommentLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;
import com.aldelia.eduol.data.model.user.UserCommentedRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.user.adapter.UserCommentedAdapter;
import com.aldelia.eduol.utils.ACacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现贴子-评论
 */
public class UserCommentedFragment extends BaseUserOperateFragment {

    private UserCommentedAdapter userCommentedAdapter;

    @Override
    protected UserCommentedAdapter getAdapter() {

        // Built once: rows fade in with the alpha animation each time they appear, not only the
        // first time, and load more is triggered when 2 items remain before the end.
        if (userCommentedAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            userCommentedAdapter = new UserCommentedAdapter(getActivity(), null);
            userCommentedAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            userCommentedAdapter.isFirstOnly(false);
            userCommentedAdapter.bindToRecyclerView(recyclerView);
            userCommentedAdapter.setPreLoadNumber(2);
        }

        return userCommentedAdapter;
    }

    @Override
    protected void jumpTo(int position) {

        // The item types come from formatData: 0 for video, and 1 to 3 for posts by image count.
        switch (getAdapter().getItem(position).getItemType()){

            case 0:
                // The bean is taken from the adapter's own list, so the url rewrite below changes
                // the listed item itself and stays in place after returning.
                PostsLocalBean item = getAdapter().getItem(position).getItem();
                // the player reads the url field, so use the video url
                if (item.getUrls() != null && !item.getUrls().isEmpty()) {
                    ((UrlsLocalBean) item.getUrls().get(0)).setUrl(((UrlsLocalBean) item.getUrls().get(0)).getVideoUrl());
                }
                // ITEM_TYPE carries the server type, where 1 selects news content, not the layout
                // itemType.
                startActivity(new Intent(getActivity(), VideoPlayerActivity.class)
                        .putExtra("DATA", item)
                        .putExtra("ITEM_TYPE", getAdapter().getItem(position).getType()));
                break;

            case 1:
            case 2:
            case 3:
                startActivity(new Intent(getActivity(), PostsDetailsActivity.class)
                        .putExtra("DATA", getAdapter().getItem(position).getItem())
                        .putExtra("ITEM_TYPE", getAdapter().getItem(position).getType()));
                break;

            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        RetrofitHelper.getUserService()
                .getUserCommented(String.valueOf(ACacheUtils.getInstance().getUserId()),
                        String.valueOf(pagerIndex),
                        "10")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCommentedRsBean -> {

                    swipeRefreshLayout.setRefreshing(false);
                    String s = userCommentedRsBean.getS();
                    switch (s) {
                        case "1":

                            getStatusLayoutManager().showSuccessLayout();
                            if (isRefresh) {
                                // The converted page is used without an emptiness check; only a
                                // status other than "1" leads to the empty layout.
                                getAdapter().setNewData(formatData(userCommentedRsBean.getV()));
                                getAdapter().disableLoadMoreIfNotFullPage();
                                getAdapter().loadMoreComplete();
                            } else {
                                getAdapter().addData(formatData(userCommentedRsBean.getV()));
                                getAdapter().loadMoreComplete();
                            }
                            break;
                        default:

                            if (isRefresh) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getAdapter().loadMoreEnd();
                            }
                            break;
                    }
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Errors show the empty layout whether refreshing or loading more;
                    // loadMoreFail is not called here.
                    getStatusLayoutManager().showEmptyLayout();
                    throwable.printStackTrace();
                });
    }

    /**
     * Converts server rows one by one, each inside its own try. A row that throws, for example one
     * whose news or post object is null and fails at setType, is skipped and the rest are kept.
     */
    private List<UserCommentLocalBean> formatData(List<UserCommentedRsBean.VBean> data){

        List<UserCommentLocalBean> tempData  = new ArrayList<>();
        for (int i = 0 ; i< data.size() ;i++){

            try {
                UserCommentedRsBean.VBean tempBean = data.get(i);
                UserCommentLocalBean userCommentLocalBean = new UserCommentLocalBean();

                PostsLocalBean tempInfo;
                // Type 1 rows carry their content in news and all other types in post; the chosen
                // type is then copied onto that content.
                if(tempBean.getType() == 1){

                    tempInfo = tempBean.getNews();
                }else{

                    tempInfo = tempBean.getPost();
                }
                tempInfo.setType(tempBean.getType());
                // For example, state 1 with three urls gives itemType 2, state 1 with one url
                // gives 1, state 1 with no urls gives 3, and state 0 gives 0.
                if(tempBean.getState() == 1){

                    //帖子
                    if(tempInfo.getUrls() != null && !tempInfo.getUrls().isEmpty()){

                        //有图
                        if(tempInfo.getUrls().size() == 1){
                            userCommentLocalBean.setItemType(1);
                        }else {
                            userCommentLocalBean.setItemType(2);
                        }
                    }else {
                        //无图
                        userCommentLocalBean.setItemType(3);
                    }
                }else{
                    //视频
                    userCommentLocalBean.setItemType(0);
                }
                userCommentLocalBean.setItem(tempInfo);
                userCommentLocalBean.setType(tempBean.getType());
                // The comment's id, time, nickname, photo, content and VIP flag are bundled into
                // one UserComment that is attached to the item.
                userCommentLocalBean.setComment(new UserCommentLocalBean.UserComment(tempBean.getId(),tempBean.getCreateTime(),
                        tempBean.getNickName(),tempBean.getPhotoUrl(),tempBean.getTcontent(),tempBean.getIsVip()));

                tempData.add(userCommentLocalBean);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return tempData;
    }

}
