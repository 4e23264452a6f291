/*
 * Binds a collected job position row with its name, salary, company, a circular company logo and a
 * combined description line, and covers the row with a shade depending on the job state.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.util.GlideUtils;

import java.util.List;

public class CollectRecordAdapter extends BaseRecycleAdapter<JobPositionInfo>{
    public CollectRecordAdapter(int layoutResId, @Nullable List<JobPositionInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobPositionInfo item) {
        helper.setText(R.id.item_position_name,item.getJobsName());
        helper.setText(R.id.item_position_salary,item.getSalaryValue());
        helper.setText(R.id.item_position_company,item.getCompanyName());
        // The default company logo serves as both placeholder and error image, so a missing logo
        // path still shows an image.
        GlideUtils.loadCircleImage(mContext,"http://s1.s.img-host.example/"+item.getCompanyLogo(),(ImageView) helper.getView(R.id.item_position_logo),
                R.drawable.ic_company_default_logo,R.drawable.ic_company_default_logo);
        // Joins city, experience, education and recruit text with " / ", for example "A / B / C /
        // D".
        helper.setText(R.id.item_position_desc,item.getCityName()+" / "+item.getExperienceValue()+" / "+item.getEducationValue()+" / "+item.getRecruitStr());
        // Any nonzero job state shows the shade; both branches set visibility because recycled
        // rows keep their previous value.
        if (item.getJobState() == 0) {
            helper.getView(R.id.view_shade).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.view_shade).setVisibility(View.VISIBLE);
        }
    }
}
