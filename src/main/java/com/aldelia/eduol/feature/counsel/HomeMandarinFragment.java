/*
 * Builds a channel header with four entry tiles, a scrolling notice, two animated icons and a
 * banner carousel. Only the tiles respond to taps, since the notice view is given no click
 * listener. On first inflation it looks up the views, then requests the notice, starts the icon
 * animations and requests the banner list keyed by user id, default city id and typeId. Banner
 * page changes go through a listener that stops playback on the page being left, using
 * currentPosition to remember which page that is.
 */
package com.aldelia.eduol.feature.counsel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.github.sahasbhop.apngview.ApngImageLoader;
import com.aldelia.eduol.R;
import com.aldelia.eduol.constants.Constant;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.OnScrollStatusListener;
import com.aldelia.eduol.feature.counsel.adapter.MessageBannerAdapter;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.widget.MarqueeTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通话
 */
public class HomeMandarinFragment extends BaseHomeChildFragment {

    /**
     * Set by newInstance only and returned to the base class through getOnScrollStatusListener.
     */
    private OnScrollStatusListener onScrollStatusListener;
    private MessageBannerAdapter messageBannerAdapter;
    /**
     * Replaced by the server list in getBanner. The page listener reads this field when it fires,
     * so it indexes the list most recently stored.
     */
    private List<PostsLocalBean> postsLocalBeans = new ArrayList<>();
    /**
     * Holds the page selected last; it is 0 until the first page change.
     */
    private int currentPosition = 0;

    protected Banner banner;
    private ImageView ivVip, ivCourse;

    private MarqueeTextView tvNotice;
    private int typeId;

    public static HomeMandarinFragment newInstance(int typeId, OnScrollStatusListener onScrollStatusListener) {
        HomeMandarinFragment homeMandarinFragment = new HomeMandarinFragment();
        homeMandarinFragment.onScrollStatusListener = onScrollStatusListener;
        homeMandarinFragment.typeId = typeId;
        return homeMandarinFragment;
    }

    @Override
    protected OnScrollStatusListener getOnScrollStatusListener() {
        return onScrollStatusListener;
    }

    @Override
    protected void initHeader(HomeRsBean.VBean vBean) {

    }

    @Override
    protected View getHeadView() {
        // The lookups precede the three loads because their callbacks write into banner and
        // tvNotice. The block runs only while headView is still null.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_home_mandarin, null);
            headView.findViewById(R.id.ll_fast_cross).setOnClickListener(this::onClick);
            headView.findViewById(R.id.ll_query_grade).setOnClickListener(this::onClick);
            headView.findViewById(R.id.ll_free_course).setOnClickListener(this::onClick);
            headView.findViewById(R.id.ll_flow).setOnClickListener(this::onClick);
            banner = headView.findViewById(R.id.banner);
            ivVip = headView.findViewById(R.id.iv_fast_cross);
            ivCourse = headView.findViewById(R.id.iv_get_course);
            tvNotice = headView.findViewById(R.id.tv_notice);
            getMessageNotice();
            initAPNG();
            getBanner();
        }
        return headView;
    }

    /**
     * Only a non-empty list with status "1" builds the banner. An empty list, another status or an
     * error leaves it without an adapter.
     */
    protected void getBanner() {
        RetrofitHelper.getCounselService()
                .getChannelBanner(ACacheUtils.getInstance().getUserId(), ACacheUtils.getInstance().getDefaultCity().getId(), String.valueOf(getTypeId()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    switch (bean.getS()) {
                        case "1":
                            if (bean.getV().size() <= 0) return;
                            postsLocalBeans = bean.getV();
                            initBanner();
                            break;
                        default:
                            break;
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Creates a fresh adapter over the current list, turns off automatic paging and registers the
     * page listener.
     */
    protected void initBanner() {
        messageBannerAdapter = new MessageBannerAdapter(mContext, postsLocalBeans);
        banner.setAdapter(messageBannerAdapter);
        banner.setBannerGalleryEffect(12, 14);
        banner.isAutoLoop(false);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pause and clear the old page's flag before redrawing, then move currentPosition.
                // For a swipe from page 1 to page 0, item 1 is cleared and 0 is stored.
                messageBannerAdapter.onPause();
                postsLocalBeans.get(currentPosition).setPlayState(false);
                messageBannerAdapter.notifyDataSetChanged();
                // 记录当前的position
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initAPNG() {
        ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_vip.png", ivVip, new ApngImageLoader.ApngConfig(999999, true));
        ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_get_course.png", ivCourse, new ApngImageLoader.ApngConfig(999999, true));
    }

    @Override
    public void onClick(View v) {
        // Four tiles only; the notice text is not wired to this handler.
        switch (v.getId()) {
            case R.id.ll_fast_cross:
                onFastCross();
                break;
            case R.id.ll_flow:
                onFlow();
                break;
            case R.id.ll_free_course:
                onCourse();
                break;
            case R.id.ll_query_grade:
                onQueryGrade();
                break;
        }
    }

    @Override
    protected int getTypeId() {
        return typeId;
    }

    private void getMessageNotice() {
        // Sends the default city id as a string and typeId as an int; failures are only logged.
        RetrofitHelper.getCounselService().getMessageNotice(String.valueOf(ACacheUtils.getInstance().getDefaultCity().getId()), getTypeId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    switch (bean.getS()) {
                        case "1":
                            // The bean goes to the inherited noticeBean and its title to
                            // Constant.POLICY_NOTICE, which the other channel fragments also
                            // write, so the latest response wins. Other statuses leave the text
                            // unset.
                            noticeBean = bean.getV();
                            Constant.POLICY_NOTICE = bean.getV().getTitle();
                            tvNotice.setText(Constant.POLICY_NOTICE);
                            tvNotice.setMarqueeRepeatLimit(99999999);
                            break;
                    }
                }, e -> e.printStackTrace());
    }
}
