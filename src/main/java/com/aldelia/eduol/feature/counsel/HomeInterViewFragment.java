/*
 * Builds a channel header with five entry tiles, a scrolling notice and two animated icons, with
 * no banner, and routes every tap to handlers inherited from BaseHomeChildFragment. The first
 * getHeadView call finds the views before starting the notice request and the icon animations,
 * since the request callback writes into tvNotice. typeId and the scroll listener come only from
 * newInstance and reach the base class through the overriding getters.
 */
package com.aldelia.eduol.feature.counsel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.github.sahasbhop.apngview.ApngImageLoader;
import com.aldelia.eduol.R;
import com.aldelia.eduol.constants.Constant;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.OnScrollStatusListener;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.widget.MarqueeTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeInterViewFragment extends BaseHomeChildFragment {

    /**
     * Set only by newInstance; a fragment built another way returns null from
     * getOnScrollStatusListener and 0 from getTypeId.
     */
    private OnScrollStatusListener onScrollStatusListener;

    private ImageView ivVip, ivCourse;

    private MarqueeTextView tvNotice;

    private int typeId;

    public static HomeInterViewFragment newInstance(int typeId,OnScrollStatusListener onScrollStatusListener) {
        HomeInterViewFragment homeInterViewFragment = new HomeInterViewFragment();
        homeInterViewFragment.onScrollStatusListener = onScrollStatusListener;
        homeInterViewFragment.typeId = typeId;
        return homeInterViewFragment;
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
        // Inflated and wired once. Later calls return the cached inherited headView without
        // repeating the notice request or the icon animations.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_home_interview, null);
            headView.findViewById(R.id.ll_fast_cross).setOnClickListener(this::onClick);
            headView.findViewById(R.id.ll_query_grade).setOnClickListener(this::onClick);
            headView.findViewById(R.id.ll_free_course).setOnClickListener(this::onClick);
            headView.findViewById(R.id.ll_flow).setOnClickListener(this::onClick);
            headView.findViewById(R.id.ll_group).setOnClickListener(this::onClick);
            ivVip = headView.findViewById(R.id.iv_fast_cross);
            ivCourse = headView.findViewById(R.id.iv_get_course);
            tvNotice = headView.findViewById(R.id.tv_notice);
            tvNotice.setOnClickListener(this::onClick);
            // Called after tvNotice is found, because the response callback sets its text.
            getMessageNotice();
            initAPNG();
        }
        return headView;
    }

    private void initAPNG() {
        ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_vip.png", ivVip, new ApngImageLoader.ApngConfig(999999, true));
        ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_get_course.png", ivCourse, new ApngImageLoader.ApngConfig(999999, true));
    }

    /**
     * Five tiles plus the notice text, each handed to an inherited handler; ids not listed here
     * are ignored.
     */
    @Override
    public void onClick(View v) {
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
            case R.id.ll_group:
                onGroup();
                break;
            case R.id.tv_notice:
                onNotice();
                break;
        }
    }

    @Override
    protected int getTypeId() {
        return typeId;
    }

    private void getMessageNotice() {
        // Uses the default city id as a string and typeId as an int.
        RetrofitHelper.getCounselService().getMessageNotice(String.valueOf(ACacheUtils.getInstance().getDefaultCity().getId()), getTypeId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    switch (bean.getS()) {
                        case "1":
                            // The bean goes to the inherited noticeBean and the title to
                            // Constant.POLICY_NOTICE. The other fragments here write the same
                            // field, so the last response to arrive wins; errors are only logged.
                            noticeBean = bean.getV();
                            Constant.POLICY_NOTICE = bean.getV().getTitle();
                            tvNotice.setText(Constant.POLICY_NOTICE);
                            tvNotice.setMarqueeRepeatLimit(99999999);
                            break;
                    }
                }, e -> e.printStackTrace());
    }
}
