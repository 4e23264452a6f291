/*
 * Binds the player's catalog list. Type 1 rows show a section name, and type 2 rows show a video
 * with a playing or idle icon and title colour. When the adapter is built for cached content, the
 * duration and progress block is hidden. Otherwise that block shows the duration and a learning
 * percentage that getProgress derives from watch time and total time. Binding errors are printed
 * and swallowed.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;

import java.util.List;

/**
 * 功能描述:   播放界面 目录Adpater
 */
public class VideoCatalogAdapter extends BaseMultiItemQuickAdapter<VideoCatalogLocalBean, BaseViewHolder> {

    /**
     * Fixed at construction; when true, the duration and progress block is hidden on every video
     * row.
     */
    private boolean isFromCache;

    public VideoCatalogAdapter(List<VideoCatalogLocalBean> data, boolean isFromCache) {
        super(data);
        this.isFromCache = isFromCache;

        //类型一 : 标题  类型二 : 内容 ( 区分是否播放中 )
        addItemType(1, R.layout.item_rv_video_catalog_head);
        addItemType(2, R.layout.item_rv_video_catalog_content);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCatalogLocalBean item) {
        try {
            switch (helper.getItemViewType()) {

                //大标题
                case 1:
                    helper.setText(R.id.tv_item_video_catalog_head, item.getMateriaProperName());
                    break;

                //小标题
                case 2:
                    ImageView iv_item_video_catalog_content = helper.getView(R.id.iv_item_video_catalog_content);
                    LinearLayout ll_item_video_catalog_info = helper.getView(R.id.ll_item_video_catalog_info);
                    TextView iv_item_video_catalog_title = helper.getView(R.id.iv_item_video_catalog_title);

                    // Both branches set the icon and the colour, so a recycled row that last
                    // showed the playing item is fully reset.
                    if (item.isPlaying()) {
                        iv_item_video_catalog_content.setImageResource(R.mipmap.icon_item_video_catalog_content_playing);
                        iv_item_video_catalog_title.setTextColor(mContext.getResources().getColor(R.color.themeColor));
                    } else {
                        iv_item_video_catalog_content.setImageResource(R.mipmap.icon_item_video_catalog_content_display);
                        iv_item_video_catalog_title.setTextColor(mContext.getResources().getColor(R.color.appBlack));
                    }

                    helper.setText(R.id.iv_item_video_catalog_title, item.getVideoTitle());

                    if (isFromCache) {
                        ll_item_video_catalog_info.setVisibility(View.GONE);
                    } else {
                        // A missing duration is shown as "00:00 时长" rather than "null 时长".
                        helper.setText(R.id.iv_item_video_catalog_duration, item.getDuration() == null ? "00:00 时长" : item.getDuration() + " 时长");
                        helper.setText(R.id.iv_item_video_catalog_progress, getProgress(item));
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the not-started text unless both watch time and total time are positive; otherwise
     * it returns a clamped whole percent. For example, 30 of 600 gives 5%, 3 of 600 gives 0.5
     * raised to 1%, 595 of 600 gives 99.17 pushed to 100%, and 271 of 600 gives 45.17 truncated to
     * 45%.
     */
    private String getProgress(VideoCatalogLocalBean item) {
        String statu = "未开始学习";
        int watchTime = item.getWatchTime();
        int totalVideoTime = item.getTotalVideoTime();
        if (watchTime > 0 && totalVideoTime > 0) {
            float v = (float) watchTime / (float) totalVideoTime;
            v = v * 100;
            if (v < 1f) {
                v = 1;
            } else if (v > 99) {
                v = 100;
            } else {
                v = v * 1;
            }
            statu = "已学习课程" + (int) v + "%";
        }
        return statu;
    }
}
