/*
 * Builds the header of one channel's message list: a banner, a scrolling notice and two image
 * buttons. The click targets of the notice and the query image come from a per-city button
 * configuration fetched from the counsel service. getHeadView inflates the header once and starts
 * both the banner request and the configuration request. Until the configuration reply is stored
 * in infoBean, all three taps are ignored. After that, the notice and query taps go through
 * clickResult to a post, course or web screen.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.data.model.counsel.IdentifiedButtonRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.widget.MarqueeTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IdentifiedFragment extends BaseMessageFragment implements View.OnClickListener {
    private ChannelRsBean.VBean vBean = null;
    private String typeId = null;

    private View headView;
    private MarqueeTextView tvNotice;
    /**
     * Null until getIdentifiedButtonInfo gets a status "1" reply; onClick reads its notice and
     * score entries.
     */
    private IdentifiedButtonRsBean.VBean infoBean;

    /**
     * vBean must be non-null, and its id becomes typeId as text (id 12 gives "12"). typeId is also
     * kept in the arguments so it survives when the system recreates the fragment.
     */
    public static Fragment newInstance(ChannelRsBean.VBean vBean) {
        IdentifiedFragment fragment = new IdentifiedFragment();
        fragment.vBean = vBean;
        fragment.typeId = String.valueOf(vBean.getId());
        Bundle args = new Bundle();
        args.putString("typeId", fragment.typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTypeId() {
        // Restores typeId from the arguments written by newInstance when the field is empty, then
        // caches it so later calls skip the bundle.
        if (typeId == null && getArguments() != null) {
            typeId = getArguments().getString("typeId");
        }
        return typeId;
    }

    @Override
    protected View getHeadView() {
        // Inflated only on the first call; later calls return the same view, so the listeners and
        // both network requests are set up once per instance.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_identified, null);
            banner = headView.findViewById(R.id.banner);

            tvNotice = headView.findViewById(R.id.tv_notice);
            tvNotice.setOnClickListener(this::onClick);
            tvNotice.setMarqueeRepeatLimit(9999999);
            headView.findViewById(R.id.iv_query).setOnClickListener(this::onClick);
            headView.findViewById(R.id.iv_group).setOnClickListener(this::onClick);
            getBanner();
            getIdentifiedButtonInfo();
        }
        return headView;
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that MyUtils.isFastClick reports as coming too soon after the previous one.
        if (MyUtils.isFastClick()) {
            return;
        }

        // This guard sits before the switch, so it also blocks the group image, even though that
        // case does not read infoBean.
        if (infoBean == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_notice:
                clickResult(infoBean.getNotice().getConfig(), infoBean.getNotice().getConfigType());
                break;
            case R.id.iv_query:
                clickResult(infoBean.getScore().getConfig(), infoBean.getScore().getConfigType());
                break;
            case R.id.iv_group:
                MyUtils.addWXTalkGroup();
                break;
        }
    }

    /**
     * type picks the screen. Types 1 and 2 open PostsDetailsActivity with id parsed as POSTS_ID
     * and ITEM_TYPE equal to type. Type 3 opens CourseDetailsActivity for the default city, and
     * type 4 passes id unparsed to CommonWebActivity as DATA. For example, id "57" with type 3
     * opens course 57. Any other type starts the first PostsDetailsActivity intent with no extras.
     * Types 1 to 3 throw NumberFormatException when id is not a decimal integer.
     */
    private void clickResult(String id, int type) {
        Intent intent = new Intent(mContext, PostsDetailsActivity.class);
        switch (type) {
            case 1:
                intent.putExtra("POSTS_ID", Integer.parseInt(id));
                intent.putExtra("ITEM_TYPE", 1);
                break;
            case 2:
                intent.putExtra("POSTS_ID", Integer.parseInt(id));
                intent.putExtra("ITEM_TYPE", 2);
                break;
            case 3:
                intent = new Intent(mContext, CourseDetailsActivity.class);
                intent.putExtra("COURSE_ID", Integer.parseInt(id));
                intent.putExtra("PROVINCE_ID", ACacheUtils.getInstance().getDefaultCity().getId());
                break;
            case 4:
                intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("DATA", id);
                break;
        }
        startActivity(intent);
    }

    /**
     * 查询认定按钮配置信息
     */
    private void getIdentifiedButtonInfo() {
        // Asks for the configuration of the cached default city. bindToLifecycle ends the
        // subscription with the fragment. The call runs on the IO scheduler and its reply arrives
        // on the main thread, so tvNotice can be set directly.
        RetrofitHelper.getCounselService()
                .getIdentifiedButtonInfo(ACacheUtils.getInstance().getDefaultCity().getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseR -> {
                    // Only status "1" is handled; any other status leaves infoBean null, so every
                    // header tap stays inert, and errors are only printed.
                    switch (baseR.getS()) {
                        case "1":
                            infoBean = baseR.getV();
                            tvNotice.setText(infoBean.getNotice().getName());
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
