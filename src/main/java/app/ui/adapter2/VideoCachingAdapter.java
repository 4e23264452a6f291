/*
 * Binds in-progress video downloads: each row shows the video name, a percent label, the current
 * and total size in megabytes, the speed text and a progress bar. A row is styled grey when paused
 * and red while downloading. An edit mode, turned on through setShowCheck, shows a check box that
 * mirrors each item's checked flag.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCachingLocalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoCachingAdapter extends BaseQuickAdapter<VideoCachingLocalBean, BaseViewHolder> {

    public boolean showCheck = false;

    public VideoCachingAdapter(@androidx.annotation.Nullable List<VideoCachingLocalBean> data) {
        super(R.layout.item_rv_cache_loading, data);
    }

    /**
     * 设置adapter处于编辑状态
     */
    public void setShowCheck(boolean show) {
        // Only stores the flag: rows show or hide their check box the next time they are bound.
        showCheck = show;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoCachingLocalBean item) {
        try {
            CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item_cache_loading);
            ProgressBar pb_loading = (ProgressBar) holder.getView(R.id.pb_item_cache_loading);
            TextView tv_current_progress = (TextView) holder.getView(R.id.tv_item_cache_loading_progress);
            TextView tv_network_speed = (TextView) holder.getView(R.id.tv_item_cache_loading_network_speed);
            // The box is not clickable, so a tap reaches the row and the checked state comes only
            // from item.isChecked().
            checkBox.setClickable(false);
            if (showCheck) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            checkBox.setChecked(item.isChecked());

            holder.setText(R.id.tv_item_cache_loading_title, item.getVideoCache().getVideoName());
            double progress = (item.getCurrentSize() / item.getTotalSize() * 100.0);
            // A paused row is detected by its speed text being the paused label "已暂停", so whatever
            // sets that text also decides the row's style. Both branches set the icon, both text
            // colors and the bar drawable, so a recycled row never keeps the other state's look.
            if ("已暂停".equals(item.getNetworkSpeed())) {
                holder.getView(R.id.tv_item_cache_loading_progress).setBackgroundResource(R.mipmap.icon_stop_circle);
                tv_current_progress.setTextColor(mContext.getResources().getColor(R.color.gray_text));
                tv_network_speed.setTextColor(mContext.getResources().getColor(R.color.gray_text));
                pb_loading.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_stop_progress));
            } else {
                holder.getView(R.id.tv_item_cache_loading_progress).setBackgroundResource(R.mipmap.icon_bg_video_caching_downloading);
                tv_network_speed.setTextColor(mContext.getResources().getColor(R.color.red_text));
                tv_current_progress.setTextColor(mContext.getResources().getColor(R.color.red_text));
                pb_loading.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_pb_video_caching));
            }
            // The percent is rounded to a whole number: for example, current 3 of total 8 gives
            // 37.5 and shows "38%".
            holder.setText(R.id.tv_item_cache_loading_progress, (int) Math.round(progress) + "%");

            holder.setText(R.id.tv_item_cache_loading_network_speed, item.getNetworkSpeed());

            // Sizes are rounded to two decimals: for example, 12.3456 becomes 1234.56, rounds to
            // 1235 and prints as "12.35M/".
            holder.setText(R.id.tv_item_cache_loading_current, Math.round(item.getCurrentSize() * 100.0) / 100f +  "M/");
            holder.setText(R.id.tv_item_cache_loading_total, Math.round(item.getTotalSize() * 100.0) / 100f +  "M");

            pb_loading.setMax((int) item.getTotalSize());
            pb_loading.setProgress((int) (item.getCurrentSize()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
