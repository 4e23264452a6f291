/*
 * Lists post rows with a title, relative creation time, read, like and share counts, and a rounded
 * cover. The mode given at construction chooses the cover source and the player icon for every
 * row.
 */
package app.ui.adapter2;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {
    public int mode;

    public VideoAdapter(@androidx.annotation.NonNull List<PostsLocalBean> data, int mode) {
        super(R.layout.item_teacher_video, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, PostsLocalBean item) {
        // The last two characters of the creation time are cut off before parsing, so a
        // 21-character string is parsed from its first 19. A missing or shorter time throws, and
        // the catch leaves the rest of the row unbound.
        try {
            // Mode 98 shows the player icon and takes the cover from the first attached url
            holder.setGone(R.id.iv_player, mode == 98)
                    .setText(R.id.tv_title, AppHelper.stringOr(item.getTitle(), "暂无"))
                    .setText(R.id.tv_date, AppHelper.formatRelativeTime(
                            TimeUtils.string2Millis(item.getCreateTime().substring(0,
                                    item.getCreateTime().length() - 2))))
                    .setText(R.id.tv_read_count, "阅读" + item.getReadCount())
                    .setText(R.id.tv_liked_count, "赞" + item.getLikeCount())
                    .setText(R.id.tv_share_count, "分享" + item.getShareCount());
            ImageView ivCover = holder.getView(R.id.iv_cover);

            // Mode 98 takes the cover from the first url entry. Without one the cover is
            // cleared.
            if (mode == 98) {
                // A null list is checked before isEmpty, so it clears the cover instead of
                // throwing.
                if (item.getUrls() == null || item.getUrls().isEmpty()) {
                    Glide.with(mContext).clear(ivCover);
                } else {
                    AppHelper.loadImageRadius(mContext, ivCover, "http://portal.example/" +
                            item.getUrls().get(0).getFirstImgUrl(), 4);
                }
            } else {
                // Other modes always load from the post's own photo path, with no empty check.
                AppHelper.loadImageRadius(mContext, ivCover, "http://portal.example/" + item.getMyphotoUrl(), 4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
