/*
 * Binds interview records: job summary, logo, the interview time and action buttons whose
 * visibility follows each record's willState. Refuse and agree call respondInterview on the owning
 * MineInterviewRecordActivity with the row's id and 0 or 1, and call asks it for the poster's
 * contact phone for the current user. Rows whose job state is not 0 get a shade, a state label and
 * grey buttons.
 */
package app.employment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.ui.MineInterviewRecordActivity;
import com.ruffian.library.RTextView;

import app.employment.util.AppHelper;
import app.employment.util.ImageLoader;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineInterviewRecordAdapter extends BaseJobAdapter<JobPositionInfo> {

    /**
     * Receives every button action from the rows.
     */
    public MineInterviewRecordActivity activity;

    public MineInterviewRecordAdapter(MineInterviewRecordActivity activity, @Nullable List<JobPositionInfo> data) {
        super(R.layout.mine_interview_record_item, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, JobPositionInfo item) {
        helper.setText(R.id.item_position_name, item.getJobsName());
        helper.setText(R.id.item_position_salary, item.getSalaryValue());
        helper.setText(R.id.item_position_company, item.getCompanyName());
        // The logo path is appended to a fixed host prefix; the default company logo fills both
        // placeholder arguments.
        ImageLoader.loadCircleWithPlaceholders(mContext, "http://s1.static.example/" + item.getCompanyLogo(),
                (ImageView) helper.getView(R.id.item_position_logo), R.drawable.ic_company_default_logo,
                R.drawable.ic_company_default_logo);
        helper.setText(R.id.item_position_desc,
                item.getCityName() + " / " + item.getExperienceValue() + " / " + item.getEducationValue() + " / "
                        + item.getRecruitStr());
        helper.getView(R.id.view_shade).setOnClickListener(view -> {

        });
        // getInterviewTime must be non-null here because trim is called on it; surrounding
        // whitespace is removed before the label is prefixed.
        helper.setText(R.id.item_interview_time, "面试时间：" + item.getInterviewTime().trim());

        // Job state 0 hides the state label and the shade; any other value shows both.
        if (item.getJobState() == 0) {
            helper.setVisible(R.id.item_tv_state, false);
            helper.getView(R.id.view_shade).setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.item_tv_state, true);
            helper.getView(R.id.view_shade).setVisibility(View.VISIBLE);
        }
        bindActions(helper.getView(R.id.item_view_line), helper.getView(R.id.item_rtv_refuse_interview),
                helper.getView(R.id.item_rtv_agree_interview), helper.getView(R.id.item_rtv_call_phone), item);
    }

    private void bindActions(View line, RTextView refuseTv, RTextView agreeTv, RTextView callTv, JobPositionInfo item) {
        // All three start hidden so a recycled row only shows what this record's willState
        // enables.
        refuseTv.setVisibility(View.GONE);
        callTv.setVisibility(View.GONE);
        agreeTv.setVisibility(View.GONE);

        refuseTv.setOnClickListener(view -> {
            // Taps that AppHelper.isDoubleClick flags are ignored, so a quick second press sends
            // no second response.
            if (!AppHelper.isDoubleClick()) {
                activity.respondInterview(item.getId(), 0);
            }
        });
        agreeTv.setOnClickListener(view -> {
            if (!AppHelper.isDoubleClick()) {
                activity.respondInterview(item.getId(), 1);
            }
        });
        callTv.setOnClickListener(view -> {
            if (!AppHelper.isDoubleClick()) {
                activity.requestContactPhone(item.getUserId(), AppHelper.getUserId());
            }
        });
        // Style 1 is applied on every bind so a row recycled from a closed posting loses the grey
        // style.
        setButtonStyle(agreeTv, callTv, 1);

        // willState 1 or 2 shows refuse and agree, 4 shows call, and any other value leaves all
        // three hidden.
        switch (item.getWillState()){
            case 1:
            case 2:
                refuseTv.setVisibility(View.VISIBLE);
                agreeTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                callTv.setVisibility(View.VISIBLE);
                break;
        }
        // A non-zero job state repaints the agree and call buttons grey.
        if (item.getJobState() != 0) {
            setButtonStyle(agreeTv, callTv, 2);
        }
    }

    /**
     * Style 1 fills the first button with base_color and white text and outlines the second in
     * base_color; any other value gives the first a white fill and both a color_7b7e8c outline and
     * text, with 14 dp corners and 1 dp borders through dpToPx.
     */
    private void setButtonStyle(RTextView firstTv, RTextView secondTv, int type) {
        if (type == 1) {
            firstTv.setBackgroundColorNormal(mContext.getResources().getColor(R.color.base_color));
            firstTv.setTextColor(mContext.getResources().getColor(R.color.white));
            firstTv.setCornerRadius(AppHelper.dpToPx(mContext, 14.0F));
            firstTv.setBorderWidthNormal(0);

            secondTv.setBorderWidthNormal(AppHelper.dpToPx(mContext, 1.0F));
            secondTv.setBorderColorNormal(mContext.getResources().getColor(R.color.base_color));
            secondTv.setTextColor(mContext.getResources().getColor(R.color.base_color));
        } else {
            firstTv.setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
            firstTv.setBorderWidthNormal(AppHelper.dpToPx(mContext, 1.0F));
            firstTv.setBorderColorNormal(mContext.getResources().getColor(R.color.color_7b7e8c));
            firstTv.setCornerRadius(AppHelper.dpToPx(mContext, 14.0F));
            firstTv.setTextColor(mContext.getResources().getColor(R.color.color_7b7e8c));
            secondTv.setBorderWidthNormal(AppHelper.dpToPx(mContext, 1.0F));
            secondTv.setBorderColorNormal(mContext.getResources().getColor(R.color.color_7b7e8c));
            secondTv.setTextColor(mContext.getResources().getColor(R.color.color_7b7e8c));
        }
    }
}
