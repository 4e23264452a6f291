/*
 * Binds the community post feed, choosing one of three layouts by item type: 0 for text, 1 for
 * pictures and 2 for video. Every type goes through bindCommon for title, date, counters, avatar,
 * and the like, share, delete and comment actions. Pictures add a nested grid, and video adds a
 * cover plus one shared player. mode, fixed at construction, decides whether rows can be deleted
 * or only reported, and which delete call runs. Host code drives the player through releasePlayer,
 * pausePlayer and resumePlayer, and LikeCallback writes like results back into the items.
 */
package app.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.DeletePostPop;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.ReportPop;
import com.aldelia.eduol.widget.MyVideoPlayer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import app.util.AppHelper;
import app.util.GlideImageLoader;
import app.util.TagSpanUtils;
import app.util.UserManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名 : 社区帖子列表Adapter
 */
public class PostsAdapter extends BaseMultiItemQuickAdapter<PostsLocalBean, BaseViewHolder> {
    /**
     * Set from mode and true for any mode of 0 or more. It turns on kind tags, routes the delete
     * icon to deletion instead of reporting, and passes the item's own type to detail screens.
     */
    public boolean manageable;
    /**
     * Must be an Activity for picture preview and a BaseActivity for liking, because both paths
     * cast it.
     */
    public Context context;
    /**
     * Built once with bounds set, and shared by bindCommon and LikeCallback through the static
     * getters below.
     */
    public Drawable likedDrawable;
    public Drawable unlikedDrawable;
    /**
     * One player for the whole adapter; bindVideo moves it into the container of whichever row is
     * playing.
     */
    public MyVideoPlayer videoPlayer;
    /**
     * -1 by default. For deletion, 0 asks for confirmation and deletes a post, 3 deletes a comment
     * at once, and any other value shows a toast.
     */
    public int mode;

    /**
     * Static accessors let LikeCallback, which holds only the adapter, reuse the same drawables.
     */
    public static Drawable getLikedDrawable(PostsAdapter adapter) {
        return adapter.likedDrawable;
    }

    public static Drawable getUnlikedDrawable(PostsAdapter adapter) {
        return adapter.unlikedDrawable;
    }

    public PostsAdapter(Context context, @Nullable List<PostsLocalBean> data) {
        this(context, data, -1);
    }

