/*
 * Binds each JobPositionInfo in a delivery record list to a mine_interview_record_item row. Each
 * row gets the job text, a round company logo, a shade and state label driven by the job state,
 * and up to three action buttons. Which buttons appear depends on mDeliverState, one value shared
 * by the whole adapter, so every row in the list follows the same state. convert fills the row and
 * hands off to setInterViewStateInfo, which resets, wires and shows buttons and styles them
 * through setDefaultButtomStyle. Button taps go back to the owning MineDeliverRecordActivity.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.ui.MineDeliverRecordActivity;
import com.aldelia.eduol.feature.employment.util.CommonUtils;
import com.aldelia.eduol.feature.employment.util.GlideUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.ruffian.library.RTextView;

import java.util.List;

public class MineDeliverRecordAdapter extends BaseRecycleAdapter<JobPositionInfo> {

    private MineDeliverRecordActivity mActivity;

    public MineDeliverRecordAdapter(MineDeliverRecordActivity activity, List<JobPositionInfo> jobPositionInfos) {
        super(R.layout.mine_interview_record_item, jobPositionInfos);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobPositionInfo item) {
        helper.setText(R.id.item_position_name, item.getJobsName());
        helper.setText(R.id.item_position_salary, item.getSalaryValue());
        helper.setText(R.id.item_position_company, item.getCompanyName());
        // The logo path from the item is appended to a fixed static host, so getCompanyLogo is
        // expected to hold a relative path.
        GlideUtils.loadCircleImage(mContext, "http://static.example/" + item.getCompanyLogo(), (ImageView) helper.getView(R.id.item_position_logo));
        // Builds a line such as "city / experience / education / recruit"; every part is
        // concatenated as is, so a null getter shows up as the text "null".
        helper.setText(R.id.item_position_desc, item.getCityName() + " / " +
                item.getExperienceValue() + " / " + item.getEducationValue() + " / " + item.getRecruitStr());
        // Setting a listener makes the shade clickable, so while it is visible it takes taps that
        // would otherwise reach the views beneath it.
        helper.getView(R.id.view_shade).setOnClickListener(v -> {

        });
        // The interview time is written only when the adapter-wide state is 3, the same state in
        // which the refuse and agree buttons are shown.
        if (mDeliverState == 3) {
            helper.setText(R.id.item_interview_time, "面试时间：" + item.getInterviewTime());
        }
        // A job state of 0 hides the state label and shade; any other value shows both, and step 3
        // below also turns the buttons grey.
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
     * Read on every bind, so a change through setDeliverState reaches rows only when they are
     * bound again; states 1 to 4 each show buttons, and any other value leaves all three hidden.
     */
    private int mDeliverState = 1;


    /**
     * Rows are recycled, so every call first hides all three buttons and re-attaches listeners
     * that capture the current item. Example: state 3 with job state 2 shows refuse and agree, and
     * agree is then styled grey.
     */
    private void setInterViewStateInfo(View lineView, RTextView btn1, RTextView btn2, RTextView btn3, JobPositionInfo item) {
        // step1
        btn1.setVisibility(View.GONE);
        btn3.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        // Refuse reports interview state 0 for this item's id; the fast-click check drops rapid
        // repeat taps.
        btn1.setOnClickListener(v -> {
            if (!CommonUtils.isFastClick()) {
                mActivity.updataInterviewState(item.getId(), 0);
            }
        });
        // Agree reports interview state 1 for the same id.
        btn2.setOnClickListener(v -> {
            if (!CommonUtils.isFastClick()) {
                mActivity.updataInterviewState(item.getId(), 1);
            }
        });
        // Asks the activity for the company phone using the item's user id and the logged-in
        // user's id.
        btn3.setOnClickListener(v -> {
            if (!CommonUtils.isFastClick()) {
                mActivity.getCompanyPhone(item.getUserId(), MyUtils.getUserId());
            }
        });
        // Resets to the blue style on every bind so a grey style left by a previous row does not
        // carry over.
        setDefaultButtomStyle(btn2, btn3, 1);

        // step2
        if (mDeliverState == 1 || mDeliverState == 2) {
            btn3.setVisibility(View.VISIBLE);
        } else if (mDeliverState == 3) {
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
        } else if (mDeliverState == 4) {
            btn3.setVisibility(View.VISIBLE);
        }

        // step3
        if (item.getJobState() != 0) {
            setDefaultButtomStyle(btn2, btn3, 2);
        }
    }

    /**
     * 1：蓝色  其他：灰色
     */
    private void setDefaultButtomStyle(RTextView btn1, RTextView btn2, int type) {
        // Type 1 gives the first button a filled base-colour look with white text, 14dp corners
        // and no border, and gives the second a base-colour outline. Any other type makes both
        // grey-outlined on white.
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

    /**
     * Only stores the value; rows already on screen keep their buttons until they are rebound.
     */
    public void setDeliverState(int deliverState) {
        mDeliverState = deliverState;
    }
}
