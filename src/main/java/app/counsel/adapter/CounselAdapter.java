/*
 * Shows channel entries in a multi-type list: each entry's item type picks one of seven registered
 * layouts, and convert sends it to the matching binder. Post rows of types 0 to 2 share
 * bindPostInfo for the title, author, date, comment count and report popup. They then add a video
 * cover, one picture or a three-column picture grid. Types 3 and 4 build a horizontal nested
 * adapter of posts on every bind, and they open detail or player screens on tap. Their More links
 * post an event-bus message.
 */
package app.counsel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.ChannelLocalBean;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.ReportPop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.TagSpanUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

public class CounselAdapter extends BaseMultiItemQuickAdapter<ChannelLocalBean, BaseViewHolder> {

    /**
     * Every Glide load in this adapter uses these options, with the same image for placeholder and
     * error. CenterCrop runs before RoundedCorners, so the 4 dp corners are cut from the cropped
     * bitmap, e.g. 8 px at density 2.0.
     */
    public RequestOptions imageOptions;

    public CounselAdapter(Context context, @Nullable List<ChannelLocalBean> data) {
        super(data);
        // mContext is the base adapter's field; setting it here lets the binders use it for Glide,
        // layout managers and intents.
        this.mContext = context;

        // Keys must match the item type each ChannelLocalBean reports. Keys 5 and 6 are divider
        // layouts with no case in convert, so nothing is bound on them.
        addItemType(0, R.layout.item_counsel_type_video);
        addItemType(1, R.layout.item_counsel_type_one_pic);
        addItemType(2, R.layout.item_counsel_type_many_pic);
        addItemType(3, R.layout.item_counsel_type_community);
        addItemType(4, R.layout.item_type_video);
        addItemType(5, R.layout.item_type_line_thin);
        addItemType(6, R.layout.item_type_line_thick);

        imageOptions = new RequestOptions();
        imageOptions
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4.0F)));
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelLocalBean item) {
        // One catch covers the whole row: an exception in any binder is printed, and the row keeps
        // whatever was set before it failed.
        try {
            int type = helper.getItemViewType();
            switch (type) {
                case 0:
                    bindVideoCover(helper, item);
                    break;
                case 1:
                    bindOnePic(helper, item);
                    break;
                case 2:
                    bindManyPics(helper, item);
                    break;
                case 3:
                    bindCommunity(helper, item);
                    break;
                case 4:
                    bindVideoList(helper, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindCommunity(BaseViewHolder helper, ChannelLocalBean item) {
        // A new layout manager and nested adapter are created on every bind, replacing those left
        // on a recycled view.
        List<PostsLocalBean> data = item.getCommunityList();
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        CommunityPostAdapter mAdapter = new CommunityPostAdapter(data);
        mAdapter.bindToRecyclerView(rvContent);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When AppHelper.isDoubleClick reports true, the tap is dropped before any intent is
            // built.
            if (AppHelper.isDoubleClick()) return;
            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            // The post bean itself travels in the intent, together with ITEM_TYPE 2.
            intent.putExtra("DATA", mAdapter.getItem(position));
            intent.putExtra("ITEM_TYPE", 2);
            mContext.startActivity(intent);
        });

        helper
                .getView(R.id.tv_more)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppHelper.isDoubleClick()) return;
                        // The More link opens no screen itself; it only posts an event message
                        // named SKIP_TO_COMMUNITY_HOT for its subscribers.
                        EventBusUtils.postEvent(new EventMessage("SKIP_TO_COMMUNITY_HOT"));
                    }
                });
    }

    private void bindVideoList(BaseViewHolder helper, ChannelLocalBean item) {
        List<PostsLocalBean> data = item.getVideoList();
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        VideoPostAdapter mAdapter = new VideoPostAdapter(data);
        mAdapter.bindToRecyclerView(rvContent);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppHelper.isDoubleClick()) return;
            Intent intent = new Intent(mContext, VideoPlayerActivity.class);
            intent.putExtra("DATA", mAdapter.getItem(position));
            // The player receives the tapped post, a list of every post in this row and the tapped
            // index. For example, tapping the third card sends POSITION 2 along with the full
            // list.
            intent.putExtra("POSTS_VIDEO", copyPosts(mAdapter.getData()));
            intent.putExtra("POSITION", position);
            intent.putExtra("ITEM_TYPE", 2);
            mContext.startActivity(intent);
        });

        helper
                .getView(R.id.tv_more)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppHelper.isDoubleClick()) return;
                        // This is the same pattern as the community row, but with the
                        // SKIP_TO_COMMUNITY_VIDEO message.
                        EventBusUtils.postEvent(new EventMessage("SKIP_TO_COMMUNITY_VIDEO"));
                    }
                });
    }

    /**
     * Copies the references into a new ArrayList in the same order; the beans are shared, not
     * cloned. The ArrayList type lets putExtra take the Serializable overload, which the List
     * interface type would not match.
     */
    private ArrayList<PostsLocalBean> copyPosts(List<PostsLocalBean> postsVideo) {
        ArrayList<PostsLocalBean> list = new ArrayList<>();
        for (PostsLocalBean bean : postsVideo) {
            list.add(bean);
        }
        return list;
    }

    private void bindManyPics(BaseViewHolder helper, ChannelLocalBean item) {
        PostsLocalBean postsBean = item.getCounselItem();
        bindPostInfo(helper, postsBean);

        RecyclerView rvContent = helper.getView(R.id.rv_content);
        // The grid has three columns and grows vertically; five images fill one full row and two
        // cells of a second.
        rvContent.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
        ImageGridAdapter mAdapter = new ImageGridAdapter(postsBean.getUrls());
        mAdapter.bindToRecyclerView(rvContent);

        // Any image opens the same post details, with the whole post and ITEM_TYPE 1; the tapped
        // position is not used.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppHelper.isDoubleClick()) return;
            Intent intent = new Intent(mContext, PostsDetailsActivity.class);
            intent.putExtra("DATA", postsBean);
            intent.putExtra("ITEM_TYPE", 1);
            mContext.startActivity(intent);
        });
    }

    private void bindOnePic(BaseViewHolder helper, ChannelLocalBean item) {
        PostsLocalBean postsLocalBean = item.getCounselItem();
        bindPostInfo(helper, postsLocalBean);

        ImageView imageView = helper.getView(R.id.iv_pic);

        // url starts empty, so a post with a null or empty url list still issues a load with the
        // prefix alone. Otherwise only the first url is shown.
        String url = "";
        if (postsLocalBean.getUrls() != null && !postsLocalBean.getUrls().isEmpty()) {
            url = postsLocalBean.getUrls().get(0).getUrl();
        }

        Glide
                .with(mContext)
                .load("http://media.example/" + url)
                .apply(imageOptions)
                .into(imageView);
    }

    private void bindVideoCover(BaseViewHolder helper, ChannelLocalBean item) {
        PostsLocalBean postsLocalBean = item.getCounselItem();
        bindPostInfo(helper, postsLocalBean);
        // Text is bound before this check, so a post without urls still shows title, author and
        // date. The cover is cleared so a recycled view shows no earlier image.
        ImageView imageView = helper.getView(R.id.iv_cover);
        if (postsLocalBean.getUrls() == null || postsLocalBean.getUrls().isEmpty()) {
            Glide.with(mContext).clear(imageView);
            return;
        }

        // The first entry's first-image url is preferred. When it is null, that entry's own url is
        // used instead.
        String url = postsLocalBean.getUrls().get(0).getFirstImgUrl();
        if (url == null) {
            url = postsLocalBean.getUrls().get(0).getUrl();
        }

        Glide
                .with(mContext)
                .load("http://media.example/" + url)
                .apply(imageOptions)
                .into(imageView);
    }

    private void bindPostInfo(BaseViewHolder helper, PostsLocalBean bean) {
        // A null label list and an empty one both count as untagged.
        boolean isTagged = (bean.getLabels() != null && !bean.getLabels().isEmpty());
        if (isTagged) {
            SpannableStringBuilder ssb = buildTitleWithTags(bean);
            helper
                    .setText(R.id.tv_title, ssb);
        } else {
            // Untagged titles are parsed as HTML and flattened with toString, so markup is dropped
            // and only the text shows.
            helper
                    .setText(R.id.tv_title, com.zzhoujay.html.Html.fromHtml(bean.getTitle(), 63).toString());
        }

        // The last two characters of createTime are dropped before parsing, e.g. a 21-character
        // value keeps its first 19. A null value, or one shorter than two characters, throws and
        // ends the row in the catch in convert.
        helper
                .setText(R.id.tv_user_name, AppHelper.orDefaultOfficial(bean.getUserNickName()))
                .setText(R.id.tv_date, AppHelper.formatRelativeTime(TimeUtils.string2Millis(bean.getCreateTime().substring(0, bean.getCreateTime().length() - 2))))
                .setText(R.id.tv_comment_count, bean.getCommentCount() + "评论");

        // The listener is replaced on every bind, so a recycled view does not keep an earlier
        // row's handler. The row's post is looked up only when the icon is tapped.
        helper
                .getView(R.id.iv_delete)
                .setOnClickListener(view -> onDeleteClick(helper));
    }

    /**
     * Builds the text as each label name followed by two spaces, then one more space and the plain
     * title. For example, labels A and B with title T give "A  B   T". One TagSpan per label, in
     * the same order, goes with the text to TagSpanUtils.buildSpannable.
     */
    private SpannableStringBuilder buildTitleWithTags(PostsLocalBean bean) {
        List<TagSpanUtils.TagSpan> spans = new ArrayList<>();
        StringBuilder sb = new StringBuilder();

        for (LabelLocalBean labelLocalBean : bean.getLabels()) {
            sb.append(labelLocalBean.getName()).append("  ");
            // Each span gets 13 sp and 2 dp converted to pixels by ConvertUtils, and two tag
            // colors read from resources.
            spans.add(new TagSpanUtils.TagSpan(labelLocalBean.getName(), ConvertUtils.sp2px(13.0F), mContext.getResources().getColor(R.color.tagTextColor), mContext.getResources().getColor(R.color.tagBackgroundColor), ConvertUtils.dp2px(2.0F), false));
        }
        SpannableStringBuilder ssb = TagSpanUtils.buildSpannable(mContext, sb.append(" ").append(com.zzhoujay.html.Html.fromHtml(bean.getTitle(), 63).toString()).toString(), spans);
        return ssb;
    }

    /**
     * The delete icon opens the report popup; it does not remove the row.
     */
    private void onDeleteClick(BaseViewHolder helper) {
        View view = helper.getView(R.id.iv_delete);
        showReportPop(helper, view);
    }

    private void showReportPop(BaseViewHolder helper, View view) {
        // The post is read from the adapter's data at the holder's position at tap time, not
        // captured at bind time.
        PostsLocalBean bean = getData().get(helper.getAdapterPosition()).getCounselItem();
        // The popup is anchored to the tapped icon and built from the value 5, the post id and the
        // id of the post's user.
        new XPopup
                .Builder(mContext)
                .atView(view)
                .asCustom(new ReportPop(mContext, 5, bean.getId(), bean.getUserId()))
                .show();
    }
}
