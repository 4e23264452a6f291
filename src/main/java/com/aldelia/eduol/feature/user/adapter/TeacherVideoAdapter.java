/*
 * Binds each post to a teacher content row. An integer mode fixed at construction decides whether
 * rows are shown as videos or as pictures. Title, relative date and the read, like and share
 * counts are set in one chained call on the holder.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

public class TeacherVideoAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life: 98 selects the video presentation in convert, and every other
     * value selects the picture one.
     */
    private int type;

    public TeacherVideoAdapter(List<PostsLocalBean> list, int type) {
        super(R.layout.item_teacher_video, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsLocalBean item) {
        try {
            // The play icon shows only in mode 98. The creation time loses its last two characters
            // before TimeUtils parses it with its default pattern, so a 21-character value becomes
            // the 19 characters yyyy-MM-dd HH:mm:ss expects.
            helper.setGone(R.id.iv_player, type == 98)
                    .setText(R.id.tv_title, MyUtils.setNoNullText(item.getTitle(), "暂无"))
                    .setText(R.id.tv_date, MyUtils.convertTimeToFormat(TimeUtils.string2Millis(item.getCreateTime().substring(0, item.getCreateTime().length() - 2))))
                    .setText(R.id.tv_read_count, "阅读" + item.getReadCount())
                    .setText(R.id.tv_liked_count, "赞" + item.getLikeCount())
                    .setText(R.id.tv_share_count, "分享" + item.getShareCount());

            ImageView iv_cover = helper.getView(R.id.iv_cover);
            // Video rows take the cover from the first URL entry's first image, and picture rows
            // take the post's own photo path. Both get a fixed host prefix and radius argument 4.
            if (type == 98) {//视频
                MyUtils.loadRoundImage(mContext, iv_cover, "https://upload.media-host.example/" + ((UrlsLocalBean) item.getUrls().get(0)).getFirstImgUrl(), 4);
            } else {//图片
                MyUtils.loadRoundImage(mContext, iv_cover, "https://upload.media-host.example/" + item.getMyphotoUrl(), 4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
