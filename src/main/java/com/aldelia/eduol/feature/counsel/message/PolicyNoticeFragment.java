/*
 * Builds a channel header with an exam date notice, an attention button and a three-column grid of
 * policy notice buttons loaded from the counsel service. getHeadView inflates the header once and
 * starts the request. The reply fills a lazily created adapter, and clickResult turns a tapped
 * cell into a post, course or web screen. An ORDER_LIVE event bus message swaps the order image in
 * the same header for its success image.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.data.model.counsel.PolicyNoticeButtonRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.counsel.adapter.PolicyNoticeAdapter;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.widget.MarqueeTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PolicyNoticeFragment extends BaseMessageFragment implements View.OnClickListener {
    private ChannelRsBean.VBean vBean = null;
    private String typeId = null;

    private View headView, footView;
    private RecyclerView recyclerView;
    private PolicyNoticeAdapter policyNoticeAdapter;

    /**
     * Created on first use and relies on recyclerView, which getHeadView sets. Here that order
     * holds because only the request started from getHeadView calls this method.
     */
    private PolicyNoticeAdapter getPolicyNoticeAdapter() {
        if (policyNoticeAdapter == null) {
            // Vertical grid of three columns. The size is not fixed because the item count comes
            // from the server, and nested scrolling is off for this list inside the header.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            // Starts with no items; bindToRecyclerView attaches it to the grid, and setNewData
            // later replaces the contents.
            policyNoticeAdapter = new PolicyNoticeAdapter(null);
            policyNoticeAdapter.bindToRecyclerView(recyclerView);

            policyNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The bean at the tapped adapter position supplies the configType and config
                    // that clickResult reads.
                    clickResult(policyNoticeAdapter.getItem(position));
                }
            });
        }
        return policyNoticeAdapter;
    }

    /**
     * configType picks the screen. Types 1 and 2 open PostsDetailsActivity with config parsed as
     * POSTS_ID and ITEM_TYPE equal to the type. Type 3 opens CourseDetailsActivity for the default
     * city, and type 4 hands config unparsed to CommonWebActivity as DATA. For example, configType
     * 1 with config "305" opens post 305 with ITEM_TYPE 1. Other types start the first intent with
     * no extras. Types 1 to 3 throw NumberFormatException on a non-numeric config.
     */
    private void clickResult(PolicyNoticeButtonRsBean.VBean vBean) {
        Intent intent = new Intent(mContext, PostsDetailsActivity.class);
        switch (vBean.getConfigType()) {
            case 1:
                intent.putExtra("POSTS_ID", Integer.parseInt(vBean.getConfig()));
                intent.putExtra("ITEM_TYPE", 1);
                break;
            case 2:
                intent.putExtra("POSTS_ID", Integer.parseInt(vBean.getConfig()));
                intent.putExtra("ITEM_TYPE", 2);
                break;
            case 3:
                intent = new Intent(mContext, CourseDetailsActivity.class);
                intent.putExtra("COURSE_ID", Integer.parseInt(vBean.getConfig()));
                intent.putExtra("PROVINCE_ID", ACacheUtils.getInstance().getDefaultCity().getId());
                break;
            case 4:
                intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("DATA", vBean.getConfig());
                break;
        }
        startActivity(intent);
    }


    /**
     * vBean must be non-null; typeId is stored only in this field, not in the arguments.
     */
    public static Fragment newInstance(ChannelRsBean.VBean vBean) {
        PolicyNoticeFragment fragment = new PolicyNoticeFragment();
        fragment.vBean = vBean;
        fragment.typeId = String.valueOf(vBean.getId());
        return fragment;
    }

    @Override
    public String getTypeId() {
        return typeId;
    }

    @Override
    protected View getHeadView() {
        // Inflated on the first call only, so the notice, the listener and the button request are
        // set up once.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_policy_notice, null);
            recyclerView = headView.findViewById(R.id.recyclerView);
            headView.findViewById(R.id.rtv_attention).setOnClickListener(this::onClick);
            MarqueeTextView marqueeTextView = headView.findViewById(R.id.tv_notice);
            setExamDateNotice(marqueeTextView);
            getPolicyNoticeButtonInfo();
        }
        return headView;
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {
        switch (eventMessage.getAction()) {
            case "ORDER_LIVE":
                // getHeadView returns the header already built. If this event arrives before the
                // header exists, the call inflates it and starts its request before the images are
                // switched.
                getHeadView().findViewById(R.id.iv_order).setVisibility(View.GONE);
                getHeadView().findViewById(R.id.iv_order_success).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the attention button is wired here; other ids do nothing.
        switch (v.getId()) {
            case R.id.rtv_attention:
                onAttention();
                break;
        }
    }

    /**
     * 获取政策通知按钮配置信息
     */
    private void getPolicyNoticeButtonInfo() {
        // Sends no city or user parameter. The subscription ends with the fragment's lifecycle,
        // and the reply is handled on the main thread, where the adapter is changed.
        RetrofitHelper.getCounselService()
                .getPolicyNoticeButtonInfo()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseR -> {
                    // Only status "1" fills the grid; other statuses and errors leave it empty,
                    // and errors are only printed.
                    switch (baseR.getS()) {
                        case "1":
                            getPolicyNoticeAdapter().setNewData(baseR.getV());
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
