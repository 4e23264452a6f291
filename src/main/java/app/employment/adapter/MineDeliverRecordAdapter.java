/*
 * Binds rows of job records for a screen whose tab is chosen through setType, adding per-row
 * refuse, agree and call buttons. The buttons call back into the owning MineDeliverRecordActivity:
 * refuse and agree submit an interview flag of 0 or 1 for the row's id, and call requests the
 * poster's contact phone for the current user. Which buttons show depends on type, and their
 * colours turn grey when the posting's job state is not 0.
 */
package app.employment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.ui.MineDeliverRecordActivity;
import com.ruffian.library.RTextView;

import app.employment.util.AppHelper;
import app.employment.util.ImageLoader;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineDeliverRecordAdapter extends BaseJobAdapter<JobPositionInfo> {

    /**
     * Receives every button action from the rows.
     */
    public MineDeliverRecordActivity activity;
    /**
     * Selects which buttons show and whether the interview time is written; setType only changes
     * later binds, so rows must be redrawn, for example through updateData, for a new value to
     * show.
     */
    public int type = 1;

    public MineDeliverRecordAdapter(MineDeliverRecordActivity activity, @Nullable List<JobPositionInfo> data) {
        super(R.layout.mine_interview_record_item, data);
        this.activity = activity;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, JobPositionInfo item) {
        helper.setText(R.id.item_position_name, item.getJobsName());
        helper.setText(R.id.item_position_salary, item.getSalaryValue());
        helper.setText(R.id.item_position_company, item.getCompanyName());
        ImageLoader.loadAvatarDefault(mContext, "http://s1.static.example/" + item.getCompanyLogo(),
                (ImageView) helper.getView(R.id.item_position_logo));
        helper.setText(R.id.item_position_desc,
                item.getCityName() + " / " + item.getExperienceValue() + " / " + item.getEducationValue() + " / "
                        + item.getRecruitStr());
        helper.getView(R.id.view_shade).setOnClickListener(view -> {

        });
        // Only type 3 writes the interview time; for other types this view is not written here.
        if (type == 3) {
            helper.setText(R.id.item_interview_time, "面试时间：" + item.getInterviewTime());
        }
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
        // All three start hidden so a recycled row only shows what this row's type enables.
        refuseTv.setVisibility(View.GONE);
        callTv.setVisibility(View.GONE);
        agreeTv.setVisibility(View.GONE);

        refuseTv.setOnClickListener(view -> {
            // Taps that AppHelper.isDoubleClick flags are ignored, so a quick second press sends
            // no second request.
            if (!AppHelper.isDoubleClick()) {
                activity.submitInterviewFlag(item.getId(), 0);
            }
        });
        agreeTv.setOnClickListener(view -> {
            if (!AppHelper.isDoubleClick()) {
                activity.submitInterviewFlag(item.getId(), 1);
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

        // Types 1, 2 and 4 show only the call button, type 3 shows refuse and agree, and any other
        // value shows none.
        if (type == 1 || type == 2) {
            callTv.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            refuseTv.setVisibility(View.VISIBLE);
            agreeTv.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            callTv.setVisibility(View.VISIBLE);
        }

        // A non-zero job state repaints the agree and call buttons grey.
        if (item.getJobState() != 0) {
            setButtonStyle(agreeTv, callTv, 2);
        }
    }

    /**
     * Style 1 fills the first button with base_color and white text and gives the second a
     * base_color outline and text; any other value gives the first a white fill and both a
     * color_7b7e8c outline and text. Sizes go through dpToPx: 14 dp corners and 1 dp borders.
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
