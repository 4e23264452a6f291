/*
 * Binds a mixed list of EmploymentLocalBean rows to three layouts chosen by the item type each
 * bean reports. Only type 0 rows get data here: initNormal pulls the bean's JobPositionInfo and
 * fills a job card with its title, salary, company logo, summary line, match percentage, badges
 * and up to four welfare tags. Types 1 and 2 are shown as their layouts inflate them. Any
 * exception thrown while filling a card is caught in convert and printed, which leaves that row
 * partly filled.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.EmploymentLocalBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.util.GlideUtils;
import app.employment.util.StringUtils;
import com.aldelia.eduol.feature.employment.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * log: 通用型公共模板
 */

public class EmploymentCommonAdapter extends BaseMultiItemQuickAdapter<EmploymentLocalBean, BaseViewHolder> {

    /**
     * The library picks the layout for each row from the item type the bean reports, so every bean
     * in the list must report 0, 1 or 2.
     */
    public EmploymentCommonAdapter(List<EmploymentLocalBean> data) {
        super(data);
        addItemType(0, R.layout.item_employment_normal);
        addItemType(1, R.layout.item_employment_recommend);
        addItemType(2, R.layout.item_employment_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmploymentLocalBean item) {
        try {
            // The switch uses the holder's view type, which matches the bean's item type
            // registered in the constructor.
            switch (helper.getItemViewType()) {
                case 0:
                    initNormal(helper, item);
                    break;
            }
        } catch (Exception e) {
            // For example, a null JobPositionInfo or a null welfare list ends binding early, so
            // views set after the failing step keep whatever values they showed before.
            e.printStackTrace();
        }
    }

    /**
     * Every child view is looked up by id on each bind. The layout for type 0 must contain all
     * thirteen ids or a later call on a missing view throws.
     */
    private void initNormal(BaseViewHolder helper, EmploymentLocalBean item) {
        JobPositionInfo jobPositionInfo = item.getJobPositionInfo();
        TextView name = helper.getView(R.id.item_position_name);
        TextView desc = helper.getView(R.id.item_position_desc);
        TextView salary = helper.getView(R.id.item_position_salary);
        TextView matching = helper.getView(R.id.item_position_matching);
        CircleImageView logo = helper.getView(R.id.item_position_logo);
        TextView company = helper.getView(R.id.item_position_company);
        ImageView progress = helper.getView(R.id.item_position_progress);
        TagFlowLayout tags = helper.getView(R.id.item_position_tags);
        TextView isUrge = helper.getView(R.id.item_position_isurge);
        TextView isNew = helper.getView(R.id.item_position_isnew);
        ImageView vip = helper.getView(R.id.item_position_vip);
        TextView delivery = helper.getView(R.id.item_position_delivery);
        TextView tvTime = helper.getView(R.id.item_position_time);
        if (jobPositionInfo.getIsNew() == 1) {
            isNew.setVisibility(View.VISIBLE);
        } else {
            isNew.setVisibility(View.GONE);
        }
        if (jobPositionInfo.getRecruitmentState() == 1) {
            isUrge.setVisibility(View.VISIBLE);
        } else {
            isUrge.setVisibility(View.GONE);
        }
        if (jobPositionInfo.getIsVip() != null && jobPositionInfo.getIsVip() == 1) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }
        // A null count and a zero count produce the same sentence, so the text never shows "null".
        if (jobPositionInfo.getWillDayNum() == null || jobPositionInfo.getWillDayNum() == 0) {
            delivery.setText("24小时内有0人投递该职位");
        } else {
            delivery.setText("24小时内有" + jobPositionInfo.getWillDayNum() + "人投递该职位");
        }
        if (!StringUtils.isEmpty(jobPositionInfo.getUpdateTime())) {
            // Keeps the characters at indexes 5 through 9. A non-empty string shorter than 10
            // characters throws here. When the time is empty, the time view keeps its earlier
            // text.
            tvTime.setText(jobPositionInfo.getUpdateTime().substring(5, 10));
        }
        name.setText(jobPositionInfo.getJobsName());
        salary.setText(jobPositionInfo.getSalaryValue());
        // The logo file name is added after the CDN prefix. The same default logo drawable is
        // given for both fallback arguments.
        GlideUtils.loadImage(mContext, "http://cdn.example/" + jobPositionInfo.getCompanyLogo(), logo, R.drawable.ic_company_default_logo, R.drawable.ic_company_default_logo);
        desc.setText(jobPositionInfo.getCityName() + "/" + jobPositionInfo.getExperienceValue() + "/" + jobPositionInfo.getEducationValue() + "/" + jobPositionInfo.getRecruitStr());
        company.setText(jobPositionInfo.getCompanyName());
        matching.setText("匹配度\n" + jobPositionInfo.getAdapterDegree() + "%");
        GlideUtils.dealMatching(jobPositionInfo.getAdapterDegree(), progress);
        List<JobPositionInfo.WelfareInfo> infos;
        // When there are more than three welfare items, only the first three are shown, followed
        // by a "更多" tag. For example, 5 items give 4 tags. The copy into a new ArrayList keeps the
        // bean's own list from gaining that extra tag.
        if (jobPositionInfo.getWelfareList().size() > 3) {
            infos = new ArrayList<>(jobPositionInfo.getWelfareList().subList(0, 3));
            JobPositionInfo.WelfareInfo moreTag = new JobPositionInfo.WelfareInfo();
            moreTag.setWelfareName("更多");
            infos.add(moreTag);
        } else {
            infos = jobPositionInfo.getWelfareList();
        }
        tags.setAdapter(new TagAdapter<JobPositionInfo.WelfareInfo>(infos) {
            @Override
            public View getView(FlowLayout parent, int position, JobPositionInfo.WelfareInfo welfareInfo) {
                LayoutInflater mInflater = LayoutInflater.from(mContext);
                View view = mInflater.inflate(R.layout.job_position_tag, null);
                RTextView text = view.findViewById(R.id.job_position_name);
                text.setText(welfareInfo.getWelfareName());
                // A null highlight flag counts as not highlighted. Highlighted tags set the
                // normal-state colours, and other tags set the unable-state colours of the
                // RTextView.
                if (welfareInfo.getIsHig() != null && welfareInfo.getIsHig() == 1) {
                    text.setBackgroundColorNormal(Color.parseColor("#ffe8f3ff"));//背景颜色
                    text.setTextColorNormal(Color.parseColor("#005BC7"));//文字颜色
                } else {
                    text.setBackgroundColorUnable(Color.parseColor("#ECECEC"));//背景颜色
                    text.setTextColorUnable(Color.parseColor("#999999"));//文字颜色
                }
                // The RTextView is returned rather than the inflated root, so the text view itself
                // is placed into the flow layout.
                return text;
            }
        });
    }

}
