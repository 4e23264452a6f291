/*
 * Supplies banner pages for a list of posts, one inflated item_channel_banner page per post. Each
 * page shows the post's first image, with a rounding of 4 passed to MyUtils.loadRoundImage, and
 * its raw title.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.utils.MyUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

// Banner 图适配器
public class ChannelBannerAdapter extends BannerAdapter<PostsLocalBean, ChannelBannerAdapter.ViewHolder> {

    /**
     * Kept from the constructor because image loading needs a context, while inflation uses the
     * parent's.
     */
    private Context mContext;

    public ChannelBannerAdapter(Context mContext, List<PostsLocalBean> mDatas) {
        super(mDatas);
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_banner, parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, final PostsLocalBean data, int position, int size) {
        // Each post needs at least one url: a null or empty urls list throws here, since nothing
        // catches it. The title is set as given, without the HTML parsing ChannelAdapter applies.
        MyUtils.loadRoundImage(mContext, holder.imageView, "https://upload.media.example/" + data.getUrls().get(0).getUrl(), 4);
        holder.title.setText(data.getTitle());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        /**
         * Looks up both views once per holder, so each bind only sets content.
         */
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }
}
