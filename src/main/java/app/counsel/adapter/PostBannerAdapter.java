/*
 * Feeds posts to a banner carousel: onCreateHolder inflates item_channel_banner into a
 * BannerHolder, and onBindView loads the post's first url as a rounded image and sets its title.
 */
package app.counsel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.youth.banner.adapter.BannerAdapter;

import app.util.AppHelper;

import java.util.List;

public class PostBannerAdapter extends BannerAdapter<PostsLocalBean, PostBannerAdapter.BannerHolder> {

    /**
     * Used only for AppHelper.loadImageRadius; inflation uses the parent's own context.
     */
    public Context context;

    public PostBannerAdapter(Context context, List<PostsLocalBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_banner, parent, false));
    }

    @Override
    public void onBindView(BannerHolder holder, PostsLocalBean data, int position, int size) {
        // Each post needs a non-empty url list; get(0) on an empty one throws, and nothing here
        // catches it. The radius argument passed is 4.
        AppHelper.loadImageRadius(context, holder.image, "http://media.example/" + data.getUrls().get(0).getUrl(), 4);

        holder.title.setText(data.getTitle());
    }

    /**
     * Looks up the two views once, when the holder is created, so each bind reuses them without
     * another search.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public BannerHolder(@NonNull View view) {
            super(view);
            // If item_channel_banner has no view with such an id, findViewById returns null.
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }
}
