/*
 * Renders one cell per sign-in day, showing its day count and credit value. An item state of 1
 * marks the day as signed, with a check mark in place of the gray dots.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.UserSignInfoRsBean;

import java.util.List;

/**
 * 用户签到界面
 */
public class UserSignAdapter extends BaseQuickAdapter<UserSignInfoRsBean.VBean, BaseViewHolder> {

    private int start;
    private int offset;
    private int days;
    public UserSignAdapter(List<UserSignInfoRsBean.VBean> list) {
        super(R.layout.item_rv_user_sign, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserSignInfoRsBean.VBean item) {

        // Errors during binding are printed, and the cell keeps whatever was already set.
        try {
            TextView tvItemUserSignDays = helper.getView(R.id.tv_item_user_sign_days);//x天布局
            ImageView ivItemUserSign = helper.getView(R.id.iv_item_user_sign);//对勾图片
            LinearLayout llItemUserSignContent = helper.getView(R.id.ll_item_user_sign_content);//灰点布局
            // Credit and day count are set for every state. The day label is the number followed
            // by a day suffix.
            helper.setText(R.id.tv_credit, String.valueOf(item.getCredit()))
                    .setText(R.id.tv_item_user_sign_days, item.getDays() + "天");//初始全是灰点需要根据数据判断是否切换为黄色对勾
            // State 1 shows the check mark, turns the day label to the theme color and hides the
            // dots. Any other state restores black text and the dots. Both branches set all three
            // views, so recycled cells do not keep the previous day's look.
            if (item.getState() == 1) {
                ivItemUserSign.setVisibility(View.VISIBLE);
                tvItemUserSignDays.setTextColor(mContext.getResources().getColor(R.color.themeColor));//标题字体变黄
                llItemUserSignContent.setVisibility(View.GONE);//灰点隐藏
            }else {
                ivItemUserSign.setVisibility(View.GONE);
                tvItemUserSignDays.setTextColor(mContext.getResources().getColor(R.color.appBlack));//标题字体恢复黑色
                llItemUserSignContent.setVisibility(View.VISIBLE);//显示灰点布局
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
