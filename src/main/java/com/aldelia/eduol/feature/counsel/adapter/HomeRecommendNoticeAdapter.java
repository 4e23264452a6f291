/*
 * Shows up to three recommended articles. Each row has a rounded thumbnail loaded from the upload
 * host plus the item's image path, a title, a column tag, and a line combining comment count with
 * a formatted date.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

/**
 * @Description 首页文章推荐
 */
public class HomeRecommendNoticeAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {

    public HomeRecommendNoticeAdapter(List<PostsLocalBean> data) {
        super(R.layout.item_home_recommend_notice, data);

    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: ten articles show three rows, two articles show two.
        return getData().size() < 3 ? getData().size() : 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsLocalBean item) {
        try {

            ImageView iv_pic = helper.getView(R.id.iv_pic);
            MyUtils.loadRoundImage(mContext, iv_pic, "https://upload.example/" + item.getImgurl());


            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.rtv_tag, item.getColumns())
                    .setText(R.id.tv_date, item.getCommentCount() + "评论  |  " + MyUtils.convertTimeToFormat(TimeUtils.string2Millis(item.getCreateTime(), "yyyy.MM.dd")));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
