/*
 * Pages through zoomable images. The source is either URL strings or local drawable resource ids,
 * chosen once in the constructor. Each page is a new PhotoView loaded by Glide. A tap on any page
 * calls the optional callback, which can be set or replaced at any time because it is read on each
 * click.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.List;

/**
 *
 * log: 图片点击缩放
 */

public class ImagePagerAdapter extends PagerAdapter {

    private Context mContext;

    private List<String> data;

    private List<Integer> localData;

    private final int type;

    private onCallBack callBack;

    public void setCallBack(onCallBack callBack) {
        this.callBack = callBack;
    }

    public ImagePagerAdapter(Context mContext, List<String> data, List<Integer> localData) {
        this.mContext = mContext;
        // Only a null data list together with a non-null local list selects local ids (type 1).
        // Every other combination loads from data, including when both lists are given.
        if (data != null && localData == null) {
            type = 0;
        } else if (data == null && localData != null) {
            type = 1;
        } else {
            type = 0;
        }
        this.data = data;
        this.localData = localData;
    }

    @Override
    public int getCount() {
        // The count follows data whenever it is non-null, which matches the source that type
        // selects when both lists exist.
        if (data != null) {
            return data.size();
        } else {
            return localData.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        if (type == 0) {
            Glide.with(mContext).load(data.get(position)).into(photoView);
        } else {
            Glide.with(mContext).load(localData.get(position)).into(photoView);
        }
        // The page view is added to the container and also returned as the page key. This pairing
        // is what lets destroyItem cast the key back to a View and remove it.
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onItemClick();
                }
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works by identity because the object returned from instantiateItem is the page view
        // itself.
        return view == object;
    }

    public interface onCallBack {
        void onItemClick();
    }
}
