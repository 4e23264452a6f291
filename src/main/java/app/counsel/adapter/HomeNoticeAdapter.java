package app.counsel.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;

import java.util.List;

public class HomeNoticeAdapter extends c_2<PostsLocalBean, e_2> {

    public HomeNoticeAdapter(@c.b.j0 List<PostsLocalBean> data) {
        super(R.layout.item_home_recommend_notice, data);
    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows, whatever the size of the data.
        return c().size() < 3 ? c().size() : 3;
    }

    @Override
    public void a(e_2 helper, PostsLocalBean item) {
        // createTime is parsed with the pattern yyyy.MM.dd. With 12 comments, the date field reads
        // "12评论  |  " followed by the relative time.
        try {
            //图片
            AppHelper.loadImage(x, (ImageView) helper.c(R.id.iv_pic), "http://static.example/" + item.getImgurl());
            //标题
            //标签
            helper.a(R.id.tv_title, item.getTitle())
                    .a(R.id.rtv_tag, item.getColumns())
                    .a(R.id.tv_date, item.getCommentCount() + "评论" + "  |  "
                            + AppHelper.formatRelativeTime(TimeUtils.string2Millis(item.getCreateTime(), "yyyy.MM.dd")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
