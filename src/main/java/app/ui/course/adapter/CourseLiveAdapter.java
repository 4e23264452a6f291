/*
 * Shows a schedule of live lessons split by title rows (type 1) and lesson rows (type 0). A lesson
 * row formats its start time, teacher, price and teacher avatar. It then styles a state badge from
 * the lesson's state and, for lessons not yet started, from the user's booking state. Exceptions
 * while binding are printed and swallowed.
 */
package app.ui.course.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CourseLiveLocalBean;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.ruffian.library.RTextView;

import app.util.AppHelper;

import java.util.List;

public class CourseLiveAdapter extends BaseMultiItemQuickAdapter<CourseLiveLocalBean, BaseViewHolder> {

    public CourseLiveAdapter(@Nullable List<CourseLiveLocalBean> data) {
        super(data);
        addItemType(0, R.layout.item_course_live_normal);
        addItemType(1, R.layout.item_course_live_title);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseLiveLocalBean item) {
        try {
            switch (helper.getItemViewType()) {
                case 0:
                    bindLiveInfo(helper, item.getLiveInfoLocalBean());
                    break;
                case 1:
                    helper.setText(R.id.tv_title, item.getTitle());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindLiveInfo(BaseViewHolder helper, LiveInfoLocalBean liveInfo) {
        // The start-time string is parsed to milliseconds once and formatted two ways below, so
        // one of the two forms can be picked per lesson type.
        long date = TimeUtils.string2Millis(liveInfo.getBTime());
        String hourTime = TimeUtils.millis2String(date, "HH:mm");// 具体到时分
        String dayTime = TimeUtils.millis2String(date, "MM-dd");// 具体到天

        // A live type of 0 shows the hour and minute, e.g. "09:05"; any other type shows the month
        // and day instead.
        helper.setText(R.id.tv_time, liveInfo.getCourseLiveType() != 0 ? dayTime : hourTime);
        helper.setText(R.id.tv_title, liveInfo.getTitle());
        helper.setText(R.id.tv_teacher, "主讲人：" + liveInfo.getTeacherName());
        // A price of zero or less shows "免费"; a positive price is followed by its unit, e.g. 20
        // shows "20培训卷".
        String xkwMoney = liveInfo.getXkwMoney() <= 0 ? "免费" : liveInfo.getXkwMoney() + "培训卷";
        helper.setText(R.id.tv_money, xkwMoney);

        ImageView ivTeacherPic = helper.getView(R.id.iv_pic);
        String teacherPicUrl = "http://res.media.example/" + liveInfo.getTeacherPic();
        AppHelper.loadCircleImage(mContext, ivTeacherPic, teacherPicUrl);

        RTextView tvState = helper.getView(R.id.rtv_state);
        // Only the live state below sets an icon, so the drawables are cleared first to stop a
        // recycled row from keeping the live icon.
        tvState.setCompoundDrawables(null, null, null, null);
        // States 2, 3 and 4 each get a fixed badge; every other state falls to the booking badge,
        // which depends on the user state.
        switch (liveInfo.getState()) {
            case 2:// 直播中
                tvState.setText("直播中");
                tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                tvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.themeColor));

                // setCompoundDrawables uses the drawable's existing bounds, unlike the
                // intrinsic-bounds variant, so the icon comes from the AppHelper bounds helper
                // rather than a plain resource lookup.
                tvState.setCompoundDrawables(AppHelper.getDrawableBounds(mContext,
                        R.mipmap.icon_course_live_living), null, null, null);
                break;
            case 3:// 已结束
                tvState.setText("已结束");
                tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                tvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.gray));
                break;
            case 4:// 回放
                tvState.setText("看回放");
                tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                tvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.themeColor));
                break;
            default:// 预约
                // Only a user state of 1 counts as booked and gets the filled theme badge;
                // otherwise the badge is inverted, with theme-coloured text on a translucent
                // background.
                if (liveInfo.getUserState() == 1) {// 已预约
                    tvState.setText("已预约");
                    tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.themeColor));
                } else {
                    tvState.setText("请预约");
                    tvState.setTextColor(mContext.getResources().getColor(R.color.themeColor));
                    tvState.setBackgroundColorNormal(mContext.getResources().getColor(R.color.translucentThemeColor));
                }
                break;
        }
    }
}
