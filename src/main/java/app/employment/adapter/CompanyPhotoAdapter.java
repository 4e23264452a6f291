/*
 * Shows company photos in a grid and sets every cell to a height chosen by the caller. Tapping a
 * photo opens a full-screen zoom viewer. convert sizes the image view, loads the image from the
 * media host prefix plus the item's link, and sets the click handler. openZoomImage rebuilds the
 * full URL list from the adapter data, so the viewer can page through all photos starting at the
 * tapped one.
 */
package app.employment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean.CompanyPhotosBean;
import com.aldelia.eduol.feature.employment.ui.ZoomImageActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import app.employment.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CompanyPhotoAdapter extends BaseJobAdapter<CompanyPhotosBean>{
    /**
     * Applied to every cell on each bind, so recycled cells keep the same height.
     */
    public int photoHeight; // 图片的高度
    public CompanyPhotoAdapter(@Nullable List<CompanyPhotosBean> list, int photoHeight) {
        super(R.layout.company_photo_item,list);
        this.photoHeight = photoHeight;
    }
    @Override
    public void convert(BaseViewHolder helper, CompanyPhotosBean item) {
        ImageView imageView = helper.getView(R.id.item_img_photo);
        // The cast assumes the image view is the item root laid out by a GridLayoutManager; layout
        // params of any other type would throw ClassCastException.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) imageView.getLayoutParams();
        params.height = photoHeight; // 重置高度
        imageView.setLayoutParams(params);
        ImageLoader.loadWithDefaults(mContext, "http://img.media.example/" + item.getImgLink(),imageView);
        imageView.setOnClickListener(v->{
           // The layout position is read at click time rather than bind time, so the index still
           // matches the list after rows above it change.
           openZoomImage(helper.getLayoutPosition());
        });

    }

    /**
     * 打开图片详情
     */
    private void openZoomImage(int id) {
        //图片
        ArrayList<String> images = new ArrayList<>();
        // Every photo goes into the list, not only the tapped one, so the viewer can swipe between
        // them.
        for (CompanyPhotosBean item : getData()) {
           images.add("http://img.media.example/" + item.getImgLink());
        }
        Intent intent = new Intent(mContext,
                ZoomImageActivity.class);
        intent.putExtra("currentPostion", id);
        intent.putStringArrayListExtra("imageData", images);
        // mContext must be an Activity, because the transition call that follows casts it to one.
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
