/*
 * Lists courses whose videos are fully cached, showing each course's name, number of cached videos
 * and cover. A checkbox per row appears only in edit mode and mirrors the item's checked flag.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCacheCompleteLocalBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

public class VideoCacheCompleteAdapter extends BaseQuickAdapter<VideoCacheCompleteLocalBean, BaseViewHolder> {

    /**
     * Read only in convert, so after setEdit the caller must refresh the list, for example with
     * notifyDataSetChanged, before bound rows show or hide their checkboxes.
     */
    private boolean isEdit = false;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public VideoCacheCompleteAdapter(List<VideoCacheCompleteLocalBean> list) {
        super(R.layout.item_rv_video_cache_complete, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCacheCompleteLocalBean item) {
        try {
            CheckBox cbItemVideoCacheComplete = helper.getView(R.id.cb_item_video_cache_complete);
            ImageView ivItemVideoCacheComplete = helper.getView(R.id.iv_item_video_cache_complete);
            // The checkbox ignores touches, so its state comes only from the item's checked flag
            // on each bind. A selection must change the item and then refresh the row.
            cbItemVideoCacheComplete.setClickable(false);

            if (isEdit) {
                cbItemVideoCacheComplete.setVisibility(View.VISIBLE);
            } else {
                cbItemVideoCacheComplete.setVisibility(View.GONE);
            }

            cbItemVideoCacheComplete.setChecked(item.isChecked());

            // The count is the number of entries in the item's video cache list.
            helper.setText(R.id.tv_item_video_cache_title, item.getCourseName())
                  .setText(R.id.tv_item_video_cache_count, "已缓存: " + item.getVideoCaches().size() + "个视频");
            // The cover path is appended to a fixed course host prefix and drawn by MyUtils with
            // radius argument 4.
            MyUtils.loadRoundImage(mContext, ivItemVideoCacheComplete, "http://www.course-host.example/" + item.getCourseCover(), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
