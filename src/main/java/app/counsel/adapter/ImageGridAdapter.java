/*
 * Fills a picture grid from url entries, loading each image with shared center-cropped, rounded
 * options. When tagging is on, it also marks the last cell with a type icon. The one-argument
 * constructor turns tagging off and uses icon type 0.
 */
package app.counsel.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>类描述：首页专栏 载入图片 九宫格适配器</p>
 */
public class ImageGridAdapter extends BaseQuickAdapter<UrlsLocalBean, BaseViewHolder> {
    public RequestOptions requestOptions;
    /**
     * Chooses the tag icon: 1 gives the counsel icon, and any other value gives the posts icon.
     */
    public int iconType;
    /**
     * When true, images load from each entry's image url instead of its plain url, and the last
     * cell shows the tag.
     */
    public boolean showTag;

    public ImageGridAdapter(@androidx.annotation.Nullable List<UrlsLocalBean> data) {
        this(data, 0, false);
    }

    public ImageGridAdapter(@androidx.annotation.Nullable List<UrlsLocalBean> data, int iconType, boolean showTag) {
        super(R.layout.item_counsel_picture_child, data);
        this.iconType = iconType;
        this.showTag = showTag;
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder).
                transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4))});
    }

    @Override
    public void convert(BaseViewHolder helper, UrlsLocalBean item) {
        try {

            ImageView ivPic = helper.getView(R.id.iv_pic);
            Glide.with(mContext).load("http://media.counsel.example/" + (showTag?item.getImgUrl():item.getUrl())).apply(requestOptions).into(ivPic);

            ImageView ivTag = helper.getView(R.id.iv_tag);
            int currentPosition = helper.getAdapterPosition();

            int count = getData().size();
            // Only the cell at the last position gets the tag. With three entries, only position 2
            // shows it. Every other cell hides the tag explicitly, because recycled views may
            // still be showing one.
            if (currentPosition == count - 1 && showTag) {

                ivTag.setVisibility(View.VISIBLE);
                if (iconType == 1) {
                    ivTag.setImageResource(R.mipmap.icon_tag_counsel);
                } else {
                    ivTag.setImageResource(R.mipmap.icon_tag_posts);
                }

            } else {
                ivTag.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
