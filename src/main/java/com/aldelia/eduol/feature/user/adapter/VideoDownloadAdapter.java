/*
 * Binds the download picker list: type 1 rows show a section name, and type 2 rows show a video
 * title and its cache state. The state is drawn either as a download icon with no text or as a
 * text label with the background removed. Binding errors are printed and swallowed.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;

import java.util.List;

/**
 * 功能描述:   播放界面 缓存下载Adapter
 */
public class VideoDownloadAdapter extends BaseMultiItemQuickAdapter<VideoCatalogLocalBean, BaseViewHolder> {

    /**
     * Type 1 is a section header and type 2 a video row; each item's own type picks between the
     * two layouts.
     */
    public VideoDownloadAdapter(List<VideoCatalogLocalBean> data) {
        super(data);

        //类型一 : 标题  类型二 : 内容 ( 显示缓存状态 )
        addItemType(1, R.layout.item_rv_pop_video_download_head);
        addItemType(2, R.layout.item_rv_pop_video_download_content);


    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCatalogLocalBean item) {
        try {
            switch (helper.getItemViewType()) {

                //大标题
                case 1:
                    helper.setText(R.id.tv_item_pop_video_download_head_type, item.getMateriaProperName());
                    break;

                //小标题
                case 2:
                    helper.setText(R.id.tv_item_pop_video_download_content_title, item.getVideoTitle());
                    TextView tv_item_pop_video_download_content_state = helper.getView(R.id.tv_item_pop_video_download_content_state);
                    // 0: 未缓存  1: 缓存中  2: 已缓存
                    switch (item.getDownloadState()) {
                        case 0:
                            tv_item_pop_video_download_content_state.setText("");
                            tv_item_pop_video_download_content_state.setBackgroundResource(R.mipmap.icon_pop_video_download_download);
                            break;
                        case 1:
                            tv_item_pop_video_download_content_state.setText("缓存中");
                            tv_item_pop_video_download_content_state.setBackgroundResource(0);
                            break;
                        case 2:
                            tv_item_pop_video_download_content_state.setText("已缓存");
                            tv_item_pop_video_download_content_state.setBackgroundResource(0);
                            break;
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getProgress(VideoCatalogLocalBean item) {
        String statu = "未开始学习";
        if (item.getWatchTime() == 0 || item.getTotalVideoTime() == 0) return statu;
        float v = (float)item.getWatchTime() / (float)item.getTotalVideoTime();
        v = v * 100;
        if (v < 1f) {
            v = 1;
        } else if (v > 99) {
            v = 100;
        } else {
            v = v * 1;
        }
        return "已学习课程" + (int) v + "%";
    }
}
