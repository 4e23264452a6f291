/*
 * Feeds the picture strip of the post editor. Type 1 rows show a picked local image with a delete
 * button; type 2 rows use the add-picture layout and get no binding here. Glide loads each image
 * with the options built once in the constructor.
 */
package app.community.adapter;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.community.MyLocalMediaBean;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

/**
 * @类名 : 发帖圈子适配器
 */
public class PostTopicAdapter extends BaseMultiItemQuickAdapter<MyLocalMediaBean, BaseViewHolder> {
    public RequestOptions requestOptions;
    /**
     * True on Android Q and later. There, an unedited picked image is loaded through a Uri parsed
     * from its path string instead of the plain path.
     */
    public boolean useUri;

    public PostTopicAdapter(@Nullable List<MyLocalMediaBean> data) {
        super(data);
        addItemType(1, R.layout.item_rv_post_topic);
        addItemType(2, R.layout.item_rv_post_topic_add_pic);
        useUri = SdkVersionUtils.checkedAndroid_Q();
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public void convert(BaseViewHolder helper, MyLocalMediaBean item) {
        try {
            if (helper.getItemViewType() == 1) {
                ImageView ivItemPostTopicPic = helper.getView(R.id.iv_item_post_topic_pic);
                Object path;
                // Chooses the file to show: a cut image that is not compressed uses the cut path,
                // any compressed image uses the compressed path, and otherwise the original path
                // is used.
                if (item.getLocalMedia().isCut() && !item.getLocalMedia().isCompressed()) {
                    path = item.getLocalMedia().getCutPath();
                } else if (item.getLocalMedia().isCompressed()) {
                    path = item.getLocalMedia().getCompressPath();
                } else if (item.getLocalMedia().isCut() && item.getLocalMedia().isCompressed()) {
                    path = item.getLocalMedia().getCompressPath();
                } else {
                    path = item.getLocalMedia().getPath();
                }
                // The Uri form is used only for the original path; cut and compressed paths load
                // as given.
                Glide.with(mContext)
                        .load(useUri && !item.getLocalMedia().isCut() && !item.getLocalMedia().isCompressed()
                                ? Uri.parse((String) path) : path)
                        .apply(requestOptions)
                        .into(ivItemPostTopicPic);
                // Delete taps go to the adapter's item child click listener instead of being
                // handled here.
                helper.addOnClickListener(R.id.iv_item_post_topic_delete);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
