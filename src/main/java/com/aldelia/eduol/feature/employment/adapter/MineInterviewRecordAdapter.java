/*
 * Binds JobPositionInfo items to the same row layout used for delivery records, but for interview
 * records. Unlike the delivery adapter, the buttons shown come from each item's own will state, so
 * rows in one list can differ. convert fills the text, logo, interview time and shade, then
 * setInterViewStateInfo resets the buttons, wires them to the MineInterviewRecordActivity and
 * applies the blue or grey style through setDefaultButtomStyle.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.ui.MineInterviewRecordActivity;
import com.aldelia.eduol.feature.employment.util.CommonUtils;
import com.aldelia.eduol.feature.employment.util.GlideUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.ruffian.library.RTextView;

import java.util.List;

public class MineInterviewRecordAdapter extends BaseRecycleAdapter<JobPositionInfo> {

    private MineInterviewRecordActivity mActivity;

    public MineInterviewRecordAdapter(MineInterviewRecordActivity activity, List<JobPositionInfo> jobPositionInfos) {
        super(R.layout.mine_interview_record_item, jobPositionInfos);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobPositionInfo item) {
        helper.setText(R.id.item_position_name, item.getJobsName());
        helper.setText(R.id.item_position_salary, item.getSalaryValue());
        helper.setText(R.id.item_position_company, item.getCompanyName());
        // This overload also passes ic_company_default_logo as the last two arguments.
        GlideUtils.loadCircleImage(mContext, "http://static.example/" + item.getCompanyLogo(), (ImageView) helper.getView(R.id.item_position_logo),R.drawable.ic_company_default_logo,R.drawable.ic_company_default_logo);
        helper.setText(R.id.item_position_desc, item.getCityName() + " / " +
                item.getExperienceValue() + " / " + item.getEducationValue() + " / " + item.getRecruitStr());
        helper.getView(R.id.view_shade).setOnClickListener(v -> {

        });
        // The interview time is always shown here, and trim is called on it, so getInterviewTime
        // must not be null.
        helper.setText(R.id.item_interview_time, "面试时间：" + item.getInterviewTime().trim());
        // A job state of 0 hides the label and shade; any other value shows both and makes the
        // buttons grey in step 3.
        if (item.getJobState() == 0) {
            helper.setVisible(R.id.item_tv_state, false);
            helper.getView(R.id.view_shade).setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.item_tv_state, true);
            helper.getView(R.id.view_shade).setVisibility(View.VISIBLE);
        }
        setInterViewStateInfo(helper.getView(R.id.item_view_line), helper.getView(R.id.item_rtv_refuse_interview), helper.getView(R.id.item_rtv_agree_interview), helper.getView(R.id.item_rtv_call_phone), item);
    }


    /**
     * Hides all buttons first because rows are recycled, then shows them by will state: 1 or 2
     * gives refuse and agree, 4 gives call, and any other value, such as 3, shows none. Example:
     * will state 4 with job state 0 shows only the blue-outlined call button.
     */
    private void setInterViewStateInfo(View lineView, RTextView btn1, RTextView btn2, RTextView btn3, JobPositionInfo item) {
        //step1
        btn1.setVisibility(View.GONE);
        btn3.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        // Refuse sends state 0 and agree sends state 1 for the item id; the fast-click check
        // ignores rapid repeats.
        btn1.setOnClickListener(v -> {
            if (!CommonUtils.isFastClick()) {
                mActivity.updataInterviewState(item.getId(), 0);
            }
        });
        btn2.setOnClickListener(v -> {
            if (!CommonUtils.isFastClick()) {
                mActivity.updataInterviewState(item.getId(), 1);
            }
        });
        // Requests the company phone using the item's user id and the current user's id.
        btn3.setOnClickListener(v -> {
            if (!CommonUtils.isFastClick()) {
                mActivity.getCompanyPhone(item.getUserId(), MyUtils.getUserId());
            }
        });
        // Restores the blue style before any greying so a recycled row does not keep a previous
        // grey look.
        setDefaultButtomStyle(btn2, btn3, 1);

        //step2
        if (item.getWillState() == 1 || item.getWillState() == 2) {
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
        } else if (item.getWillState() == 4) {
            btn3.setVisibility(View.VISIBLE);
        }

        //step3
        if (item.getJobState() != 0) {
            setDefaultButtomStyle(btn2, btn3, 2);
        }
    }

    /**
     * 1：蓝色  其他：灰色
     */
    private void setDefaultButtomStyle(RTextView btn1, RTextView btn2, int type) {
        // Type 1 styles the first button as filled base colour with white text and the second as a
        // base-colour outline. Other values grey both.
        if (type == 1) {
            btn1.setBackgroundColorNormal(mContext.getResources().getColor(R.color.base_color));
            btn1.setTextColor(mContext.getResources().getColor(R.color.white));
            btn1.setCornerRadius(CommonUtils.dip2px(mContext, 14));
            btn1.setBorderWidthNormal(0);

            btn2.setBorderWidthNormal(CommonUtils.dip2px(mContext, 1));
            btn2.setBorderColorNormal(mContext.getResources().getColor(R.color.base_color));
            btn2.setTextColor(mContext.getResources().getColor(R.color.base_color));
        } else {
            btn1.setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
            btn1.setBorderWidthNormal(CommonUtils.dip2px(mContext, 1));
            btn1.setBorderColorNormal(mContext.getResources().getColor(R.color.color_7b7e8c));
            btn1.setCornerRadius(CommonUtils.dip2px(mContext, 14));
            btn1.setTextColor(mContext.getResources().getColor(R.color.color_7b7e8c));

            btn2.setBorderWidthNormal(CommonUtils.dip2px(mContext, 1));
            btn2.setBorderColorNormal(mContext.getResources().getColor(R.color.color_7b7e8c));
            btn2.setTextColor(mContext.getResources().getColor(R.color.color_7b7e8c));
        }
    }
}
