/*
 * Binds one job posting per row: name, salary, company, logo and a one-line summary, with a shade
 * shown over postings whose job state is not 0.
 */
package app.employment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;

import app.employment.util.ImageLoader;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobPositionAdapter extends BaseJobAdapter<JobPositionInfo> {

    public JobPositionAdapter(int layoutResId, @Nullable List<JobPositionInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, JobPositionInfo item) {
        helper.setText(R.id.item_position_name, item.getJobsName());
        helper.setText(R.id.item_position_salary, item.getSalaryValue());
        helper.setText(R.id.item_position_company, item.getCompanyName());
        // The logo path is appended to a fixed host prefix, and the default company logo is passed
        // for both placeholder arguments.
        ImageLoader.loadCircleWithPlaceholders(mContext, "http://s1.static.example/" + item.getCompanyLogo(),
                (ImageView) helper.getView(R.id.item_position_logo), R.drawable.ic_company_default_logo,
                R.drawable.ic_company_default_logo);
        // Four fields joined by " / ": city, experience, education and recruit text a, b, c, d
        // read "a / b / c / d".
        helper.setText(R.id.item_position_desc,
                item.getCityName() + " / " + item.getExperienceValue() + " / " + item.getEducationValue() + " / "
                        + item.getRecruitStr());
        // Both branches set the shade so a recycled row never keeps the previous posting's state.
        if (item.getJobState() == 0) {
            helper.getView(R.id.view_shade).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_shade).setVisibility(View.VISIBLE);
        }
    }
}
