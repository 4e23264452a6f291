/*
 * Binds cached courses with title, number of cached videos and cover, and shows a selection
 * checkbox only while edit mode is on.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCacheCompleteLocalBean;

import app.util.AppHelper;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoCacheCompleteAdapter extends BaseQuickAdapter<VideoCacheCompleteLocalBean, BaseViewHolder> {

    public boolean inEditMode = false;

    public VideoCacheCompleteAdapter(@NonNull List<VideoCacheCompleteLocalBean> data) {
        super(R.layout.item_rv_video_cache_complete, data);
    }

    /**
     * Only stores the flag; rows read it the next time they bind, so callers must refresh the
     * adapter after switching modes.
     */
    public void setEditMode(boolean inEdit) {
        inEditMode = inEdit;
    }

    @Override
    public void convert(BaseViewHolder helper, VideoCacheCompleteLocalBean item) {
        try {
            CheckBox checkBox = helper.getView(R.id.cb_item_video_cache_complete);
            ImageView ivCover = helper.getView(R.id.iv_item_video_cache_complete);
            // The box ignores taps so they reach the row instead; it only mirrors
            // item.isChecked().
            checkBox.setClickable(false); // 复选框自身不响应点击
            if (inEditMode) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            checkBox.setChecked(item.isChecked());
            helper
                    .setText(R.id.tv_item_video_cache_title, item.getCourseName())
                    .setText(R.id.tv_item_video_cache_count, "已缓存: " + item.getVideoCaches().size() + "个视频");
            // The cover path is appended to the portal host prefix and drawn with a corner radius
            // of 4.
            AppHelper.loadImageRadius(mContext, ivCover, "http://portal.example/" + item.getCourseCover(), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