    public PostsAdapter(Context context, @Nullable List<PostsLocalBean> data, int mode) {
        super(data);
        this.context = context;
        this.mode = mode;
        manageable = mode >= 0;
        addItemType(0, R.layout.item_community_text);
        addItemType(1, R.layout.item_community_picture);
        addItemType(2, R.layout.item_community_video);
        // Must run before any bind, since bindVideo assumes the player exists.
        initVideoPlayer();
        likedDrawable = context.getResources().getDrawable(R.mipmap.icon_app_liked);
        // setCompoundDrawables draws with the drawable's bounds, so without these bounds the like
        // icon would have zero size.
        likedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(),
                likedDrawable.getMinimumHeight());
        unlikedDrawable = context.getResources().getDrawable(R.mipmap.icon_app_like);
        unlikedDrawable.setBounds(0, 0, unlikedDrawable.getMinimumWidth(),
                unlikedDrawable.getMinimumHeight());
    }

    /**
     * 初始化播放器
     */
    private void initVideoPlayer() {
        // The null check keeps one player per adapter if this is called again.
        if (videoPlayer == null) {
            videoPlayer = new MyVideoPlayer(context);
            // Hides the back, full-screen, share, setting, time and seek controls and the bottom
            // bar background, which leaves a bare inline player.
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            videoPlayer.getShareBtn().setVisibility(View.GONE);
            videoPlayer.getSettingBtn().setVisibility(View.GONE);
            videoPlayer.getCurrentTextView().setVisibility(View.GONE);
            videoPlayer.getTotalTextView().setVisibility(View.GONE);
            videoPlayer.getSeekBarProgress().setVisibility(View.GONE);
            videoPlayer.getBottomLayout().setBackground(null);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, PostsLocalBean item) {
        try {
            int itemType = helper.getItemViewType();
            // View types match those registered in the constructor, and an unknown type binds
            // nothing. Any exception stops binding for that row and is only printed.
            switch (itemType) {
                case 0:
                    bindText(helper, item);
                    break;
                case 1:
                    bindPicture(helper, item);
                    break;
                case 2:
                    bindVideo(helper, item);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定视频数据
     */
    private void bindVideo(BaseViewHolder helper, PostsLocalBean item) {
        bindCommon(helper, item);
        FrameLayout frameLayout = helper.getView(R.id.fl_community_video_player);
        RelativeLayout button = helper.getView(R.id.rl_community_video);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        // The kind tag appears only on managed lists: type 1 shows the counsel icon and other
        // types show the posts icon.
        if (manageable) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(item.getType() == 1 ? R.mipmap.icon_tag_counsel
                    : R.mipmap.icon_tag_posts);
        } else {
            ivTag.setVisibility(View.GONE);
        }
        // playState swaps between the player container and the play button, so exactly one of them
        // is visible.
        frameLayout.setVisibility(item.isPlayState() ? View.VISIBLE : View.GONE);
        button.setVisibility(!item.isPlayState() ? View.VISIBLE : View.GONE);
        // 播放
        helper.addOnClickListener(R.id.rl_community_video);
        // Attaching only to an empty container keeps a rebind of the playing row from restarting
        // the video.
        if (item.isPlayState() && frameLayout.getChildCount() <= 0) {
            // A view can have only one parent, so the player is first taken out of the previous
            // row's container, which is emptied whole.
            ViewGroup parent = (ViewGroup) videoPlayer.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            frameLayout.addView(videoPlayer);
            // Plays the first URL. An empty list throws here, and convert's catch then ends the
            // bind before the cover is set.
            playVideo("http://media.example/" + item.getUrls().get(0).getUrl());
        }
        // 视频封面
        ImageView imageView = helper.getView(R.id.iv_community_video_cover);
        // Clearing the request on a row without URLs keeps a recycled view from showing another
        // post's cover.
        if (item.getUrls() != null && !item.getUrls().isEmpty()) {
            Glide.with(context)
                    .load("http://media.example/"
                            + item.getUrls().get(0).getFirstImgUrl())
                    .apply(new RequestOptions().centerCrop())
                    .into(imageView);
        } else {
            Glide.with(context).clear(imageView);
        }
    }

    /**
     * 绑定文字帖子数据
     */
    private void bindText(BaseViewHolder helper, PostsLocalBean item) {
        bindCommon(helper, item);
    }

    /**
     * 绑定图文帖子数据
     */
    private void bindPicture(BaseViewHolder helper, PostsLocalBean item) {
        bindCommon(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.rv_community_picture);
        // Three columns by default. Exactly four pictures use two columns at two thirds of screen
        // width, giving a 2 by 2 grid; on a 1080 pixel screen that is 1080 / 3 * 2 = 720.
        int spanCount = 3;
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The first bind of this view stores its layout width in a tag, so a row once used for
        // four pictures can restore that width later.
        if (recyclerView.getTag(R.id.rv_community_picture) == null) {
            recyclerView.setTag(R.id.rv_community_picture, layoutParams.width);
        }
        if (item.getUrls().size() == 4) {
            spanCount = 2;
            layoutParams.width = ScreenUtils.getScreenWidth() / 3 * 2;
        } else {
            layoutParams.width = (Integer) recyclerView.getTag(R.id.rv_community_picture);
        }
        recyclerView.requestLayout();
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount,
                RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // A new child adapter is made on each bind. showTag follows manageable, so only managed
        // lists mark the last picture.
        PicturesAdapter adapter = new PicturesAdapter(item.getUrls(),
                item.getType(), manageable);
        adapter.bindToRecyclerView(recyclerView);
        // Tapping a picture opens the preview at that index, over all of the post's pictures.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                previewPictures(adapter.getData(), position));
        // Passes each touch on the grid to the row view and returns what the row view returns, so
        // the grid area acts as part of the row.
        recyclerView.setOnTouchListener((v, event) ->
                helper.itemView.onTouchEvent(event));
    }

    /**
     * 绑定普通数据
     */
    private void bindCommon(BaseViewHolder helper, PostsLocalBean item) {
        // The last two characters of createTime are dropped before parsing. A null value shows an
        // empty date; a string shorter than two characters throws, and convert catches it.
        helper.setText(R.id.tv_title, item.getLabelList() == null
                || item.getLabelList().isEmpty() ? com.zzhoujay.html.Html.fromHtml(item.getTitle(), 63)
                .toString() : buildTitle(item))
                .setText(R.id.tv_date, item.getCreateTime() == null ? ""
                        : AppHelper.formatRelativeTime(TimeUtils.string2Millis(
                        item.getCreateTime().substring(0, item.getCreateTime().length() - 2))))
                .setText(R.id.tv_read_count, item.getReadCount() + "阅读")
                .setText(R.id.tv_share_count, String.valueOf(item.getShareCount()))
                .setText(R.id.tv_liked_count, item.getLikeCount() == 0 ? "赞" :
                        String.valueOf(item.getLikeCount()))
                .setText(R.id.tv_user_name, AppHelper.orDefaultOfficial(item.getUserNickName()))
                .setText(R.id.tv_comment_count, String.valueOf(item.getCommentCount()));
        // The icon follows likeState: 1 means liked and any other value means unliked. The count
        // text set above shows 0 as "赞".
        TextView tvLiked = helper.getView(R.id.tv_liked_count);
        if (item.getLikeState() == 1) {
            tvLiked.setCompoundDrawables(likedDrawable, null, null, null);
        } else {
            tvLiked.setCompoundDrawables(unlikedDrawable, null, null, null);
        }
        AppHelper.setUserAvatarWithPlaceholder(context, helper.getView(R.id.rl_user_pic),
                item.getPhotoUrl(), item.getIsVip());
        // Sharing needs a logged-in user. The title is read from the adapter's current item at
        // this row, while the id and bean come from the bound item.
        helper.getView(R.id.tv_share_count)
                .setOnClickListener(view -> {
                    if (!AppHelper.ensureLoggedIn(context)) {
                        return;
                    }
                    AppHelper.shareBeanWithType(2, context,
                            AppHelper.buildPostShareBean(0, "pages/community/article/page?id=" + item.getId(),
                                    getItem(helper.getAdapterPosition() - getHeaderLayoutCount()).getTitle(), "", item));
                });
        helper.getView(R.id.tv_liked_count)
                .setOnClickListener(v -> {
                    if (!AppHelper.ensureLoggedIn(context)) {
                        return;
                    }
                    // Type 0 is sent as "2" and any other type as its own number, so type 1 sends
                    // "1". LikeCallback gets the outcome and updates this row.
                    AppHelper.likePosts((BaseActivity) context,
                            String.valueOf(item.getId()),
                            item.getType() == 0 ? "2" : String.valueOf(item.getType()),
                            new LikeCallback(this, item, v, helper));
                });
        helper.getView(R.id.iv_delete)
                .setOnClickListener(v -> onDeleteClick(helper, item));
        helper.getView(R.id.tv_comment_count)
                .setOnClickListener(v -> openDetails(helper, item));
    }

    /**
     * 删除点击处理
     */
    private void onDeleteClick(BaseViewHolder helper, PostsLocalBean item) {
        if (manageable) {
            switch (mode) {
                case 0:
                    // Posts need confirmation: the row is removed from the list and the delete
                    // request is sent only when the popup's action runs. The request's outcome is
                    // only shown as a toast.
                    new XPopup.Builder(context)
                            .asCustom(new DeletePostPop(context, () -> {
                                remove(helper.getAdapterPosition() - getHeaderLayoutCount());
                                deletePost(item);
                            }))
                            .show();
                    break;
                case 3:
                    // Comments are removed from the list and deleted without a confirmation popup.
                    remove(helper.getAdapterPosition() - getHeaderLayoutCount());
                    deleteComment(item.getType(), item.getId());
                    break;
                default:
                    ToastUtils.showShort("不可删除");
                    break;
            }
        } else {
            // Lists that are not managed offer a report popup anchored at the delete icon, passing
            // 1, the post id and the author id.
            showReportPop(item, helper.getView(R.id.iv_delete));
        }
    }

    /**
     * 删除我的评论
     */
    private void deleteComment(int type, int id) {
        // Sends the user id, type and id on an IO thread and shows the server message on the main
        // thread; errors are only printed.
        RetrofitHelper.getUserService()
                .deleteCookie(UserManager.getInstance().getUserId(), type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonNoDataRsBean -> ToastUtils
                        .showShort(commonNoDataRsBean.getMsg()), Throwable::printStackTrace);
    }

    /**
     * 打开详情
     */
    private void openDetails(BaseViewHolder helper, PostsLocalBean item) {
        // Video posts (item type 2) open the video player screen, and all others open the post
        // detail screen. Both get the item, the comment flag and ITEM_TYPE, which is the post's
        // type on managed lists and 2 otherwise.
        if (item.getItemType() == 2) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("DATA", item);
            intent.putExtra("ITEM_TYPE", manageable ? item.getType() : 2);
            intent.putExtra("IS_SHOW_COMMENT", true);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, PostsDetailsActivity.class);
            intent.putExtra("DATA", item);
            intent.putExtra("ITEM_TYPE", manageable ? item.getType() : 2);
            intent.putExtra("IS_SHOW_COMMENT", true);
            context.startActivity(intent);
        }
    }

    /**
     * 构建帖子标题
     */
    private SpannableStringBuilder buildTitle(PostsLocalBean item) {
        // Each label adds its name plus two spaces and a matching tag span, then one space and the
        // plain title follow. Labels A and B with title x give "A  B   x".
        List<TagSpanUtils.TagSpan> tagSpans = new ArrayList<>();
        StringBuilder title = new StringBuilder();
        for (LabelLocalBean labelLocalBean : item.getLabelList()) {
            title.append(labelLocalBean.getName());
            title.append("  ");
            tagSpans.add(new TagSpanUtils.TagSpan(labelLocalBean.getName(),
                    ConvertUtils.sp2px(13),
                    context.getResources().getColor(R.color.tagTextColor),
                    context.getResources().getColor(R.color.tagBackgroundColor),
                    ConvertUtils.dp2px(2),
                    false));
        }
        title.append(" ")
                .append(com.zzhoujay.html.Html.fromHtml(item.getTitle(), 63)
                        .toString());
        return TagSpanUtils.buildSpannable(context, title.toString(), tagSpans);
    }

    /**
     * 删除帖子
     */
    private void deletePost(PostsLocalBean item) {
        // Deletes by post id on an IO thread, then shows the server message on the main thread;
        // errors are only printed.
        RetrofitHelper.getUserService()
                .deletePosts(String.valueOf(item.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonNoDataRsBean ->
                        ToastUtils.showShort(commonNoDataRsBean.getMsg()), Throwable::printStackTrace);
    }

    /**
     * 预览图片
     */
    private void previewPictures(List<UrlsLocalBean> urlLocalBeans, int position) {
        // Every picture becomes a LocalMedia with its full media URL, so the preview opens at the
        // tapped index and can page through all of them.
        List<LocalMedia> localMedias = new ArrayList<>();
        for (UrlsLocalBean urlsLocalBean : urlLocalBeans) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("http://media.example/" + urlsLocalBean.getUrl());
            localMedias.add(localMedia);
        }
        PictureSelector.create((Activity) context)
                .themeStyle(R.style.picture_default_style)
                .loadImageEngine(GlideImageLoader.getInstance())
                .openExternalPreview(position, localMedias);
    }

    /**
     * 展示举报框
     */
    private void showReportPop(PostsLocalBean bean, View view) {
        new XPopup.Builder(context)
                .atView(view)
                .asCustom(new ReportPop(context, 1, bean.getId(), bean.getUserId()))
                .show();
    }

    /**
     * 播放视频
     */
    private void playVideo(String videoUrl) {
        videoPlayer.setUp(videoUrl, true, "");
        videoPlayer.startPlayLogic();
    }

    /**
     * Releases whichever player getCurrentPlayer returns; the null check covers only the adapter's
     * own player field.
     */
    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().release();
        }
    }

    public void pausePlayer() {
        // Pauses only while the player is in a playing state, so a stopped player is left alone.
        if (videoPlayer != null && videoPlayer.getCurrentPlayer().isInPlayingState()) {
            videoPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    public void resumePlayer() {
        // 5: paused state of the player
        if (videoPlayer != null && videoPlayer.getCurrentPlayer() != null
                && videoPlayer.getCurrentPlayer().getCurrentState() == 5) {
            // Resumes only from the paused state, so calling this when nothing was paused does
            // nothing.
            videoPlayer.getCurrentPlayer().onVideoResume();
        }
    }
}
