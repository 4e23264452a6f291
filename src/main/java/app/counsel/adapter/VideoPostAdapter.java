/*
 * Binds each post's title and loads the first image of its first url entry into a center-cropped,
 * rounded thumbnail.
 */
package app.counsel.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>类描述：视频咨询</p>
 */
public class VideoPostAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {

    /**
     * Built once per adapter and reused for every row. Placeholder and error both show the default
     * icon.
     */
    public final RequestOptions requestOptions;

    public VideoPostAdapter(@androidx.annotation.Nullable List<PostsLocalBean> data) {
        super(R.layout.item_counsel_video_child, data);
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder).
                transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4))});
    }

    @Override
    public void convert(BaseViewHolder helper, PostsLocalBean item) {
        try {
            helper.setText(R.id.tv_title, item.getTitle());
            ImageView ivPic = helper.getView(R.id.iv_pic);
            // A null or empty url list throws here and is caught below. The title is still set,
            // but no image load starts.
            Glide.with(mContext).load("http://media.counsel.example/" + item.getUrls().get(0).getFirstImgUrl()).apply(requestOptions).into(ivPic);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
