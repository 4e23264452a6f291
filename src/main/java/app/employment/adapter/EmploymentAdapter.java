/*
 * A multi-type list adapter for job postings. Three view types are registered against three
 * layouts, but convert fills only type 0, through bindNormalItem; types 1 and 2 receive no data
 * here. bindNormalItem reads the item's JobPositionInfo and sets the badges, the delivery count, a
 * short update time, the job summary, and the match degree with its icon. It also shows up to
 * three welfare tags plus a 更多 tag. Any exception during binding is caught and printed, which
 * leaves the row partly filled.
 */
package app.employment.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.EmploymentLocalBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.TagAdapter;
import app.employment.util.ImageLoader;
import app.employment.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 就业模块加载有职位的适配器
 */
public class EmploymentAdapter extends BaseMultiItemQuickAdapter<EmploymentLocalBean, BaseViewHolder> {

    public EmploymentAdapter(@Nullable List<EmploymentLocalBean> data) {
        super(data);
        // The type number each item reports selects the layout that is inflated for its row.
        addItemType(0, R.layout.item_employment_normal);
        addItemType(1, R.layout.item_employment_recommend);
        addItemType(2, R.layout.item_employment_line);
    }

    @Override
    public void convert(BaseViewHolder helper, EmploymentLocalBean item) {
        try {
            // getItemViewType returns the type that was registered in the constructor for this
            // row's item.
            switch (helper.getItemViewType()) {
                case 0: {
                    bindNormalItem(helper, item);
                    break;
                }
            }
        } catch (Exception e) {
            // A null JobPositionInfo, for example, ends up here; fields set before the failure
            // keep the values they were given.
            e.printStackTrace();
        }
    }

    /**
     * 绑定普通职位的item的数据
     */
    private void bindNormalItem(BaseViewHolder helper, EmploymentLocalBean item) {
        // Every field read below comes from this object; if it is null, the first access throws
        // and convert catches the exception.
        JobPositionInfo positionInfo = item.getJobPositionInfo();
        //拿控件
        TextView name = helper.getView(R.id.item_position_name);
        TextView desc = helper.getView(R.id.item_position_desc);
        TextView salary = helper.getView(R.id.item_position_salary);
        TextView matching = helper.getView(R.id.item_position_matching);
        CircleImageView logo = helper.getView(R.id.item_position_logo);
        TextView company = helper.getView(R.id.item_position_company);
        ImageView progress = helper.getView(R.id.item_position_progress);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.item_position_tags);
        TextView isUrge = helper.getView(R.id.item_position_isurge);
        TextView isNew = helper.getView(R.id.item_position_isnew);
        ImageView isVip = helper.getView(R.id.item_position_vip);
        TextView deliveryCount = helper.getView(R.id.item_position_delivery);
        TextView time = helper.getView(R.id.item_position_time);

        //资源判断，首先显示
        if (positionInfo.getIsNew() == 1) {
            isNew.setVisibility(View.VISIBLE);
        } else {
            isNew.setVisibility(View.GONE);
        }
        if (positionInfo.getRecruitmentState() == 1) {
            isUrge.setVisibility(View.VISIBLE);
        } else {
            isUrge.setVisibility(View.GONE);
        }
        // IsVip is checked for null before unboxing; null counts as not VIP.
        if (positionInfo.getIsVip() != null && positionInfo.getIsVip() == 1) {
            isVip.setVisibility(View.VISIBLE);
        } else {
            isVip.setVisibility(View.GONE);
        }
        // Null and zero both produce the same zero-count text.
        if (positionInfo.getWillDayNum() != null && (positionInfo.getWillDayNum() != 0)) {
            deliveryCount.setText("24小时内有" + positionInfo.getWillDayNum() + "人投递该职位");
        } else {
            deliveryCount.setText("24小时内有0人投递该职位");
        }
        // For a value shaped like yyyy-MM-dd HH:mm, the row shows only the MM-dd part.
        if (!StringUtils2.isEmpty(positionInfo.getUpdateTime()) && positionInfo.getUpdateTime().length() >= 10) {
            // Keeps the five characters at index 5 to 9. Fewer than 10 characters shows no time.
            time.setText(positionInfo.getUpdateTime().substring(5, 10));
        } else {
            time.setText("");
        }
        //填充数据
        name.setText(positionInfo.getJobsName());
        salary.setText(positionInfo.getSalaryValue());
        // The default company logo is both the placeholder and the error image.
        ImageLoader.loadWithPlaceholderAndError(mContext, "http://img.media.example/" + positionInfo.getCompanyLogo(), logo,R.drawable.ic_company_default_logo,R.drawable.ic_company_default_logo);
        // Four fields joined by slashes; a null field prints as the text null.
        desc.setText(positionInfo.getCityName() + "/" + positionInfo.getExperienceValue() + "/" + positionInfo.getEducationValue() + "/" + positionInfo.getRecruitStr());
        company.setText(positionInfo.getCompanyName());
        // A degree of 85 renders as 匹配度, a line break, then 85%.
        matching.setText("匹配度\n" + positionInfo.getAdapterDegree() + "%");
        //根据职位匹配度设置图片
        ImageLoader.setJobProgressIcon(positionInfo.getAdapterDegree(), progress);
        //设置标签列表
        List<JobPositionInfo.WelfareInfo> welfareInfos = new ArrayList<>();
        //当标签数量大于3个时，规定只显示3个标签，后面加一个更多

        if (positionInfo.getWelfareList() != null && positionInfo.getWelfareList().size() > 3) {
            // The sublist is copied into a new ArrayList so that adding 更多 leaves the bean's own
            // list unchanged; five tags show as the first three plus 更多.
            welfareInfos = new ArrayList<>(positionInfo.getWelfareList().subList(0, 3));
            JobPositionInfo.WelfareInfo welfareInfo = new JobPositionInfo.WelfareInfo();
            welfareInfo.setWelfareName("更多");
            welfareInfos.add(welfareInfo);
        } else if (positionInfo.getWelfareList() != null) {
            // Three or fewer tags are shown as they are, and the bean's list is passed directly.
            welfareInfos = positionInfo.getWelfareList();
        }
        // A new TagAdapter on every bind replaces tags left over from a recycled row; with a null
        // welfare list, the empty list clears them.
        tagFlowLayout.setAdapter(new TagAdapter<JobPositionInfo.WelfareInfo>(welfareInfos) {
            @Override
            public View getView(FlowLayout parent, int position, JobPositionInfo.WelfareInfo welfare) {
                // The tag layout is inflated without a parent, and the RTextView found inside it
                // is what the flow layout shows.
                View rootView = LayoutInflater.from(mContext).inflate(R.layout.job_position_tag, null);
                RTextView rTextView = rootView.findViewById(R.id.job_position_name);
                rTextView.setText(welfare.getWelfareName());
                // A null IsHig is treated as not highlighted and takes the grey branch.
                if (welfare.getIsHig() != null && (welfare.getIsHig() == 1)) {
                    rTextView.setBackgroundColorNormal(Color.parseColor("#ffe8f3ff"));
                    rTextView.setTextColorNormal(Color.parseColor("#005BC7"));
                } else {
                    rTextView.setBackgroundColorUnable(Color.parseColor("#ECECEC"));
                    rTextView.setTextColorUnable(Color.parseColor("#999999"));
                }
                return rTextView;
            }
        });
    }
}
