/*
 * Updates a post row once the like request reports back: onAction marks it liked and onCancel
 * marks it unliked. Each redraws the count view's icon and text, then writes the new count and
 * state into the adapter's item for that row.
 */
package app.community.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import app.util.AppHelper;

/**
 * 点赞回调
 */
public class LikeCallback implements AppHelper.ActionCallback {
    public final PostsAdapter adapter;
    public final PostsLocalBean bean;
    public final View view;
    public final BaseViewHolder holder;

    public LikeCallback(PostsAdapter adapter, PostsLocalBean bean,
                        View view, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onAction() {
        // The new count is the bound bean's count plus one, so 0 becomes 1 and shows "1". A result
        // of 0 or less shows the "赞" label instead.
        int likeCount = bean.getLikeCount() + 1;
        ((TextView) view.findViewById(R.id.tv_liked_count))
                .setCompoundDrawables(PostsAdapter.getLikedDrawable(adapter),
                        null, null, null);
        ((TextView) view.findViewById(R.id.tv_liked_count))
                .setText(likeCount <= 0 ? "赞" : String.valueOf(likeCount));
        // The item is looked up by the holder's current position minus header rows, so the stored
        // data matches the row even after other rows have moved.
        PostsLocalBean oldBean = adapter.getItem(
                holder.getAdapterPosition() - adapter.getHeaderLayoutCount());
        oldBean.setLikeCount(likeCount);
        oldBean.setLikeState(1);
    }

    @Override
    public void onCancel() {
        // Mirrors onAction: the count drops by one, so 1 becomes 0 and the label shows, and the
        // like state goes back to 0.
        int likeCount = bean.getLikeCount() - 1;
        ((TextView) view.findViewById(R.id.tv_liked_count))
                .setCompoundDrawables(PostsAdapter.getUnlikedDrawable(adapter),
                        null, null, null);
        ((TextView) view.findViewById(R.id.tv_liked_count))
                .setText(likeCount <= 0 ? "赞" : String.valueOf(likeCount));
        PostsLocalBean oldBean = adapter.getItem(
                holder.getAdapterPosition() - adapter.getHeaderLayoutCount());
        oldBean.setLikeCount(likeCount);
        oldBean.setLikeState(0);
    }
}
