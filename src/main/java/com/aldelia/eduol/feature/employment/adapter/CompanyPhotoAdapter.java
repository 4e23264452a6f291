/*
 * Shows company photos as fixed-height grid cells loaded from the image host, and opens a zoomable
 * full-screen viewer at the tapped photo with the whole photo list.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean.CompanyPhotosBean;
import com.aldelia.eduol.feature.employment.ui.ZoomImageActivity;
import com.aldelia.eduol.feature.employment.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyPhotoAdapter extends BaseRecycleAdapter<CompanyPhotosBean> {

    /**
     * Cell height in pixels given by the caller; CompanyDynamicAdapter passes one third of the
     * screen width.
     */
    private int photoWidth;

    public CompanyPhotoAdapter(List<CompanyPhotosBean> list, int photoWidth) {
        super(R.layout.company_photo_item, list);
        this.photoWidth = photoWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyPhotosBean item) {

        ImageView img = helper.getView(R.id.item_img_photo);
        // The cast works only when the image is the item's root view inside a RecyclerView with a
        // GridLayoutManager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) img.getLayoutParams();
        params.height = photoWidth;
        img.setLayoutParams(params);
        GlideUtils.loadImage(mContext, "http://s1.s.img-host.example/" + item.getImgLink(), img);
        // The position is read at click time, so it stays correct after items move.
        img.setOnClickListener(v -> startBigPhoto(helper.getLayoutPosition()));
    }

    private void startBigPhoto(int position) {
        // All photos are rebuilt as full URLs so the viewer can page through the whole list from
        // the tapped index.
        ArrayList<String> imgUrl = new ArrayList<>();
        for (CompanyPhotosBean bean : getData()) {
            imgUrl.add("http://s1.s.img-host.example/" + bean.getImgLink());
        }
        Intent intent = new Intent(mContext, ZoomImageActivity.class);
        intent.putExtra("currentPostion", position);
        intent.putStringArrayListExtra("imageData", imgUrl);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
