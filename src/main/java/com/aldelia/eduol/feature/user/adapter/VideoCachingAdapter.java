/*
 * Binds each in-progress video download row: a selection checkbox shown only in edit mode, the
 * title, a percentage, the speed text, and current and total sizes in M with a matching progress
 * bar. The edit flag set through setEdit is read on every bind. The row switches between a grey
 * paused look and a red downloading look depending on the speed text. Binding errors are printed
 * and swallowed.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCachingLocalBean;

import java.util.List;

/**
 * 功能描述:   缓存课程Item适配器
 */
public class VideoCachingAdapter extends BaseQuickAdapter<VideoCachingLocalBean, BaseViewHolder> {

    /**
     * Read by convert on every bind, so a change through setEdit only shows on rows bound
     * afterwards; visible rows need the adapter to be notified.
     */
    private boolean isEdit = false;


    public VideoCachingAdapter(List<VideoCachingLocalBean> data) {
        super(R.layout.item_rv_cache_loading, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCachingLocalBean item) {
        try {
            CheckBox cb_item_cache_loading = helper.getView(R.id.cb_item_cache_loading);
            ProgressBar pb_item_cache_loading = helper.getView(R.id.pb_item_cache_loading);
            TextView tv_item_cache_loading_progress = helper.getView(R.id.tv_item_cache_loading_progress);
            TextView tv_item_cache_loading_network_speed = helper.getView(R.id.tv_item_cache_loading_network_speed);

            // The checkbox ignores taps and mirrors item.isChecked(), so selection state lives in
            // the item, not in the view.
            cb_item_cache_loading.setClickable(false);
            if (isEdit) {
                cb_item_cache_loading.setVisibility(View.VISIBLE);
            } else {
                cb_item_cache_loading.setVisibility(View.GONE);
            }

            cb_item_cache_loading.setChecked(item.isChecked());
            helper.setText(R.id.tv_item_cache_loading_title, item.getVideoCache().getVideoName());
            double curSize = item.getCurrentSize();
            double totalSize = item.getTotalSize();
            // For example, 12.5 of 50 gives 25.0, which is shown as "25%" after rounding.
            double progress = curSize / totalSize * 100;
            //已暂停时显示灰色样式,否则显示下载中样式
            if ("已暂停".equals(item.getNetworkSpeed())) {
                helper.getView(R.id.tv_item_cache_loading_progress).setBackgroundResource(R.mipmap.icon_stop_circle);
                tv_item_cache_loading_progress.setTextColor(mContext.getResources().getColor(R.color.gray_text));
                tv_item_cache_loading_network_speed.setTextColor(mContext.getResources().getColor(R.color.gray_text));
                pb_item_cache_loading.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_stop_progress));
            } else {
                helper.getView(R.id.tv_item_cache_loading_progress).setBackgroundResource(R.mipmap.icon_bg_video_caching_downloading);
                tv_item_cache_loading_network_speed.setTextColor(mContext.getResources().getColor(R.color.red_text));
                tv_item_cache_loading_progress.setTextColor(mContext.getResources().getColor(R.color.red_text));
                pb_item_cache_loading.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_pb_video_caching));
            }

            helper.setText(R.id.tv_item_cache_loading_progress, (int) Math.round(progress) + "%");
            helper.setText(R.id.tv_item_cache_loading_network_speed, item.getNetworkSpeed());

            // Sizes are rounded to two decimals: 12.345 becomes round(1234.5) = 1235, and 1235 /
            // 100f = 12.35, shown as "12.35M/".
            helper.setText(R.id.tv_item_cache_loading_current, Math.round(item.getCurrentSize() * 100) / 100f + "M/");
            helper.setText(R.id.tv_item_cache_loading_total, Math.round(item.getTotalSize() * 100) / 100f + "M");
            // The bar works in whole units because both sizes are truncated, so 12.9 of 50.7 sets
            // progress 12 on a max of 50.
            pb_item_cache_loading.setMax((int) item.getTotalSize());
            pb_item_cache_loading.setProgress((int) item.getCurrentSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


}
