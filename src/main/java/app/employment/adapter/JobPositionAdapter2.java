/*
 * Binds one job posting row from a JobPositionInfo. One constructor takes initial data and uses
 * job_position_item; the other uses the recommend layout and starts empty. convert sets the new,
 * urgent and VIP badges, the 24-hour delivery count, a short update time, the title, salary and
 * logo, and a slash-joined summary. It also sets the match degree text and icon, and a welfare tag
 * flow capped at three tags plus 更多. The whole bind runs inside one try block, so a failure on any
 * field skips the remaining fields for that row and only prints the stack trace.
 */
package app.employment.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.TagAdapter;
import app.employment.util.ImageLoader;
import app.employment.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class JobPositionAdapter2 extends BaseJobAdapter<JobPositionInfo>{
    public JobPositionAdapter2(@Nullable List<JobPositionInfo> list){
        super(R.layout.job_position_item,list);
    }
    /**
     * Starts with no data; rows appear only after data is set on the base adapter.
     */
    public JobPositionAdapter2(){
        super(R.layout.recommend_job_position_item,null);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, JobPositionInfo positionInfo) {
        try {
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
            if(!StringUtils2.isEmpty(positionInfo.getUpdateTime()) && positionInfo.getUpdateTime().length() >= 10){
                // Characters at index 5 to 9. Fewer than 10 characters shows no time.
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
            if(positionInfo.getWelfareList()!=null && positionInfo.getWelfareList().size()>3){
                // The sublist is copied so that adding 更多 leaves the bean's list unchanged; five
                // tags show as the first three plus 更多, four chips in all.
                welfareInfos = new ArrayList<>(positionInfo.getWelfareList().subList(0,3));
                JobPositionInfo.WelfareInfo welfareInfo = new JobPositionInfo.WelfareInfo();
                welfareInfo.setWelfareName("更多");
                welfareInfos.add(welfareInfo);
            }else if(positionInfo.getWelfareList()!=null){
                // Three or fewer tags are shown as they are, and the bean's list is passed
                // directly.
                welfareInfos = positionInfo.getWelfareList();
            }
            // A new TagAdapter on every bind replaces a recycled row's old tags; with a null
            // welfare list, the empty list clears them.
            tagFlowLayout.setAdapter(new TagAdapter<JobPositionInfo.WelfareInfo>(welfareInfos) {
                @Override
                public View getView(FlowLayout parent, int position, JobPositionInfo.WelfareInfo welfare) {
                    View rootView = LayoutInflater.from(mContext).inflate(R.layout.job_position_tag, null);
                    RTextView rTextView = rootView.findViewById(R.id.job_position_name);
                    rTextView.setText(welfare.getWelfareName());
                    // A null IsHig is treated as not highlighted and takes the grey branch.
                    if(welfare.getIsHig()!=null && (welfare.getIsHig() == 1)){
                        rTextView.setBackgroundColorNormal(Color.parseColor("#ffe8f3ff"));
                        rTextView.setTextColorNormal(Color.parseColor("#005BC7"));
                    }else{
                        rTextView.setBackgroundColorUnable(Color.parseColor("#ECECEC"));
                        rTextView.setTextColorUnable(Color.parseColor("#999999"));
                    }
                    return rTextView;
                }
            });
        } catch (Exception e) {
            // Fields set before the exception keep their new values; the rest keep whatever the
            // recycled row last showed.
            e.printStackTrace();
        }
    }
}
