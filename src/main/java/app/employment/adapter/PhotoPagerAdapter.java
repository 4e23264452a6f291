/*
 * A ViewPager pager of zoomable photos, taken either from URL strings or from drawable resource
 * ids. The constructor picks sourceMode from whichever list is non-null. instantiateItem loads the
 * entry for a page with Glide into a new PhotoView and adds it to the container, and destroyItem
 * removes it again. Every photo tap goes to the single listener set through setListener, if there
 * is one.
 */
package app.employment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lxj.xpopup.photoview.PhotoView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 支持网络和本地两种情景
 */
public class PhotoPagerAdapter extends PagerAdapter {

    public OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        void onPhotoClick();
    }

    public Context context;
    public List<String> urls;
    public List<Integer> resIds;
    public final int sourceMode;


    /**
     * 两个里面只能传一个进来
     */
    public PhotoPagerAdapter(Context context, List<String> urls, List<Integer> resIds) {
        this.context = context;
        if (urls != null && resIds == null) {
            // Mode 0 loads from urls and mode 1 loads from resIds.
            sourceMode = 0;
        } else if (urls == null && resIds != null) {
            sourceMode = 1;
        } else {
            // When both lists or neither list is given, URL mode is used.
            sourceMode = 0;
        }
        this.urls = urls;
        this.resIds = resIds;
    }


    @Override
    public int getCount() {
        // The count follows urls whenever it is non-null, which matches URL mode when both lists
        // were passed.
        if (urls != null) {
            return urls.size();
        } else {
            return resIds.size();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);

        if (sourceMode == 0) {
            Glide.with(context).load(urls.get(position)).into(photoView);
        } else {
            Glide.with(context).load(resIds.get(position)).into(photoView);

        }
        // The view has to be added to the container before it is returned, or the pager has
        // nothing to show.
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the pages are built still
                // receives clicks.
                if (listener != null) {
                    listener.onPhotoClick();
                }
            }
        });
        return photoView;
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }
}
