package app.counsel.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import f.g.a.Glide;
import f.g.a.r.Transformation;
import f.g.a.r.r.c.RoundedCorners;
import f.g.a.v.RequestOptions;
import f.h.a.b.a.BaseQuickAdapter;
import f.h.a.b.a.BaseViewHolder;

import java.util.List;

/**
 * <p>类描述：视频咨询</p>
 */
public class VideoPostAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {

    public final RequestOptions requestOptions;

    public VideoPostAdapter(@c.b.k0 List<PostsLocalBean> data) {
        super(R.layout.item_counsel_video_child, data);
        requestOptions = new RequestOptions();
        requestOptions.e(R.mipmap.icon_normal_placeholder)
                .b(R.mipmap.icon_normal_placeholder).
                a(new Transformation[]{new f.g.a.r.r.c.j_2(), new RoundedCorners(ConvertUtils.dp2px(4))});
    }

    @Override
    public void convert(BaseViewHolder helper, PostsLocalBean item) {
        try {
            helper.setText(R.id.tv_title, item.getTitle());
            ImageView ivPic = helper.getView(R.id.iv_pic);
            // Uses the first url entry. A null or empty list throws here, and the catch leaves the
            // title set and the image view untouched.
            Glide.with(mContext).load("http://media.counsel.example/" + item.getUrls().get(0).getFirstImgUrl()).apply(requestOptions).into(ivPic);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
