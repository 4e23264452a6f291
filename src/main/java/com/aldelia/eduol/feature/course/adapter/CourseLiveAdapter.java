/*
 * Binds a mixed list of course live rows, where each CourseLiveLocalBean's item type picks either
 * a title header or a full live entry. A full entry takes its data from the bean's
 * LiveInfoLocalBean and shows the start time, title, lecturer, price, the lecturer's photo and a
 * state badge. The badge's text, colors and icon depend on the live state and, for upcoming
 * sessions, on whether the user has booked.
 */
package com.aldelia.eduol.feature.course.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CourseLiveLocalBean;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.utils.MyUtils;
import com.ruffian.library.RTextView;

import java.util.List;

public class CourseLiveAdapter extends BaseMultiItemQuickAdapter<CourseLiveLocalBean, BaseViewHolder> {
    public CourseLiveAdapter(List<CourseLiveLocalBean> data) {
        super(data);
        // Type 0 is the normal live row and type 1 a section header; a bean whose item type is
        // neither has no registered layout.
        addItemType(0, R.layout.item_course_live_normal);
        addItemType(1, R.layout.item_course_live_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLiveLocalBean item) {
        // An exception during binding, such as a null live info bean on a type 0 row, is only
        // printed, so the row keeps whatever its recycled view last showed.
        try {
            switch (helper.getItemViewType()) {
                case 0:// 普通
                    initNormal(helper, item.getLiveInfoLocalBean());
                    break;
                case 1:
                    helper.setText(R.id.tv_title, item.getTitle());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initNormal(BaseViewHolder helper, LiveInfoLocalBean item) {
        // The begin time is parsed with TimeUtils' default pattern, and the same millis then give
        // both an hour-minute string and a month-day string.
        long time = TimeUtils.string2Millis(item.getBTime());
        String year = TimeUtils.millis2String(time, "HH:mm");
        String month = TimeUtils.millis2String(time, "MM-dd");
        // A nonzero course live type shows the month-day string and type 0 the hour-minute one; a
        // price of 0 or less shows the free label, while 20 shows "20培训卷".
        helper.setText(R.id.tv_time, item.getCourseLiveType() != 0 ? month : year)
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_teacher, "主讲人：" + item.getTeacherName())
                .setText(R.id.tv_money, item.getXkwMoney() <= 0 ? "免费" : item.getXkwMoney() + "培训卷");
        MyUtils.loadUserPic(mContext, (ImageView) helper.getView(R.id.iv_pic), "https://upload.teacher-host.example/" + item.getTeacherPic());
        RTextView rtvState = helper.getView(R.id.rtv_state);
        // Cleared first because a recycled holder may still carry the live icon from a state 2
        // row, and only state 2 sets it again.
        rtvState.setCompoundDrawables(null, null, null, null);
        switch (item.getState()) {
            case 2: //直播中
                rtvState.setText("直播中");
                rtvState.setTextColor(mContext.getResources().getColor(R.color.white));
                rtvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.themeColor));
                rtvState.setCompoundDrawables(MyUtils.getDrawableBounds(mContext, R.mipmap.icon_course_live_living),
                        null, null, null);
                break;
            case 3: //已结束
                rtvState.setText("已结束");
                rtvState.setTextColor(mContext.getResources().getColor(R.color.white));
                rtvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.gray));
                break;
            case 4: //看回放
                rtvState.setText("看回放");
                rtvState.setTextColor(mContext.getResources().getColor(R.color.white));
                rtvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.themeColor));
                break;
            case 5:
            default:
                // State 5 and any unlisted state end up here: userState 1 shows the booked label
                // in white on the theme color, and any other value shows the booking prompt in
                // theme color on the translucent theme background.
                if (item.getUserState() == 1) { //已预约
                    rtvState.setText("已预约");
                    rtvState.setTextColor(mContext.getResources().getColor(R.color.white));
                    rtvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.themeColor));
                } else {//未预约
                    rtvState.setText("请预约");
                    rtvState.setTextColor(mContext.getResources().getColor(R.color.themeColor));
                    rtvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.translucentThemeColor));
                }
                break;
        }
    }
}
