/*
 * Binds recommended notice posts into at most three home-page rows, each with a cover image, a
 * title, a column tag and a line that combines the comment count with a relative time. Exceptions
 * during a bind are printed and leave the row partly filled.
 */
package app.counsel.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.util.List;

public class HomeNoticeAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {

    public HomeNoticeAdapter(@androidx.annotation.NonNull List<PostsLocalBean> data) {
        super(R.layout.item_home_recommend_notice, data);
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: two posts give 2, seven give 3.
        return getData().size() < 3 ? getData().size() : 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsLocalBean item) {
        // The date line is the comment count, then 评论, a spaced bar, then the relative form of
        // createTime parsed with the dotted yyyy.MM.dd pattern; 12 comments give 12评论  |  followed
        // by the relative text.
        try {
            //图片
            AppHelper.loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic), "http://static.example/" + item.getImgurl());
            //标题
            //标签
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.rtv_tag, item.getColumns())
                    .setText(R.id.tv_date, item.getCommentCount() + "评论" + "  |  "
                            + AppHelper.formatRelativeTime(TimeUtils.string2Millis(item.getCreateTime(), "yyyy.MM.dd")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
