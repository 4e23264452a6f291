/*
 * Builds a channel header with four entry tiles, a scrolling notice, two animated icons and a
 * banner carousel, and routes taps to handlers inherited from BaseHomeChildFragment. The first
 * getHeadView call finds the views, then starts the notice request, the icon animations and the
 * banner request. The request callbacks write into those views, so the lookups must come first.
 * The banner list arrives from the server keyed by user id, default city id and typeId. A
 * page-change listener keeps play state in step with the selected page through currentPosition.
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
 * 在职认定
 */
public class HomeIdentifiedFragment extends BaseHomeChildFragment {

    private OnScrollStatusListener onScrollStatusListener;
    private MessageBannerAdapter messageBannerAdapter;
    /**
     * Starts empty and is replaced wholesale by the server list. The adapter is given the list
     * when initBanner runs, while the page listener reads this field each time it fires.
     */
    private List<PostsLocalBean> postsLocalBeans = new ArrayList<>();
    /**
     * Index of the page selected last, starting at 0, so the first page change clears the play
     * state of item 0.
     */
    private int currentPosition = 0;
    protected Banner banner;
    private ImageView ivVip, ivCourse;
    private MarqueeTextView tvNotice;
    private int typeId;

    public static HomeIdentifiedFragment newInstance(int typeId, OnScrollStatusListener onScrollStatusListener) {
        HomeIdentifiedFragment fragment = new HomeIdentifiedFragment();
        fragment.onScrollStatusListener = onScrollStatusListener;
        fragment.typeId = typeId;
        return fragment;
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
        // Everything inside runs only when the header is first inflated, so the three loads start
        // once for the cached header.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_home_identified, null);
            headView.findViewById(R.id.ll_fast_cross).setOnClickListener(this::onClick);
            headView.findViewById(R.id.ll_query_grade).setOnClickListener(this::onClick);
            headView.findViewById(R.id.ll_free_course).setOnClickListener(this::onClick);
            headView.findViewById(R.id.ll_group).setOnClickListener(this::onClick);
            banner = headView.findViewById(R.id.banner);
            ivVip = headView.findViewById(R.id.iv_fast_cross);
            ivCourse = headView.findViewById(R.id.iv_get_course);
            tvNotice = headView.findViewById(R.id.tv_notice);
            tvNotice.setOnClickListener(this::onClick);
            getMessageNotice();
            initAPNG();
            getBanner();
        }
        return headView;
    }

    /**
     * Sends typeId as a string. An empty list returns before initBanner, leaving the banner with
     * no adapter, and a failed request is only logged.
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

    protected void initBanner() {
        messageBannerAdapter = new MessageBannerAdapter(mContext, postsLocalBeans);
        banner.setAdapter(messageBannerAdapter);
        banner.setBannerGalleryEffect(12, 14);
        // Auto-looping is off, so pages do not advance by themselves.
        banner.isAutoLoop(false);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pauses the adapter, clears the play flag on the page being left, then redraws.
                // currentPosition is updated last because it still names that old page; moving
                // from page 0 to page 2 clears item 0's flag and stores 2.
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
        // Both icons load from the app's assets with the same config.
        ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_vip.png", ivVip, new ApngImageLoader.ApngConfig(999999, true));
        ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_get_course.png", ivCourse, new ApngImageLoader.ApngConfig(999999, true));
    }

    @Override
    public void onClick(View v) {
        // Each tile maps to an inherited handler. The notice text is included because it got its
        // own listener in getHeadView.
        switch (v.getId()) {
            case R.id.ll_fast_cross:
                onFastCross();
                break;
            case R.id.ll_free_course:
                onCourse();
                break;
            case R.id.ll_query_grade:
                onQueryGrade();
                break;
            case R.id.tv_notice:
                onNotice();
                break;
            case R.id.ll_group:
                onGroup();
                break;

        }
    }

    @Override
    protected int getTypeId() {
        return typeId;
    }

    private void getMessageNotice() {
        // The city id is sent as a string and typeId as an int. On status "1" the response is
        // stored in the inherited noticeBean and its title in Constant.POLICY_NOTICE before being
        // shown; other statuses and errors leave the notice text unchanged.
        RetrofitHelper.getCounselService().getMessageNotice(String.valueOf(ACacheUtils.getInstance().getDefaultCity().getId()), getTypeId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    switch (bean.getS()) {
                        case "1":
                            noticeBean = bean.getV();
                            Constant.POLICY_NOTICE = bean.getV().getTitle();
                            tvNotice.setText(Constant.POLICY_NOTICE);
                            tvNotice.setMarqueeRepeatLimit(99999999);
                            break;
                    }
                }, e -> e.printStackTrace());
    }
}
