/*
 * Binds job position cards to JobPositionInfo items. It shows badges, a 24-hour application count,
 * a short update time, a logo and summary line, a match percentage with an image, and welfare
 * tags. The whole binding runs inside one try block, so a failure stops filling that card and is
 * printed. The two constructors choose between the normal and the recommended card layout. Both
 * layouts must hold the same view ids.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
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
 * log: 职位列表
 */

public class JobPositionRvAdapter extends BaseRecycleAdapter<JobPositionInfo> {

    /**
     * Uses the standard card layout over the given list.
     */
    public JobPositionRvAdapter(List<JobPositionInfo> jobPositionInfos) {
        super(R.layout.job_position_item, jobPositionInfos);
    }

    /**
     * Uses the recommended card layout and starts with no list; rows are expected to be supplied
     * later through the base adapter.
     */
    public JobPositionRvAdapter() {
        super(R.layout.recommend_job_position_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobPositionInfo item) {
        // Every view id below must exist in both card layouts, because a missing one makes a later
        // set call throw and ends the bind.
        try {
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
            if (item.getIsNew() == 1) {
                isNew.setVisibility(View.VISIBLE);
            } else {
                isNew.setVisibility(View.GONE);
            }
            if (item.getRecruitmentState() == 1) {
                isUrge.setVisibility(View.VISIBLE);
            } else {
                isUrge.setVisibility(View.GONE);
            }
            if (item.getIsVip() != null && item.getIsVip() == 1) {
                vip.setVisibility(View.VISIBLE);
            } else {
                vip.setVisibility(View.GONE);
            }
            // A count of null or 0 both print the zero sentence. Any other value is placed in the
            // text as given.
            if (item.getWillDayNum() == null || item.getWillDayNum() == 0) {
                delivery.setText("24小时内有0人投递该职位");
            } else {
                delivery.setText("24小时内有" + item.getWillDayNum() + "人投递该职位");
            }
            if (!StringUtils.isEmpty(item.getUpdateTime())) {
                // Shows the characters at indexes 5 through 9. An update time shorter than 10
                // characters throws, and the catch below swallows it, so later fields on this card
                // stay unset.
                tvTime.setText(item.getUpdateTime().substring(5, 10));
            }
            name.setText(item.getJobsName());
            salary.setText(item.getSalaryValue());
            GlideUtils.loadImage(mContext, "http://cdn.example/" + item.getCompanyLogo(), logo, R.drawable.ic_company_default_logo, R.drawable.ic_company_default_logo);
            desc.setText(item.getCityName() + "/" + item.getExperienceValue() + "/" + item.getEducationValue() + "/" + item.getRecruitStr());
            company.setText(item.getCompanyName());
            // The percentage is shown on a second line under the label. The same degree value also
            // drives the progress image through GlideUtils.dealMatching.
            matching.setText("匹配度\n" + item.getAdapterDegree() + "%");
            GlideUtils.dealMatching(item.getAdapterDegree(), progress);
            List<JobPositionInfo.WelfareInfo> infos;
            // A list of four welfare items becomes the first three plus "更多", and a list of three
            // or fewer is used directly. The copied list keeps the added tag out of the item's own
            // data.
            if (item.getWelfareList().size() > 3) {
                infos = new ArrayList<>(item.getWelfareList().subList(0, 3));
                JobPositionInfo.WelfareInfo moreTag = new JobPositionInfo.WelfareInfo();
                moreTag.setWelfareName("更多");
                infos.add(moreTag);
            } else {
                infos = item.getWelfareList();
            }
            tags.setAdapter(new TagAdapter<JobPositionInfo.WelfareInfo>(infos) {
                @Override
                public View getView(FlowLayout parent, int position, JobPositionInfo.WelfareInfo welfareInfo) {
                    LayoutInflater mInflater = LayoutInflater.from(mContext);
                    View view = mInflater.inflate(R.layout.job_position_tag, null);
                    RTextView text = view.findViewById(R.id.job_position_name);
                    text.setText(welfareInfo.getWelfareName());
                    // A null highlight flag falls into the plain style. Note that the two styles
                    // set different RTextView states: normal for highlighted tags and unable for
                    // the rest.
                    if (welfareInfo.getIsHig() != null && welfareInfo.getIsHig() == 1) {
                        text.setBackgroundColorNormal(Color.parseColor("#ffe8f3ff"));//背景颜色
                        text.setTextColorNormal(Color.parseColor("#005BC7"));//文字颜色
                    } else {
                        text.setBackgroundColorUnable(Color.parseColor("#ECECEC"));//背景颜色
                        text.setTextColorUnable(Color.parseColor("#999999"));//文字颜色
                    }
                    return text;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
